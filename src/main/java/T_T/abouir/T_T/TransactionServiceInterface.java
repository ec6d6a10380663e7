package T_T.abouir.T_T;

/** Transaction service as the dispatcher holds it. */
public interface TransactionServiceInterface {
}
