package T_T.abouir.T_T;

/** Parameters of an order lookup; each one left null matches any order. */
public class FindOrderParameterHolder extends BaseRequest {
    public String orderId;
    public String phone;
    public Boolean paid;

    public FindOrderParameterHolder() {
        super(RequestKind.ORDER);
    }
}
