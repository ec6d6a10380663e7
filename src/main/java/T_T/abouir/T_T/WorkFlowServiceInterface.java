package T_T.abouir.T_T;

/** The dispatcher's handle on the workflow service. */
public interface WorkFlowServiceInterface {
}
