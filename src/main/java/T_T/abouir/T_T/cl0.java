// placeholder until h1 lands
package T_T.abouir.T_T;

public class cl0 {
}
