package T_T.abouir.T_T;

/** Outcome of a smart POS operation, carrying a result of type T. */
public class OperationResult<T> {
}
