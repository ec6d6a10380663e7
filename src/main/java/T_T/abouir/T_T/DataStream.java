package T_T.abouir.T_T;

/**
 * A finite sequence of elements that a DataCollector folds.
 */
public interface DataStream<T> {
    <R> R collect(DataCollector<T, R> collector);
}
