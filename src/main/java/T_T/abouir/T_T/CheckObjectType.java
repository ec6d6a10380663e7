package T_T.abouir.T_T;

/** Print template element kind: a barcode, b QR code, c text, d image. */
public enum CheckObjectType {
    a,
    b,
    c,
    d
}
