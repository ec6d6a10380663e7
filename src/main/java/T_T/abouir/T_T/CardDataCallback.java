package T_T.abouir.T_T;

/** Caller's callback of a card-data read. */
public interface CardDataCallback {
}
