/*
 * Numeric and logging helpers: toMantissa extracts a double's significand as a long, and
 * logOnExecutor builds a log record and runs its task on the given executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Level;

public abstract class Numerics {
    public static long toMantissa(double d) {
        ArgumentChecks.checkArgument("not a normal value", isNormal(d));
        int exponent = Math.getExponent(d);
        // Keeps the low 52 fraction bits; zero and subnormals, where getExponent returns -1023,
        // are shifted left by one, others gain bit 2^52, so 1.0 yields 4503599627370496.
        long jDoubleToRawLongBits = Double.doubleToRawLongBits(d) & 4503599627370495L;
        return exponent == -1023 ? jDoubleToRawLongBits << 1 : 4503599627370496L | jDoubleToRawLongBits;
    }

    public final static void logOnExecutor(
            Level level, Executor executor, Exception exception, String str, Object... objArr) {
        final LogRecordData logRecordData =
                new LogRecordData(level, exception, str, objArr, 14, false);
        int flags = LoggingConfig.flags;
        AsyncFn clock = Clocks.get();
        DecoderHolder holder = new DecoderHolder(0);
        executor.execute(new LoggingTask(10, holder, clock, logRecordData));
    }

    public static boolean isNormal(double d) {
        // getExponent returns 1024 only for infinities and NaN, so only those fail.
        return Math.getExponent(d) <= 1023;
    }
}
