package T_T.abouir.T_T;

/** Outcome of a list of smart POS operations. */
public class SmartposOperationsResult {
}
