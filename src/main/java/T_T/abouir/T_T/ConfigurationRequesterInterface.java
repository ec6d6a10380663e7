package T_T.abouir.T_T;

/** The configuration service's handle on its requester. */
public interface ConfigurationRequesterInterface {
}
