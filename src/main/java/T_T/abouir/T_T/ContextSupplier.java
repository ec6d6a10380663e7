// placeholder until h5 lands
package T_T.abouir.T_T;

import android.content.Context;

public interface ContextSupplier {
    Context get();
}
