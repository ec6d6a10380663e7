package T_T.abouir.T_T;

import java.util.Arrays;
import java.util.List;

/**
 * A DataStream over the given elements, in order.
 */
public class DataStreamBase<T> implements DataStream<T> {
    private final List<T> elements;

    private DataStreamBase(List<T> elements) {
        this.elements = elements;
    }

    @SafeVarargs
    public static <T> DataStreamBase<T> of(T... elements) {
        return new DataStreamBase<>(Arrays.asList(elements));
    }

    @Override
    public <R> R collect(DataCollector<T, R> collector) {
        return collector.collect(elements);
    }
}
