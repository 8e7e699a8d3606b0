/*
 * A grab bag of static helpers used across the widget app. They cover executor wrapping and
 * coroutine resumption, list and map conversions, system-property and color parsing, packed-float
 * and text-range arithmetic, and camera-frame conversion to JPEG bytes or a Bitmap. Further
 * helpers build a Compose dialog layout, validate app widget IDs and move androidx.work database
 * files. The methods keep no mutable state of their own; the only shared values are the static
 * final fields, built once in the static initializer. A few helpers call one another:
 * getIntProperty delegates to getLongProperty, parseColorString calls itself, and
 * imageProxyToBitmap consults isSupportedJpegFormat.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.DeadObjectException;
import android.view.View;

import androidx.camera.core.ImageProcessingUtil;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo;
import com.dalsaren.worldroid.widget.entity.other.EditWidgetPlaceInfo;
import com.dalsaren.worldroid.widget.entity.widget.BigWidget;
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize;
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel;
import com.dalsaren.worldroid.widget.entity.widget.other.Size;
import com.dalsaren.worldroid.widget.entity.widget.place.AdvanceContainerPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.AlbumPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.AnalogClockPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.BasePlace;
import com.dalsaren.worldroid.widget.entity.widget.place.BubblesPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.CalendarPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.CalendarWeekPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.CapsulePlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.ChatPictureAttachmentPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.CircleProgressPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.ColorPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.ContainerPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.DigitalClockPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.EmptyPlusMinusPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.ImagePlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.ProgressPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.TextPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.TodoPlaceEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.RandomAccess;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import androidx.compose.ui.node.Owner;
import androidx.camera.view.CameraController;
import androidx.compose.foundation.layout.LayoutOrientation;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Holds only static members, so it is used without creating an instance.
 */
public abstract class WidgetUiUtils2 {
    public static final int ZERO = 0;
    /**
     * Composable content lambda, created once at class load with a fixed key and shared by every
     * caller.
     */
    public static final ComposableLambdaHolder COMPOSABLE_CONTENT;
    public static final IndexedLambda INDEXED_LAMBDA;
    public static final IndexedFunction INDEXED_FUNCTION;

    static {
        // The integer constructor arguments are passed through as given; each holder is allocated
        // once here rather than on every use.
        ContentLambda content = new ContentLambda(11);
        COMPOSABLE_CONTENT = new ComposableLambdaHolder(content, false, 1966339561);
        INDEXED_LAMBDA = new IndexedLambda(3);
        INDEXED_FUNCTION = new IndexedFunction(8);
    }

    /**
     * Returns the executor itself when it is the same-thread executor, so the task still runs
     * inline on the calling thread; any other executor is wrapped in an ExecutorDelegate bound to
     * the given future.
     */
    public static Executor wrapExecutor(Executor executor, final FutureBase future) {
        // Null check: throws NullPointerException for a null executor before the identity
        // comparison.
        executor.getClass();
        if (executor == SameThreadExecutor.INSTANCE) {
            return executor;
        } else {
            return new ExecutorDelegate(executor, future, 0);
        }
    }

    /**
     * Turns the task's outcome into a single result object, a FailureResult wrapping the exception
     * or the plain value, and resumes the continuation with it, optionally inside the dispatched
     * coroutine's thread context.
     */
    public static final void resumeContinuation(QueuedTask task, ResumableContinuation continuation, boolean shouldYield) {
        Object obj;
        // The state is read once, so the exception check and the value both come from the same
        // snapshot.
        Object state = task.getState();
        Throwable exception = task.getException(state);
        if (exception != null) {
            obj = new FailureResult(exception);
        } else {
            obj = task.getValue(state);
        }

        // When shouldYield is true, the continuation must be a DispatchedResumable, otherwise the
        // cast throws ClassCastException; its delegate is resumed, not the wrapper.
        if (shouldYield) {
            continuation.getClass();
            DispatchedResumable dispatched = (DispatchedResumable) continuation;
            ContinuationImpl delegate = dispatched.delegate;
            Object result2 = dispatched.result;
            CoroutineContext context = delegate.getContext();
            Object updated = ThreadContextHelper.updateThreadContext(context, result2);

            ThreadContextScope scope;
            // A scope is entered only when updateThreadContext returned something other than
            // UNDEFINED; with no scope the restore below still runs.
            if (updated != ThreadContextHelper.UNDEFINED) {
                scope = ThreadContextUtils.enterScope(delegate, context, updated);
            } else {
                scope = null;
            }
            try {
                delegate.resumeWith(obj);
            } catch (Throwable t) {
                // The restore runs on both the throwing and the normal path, so the thread does
                // not keep the coroutine's context after resumeWith; it is skipped only when a
                // scope exists and reports it should not restore.
                if (scope == null || scope.shouldRestore()) {
                    ThreadContextHelper.restoreThreadContext(context, updated);
                }
                throw t;
            }
            if (scope == null || scope.shouldRestore()) {
                ThreadContextHelper.restoreThreadContext(context, updated);
            }
        } else {
            continuation.resumeWith(obj);
        }
    }

