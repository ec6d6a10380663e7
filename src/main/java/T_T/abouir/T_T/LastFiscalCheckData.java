package T_T.abouir.T_T;

/**
 * Data of a reprint of the last fiscal receipt: the last one printed, or only the last one formed but not
 * printed (the paper ran out).
 */
public class LastFiscalCheckData {
    public final boolean formedButNotPrinted;

    public LastFiscalCheckData(boolean formedButNotPrinted) {
        this.formedButNotPrinted = formedButNotPrinted;
    }
}
