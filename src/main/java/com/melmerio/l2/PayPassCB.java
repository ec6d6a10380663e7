package com.melmerio.l2;

/** Data exchange (DE/DET) callback the PayPass kernel makes into the application (see PayPass.setCallback). */
public interface PayPassCB {
    int DEKDET(int iTag, byte[] iTagValue, int iOffset, byte[] iVlaueOut);
}
