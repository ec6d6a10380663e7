package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.transactions.external.data.Transaction;

/** The processing server's answer about one transaction; a QR payment also carries the content to show. */
public class TransactionResponse extends BaseResponse {
    public Transaction transaction;
    public String qrContent;
}
