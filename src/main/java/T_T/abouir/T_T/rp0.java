// placeholder until h1 lands
package T_T.abouir.T_T;

import java.util.HashMap;
import java.util.Map;

public class rp0 {
    public final Map<Object, Object> a = new HashMap<>();
}
