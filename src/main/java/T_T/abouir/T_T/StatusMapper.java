package T_T.abouir.T_T;

/** Maps a raw device status S to a state R. */
public interface StatusMapper<S, R> {
    R map(S status);
}
