/*
 * Builds the SDK's objects once per instance: one ServiceDispatcher is created and initialized,
 * then eight managers are constructed and handed out by getters. Six of the managers wrap that
 * dispatcher. The shared-preferences manager wraps the SharedPreferences passed in, and the
 * external-app manager uses only the context and the two package names. Every caller of the
 * getters therefore gets the same set of managers, all acting on the same dispatcher state.
 */
package ru.fenvavo.mpos.library;

import android.content.Context;
import android.content.SharedPreferences;

import T_T.abouir.T_T.ApiGlobalErrorHandler;
import T_T.abouir.T_T.AppSignatureHelper;
import T_T.abouir.T_T.LoggersLevel;
import T_T.abouir.T_T.MessageBus;
import T_T.abouir.T_T.SessionExpireListener;
import ru.fenvavo.mpos.library.features.cardreaderconfiguration.external.CardReaderConfigurationManager;
import ru.fenvavo.mpos.library.features.cashbox.external.CashboxManager;
import ru.fenvavo.mpos.library.features.configuration.external.ConfigurationManager;
import ru.fenvavo.mpos.library.features.extapi.external.ExternalApiManager;
import ru.fenvavo.mpos.library.features.logs.external.LogsManager;
import ru.fenvavo.mpos.library.features.preferences.external.SharedPreferencesManager;
import ru.fenvavo.mpos.library.features.printer.external.PrinterManager;
import ru.fenvavo.mpos.library.features.security.external.SecurityManager;
import ru.fenvavo.mpos.service.ServiceDispatcher;
import ru.fenvavo.mpos.service.commons.data.ConfigurationSettings;

/**
 * The library's entry: creates the ServiceDispatcher, runs its init with what the caller gives, and hands out one
 * implementation of each manager, all over that dispatcher.
 */
public class MposLibrary {
    /**
     * Created along with the instance so that init can run in the constructor before any manager
     * is built; each manager that takes a dispatcher gets this one.
     */
    private final ServiceDispatcher dispatcher = new ServiceDispatcher();
    private final ConfigurationManager configurationManager;
    private final CardReaderConfigurationManager cardReaderConfigurationManager;
    private final CashboxManager cashboxManager;
    private final PrinterManager printerManager;
    private final LogsManager logsManager;
    private final SharedPreferencesManager sharedPreferencesManager;
    private final ExternalApiManager externalApiManager;
    private final SecurityManager securityManager;

    /**
     * The arguments up to appSignatureHelper are those of ServiceDispatcher.init, passed on as they are; the last
     * two are the package names of the external store and tracker apps, for the ExternalApiManager.
     */
    public MposLibrary(Context context, String language, SessionExpireListener sessionExpireListener,
                       Runnable securityConstraintBrokenAction, String appServerUrl,
                       ConfigurationSettings configurationSettings, MessageBus messageBus,
                       SharedPreferences sharedPreferences, LoggersLevel enabledLoggersLevel,
                       ApiGlobalErrorHandler apiGlobalErrorHandler, boolean needReadHarEntries,
                       AppSignatureHelper appSignatureHelper, String externalStorePackage,
                       String externalTrackerPackage) {
        // The managers are constructed only after init returns; if init throws, the constructor
        // fails and no MposLibrary or manager exists.
        dispatcher.init(context, language, sessionExpireListener, securityConstraintBrokenAction, appServerUrl,
                configurationSettings, messageBus, sharedPreferences, enabledLoggersLevel, apiGlobalErrorHandler,
                needReadHarEntries, appSignatureHelper);
        configurationManager = new ConfigurationManagerImpl(dispatcher);
        cardReaderConfigurationManager = new CardReaderConfigurationManagerImpl(dispatcher);
        cashboxManager = new CashboxManagerImpl(dispatcher);
        printerManager = new PrinterManagerImpl(dispatcher);
        logsManager = new LogsManagerImpl(dispatcher);
        // Gets the same SharedPreferences instance that was handed to the dispatcher's init, so
        // both read and write one store.
        sharedPreferencesManager = new SharedPreferencesManagerImpl(sharedPreferences);
        // Needs only the context and the two package names and is never given the dispatcher.
        externalApiManager = new ExternalApiManagerImpl(context, externalStorePackage,
                externalTrackerPackage);
        securityManager = new SecurityManagerImpl(dispatcher);
    }

    /**
     * The dispatcher behind the managers, for the SDK's own start and stop (self-services, SafetyNet, shutdown).
     */
    public ServiceDispatcher getServiceDispatcher() {
        return dispatcher;
    }

    /**
     * Each getter returns the instance built in the constructor; none of them creates a new
     * manager.
     */
    public ConfigurationManager getConfigurationManager() {
        return configurationManager;
    }

    public CardReaderConfigurationManager getCardReaderConfigurationManager() {
        return cardReaderConfigurationManager;
    }

    public CashboxManager getCashboxManager() {
        return cashboxManager;
    }

    public PrinterManager getPrinterManager() {
        return printerManager;
    }

    public LogsManager getLogsManager() {
        return logsManager;
    }

    public SharedPreferencesManager getSharedPreferencesManager() {
        return sharedPreferencesManager;
    }

    public ExternalApiManager getExternalApiManager() {
        return externalApiManager;
    }

    public SecurityManager getSecurityManager() {
        return securityManager;
    }
}
