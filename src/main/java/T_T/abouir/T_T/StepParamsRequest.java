package T_T.abouir.T_T;

/** Request for the parameters of a workflow step. */
public class StepParamsRequest {
}
