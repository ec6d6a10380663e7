/*
 * Holds two counters that callers can update without locking.
 */
package T_T.abouir.T_T;

import java.util.concurrent.atomic.AtomicInteger;

/** A pair of counters. */
public class CountersDataHolder {

    public final AtomicInteger a = new AtomicInteger();

    public final AtomicInteger b = new AtomicInteger();
}
