package T_T.abouir.T_T;

/** A way of activating the terminal that the server allows. */
public enum ActivationType {
}
