package ru.fenvavo.mpos.library.features.transactions.external.qr;

/**
 * Kind of content a payment QR code carries.
 */
public enum QrContentType {
}
