// placeholder until h1 lands
package T_T.abouir.T_T;

public class uq0 {
    public fr0 getType() {
        return null;
    }
}
