// placeholder until h1 lands
package T_T.abouir.T_T;

import java.util.ArrayList;
import java.util.List;

public class dd {
    public List<Object> a = new ArrayList<>();
}
