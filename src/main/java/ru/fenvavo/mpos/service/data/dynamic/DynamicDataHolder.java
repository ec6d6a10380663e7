package ru.fenvavo.mpos.service.data.dynamic;

import T_T.abouir.T_T.dd;
import T_T.abouir.T_T.jg1;
import T_T.abouir.T_T.on;
import T_T.abouir.T_T.pn;
import T_T.abouir.T_T.PaymentInstrumentsDataHolder;
import T_T.abouir.T_T.ConfigurationDataHolder;
import T_T.abouir.T_T.WorkFlowDataHolder;
import T_T.abouir.T_T.u;
import T_T.abouir.T_T.v;

import java.util.ArrayList;
import java.util.Map;

import ru.fenvavo.mpos.service.data.dynamic.objects.OperationType;

/**
 * Owns one instance of each holder. clearData resets their contents but never replaces the holders
 * themselves.
 */
public class DynamicDataHolder {

    private final SessionDataHolder sessionDataHolder;

    private final WorkFlowDataHolder workFlowDataHolder;

    private final on countersDataHolder;

    // Holds access flags per operation type
    private final u accessToOperationsDataHolder;

    private final dd cardReadersDataHolder;

    private final pn countersPrinterDataHolder;

    private final PaymentInstrumentsDataHolder paymentInstrumentsDataHolder;

    private final jg1 transactionDataHolder;

    private final ConfigurationDataHolder configurationDataHolder;

    public DynamicDataHolder() {
        this.sessionDataHolder = new SessionDataHolder();
        this.workFlowDataHolder = new WorkFlowDataHolder();
        this.countersDataHolder = new on();
        this.accessToOperationsDataHolder = new u();
        this.cardReadersDataHolder = new dd();
        this.countersPrinterDataHolder = new pn();
        this.paymentInstrumentsDataHolder = new PaymentInstrumentsDataHolder();
        this.transactionDataHolder = new jg1();
        this.configurationDataHolder = new ConfigurationDataHolder();
    }

    /**
     * Each holder is locked separately, one after another, so clearData is not atomic. Another
     * thread can see some holders already cleared and others not.
     */
    public void clearData() {
        sessionDataHolder.clearData();
        // only synchronizes with the workflow holder, nothing is reset there
        synchronized (workFlowDataHolder) {
        }
        // These counters are reset without taking the holder's monitor.
        countersDataHolder.a.set(0);
        countersDataHolder.b.set(0);
        synchronized (accessToOperationsDataHolder) {
            // Empties each inner map but keeps the outer keys, so every key stays present with no
            // operation flags.
            for (Map.Entry<v, Map<OperationType, Boolean>> entry : accessToOperationsDataHolder.a.entrySet()) {
                entry.getValue().clear();
            }
        }
        synchronized (cardReadersDataHolder) {
            // Assigns a new list instead of clearing, so code still holding the old list keeps its
            // elements.
            cardReadersDataHolder.a = new ArrayList<>();
        }
        countersPrinterDataHolder.a.set(0);
        countersPrinterDataHolder.b.set(0);
        synchronized (paymentInstrumentsDataHolder) {
            paymentInstrumentsDataHolder.paymentInstruments.clear();
        }

        // These two holders are reset through their own a() methods.
        transactionDataHolder.a();
        configurationDataHolder.a();
    }

    public u getAccessToOperationsDataHolder() {
        return accessToOperationsDataHolder;
    }

    public dd getCardReadersDataHolder() {
        return cardReadersDataHolder;
    }

    public ConfigurationDataHolder getConfigurationDataHolder() {
        return configurationDataHolder;
    }

    public on getCountersDataHolder() {
        return countersDataHolder;
    }

    public pn getCountersPrinterDataHolder() {
        return countersPrinterDataHolder;
    }

    public PaymentInstrumentsDataHolder getPaymentInstrumentsDataHolder() {
        return paymentInstrumentsDataHolder;
    }

    public SessionDataHolder getSessionDataHolder() {
        return sessionDataHolder;
    }

    public jg1 getTransactionDataHolder() {
        return transactionDataHolder;
    }

    public WorkFlowDataHolder getWorkFlowDataHolder() {
        return workFlowDataHolder;
    }
}
