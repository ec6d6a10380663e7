package T_T.abouir.T_T;

/** Data of a card slip. */
public class SlipCheckData {
}
