package com.melmerio.l2;

/** Callbacks the common EMV kernel makes into the application (see Common.setCallback). */
public interface CommonCB {
    int GetDateTime(byte[] outdata);

    int GetUnknowTLV(int iTag, byte[] buf, int iLen);

    int ReadSN(byte[] buf);
}
