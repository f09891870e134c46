// Stand-in for the host framework: request serial numbers.
package kd.ebg.egf.common.utils;

import java.util.concurrent.atomic.AtomicLong;

public class Sequence {
    // Milliseconds times 1000 has 16 digits; counting up from there never repeats within a run.
    private static final AtomicLong LAST = new AtomicLong(System.currentTimeMillis() * 1000);

    public static String gen16Sequence() {
        return Long.toString(LAST.incrementAndGet());
    }
}
