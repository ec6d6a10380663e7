/*
 * Owns one instance of each runtime data holder, created together in the constructor and exposed
 * through getters that always return those same objects. clearData resets the session, counters,
 * access flags, card readers, printer counters, payment instruments, transactions and
 * configuration in turn. Each holder is locked only while its own part is reset, so other threads
 * can see some holders already cleared while others still hold old data.
 */
package ru.fenvavo.mpos.service.data.dynamic;

import T_T.abouir.T_T.CardReadersDataHolder;
import T_T.abouir.T_T.TransactionDataHolder;
import T_T.abouir.T_T.CountersDataHolder;
import T_T.abouir.T_T.CountersPrinterDataHolder;
import T_T.abouir.T_T.PaymentInstrumentsDataHolder;
import T_T.abouir.T_T.ConfigurationDataHolder;
import T_T.abouir.T_T.WorkFlowDataHolder;
import T_T.abouir.T_T.AccessToOperationsDataHolder;
import T_T.abouir.T_T.AccessSource;

import java.util.ArrayList;
import java.util.Map;

import ru.fenvavo.mpos.service.data.dynamic.objects.OperationType;

public class DynamicDataHolder {

    private final SessionDataHolder sessionDataHolder;

    private final WorkFlowDataHolder workFlowDataHolder;

    private final CountersDataHolder countersDataHolder;

    // Holds access flags per operation type
    private final AccessToOperationsDataHolder accessToOperationsDataHolder;

    private final CardReadersDataHolder cardReadersDataHolder;

    private final CountersPrinterDataHolder countersPrinterDataHolder;

    private final PaymentInstrumentsDataHolder paymentInstrumentsDataHolder;

    private final TransactionDataHolder transactionDataHolder;

    private final ConfigurationDataHolder configurationDataHolder;

    public DynamicDataHolder() {
        this.sessionDataHolder = new SessionDataHolder();
        this.workFlowDataHolder = new WorkFlowDataHolder();
        this.countersDataHolder = new CountersDataHolder();
        this.accessToOperationsDataHolder = new AccessToOperationsDataHolder();
        this.cardReadersDataHolder = new CardReadersDataHolder();
        this.countersPrinterDataHolder = new CountersPrinterDataHolder();
        this.paymentInstrumentsDataHolder = new PaymentInstrumentsDataHolder();
        this.transactionDataHolder = new TransactionDataHolder();
        this.configurationDataHolder = new ConfigurationDataHolder();
    }

    /**
     * Resets in place rather than replacing holders, so references obtained earlier from the
     * getters stay valid and see the cleared state.
     */
    public void clearData() {
        sessionDataHolder.clearData();
        // only synchronizes with the workflow holder, nothing is reset there
        synchronized (workFlowDataHolder) {
        }
        // Both counters are set to zero outside any lock.
        countersDataHolder.a.set(0);
        countersDataHolder.b.set(0);
        synchronized (accessToOperationsDataHolder) {
            // Only the inner per-operation maps are emptied; every access source key stays in the
            // outer map, now mapped to an empty map.
            for (Map.Entry<AccessSource, Map<OperationType, Boolean>> entry : accessToOperationsDataHolder.accessBySource.entrySet()) {
                entry.getValue().clear();
            }
        }
        synchronized (cardReadersDataHolder) {
            // The list is replaced by a new one rather than cleared, so a list a caller read
            // before this call keeps its old entries.
            cardReadersDataHolder.cardReaderTypes = new ArrayList<>();
        }
        // Printer counters are zeroed outside any lock, like the counters above.
        countersPrinterDataHolder.printed.set(0);
        countersPrinterDataHolder.failed.set(0);
        // Cleared in place under the holder's lock, so anyone holding the same collection sees it
        // empty.
        synchronized (paymentInstrumentsDataHolder) {
            paymentInstrumentsDataHolder.paymentInstruments.clear();
        }

        // These two holders are reset through their own clear() methods.
        transactionDataHolder.clear();
        configurationDataHolder.clear();
    }

    public AccessToOperationsDataHolder getAccessToOperationsDataHolder() {
        return accessToOperationsDataHolder;
    }

    public CardReadersDataHolder getCardReadersDataHolder() {
        return cardReadersDataHolder;
    }

    public ConfigurationDataHolder getConfigurationDataHolder() {
        return configurationDataHolder;
    }

    public CountersDataHolder getCountersDataHolder() {
        return countersDataHolder;
    }

    public CountersPrinterDataHolder getCountersPrinterDataHolder() {
        return countersPrinterDataHolder;
    }

    public PaymentInstrumentsDataHolder getPaymentInstrumentsDataHolder() {
        return paymentInstrumentsDataHolder;
    }

    public SessionDataHolder getSessionDataHolder() {
        return sessionDataHolder;
    }

    public TransactionDataHolder getTransactionDataHolder() {
        return transactionDataHolder;
    }

    public WorkFlowDataHolder getWorkFlowDataHolder() {
        return workFlowDataHolder;
    }
}
