package common.stream.core;

import java.util.List;
import java.util.stream.Stream;

/**
 * Makes a stream over a list.
 */
public final class StreamFactory {

    private StreamFactory() {
    }

    public static <T> Stream<T> of(List<T> list) {
        return list.stream();
    }
}
