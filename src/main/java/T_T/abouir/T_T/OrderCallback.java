package T_T.abouir.T_T;

import java.util.List;

/** Caller's callback of an order lookup: the orders that match. */
public interface OrderCallback {
    void onResult(BaseResult result, List<Order> orders);
}
