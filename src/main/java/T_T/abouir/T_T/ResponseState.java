package T_T.abouir.T_T;

/**
 * Whether the processing server carried out a request.
 */
public enum ResponseState {
    SUCCESS,
    ERROR
}
