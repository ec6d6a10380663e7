package T_T.abouir.T_T;

/** Parameters of an order lookup. */
public class FindOrderParameterHolder {
}
