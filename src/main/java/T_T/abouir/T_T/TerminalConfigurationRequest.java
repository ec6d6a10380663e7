package T_T.abouir.T_T;

/** Request for the terminal configuration, handed to TransactionFacade. */
public class TerminalConfigurationRequest {
}
