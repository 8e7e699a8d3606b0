/*
 * Holds a mix of static helpers around a few abstract hooks. getContentType and getKey map a
 * global item index onto an interval that subclasses supply through getIntervals. The rest are
 * standalone: Compose screens that draw widget placeholders, a permission header and
 * friend-management views, media helpers that read metadata atoms, set MediaFormat values and
 * classify PlaybackState, packed float values used as text sizes, Kotlin type-projection
 * rewriting, one-pass constraint resolution, file move and delete helpers, and duration and
 * byte-size formatting. Every composable uses the same pattern: build a dirty mask from the
 * changed bits, run or skip the body, then register a restart block with the original arguments.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaFormat;
import android.media.MediaMetadata;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallPreviewScreenParams;
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo;
import com.dalsaren.worldroid.widget.entity.widget.BigWidget;
import com.dalsaren.worldroid.widget.entity.widget.other.Size;
import com.dalsaren.worldroid.widget.entity.widget.place.AdvanceContainerPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.BasePlace;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavHostController;

public abstract class FloatPacker {
    public static final int DEFAULT_FLAGS = 0;
    public static final int EMPTY_MASK = 0;
    /**
     * Each of these seven shared instances wraps a CrcTableSpec chosen by a consecutive number
     * from 13 to 19, and each has its own fixed int key. All are built once during class
     * initialization and shared by every caller.
     */
    public static final ComposableLambdaImpl crcTableOne = new ComposableLambdaImpl(-357822588, false, new CrcTableSpec(13, (byte) 0));
    public static final ComposableLambdaImpl crcTableTwo = new ComposableLambdaImpl(307383990, false, new CrcTableSpec(14, (byte) 0));
    public static final ComposableLambdaImpl crcTableThree = new ComposableLambdaImpl(-1447379997, false, new CrcTableSpec(15, (byte) 0));
    public static final ComposableLambdaImpl crcTableFour = new ComposableLambdaImpl(149557781, false, new CrcTableSpec(16, (byte) 0));
    public static final ComposableLambdaImpl crcTableFive = new ComposableLambdaImpl(-1147582493, false, new CrcTableSpec(17, (byte) 0));
    public static final ComposableLambdaImpl crcTableSix = new ComposableLambdaImpl(-357966541, false, new CrcTableSpec(18, (byte) 0));
    public static final ComposableLambdaImpl crcTableSeven = new ComposableLambdaImpl(-1514368007, false, new CrcTableSpec(19, (byte) 0));

    static {
        new ComposableLambdaImpl(1079748183, false, new CrcTableSpec(20, (byte) 0));
    }

    /**
     * Static and shared by every caller; final fixes only the reference, so the three elements
     * stay writable.
     */
    public static final boolean[] booleanBuffer = new boolean[3];
    /**
     * Maps a nibble value from 0 to 15 to its lowercase hex character, so HEX_DIGITS[10] is 'a'.
     */
    public static final char[] HEX_DIGITS = {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };
    /**
     * A single instance built with 16 and false during class initialization and shared by all
     * users of the class.
     */
    public static final ScreenStateHolder sharedCache = new ScreenStateHolder(16, false);

    /**
     * Must return a structure whose get(i) yields the IntervalEntry covering global index i;
     * getContentType and getKey depend on its startIndex and value.
     */
    public abstract HierarchyNode getIntervals();

    /**
     * This and the next three abstract members take a Class and are left to subclasses; no method
     * in this class calls them.
     */
    public abstract Method getAccessor(Class p0, Field field);

    public abstract Constructor getCanonicalConstructor(Class p0);

    public abstract String[] getComponentNames(Class p0);

    public abstract boolean isRecord(Class p0);

    /**
     * Converts the global index into an index local to its interval by subtracting
     * entry.startIndex, then asks that interval's type function. For example, an interval starting
     * at 10 gets local index 3 for i = 13.
     */
    public Object getContentType(int i) {
        IntervalEntry entry = getIntervals().get(i);
        return entry.value.getType().invoke(i - entry.startIndex);
    }

    /**
     * Works out the local index the same way as getContentType, but the FallbackKey used when
     * there is no key function or it returns null is built from the global index i, not the local
     * one.
     */
    public Object getKey(int i) {
        IntervalEntry entry = getIntervals().get(i);
        int localIndex = i - entry.startIndex;
        Function1 key = entry.value.getKey();
        if (key == null) {
            return new FallbackKey(i);
        }
        Object invoke = key.invoke(localIndex);
        return invoke == null ? new FallbackKey(i) : invoke;
    }

    /**
     * Draws one place of an advance-container entity, but only when the entity's action names
     * ActionType.status; the status text picks which model to draw. Each of the six parameters has
     * a three-bit slot in the dirty mask. When the caller's changed bits for a slot are zero, the
     * composer is asked, and the slot gets its "changed" bit (4 shifted by 3 per slot) or its
     * "same" bit (2 shifted by 3 per slot).
     */
    public static final void PlaceStatusContent(AdvanceContainerPlaceEntity entity, Size parentSize, Date date, Map placeValueMap, double scale, Map breathNetworkImages, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1455633232);
        int dirty;
        // Slot 0 is bits 1 and 2, masked by 6. If the caller gave no information about entity, a
        // changed instance sets 4 and an unchanged one sets 2.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(entity) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        Size size = parentSize;
        // Each later slot moves three bits up: parentSize uses 0x30 and sets 32 or 16, date uses
        // 0x180 and sets 256 or 128, and so on up to 0x30000 for breathNetworkImages.
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(parentSize) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(date) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(placeValueMap) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(scale) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(breathNetworkImages) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 plus the "same" bit of all six slots, and 74898 is that mask without
        // bit 0. The second argument is therefore false only when every slot reports unchanged and
        // bit 0 is clear; in that case the else branch skips to the group end.
        if (composerImpl.Y(dirty & 1, (0x12493 & dirty) != 74898)) {
            Size entitySize = entity.getSize();
            // The entity's own size wins unless it is empty, in which case the caller's parentSize
            // is used for the layout.
            if (!CarouselIndexWrapper.isEmpty(Size.Companion, entitySize)) {
                size = entity.getSize();
            }
            String action = entity.getAction();
            BasePlace place = null;
            ActionType actionType;
            // A null action, or one that is not an ActionType name (valueOf throws), leaves
            // actionType null, and that takes the branch that draws nothing.
            if (action != null) {
                try {
                    actionType = ActionType.valueOf(action);
                } catch (Exception unused) {
                    actionType = null;
                }
            } else {
                actionType = null;
            }
            if (actionType == ActionType.status) {
                // The two branches open replace groups with different keys, so the composer can
                // tell them apart when the action changes between recompositions.
                composerImpl.startReplaceGroup(-1514730301);
                String status = entity.getStatus();
                String resolved;
                Number index;
                // The status is resolved against the date and the entity's chum entity, and the
                // result must parse as an integer. Text that is not numeric, or a null status,
                // leaves index null.
                if (status != null && (resolved = LocalStrings.resolve(status, date, null, entity.getChumEntity(), 44)) != null) {
                    index = StringsKt.toIntOrNull(resolved);
                } else {
                    index = null;
                }
                // place is never assigned, so a null index gives a null selectedPlace, which is
                // still handed to PlaceRenderer.
                BasePlace selectedPlace = index != null ? (BasePlace) CollectionsKt.I(index.intValue(), entity.getModels())
                        : place;
                // The offset and the size are both multiplied by scale. For example, origin x 10
                // with scale 2 gives an offset of 20, and a width of 50 gives 100.
                BitmapUtils.box(WidgetUtils4.size(OffsetModifiers.offset((float) (entity.getOrigin().getX() * scale), (float) (entity.getOrigin().getY() * scale), 12),
                        (float) (size.getWidth() * scale), (float) (size.getHeight() * scale)), null,
                        SharedUtils.rememberLambda(-1590574199, new PlaceRenderer(selectedPlace, size, date, placeValueMap, scale, breathNetworkImages), composerImpl), composerImpl, 384, 2);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1513947086);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is nothing to restart. Otherwise the block keeps
        // the same arguments and the original changed value, so this function alone can be run
        // again on recomposition.
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new PlaceStatusLambda(entity, parentSize, date, placeValueMap, scale, breathNetworkImages, changed, 1);
        }
    }

    /**
     * Each buffer goes in under a key built from its list position and the "csd-" prefix, in list
     * order. ByteBuffer.wrap shares the byte array rather than copying it, so later changes to an
     * array are seen through the format.
     */
    public static void setCodecSpecificData(MediaFormat format, List<byte[]> csdBuffers) {
        for (int i = 0; i < csdBuffers.size(); ++i) {
            String key = HashHelper.makeKey(i, "csd-");
            ByteBuffer wrap = ByteBuffer.wrap(csdBuffers.get(i));
            format.setByteBuffer(key, wrap);
        }
    }

    /**
     * Divides pixels by the display density and rounds half up. For example, 300 px at density
     * 2.75 is 109.09, which becomes 109.
     */
    public static long pxToDpRounded(double p, DisplayMetrics m) {
        return Math.round(p / m.density);
    }

    /**
     * Widens the int to float and tags it with bit 32 (4294967296 is 1L << 32). For example, 13
     * becomes 13.0f with raw bits 0x41500000, which packs to 0x1_41500000.
     */
    public static final long intToPackedBits(int p) {
        return packFloatBits(p, 4294967296L);
    }

    /**
     * The double is narrowed to float first, so any precision beyond float is lost before packing.
     */
    public static final long doubleToPackedBits(double d) {
        return packFloatBits((float) d, 4294967296L);
    }

    /**
     * A null state gives false. Playing (3), fast forwarding (4), rewinding (5), buffering (6) and
     * connecting (8) count as active, so paused (2) and stopped (1) do not.
     */
    public static final boolean isActiveState(PlaybackState state) {
        Integer state2 = state != null ? state.getState() : null;
        return state2 != null && (state2 == 3 || (state2 == 6 || state2 == 8) || (state2 == 4 || state2 == 5));
    }

    // Combines the type marker with the raw bits of the float in the low 32 bits.
    public static final long packFloatBits(float p, long typeMask) {
        // The & binds before the |, and the 0xffffffffL mask stops a negative float's
        // sign-extended bits from overwriting the marker. For example, -1f has raw bits
        // 0xBF800000, and without the mask bits 32 to 63 would all be set.
        long packed = typeMask | Float.floatToRawIntBits(p) & 0xffffffffL;
        PackedColor[] values = LongValue.values;
        return packed;
    }

    /**
     * Looks only at bits 32 to 39. Values built by intToPackedBits or doubleToPackedBits have bit
     * 32 set and pass; a value with those bits all zero goes to fail.
     */
    public static final void requireSpecifiedType(long packed) {
        PackedColor[] values = LongValue.values;
        if ((packed & 0xff00000000L) == 0L) {
            UnitTypeChecks.fail("Cannot perform operation for Unspecified type.");
        }
    }

    /**
     * Narrower than isActiveState: only playing (3), fast forwarding (4) and rewinding (5) count,
     * so buffering and connecting give false here.
     */
    public static final boolean isPlayingState(PlaybackState state) {
        Integer state2 = state != null ? state.getState() : null;
        return state2 != null && (state2 == 3 || state2 == 4 || state2 == 5);
    }

    public static final Modifier createAdapter(ClipboardCoroutine coroutine) {
        return new ClipboardAdapter(coroutine);
    }

    /**
     * Returns true only when send() returns normally. A null holder gives false, and any Throwable
     * from send(), such as a cancelled intent, is turned into a ResultBoxFailure and then into
     * false.
     */
    public static final boolean sendPendingIntentSafely(PendingIntentHolder holder) {
        if (holder == null) {
            return false;
        }
        Object outcome;
        try {
            ResultBoxCompanion companion = ResultBox.Companion;
            PendingIntent pendingIntent = (PendingIntent) holder.pendingIntent;
            Object sendOutcome;
            try {
                pendingIntent.send();
                sendOutcome = Boolean.TRUE;
            } catch (Throwable error) {
                ResultBoxCompanion innerCompanion = ResultBox.Companion;
                sendOutcome = new ResultBoxFailure(error);
            }
            Boolean fallback = Boolean.FALSE;
            outcome = (Boolean) (sendOutcome instanceof ResultBoxFailure ? fallback : sendOutcome);
        } catch (Throwable error) {
            ResultBoxCompanion companion = ResultBox.Companion;
            outcome = new ResultBoxFailure(error);
        }
        Boolean fallback = Boolean.FALSE;
        return (Boolean) (outcome instanceof ResultBoxFailure ? fallback : outcome);
    }

    /**
     * A ResultFailure is unwrapped to its exception and re-wrapped through
     * ResultSupport.wrapFailure; any other object is returned as it is.
     */
    public static final Object unwrapResult(Object state) {
        if (state instanceof ResultFailure) {
            ResultBoxCompanion companion = ResultBox.Companion;
            return ResultSupport.wrapFailure(((ResultFailure) state).exception);
        }
        ResultBoxCompanion companion = ResultBox.Companion;
        return state;
    }

    /**
     * Each pair of characters makes one byte, high nibble first, and Character.digit accepts upper
     * and lower case. For example, "1f" gives 1 << 4 = 16 plus 15, which is 31. An odd length is
     * logged and gives null instead of an array.
     */
    public static byte[] hexStringToBytes(String s) {
        int length = s.length();
        if ((length & 1) != 0) {
            Logger2.error("String must be of even-length");
            return null;
        } else {
            byte[] bytes = new byte[length >> 1];

            for (int index = 0; index < length; index += 2) {
                int high = Character.digit(s.charAt(index), 16) << 4;
                bytes[index / 2] = (byte) (Character.digit(s.charAt(index + 1), 16) + high);
            }

            return bytes;
        }
    }

    /**
     * A null typeface gives null, and empty settings return the argument untouched without
     * touching the Paint. Otherwise a Paint kept per thread in PaintCache is reused to build a
     * typeface with the variation settings applied.
     */
    public static final Typeface applyFontVariations(Typeface typeface, FontVariationSpec spec, Context context) {
        List settings = spec.settings;
        ThreadLocal cachedPaint = PaintCache.threadPaint;
        if (typeface == null) {
            return null;
        }
        if (settings.isEmpty()) {
            return typeface;
        }
        ThreadLocal paints = PaintCache.threadPaint;
        Paint paint = (Paint) paints.get();
        if (paint == null) {
            paint = new Paint();
            paints.set(paint);
        }
        // The reused Paint keeps settings from the previous call on this thread, so they are
        // cleared before the new typeface is set.
        paint.setFontVariationSettings(null);
        paint.setTypeface(typeface);
        ScreenDensity density = DensityProvider.densityOf(context);
        int fontWeightAdjustment;
        // fontWeightAdjustment only exists from API 31. Integer.MAX_VALUE is the platform's
        // "undefined" value, and both that case and older devices count as no adjustment.
        if (Build.VERSION.SDK_INT >= 31
                && context.getResources().getConfiguration().fontWeightAdjustment != Integer.MAX_VALUE) {
            fontWeightAdjustment = context.getResources().getConfiguration().fontWeightAdjustment;
        } else {
            fontWeightAdjustment = 0;
        }
        String variationSettings;
        // With no adjustment, the settings are joined into one variation string, and
        // VariationFormatter uses the screen density to format each entry.
        if (fontWeightAdjustment == 0) {
            variationSettings = ListJoiner.join(31, null, settings, new VariationFormatter(density));
        } else {
            // With a nonzero adjustment and non-empty settings, the method calls
            // FontErrors.unsupported() and returns null.
            if (settings.size() > 0) {
                settings.get(0).getClass();
                FontErrors.unsupported();
                return null;
            }
            float weight = RangeUtils.clamp(fontWeightAdjustment + 400.0F, 1.0F, 1000.0F);
            String prefix = !settings.isEmpty() ? "".concat(",") : "";
            variationSettings = new StringBuilder(prefix).append("'wght' ").append(weight).toString();
        }
        paint.setFontVariationSettings(variationSettings);
        // The Paint builds a new typeface when the variation settings are applied, so the result
        // is read back from the Paint rather than returning the argument.
        return paint.getTypeface();
    }

    /**
     * Builds a ChunkSource from three inputs: merged (or a new one when null), the
     * ChangeListenerAdapter entries of source, and every extra source, in that order. Adapter
     * entries keyed "com.android.capture.fps" are kept only when mode is 2. The result goes into
     * formatBuilder only if it has entries, so otherwise the builder keeps its previous
     * chunkSource.
     */
    public static void mergeDefaultAttributes(int mode, ChunkSource source, FormatBuilder formatBuilder, ChunkSource merged, ChunkSource... extras) {
        if (merged == null) {
            merged = new ChunkSource();
        }

        if (source != null) {
            ReadOnlyListCursor emptyCursor = ReadOnlyList.EMPTY_CURSOR;
            ArgumentChecks.checkNonNegative(4, "initialCapacity");
            // Starts with room for 4 matches. CapacityMath.expand decides when and how far to
            // grow, and the array is copied only when it returns a larger capacity.
            Object[] matches = new Object[4];
            ChunkEntry[] entries = source.entries;
            int length = entries.length;
            int count = 0;
            for (int index = 0; index < length; index++) {
                Class<ChangeListenerAdapter> adapterClass = ChangeListenerAdapter.class;
                ChunkEntry entry = entries[index];
                if (adapterClass.isAssignableFrom(entry.getClass())) {
                    ChunkEntry adapter = (ChunkEntry) ChangeListenerAdapter.class.cast(entry);
                    adapter.getClass();
                    int capacity = matches.length;
                    int nextCount = count + 1;
                    int expanded = CapacityMath.expand(capacity, nextCount);
                    if (expanded > capacity) {
                        matches = Arrays.copyOf(matches, expanded);
                    }
                    matches[count] = adapter;
                    count = nextCount;
                }
            }
            ArrayReadOnlyList adapters = ReadOnlyList.fromArray(matches, count);
            int size = adapters.size;
            for (int index = 0; index < size; index++) {
                ChangeListenerAdapter adapter = (ChangeListenerAdapter) adapters.get(index);
                // For example, with mode 1 and two adapters of which one has the capture-fps key,
                // only the other adapter is added.
                if (!adapter.key.equals("com.android.capture.fps") || mode == 2) {
                    merged = merged.plusAdapter(adapter);
                }
            }
        }

        for (ChunkSource extra : extras) {
            merged = merged.plusSource(extra);
        }

        if (merged.entries.length > 0) {
            formatBuilder.chunkSource = merged;
        }
    }

    /**
     * Reads the atom size, then the atom type. The 8 bytes after the type are skipped, and 16 is
     * taken off the size to cover the size, type and skipped fields. For example, an atom size of
     * 24 leaves an 8-byte string. On a type mismatch the 8 bytes already read stay consumed, a
     * warning is logged, and null is returned.
     */
    public static TextAttribute parseTextAttribute(int type, String id, ByteReader data) {
        int atomSize = data.readInt();
        // 'data' atom type
        if (data.readInt() == 1684108385) {
            data.skip(8);
            atomSize -= 16;
            String value = data.readString(atomSize);
            return new TextAttribute(id, null, ReadOnlyList.of(value));
        }
        SharedUtils.warn("Failed to parse text attribute: ".concat(AtomNames.describe(type)));
        return null;
    }

    /**
     * The -1 failure value from parseIntegerAttribute gives a warning and null. isBoolean caps the
     * value at 1, so 5 becomes 1. Text-information frames give a TextAttribute; all other values
     * give a CommentAttribute with a fixed language tag.
     */
    public static MetadataAttribute parseUint8Attribute(int type, String id, ByteReader data, boolean isTextInformationFrame, boolean isBoolean) {
        int value = parseIntegerAttribute(data);
        if (isBoolean) {
            value = Math.min(1, value);
        }
        if (value >= 0) {
            if (isTextInformationFrame) {
                return new TextAttribute(id, null, ReadOnlyList.of(Integer.toString(value)));
            }
            return new CommentAttribute("und", id, Integer.toString(value));
        }
        SharedUtils.warn("Failed to parse uint8 attribute: ".concat(AtomNames.describe(type)));
        return null;
    }

    /**
     * The payload length after the 16 header bytes picks the width: 1, 2 or 3 bytes are read
     * unsigned. 4 bytes are read only when the first byte's top bit is clear, so the value fits in
     * a non-negative int. For example, an atom size of 18 with payload 0x00 0x2A gives 42. Any
     * other length gives -1.
     */
    public static int parseIntegerAttribute(ByteReader data) {
        int atomSize = data.readInt();
        // 'data' atom type
        if (data.readInt() == 1684108385) {
            data.skip(8);
            atomSize -= 16;
            if (atomSize == 1) {
                return data.readUnsignedByte();
            }
            if (atomSize == 2) {
                return data.readUnsignedShort();
            }
            if (atomSize == 3) {
                return data.readUnsignedInt24();
            }
            if (atomSize == 4 && (data.peekUnsignedByte() & 0x80) == 0) {
                return data.readUnsignedIntToInt();
            }
        }
        SharedUtils.warn("Failed to parse data atom to int");
        return -1;
    }

    /**
     * The check for at least 22 bytes covers everything read here: size 4, type 4, skipped 10,
     * index 2 and count 2. An index of 0 counts as failure. A count of 0 leaves the index alone,
     * so index 3 with count 12 gives "3/12" and index 3 with count 0 gives "3".
     */
    public static TextAttribute parseIndexAndCountAttribute(int type, String id, ByteReader data) {
        int atomSize = data.readInt();
        // 'data' atom type
        if (data.readInt() == 1684108385 && atomSize >= 22) {
            data.skip(10);
            int index = data.readUnsignedShort();
            if (index > 0) {
                int indexLength = String.valueOf(index).length();
                String value = new StringBuilder(indexLength).append(index).toString();
                int count = data.readUnsignedShort();
                if (count > 0) {
                    int valueLength = value.length();
                    int countLength = String.valueOf(count).length();
                    value = new StringBuilder(valueLength + 1 + countLength).append(value).append("/").append(count).toString();
                }
                return new TextAttribute(id, null, ReadOnlyList.of(value));
            }
        }
        SharedUtils.warn("Failed to parse index/count attribute: ".concat(AtomNames.describe(type)));
        return null;
    }

    /**
     * Always throws. The first switch picks the parameter name and the second picks the method
     * name for the same index. For example, 5 gives parameter 'field' of recordField, and any
     * index outside 1 to 8 gives 'fqName' of getClassResolvedFromSource.
     */
    public static void reportNullArgument(int index) {
        Object[] args = new Object[3];
        switch (index) {
            case 1:
                args[0] = "member";
                break;
            case 2:
            case 4:
            case 6:
            case 8:
                args[0] = "descriptor";
                break;
            case 3:
                args[0] = "element";
                break;
            case 5:
                args[0] = "field";
                break;
            case 7:
                args[0] = "javaClass";
                break;
            default:
                args[0] = "fqName";
                break;
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/JavaResolverCache$1";
        switch (index) {
            case 1:
            case 2:
                args[2] = "recordMethod";
                break;
            case 3:
            case 4:
                args[2] = "recordConstructor";
                break;
            case 5:
            case 6:
                args[2] = "recordField";
                break;
            case 7:
            case 8:
                args[2] = "recordClass";
                break;
            default:
                args[2] = "getClassResolvedFromSource";
                break;
        }
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(message);
    }

    /**
     * A null parameter or an invariant projection is returned unchanged. When the projection's
     * variance equals the parameter's, a star projection gets a type computed lazily in the
     * default scope, and any other projection is rebuilt from its plain type. A variance that
     * differs from the parameter's is wrapped in a ProjectionWrapper around a ProjectionHolder.
     */
    public static TypeProjection createTypeProjection(TypeProjection typeProjection, TypeParameterKey typeParameterKey) {
        if (typeParameterKey != null && typeProjection.getProjectionKind() != Variance.INVARIANT) {
            if (typeParameterKey.getVariance() == typeProjection.getProjectionKind()) {
                if (typeProjection.isStarProjection()) {
                    ErrorHelperScope field = ScopeHelper.defaultScope;
                    Function0 function0 = new SingleLambda(5, typeProjection);
                    return new ProjectionImpl(new LazyInitializer(field, function0));
                } else {
                    KotlinType type = typeProjection.getType();
                    return new ProjectionImpl(type);
                }
            } else {
                ProjectionHolder projectionHolder = new ProjectionHolder(typeProjection);
                Mode mode = Mode.EMPTY;
                ProjectionWrapper projectionWrapper = new ProjectionWrapper(typeProjection, projectionHolder,
                                                                            false, mode);
                return new ProjectionImpl(projectionWrapper);
            }
        } else {
            return typeProjection;
        }
    }

    /**
     * Resolves a widget in one pass, without the solver, on each axis where the widget's dimension
     * behaviour is 4 and the container's is not 2. It pins both edges to the container's size
     * minus the margins. The resolution fields are reset to -1 first, so an axis not handled here
     * stays marked unresolved.
     */
    public static void resolveConstraintWidgets(ConstraintWidgetContainer container, Measurer measurer, ConstraintWidget constraintWidget) {
        constraintWidget.mHorizontalResolution = -1;
        DimensionBox constraintDimension = constraintWidget.mBaseline;
        int[] optimizationFlags = constraintWidget.mListDimensionBehaviors;

        DimensionBox centerConstraint = constraintWidget.mBottom;
        DimensionBox trailingConstraint = constraintWidget.mTop;
        DimensionBox endConstraint = constraintWidget.mRight;
        DimensionBox leadingConstraint = constraintWidget.mLeft;

        constraintWidget.mVerticalResolution = -1;
        int[] containerOptimizationFlags = container.mListDimensionBehaviors;

        // For example, a container 400 wide with a left margin of 16 and a right margin of 24
        // gives x = 16 and width 360. The width never drops below mMinWidth, even if the margins
        // leave less room.
        if (containerOptimizationFlags[0] != 2 && optimizationFlags[0] == 4) {
            int leadingGridLine = leadingConstraint.margin;
            int trailingBarrier = container.getWidth() - endConstraint.margin;

            leadingConstraint.solverVariable = measurer.createObjectVariable(leadingConstraint);
            endConstraint.solverVariable = measurer.createObjectVariable(endConstraint);

            measurer.addEquality(leadingConstraint.solverVariable, leadingGridLine);
            measurer.addEquality(endConstraint.solverVariable, trailingBarrier);

            constraintWidget.mHorizontalResolution = 2;
            constraintWidget.mX = leadingGridLine;

            int availableWidth = trailingBarrier - leadingGridLine;
            constraintWidget.mWidth = availableWidth;

            if (availableWidth < constraintWidget.mMinWidth) {
                constraintWidget.mWidth = constraintWidget.mMinWidth;
            }
        }

        if (containerOptimizationFlags[1] != 2 && optimizationFlags[1] == 4) {
            int topLineIndex = trailingConstraint.margin;
            int bottomLineIndex = container.getHeight() - centerConstraint.margin;

            trailingConstraint.solverVariable = measurer.createObjectVariable(trailingConstraint);
            centerConstraint.solverVariable = measurer.createObjectVariable(centerConstraint);

            measurer.addEquality(trailingConstraint.solverVariable, topLineIndex);
            measurer.addEquality(centerConstraint.solverVariable, bottomLineIndex);

            // The baseline is pinned as well when the widget has a baseline distance or a
            // visibility of 8, at top plus that distance.
            if (constraintWidget.mBaselineDistance > 0 || constraintWidget.mVisibility == 8) {
                constraintDimension.solverVariable = measurer.createObjectVariable(constraintDimension);
                measurer.addEquality(constraintDimension.solverVariable, constraintWidget.mBaselineDistance + topLineIndex);
            }

            constraintWidget.mVerticalResolution = 2;
            constraintWidget.mY = topLineIndex;

            int availableHeight = bottomLineIndex - topLineIndex;
            constraintWidget.mHeight = availableHeight;

            if (availableHeight < constraintWidget.mMinHeight) {
                constraintWidget.mHeight = constraintWidget.mMinHeight;
            }
        }
    }

    /**
     * Passes on ref's enhancement, or null when ref carries none, in which case wrapTypeIfNeeded
     * returns type unchanged.
     */
    public static final TypeWrapper wrapWithRef(TypeWrapper type, KotlinType ref) {
        return wrapTypeIfNeeded(type, getInnerTypeOrNull(ref));
    }

    /**
     * Any TypeWithEnhancement layers on type are peeled off first through getOrigin. A null
     * enhancement, or one equal to the type, leaves it unwrapped. Otherwise simple and specialized
     * types are wrapped together with the enhancement, and any other kind goes to
     * reportUnreachable.
     */
    public static final TypeWrapper wrapTypeIfNeeded(TypeWrapper type, KotlinType kotlinType) {
        if (type instanceof TypeWithEnhancement) {
            return wrapTypeIfNeeded(((TypeWithEnhancement) type).getOrigin(), kotlinType);
        }
        if (kotlinType != null && !kotlinType.equals(type)) {
            if (type instanceof SimpleType) {
                return new WrappedSimpleType((SimpleType) type, kotlinType);
            }
            if (type instanceof SpecializedType) {
                return new WrappedSpecializedType((SpecializedType) type, kotlinType);
            }
            CalendarErrors.reportUnreachable();
            type = null;
        }
        return type;
    }

    public static final KotlinType getInnerTypeOrNull(KotlinType kotlinType) {
        return kotlinType instanceof TypeWithEnhancement ? ((TypeWithEnhancement) kotlinType).getEnhancement() : null;
    }

    /**
     * A projection base that is not indexed is wrapped as a SimpleProjection with 0. Indexed
     * arguments are paired with parameters by position, up to the shorter array, so 3 parameters
     * with 2 arguments give 2 converted projections. The result keeps the original parameters and
     * passes true.
     */
    public static TypeProjectionBase flattenTypeProjections(TypeProjectionBase typeProjectionBase) {
        if (!(typeProjectionBase instanceof IndexedTypeProjections)) {
            return new SimpleProjection(typeProjectionBase, 0);
        }

        IndexedTypeProjections indexedTypeProjections = (IndexedTypeProjections) typeProjectionBase;

        TypeParameterKey[] typeParameterKeys = indexedTypeProjections.parameters;
        TypeProjection[] typeProjections = indexedTypeProjections.arguments;

        int iterations = Math.min(typeProjections.length, typeParameterKeys.length);
        ArrayList<Pair<TypeProjection, TypeParameterKey>> initialList = new ArrayList<>(iterations);

        for (int i = 0; i < iterations; i++) {
            TypeProjection typeProjection = typeProjections[i];
            TypeParameterKey typeParameterKey = typeParameterKeys[i];
            initialList.add(new Pair<>(typeProjection, typeParameterKey));
        }

        ArrayList<TypeProjection> bundleList = new ArrayList<>(CollectionUtil.sizeOrDefault(initialList));

        for (Pair<TypeProjection, TypeParameterKey> pair : initialList) {
            TypeProjection typeProjection = pair.getFirst();
            TypeParameterKey typeParameterKey = pair.getSecond();
            TypeProjection createTypeProjection = createTypeProjection(typeProjection, typeParameterKey);
            bundleList.add(createTypeProjection);
        }

        TypeProjection[] typeProjectionArray = bundleList.toArray(new TypeProjection[0]);
        return new IndexedTypeProjections(typeParameterKeys, typeProjectionArray, true);
    }

    /**
     * Draws a rounded, clickable placeholder sized for the widget's size type, with a clock-style
     * icon in the centre. The three slots are widget (4 or 2), scale (32 or 16) and onClick (256
     * or 128). Here they are always filled from the composer, whatever the caller passed.
     */
    public static final void WidgetNotSupportedIcon(BigWidget widget, double scale, Function1 onClick, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1356666255);
        int dirty = changed | (composerImpl.changedInstance(widget) ? 4 : 2) | (composerImpl.changed(scale) ? 32 : 16)
                | (composerImpl.changedInstance(onClick) ? 256 : 128);
        // 0x93 keeps bit 0 and the three "same" bits, and 146 is those same bits without bit 0, as
        // in PlaceStatusContent.
        if (composerImpl.Y(dirty & 1, (dirty & 0x93) != 146)) {
            Size size = BitmapUtils.sizeFor(widget.getWidgetEntity().getSizeType());
            WidgetSizeType sizeType = widget.getWidgetEntity().getSizeType();
            Context context = (Context) composerImpl.consume(ColorHolder.localContext);
            int ordinal = sizeType.ordinal();
            int iconRes;
            int iconSize;
            int iconOffset;
            int clockSize;
            // Size type ordinal 2 uses the medium drawable (clock 39, icon 16, offset 16), ordinal
            // 3 uses the large one (clock 47, icon 21, offset 20), and every other ordinal uses
            // the small one (clock 18, icon 9, offset 9).
            if (ordinal == 2) {
                iconRes = R.drawable.ic_widget_not_support_clock_medium;
                clockSize = 39;
                iconSize = 16;
                iconOffset = 16;
            } else if (ordinal == 3) {
                iconRes = R.drawable.ic_widget_not_support_clock_large;
                clockSize = 47;
                iconOffset = 20;
                iconSize = 21;
            } else {
                iconRes = R.drawable.ic_widget_not_support_clock_small;
                iconSize = 9;
                iconOffset = 9;
                clockSize = 18;
            }
            float width = (float) (size.getWidth() * scale);
            float height = (float) (size.getHeight() * scale);
            // The corner radius scales with the widget, so scale 0.5 gives 10.5.
            LayoutModifier background = ComposeWidgets.roundedClip(
                    BackgroundColors.withColor(WidgetUtils4.size(EmptyLayoutModifier.INSTANCE, width, height), ColorTokens2.overlay),
                    (float) (21.0 * scale));
            // True only when the onClick slot, masked by 0x380, holds exactly its "changed" value
            // of 256. The remembered ClickAction is rebuilt then, when the widget instance
            // changed, or the first time.
            boolean onClickChanged = (dirty & 0x380) == 256;
            boolean invalid = composerImpl.changedInstance(widget) | onClickChanged;
            Object onWidgetClick = composerImpl.rememberedValue();
            if (invalid || onWidgetClick == ComposeDefaults.EMPTY) {
                onWidgetClick = new ClickAction(onClick, widget, 0);
                composerImpl.updateRememberedValue(onWidgetClick);
            }
            LayoutModifier clickable = ColorConverter.clickable(background, (Function0) onWidgetClick, composerImpl);
            ComposableLambdaImpl content = SharedUtils.rememberLambda(-82559281, new IconContent(clockSize, iconRes, iconSize, context, iconOffset), composerImpl);
            BitmapUtils.box(clickable, BoxAlignments.centered, content, composerImpl, 384, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new IconNotSupportedLambda(widget, scale, onClick, changed, 0);
        }
    }

    /**
     * Fills every slot of a new vector with the decay's target from a start of 0. Only slot 0 gets
     * spacingBetweenItems as the second argument; the rest get 0. The result is the vector's
     * value.
     */
    public static final float measureTotalExtent(DecaySpec spec, float spacingBetweenItems) {
        FloatDecaySpec decay = spec.decay;
        FloatVector vector = new FloatVector(0.0F);
        int size = vector.size();
        for (int i = 0; i < size; i++) {
            vector.set(i, decay.targetValue(0.0F, i == 0 ? spacingBetweenItems : 0.0F));
        }
        return vector.value;
    }

    /**
     * Gives the value of an IndexSelection and -1 for any other SlotKey, including null.
     */
    public static final int read5Value(SlotKey keyFrame) {
        if (keyFrame instanceof IndexSelection) {
            return ((IndexSelection) keyFrame).value;
        }
        return -1;
    }

    /**
     * Gives the value of an ElementSelection and -1 for any other SlotKey, including null.
     */
    public static final int ready7Value(SlotKey keyFrame) {
        if (keyFrame instanceof ElementSelection) {
            return ((ElementSelection) keyFrame).value;
        }
        return -1;
    }

    /**
     * Copies every field unchanged except the progress, which goes to 0, and both time strings,
     * which go to "0:00", the same text formatDuration(0) gives.
     */
    public static final ControlMediaState resetTimes(ControlMediaState controlMediaState) {
        String string = "0:00";
        return new ControlMediaState(controlMediaState.active, controlMediaState.title, controlMediaState.artist, controlMediaState.artworkPath, controlMediaState.artwork, controlMediaState.playing, 0.0f, string, string);
    }

    /**
     * -1 means "not set", so the key is left out of the format instead of being stored as -1.
     */
    public static void setIntegerIfSet(MediaFormat mediaFormat, String key, int value) {
        if (value != -1) {
            mediaFormat.setInteger(key, value);
        }
    }

    /**
     * Moves the temporary file onto the holder's primary file. The finally always deletes the
     * temporary file, so it is removed when the move fails; after a successful rename it no longer
     * exists.
     */
    public static void writeFileSafely(File file, MultiRoleHolder holder) throws FileWriteException {
        try {
            if (false) {
                throw (IOException) null;
            }
            moveFileOrThrow(file, (File) holder.primary);
        } catch (IOException exception) {
            throw new FileWriteException("Failed to write to OutputStream.", null);
        } finally {
            file.delete();
        }
    }

    /**
     * An existing destination is deleted first, because File.renameTo can fail when the target
     * exists. Success gives a file Uri for the destination; failure throws with its absolute path.
     */
    public static Uri moveFileOrThrow(File file, File file2) throws FileWriteException {
        if (file2.exists()) {
            file2.delete();
        }
        if (file.renameTo(file2)) {
            return Uri.fromFile(file2);
        }
        throw new FileWriteException("Failed to overwrite the file: " + file2.getAbsolutePath(), null);
    }

    /**
     * Builds a name in the target's own directory, so the later rename stays on the same file
     * system. The name is a fixed prefix, a random UUID and the target's extension from its last
     * '.'. For example, "photo.jpg" keeps ".jpg", and "README" gets no extension.
     */
    public static File createTempFile(MultiRoleHolder holder) throws FileWriteException {
        try {
            if (false) {
                throw (IOException) null;
            }
            File file2 = (File) holder.primary;
            String name = file2.getName();
            int index = name.lastIndexOf(46);
            return new File(file2.getParent(), new StringBuilder("CameraX").append(UUID.randomUUID().toString()).append(index >= 0 ? name.substring(index) : "").toString());
        } catch (IOException exception) {
            throw new FileWriteException("Failed to create temp file.", exception);
        }
    }

    /**
     * Directories are walked depth-first. The result ANDs every child's result, so one false child
     * makes it false, and a directory whose listing fails gives false at once.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] fileArr = file.listFiles();
            if (fileArr == null) {
                return false;
            }
            boolean z2 = true;
            for (File file2 : fileArr) {
                boolean z3 = deleteRecursively(file2);
                z2 &= z3;
            }
            return z2;
        }
        file.delete();
        return true;
    }

    /**
     * True only when every bit of flag is set in value. For example, value 6 with flag 4 gives
     * true and with flag 5 gives false; flag 0 always gives true.
     */
    public static final boolean hasFlag(int value, int flag) {
        return (value & flag) == flag;
    }

    /**
     * Tries the keys in order and returns the first text that is not blank. A null metadata
     * object, or no match, gives an empty string rather than null.
     */
    public static final String getFirstNonEmptyText(MediaMetadata mediaMetadata, String... keys) {
        if (mediaMetadata != null) {
            String found = null;
            for (String key : keys) {
                CharSequence text = mediaMetadata.getText(key);
                if (text != null) {
                    String value = text.toString();
                    if (value != null && !StringsKt.isBlank(value)) {
                        found = value;
                    }
                }
                if (found != null) {
                    break;
                }
            }
            return found == null ? "" : found;
        }
        return "";
    }

    /**
     * Loads the glue class through the WebView class loader without running its static
     * initializer, then calls its static no-argument factory method by reflection. Lookup and call
     * failures come out as the declared checked exceptions, and a result that is not an
     * InvocationHandler fails the cast.
     */
    public static InvocationHandler loadSupportLibFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (InvocationHandler) Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, WebView.getWebViewClassLoader()).getDeclaredMethod("createWebViewProviderFactory", new Class[0]).invoke(null, new Object[0]);
    }

    /**
     * Negative times count as 0, and the milliseconds are cut off, not rounded. For example,
     * 3,725,000 ms is 3725 s, which gives "1:02:05", and 65,000 ms gives "1:05". Locale.US keeps
     * the digits ASCII on any device locale.
     */
    public static final String formatDuration(long timeMs) {
        long totalSeconds = (timeMs < 0L ? 0L : timeMs) / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = totalSeconds % 3600L / 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0L) {
            return String.format(Locale.US, "%d:%02d:%02d",
                    Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
        }
        return String.format(Locale.US, "%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
    }
}
