package T_T.abouir.T_T;

/** Hardware service as the dispatcher holds it. */
public interface HardwareServiceInterface {
}
