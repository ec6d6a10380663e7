// placeholder until h1 lands
package T_T.abouir.T_T;

import java.util.HashMap;
import java.util.Map;

import ru.fenvavo.mpos.service.data.dynamic.objects.OperationType;

public class u {
    public final Map<v, Map<OperationType, Boolean>> a = new HashMap<>();
}
