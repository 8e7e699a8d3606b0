/*
 * Collects static helpers behind a control-center theme install flow. Most of them are Compose UI
 * functions that build the install screen, a preview card, an edit/apply bar, chip buttons, a tab
 * row, a wallpaper preview, a network-error view and a tutorial switch. The rest are unrelated
 * utilities: decoding annotation constant values through a string table, reading SQLite index
 * metadata, setting up shared flows, turning drawables into bitmaps, hashing a device id and
 * measuring ellipsized text. Every composable follows one protocol: open a group with a fixed key,
 * fold the caller's change bits and its own parameter comparisons into a dirty mask, then either
 * emit nodes or skip to the group end, and finally register a restart lambda that captures the
 * arguments. ControlThemeInstallScreen feeds view-model flows and remembered dialog flags into
 * header and content lambdas and into ContentSwitch. The only mutable shared state is
 * cachedDeviceId, which the synchronized getDeviceId fills once.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.Layout;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.control.entity.ControlModel;
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;
import com.dalsaren.worldroid.widget.entity.widget.other.Point;
import com.dalsaren.worldroid.widget.entity.widget.other.Size;
import com.dalsaren.worldroid.widget.entity.widget.place.EmptyPlusMinusPlaceEntity;

import java.io.File;
import java.io.Serializable;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * The class is abstract only because of the two ad callbacks at the end. Every other member is
 * static and is called on the class itself, so the helpers never need an instance, while
 * subclasses supply the ad-load handlers.
 */
public abstract class ControlThemeUiHelpers {

    /**
     * Holds the hashed id once the first lookup has run, whether it succeeded or failed. Within
     * this class the field is read and written only inside the synchronized getDeviceId, so a
     * non-null value short-circuits every later call.
     */
    public static String cachedDeviceId;

    /**
     * Given its value in the static block rather than at the declaration, so it is not a
     * compile-time constant and other classes read it at run time instead of inlining 0.
     */
    public static final int ZERO_COUNT;

    /**
     * Initialized at the declaration, so unlike ZERO_COUNT this field and DEFAULT_SPACING are
     * compile-time constants whose 0 is copied into any class that uses them.
     */
    public static final int DEFAULT_OFFSET = 0;

    public static final int DEFAULT_SPACING = 0;

    /**
     * Created once in the static block from a fresh LambdaCache and shared by every caller. Its
     * constructor arguments are passed through as they stand.
     */
    public static final ComposableLambda sharedComposable;

    public static final TelemetryType clientTelemetry;

    public static final TelemetryType clientNotificationTelemetry;

    /**
     * Lists both telemetry instances in declaration order, so index 0 is clientTelemetry and index
     * 1 is clientNotificationTelemetry.
     */
    public static final TelemetryType[] telemetryTypes;

    public static final ObjectPool sharedPool;

    static {
        ZERO_COUNT = 0;
        // Static initializers run top to bottom, so the cache must exist before the composable
        // lambda that takes it is constructed.
        LambdaCache lambdaCache = new LambdaCache(15);
        sharedComposable = new ComposableLambda(-767863318, lambdaCache, false);
        clientTelemetry = new TelemetryType("CLIENT_TELEMETRY");
        clientNotificationTelemetry = new TelemetryType("CLIENT_NOTIFICATION_TELEMETRY");
        // Built after both telemetry fields are assigned. Placing it earlier would fill the array
        // with nulls.
        telemetryTypes = new TelemetryType[]{
                clientTelemetry,
                clientNotificationTelemetry
        };
        sharedPool = new ObjectPool(8);
    }

    /**
     * Builds fixed padding with p in the first and third positions and zero in the second and
     * fourth. For p = 8 the four values are 8, 0, 8, 0, each wrapped by toDp.
     */
    public static PaddingValues paddingAll(float p) {
        return new FixedPaddingValues(
                toDp(p),
                toDp(0.0F),
                toDp(p),
                toDp(0.0F)
        );
    }

    /**
     * Builds fixed padding whose first two values come from p1 and p2 unless the matching bit in i
     * is set, in which case that value becomes zero. The last two values are always zero. With i =
     * 12 (binary 1100) neither bit 1 nor bit 2 is set, so both offsets survive, which is how
     * PlusMinusPlaceItem uses it. With i = 3 both become zero.
     */
    public static PaddingValues paddingOf(int i, float p1, float p2) {
        float left = ((i & 0x01) != 0) ? 0.0F : p1;
        float top = ((i & 0x02) != 0) ? 0.0F : p2;
        return new FixedPaddingValues(
                toDp(left),
                toDp(top),
                toDp(0.0F),
                toDp(0.0F)
        );
    }

    /**
     * Turns a stored annotation into an AnnotationInfo. The class name comes from the annotation
     * id, and each argument becomes a name-to-value pair whose value is converted by
     * toControlValue. An argument whose value cannot be converted produces no pair and is left
     * out, so the map can be smaller than the argument list or empty. toControlValue calls back
     * here for nested annotations, so the two methods recurse together.
     */
    public static final AnnotationInfo toLocalizedMessage(
            ProtoAnnotation annotation,
            StringTable stringTable
    ) {
        // The id goes through resolveString, so a local annotation class name gets the leading dot
        // that resolveString adds.
        String className = resolveString(stringTable, annotation.id);
        List arguments = annotation.arguments;
        ArrayList list = new ArrayList<>();
        // A null from toControlValue means an unsupported or typeless value. Skipping it keeps one
        // bad argument from discarding the whole annotation.
        for (ProtoArgument argument : (Iterable<ProtoArgument>) arguments) {
            ProtoValue value = argument.value;
            ConstValue constValue = toControlValue(value, stringTable);
            Pair pair;
            if (constValue != null) {
                String name = stringTable.getString(argument.nameId);
                pair = new Pair<>(name, constValue);
            } else {
                pair = null;
            }
            if (pair != null) {
                list.add(pair);
            }
        }
        Map map = MapCopier.toMap(list);
        return new AnnotationInfo(className, map);
    }

