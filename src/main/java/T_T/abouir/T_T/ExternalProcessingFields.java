package T_T.abouir.T_T;

/** External processing fields of a transaction. */
public class ExternalProcessingFields {
}
