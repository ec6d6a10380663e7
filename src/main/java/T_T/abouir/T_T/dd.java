// placeholder until h1 lands
package T_T.abouir.T_T;

public class dd {
    public java.util.List<Object> a = new java.util.ArrayList<>();
}
