/*
 * Two-way table between camera2 dynamic range profile values and CameraX DynamicRange constants,
 * filled once in the static initializer. profileByValue maps each Long profile value to one
 * DynamicRange. valuesByProfile maps each DynamicRange back to the list of values that produce it:
 * one value each for SDR and the three HDR kinds, and four for each Dolby Vision depth.
 * getSupportedProfile reads the reverse table to pick a value that the device's
 * DynamicRangeProfiles supports.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import androidx.camera.core.DynamicRange;

public abstract class DynamicRangeMapping {
    /**
     * Keys are boxed Long, so a lookup must pass a Long; an Integer 1 would not find the SDR
     * entry.
     */
    public static final HashMap profileByValue = new HashMap<>();
    public static final HashMap valuesByProfile = new HashMap<>();

    static {
        Long valueOf = 1L;
        DynamicRange dynamicRange = DynamicRange.SDR;
        profileByValue.put(valueOf, dynamicRange);
        valuesByProfile.put(dynamicRange, Collections.singletonList(valueOf));
        Long valueOf2 = 2L;
        profileByValue.put(valueOf2, DynamicRange.HLG_10_BIT);
        valuesByProfile.put((DynamicRange) profileByValue.get(valueOf2), Collections.singletonList(valueOf2));
        Long valueOf3 = 4L;
        DynamicRange dynamicRange2 = DynamicRange.HDR10_10_BIT;
        profileByValue.put(valueOf3, dynamicRange2);
        valuesByProfile.put(dynamicRange2, Collections.singletonList(valueOf3));
        Long valueOf4 = 8L;
        DynamicRange dynamicRange3 = DynamicRange.HDR10_PLUS_10_BIT;
        profileByValue.put(valueOf4, dynamicRange3);
        valuesByProfile.put(dynamicRange3, Collections.singletonList(valueOf4));
        // The order of this list is the preference order that getSupportedProfile uses for
        // DOLBY_VISION_10_BIT.
        List asList = Arrays.asList(64L, 128L, 16L, 32L);
        Iterator it = asList.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            HashMap hashMap2 = profileByValue;
            if (!hasNext) {
                break;
            }
            hashMap2.put((Long) it.next(), DynamicRange.DOLBY_VISION_10_BIT);
        }
        valuesByProfile.put(DynamicRange.DOLBY_VISION_10_BIT, asList);
        List asList2 = Arrays.asList(1024L, 2048L, 256L, 512L);
        Iterator dolbyVision8BitIterator = asList2.iterator();
        while (true) {
            boolean hasNext2 = dolbyVision8BitIterator.hasNext();
            HashMap hashMap3 = profileByValue;
            if (!hasNext2) {
                break;
            }
            hashMap3.put((Long) dolbyVision8BitIterator.next(), DynamicRange.DOLBY_VISION_8_BIT);
        }
        valuesByProfile.put(DynamicRange.DOLBY_VISION_8_BIT, asList2);
    }

    /**
     * Returns the first value, in stored list order, that is in the supported set. It returns null
     * when the range has no entry or none of its values is supported. For DOLBY_VISION_10_BIT with
     * 16 and 128 supported, 128 is returned because it comes first in 64, 128, 16, 32.
     */
    public static Long getSupportedProfile(DynamicRange dynamicRange, DynamicRangeProfiles dynamicRangeProfiles) {
        List list = (List) valuesByProfile.get(dynamicRange);
        if (list != null) {
            Set supportedProfiles = dynamicRangeProfiles.getSupportedProfiles();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Long profile = (Long) it.next();
                if (supportedProfiles.contains(profile)) {
                    return profile;
                }
            }
        }
        return null;
    }
}
