package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.data.dynamic.objects.PIDataType;
import ru.fenvavo.mpos.service.hardware.external.cardreaderlib.data.enums.TransactionTypeConv;

/**
 * The online request of a transaction. The operation id stays the same when the request is repeated, so the
 * processing server answers a repeat with the operation it already made.
 */
public class PaymentRequest extends BaseRequest {
    public String operationId;
    public TransactionTypeConv transactionType;
    public PIDataType paymentInstrument;
    public long amount;
    public String rrn;
    public String orderId;
    public String cardNumber;
    public String cardExpiryDate;
    public String pinBlock;
    public String applicationId;
    public String applicationLabel;
    public String email;
    public String phone;
    public Long goBonusAmount;

    public PaymentRequest() {
        super(RequestKind.PAYMENT);
    }
}
