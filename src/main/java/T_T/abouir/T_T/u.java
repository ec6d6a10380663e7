// placeholder until h1 lands
package T_T.abouir.T_T;

public class u {
    public final java.util.Map<v, java.util.Map<ru.fenvavo.mpos.service.data.dynamic.objects.OperationType, Boolean>> a = new java.util.HashMap<>();
}
