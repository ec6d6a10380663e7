package ru.fenvavo.mpos.library.features.transactions.external.qr;

/**
 * Kind of content a payment QR code carries. The code names none of its constants.
 */
public enum QrContentType {
}