    /**
     * A ReversedList is unwrapped to its delegate instead of getting another layer of wrapping; an
     * immutable list is converted with its own toList. Any other random-access list gets a
     * ListWrapper, and a sequential list gets a ReversedList.
     */
    public static List asListView(List list) {
        if (list instanceof ImmutableListBase) {
            return ((ImmutableListBase) list).toList();
        }
        if (list instanceof ReversedList) {
            return ((ReversedList) list).delegate;
        }
        if (list instanceof RandomAccess) {
            return new ListWrapper(list);
        }
        return new ReversedList(list);
    }

    /**
     * First clips by orientation, using the vertical padding default for Vertical and the
     * horizontal one otherwise, then appends one ModifierElement that carries every other
     * argument, with a final flag of false.
     */
    public static final Modifier buildListModifier(Modifier modifier, ScrollBehavior behavior, LayoutOrientation orientation, final ListState state, boolean enabled, ListFlags flags, Owner interactionSource, ListLayout layout) {
        LayoutOrientation vertical = LayoutOrientation.Vertical;
        Modifier modifier2 = Modifier.Companion;
        return modifier.then(orientation == vertical ? UiHelpers.clip(modifier2, PaddingDefaults.VERTICAL) : UiHelpers.clip(modifier2, PaddingDefaults.HORIZONTAL))
                .then(new ModifierElement(state, layout, flags, interactionSource, orientation, behavior, enabled, false));
    }

    /**
     * Reads a JVM system property as a long. An absent or unreadable property yields defaultValue,
     * which is not range-checked. A number inside [min, max] is returned as is. A number outside
     * the range throws IllegalStateException naming the key, the bounds and the value, and
     * non-numeric text goes to throwIllegalState. Example with min 1 and max 10: "5" gives 5,
     * while "20" throws.
     */
    public static final long getLongProperty(String str, long defaultValue, long min, long max) {
        String property;
        int unused = PropertyDefaults.INITIALIZED;
        try {
            // A SecurityManager may forbid reading properties; that case is treated the same as an
            // unset property.
            property = System.getProperty(str);
        } catch (SecurityException unused2) {
            property = null;
        }
        if (property == null) {
            return defaultValue;
        }
        Long parsed = StringsKt.toLongOrNull(property);
        if (parsed != null) {
            long longValue = parsed;
            if (min <= longValue && longValue <= max) {
                return longValue;
            }
            StringBuilder sb = new StringBuilder("System property '");
            sb.append(str);
            sb.append("' should be in range ");
            sb.append(min);
            StringBuilderHelper.appendRange(sb, "..", max, ", but is '");
            sb.append(longValue);
            sb.append('\'');
            throw new IllegalStateException(sb.toString().toString());
        }
        ThrowHelpers.throwIllegalState("System property '", str, "' has unrecognized value '", property);
        return 0L;
    }

    /**
     * The lower bound is always 1. The upper bound is Integer.MAX_VALUE when bit 8 of bitMask is
     * set and 2097150 otherwise, so the cast back to int cannot overflow for a parsed value.
     */
    public static int getIntProperty(String key, int defaultValue, int bitMask) {
        return (int) getLongProperty(key, defaultValue, 1L,
                (bitMask & 8) != 0 ? Integer.MAX_VALUE : 2097150);
    }

    /**
     * Always throws android.database.SQLException; the message joins the prefixed code, ",
     * message: " and the given text.
     */
    public static final void throwSqlError(int code, String message) {
        String errorMessage = new StringBuilder(HashHelper.withPrefix(code, "Error code: ")).append(", message: ".concat(message)).toString();
        throw new SQLException(errorMessage);
    }

    /**
     * Empty input and text that Color.parseColor rejects both fall back to the same fixed ARGB
     * constant. When kotlin.text.c.o returns false for the "#" argument, the call is retried on
     * the string with "#" prepended.
     */
    public static long parseColorString(String colorString) {
        colorString.getClass();
        long ARGB = 0;
        if (colorString.length() == 0) {
            return ColorConverter.fromArgb(4294369023L);
        } else {
            if (!kotlin.text.c.o(colorString, "#", false)) {
                return parseColorString("#".concat(colorString));
            } else {
                try {
                    ARGB = ColorConverter.fromColorInt(Color.parseColor(colorString));
                } catch (Exception e10) {
                    // The parse failure is swallowed; the toString result is discarded and only
                    // the fallback color is used.
                    e10.toString();
                    ARGB = ColorConverter.fromArgb(4294369023L);
                }
            }
        }
        return ARGB;
    }

    /**
     * A cache hit is returned directly; on a miss a new entry is built by DescriptorFactory, and
     * this method does not store it in DescriptorCache.
     */
    public static final DescriptorEntry lookupDescriptor(DescriptorKey descriptor) {
        descriptor.getClass();
        DescriptorEntry entry = (DescriptorEntry) DescriptorCache.CACHE.get(descriptor);
        if (entry == null) {
            return DescriptorFactory.create(descriptor);
        }
        return entry;
    }

