package T_T.abouir.T_T;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Call;

/**
 * The requests in flight for one owner, so that they can be cancelled together.
 */
public class SubscriptionStorage {
    private final Set<Call<?>> calls = ConcurrentHashMap.newKeySet();

    public void add(Call<?> call) {
        calls.add(call);
    }

    public void remove(Call<?> call) {
        calls.remove(call);
    }

    public void cancelAll() {
        for (Call<?> call : calls) {
            call.cancel();
        }
        calls.clear();
    }
}
