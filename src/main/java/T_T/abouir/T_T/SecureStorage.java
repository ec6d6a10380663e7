// placeholder until h4 lands
package T_T.abouir.T_T;

public class SecureStorage {
}
