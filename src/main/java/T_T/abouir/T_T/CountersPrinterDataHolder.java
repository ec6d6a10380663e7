package T_T.abouir.T_T;

import java.util.concurrent.atomic.AtomicInteger;

/** The printer's counts of documents printed and of documents that failed to print. */
public class CountersPrinterDataHolder {

    public final AtomicInteger printed = new AtomicInteger();

    public final AtomicInteger failed = new AtomicInteger();
}
