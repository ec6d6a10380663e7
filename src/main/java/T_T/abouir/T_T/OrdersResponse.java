package T_T.abouir.T_T;

import java.util.List;

/** The processing server's answer to an order lookup. */
public class OrdersResponse extends BaseResponse {
    public List<Order> orders;
}
