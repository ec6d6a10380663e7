package T_T.abouir.T_T;

/**
 * Connection policy shared through ServiceLocator: with checkConnectionFirst an unauthorized security
 * report is replaced by a connection check.
 */
public class NetworkState {
    public volatile boolean checkConnectionFirst;
}
