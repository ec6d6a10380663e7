// placeholder until h1 lands
package T_T.abouir.T_T;

public class rp0 {
    public final java.util.Map<Object, Object> a = new java.util.HashMap<>();
}
