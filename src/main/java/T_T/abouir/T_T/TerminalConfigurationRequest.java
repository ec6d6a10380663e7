// placeholder until h5 lands
package T_T.abouir.T_T;

public class TerminalConfigurationRequest {
}
