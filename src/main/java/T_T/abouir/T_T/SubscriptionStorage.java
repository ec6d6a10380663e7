package T_T.abouir.T_T;

/**
 * The owner of a group of requests to the processing server, handed to NetworkManager.execute with each one.
 */
public class SubscriptionStorage {
    /** Restarted when the server answers one of the group's requests; null when the group does not count. */
    public SessionExpiringController sessionExpiringController;
}
