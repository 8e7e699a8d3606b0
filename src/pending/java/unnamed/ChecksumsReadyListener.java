/*
 * Converts the checksums reported by the package manager into one string and delivers it to a
 * target. kind selects both the target type and the format. Kinds 0 and other unlisted values
 * encode the first checksum of type 8 with a ChecksumEncoder and send it to a ResultSource or a
 * ResultCallback. Kind 1 hex-encodes it into a ResultSource. If the list is null, has no type-8
 * entry, or anything throws, kind 1 delivers null and the others deliver an empty string.
 */
package unnamed;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;

import java.util.List;

public final class ChecksumsReadyListener implements PackageManager.OnChecksumsReadyListener {
    public final int kind;
    public final Object target;

    /**
     * target must match kind: a ResultSource for kinds 0 and 1, and a ResultCallback for any other
     * kind, or the cast in onChecksumsReady throws.
     */
    public ChecksumsReadyListener(int k, Object target) {
        this.kind = k;
        this.target = target;
    }

    /**
     * The default is kind 0 with a new ResultSource as target.
     */
    public ChecksumsReadyListener() {
        this.kind = 0;
        this.target = new ResultSource();
    }

    @Override
    public final void onChecksumsReady(List list) {
        int k = this.kind;
        Object t = this.target;
        switch (k) {
            case 0: {
                if (list == null) {
                    ((ResultSource) t).setResult("");
                    return;
                }
                try {
                    int n = list.size();
                    // The first type-8 entry wins and returns at once, so any later entries of
                    // that type are ignored.
                    for (int i = 0; i < n; i++) {
                        ApkChecksum a = (ApkChecksum) list.get(i);
                        if (a.getType() == 8) {
                            ChecksumEncoder enc = ChecksumEncoder.DEFAULT.create();
                            byte[] arr = a.getValue();
                            ((ResultSource) t).setResult(enc.encode(arr.length, arr));
                            return;
                        }
                    }
                } catch (Throwable th) {
                }
                ((ResultSource) t).setResult("");
                return;
            }
            case 1: {
                ResultSource src = (ResultSource) t;
                if (list == null) {
                    src.setResult(null);
                    return;
                }
                try {
                    int n = list.size();
                    for (int i = 0; i < n; i++) {
                        ApkChecksum a = (ApkChecksum) list.get(i);
                        if (a.getType() == 8) {
                            char[] hexDigits = FloatPacker.HEX_DIGITS;
                            byte[] bytes = a.getValue();
                            // Each byte becomes two characters. For example, the byte -85 masks to
                            // 171, which selects HEX_DIGITS[10] and then HEX_DIGITS[11].
                            char[] out = new char[bytes.length << 1];
                            for (int j = 0; j < bytes.length; j++) {
                                int v = bytes[j] & 0xFF;
                                out[j << 1] = hexDigits[v >>> 4];
                                out[(j << 1) + 1] = hexDigits[v & 0xF];
                            }
                            src.setResult(new String(out));
                            return;
                        }
                    }
                    // Reached only when the loop finds no type-8 entry; kind 1 reports this as
                    // null, not an empty string.
                    src.setResult(null);
                } catch (Throwable th) {
                    src.setResult(null);
                }
                return;
            }
            default: {
                ResultCallback rcb = (ResultCallback) t;
                if (list == null) {
                    rcb.complete("");
                    return;
                }
                try {
                    int n = list.size();
                    for (int i = 0; i < n; i++) {
                        ApkChecksum a = (ApkChecksum) list.get(i);
                        if (a.getType() == 8) {
                            ChecksumEncoder enc = ChecksumEncoder.DEFAULT.create();
                            byte[] arr = a.getValue();
                            rcb.complete(enc.encode(arr.length, arr));
                            return;
                        }
                    }
                } catch (Throwable th) {
                }
                rcb.complete("");
                return;
            }
        }
    }
}
