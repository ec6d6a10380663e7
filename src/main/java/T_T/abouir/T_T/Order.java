package T_T.abouir.T_T;

import java.util.List;

import ru.fenvavo.mpos.service.transactions.network.order.ProductOrderModel;

/** An order on the processing server: its goods, amount, customer phone, and whether (and by which RRN) it is paid. */
public class Order {
    public String orderId;
    public long amount;
    public String phone;
    public boolean paid;
    public String rrn;
    public List<ProductOrderModel> products;
}
