package T_T.abouir.T_T;

/**
 * Receives the result of an SDK operation.
 */
public interface ResultConsumer<T> {
    void accept(T result);
}
