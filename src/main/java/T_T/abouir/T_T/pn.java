// placeholder until h1 lands
package T_T.abouir.T_T;

import java.util.concurrent.atomic.AtomicInteger;

public class pn {
    public final AtomicInteger a = new AtomicInteger();
    public final AtomicInteger b = new AtomicInteger();
}
