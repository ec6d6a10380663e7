package T_T.abouir.T_T;

/** The dispatcher's handle on the configuration service. */
public interface ConfigurationServiceInterface {
}
