package T_T.abouir.T_T;

/** Called back at once by the dispatcher, with an empty result. */
public interface ActivationCallback {
    void onResult(EmptyResult result);
}