    /**
     * Size 0 returns the shared EmptyListValue, and size 1 returns a singleton list holding the
     * value from CollectionsKt.G. Larger lists are copied before being wrapped unmodifiable, so
     * later changes to the argument do not show through.
     */
    public static final List toImmutableList(ArrayList arrayList) {
        int size = arrayList.size();
        if (size != 0) {
            if (size != 1) {
                ArrayList arrayListNew = new ArrayList(arrayList);
                return Collections.unmodifiableList((List) arrayListNew);
            } else {
                Object obj = CollectionsKt.G(arrayList);
                return Collections.singletonList(obj);
            }
        }
        return EmptyListValue.INSTANCE;
    }

    /**
     * Same size-based choice as toImmutableList. The copy is a LinkedHashMap, so the source's
     * iteration order is kept, and an empty map returns the shared ComparatorHolder instance.
     */
    public static final Map toImmutableMap(Map map) {
        int size = map.size();
        if (size != 0) {
            if (size != 1) {
                LinkedHashMap linkedHashMap = new LinkedHashMap(map);
                return Collections.unmodifiableMap(linkedHashMap);
            } else {
                Map.Entry entry = (Map.Entry) CollectionsKt.F((Iterable) map.entrySet());
                Object key = entry.getKey();
                Object arg = entry.getValue();
                return Collections.singletonMap(key, arg);
            }
        }
        ComparatorHolder d = ComparatorHolder.INSTANCE;
        d.getClass();

        return d;
    }

    /**
     * The wrapper type follows the source: RandomAccess lists get the random-access mapped view,
     * and any other list gets the sequential one.
     */
    public static AbstractList mapListView(List list, IntConverter converter) {
        if (list instanceof RandomAccess) {
            return new MappedRandomAccessList(list, converter);
        } else {
            return new MappedSequentialList(list, converter);
        }
    }

    // Adjusts the range x after the range y has been deleted from the text.
    public static final long clampRange(long x, long y) {
        // x is the range being adjusted; its start and end are unpacked once and then changed
        // according to where y lies relative to x.
        int yf = TextRangeOps.start(x);
        int ye = TextRangeOps.end(x);
        int zf = TextRangeOps.start(y);
        int ze = TextRangeOps.end(x);
        int d;
        // Overlap test: y starts before x ends and x starts before y ends.
        if (((zf < ze ? 1 : 0) & (TextRangeOps.start(x) < TextRangeOps.end(y) ? 1 : 0)) != 0) {
            // y covers all of x, so x collapses to an empty range at y's start; for example
            // x=[3,5) and y=[2,8) give [2,2).
            if (((TextRangeOps.start(y) <= TextRangeOps.start(x) ? 1 : 0) & (TextRangeOps.end(x) <= TextRangeOps.end(y) ? 1 : 0)) != 0) {
                yf = TextRangeOps.start(y);
                ye = yf;
            } else if (((TextRangeOps.start(x) <= TextRangeOps.start(y) ? 1 : 0) & (TextRangeOps.end(y) <= TextRangeOps.end(x) ? 1 : 0)) != 0) {
                d = TextRangeOps.length(y);
                ye -= d;
            } else {
                // Partial overlap. If y starts after x's start, x is cut off at y's start, so
                // x=[2,6) and y=[4,9) give [2,4). Otherwise x starts at y's start and loses y's
                // length, so x=[5,10) and y=[3,7) give [3,6).
                int zf2 = TextRangeOps.start(y);
                if (yf >= TextRangeOps.end(y) || zf2 > yf) {
                    ye = TextRangeOps.start(y);
                } else {
                    yf = TextRangeOps.start(y);
                    d = TextRangeOps.length(y);
                    ye -= d;
                }
            }
        } else if (ye > TextRangeOps.start(y)) {
            yf -= TextRangeOps.length(y);
            d = TextRangeOps.length(y);
            ye -= d;
        }
        return RangePacker.pack(yf, ye);
    }

