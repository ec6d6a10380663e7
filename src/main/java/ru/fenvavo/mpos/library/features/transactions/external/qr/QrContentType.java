package ru.fenvavo.mpos.library.features.transactions.external.qr;

/**
 * Kind of content a payment QR code carries. No constant is named in the code yet.
 */
public enum QrContentType {
}
