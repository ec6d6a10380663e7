package T_T.abouir.T_T;

/**
 * Initialised by ServiceDispatcher.init with the other modules; the SDK keeps no terminal data of its own in Paper,
 * so there is nothing to open.
 */
public class TerminalModule {
    public static void init() {
    }
}
