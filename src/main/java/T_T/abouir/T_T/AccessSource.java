package T_T.abouir.T_T;

/** Key of the access-to-operations map. */
public class AccessSource {
}
