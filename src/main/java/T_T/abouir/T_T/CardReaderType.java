/*
 * Kinds of card reader; CardReaderLink.connected picks a reader by this type.
 */
package T_T.abouir.T_T;

public enum CardReaderType {
    EXTERNAL,
    NATIVE
}
