package T_T.abouir.T_T;

/** Supplied by the caller of ServiceDispatcher.init: told when the session expires. */
public interface SessionExpireListener {
    void onSessionExpired();
}
