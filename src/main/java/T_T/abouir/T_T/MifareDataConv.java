package T_T.abouir.T_T;

import java.io.Serializable;

/** Mifare card data. */
public class MifareDataConv implements Serializable {
}
