package T_T.abouir.T_T;

import android.content.Context;

/** Gives the application context when it is needed. */
public interface ContextSupplier {
    Context get();
}