    /**
     * Copies a YUV_420_888 frame into an NV21 byte array, then lets YuvImage compress it to JPEG
     * within the crop rectangle. The JPEG is written through an ExifStream that adds EXIF tags
     * built from device info, the image info and the rotation.
     */
    public static byte[] encodeYuvToJpeg(CameraImage image, Rect crop, int jpegQuality, int rotationDegrees) throws CodecException {
        if (image.getFormat() == 35) {
            ImagePlane yPlane = image.getPlanes()[0];
            ImagePlane uPlane = image.getPlanes()[1];
            ImagePlane vPlane = image.getPlanes()[2];
            ByteBuffer yBuffer = yPlane.getBuffer();
            ByteBuffer uBuffer = uPlane.getBuffer();
            ByteBuffer vBuffer = vPlane.getBuffer();
            ((Buffer) yBuffer).rewind();
            ((Buffer) uBuffer).rewind();
            ((Buffer) vBuffer).rewind();
            int ySize = yBuffer.remaining();
            int width = image.getWidth();
            // Room for all Y bytes plus width*height/2 chroma bytes. For a 640x480 frame with a
            // 307200-byte Y buffer, that is 307200 + 153600 = 460800.
            byte[] nv21 = new byte[image.getHeight() * width / 2 + ySize];
            int position = 0;
            // Each pass copies exactly width luma bytes, then moves the buffer to the next row
            // start by adding the row stride. The Math.min clamp keeps the position inside the
            // buffer when the last row carries no padding.
            for (int row = 0; row < image.getHeight(); row++) {
                yBuffer.get(nv21, position, image.getWidth());
                position += image.getWidth();
                int rowStart = yBuffer.position() - image.getWidth();
                ((Buffer) yBuffer).position(Math.min(ySize, yPlane.getRowStride() + rowStart));
            }
            int chromaHeight = image.getHeight() / 2;
            int chromaWidth = image.getWidth() / 2;
            int vRowStride = vPlane.getRowStride();
            int uRowStride = uPlane.getRowStride();
            int vPixelStride = vPlane.getPixelStride();
            int uPixelStride = uPlane.getPixelStride();
            // Each chroma row is read at full stride into a scratch array, then sampled every
            // pixelStride bytes. With a pixel stride of 2, bytes 0, 2, 4 and so on of each row are
            // taken.
            byte[] vRow = new byte[vRowStride];
            byte[] uRow = new byte[uRowStride];
            // Interleave the V and U planes after the Y plane (NV21 layout).
            for (int row = 0; row < chromaHeight; row++) {
                // The final row can be shorter than the stride, so each read is capped at what
                // remains in the buffer.
                vBuffer.get(vRow, 0, Math.min(vRowStride, vBuffer.remaining()));
                uBuffer.get(uRow, 0, Math.min(uRowStride, uBuffer.remaining()));
                int vIndex = 0;
                int uIndex = 0;
                for (int col = 0; col < chromaWidth; col++) {
                    int next = position + 1;
                    // NV21 stores V before U for each chroma pair, which is why vRow is written
                    // first.
                    nv21[position] = vRow[vIndex];
                    position += 2;
                    nv21[next] = uRow[uIndex];
                    vIndex += vPixelStride;
                    uIndex += uPixelStride;
                }
            }
            int imageWidth = image.getWidth();
            int imageHeight = image.getHeight();
            // 17 is ImageFormat.NV21, matching the layout just built; null strides are passed to
            // YuvImage.
            YuvImage yuvImage = new YuvImage(nv21, 17, imageWidth, imageHeight, null);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            Object header = ExifStream.HEADER;
            ExifTagGroup[] tagGroups = ExifAttributes.TAG_GROUPS;
            Object defaults = ExifBuilder.DEFAULTS;
            ByteOrder order = ByteOrder.BIG_ENDIAN;
            ExifBuilder builder = new ExifBuilder();
            String orientation = String.valueOf(1);
            ArrayList attributes = builder.attributes;
            // Baseline tags are set first. The image info may then add its own data, the rotation
            // is applied, and the width and length are set last from the actual frame size.
            builder.setAttribute("Orientation", orientation, attributes);
            builder.setAttribute("XResolution", "72/1", attributes);
            builder.setAttribute("YResolution", "72/1", attributes);
            builder.setAttribute("ResolutionUnit", String.valueOf(2), attributes);
            builder.setAttribute("YCbCrPositioning", String.valueOf(1), attributes);
            builder.setAttribute("Make", Build.MANUFACTURER, attributes);
            builder.setAttribute("Model", Build.MODEL, attributes);
            if (image.getImageInfo() != null) {
                image.getImageInfo().populateExifData(builder);
            }
            builder.setOrientationDegrees(rotationDegrees);
            builder.setAttribute("ImageWidth", String.valueOf(image.getWidth()), attributes);
            builder.setAttribute("ImageLength", String.valueOf(image.getHeight()), attributes);
            // The builder's tag groups are materialised into a list. Defaults are filled into the
            // second group (Exif tags) and the third group (GPS tags) only when that group already
            // holds something.
            ArrayList groups = Collections.list(new ExifEnumeration(builder));
            if (!((Map) groups.get(1)).isEmpty()) {
                builder.setDefaultAttribute("ExposureProgram", String.valueOf(0), groups);
                builder.setDefaultAttribute("ExifVersion", "0230", groups);
                builder.setDefaultAttribute("ComponentsConfiguration", ExifAttributes.COMPONENTS_CONFIGURATION, groups);
                builder.setDefaultAttribute("MeteringMode", String.valueOf(0), groups);
                builder.setDefaultAttribute("LightSource", String.valueOf(0), groups);
                builder.setDefaultAttribute("FlashpixVersion", "0100", groups);
                builder.setDefaultAttribute("FocalPlaneResolutionUnit", String.valueOf(2), groups);
                builder.setDefaultAttribute("FileSource", String.valueOf(3), groups);
                builder.setDefaultAttribute("SceneType", String.valueOf(1), groups);
                builder.setDefaultAttribute("CustomRendered", String.valueOf(0), groups);
                builder.setDefaultAttribute("SceneCaptureType", String.valueOf(0), groups);
                builder.setDefaultAttribute("Contrast", String.valueOf(0), groups);
                builder.setDefaultAttribute("Saturation", String.valueOf(0), groups);
                builder.setDefaultAttribute("Sharpness", String.valueOf(0), groups);
            }
            if (!((Map) groups.get(2)).isEmpty()) {
                builder.setDefaultAttribute("GPSVersionID", "2300", groups);
                builder.setDefaultAttribute("GPSSpeedRef", "K", groups);
                builder.setDefaultAttribute("GPSTrackRef", "T", groups);
                builder.setDefaultAttribute("GPSImgDirectionRef", "T", groups);
                builder.setDefaultAttribute("GPSDestBearingRef", "T", groups);
                builder.setDefaultAttribute("GPSDestDistanceRef", "K", groups);
            }
            ExifAttributes exif = new ExifAttributes(groups);
            // compressToJpeg returning false is turned into a CodecException; on success the
            // stream holds the whole JPEG including EXIF.
            if (!yuvImage.compressToJpeg(crop, jpegQuality, new ExifStream(stream, exif))) {
                throw new CodecException("YuvImage failed to encode jpeg.");
            }
            return stream.toByteArray();
        }
        // Any format other than 35 is routed to throwIllegalArgument with the format number in the
        // message.
        ThrowHelpers.throwIllegalArgument(image.getFormat(), "Incorrect image format of the input image proxy: ");
        return null;
    }

