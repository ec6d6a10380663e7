package T_T.abouir.T_T;

/** Smart POS service as the dispatcher holds it. */
public interface SmartposService {
}
