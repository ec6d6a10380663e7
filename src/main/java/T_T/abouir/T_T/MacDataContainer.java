package T_T.abouir.T_T;

import java.io.Serializable;

/** MAC data of a transaction record. */
public class MacDataContainer implements Serializable {
}