    /**
     * Maps one stored value to a typed constant, choosing the wrapper by the type tag and reading
     * the field that tag uses. Integer kinds, chars and booleans all come from the long intValue,
     * floats and doubles from their own fields, and strings and enum entries through the string
     * table. Returns null for an unsigned value of a non-integer type, for a missing type and for
     * an unexpected tag, so callers must handle null.
     */
    public static final ConstValue toControlValue(
            ProtoValue value,
            StringTable stringTable
    ) {
        ProtoValueType type = value.type;
        // The unsigned flag is tested before the type switch, so an unsigned value never reaches
        // the signed wrappers. Only BYTE, SHORT, INT and LONG have unsigned forms; any other tag
        // is logged and yields null.
        if (FeatureFlags.UNSIGNED.isEnabled(value.flags)) {
            if (type == ProtoValueType.BYTE) {
                // Narrowing keeps only the low bits. An intValue of 300 becomes the byte 44, and
                // 255 becomes -1 as a Java byte, which the unsigned wrapper receives as is.
                return new UnsignedByteValue((byte) (int) value.intValue);
            } else if (type == ProtoValueType.SHORT) {
                return new UnsignedShortValue((short) (int) value.intValue);
            } else if (type == ProtoValueType.INT) {
                return new UnsignedIntValue((int) value.intValue);
            } else if (type == ProtoValueType.LONG) {
                return new UnsignedLongValue(value.intValue);
            } else {
                ErrorMessages.logUnsupported(value.type, "Cannot read value of unsigned type: ");
                return null;
            }
        }
        // Reached only when the unsigned flag is off. A missing tag yields null, because a switch
        // on a null enum would throw NullPointerException.
        if (type == null) {
            return null;
        }
        switch (type) {
            case BYTE: {
                return new ByteValue((byte) (int) value.intValue);
            }
            case CHAR: {
                return new CharValue((char) (int) value.intValue);
            }
            case SHORT: {
                return new ShortValue((short) (int) value.intValue);
            }
            case INT: {
                return new IntValue((int) value.intValue);
            }
            case LONG: {
                return new LongValue(value.intValue);
            }
            case FLOAT: {
                return new FloatValue(value.floatValue);
            }
            case DOUBLE: {
                return new DoubleValue(value.doubleValue);
            }
            case BOOLEAN: {
                // Any non-zero intValue reads as true, so 2 and -1 are both true.
                return new BooleanValue(value.intValue != 0L);
            }
            case STRING: {
                return new StringValue(stringTable.getString(value.stringValue));
            }
            case CLASS: {
                String className = resolveString(stringTable, value.classId);
                // A dimension count of 0 means a plain class literal. Any other count, for example
                // 2, produces an array class value that carries that count.
                int dimensions = value.arrayDimensionCount;
                return dimensions == 0
                        ? new ClassValue(className)
                        : new ArrayKClassValue(className, dimensions);
            }
            case ENUM: {
                return new EnumValue(
                        resolveString(stringTable, value.classId),
                        stringTable.getString(value.enumValueId)
                );
            }
            case ANNOTATION: {
                return new AnnotationValue(
                        toLocalizedMessage(
                                value.annotation,
                                stringTable
                        )
                );
            }
            case ARRAY: {
                // Each element is converted recursively and elements that convert to null are
                // dropped. An array of three values with one unsupported entry therefore comes
                // back with two.
                List elements = value.arrayElements;
                ArrayList list = new ArrayList<>();
                for (ProtoValue element : (Iterable<ProtoValue>) elements) {
                    ConstValue constValue = toControlValue(element, stringTable);
                    if (constValue != null) {
                        list.add(constValue);
                    }
                }
                return new ArrayValue(list);
            }
            // Tags outside the listed cases are reported through SharedLambda.onUnexpectedBranch
            // and then treated like unsupported values.
            default: {
                SharedLambda.onUnexpectedBranch();
                return null;
            }
        }
    }

    /**
     * Reads every remaining row of an open cursor into IndexRow objects. id and seq are read as
     * longs and narrowed to int, and from and to are read as text. Column positions are looked up
     * once by name before the loop, so each row is read only by index. The gathered list is passed
     * through CollectionsKt.c0 before it is returned. The cursor is stepped to its end but not
     * closed here, so the caller keeps ownership of it.
     */
    public static final List readIndexRows(Cursor2 cursor2) {
        int index = CursorUtils.columnIndex(
                cursor2,
                "id"
        );
        int index2 = CursorUtils.columnIndex(
                cursor2,
                "seq"
        );
        int index3 = CursorUtils.columnIndex(
                cursor2,
                "from"
        );
        int index4 = CursorUtils.columnIndex(
                cursor2,
                "to"
        );
        BitmapList arrayList = ListBuilders.create();
        // The loop ends when step() returns false, so a cursor with no rows gives an empty list.
        while (cursor2.step()) {
            arrayList.add(
                    new IndexRow(
                            (int) cursor2.getLong(index),
                            (int) cursor2.getLong(index2),
                            cursor2.getText(index3),
                            cursor2.getText(index4)
                    )
            );
        }
        return CollectionsKt.c0(
                ListBuilders.build(arrayList)
        );
    }

