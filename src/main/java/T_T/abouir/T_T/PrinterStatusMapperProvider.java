package T_T.abouir.T_T;

/** Gives the mapper from the printer driver's raw status code to a PrinterState. */
public class PrinterStatusMapperProvider implements StatusMapperProvider<Integer, PrinterState> {
    @Override
    public StatusMapper<Integer, PrinterState> getMapper() {
        throw new UnsupportedOperationException("issue 9");
    }
}
