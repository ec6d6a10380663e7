package T_T.abouir.T_T;

/** Parameters of a workflow step to set. */
public class StepParameters {
}