    /**
     * Composable that lays out the dialog content in a full-size clickable box using a
     * constraint-based measure policy. The click runs onClick, and the content is drawn by
     * DialogContentLambda.
     */
    public static final void showTextDialog(final String content, final Function0 onClick, Composer g, int changedFlags) {
        onClick.getClass();
        Composer composable = (Composer) g;
        composable.startRestartGroup(1808154497);
        // Change bits for each parameter: 4 or 2 marks content as changed or the same, and 32 or
        // 16 does the same for onClick; the caller's flags are merged in.
        int bitmask = (composable.changed(content) ? 4 : 2) | changedFlags | (composable.changedInstance(onClick) ? 32 : 16);
        // The body is skipped only when both parameters are unchanged (masked value 18) and
        // composition does not force execution.
        if (composable.shouldExecute((bitmask & 19) != 18, bitmask & 1)) {
            FillElement shape = SizeModifiers.FILL_MAX_SIZE;
            // Each rememberedValue call reads the next remembered slot in order. Remembered values
            // must therefore be read and updated in the same sequence on every composition, or
            // slots get mixed up.
            Object owner = composable.rememberedValue();
            EmptyMarker helper = ComposerConstants.EMPTY;
            Owner transitionOwner = (Owner) (owner == helper ? CompositionHelpers.rememberInteractionSource(composable) : owner);
            // The click lambda is rebuilt only when onClick changed; otherwise the remembered one
            // is reused.
            boolean shouldUpdate = (bitmask & 112) == 32;
            Object clickValue = composable.rememberedValue();
            if (shouldUpdate || clickValue == helper) {
                clickValue = new ClickLambda(3, onClick);
                composable.updateRememberedValue(clickValue);
            }
            Modifier modifier = ModifierHelpers.clickable(shape, transitionOwner, null, false, null, (Function0) clickValue, 28);
            composable.startReplaceGroup(-1003410150);
            // This start/end pair must stay balanced with the outer replace group, which is closed
            // after the layout call.
            composable.startReplaceGroup(212064437);
            composable.endReplaceGroup();
            ScreenDensity density = (ScreenDensity) composable.consume(ComposeLocals.LOCAL_DENSITY);
            Object measurerValue = composable.rememberedValue();
            if (measurerValue == helper) {
                // The measurer is created once, with the density current at first composition, and
                // then kept in its slot.
                measurerValue = new LayoutMeasurer(density);
                composable.updateRememberedValue(measurerValue);
            }
            LayoutMeasurer measurer = (LayoutMeasurer) measurerValue;
            Object interactionState = composable.rememberedValue();
            if (interactionState == helper) {
                interactionState = new ConstraintScope();
                composable.updateRememberedValue(interactionState);
            }
            ConstraintScope constraintScope = (ConstraintScope) interactionState;
            Object visibilityValue = composable.rememberedValue();
            if (visibilityValue == helper) {
                // Visibility flag shared by the measure policy and the dismiss lambda; it starts
                // as false.
                visibilityValue = UiHelpers.mutableStateOf(Boolean.FALSE);
                composable.updateRememberedValue(visibilityValue);
            }
            MutableState visibilityState = (MutableState) visibilityValue;
            Object constraintValue = composable.rememberedValue();
            if (constraintValue == helper) {
                constraintValue = new InlineConstraintSet(constraintScope);
                composable.updateRememberedValue(constraintValue);
            }
            InlineConstraintSet constraintSet = (InlineConstraintSet) constraintValue;
            Object invalidationValue = composable.rememberedValue();
            if (invalidationValue == helper) {
                Unit pmt = Unit.INSTANCE;
                NeverEqualPolicy policy = NeverEqualPolicy.INSTANCE;
                // NeverEqualPolicy makes every write of Unit count as a change, so this state
                // serves purely as an invalidation trigger read by the measure policy and the
                // content.
                SnapshotMutableValue state = new SnapshotMutableValue(pmt, policy);
                composable.updateRememberedValue(state);
                invalidationValue = state;
            }
            MutableState stateFlowState = (MutableState) invalidationValue;
            // The measure policy is rebuilt when the measurer instance changes; otherwise the
            // remembered policy is reused.
            boolean recomposeScope = composable.changedInstance(measurer) | composable.changed(257);
            Object policyValue = composable.rememberedValue();
            if (recomposeScope || policyValue == helper) {
                ConstraintMeasureLambda measureLambda = new ConstraintMeasureLambda(stateFlowState, measurer, constraintSet, visibilityState, 1);
                composable.updateRememberedValue(measureLambda);
                policyValue = measureLambda;
            }
            LayoutPolicy measurePolicy = (LayoutPolicy) policyValue;
            Object dismissValue = composable.rememberedValue();
            if (dismissValue == helper) {
                dismissValue = new ConstraintInvalidateLambda(visibilityState, constraintSet, 1);
                composable.updateRememberedValue(dismissValue);
            }
            Function0 dismissFn = (Function0) dismissValue;
            boolean condition = composable.changedInstance(measurer);
            Object semanticsValue = composable.rememberedValue();
            if (condition || semanticsValue == helper) {
                semanticsValue = new ConstraintSemanticsLambda(measurer, 1);
                composable.updateRememberedValue(semanticsValue);
            }
            // The layout combines the semantics-wrapped clickable modifier, the remembered content
            // lambda and the measure policy.
            WidgetUtils2.layout(
                    Flows.semantics(modifier, false, (Function1) semanticsValue), ComposableLambdas.rememberComposableLambda(
                            1200550679, new DialogContentLambda(
                                    stateFlowState, constraintScope, dismissFn, content, 0
                            ), composable
                    ), measurePolicy, composable, 48
            );
            composable.endReplaceGroup();
        } else {
            composable.skipToGroupEnd();
        }
        // When a recompose scope exists, it stores a block that re-invokes this dialog with the
        // same content, onClick and flags.
        ScopeUpdateRecord scopeUpdateRecord = composable.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.block = new DialogRecompose(changedFlags, 1, content, onClick);
        }
    }

    /**
     * Arrays.asList gives a fixed-size view backed by the varargs array and never returns null, so
     * the requireNonNull check always passes.
     */
    public static final BasePlaceList createFromArray(ListElement... elements) {
        return new BasePlaceList(Objects.requireNonNull(Arrays.asList(elements)));
    }

    public static final long toHighLongBits(int value) {
        int unused = PackedOffsets.INITIALIZED;
        // Shifts by 32 bits (60 - 28), placing value in the upper half and leaving the lower 32
        // bits zero; for example 1 becomes 0x100000000.
        return (long) value << (60 - 28);
    }

    public static final long packFloatPair(float x, float y) {
        long high = Float.floatToRawIntBits(x);
        // x's raw bits go in the upper 32 bits and y's in the lower. The mask stops y's sign
        // extension from overwriting x, so (1f, 2f) packs to 0x3F80000040000000.
        return Float.floatToRawIntBits(y) & 0xffffffffL | high << 32;
    }

    public static Modifier applyCornerRadius(Modifier modifier, int value, Logger2 holder) {
        // The third constructor argument is always 30.0F here; only value and holder vary.
        return modifier.then(new CornerModifierElement(value, holder, 30.0F));
    }

    /**
     * The copy's size comes from newInstance, and every index is then filled from source. Element
     * references are assigned directly, not cloned.
     */
    public static final CopyableList deepCopy(CopyableList source) {
        CopyableList copy = source.newInstance();
        int size = copy.size();
        for (int i = 0; i < size; i++) {
            copy.set(i, source.get(i));
        }

        return copy;
    }

    /**
     * Converts a camera frame by format. Format 1 (RGBA_8888) is copied into an ARGB_8888 bitmap
     * using the plane's row stride, and 35 (YUV_420_888) goes to ImageProcessingUtil. The two
     * formats accepted by isSupportedJpegFormat are decoded as compressed bytes, and any other
     * format throws IllegalArgumentException.
     */
    public static Bitmap imageProxyToBitmap(CameraImage image) {
        int format = image.getFormat();
        if (format != 1) {
            if (format != 35) {
                if (format != 256 && format != 4101) {
                    throw new IllegalArgumentException("Incorrect image format of the input image proxy: "
                            + image.getFormat() + ", only ImageFormat.YUV_420_888 and PixelFormat.RGBA_8888 are supported");
                }
                if (isSupportedJpegFormat(image.getFormat())) {
                    ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                    // The whole buffer capacity is copied after rewinding, so the decoder receives
                    // every byte the plane holds.
                    int capacity = buffer.capacity();
                    byte[] bytes = new byte[capacity];
                    ((Buffer) buffer).rewind();
                    buffer.get(bytes);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, capacity, null);
                    // A null decode result is reported through throwUnsupported instead of
                    // returning null to the caller.
                    if (bitmap != null) {
                        return bitmap;
                    }
                    ErrorHelper.throwUnsupported("Decode jpeg byte array failed");
                    return null;
                }
                ThrowHelpers.throwIllegalArgument(image.getFormat(), "Incorrect image format of the input image proxy: ");
                return null;
            }
            return ImageProcessingUtil.convertYUVToBitmap(image);
        }
        Bitmap bitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        ((Buffer) image.getPlanes()[0].getBuffer()).rewind();
        ImageProcessingUtil.copyByteBufferToBitmap(bitmap, image.getPlanes()[0].getBuffer(), image.getPlanes()[0].getRowStride());
        return bitmap;
    }

    /**
     * Runs one statement step and closes the statement on both paths. When step fails,
     * closeFinally receives the error and the original throwable is rethrown.
     */
    public static final void executeAndClose(Database database, String sql) {
        database.getClass();
        Cursor2 statement = database.prepare(sql);

        try {
            statement.step();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                ImagePlace.closeFinally(statement, e);
            }
        }

        ImagePlace.closeFinally(statement, null);
    }

    public static final long halveFloatPair(long packed) {
        // The upper 32 bits are read back as the first float and the lower 32 as the second, and
        // each is halved independently.
        float half = Float.intBitsToFloat((int) (packed >> 32)) / 2.0F;
        float half2 = Float.intBitsToFloat((int) (packed & 4294967295L)) / 2.0F;

        long x = Float.floatToRawIntBits(half);
        long y = Float.floatToRawIntBits(half2) & 4294967295L;
        // Repacked in the same layout as packFloatPair; (4f, 6f) becomes (2f, 3f).
        return x << 32 | y;
    }

    // Returns the last element of the progression from start to end with the given step.
    public static final int alignToStep(int start, int end, int step) {
        // Java's % keeps the dividend's sign, so each remainder is shifted into [0, step) before
        // subtracting. For start 0, end 10 and step 3: 10%3=1 and 0%3=0 give a difference of 1, so
        // the result is 9, the last of 0, 3, 6, 9.
        if (step > 0) {
            if (start < end) {
                int endMod = end % step;
                int endPositive = endMod < 0 ? endMod + step : endMod;
                int startMod = start % step;
                int difference = (endPositive - (startMod < 0 ? startMod + step : startMod)) % step;
                return end - (difference < 0 ? difference + step : difference);
            }
        } else {
            // A zero step is reported through illegalArgument and yields 0.
            if (step >= 0) {
                Logger2.illegalArgument("Step is zero.");
                return 0;
            }

            // Negative steps use the mirror calculation with divisor -step. For start 10, end 0
            // and step -3: 10%3=1 and 0%3=0 give a difference of 1, so the result is 1, the last
            // of 10, 7, 4, 1.
            if (start > end) {
                int divisor = -step;
                int startMod = start % divisor;
                int startPositive = startMod < 0 ? startMod + divisor : startMod;
                int endMod = end % divisor;
                int difference = (startPositive - (endMod < 0 ? endMod + divisor : endMod)) % divisor;
                return (difference < 0 ? difference + divisor : difference) + end;
            }
        }

        // When the progression is empty (start not before end for a positive step, or not after it
        // for a negative one), end is returned unchanged.
        return end;
    }

    /**
     * Returns a WidgetId only when the app widget manager has info for the ID. An unknown ID
     * throws IllegalArgumentException to the caller, while BadParcelableException and
     * DeadObjectException from the system call yield null.
     */
    public static final WidgetId validateAppWidgetId(Context context, int appWidgetId) {
        context.getClass();
        WidgetId result;

        try {
            if (false) {
                throw (DeadObjectException) null;
            }
            if (new WidgetManager(context).appWidgetManager.getAppWidgetInfo(appWidgetId) == null) {
                throw new IllegalArgumentException("Invalid AppWidget ID.");
            }
            result = new WidgetId(appWidgetId);
        } catch (BadParcelableException e) {
            result = null;
        } catch (DeadObjectException e) {
            result = null;
        }

        return result;
    }

    /**
     * Prefers the context's own exception handler. If that handler throws something other than the
     * original exception, the original is attached as suppressed to a wrapping RuntimeException.
     * Any path without a handler that completes normally ends in handleUncaught.
     */
    public static final void handleCoroutineException(Throwable exception, CoroutineContext context) {
        try {
            ExceptionHandler handler = (ExceptionHandler) context.get(ExceptionHandlerKey.KEY);
            if (handler != null) {
                handler.handleException(exception, context);
                return;
            }
        } catch (Throwable handlerError) {
            if (exception != handlerError) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                ExceptionHelpers.addSuppressed(wrapped, exception);
                exception = wrapped;
            }
            ThrowHelper.handleUncaught(exception, context);
            return;
        }

        ThrowHelper.handleUncaught(exception, context);
    }

    public static boolean isSupportedJpegFormat(int format) {
        // 256 is ImageFormat.JPEG; 4101 is accepted alongside it as a compressed format.
        return format == 256 || format == 4101;
    }

    /**
     * Builds a runner and a future that refer to each other, then submits a Session2 carrying the
     * payload, name, block and collector. If execute throws, the exception completes the future
     * instead of reaching the caller; either way a session pairing the collector with the future
     * is returned.
     */
    public static final WidgetSession launchOnExecutor(ChatPayload payload, String name, Executor executor, Function0 block) {
        payload.getClass();
        executor.getClass();
        ResultCollector collector = new ResultCollector(WidgetSession.DEFAULT_STATE);
        SuspendingRunner runner = new SuspendingRunner();
        runner.cancellationFuture = new ResultFlow();
        CoroutineRunner future = new CoroutineRunner(runner);
        runner.future = future;
        // The tag is replaced with Unit only after execute returns without throwing.
        runner.tag = StringBuilderHelper.class;

        try {
            executor.execute(new Session2(payload, name, block, collector, runner));
            Unit unit = Unit.INSTANCE;
            if (unit != null) {
                runner.tag = unit;
            }
        } catch (Exception e) {
            future.setException(e);
        }

        return new WidgetSession(collector, future);
    }

    public static final Modifier createSizedNode(ModifierHolder holder, Density2 density, LayoutOrientation orientation) {
        return new SizedNode(holder, density, orientation);
    }

    /**
     * If the androidx.work database exists in the default database directory, it is moved into the
     * no-backup files directory together with each companion file named by appending a suffix. A
     * missing source file is skipped, and a failed rename does not stop the remaining files.
     */
    public static final void migrateWorkDatabase(Context context) {
        context.getClass();
        File databasePath = context.getDatabasePath("androidx.work.workdb");
        databasePath.getClass();
        if (databasePath.exists()) {
            LegacyLogger logger = LegacyLogger.get();
            String[] suffixes = WorkMigrationKeys.SUFFIXES;
            logger.getClass();
            File oldDatabase = context.getDatabasePath("androidx.work.workdb");
            oldDatabase.getClass();
            File noBackupFilesDir = context.getNoBackupFilesDir();
            noBackupFilesDir.getClass();
            File newDatabase = new File(noBackupFilesDir, "androidx.work.workdb");
            String[] allSuffixes = WorkMigrationKeys.SUFFIXES;
            int capacity = MapCapacity.capacity(allSuffixes.length);
            // The map capacity is derived from the suffix count but never goes below 16.
            int initialCapacity = capacity < 16 ? 16 : capacity;
            Map map = new LinkedHashMap<>(initialCapacity);
            for (String suffix : allSuffixes) {
                map.put(new File(oldDatabase.getPath() + suffix), new File(newDatabase.getPath() + suffix));
            }
            // The main database pair is added to the suffix pairs, so the main file is moved in
            // the same loop as its companions.
            for (Map.Entry entry : (Set<Map.Entry>) MapHelpers.plus(map, new Pair<>(oldDatabase, newDatabase)).entrySet()) {
                File source = (File) entry.getKey();
                File target = (File) entry.getValue();
                if (source.exists()) {
                    if (target.exists()) {
                        LegacyLogger overwriteLogger = LegacyLogger.get();
                        String[] overwriteSuffixes = WorkMigrationKeys.SUFFIXES;
                        target.toString();
                        overwriteLogger.getClass();
                    }
                    if (source.renameTo(target)) {
                        source.toString();
                        target.toString();
                    } else {
                        source.toString();
                        target.toString();
                    }
                    LegacyLogger resultLogger = LegacyLogger.get();
                    String[] resultSuffixes = WorkMigrationKeys.SUFFIXES;
                    resultLogger.getClass();
                }
            }
        }
    }

    /**
     * Drains the iterator into a new list in iteration order, leaving the iterator exhausted; a
     * null iterator throws NullPointerException.
     */
    public static ArrayList toArrayList(Iterator iterator) {
        ArrayList list = new ArrayList<>();
        iterator.getClass();

        while (iterator.hasNext()) {
            list.add(iterator.next());
        }

        return list;
    }
}
