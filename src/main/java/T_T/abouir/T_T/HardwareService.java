package T_T.abouir.T_T;

/** Hardware service: holds the card-reader hardware controller. */
public class HardwareService implements HardwareServiceInterface {
    public final HardwareController hardwareController;

    public HardwareService(HardwareController hardwareController) {
        this.hardwareController = hardwareController;
    }
}
