package T_T.abouir.T_T;

/** Data of a repeated (copy) receipt. */
public class RepeatedCheckData {
}
