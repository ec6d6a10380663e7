package T_T.abouir.T_T;

/** Data of a cash-in (introduction). */
public class IntroductionData {
}
