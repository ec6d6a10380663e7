package ru.fenvavo.mpos.service.data.dynamic.objects;

import T_T.abouir.T_T.MerchantData;

/** The terminal configuration the processing server hands out: the terminal and its merchant. */
public class Configuration {
    private String terminalId;
    private MerchantData merchantData;

    public String getTerminalId() {
        return terminalId;
    }

    public MerchantData getMerchantData() {
        return merchantData;
    }
}
