/*
 * Static helpers for parsing time and percentage strings, building a Bundle behind a remote flag,
 * and formatting a track id, on an abstract base with two accessors.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

public abstract class MediaUtils {
    /**
     * Converts h:m:s or m:s text, with an optional three-digit fraction, to microseconds. For
     * example, "1:02.500" gives 62 seconds, then 62500 ms, then 62500000. A fraction that is not
     * exactly three digits logs a warning and returns 0. Non-numeric parts throw
     * NumberFormatException.
     */
    public static long parseTimestamp(String timestampStr) {
        String str2 = EmptyStringHolder.EMPTY;
        String[] split = timestampStr.split("\\.", 2);
        long j = 0;
        for (String str : split[0].split(":", -1)) {
            j = (j * 60) + Long.parseLong(str);
        }
        long j2 = j * 1000;
        if (split.length == 2) {
            String trim = split[1].trim();
            if (trim.length() != 3) {
                Logger2.logWarning("Expected 3 decimal places, got: ".concat(trim));
                return 0L;
            }
            j2 += Long.parseLong(trim);
        }
        return j2 * 1000;
    }

    /**
     * When the flag is off the Bundle comes back empty. When it is on, exactly the first two pairs
     * are read, so fewer than two pairs throws. Pairs with an empty key or a value of 0 or less
     * are skipped.
     */
    public static Bundle createBundle(Pair... pairArr) {
        Bundle bundle = new Bundle();
        if (((Boolean) RemoteConfigHolder.config.values.get(RemoteConfigKeys.BUNDLE_FLAG)).booleanValue()) {
            for (int i = 0; i < 2; i++) {
                Pair pair = pairArr[i];
                String str = (String) pair.first;
                if (!TextUtils.isEmpty(str) && ((Long) pair.second).longValue() > 0) {
                    bundle.putLong(str, ((Long) pair.second).longValue());
                }
            }
        }
        return bundle;
    }

    /**
     * Appends text only when i is 1 and the id is not NONE, producing group.index:part and
     * returning true.
     */
    public static boolean appendTrackId(int i, TrackId trackId, StringBuilder sb) {
        if (i - 1 != 0 || trackId == TrackId.NONE) {
            return false;
        }
        sb.append(trackId.getGroup());
        sb.append('.');
        sb.append(trackId.getIndex());
        sb.append(':');
        sb.append(trackId.getPart());
        return true;
    }

    /**
     * For example, "50%" gives 0.5. Text without a trailing % throws.
     */
    public static float parsePercentage(String str) {
        if (str.endsWith("%")) {
            return Float.parseFloat(str.substring(0, str.length() - 1)) / 100.0f;
        }
        throw new NumberFormatException("Percentages must end with %");
    }

    public abstract MediaSpec getSpec();

    public abstract Integer getCount();
}
