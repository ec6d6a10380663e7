package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.data.dynamic.objects.PIDataType;
import ru.fenvavo.mpos.service.hardware.external.cardreaderlib.data.enums.TransactionTypeConv;

/**
 * A transaction a caller asks for; it stays pending in PaymentProcessingModel while the transaction runs. A refund
 * or a cancel names its original by RRN; a payment may pay an order; a card transaction names its reader.
 */
public class TransactionRequest {
    public PIDataType paymentInstrument;
    public TransactionTypeConv transactionType = TransactionTypeConv.PAYMENT;
    public long amount;
    public String rrn;
    public String orderId;
    public CardReaderType cardReader;
    public Long goBonusAmount;
}
