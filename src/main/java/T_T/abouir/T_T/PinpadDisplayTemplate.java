package T_T.abouir.T_T;

/** A template shown on the pinpad display. */
public abstract class PinpadDisplayTemplate {

    public abstract PinpadDisplayTemplateType getType();
}
