// placeholder until h1 lands
package common.stream.core;

public class StreamFactory {
    public static <T> java.util.stream.Stream<T> of(java.util.List<T> list) {
        return list.stream();
    }
}
