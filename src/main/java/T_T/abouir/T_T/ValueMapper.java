package T_T.abouir.T_T;

/**
 * Maps one value to another (a key or a value of a collected map).
 */
public interface ValueMapper<T, R> {
    R map(T value);
}
