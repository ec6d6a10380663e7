package ru.fenvavo.mpos.library.features.cardreaderconfiguration.external;

import java.util.List;
import java.util.Set;

import ru.fenvavo.mpos.library.features.cardreaderconfiguration.external.data.TerminalKeyType;
import ru.fenvavo.mpos.library.features.common.external.CardReaderCommonInterface;
import ru.fenvavo.mpos.library.features.common.external.data.CardReaderTypeToUse;
import ru.fenvavo.mpos.library.features.configuration.external.TerminalConfigurationCallbackHandler;
import ru.fenvavo.mpos.library.features.transactions.external.ForgetReaderCallbackHandler;
import ru.fenvavo.mpos.library.features.transactions.external.GetCardReaderInformationCallbackHandler;
import ru.fenvavo.mpos.library.features.transactions.external.InitializeTerminalKeysCallbackHandler;
import ru.fenvavo.mpos.library.features.transactions.external.LoadTerminalKeysCallbackHandler;
import ru.fenvavo.mpos.library.features.transactions.external.ScanBarCodeCallbackHandler;
import ru.fenvavo.mpos.service.data.dynamic.objects.ScanBarCodeScreenDataInput;
import ru.fenvavo.mpos.service.result.Result;

/**
 * Card reader setup operations. Extending CardReaderCommonInterface means implementations must
 * also support selectCardReader and setCardReaderTypeToUse. Most operations report through their
 * callback handler instead of a return value. getInformationAboutCardReaders is the exception and
 * returns its list directly. loadTerminalKeys takes a list of key type sets, not one flat set.
 */
public interface CardReaderConfigurationManager extends CardReaderCommonInterface {

    /**
     * Forgets the remembered card reader.
     *
     * @param forgetReaderCallbackHandler invokes on completion operation of forgetting the card reader.
     */
    void forgetReaderFromMemory(ForgetReaderCallbackHandler forgetReaderCallbackHandler);

    /**
     * Provide information about card reader.
     *
     * @param getCardReaderInformationCallbackHandler callback handler provides information about card reader.
     */
    void getCardReaderInformation(GetCardReaderInformationCallbackHandler getCardReaderInformationCallbackHandler);

	/**
	 * Method returns information about card readers
	 * @return List<CardReaderTypeToUse>
	 */

	List<CardReaderTypeToUse> getInformationAboutCardReaders();

	/**
     * Initialize terminal keys.
     *
     * @param initializeTerminalKeysCallbackHandler callback handler calls when initialization success or fail.
     */
    void initializeTerminalKeys(InitializeTerminalKeysCallbackHandler initializeTerminalKeysCallbackHandler);

    /**
     * Invokes to set configuration for terminal.
     *
     * @param terminalConfigurationCallbackHandler handler for kind response.
     */
    void loadTerminalConfiguration(TerminalConfigurationCallbackHandler terminalConfigurationCallbackHandler);

    /**
     * Invokes when need to download keys to terminal.
     *
     * @param loadTerminalKeysCallbackHandler invokes on complete option.
     * @param typeListKeysToLoad              types of keys to load.
     */
    void loadTerminalKeys(LoadTerminalKeysCallbackHandler<Result> loadTerminalKeysCallbackHandler,
                          List<Set<TerminalKeyType>> typeListKeysToLoad);

    /**
     * Scan bar code and provide result to the callback handler.
     *
     * @param callbackHandler         callback handler provides scanned data.
     * @param scanBarCodeScreenDataInput data input for displayed text on terminal during scanning.
     */
    void scanBarCode(ScanBarCodeCallbackHandler callbackHandler, ScanBarCodeScreenDataInput scanBarCodeScreenDataInput);
}
