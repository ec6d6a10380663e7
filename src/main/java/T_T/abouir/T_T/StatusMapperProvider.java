package T_T.abouir.T_T;

/** Gives the mapper from a raw device status S to a state R. */
public interface StatusMapperProvider<S, R> {
    StatusMapper<S, R> getMapper();
}
