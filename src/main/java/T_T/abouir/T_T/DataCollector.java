package T_T.abouir.T_T;

import java.util.List;

/**
 * Folds the elements of a DataStream into one result.
 */
public interface DataCollector<T, R> {
    R collect(List<T> elements);
}
