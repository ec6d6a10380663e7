package T_T.abouir.T_T;

/** Data of a template print. */
public class TemplateData {
}
