package T_T.abouir.T_T;

import java.util.Set;

import ru.fenvavo.mpos.service.data.dynamic.DynamicDataHolder;

/** Card-reader configuration service: reader profile, terminal keys and operation parameters. */
public class CardReaderService implements CardReaderConfigurationServiceInterface {
    public final CardReaderCommandsInterface commands;

    private final DynamicDataHolder dynamicDataHolder;

    private final SessionExpiringController sessionExpiringController;

    public CardReaderService(CardReaderCommands commands, DynamicDataHolder dynamicDataHolder,
            SessionExpiringController sessionExpiringController) {
        this.commands = commands;
        this.dynamicDataHolder = dynamicDataHolder;
        this.sessionExpiringController = sessionExpiringController;
    }

    public CardReaderProfile getCardReaderProfile() {
        throw new UnsupportedOperationException("issue 6");
    }

    public void saveTerminalKeysInitializationRequirementSign(boolean isInitializationRequired) {
        throw new UnsupportedOperationException("issue 6");
    }

    public void sendLoadTerminalKeysRequest(Set<TerminalKeyType> requiredKeys, String workingKey,
            String workingKeyChecksum, LoadTerminalKeysCallback callback) {
        throw new UnsupportedOperationException("issue 6");
    }

    public void initializeTerminalKeys(String cardReader, String zoneKeySource,
            InitializeTerminalKeysCallback callback) {
        throw new UnsupportedOperationException("issue 6");
    }

    public void getOperationParameters(OperationParametersRequest request, OperationParametersCallback callback) {
        throw new UnsupportedOperationException("issue 6");
    }
}
