package T_T.abouir.T_T;

/** Sends the workflow step requests to the processing server. */
public class WorkFlowRequester {
}
