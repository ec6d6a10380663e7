package T_T.abouir.T_T;

/** A way of activating the terminal that the server allows: where the activation code is sent. */
public enum ActivationType {
    SMS,
    EMAIL
}
