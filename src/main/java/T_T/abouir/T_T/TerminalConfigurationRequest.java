package T_T.abouir.T_T;

/** Request for the terminal configuration of the logged-in session, handed to TransactionFacade. */
public class TerminalConfigurationRequest {
}
