package T_T.abouir.T_T;

/** Data of a correction receipt. */
public class CorrectionCheckData {
}
