package T_T.abouir.T_T;

/** Pinpad display template kind: a is text, b is an image. */
public enum PinpadDisplayTemplateType {
    a,
    b
}
