package T_T.abouir.T_T;

/**
 * Read and written by name through JsonTypeAdapters; its constants come with the requests that carry it.
 */
public enum ResponseCategory {
}