    public static final IndexInfo readIndexInfo(
            FriendDatabase friendDatabase,
            String str,
            boolean unique
    ) {
        // Backticks let index names with spaces or reserved words still parse as identifiers.
        Cursor2 readableDatabase = friendDatabase.prepare(
                "PRAGMA index_xinfo(`" +
                        str +
                        "`)"
        );
        IndexInfo indexInfo = null;
        try {
            int index = CursorUtils.columnIndex(
                    readableDatabase,
                    "seqno"
            );
            int index2 = CursorUtils.columnIndex(
                    readableDatabase,
                    "cid"
            );
            int index3 = CursorUtils.columnIndex(
                    readableDatabase,
                    "name"
            );
            int index4 = CursorUtils.columnIndex(
                    readableDatabase,
                    "desc"
            );
            // When any expected column is absent, columnIndex gives -1 and the method falls
            // through to return null instead of reading a wrong position.
            if (index != -1 && index2 != -1 && index3 != -1 && index4 != -1) {
                LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                LinkedHashMap linkedHashMap2 = new LinkedHashMap<>();
                while (readableDatabase.step()) {
                    // Negative column ids belong to the row id, not to a named column.
                    if (((int) readableDatabase.getLong(index2)) >= 0) {
                        int i = (int) readableDatabase.getLong(index);
                        String name = readableDatabase.getText(index3);
                        // SQLite reports desc as 1 for descending keys and 0 otherwise, so any
                        // positive value maps to DESC.
                        String str2 = readableDatabase.getLong(index4) > 0L ? "DESC" : "ASC";
                        // Both maps are keyed by seqno, so a column's name and its order stay
                        // paired even if rows arrive out of seqno order.
                        linkedHashMap.put(i, name);
                        linkedHashMap2.put(i, str2);
                    }
                }
                // Sorting both entry sets with SortByKey before taking their values puts each
                // column and its order at the same position. Each list is then passed through
                // CollectionsKt.h0 before it is stored.
                Iterable sortedColumns = (Iterable) CollectionsKt.d0(
                        (Iterable) linkedHashMap.entrySet(),
                        new SortByKey(0)
                );
                ArrayList columns = new ArrayList<>(CollectionSizes.sizeOrDefault(sortedColumns));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedColumns) {
                    columns.add((String) entry.getValue());
                }
                List columnList = CollectionsKt.h0(columns);
                Iterable sortedOrders = (Iterable) CollectionsKt.d0(
                        (Iterable) linkedHashMap2.entrySet(),
                        new SortByKey(1)
                );
                ArrayList orders = new ArrayList<>(CollectionSizes.sizeOrDefault(sortedOrders));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedOrders) {
                    orders.add((String) entry.getValue());
                }
                List orderList = CollectionsKt.h0(orders);
                indexInfo = new IndexInfo(
                        str,
                        columnList,
                        orderList,
                        unique
                );
            }
        } catch (Throwable th) {
            // On failure the throwable is handed to closeFinally in the finally block while the
            // statement closes, and the rethrow then propagates it to the caller.
            try {
                throw th;
            } finally {
                UiSupport.closeFinally(readableDatabase, th);
            }
        }
        // Reached only when nothing escaped the try block, so the statement is closed with no
        // pending throwable.
        UiSupport.closeFinally(readableDatabase, null);
        return indexInfo;
    }

    /**
     * Returns one ImageRepository per call site in the composition. The first pass finds the empty
     * marker and stores a new instance, and later recompositions get the same object back. Like
     * any remembered slot, the call must happen in the same order on every composition.
     */
    public static final ImageRepository rememberHolder(Composer composer) {
        SearchSession composerImpl = (SearchSession) composer;
        Object rememberedValue = composerImpl.rememberedValue();
        if (rememberedValue == ComposerCompanion.EMPTY) {
            rememberedValue = new ImageRepository();
            composerImpl.updateRememberedValue(rememberedValue);
        }
        return (ImageRepository) rememberedValue;
    }

    /**
     * Maps a Compose node to its backing Android View through its layout node. A detached node
     * only logs an error, and the lookup still runs afterwards.
     */
    public static final View requireView(ComposeView composeView) {
        if (!((ModifierNode) composeView).node.isAttached) {
            ComposeLog.error("Cannot get View because the Modifier node is not currently attached.");
        }
        return (View) AndroidViewHolder.get(
                LayoutNodes.requireLayoutNode(composeView)
        );
    }

    /**
     * Shares an upstream flow as a hot flow started in the given scope. resolveChannelParams,
     * called with 0, chooses the buffer capacity, overflow policy, upstream and context. A shared
     * flow is created with that capacity and policy, and an ActionCoroutine is launched to feed it
     * from upstream. The coroutine starts with SharedFlows.NO_VALUE and the lazily strategy, and
     * the caller receives the flow wrapped in an EventFlow.
     */
    public static EventFlow launchAsync(
            ConfigFlow configFlow,
            CoroutineScope coroutineScope
    ) {
        ChannelParams channelParams = resolveChannelParams(
                configFlow,
                0
        );
        KeyPathCurly sharedFlow = SharedFlows.create(
                0,
                channelParams.capacity,
                (BufferOverflow) channelParams.onBufferOverflow
        );
        CoroutineContext context = (CoroutineContext) channelParams.context;
        ConfigFlow upstream = (ConfigFlow) channelParams.upstream;
        EagerlyStarted eagerly = ServiceHelperDefaults.EAGERLY;
        LazilyStarted lazily = ServiceHelperDefaults.LAZILY;
        // The start mode is chosen by comparing the LAZILY and EAGERLY constants, so it does not
        // depend on any argument.
        CoroutineLauncher.launch(
                coroutineScope,
                context,
                lazily != eagerly
                        ? CoroutineStart.UNDISPATCHED
                        : CoroutineStart.DEFAULT,
                new ActionCoroutine(
                        lazily,
                        upstream,
                        sharedFlow,
                        SharedFlows.NO_VALUE,
                        null
                )
        );
        return new EventFlow(sharedFlow);
    }

    /**
     * Works like launchAsync but is backed by a MutableStateFlow seeded with the given value.
     * resolveChannelParams is called with 1, and only its context and upstream are used here. The
     * caller's started strategy goes to the coroutine, and the result is exposed as a
     * ReadOnlyStateFlow, so collectors see the seed until upstream emits.
     */
    public static final ReadOnlyStateFlow launchWithDispatcher(
            ConfigFlow configFlow,
            CoroutineScope coroutineScope,
            ServiceHelper serviceHelper,
            Serializable serializable
    ) {
        ChannelParams channelParams = resolveChannelParams(
                configFlow,
                1
        );
        MutableStateFlow mutableStateFlow = MutableStateFlowKt.create(serializable);
        CoroutineContext context = (CoroutineContext) channelParams.context;
        ConfigFlow upstream = (ConfigFlow) channelParams.upstream;
        // An EAGERLY strategy starts with default dispatch. Any other strategy starts
        // undispatched, running on the caller's thread until its first suspension.
        CoroutineLauncher.launch(
                coroutineScope,
                context,
                serviceHelper.equals(ServiceHelperDefaults.EAGERLY) ? CoroutineStart.DEFAULT : CoroutineStart
                        .UNDISPATCHED,
                new ActionCoroutine(
                        serviceHelper,
                        upstream,
                        mutableStateFlow,
                        serializable,
                        null
                )
        );
        return new ReadOnlyStateFlow(mutableStateFlow);
    }

    /**
     * Renders a drawable into a bitmap of the requested size. Bit 1 of mask replaces width with
     * the drawable's intrinsic width and bit 2 does the same for height, so mask 3 ignores both
     * size arguments. A BitmapDrawable is returned directly or rescaled; any other drawable is
     * drawn onto a new ARGB_8888 bitmap. Width and height must end up positive, because
     * Bitmap.createBitmap and createScaledBitmap reject zero or negative sizes, and a drawable
     * without an intrinsic size reports -1.
     */
    public static Bitmap drawableToBitmap(
            Drawable drawable,
            int width,
            int height,
            int mask
    ) {
        if ((mask & 0x01) != 0) {
            width = drawable.getIntrinsicWidth();
        }
        if ((mask & 0x02) != 0) {
            height = drawable.getIntrinsicHeight();
        }
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // A BitmapDrawable with no bitmap is logged and yields null, so callers must handle a
            // null result.
            if (bitmapDrawable.getBitmap() == null) {
                Log2.i("bitmap is null");
                return null;
            }
            // When the size already matches, the drawable's own Bitmap object is returned, so the
            // caller shares it with the drawable. Otherwise a filtered, scaled bitmap is created.
            return width == bitmapDrawable.getBitmap()
                    .getWidth() && height == bitmapDrawable.getBitmap()
                    .getHeight() ? bitmapDrawable.getBitmap()
                    : Bitmap.createScaledBitmap(
                    bitmapDrawable.getBitmap(),
                    width,
                    height,
                    true
            );
        }
        // The current bounds are saved because drawing into the bitmap requires resetting them to
        // the bitmap's size, and the drawable may be shown elsewhere with its original bounds.
        Rect bounds = drawable.getBounds();
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        Bitmap createBitmap = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
        );
        drawable.setBounds(
                0,
                0,
                width,
                height
        );
        Canvas canvas = new Canvas(createBitmap);
        drawable.draw(canvas);
        // Restoring the saved bounds after drawing leaves the drawable as the caller had it.
        // Without this step it would be shifted or resized wherever else it is drawn.
        drawable.setBounds(
                left,
                top,
                right,
                bottom
        );
        return createBitmap;
    }

    /**
     * Converts each dimension resource id to pixels, divides by display density to get dp, and
     * sums the results. Ids resolving to 24 px and 16 px at density 2.0 give 12 + 8 = 20. An empty
     * list returns 0, and an unknown id makes getDimension throw Resources.NotFoundException.
     */
    public static final float sumDimensionsDp(List list, Resources resources) {
        float sum = 0.0F;
        for (Number number : (List<Number>) list) {
            float dimension = resources.getDimension(number.intValue());
            sum += dimension / resources.getDisplayMetrics().density;
        }
        return sum;
    }

    /**
     * Wraps a raw float as a DpValue. Every padding helper in this class routes its numbers
     * through here, so all padding values are built the same way.
     */
    public static final DpValue toDp(float p) {
        return new DpValue(p, 2);
    }

    /**
     * Returns the uppercase hex MD5 of the device's Settings.Secure android_id, computed once and
     * then served from cachedDeviceId. The method is synchronized so concurrent first calls cannot
     * both compute the value and race on the field. A missing resolver, a null id or an emulator
     * all hash the fixed text "emulator" instead, so every such device shares one id.
     */
    public static synchronized String getDeviceId(Context context) {
        String str = cachedDeviceId;
        if (str != null) {
            return str;
        }
        ContentResolver contentResolver = context.getContentResolver();
        // A null resolver skips the lookup, which leaves the value null and falls into the
        // emulator case below.
        String string = contentResolver == null
                ? null : Settings.Secure.getString(
                contentResolver,
                "android_id"
        );
        if (string == null || AdSizeFactory.isEmulator()) {
            string = "emulator";
        }

        str = "";
        // Up to three attempts when the MD5 provider is unavailable.
        for (int attempt = 0; attempt < 3; attempt++) {
            try {
                MessageDigest instance = MessageDigest.getInstance("MD5");
                instance.update(string.getBytes());
                // Signum 1 makes the digest bytes read as a positive number, so a first byte of
                // 0x80 or above neither turns the value negative nor prints a minus sign.
                BigInteger bigInteger = new BigInteger(
                        1,
                        instance.digest()
                );
                // %032X pads with leading zeros to 32 uppercase hex digits, so a digest that
                // starts with a zero byte still gives 32 characters rather than 30.
                str = String.format(
                        "%032X",
                        bigInteger
                );
                break;
            } catch (NoSuchAlgorithmException e) {
                // try again
            } catch (ArithmeticException e) {
                // An ArithmeticException ends the retries at once and leaves the empty string as
                // the result.
                break;
            }
        }

        // The result is cached even when it is empty after three failed attempts, so later calls
        // return the empty string without retrying.
        cachedDeviceId = str;
        return str;
    }

    /**
     * Scans the first i slots of objArr and logs only the first null it finds, then stops. It
     * never throws for a null, so a caller learns about nulls only through the log. An i larger
     * than objArr.length throws ArrayIndexOutOfBoundsException once the scan passes the end
     * without having found a null.
     */
    public static void checkNotNullElements(int i, Object[] objArr) {
        for (int i2 = 0; i2 < i; i2++) {
            if (objArr[i2] == null) {
                // The builder is sized for the index digits plus the nine characters of "at index
                // ", so index 12 needs 2 + 9 = 11 characters.
                int length = String.valueOf(i2).length();
                ErrorLogger.log(
                        OutlinedHelpers.buildMessage(i2, "at index ", new StringBuilder(length + 9))
                );
                break;
            }
        }
    }

    /**
     * Draws the network-error view: a column with an illustration, a bold title, a description and
     * a pill-shaped retry button, separated by 6, 13 and 15 dp spacers. Only the tap box around
     * the pill calls onRetry. Three container nodes are opened (column, tap box, pill row), and
     * the single HashCombiner.endNodes call at the end closes them together.
     */
    public static final void SearchErrorState(
            Function0 onRetry,
            Composer composer,
            int changed
    ) {
        onRetry.getClass();
        SearchSession composerImpl = (SearchSession) composer;
        composerImpl.startGroup(681324159);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changedInstance(onRetry) ? 4 : 2);
        } else {
            dirty = changed;
        }

        // With one slot, 3 keeps bit 0 and onRetry's lower marker, and 2 means onRetry is
        // unchanged.
        if (composerImpl.shouldSkip(dirty & 1, (dirty & 3) != 2)) {
            // The column fills the screen with padding of 30, 85, 30 and 23 in the helper's four
            // positions.
            ComposableFold columnModifier = PaddingFactory.padding(
                    ModifierFactory.FILL_MAX_SIZE,
                    30.0F,
                    85.0F,
                    30.0F,
                    23.0F
            );
            HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            RowMeasure columnPolicy = ColumnLayout.columnMeasurePolicy(
                    Arrangements.TOP,
                    centerHorizontally,
                    composerImpl,
                    48
            );
            int hashKey1 = Long.hashCode(composerImpl.compositionKeyHash);
            CompositionLocalMap scheme = composerImpl.currentCompositionLocalMap();
            ComposableFold content$iv = ComposeNodeFactory.materializeModifier(
                    composerImpl,
                    columnModifier
            );
            NodeConstructor constructor = ComposeNodeKeys.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            BitmapUtils.setNodeValue(
                    composerImpl,
                    columnPolicy,
                    setMeasurePolicy
            );
            NodeSetter setLocals = ComposeNodeKeys.SET_COMPOSITION_LOCALS;
            BitmapUtils.setNodeValue(
                    composerImpl,
                    scheme,
                    setLocals
            );
            Integer value = hashKey1;
            NodeSetter setKeyHash = ComposeNodeKeys.SET_KEY_HASH;
            BitmapUtils.setNodeValue(
                    composerImpl,
                    value,
                    setKeyHash
            );
            NodeApply applyBlock = ComposeNodeKeys.APPLY_BLOCK;
            BitmapUtils.setNodeUpdate(
                    composerImpl,
                    applyBlock
            );
            NodeSetter setModifier = ComposeNodeKeys.SET_MODIFIER;
            BitmapUtils.setNodeValue(
                    composerImpl,
                    content$iv,
                    setModifier
            );
            PainterRef noResults = CustomizeCopier.loadPainter(
                    R.drawable.ic_search_no_results,
                    composerImpl,
                    0
            );
            ZeroFlag modifierCompanion = ZeroFlag.INSTANCE;
            Icons.Image(
                    noResults,
                    null,
                    ModifierFactory.sizeOf(
                            modifierCompanion,
                            166.67F,
                            168.0F
                    ),
                    null,
                    null,
                    0.0F,
                    null,
                    composerImpl,
                    440,
                    120
            );
            ContentBox(
                    composerImpl,
                    ModifierFactory.height(
                            modifierCompanion,
                            6.0F
                    )
            );
            String title = ScreenResources.loadString(
                    R.string.search_network_error_title,
                    composerImpl
            );
            ComposableFold modifier = ModifierFactory.fillMaxWidth(
                    modifierCompanion,
                    1.0F
            );
            long color = ColorTokens.TITLE_TEXT;
            // The title, description and retry label share this font family. The title is 15 sp
            // bold, the description 13 sp medium and the retry label 14 sp bold.
            FontFamily fontFamily = SignedColorsKt.montserratFamily;
            FontWeight bold = FontWeight.BOLD;
            long fontSize = DimensionUtils.sp(15);
            long letterSpacing = DimensionUtils.sp(0);
            ShadowHolder shadow = new ShadowHolder();
            TextBlock.Text(
                    title,
                    modifier,
                    color,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    new TextStyle(
                            0L,
                            fontSize,
                            bold,
                            null,
                            fontFamily,
                            letterSpacing,
                            3,
                            0L,
                            shadow,
                            16219993
                    ),
                    composerImpl,
                    432,
                    0,
                    131064
            );
            ContentBox(
                    composerImpl,
                    ModifierFactory.height(
                            modifierCompanion,
                            13.0F
                    )
            );
            String description = ScreenResources.loadString(
                    R.string.search_network_error_description,
                    composerImpl
            );
            ComposableFold modifier2 = ModifierFactory.heightIn(
                    ModifierFactory.fillMaxWidth(
                            modifierCompanion,
                            1.0F
                    ),
                    41.28F,
                    Float.NaN
            );
            long color2 = ColorTokens.BODY_TEXT;
            FontWeight medium = FontWeight.MEDIUM;
            long fontSize2 = DimensionUtils.sp(13);
            long letterSpacing2 = DimensionUtils.sp(0);
            ShadowHolder shadow2 = new ShadowHolder();
            TextBlock.Text(
                    description,
                    modifier2,
                    color2,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    new TextStyle(
                            0L,
                            fontSize2,
                            medium,
                            null,
                            fontFamily,
                            letterSpacing2,
                            3,
                            0L,
                            shadow2,
                            16219993
                    ),
                    composerImpl,
                    432,
                    0,
                    131064
            );
            ContentBox(
                    composerImpl,
                    ModifierFactory.height(
                            modifierCompanion,
                            15.0F
                    )
            );
            // The clickable area is the outer box, whose 53.76 dp minimum height exceeds the 40.32
            // dp pill, so taps just outside the visible pill still retry.
            ComposableFold retryButtonModifier = PaddingFactory.clickable(
                    ModifierFactory.heightIn(
                            modifierCompanion,
                            53.76F,
                            Float.NaN
                    ),
                    onRetry,
                    6
            );
            MeasurePolicy retryPolicy = BoxMeasure.measurePolicy(
                    Alignments.CENTER,
                    false
            );
            int hashCode2 = Long.hashCode(composerImpl.compositionKeyHash);
            CompositionLocalMap locals2 = composerImpl.currentCompositionLocalMap();
            ComposableFold content$iv2 = ComposeNodeFactory.materializeModifier(
                    composerImpl,
                    retryButtonModifier
            );
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            BitmapUtils.setNodeValue(
                    composerImpl,
                    retryPolicy,
                    setMeasurePolicy
            );
            BitmapUtils.setNodeValue(
                    composerImpl,
                    locals2,
                    setLocals
            );
            OutlinedHelpers.applyHashAndUpdate(hashCode2, composerImpl, setKeyHash, composerImpl, applyBlock);
            BitmapUtils.setNodeValue(
                    composerImpl,
                    content$iv2,
                    setModifier
            );
            // A 95.04 dp radius is more than half the pill's minimum height, so the ends are fully
            // rounded. The same shape is used for the clip and the 1.44 dp border.
            RoundedShape pillShape = RoundedCorners.rounded(95.04F);
            ComposableFold pillModifier = PaddingFactory.paddingSymmetric(
                    BitmapUtils.borderColor(
                            PanelSizes.clip(
                                    ModifierFactory.heightIn(
                                            ModifierFactory.widthIn(
                                                    modifierCompanion,
                                                    113.28F,
                                                    0.0F,
                                                    2
                                            ),
                                            40.32F,
                                            Float.NaN
                                    ),
                                    pillShape
                            ),
                            1.44F,
                            ColorTokens.RETRY_BORDER,
                            pillShape
                    ),
                    24.96F,
                    8.64F
            );
            // The icon and label sit 6 dp apart, centered both horizontally and vertically inside
            // the pill.
            RowPolicy rowPolicy = RowLayout.rowMeasurePolicy(
                    new SpacedArrangement(6.0F, true, new AlignLambda(2, centerHorizontally)),
                    Alignments.CENTER_VERTICALLY,
                    composerImpl,
                    54
            );
            int hashCode3 = Long.hashCode(composerImpl.compositionKeyHash);
            CompositionLocalMap locals3 = composerImpl.currentCompositionLocalMap();
            ComposableFold content$iv3 = ComposeNodeFactory.materializeModifier(
                    composerImpl,
                    pillModifier
            );
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            BitmapUtils.setNodeValue(
                    composerImpl,
                    rowPolicy,
                    setMeasurePolicy
            );
            BitmapUtils.setNodeValue(
                    composerImpl,
                    locals3,
                    setLocals
            );
            OutlinedHelpers.applyHashAndUpdate(hashCode3, composerImpl, setKeyHash, composerImpl, applyBlock);
            BitmapUtils.setNodeValue(
                    composerImpl,
                    content$iv3,
                    setModifier
            );
            Icons.Image(
                    CustomizeCopier.loadPainter(
                            R.drawable.ic_search_retry,
                            composerImpl,
                            0
                    ),
                    null,
                    ModifierFactory.size(
                            modifierCompanion,
                            23.04F
                    ),
                    null,
                    null,
                    0.0F,
                    null,
                    composerImpl,
                    440,
                    120
            );
            String retryText = ScreenResources.loadString(
                    R.string.retry,
                    composerImpl
            );
            long retryColor = ColorTokens.RETRY_TEXT;
            long retryFontSize = DimensionUtils.sp(14);
            long lineHeight = DimensionUtils.spFromDouble(14.4);
            long retryLetterSpacing = DimensionUtils.sp(0);
            ShadowHolder shadow3 = new ShadowHolder();
            TextBlock.Text(
                    retryText,
                    null,
                    retryColor,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    new TextStyle(
                            0L,
                            retryFontSize,
                            bold,
                            null,
                            fontFamily,
                            retryLetterSpacing,
                            0,
                            lineHeight,
                            shadow3,
                            16121689
                    ),
                    composerImpl,
                    384,
                    0,
                    131066
            );
            // Closes the pill row, the tap box and the column in one call, balancing the three
            // container nodes opened above.
            HashCombiner.endNodes(
                    composerImpl,
                    true,
                    true,
                    true
            );
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new SearchErrorLambda(
                    onRetry,
                    changed,
                    3
            );
        }
    }

    /**
     * Appends a color element holding the packed color to the given value and returns what plus
     * produces.
     */
    public static final PaddingValues withColor(PaddingValues paddingValues, long color) {
        ColorProducer producer = new ColorProducer(color);
        return paddingValues.plus(new ColorElement(producer));
    }

    public static PaddingValues withSpec(PaddingValues paddingValues, SpecValue spec) {
        return paddingValues.plus(new SpecElement(spec));
    }

    /**
     * Concatenates long arrays in argument order, so [1, 2] and [3] give [1, 2, 3]. The lengths
     * are summed as a long, so a total above Integer.MAX_VALUE is caught before allocation instead
     * of wrapping to a negative size. No arguments give an empty array, and a null array among
     * them throws NullPointerException.
     */
    public static long[] concatLongArrays(long[]... arrays) {
        long total = 0L;
        for (long[] array : arrays) {
            total += (long) array.length;
        }
        int size = (int) total;
        // The int cast keeps the value only if it fits, so total == size fails exactly when the
        // sum does not fit in an int.
        Preconditions.checkArgument(total, total == size, "the total number of elements (%s) in the arrays must fit in an int");
        long[] result = new long[size];
        int position = 0;
        for (long[] array : arrays) {
            // position advances by each array's length, so every copy lands right after the
            // previous one.
            System.arraycopy(array, 0, result, position, array.length);
            position += array.length;
        }
        return result;
    }

    /**
     * Decides how a flow is shared: its buffer capacity, overflow policy, the upstream to collect
     * and that upstream's context. i is 0 from launchAsync and 1 from launchWithDispatcher, and it
     * is subtracted from the default capacity. A ChannelFlowBase whose channel operators can be
     * dropped keeps its own buffer settings and context. Any other flow is collected as is, with
     * SUSPEND and an empty context.
     */
    public static final ChannelParams resolveChannelParams(ConfigFlow configFlow, int i) {
        int defaultCapacity = ChannelCapacity.DEFAULT;
        // capacity starts as max(i, DEFAULT) minus i. If the default were 64 and i were 1, this
        // would give 63; an i at or above the default gives 0.
        int capacity = (i >= defaultCapacity ? i : defaultCapacity) - i;
        if (configFlow instanceof ChannelFlowBase) {
            ChannelFlowBase channelFlow = (ChannelFlowBase) configFlow;
            BufferOverflow overflow = channelFlow.onBufferOverflow;
            ConfigFlow upstream = channelFlow.dropChannelOperators();
            if (upstream != null) {
                int flowCapacity = channelFlow.capacity;
                // Any capacity on the flow other than -3, -2 and 0 is used as is. Those three
                // values fall through to the rules below.
                if (flowCapacity != -3 && flowCapacity != -2 && flowCapacity != 0) {
                    capacity = flowCapacity;
                } else if (overflow == BufferOverflow.SUSPEND) {
                    if (flowCapacity == 0) {
                        capacity = 0;
                    }
                } else if (i == 0) {
                    capacity = 1;
                } else {
                    capacity = 0;
                }
                CoroutineContext context = channelFlow.context;
                return new ChannelParams(capacity, overflow, upstream, context);
            }
        }
        // Fallback for plain flows and for flows whose operators cannot be dropped: the whole flow
        // is the upstream, with the computed capacity.
        BufferOverflow overflow = BufferOverflow.SUSPEND;
        return new ChannelParams(capacity, overflow, configFlow, EmptyCoroutineContext.INSTANCE);
    }

    /**
     * Combines the scopes of every provider into one. No scopes give EmptyScopes.EMPTY, one scope
     * is returned as is, and two or more become a ChainedScope under name wrapped in WrappedScope.
     * The scopes pass through ScopeLists.compact first, and the compacted size, not the input
     * size, picks the case.
     */
    public static ScopeNode chainedScope(String name, Collection collection) {
        ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(collection));
        for (ScopeProvider provider : (Iterable<ScopeProvider>) collection) {
            list.add(provider.getScope());
        }
        CompactList compact = ScopeLists.compact(list);
        int size = compact.size;
        ScopeNode scope;
        if (size != 0) {
            if (size != 1) {
                scope = new ChainedScope(name, (ScopeNode[]) compact.toArray(new ScopeNode[0]));
            } else {
                scope = (ScopeNode) compact.get(0);
            }
        } else {
            scope = EmptyScopes.EMPTY;
        }
        // Only the chained case, with more than one scope, gets the WrappedScope layer.
        if (compact.size <= 1) {
            return scope;
        }
        return new WrappedScope(scope);
    }

    /**
     * Looks up class data by a name built from the class id. The relative name is run through
     * kotlin.text.c.n with '.' and '$', then prefixed with the package name and a dot unless the
     * package is the root. Returns the found value, or null when the finder has no match.
     */
    public static final KotlinClassData findClass(ClassDataFinder finder, ClassIdRef classId, SourceElementRef source) {
        String relativeName = kotlin.text.c.n(classId.relativeClassName.unsafe.fqName, '.', '$');
        QualifiedName packageName = classId.packageFqName;
        LookupResult result = finder.find(!packageName.unsafe.isRoot() ? packageName + "." + relativeName : relativeName);
        if (result != null) {
            return (KotlinClassData) result.value;
        }
        return null;
    }

    /**
     * Prefixes a dot when the table marks the id as a local class, so a local Foo becomes ".Foo";
     * a non-local name is returned unchanged.
     */
    public static final String resolveString(StringTable stringTable, int i) {
        String name = stringTable.getQualifiedClassName(i);
        if (stringTable.isLocalClassName(i)) {
            return ".".concat(name);
        }
        return name;
    }

    /**
     * Builds a caret rectangle at a text offset whose thickness is density.roundToPx(2.0F).
     * Without a layout the caret starts from RectValue.ZERO. In left-to-right text it spans from
     * the cursor's left edge to the right, so left 30 with thickness 4 gives 30 to 34.
     */
    public static final RectValue cursorRect(DensityScope density, int offset, TextFieldState state, TextLayout layout,
            boolean rtl, int width) {
        RectValue rect;
        if (layout != null) {
            rect = layout.getCursorRect(state.offsetMapping.originalToTransformed(offset));
        } else {
            rect = RectValue.ZERO;
        }
        int thickness = density.roundToPx(2.0F);
        float left = rect.left;
        // With rtl the span is mirrored inside width: width 100, left 30 and thickness 4 give 66
        // to 70.
        return RectValue.copy(rect, rtl ? width - left - thickness : left, rtl ? width - left : thickness + left, 10);
    }

    /**
     * Computes how far to shift a left-to-right line (direction 1) that was ellipsized and whose
     * left edge lies at a negative x. visibleWidth runs from the line's left edge to where the
     * ellipsis starts, and the width of the glyph measured with paint is added. For width 200,
     * lineLeft -20, ellipsis start at 150 and a glyph of 10, the text width is 180 and the result
     * is 20 + 20 = 40, or 10 + 20 = 30 when centered. Any other line returns 0.
     */
    public static final float ellipsisLeftOffset(Layout layout, int line, Paint paint) {
        float lineLeft = layout.getLineLeft(line);
        if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0F) {
            int lineStart = layout.getLineStart(line);
            float visibleWidth = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft;
            float textWidth = paint.measureText("\u2026") + visibleWidth;
            Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
            float abs;
            float offset;
            if (paragraphAlignment == Layout.Alignment.ALIGN_CENTER) {
                abs = Math.abs(lineLeft);
                offset = (layout.getWidth() - textWidth) / 2.0F;
            } else {
                abs = Math.abs(lineLeft);
                offset = layout.getWidth() - textWidth;
            }
            return offset + abs;
        }
        return 0.0F;
    }

    /**
     * Mirror of ellipsisLeftOffset for right-to-left lines (direction -1) whose right edge runs
     * past the layout width. visibleWidth runs from the ellipsis start to the line's right edge.
     * overflow is the width minus lineRight, so it is negative, and the result is overflow minus
     * the alignment offset. For width 200, lineRight 220, ellipsis start at 50 and a glyph of 10,
     * the text width is 180 and the result is -20 - 20 = -40, or -30 when centered. Any other line
     * returns 0.
     */
    public static final float ellipsisRightOffset(Layout layout, int line, Paint paint) {
        if (layout.getEllipsisCount(line) > 0) {
            int paragraphDirection = layout.getParagraphDirection(line);
            if (paragraphDirection == -1 && layout.getWidth() < layout.getLineRight(line)) {
                int lineStart = layout.getLineStart(line);
                float primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart);
                float visibleWidth = layout.getLineRight(line) - primaryHorizontal;
                float textWidth = paint.measureText("\u2026") + visibleWidth;
                Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
                float overflow;
                float offset;
                if (paragraphAlignment == Layout.Alignment.ALIGN_CENTER) {
                    overflow = layout.getWidth() - layout.getLineRight(line);
                    offset = (layout.getWidth() - textWidth) / 2.0F;
                } else {
                    overflow = layout.getWidth() - layout.getLineRight(line);
                    offset = layout.getWidth() - textWidth;
                }
                return overflow - offset;
            }
        }
        return 0.0F;
    }

    /**
     * Returns the id from a child's parent data when that data is a LayoutIdHolder, and null for
     * any other parent data or none.
     */
    public static final Object layoutIdOf(MeasurableNode measurable) {
        Object parentData = measurable.getParentData();
        LayoutIdHolder holder;
        if (parentData instanceof LayoutIdHolder) {
            holder = (LayoutIdHolder) parentData;
        } else {
            holder = null;
        }
        if (holder != null) {
            return holder.getId();
        }
        return null;
    }

    /**
     * Maps a stored name to an action type by exact, case-sensitive enum name. A null or empty
     * name gives none, and a name with no matching constant gives unknown, because valueOf throws
     * for it.
     */
    public static final ControlActionType parseActionType(String name) {
        if (name != null && name.length() != 0) {
            try {
                return ControlActionType.valueOf(name);
            } catch (Exception e) {
                return ControlActionType.unknown;
            }
        }
        return ControlActionType.none;
    }

    /**
     * Folds a long into an int by XORing its high and low halves, which gives the same result as
     * Long.hashCode. For example, 0x1_0000_0001 gives 1 ^ 1 = 0.
     */
    public static int hashLong(long value) {
        return (int) (value ^ value >>> 32);
    }

    /**
     * Wraps key in a new KeyedModifier on every call.
     */
    public static final ComposableFold keyModifier(Object key) {
        return new KeyedModifier(key);
    }

    /**
     * Subclass hook that receives the load error. Nothing in this class calls it or onAdLoaded.
     */
    public abstract void onAdFailedToLoad(AdLoadError error);

    /**
     * Subclass hook that receives the loaded ad as a plain Object, so implementations cast it to
     * the type they expect.
     */
    public abstract void onAdLoaded(Object ad);

    /**
     * Starts a background download of the current theme, or reports failure at once. The URL is
     * taken from the current value of themeInfoFlow. When it exists and StringsKt.H does not hold
     * for it, a ThemeDownloadCoroutine is launched in the view model's scope on the IO dispatcher
     * with the error and success blocks. Otherwise the error block runs synchronously on the
     * calling thread.
     */
    public static final void downloadThemeIfReady(
            WallpaperViewModel viewModel,
            Context context
    ) {
        ContextHolder contextBlock = new ContextHolder(
                20,
                context,
                viewModel
        );
        ElementFactory errorBlock = new ElementFactory(15);
        // The null check on context runs after both blocks are built, so a null context throws
        // before the flow is read or anything is launched.
        context.getClass();
        ThemeInfo themeInfo = (ThemeInfo) viewModel.themeInfoFlow.getValue();
        String url;
        if (themeInfo != null) {
            url = themeInfo.downloadUrl;
        } else {
            url = null;
        }
        if (url != null && !StringsKt.isBlank(url)) {
            CoroutineLauncher.launchDefault(
                    CoroutineScopes.viewModelScope(viewModel),
                    DefaultDispatcher.IO,
                    null,
                    new ThemeDownloadCoroutine(
                            viewModel,
                            context,
                            url,
                            errorBlock,
                            contextBlock,
                            null,
                            3
                    ),
                    2
            );
            return;
        }
        errorBlock.invoke();
    }
}
