package T_T.abouir.T_T;

import android.app.Activity;
import android.widget.Button;

import java.util.List;
import java.util.Map;

import ru.fenvavo.mpos.library.features.transactions.external.dto.ApplicationIdForManualSelection;
import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.transactions.data.ButtonKeyboardDto;
import ru.fenvavo.mpos.service.transactions.data.RevertMode;
import ru.fenvavo.mpos.service.transactions.data.VirtualPinKeyboardData;

/**
 * Requester of a card payment on a smart POS, with the virtual PIN pad on the screen. Once the card is read, the
 * customer enters the PIN on the caller's buttons: digits add to it, clean clears it, cancel reverts the
 * transaction, and confirm (with a PIN of an allowed length) hands the transaction's data, with the card application
 * chosen, to the caller, ready to go online with the PIN as an ISO 9564 format-0 PIN block. The extra data may set
 * "minPinLength" and "maxPinLength"; the terminal configuration's PIN lengths apply as well (SmartposController).
 */
public class PinPadController extends CardTransactionRequester {
    private final StringBuilder pin = new StringBuilder();
    private ButtonKeyboardDto buttons;
    private int minPinLength = 4;
    private int maxPinLength = 12;
    private List<ApplicationIdForManualSelection> applications = List.of();
    private int applicationIdIndex;

    public PinPadController(TransactionRequester requester, TransactionRequest request, TransactionCallback callback) {
        super(requester, request, callback);
    }

    public void addAdditionalData(VirtualPinKeyboardData data) {
        Map<String, Object> parameters = data.getVirtualPinKeyboardParameters();
        if (parameters.get("minPinLength") instanceof Number) {
            minPinLength = ((Number) parameters.get("minPinLength")).intValue();
        }
        if (parameters.get("maxPinLength") instanceof Number) {
            maxPinLength = ((Number) parameters.get("maxPinLength")).intValue();
        }
    }

    /** The card application to use, by its index among the card's applications; the first unless chosen. */
    public void setApplicationIdIndex(int index) {
        applicationIdIndex = index;
    }

    public void addPinPadButtons(ButtonKeyboardDto buttonKeyboard) {
        buttons = buttonKeyboard;
    }

    public void addPinpadClickListener(Activity activity) {
        ButtonKeyboardDto keys = buttons;
        activity.runOnUiThread(() -> {
            Button[] digits = {keys.getBtnb0(), keys.getBtnb1(), keys.getBtnb2(), keys.getBtnb3(), keys.getBtnb4(),
                    keys.getBtnb5(), keys.getBtnb6(), keys.getBtnb7(), keys.getBtnb8(), keys.getBtnb9()};
            for (int digit = 0; digit < digits.length; digit++) {
                char key = (char) ('0' + digit);
                digits[digit].setOnClickListener(view -> {
                    if (pin.length() < maxPinLength) {
                        pin.append(key);
                    }
                });
            }
            keys.getBtnclean().setOnClickListener(view -> pin.setLength(0));
            keys.getBtncancel().setOnClickListener(view -> revert(RevertMode.FULL));
            keys.getBtnconfirm().setOnClickListener(view -> {
                if (pin.length() >= minPinLength && SmartposController.isPinLengthAllowed(pin.length())) {
                    confirm();
                }
            });
        });
    }

    /**
     * Sets the chosen application of the card (when the card names any) on the transaction's data and hands the data
     * on; an index outside the card's applications ends the transaction with WITH_ERROR.
     */
    private void confirm() {
        if (!applications.isEmpty()) {
            if (applicationIdIndex < 0 || applicationIdIndex >= applications.size()) {
                callback.onResult(new BaseResult(ResultType.WITH_ERROR, null, "application index " + applicationIdIndex
                        + " is outside the card's " + applications.size() + " applications"), transactionData);
                return;
            }
            ApplicationIdForManualSelection application = applications.get(applicationIdIndex);
            transactionData.setApplicationId(application.getFullApplicationId());
            transactionData.setApplicationLabel(application.getTitle());
        }
        callback.onTransactionDataReceived(transactionData);
    }

    /** The card is read: the customer enters the PIN next. */
    @Override
    public void onCardRead(CardReadData card) {
        pin.setLength(0);
        applications = card.applications;
    }

    @Override
    public void fill(PaymentRequest online) {
        super.fill(online);
        online.pinBlock = pinBlock(pin.toString(), transactionData.getCardNumber());
        online.applicationId = transactionData.getApplicationId();
        online.applicationLabel = transactionData.getApplicationLabel();
    }

    /** ISO 9564 format 0: the PIN field XOR the 12 rightmost card-number digits before the check digit. */
    private static String pinBlock(String pin, String cardNumber) {
        StringBuilder pinField = new StringBuilder("0").append(Integer.toHexString(pin.length())).append(pin);
        while (pinField.length() < 16) {
            pinField.append('F');
        }
        String panField = "0000" + cardNumber.substring(cardNumber.length() - 13, cardNumber.length() - 1);
        StringBuilder block = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            block.append(Integer.toHexString(Character.digit(pinField.charAt(i), 16)
                    ^ Character.digit(panField.charAt(i), 16)).toUpperCase());
        }
        return block.toString();
    }
}
