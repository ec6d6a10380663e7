package T_T.abouir.T_T;

/** A template shown on the pinpad display. */
public abstract class uq0 {

    public abstract fr0 getType();
}
