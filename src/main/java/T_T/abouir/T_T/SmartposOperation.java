package T_T.abouir.T_T;

/** One operation run on the smart POS hardware. */
public class SmartposOperation {
}
