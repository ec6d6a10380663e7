package T_T.abouir.T_T;

import android.app.Activity;
import android.widget.Button;

import java.util.Map;

import ru.fenvavo.mpos.service.transactions.data.ButtonKeyboardDto;
import ru.fenvavo.mpos.service.transactions.data.RevertMode;
import ru.fenvavo.mpos.service.transactions.data.VirtualPinKeyboardData;

/**
 * Requester of a card payment on a smart POS, with the virtual PIN pad on the screen. Once the card is read, the
 * customer enters the PIN on the caller's buttons: digits add to it, clean clears it, cancel reverts the
 * transaction, and confirm (with a PIN of the allowed length) hands the transaction's data to the caller, ready to go
 * online with the PIN as an ISO 9564 format-0 PIN block. The extra data may set "minPinLength" and "maxPinLength".
 */
public class PinPadController extends CardTransactionRequester {
    private final StringBuilder pin = new StringBuilder();
    private ButtonKeyboardDto buttons;
    private int minPinLength = 4;
    private int maxPinLength = 12;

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

    /**
     * The card application to use, by its index among the card's applications. The card reader reports one
     * application per card (CardReadData names none), so there is nothing to choose.
     */
    public void setApplicationIdIndex(int index) {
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
                if (pin.length() >= minPinLength) {
                    callback.onTransactionDataReceived(transactionData);
                }
            });
        });
    }

    /** The card is read: the customer enters the PIN next. */
    @Override
    public void onCardRead() {
        pin.setLength(0);
    }

    @Override
    public void fill(PaymentRequest online) {
        super.fill(online);
        online.pinBlock = pinBlock(pin.toString(), transactionData.getCardNumber());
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
