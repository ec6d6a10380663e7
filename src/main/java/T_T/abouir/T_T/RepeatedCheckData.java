package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.transactions.data.external.ExternalStubData;

/** Data of a copy of an earlier receipt (ExternalRepeatData is one): its fiscal document number. */
public interface RepeatedCheckData {
    String getDocNumber();

    ExternalStubData getStubData();
}
