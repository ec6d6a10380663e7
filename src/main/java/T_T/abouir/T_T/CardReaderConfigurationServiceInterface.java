package T_T.abouir.T_T;

/** Card-reader configuration service as the dispatcher holds it. */
public interface CardReaderConfigurationServiceInterface {
}
