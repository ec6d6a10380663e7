package T_T.abouir.T_T;

/** Request of card-reader operation parameters. */
public class OperationParametersRequest {
}
