/*
 * Maps the printer driver's raw integer status to a PrinterState with one lambda.
 */
package T_T.abouir.T_T;

/** Gives the mapper from the printer driver's raw status code (see PrinterStatus) to a PrinterState. */
public class PrinterStatusMapperProvider implements StatusMapperProvider<Integer, PrinterState> {
    @Override
    public StatusMapper<Integer, PrinterState> getMapper() {
        return status -> {
            // Negative codes are checked before the switch, so -1 and -7 both give NOT_CONNECTED.
            if (status < 0) {
                return PrinterState.NOT_CONNECTED;
            }
            switch (status) {
                case PrinterStatus.READY:
                    return PrinterState.READY;
                // Code 1 has no named constant in PrinterStatus; it stands for busy.
                case 1:
                    return PrinterState.BUSY;
                case PrinterStatus.NO_PAPER:
                    return PrinterState.NO_PAPER;
                case PrinterStatus.DISABLED:
                    return PrinterState.DISABLED;
                // Any other non-negative code gives ERROR, for example 3 or 99; only 100 gives
                // DISABLED.
                default:
                    return PrinterState.ERROR;
            }
        };
    }
}
