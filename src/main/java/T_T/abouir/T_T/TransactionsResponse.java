package T_T.abouir.T_T;

import java.util.List;

import ru.fenvavo.mpos.library.features.transactions.external.dto.CloseDayResponseInfo;
import ru.fenvavo.mpos.service.data.dynamic.objects.TotalResultData;
import ru.fenvavo.mpos.service.transactions.external.data.Transaction;

/** The processing server's answer with transactions and their totals (lists, X report, close day). */
public class TransactionsResponse extends BaseResponse {
    public List<Transaction> transactions;
    public TotalResultData totalResultData;
    public List<CloseDayResponseInfo> closeDayResponseInfos;
}
