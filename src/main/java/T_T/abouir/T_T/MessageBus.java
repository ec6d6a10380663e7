package T_T.abouir.T_T;

/**
 * The host application's event bus: the SDK posts its background events (socket messages, attestation
 * results) here.
 */
public interface MessageBus {
    void post(Object event);
}
