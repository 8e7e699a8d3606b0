/*
 * Static helpers sit on one abstract class, which also declares three abstract hooks for
 * subclasses. The helpers build Compose pointer-input modifier chains and restartable composables,
 * and trace foreground outlines in a bitmap. They also group layout widgets by shared anchors,
 * convert stored annotation arguments into typed constants, and sniff the leading boxes of an ISO
 * media stream. Others register global-layout trackers per activity and do ASCII case,
 * overflow-checked and rounding arithmetic. Little state is shared: probeContainerFormat consults
 * KNOWN_TYPE_CODES through isMediaBoxType, the annotation converters recurse into each other
 * through getResourceNameWithPrefix, traceContours measures with distance, and every log wrapper
 * takes monitorLock before calling logMessage.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.ui.diy.entity.DiyViewState;
import com.dalsaren.worldroid.ui.diy.entity.StickerState;
import com.dalsaren.worldroid.ui.diy.entity.TextState;
import com.dalsaren.worldroid.ui.diy.entity.XmlElement;
import com.dalsaren.worldroid.widget.entity.other.EditWidgetPlaceInfo;
import com.dalsaren.worldroid.widget.entity.widget.AlbumConfig;
import com.dalsaren.worldroid.widget.entity.widget.other.Size;
import com.dalsaren.worldroid.widget.entity.widget.place.AlbumPlaceEntity;

import java.io.File;
import java.math.RoundingMode;
import java.net.UnknownHostException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import androidx.compose.foundation.layout.LayoutOrientation;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * The class holds no instance fields; everything except the three abstract hooks at the end is
 * static and can be used without an instance.
 */
public abstract class Log2 {
    /**
     * Gate for logDetectedFeatures: while false, that method returns without reading the stack
     * trace or touching preferences.
     */
    public static boolean instrumentEnabled;
    public static final int FLAGS_NONE = 0;
    public static final int OPTIONS_NONE = 0;
    /**
     * Shared object used as the data key of the keyed group that rememberComposeHolder opens, so
     * all such groups carry the same object and are told apart by the rotated integer key.
     */
    public static final Object lock = new Object();
    public static final ServiceFactory cache = new ServiceFactory(16);

    /**
     * Twenty-nine type codes scanned one by one by isMediaBoxType; that scan stops at a literal 29
     * that matches the current entry count, so the array and the bound must change together.
     */
    public static final int[] KNOWN_TYPE_CODES = {
        1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793,
        1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938,
        862401121, 862401122, 862417462, 862417718, 862414134, 862414646,
        1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808,
        1297305174, 1684175153, 1769172332, 1885955686
    };

    public static final BoundedCache pathCache = new BoundedCache(8);
    /**
     * Guards the logging wrappers and the cause-chain walk in logMessage; Java monitors are
     * reentrant, so logMessage taking it again while a wrapper already holds it does not block.
     */
    public static final Object monitorLock = new Object();

    /**
     * Returns the modifier untouched when disabled; otherwise it stacks two pointer-input layers,
     * a tap handler built with variant 0 and a gesture-scope handler built with variant 2, both
     * keyed on the constant Unit.INSTANCE.
     */
    public static final Modifier applyPointerGestures(Modifier modifier, boolean enabled, Function0 onPress, Function0 onRelease, Function1 onDrag, ComposableFunction4 gestureScope) {
        // Each getClass call throws NullPointerException on a null argument, so all five arguments
        // must be non-null even when enabled is false.
        modifier.getClass();
        onPress.getClass();
        onRelease.getClass();
        onDrag.getClass();
        gestureScope.getClass();
        if (!enabled) {
            return modifier;
        }
        Unit unit = Unit.INSTANCE;
        // The tap layer wraps the incoming modifier first and the scope layer is applied to that
        // result, so the order of the two pointer-input blocks follows the order of these two
        // calls.
        Modifier tapModifier = PointerInputSupport.pointerInput(modifier, unit, new TapGestureHandler(onPress, onDrag, 0));
        return PointerInputSupport.pointerInput(tapModifier, unit, new GestureScopeHandler(onRelease, gestureScope, 2));
    }

    /**
     * Same chain as applyPointerGestures; the only difference is the variant numbers handed to the
     * two handlers, 1 for the tap handler and 3 for the scope handler.
     */
    public static final Modifier applyPointerGesturesSecondary(Modifier modifier, boolean enabled, Function0 onPress, Function0 onRelease, Function1 onDrag, ComposableFunction4 gestureScope) {
        modifier.getClass();
        onPress.getClass();
        onRelease.getClass();
        onDrag.getClass();
        gestureScope.getClass();
        if (!enabled) {
            return modifier;
        }
        Unit unit = Unit.INSTANCE;
        Modifier tapModifier = PointerInputSupport.pointerInput(modifier, unit, new TapGestureHandler(onPress, onDrag, 1));
        return PointerInputSupport.pointerInput(tapModifier, unit, new GestureScopeHandler(onRelease, gestureScope, 3));
    }

    /**
     * Compares two strings for equality, ignoring differences in ASCII letter casing.
     *
     * @param str the first string to compare
     * @param other the second string to compare
     * @return {@code true} if the two strings are of equal length and their
     *     characters are equal, ignoring differences of ASCII case; {@code false}
     *     otherwise
     */
    public static boolean equalsIgnoreCase(String str, String other) {
        // Reading the length before anything else means a null str throws NullPointerException,
        // and a null other throws as soon as the references differ.
        int length = str.length();
        // Identical references short-circuit to true without scanning any characters.
        if (str != other) {
            if (length == other.length()) {
                for (int i = 0; i < length; i++) {
                    char chrs = str.charAt(i);
                    char heavy = other.charAt(i);
                    // Equal characters pass untouched, so non-letters must match exactly; only a
                    // mismatching pair goes through the case-folding test.
                    if (chrs != heavy) {
                        // Index of the letter in the alphabet, or a value >= 26 for non-letters.
                        char letterIndex = (char) ((chrs | 0x20) - 97);
                        // Setting bit 0x20 folds 'A'..'Z' onto 'a'..'z'. For 'Q' against 'q' both
                        // fold to 16, so they match. For '[' against '{' the fold gives 26, which
                        // fails the range test, so punctuation that differs only in that bit still
                        // counts as different.
                        if (letterIndex >= 26 || letterIndex != (char) ((heavy | 0x20) - 97)) {
                            return false;
                        }
                    }
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Maps each frame of the throwable's stack trace to a known SDK feature by the frame's class
     * name and records every matched feature in shared preferences. When instrumentation settings
     * allow and at least one feature matched, it then persists an analysis record listing the
     * distinct feature names. A null throwable, or instrumentEnabled being false, makes the call
     * do nothing.
     */
    public static final void logDetectedFeatures(Throwable throwable) {
        if (instrumentEnabled && throwable != null) {
            HashSet detectedFeatures = new HashSet<>();
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            stackTrace.getClass();

            for (StackTraceElement element : stackTrace) {
                String className = element.getClassName();
                className.getClass();

                ConcurrentHashMap featureMap;
                // The registry is filled under its lock only while it is empty; every later frame
                // and later call finds it populated and skips straight to the lookup.
                synchronized (SdkFeatureRegistry.LOCK) {
                    featureMap = SdkFeatureRegistry.featurePackages;
                    if (featureMap.isEmpty()) {
                        featureMap.put(SdkFeature.AAM, new String[]{"com.facebook.appevents.aam."});
                        featureMap.put(SdkFeature.CodelessEvents, new String[]{"com.facebook.appevents.codeless."});
                        featureMap.put(SdkFeature.CloudBridge, new String[]{"com.facebook.appevents.cloudbridge."});
                        featureMap.put(SdkFeature.ErrorReport, new String[]{"com.facebook.internal.instrument.errorreport."});
                        featureMap.put(SdkFeature.AnrReport, new String[]{"com.facebook.internal.instrument.anrreport."});
                        featureMap.put(SdkFeature.PrivacyProtection, new String[]{"com.facebook.appevents.ml."});
                        featureMap.put(SdkFeature.SuggestedEvents, new String[]{"com.facebook.appevents.suggestedevents."});
                        featureMap.put(SdkFeature.RestrictiveDataFiltering,
                                new String[]{"com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager"});
                        featureMap.put(SdkFeature.IntelligentIntegrity,
                                new String[]{"com.facebook.appevents.integrity.IntegrityManager"});
                        featureMap.put(SdkFeature.ProtectedMode, new String[]{"com.facebook.appevents.integrity.ProtectedModeManager"});
                        featureMap.put(SdkFeature.MACARuleMatching,
                                new String[]{"com.facebook.appevents.integrity.MACARuleMatchingManager"});
                        featureMap.put(SdkFeature.BlocklistEvents,
                                new String[]{"com.facebook.appevents.integrity.BlocklistEventsManager"});
                        featureMap.put(SdkFeature.FilterRedactedEvents,
                                new String[]{"com.facebook.appevents.integrity.RedactedEventsManager"});
                        featureMap.put(SdkFeature.FilterSensitiveParams,
                                new String[]{"com.facebook.appevents.integrity.SensitiveParamsManager"});
                        featureMap.put(SdkFeature.EventDeactivation, new String[]{"com.facebook.appevents.eventdeactivation."});
                        featureMap.put(SdkFeature.OnDeviceEventProcessing, new String[]{"com.facebook.appevents.ondeviceprocessing."});
                        featureMap.put(SdkFeature.IapLogging, new String[]{"com.facebook.appevents.iap."});
                        featureMap.put(SdkFeature.Monitoring, new String[]{"com.facebook.internal.logging.monitor"});
                        featureMap.put(SdkFeature.GPSARATriggers, new String[]{"com.facebook.appevents.gps.ara.GpsARAManager"});
                        featureMap.put(SdkFeature.GPSPACAProcessing,
                                new String[]{"com.facebook.appevents.gps.pa.PACustomAudienceClient"});
                        featureMap.put(SdkFeature.GPSTopicsObservation,
                                new String[]{"com.facebook.appevents.gps.topics.GpsTopicsManager"});
                        featureMap.put(SdkFeature.VVP, new String[]{"com.facebook.appevents.integrity.VVPManager"});
                        featureMap.put(SdkFeature.MetadataBasic, new String[]{"com.facebook.appevents.internal.AppLinkManager"});
                    }
                }

                // The first feature owning a package prefix of this frame's class wins.
                SdkFeature detectedFeature = SdkFeature.Unknown;
                // ConcurrentHashMap iterates in its own hash order, not in the order entries were
                // put, so if two prefixes ever matched one class, the winner would follow that
                // order.
                Iterator iterator = featureMap.entrySet().iterator();
                outer:
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    SdkFeature currentFeature = (SdkFeature) entry.getKey();
                    String[] packageNames = (String[]) entry.getValue();
                    for (String currentPkg : packageNames) {
                        if (kotlin.text.c.o(className, currentPkg, false)) {
                            detectedFeature = currentFeature;
                            break outer;
                        }
                    }
                }

                // Frames outside every listed prefix stay Unknown and are ignored. A match writes
                // one string under a key built from the feature's name, overwriting whatever an
                // earlier call stored there.
                if (detectedFeature != SdkFeature.Unknown) {
                    detectedFeature.getClass();
                    AppContext.getContext().getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit()
                            .putString("FBSDKFeature" + detectedFeature, "19.0.0").apply();
                    // The HashSet keeps each feature once even when many frames belong to it, so
                    // the JSON array holds distinct names in no fixed order.
                    detectedFeatures.add(detectedFeature.toString());
                }
            }

            AppContext appContext = AppContext.INSTANCE;

            // Nothing is persisted when no frame matched, even if instrumentation is on.
            if (InstrumentSettings.isEnabled() && !detectedFeatures.isEmpty()) {
                JSONArray jsonArray = new JSONArray(detectedFeatures);
                InstrumentData request = new InstrumentData();
                request.type = InstrumentType.Analysis;
                // The timestamp is in whole seconds: 12345678 ms becomes 12345, giving the file
                // name analysis_log_12345.json, so two records made in the same second get the
                // same name.
                Long timestampNumber = request.timestamp = System.currentTimeMillis() / 1000L;
                request.featureNames = jsonArray;
                String fileName = new StringBuffer("analysis_log_").append(String.valueOf(timestampNumber)).append(".json").toString();
                fileName.getClass();
                request.fileName = fileName;
                // persist is called last, after type, timestamp, feature names and file name have
                // all been set on the record.
                request.persist();
            }
        }
    }

    /**
     * Finds outlines of bright or opaque shapes. The bitmap is sampled so its longer side is at
     * most 1200 pixels, thresholded into a mask and closed when threshold is not positive. The
     * mask is then split into 4-connected components of at least 4 pixels. Each component's
     * boundary is traced with 8-neighbour steps, scaled back to source coordinates and simplified
     * with a tolerance derived from threshold. The result is one point list per kept contour, or
     * the shared empty list when no component survives.
     */
    public static List traceContours(float threshold, Bitmap bitmap) {
        bitmap.getClass();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Scale so that the larger dimension is at most 1200 pixels.
        int maxDimension = Math.max(width, height);
        // For a 2400 x 1800 bitmap the larger side is 2400, so scaleDown is 0.5, the mask is 1200
        // x 900 and scaleFactor is 2; images already within 1200 keep scaleDown at 1 and are never
        // enlarged.
        float scaleDown = Math.min(1.0F, 1200.0F / maxDimension);

        // Truncation can reach zero on extreme aspect ratios: a 1 x 5000 bitmap has scaleDown
        // 0.24, so its width becomes 0.24, which truncates to 0 and is raised to 1 by the max.
        int scaledWidth = Math.max(1, (int) (width * scaleDown));
        int scaledHeight = Math.max(1, (int) (height * scaleDown));

        float scaleFactor = 1.0F / scaleDown;

        int imageSize = scaledWidth * scaledHeight;
        boolean[] mask = new boolean[imageSize];

        for (int y = 0; y < scaledHeight; y++) {
            // Nearest-neighbour sampling: mask row y reads source row y * scaleFactor, clamped to
            // the last row in case float rounding steps past it.
            int sourceY = Math.min(bitmap.getHeight() - 1, (int) (y * scaleFactor));

            for (int x = 0; x < scaledWidth; x++) {
                int sourceX = Math.min(bitmap.getWidth() - 1, (int) (x * scaleFactor));
                int pixel = bitmap.getPixel(sourceX, sourceY);

                // The unsigned shift leaves alpha as 0..255 with no sign extension.
                int opacity = pixel >>> 24;
                int linearIndex = y * scaledWidth + x;
                boolean isForeground = false;

                // Translucent pixels are judged by alpha, opaque ones by mean brightness.
                if (opacity < 255) {
                    // Alpha of exactly 128 counts as background.
                    isForeground = opacity > 128;
                } else {
                    int red = (pixel >> 16) & 255;
                    int green = (pixel >> 8) & 255;
                    int blue = pixel & 255;
                    // Brightness of exactly 128 is background too. An opaque pixel (200, 150, 40)
                    // averages 130 and is foreground; (100, 100, 100) averages 100 and is
                    // background.
                    int luminance = (red + green + blue) / 3;

                    if (luminance > 128) {
                        isForeground = true;
                    }
                }
                mask[linearIndex] = isForeground;
            }
        }

        // Without a tolerance, close small gaps: a 3x3 dilation followed by a 3x3 erosion.
        if (threshold <= 0.0F) {
            // Dilation: a pixel becomes set when any pixel of its 3x3 block, itself included, is
            // foreground, so one-pixel gaps between shapes fill in.
            boolean[] dilatedMask = new boolean[imageSize];

            for (int y = 0; y < scaledHeight; y++) {
                for (int x = 0; x < scaledWidth; x++) {
                    boolean anyNeighbor = false;
                    neighbors:
                    for (int ny = -1; ny <= 1; ny++) {
                        for (int nx = -1; nx <= 1; nx++) {
                            int cx = x + nx;
                            int cy = y + ny;
                            if (cx >= 0 && cx < scaledWidth && cy >= 0 && cy < scaledHeight && mask[cy * scaledWidth + cx]) {
                                anyNeighbor = true;
                                break neighbors;
                            }
                        }
                    }
                    dilatedMask[y * scaledWidth + x] = anyNeighbor;
                }
            }

            // Erosion writes into a fresh array and tests only pixels the dilation set.
            // Out-of-range neighbours count as missing, so any shape touching the image border
            // loses its outermost pixels along that border.
            mask = new boolean[imageSize];

            for (int y = 0; y < scaledHeight; y++) {
                for (int x = 0; x < scaledWidth; x++) {
                    int idx = y * scaledWidth + x;

                    if (dilatedMask[idx]) {
                        boolean allNeighbors = true;
                        neighbors:
                        for (int ny = -1; ny <= 1; ny++) {
                            for (int nx = -1; nx <= 1; nx++) {
                                int cx = x + nx;
                                int cy = y + ny;
                                if (!(cx >= 0 && cx < scaledWidth && cy >= 0 && cy < scaledHeight && dilatedMask[cy * scaledWidth + cx])) {
                                    allNeighbors = false;
                                    break neighbors;
                                }
                            }
                        }
                        mask[idx] = allNeighbors;
                    }
                }
            }
        }

        // visited is shared by all components, so each mask pixel joins exactly one component and
        // the outer scan skips pixels already reached.
        boolean[] visited = new boolean[imageSize];
        ArrayList<boolean[]> components = new ArrayList<>();

        // Connected component labeling with 4-connectivity, using an explicit stack
        for (int y = 0; y < scaledHeight; y++) {
            for (int x = 0; x < scaledWidth; x++) {
                int idx = y * scaledWidth + x;
                if (mask[idx] && !visited[idx]) {
                    // Each component gets its own full-size mask plus two stacks sized to the
                    // whole image. The stacks cannot overflow, because a pixel is marked visited
                    // when pushed and so is pushed at most once. Memory grows by one full-size
                    // mask per kept component.
                    boolean[] currentComponent = new boolean[imageSize];
                    int[] stackX = new int[imageSize];
                    int[] stackY = new int[imageSize];
                    stackX[0] = x;
                    stackY[0] = y;

                    visited[idx] = true;
                    currentComponent[idx] = true;
                    int stackSize = 1;
                    int pixelCount = 1;

                    while (stackSize > 0) {
                        stackSize--;
                        int cx = stackX[stackSize];
                        int cy = stackY[stackSize];

                        // Offsets are (dx, dy) pairs: right, left, down, up. This gives
                        // 4-connectivity, so pixels touching only diagonally fall into separate
                        // components.
                        int[] neighborsOffsets = {1, 0, -1, 0, 0, 1, 0, -1};
                        int last = ProgressionUtils.lastElement(0, 7, 2);

                        // i moves through the pair starts two at a time and the loop exits once it
                        // equals last, so every offset pair up to last is examined for the popped
                        // pixel.
                        if (last >= 0) {
                            int i = 0;
                            while (true) {
                                int nx = cx + neighborsOffsets[i];
                                int ny = cy + neighborsOffsets[i + 1];

                                if (nx >= 0 && nx < scaledWidth && ny >= 0 && ny < scaledHeight) {
                                    int nIdx = ny * scaledWidth + nx;
                                    if (mask[nIdx] && !visited[nIdx]) {
                                        visited[nIdx] = true;
                                        currentComponent[nIdx] = true;
                                        pixelCount++;
                                        stackX[stackSize] = nx;
                                        stackY[stackSize] = ny;
                                        stackSize++;
                                    }
                                }
                                if (i == last) {
                                    break;
                                }
                                i += 2;
                            }
                        }
                    }
                    // Filter out noise components smaller than 4 pixels
                    if (pixelCount >= 4) {
                        components.add(currentComponent);
                    }
                }
            }
        }

        // With no component of 4 or more pixels, the shared EmptyReadOnlyList is returned instead
        // of a new list.
        if (components.isEmpty()) {
            return EmptyReadOnlyList.INSTANCE;
        }

        ArrayList resultContours = new ArrayList<>(components.size());

        for (boolean[] component : components) {
            Pair startPair = null;

            // Find a boundary point: one with an out-of-bounds or background 4-neighbor
            outer:
            for (int y = 0; y < scaledHeight; y++) {
                for (int x = 0; x < scaledWidth; x++) {
                    // Rows are scanned top to bottom and left to right, so the start is the
                    // topmost, then leftmost, component pixel with a 4-neighbour off the image or
                    // outside the component.
                    if (!component[y * scaledWidth + x]) continue;

                    int[] offsets = {1, 0, -1, 0, 0, 1, 0, -1};
                    int last = ProgressionUtils.lastElement(0, 7, 2);

                    if (last >= 0) {
                        int i = 0;
                        while (true) {
                            int nx = offsets[i] + x;
                            int ny = offsets[i + 1] + y;

                            if (!(nx >= 0 && nx < scaledWidth && ny >= 0 && ny < scaledHeight && component[ny * scaledWidth + nx])) {
                                startPair = new Pair<>(x, y);
                                break outer;
                            }
                            if (i == last) {
                                break;
                            }
                            i += 2;
                        }
                    }
                }
            }

            // A component with no qualifying pixel contributes no contour.
            if (startPair == null) continue;

            int sx = ((Number) startPair.d).intValue();
            int sy = ((Number) startPair.e).intValue();

            // Eight directions, clockwise on screen where y grows downward: east, south-east,
            // south, south-west, west, north-west, north, north-east.
            int[][] directions = {
                    {1, 0}, {1, 1}, {0, 1}, {-1, 1},
                    {-1, 0}, {-1, -1}, {0, -1}, {1, -1}
            };

            ArrayList<PointF> pointsFraction = new ArrayList<>(1024);
            pointsFraction.add(new PointF(sx, sy));

            // Moore-neighbor tracing
            int cx = sx;
            int cy = sy;
            int lastDirectionIndex = 0;
            int steps = 0;
            // The cap is twice the pixel count of the reduced mask, so a 1200 x 900 mask allows
            // 2,160,000 steps.
            int maxSteps = imageSize * 2; // Safety limit to prevent infinite loops

            while (steps++ < maxSteps) {
                boolean foundNext = false;

                for (int i = 0; i < 8; i++) {
                    // The scan starts at lastDirectionIndex and turns clockwise, taking the first
                    // direction that lands on a pixel of this component.
                    int scanIndex = (lastDirectionIndex + i) % 8;
                    int[] direction = directions[scanIndex];

                    int nx = cx + direction[0];
                    int ny = cy + direction[1];

                    if (nx < 0 || nx >= scaledWidth || ny < 0 || ny >= scaledHeight) continue;
                    if (!component[ny * scaledWidth + nx]) continue;

                    // Back at the start with at least 3 points: the contour is closed
                    if (nx == sx && ny == sy && pointsFraction.size() > 2) {
                        break;
                    }

                    // Resume the next scan two directions back from the one just taken
                    lastDirectionIndex = (scanIndex + 6) % 8;

                    PointF currentPointF = new PointF(nx, ny);

                    // Skip points that coincide with the previous one
                    if (distance((PointF) CollectionsKt.O(pointsFraction), currentPointF) > 0.01F) {
                        pointsFraction.add(currentPointF);
                    }

                    cx = nx;
                    cy = ny;
                    foundNext = true;
                    break;
                }

                // When no 8-neighbour of the current pixel lies in the component, the trace stops
                // with the points it has.
                if (!foundNext) break;
            }

            // Traces with fewer than 4 distinct points are dropped before scaling.
            if (pointsFraction.size() >= 4) {
                // Scale points back up to original resolution coordinates
                ArrayList<PointF> scaledPointsFractions = new ArrayList<>(CollectionUtil.sizeOrDefault(pointsFraction));
                for (PointF point : pointsFraction) {
                    // Multiplying by scaleFactor maps mask coordinates back to source pixels: a
                    // point (600, 450) with scaleFactor 2 becomes (1200, 900).
                    scaledPointsFractions.add(new PointF(point.x * scaleFactor, point.y * scaleFactor));
                }

                // A negative threshold is treated as 0; with 0 the perimeter clamp below is
                // skipped and simplifyPath receives 0.
                float tolerance = threshold;
                if (tolerance < 0.0F) {
                    tolerance = 0.0F;
                }

                // Limit the tolerance to a sixth of the closed perimeter, but keep it at least 0.5
                if (!(tolerance <= 0.0F) && scaledPointsFractions.size() >= 3) {
                    int contourSize = scaledPointsFractions.size();
                    float perimeter = 0.0F;
                    for (int i = 1; i < contourSize; i++) {
                        perimeter += distance(scaledPointsFractions.get(i - 1), scaledPointsFractions.get(i));
                    }
                    PointF lastPoint = (PointF) CollectionsKt.O(scaledPointsFractions);
                    PointF firstPoint = (PointF) CollectionsKt.G(scaledPointsFractions);

                    // The closing edge from the last point back to the first is added to the
                    // summed edges. With a perimeter of 60 and threshold 20, the tolerance becomes
                    // min(20, 10) = 10. With a perimeter of 2.4 and threshold 1, it becomes 0.4
                    // and is then raised to 0.5.
                    tolerance = Math.min(tolerance, (distance(lastPoint, firstPoint) + perimeter) / 6.0F);

                    if (tolerance < 0.5F) {
                        tolerance = 0.5F;
                    }
                }
                // The tolerance is in source-pixel units here, because the points were already
                // scaled up.
                List simplifiedContour = WidgetRenderUtils.simplifyPath(tolerance, scaledPointsFractions);
                // A contour that simplifies down to fewer than two points is dropped.
                if (simplifiedContour.size() >= 2) {
                    resultContours.add(simplifiedContour);
                }
            }
        }

        return resultContours;
    }

    /**
     * Puts widget into the AnchorGroup for one orientation and spreads that group through the
     * widget's anchors with collectInto, which receives the same group and list. Orientation 0
     * means horizontal; the anchor walk treats any other value as vertical. groups is changed in
     * place: a group may be merged into another and removed, a new one added, or widgets appended.
     * Returns the group the widget ends up in.
     */
    public static AnchorGroup resolveAnchorGroup(LayoutNodeWidget widget, int orientation, ArrayList groups, AnchorGroup targetGroup) {
        // -1 means the widget has no group yet in this orientation.
        int anchorId = (orientation == 0) ? widget.horizontalGroupId : widget.verticalGroupId;

        // Three cases are handled here. If the widget has a group other than targetGroup, that
        // group is looked up and becomes the target. If the widget's group is targetGroup itself,
        // targetGroup is returned unchanged. If the widget has no group, targetGroup is kept as
        // passed, possibly null.
        if (anchorId != -1 && (targetGroup == null || anchorId != targetGroup.id)) {
            // Join the group the widget already belongs to, merging the current one into it
            for (int i = 0; i < groups.size(); i++) {
                // When no listed group carries anchorId, the loop ends without a match and
                // targetGroup stays as passed in.
                AnchorGroup grp = (AnchorGroup) groups.get(i);
                if (grp.id == anchorId) {
                    if (targetGroup != null) {
                        // The current target's widgets move into the widget's existing group and
                        // the emptied target is removed from the list, so callers holding the old
                        // targetGroup must switch to the returned one.
                        targetGroup.moveTo(orientation, grp);
                        groups.remove(targetGroup);
                    }
                    targetGroup = grp;
                    break;
                }
            }
        } else if (anchorId != -1) {
            // anchorId is set and matches the current targetGroup id
            return targetGroup;
        }

        if (targetGroup == null) {
            // A helper widget without a group borrows one from its children: the first child, in
            // child order, that has an id in this orientation decides which listed group is
            // reused.
            if (widget instanceof WidgetHelperNode) {
                WidgetHelperNode helper = (WidgetHelperNode) widget;
                int existingItemId = -1;
                for (int k = 0; k < helper.childCount; k++) {
                    LayoutNodeWidget child = helper.children[k];
                    if (orientation == 0) {
                        int childValue = child.horizontalGroupId;
                        if (childValue != -1) {
                            existingItemId = childValue;
                            break;
                        }
                    }
                    if (orientation == 1) {
                        int childValue2 = child.verticalGroupId;
                        if (childValue2 != -1) {
                            existingItemId = childValue2;
                            break;
                        }
                    }
                }

                if (existingItemId != -1) {
                    for (int k = 0; k < groups.size(); k++) {
                        AnchorGroup grp = (AnchorGroup) groups.get(k);
                        if (grp.id == existingItemId) {
                            targetGroup = grp;
                            break;
                        }
                    }
                }
            }

            // Ids come from the static counter, read and then incremented, so consecutive new
            // groups get consecutive ids.
            if (targetGroup == null) {
                targetGroup = new AnchorGroup();
                targetGroup.widgets = new ArrayList<>();
                targetGroup.measureResult = null;
                targetGroup.resultIndex = -1;
                targetGroup.id = AnchorGroup.nextId++;
                targetGroup.orientation = orientation;
            }
            groups.add(targetGroup);
        }

        ArrayList elements = targetGroup.widgets;
        // The membership test ends the recursion: the widget is added before its anchors are
        // walked, so reaching it again through a connected anchor returns at once.
        if (elements.contains(widget)) {
            return targetGroup;
        }
        elements.add(widget);

        if (widget instanceof OrientedWidget) {
            OrientedWidget orientedWidget = (OrientedWidget) widget;
            // An oriented widget's own anchor is collected into the same targetGroup, but in the
            // orientation opposite to its orientation field.
            orientedWidget.anchor.collectInto(orientedWidget.orientation == 0 ? 1 : 0, targetGroup, groups);
        }

        int newGroupId = targetGroup.id;
        // The id is written before the anchors are walked. Horizontal grouping follows the left
        // and right anchors, vertical grouping follows top, baseline and bottom, and the center
        // anchor is followed in both.
        if (orientation == 0) {
            widget.horizontalGroupId = newGroupId;
            widget.leftAnchor.collectInto(orientation, targetGroup, groups);
            widget.rightAnchor.collectInto(orientation, targetGroup, groups);
        } else {
            widget.verticalGroupId = newGroupId;
            widget.topAnchor.collectInto(orientation, targetGroup, groups);
            widget.baselineAnchor.collectInto(orientation, targetGroup, groups);
            widget.bottomAnchor.collectInto(orientation, targetGroup, groups);
        }

        widget.centerAnchor.collectInto(orientation, targetGroup, groups);
        return targetGroup;
    }

    /**
     * Builds the measured item for one lazy-layout index. Placeables are cached by index alone, so
     * a later call for the same index reuses them even if constraints differ. A cache miss
     * measures every measurable of the item with constraints and stores the result.
     */
    public static final MeasuredLazyItem createLazyLayoutItem(
            MeasurableProvider provider,
            int index,
            long constraints,
            ItemKeyProvider itemsProvider,
            long offset,
            VerticalAlign arrangement,
            PaintHolder2 crossAxisAlignment,
            int lane,
            PlaceableCache placeableCache
    ) {
        LayoutOrientation orientation = LayoutOrientation.Vertical;
        Object key = itemsProvider.getKey(index);
        List placeables = (List) placeableCache.get(index);
        if (placeables == null) {
            // Measure all placeables
            List measurables = provider.getMeasurables(index);
            int size = measurables.size();
            ArrayList list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                // Each measurable is cast to Codec and measured in order, so the placeables keep
                // the order of their measurables.
                list.add(((Codec) measurables.get(i)).getBlock(constraints));
            }
            placeableCache.put(index, list);
            placeables = list;
        }
        return new MeasuredLazyItem(index, lane, placeables, offset, key, arrangement, crossAxisAlignment);
    }

    /**
     * A name the table marks as local is returned with a leading dot, any other name unchanged;
     * both annotation converters use this for class names.
     */
    public static final String getResourceNameWithPrefix(StringTable resources, int resId) {
        resources.getClass();
        String resourceName = resources.getQualifiedName(resId);
        if (resources.isLocalName(resId)) {
            return ".".concat(resourceName);
        }
        return resourceName;
    }

    /**
     * Wraps a callback-style task in a GuardedFuture. The handle's tag starts as the task's class
     * and is replaced by attachCompleter's result when that result is non-null. An Exception
     * thrown by attachCompleter fails the future instead of reaching the caller. The same future
     * is returned on every path.
     */
    public static GuardedFuture runSafely(CompletionTask coroutineTask) {
        CompletionHandle tasks = new CompletionHandle();
        tasks.cancellationFuture = new SettableResult();
        GuardedFuture coroutine = new GuardedFuture(tasks);
        tasks.future = coroutine;
        tasks.tag = coroutineTask.getClass();
        try {
            Object result = coroutineTask.attachCompleter(tasks);
            if (result != null) {
                tasks.tag = result;
                return coroutine;
            }
            return coroutine;
        } catch (Exception e) {
            coroutine.fail(e);
            return coroutine;
        }
    }

    /**
     * A code whose upper 24 bits equal 3368816 matches whatever its low byte is. 1751476579
     * matches only when z is true. Any other code matches exactly when KNOWN_TYPE_CODES contains
     * it.
     */
    public static boolean isMediaBoxType(int box, boolean z) {
        if ((box >>> 8) != 3368816) {
            if ((box == 1751476579) && z) {
                return true;
            }
            int index = 0;
            while (index < 29) {
                int knownCode = KNOWN_TYPE_CODES[index];
                if (knownCode == box) {
                    return true;
                }
                index++;
            }
            return false;
        }
        return true;
    }

    /**
     * Only 'A' to 'Z' count; accented and other non-ASCII capitals return false.
     */
    public static boolean isUpperAscii(char ch) {
        return ch >= 'A' && ch <= 'Z';
    }

    /**
     * Copies rows in order into a new RowList, dropping nulls and the shared PLACEHOLDER entry.
     * Each item is cast to RowEntry first, so an item of another type throws ClassCastException.
     */
    public static final RowList filterNonNull(ArrayList rows) {
        RowList filteredList = new RowList();
        for (Object item : rows) {
            RowEntry element = (RowEntry) item;
            if (element != null && element != RowEntries.PLACEHOLDER) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    /**
     * Returns the base-2 logarithm of a positive power of two.
     */
    public static int log2Rounded(int currentId) {
        // mode is fixed at UNNECESSARY, so every positive argument takes the power-of-two check
        // and then falls through to the floor formula.
        RoundingMode mode = RoundingMode.UNNECESSARY;
        // A non-positive argument is reported through illegalArgument, and 0 is returned if that
        // call comes back.
        if (!(currentId > 0)) {
            Logger2.illegalArgument(FlashModeMapper.formatInt(currentId, "x (", ") must be > 0"));
            return 0;
        }
        switch (mode) {
            case UNNECESSARY:
                // x & (x - 1) clears the lowest set bit, so it is zero only for powers of two: 8 &
                // 7 is 0, but 12 & 11 is 8.
                VolumeComposable.checkRoundingUnnecessary(currentId > 0 & ((currentId - 1) & currentId) == 0);
                // fall through
            case DOWN:
            case FLOOR:
                // 31 minus the leading-zero count is the index of the highest set bit: 8 has 28
                // leading zeros and gives 3, and 1 gives 0.
                return 31 - Integer.numberOfLeadingZeros(currentId);

            case UP:
            case CEILING:
                return 32 - Integer.numberOfLeadingZeros(currentId - 1);

            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN: {
                int leadingZeros = Integer.numberOfLeadingZeros(currentId);
                int cmp = (-1257966797 >>> leadingZeros) - currentId;
                return (31 - leadingZeros) + (~~cmp >>> 31);
            }
            default:
                throw new AssertionError();
        }
    }

    /**
     * Maps a string resource ID to a navigation route string.
     *
     * @param val The integer ID of the string resource.
     * @return A string representing the navigation route, or null if no match is found.
     */
    public static final String mapTabResourceToName(int val) {
        // Ids are compared one at a time in this order, and any id not listed gives null.
        if (val == R.string.control_center_tab) return "control";
        if (val == R.string.charging) return "diycharging";
        if (val == R.string.to_do_list) return "todolist";
        if (val == R.string.tutorials) return "guide";
        if (val == R.string.contribute) return "contribute";
        if (val == R.string.rate_us) return "rate";
        if (val == R.string.privacy_policy) return "privacy";
        if (val == R.string.suggestions) return "feedback";
        if (val == R.string.terms_of_users) return "terms";
        if (val == R.string.language) return "language";
        if (val == R.string.remove_ad) return "remove_ad";
        return null;
    }

    /**
     * Converts one stored annotation into its name and an argument map. The name goes through
     * getResourceNameWithPrefix, and each argument's value through convertFieldValue. An argument
     * whose value converts to null is left out of the map rather than stored as null.
     */
    public static final AnnotationInfo convertStructToMap(ProtoAnnotation annotation, StringTable resources) {
        annotation.getClass();
        resources.getClass();

        String name = getResourceNameWithPrefix(resources, annotation.id);
        Iterable arguments = annotation.arguments;
        arguments.getClass();
        ArrayList pairs = new ArrayList<>();

        for (ProtoArgument entry : (Iterable<ProtoArgument>) arguments) {
            ProtoMessage4 fieldValue = entry.value;
            fieldValue.getClass();

            ClassValueBase valueResult = convertFieldValue(fieldValue, resources);
            Pair pair;

            if (valueResult != null) {
                // The argument name is looked up only after its value converted, so names of
                // skipped arguments are not resolved.
                String key = resources.getString(entry.nameId);
                pair = new Pair<>(key, valueResult);
            } else {
                pair = null;
            }

            if (pair != null) {
                pairs.add(pair);
            }
        }

        Map map = BaseSpec.toMap(pairs);
        return new AnnotationInfo(name, map);
    }

    /**
     * Turns one stored value into a typed constant. The unsigned flag is checked first and sends
     * the four integer widths to unsigned constants. Otherwise the type's mapped index picks the
     * constant kind, and annotation and array values recurse through convertStructToMap and this
     * method.
     */
    public static final ClassValueBase convertFieldValue(ProtoMessage4 value, StringTable strings) {
        value.getClass();
        strings.getClass();
        boolean isUnsigned = ProtoFlags.IS_UNSIGNED.get(value.flags);
        ProtoValueType type = value.type;
        boolean boolValue = true;
        int index = -1;

        if (isUnsigned) {
            if (type != null) {
                // INDEX translates the enum ordinal into the case numbers used below; a null type
                // leaves index at -1.
                index = ValueTypeOrdinals.INDEX[type.ordinal()];
            }

            switch (index) {
                case 1: {
                    // Narrowing keeps the low bits, so a stored 255 becomes byte -1, and the
                    // unsigned constant receives that bit pattern.
                    byte byteValue = (byte) (int) value.intValue;
                    UnsignedByteCompanion companion = UnsignedByte.Companion;
                    return new UByteConstant(byteValue);
                }
                case 2: {
                    short shortValue = (short) (int) value.intValue;
                    UnsignedShortCompanion companion = UnsignedShort.Companion;
                    return new UShortConstant(shortValue);
                }
                case 3: {
                    int intValue = (int) value.intValue;
                    UnsignedIntCompanion companion = UnsignedInt.Companion;
                    return new UIntConstant(intValue);
                }
                case 4: {
                    long longValue = value.intValue;
                    UnsignedLongCompanion companion = UnsignedLong.Companion;
                    return new ULongConstant(longValue);
                }
                default:
                    // An unsigned flag on a null type or any type outside the four integer widths
                    // is reported, and null is returned.
                    ErrorFormatter.reportValue(value.type, "Cannot read value of unsigned type: ");
                    return null;
            }
        }

        if (type != null) {
            index = ValueTypeOrdinals.INDEX[type.ordinal()];
        }

        switch (index) {
            // A null type in the signed path gives null, which makes the caller drop that argument
            // or array element.
            case -1:
                return null;

            case 1:
                return new ByteConstant((byte) (int) value.intValue);

            case 2:
                return new ShortConstant((short) (int) value.intValue);

            case 3:
                return new IntConstant((int) value.intValue);

            case 4:
                return new LongConstant(value.intValue);

            case 5:
                return new CharConstant((char) (int) value.intValue);

            case 6:
                return new FloatConstant(value.floatValue);

            case 7:
                return new DoubleConstant(value.doubleValue);

            case 8:
                // Only 0 is false; any other stored integer, such as 2, is true.
                if (value.intValue == 0L) {
                    boolValue = false;
                }
                return new BooleanConstant(boolValue);

            case 9:
                return new StringConstant(strings.getString(value.stringId));

            case 10: {
                String resName = getResourceNameWithPrefix(strings, value.classId);
                int dimensions = value.arrayDimensions;
                // Zero dimensions gives a plain class literal; dimensions 2, for example, gives an
                // array class literal that records 2.
                if (dimensions == 0) {
                    return new ClassLiteralConstant(resName);
                }
                return new ArrayClassLiteralConstant(resName, dimensions);
            }

            case 11:
                return new EnumEntryConstant(getResourceNameWithPrefix(strings, value.classId), strings.getString(value.enumEntryId));

            case 12: {
                ProtoAnnotation nested = value.annotation;
                nested.getClass();
                return new AnnotationConstant(convertStructToMap(nested, strings));
            }

            case 13: {
                Iterable valuesIterable = value.arrayElements;
                valuesIterable.getClass();
                ArrayList values = new ArrayList<>();
                // Elements that convert to null are skipped, so the resulting array can be shorter
                // than the stored one.
                for (ProtoMessage4 element : (Iterable<ProtoMessage4>) valuesIterable) {
                    element.getClass();
                    ClassValueBase valResult = convertFieldValue(element, strings);
                    if (valResult != null) {
                        values.add(valResult);
                    }
                }
                return new ArrayConstant(values);
            }

            default:
                // Any other index ends in Unreachable.fail; null is returned only if that call
                // comes back.
                Unreachable.fail();
                return null;
        }
    }

    /**
     * Remembers one ComposableLambdaImpl in the current slot, creating it on first composition.
     * Its body is replaced with block on every call, so callers get a stable instance whose body
     * follows the latest captured values.
     */
    public static final ComposableLambdaImpl rememberLambdaHolder(int key, ComposableBody block, Composer composer) {
        Composer composerImpl = (Composer) composer;
        Object holder = composerImpl.rememberedValue();
        if (holder == ComposeDefaults.EMPTY) {
            holder = new ComposableLambdaImpl(key, true, block);
            composerImpl.updateRememberedValue(holder);
        }

        ComposableLambdaImpl lambdaHolder = (ComposableLambdaImpl) holder;
        lambdaHolder.update(block);

        return lambdaHolder;
    }

    /**
     * Resets three callbacks in a fixed order: the first receives null, the second -1, and the
     * third a PackedOffset of 0.
     */
    public static final void invokeResetCallbacks(Function1 callback1, Function1 callback2, Function1 callback3) {
        callback1.invoke(null);
        callback2.invoke(-1);
        callback3.invoke(new PackedOffset(0L));
    }

    /**
     * Merges the style specs found under keys into target through chain, in key order. A null
     * target with one key returns the map's own entry, which may be null. A null target with
     * several keys gets a new spec built up, and with null or empty keys the result is null. A
     * non-null target is chained in place and returned, even when keys is null or empty.
     */
    public static TextStyleSpec mergeMapEntries(TextStyleSpec target, String[] keys, Map map) {
        TextStyleSpec sourceObj = target;

        if (target == null) {
            if (keys == null) {
                return null;
            }
            if (keys.length == 1) {
                // No copy is made, so later chain calls on the result change the spec stored in
                // the map.
                return (TextStyleSpec) map.get(keys[0]);
            }
            if (keys.length > 1) {
                TextStyleSpec newTarget = new TextStyleSpec();
                for (String k : keys) {
                    TextStyleSpec additional = (TextStyleSpec) map.get(k);
                    newTarget.chain(additional);
                }
                return newTarget;
            }
        } else {
            if (keys != null && keys.length == 1) {
                TextStyleSpec additional = (TextStyleSpec) map.get(keys[0]);
                sourceObj.chain(additional);
                return sourceObj;
            }
            if (keys != null && keys.length > 1) {
                for (String k : keys) {
                    TextStyleSpec additional = (TextStyleSpec) map.get(k);
                    sourceObj.chain(additional);
                }
            }
        }
        return sourceObj;
    }

    /**
     * Peeks the leading boxes of an ISO media file and checks its brands.
     *
     * @param input The input to peek from.
     * @param isQuickTime Whether a fragmented file is expected.
     * @param alwaysCompatible Passed on to the brand check.
     * @return A failure description, or null if the file matches.
     */
    public static SniffResult probeContainerFormat(
            ExtractorInput2 input, boolean isQuickTime, boolean alwaysCompatible) {
        long totalLength = input.getLength();
        // The probe window is the whole input when its length is known and at most 4096 bytes,
        // otherwise 4096: a 1000-byte input gives 1000, and an unknown length (-1) gives 4096.
        int headerProbeSize = (int) (totalLength != -1L && totalLength <= 4096L ? totalLength : 4096L);
        ByteParser atomHeader = new ByteParser(64);

        int currentOffset = 0;
        boolean expectFrameData = false;
        boolean foundValidAtom;

        // Each pass peeks one atom header. The loop ends when the window is used up, the input
        // runs out, a stopping atom type appears or an atom would cross the window.
        while (true) {
            if (currentOffset >= headerProbeSize) {
                foundValidAtom = false;
                break;
            }

            // Read atom header (8 bytes)
            atomHeader.reset(8);
            if (!input.peekFullyAllowEnd(atomHeader.data, 0, 8, true)) {
                foundValidAtom = false;
                break;
            }

            long atomSize = atomHeader.readUnsignedInt();
            int atomType = atomHeader.readInt();
            int bytesRead;
            // Size 1 means a 64-bit size follows in the next 8 bytes, making the header 16 bytes
            // long.
            if (atomSize == 1L) {
                // 64-bit extended size follows the type
                input.peekFully(atomHeader.data, 8, 8);
                atomHeader.setLimit(16);
                atomSize = atomHeader.readUnsignedLongToLong();
                bytesRead = 16;
            } else {
                // With an unknown input length the size stays 0 and is then handled by the
                // too-small check below.
                if (atomSize == 0L) {
                    // Size 0: the atom extends to the end of the input
                    long availableLength = input.getLength();
                    if (availableLength != -1L) {
                        atomSize = availableLength - input.getPeekPosition() + 8L;
                    }
                }
                bytesRead = 8;
            }

            long headerSize = bytesRead;
            // A size smaller than its own header is an error. The exception is type 1718773093
            // with an 8-byte header, whose size is raised to 8 so it is treated as an empty atom.
            if (atomSize < headerSize) {
                if (atomType != 1718773093 || bytesRead != 8) {
                    return new AtomSizeTooSmall(atomType, bytesRead, 0, atomSize);
                }
                atomSize = headerSize;
            }

            // currentOffset counts bytes from the start of the probe, header first and body
            // afterwards.
            currentOffset += bytesRead;

            // Only the header was consumed, so the next pass reads this atom's first child. A
            // window of 4096 and an atom of 10000 bytes give 14096, cut back to the input length
            // when that is known and smaller.
            if (atomType == 1836019574) {
                // Container atom: extend the probe range by its size
                headerProbeSize += (int) atomSize;
                if (totalLength != -1L && headerProbeSize > totalLength) {
                    headerProbeSize = (int) totalLength;
                }
                continue;
            }

            // These three types are also entered rather than skipped, but they do not widen the
            // window.
            if (atomType == 1953653099 || atomType == 1835297121 || atomType == 1835626086) {
                continue;
            }

            // Either of these two types ends the scan with foundValidAtom set, and that flag is
            // compared with isQuickTime at the end.
            if (atomType == 1836019558 || atomType == 1836475768) {
                foundValidAtom = true;
                break;
            }

            // This type marks the input as carrying media even if no brand matches.
            if (atomType == 1835295092) {
                expectFrameData = true;
            }

            // The scan stops unless the atom ends inside the window, and type 1937007212 also
            // stops it when larger than 1,000,000 bytes. At offset 100 after the header, an atom
            // of 200 bytes with an 8-byte header ends at 292, inside a 4096 window.
            if (!((atomType != 1937007212 || atomSize <= 1000000L) && currentOffset + atomSize - headerSize < headerProbeSize)) {
                foundValidAtom = false;
                break;
            }

            int skipSize = (int) (atomSize - headerSize);
            currentOffset += skipSize;

            // For this type the body is peeked in full, and the loop then continues without the
            // advancePeekPosition call at the bottom.
            if (atomType == 1718909296) {
                // A body under 8 bytes cannot hold the major brand and the 4-byte field skipped
                // after it.
                if (skipSize < 8) {
                    return new AtomSizeTooSmall(atomType, 8, 0, skipSize);
                }

                atomHeader.reset(skipSize);
                input.peekFully(atomHeader.data, 0, skipSize);
                int brand = atomHeader.readInt();

                if (isMediaBoxType(brand, alwaysCompatible)) {
                    expectFrameData = true;
                }

                // Skip the minor version
                atomHeader.skipBytes(4);

                // Whatever follows is read as 4-byte compatible brands. A 24-byte body leaves 16
                // bytes, which is 4 entries, and a trailing partial entry is ignored.
                int brandElementCount = atomHeader.bytesLeft() / 4;
                int[] compatibleBoxes;

                // Compatible brands are read only when the major brand did not already match, and
                // reading stops at the first match, so compatibleBoxes may be only partly filled.
                if (!expectFrameData && brandElementCount > 0) {
                    compatibleBoxes = new int[brandElementCount];
                    for (int i = 0; i < brandElementCount; i++) {
                        compatibleBoxes[i] = atomHeader.readInt();
                        if (isMediaBoxType(compatibleBoxes[i], alwaysCompatible)) {
                            expectFrameData = true;
                            break;
                        }
                    }
                } else {
                    compatibleBoxes = null;
                }

                if (!expectFrameData) {
                    // Neither the major nor any compatible brand matched. The failure carries the
                    // major brand and the compatible brands that were read, or null when none
                    // were.
                    return new UnsupportedBrandsResult(brand, 16, compatibleBoxes);
                }
                continue;
            }

            // Moving past the body makes the next pass peek the following sibling's header.
            if (skipSize != 0) {
                input.advancePeekPosition(skipSize);
            }
        }

        // No brand match and no media-marking atom was seen, so the input is reported as not
        // matching.
        if (!expectFrameData) {
            return DefaultValueHolder.NO_MATCH;
        }

        // When foundValidAtom differs from isQuickTime, the result names which of the two forms
        // was found; when they agree, null is returned as the match.
        if (isQuickTime != foundValidAtom) {
            return foundValidAtom ? ScreenStateHolder.FRAGMENTED : ScreenStateHolder.UNFRAGMENTED;
        }
        return null;
    }

    /**
     * Keeps one GlobalLayoutTracker per activity, keyed by the activity's hashCode in the shared
     * TRACKERS map, and registers it on the root view's ViewTreeObserver when it is first
     * attached. Each step is skipped once CrashGuard lists the tracker class as disabled.
     * Throwables from the guarded blocks go to CrashGuard instead of the caller.
     */
    public static void attachLayoutListener(Activity activity) {
        int activityHash = activity.hashCode();

        HashMap selectedListeners = GlobalLayoutTracker.TRACKERS;
        boolean disabled = CrashGuard.disabledTargets.contains(GlobalLayoutTracker.class);
        HashMap observers = null;

        if (!disabled) {
            try {
                observers = GlobalLayoutTracker.TRACKERS;
            } catch (Throwable throwable) {
                CrashGuard.handle(GlobalLayoutTracker.class, throwable);
            }
        }

        if (observers == null) {
            return;
        }
        Integer key = activityHash;
        Object listenerObject = observers.get(key);
        // An existing tracker is reused, so calling this twice for one activity still leaves a
        // single tracker.
        if (listenerObject == null) {
            listenerObject = new GlobalLayoutTracker(activity);
            observers.put(key, listenerObject);
        }
        GlobalLayoutTracker listener = (GlobalLayoutTracker) listenerObject;

        Set activeListeners = CrashGuard.disabledTargets;

        if (!activeListeners.contains(GlobalLayoutTracker.class)) {
            try {
                if (!activeListeners.contains(listener)) {
                    try {
                        // getAndSet(true) returns the old flag, so only the call that flips it
                        // from false goes on to register; repeated calls do nothing.
                        if (!listener.attached.getAndSet(true)) {
                            View rootView = WidgetUtils6.getRootView((Activity) listener.activityRef.get());
                            if (rootView != null) {
                                ViewTreeObserver treeObserver = rootView.getViewTreeObserver();

                                // A ViewTreeObserver that is no longer alive throws
                                // IllegalStateException when a listener is added, hence the check
                                // before registering.
                                if (treeObserver.isAlive()) {
                                    treeObserver.addOnGlobalLayoutListener(listener);
                                    listener.dispatchLayout();
                                }
                            }
                        }
                    } catch (Throwable throwable) {
                        CrashGuard.handle(listener, throwable);
                    }
                }
            } catch (Throwable throwable) {
                CrashGuard.handle(GlobalLayoutTracker.class, throwable);
            }
        }
    }

    /**
     * Composable that places one album widget. It offsets and sizes a box by the album's origin
     * and size times scaleFactor, then hosts an Android view inside it through a remembered
     * factory and updater. Each parameter has three changed bits: album 0x6, screenSize 0x30,
     * imageMap 0x180, scaleFactor 0xc00, placeInfo 0x6000.
     */
    public static final void AlbumPlacement(
            AlbumPlaceEntity album,
            Size screenSize,
            Map imageMap,
            double scaleFactor,
            EditWidgetPlaceInfo placeInfo,
            Composer composer,
            int flags
    ) {
        imageMap.getClass();
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-499230030);

        int changedFlags;
        // When the caller left a parameter's bits at zero, the composer is asked instead: 4 means
        // changed and 2 unchanged for album, and each later parameter uses the same pair shifted
        // three bits further left.
        if ((flags & 6) == 0) {
            changedFlags = (composerImpl.changedInstance(album) ? 4 : 2) | flags;
        } else {
            changedFlags = flags;
        }
        Size effectiveSize = screenSize;
        if ((flags & 0x30) == 0) {
            changedFlags |= composerImpl.changed(screenSize) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            changedFlags |= composerImpl.changedInstance(imageMap) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            changedFlags |= composerImpl.changed(scaleFactor) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            changedFlags |= composerImpl.changedInstance(placeInfo) ? 16384 : 8192;
        }

        // 0x2492 (9362) is the unchanged bit of all five parameters, so the first argument is
        // false only when every parameter reports unchanged and bit 0 is clear.
        if (composerImpl.shouldExecute((changedFlags & 0x2493) != 9362, changedFlags & 1)) {
            // The album's own size wins over the screen size when it is set.
            Size albumSize = album.getSize();
            // An album whose size is unset falls back to screenSize.
            if (!CarouselIndexWrapper.isUnset(Size.Companion, albumSize)) {
                effectiveSize = album.getSize();
            }

            AlbumConfig config = album.getAlbumConfig();

            String androidType = config.getAndroidAnimType();
            Integer parsedType;
            int animType;
            // A missing or non-numeric animation type defaults to 1: "3" gives 3, and "abc" gives
            // 1.
            if (androidType != null && (parsedType = StringsKt.toIntOrNull(androidType)) != null) {
                animType = parsedType;
            } else {
                animType = 1;
            }

            String clickScheme = config.getClickEvent();
            CarouselType clickType;
            if (clickScheme != null) {
                // Without a click scheme, the DEFAULT click type is used.
                clickType = CarouselTypeParser.parse(clickScheme);
            } else {
                clickType = CarouselType.DEFAULT;
            }

            // Origin and size are multiplied by scaleFactor: origin (10, 20) and size 100 x 50 at
            // scale 2 give offset (20, 40) and size 200 x 100.
            float offsetX = (float) (album.getOrigin().getX() * scaleFactor);
            double originY = album.getOrigin().getY();
            Modifier finalModifier = ColorTokens3.size(
                    JClickable.offset(EmptyModifier.INSTANCE, offsetX, (float) (originY * scaleFactor)),
                    (float) (effectiveSize.getWidth() * scaleFactor),
                    (float) (effectiveSize.getHeight() * scaleFactor)
            );

            BoxPolicy measurePolicy = BitmapUtils.boxMeasurePolicy(Defaults3.TOP_START, false);
            int compositeKey = Long.hashCode(composerImpl.getCompoundKeyHash());
            LocalValueMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier composeModifierResult = WidgetUtils4.materializeModifier(composerImpl, finalModifier);
            ComposeNodeOwner.COMPANION.getClass();
            ComposeApplier applier = ComposeNodeFactory.CONSTRUCTOR;
            // The node is created on first insertion and reused afterwards. Measure policy,
            // locals, key hash and modifier are applied to it before its children are composed.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(applier);
            } else {
                composerImpl.useNode();
            }
            WidgetRenderer.set(composerImpl, measurePolicy, ComposeNodeFactory.SET_MEASURE_POLICY);
            WidgetRenderer.set(composerImpl, localMap, ComposeNodeFactory.SET_LOCAL_MAP);
            WidgetRenderer.set(composerImpl, compositeKey, ComposeNodeFactory.SET_KEY_HASH);
            WidgetRenderer.runUpdate(composerImpl, ComposeNodeFactory.UPDATE_KEY_HASH);
            WidgetRenderer.set(composerImpl, composeModifierResult, ComposeNodeFactory.SET_MODIFIER);

            // Recreate the album view whenever the displayed content changes.
            composerImpl.startKeyedGroup(1891332281,
                    composerImpl.joinKey(composerImpl.joinKey(composerImpl.joinKey(config.getCurIndex(), config.getSize()), config.getClickEvent()),
                    config.getUpdateTime()));
            FillModifier fillModifier = ColorTokens3.FILL_MAX_SIZE;
            // Inside the keyed group, whose key joins curIndex, size, click event and update time,
            // the view factory is rebuilt only when animType or the click type changes. The
            // non-short-circuit | makes every changed call run, so each one records its value in
            // its slot.
            boolean factoryChanged = composerImpl.changed(animType) | composerImpl.changed(clickType.ordinal());
            Object factoryObject = composerImpl.rememberedValue();
            MultiModeAdapter empty = ComposeDefaults.EMPTY;
            if (factoryChanged || factoryObject == empty) {
                factoryObject = new AlbumViewFactory(animType, clickType, 0);
                composerImpl.updateRememberedValue(factoryObject);
            }
            Function1 viewFactory = (Function1) factoryObject;
            // (changedFlags & 0x1c00) == 2048 holds when scaleFactor was reported changed. The
            // updater is also rebuilt when album, config, click type, imageMap or placeInfo
            // change.
            boolean updaterChanged = (changedFlags & 0x1c00) == 2048 | (composerImpl.changedInstance(album) | composerImpl.changed(config))
                    | composerImpl.changed(clickType.ordinal()) | composerImpl.changedInstance(imageMap)
                    | composerImpl.changedInstance(placeInfo);
            Object updaterObject = composerImpl.rememberedValue();
            if (updaterChanged || updaterObject == empty) {
                AlbumViewUpdater updater = new AlbumViewUpdater(album, config, scaleFactor, clickType, imageMap, placeInfo);
                composerImpl.updateRememberedValue(updater);
                updaterObject = updater;
            }
            ViewInterop.androidView(viewFactory, fillModifier, (Function1) updaterObject, composerImpl, 48, 0);
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }

        // The restart block receives the original flags, not changedFlags.
        ScopeUpdateRecord scopeUpdateRecord = composerImpl.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.updateBlock = new PlacementRecomposer(album, screenSize, imageMap, scaleFactor, placeInfo, flags, 3);
        }
    }

    /**
     * Removes the activity's tracker from TRACKERS first and, if the tracker was marked attached,
     * unregisters it from the root view's observer. The same CrashGuard gating as in
     * attachLayoutListener applies.
     */
    public static void detachLayoutListener(Activity activity) {
        int activityHash = activity.hashCode();
        HashMap selectedListeners = GlobalLayoutTracker.TRACKERS;
        boolean disabled = CrashGuard.disabledTargets.contains(GlobalLayoutTracker.class);

        HashMap observers = null;

        if (!disabled) {
            try {
                observers = GlobalLayoutTracker.TRACKERS;
            } catch (Throwable throwable) {
                CrashGuard.handle(GlobalLayoutTracker.class, throwable);
            }
        }

        if (observers == null) {
            return;
        }
        // Removing before unregistering means a later attach for this activity creates a fresh
        // tracker even if the unregister below fails.
        GlobalLayoutTracker listener = (GlobalLayoutTracker) observers.remove(Integer.valueOf(activityHash));
        if (listener != null) {
            Set activeListenersSet = CrashGuard.disabledTargets;

            if (!activeListenersSet.contains(GlobalLayoutTracker.class)) {
                try {
                    if (!activeListenersSet.contains(listener)) {
                        try {
                            // getAndSet(false) lets only an attached tracker unregister; a tracker
                            // that never attached is just dropped from the map.
                            if (listener.attached.getAndSet(false)) {
                                View rootView = WidgetUtils6.getRootView((Activity) listener.activityRef.get());

                                if (rootView != null) {
                                    ViewTreeObserver treeObserver = rootView.getViewTreeObserver();

                                    if (treeObserver.isAlive()) {
                                        treeObserver.removeOnGlobalLayoutListener(listener);
                                    }
                                }
                            }
                        } catch (Throwable throwable) {
                            CrashGuard.handle(listener, throwable);
                        }
                    }
                } catch (Throwable throwable) {
                    CrashGuard.handle(GlobalLayoutTracker.class, throwable);
                }
            }
        }
    }

    /**
     * All of the work is in CarouselIndexWrapper.combine; the arguments go in as max first, then
     * min, value, and min twice.
     */
    public static final int computeBoundedValue(int value, int min, int max) {
        return CarouselIndexWrapper.combine(max, min, value, min, min);
    }

    /**
     * Lowercases ASCII capitals only: 'A'..'Z' become 'a'..'z', and every other character,
     * lowercase letters included, stays as it is, so "AbC" gives "abc". A string without capitals
     * is returned as the same instance.
     */
    public static String swapCase(String str) {
        String original = str;
        int length = original.length();

        for (int i = 0; i < length; i++) {
            char chr = original.charAt(i);

            if (isUpperAscii(chr)) {
                // The char array is made only at the first capital, and the inner loop resumes
                // from that index, so earlier characters are copied unchanged.
                char[] charArray = original.toCharArray();

                for (; i < length; i++) {
                    char chrArray = charArray[i];
                    if (isUpperAscii(chrArray)) {
                        // XOR with 32 flips bit 5, turning 'A' (65) into 'a' (97).
                        charArray[i] = (char) (chrArray ^ 32);
                    }
                }

                String result = String.valueOf(charArray);
                return result;
            }
        }
        return original;
    }

    /**
     * Decodes imagePath at a size tied to the larger side of size, then scales the bitmap to size
     * with originalScale and shows it. A null view does nothing. A null path or a failed decode
     * clears the view's drawable, so no earlier image stays visible.
     */
    public static final void setScaledImage(Size size, float originalScale, String imagePath, ImageView imageView) {
        if (imageView == null) {
            return;
        }

        if (imagePath == null) {
            imageView.setImageDrawable(null);
            return;
        }

        // The larger of the two sides, passed through roundToInt, is the target handed to the
        // decoder.
        int layoutScale = WidgetRenderer.roundToInt((float) Math.max(size.getWidth(), size.getHeight()));

        BitmapCache bitmapCache = BitmapLoader.CACHE;
        Bitmap bitmap = BitmapLoader.decode(imagePath, layoutScale, 2);

        if (bitmap == null) {
            imageView.setImageDrawable(null);
            return;
        }
        imageView.setImageBitmap(WidgetUtils3.scaleToSize(bitmap, size, originalScale));
    }

    /**
     * Uppercases ASCII 'a'..'z' only and leaves every other character alone, so "ab1C" gives
     * "AB1C". A string with no lowercase letter is returned as the same instance.
     */
    public static String toUpperCaseAscii(String str) {
        int length = str.length();

        for (int i = 0; i < length; i++) {
            char chr = str.charAt(i);
            if (chr >= 'a' && chr <= 'z') {
                char[] charArray = str.toCharArray();

                for (; i < length; i++) {
                    char chrArray = charArray[i];
                    if (chrArray >= 'a' && chrArray <= 'z') {
                        // XOR with 32 clears bit 5 here: 'a' (97) becomes 'A' (65).
                        charArray[i] = (char) (chrArray ^ 32);
                    }
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * Restartable wrapper that renders content for request through
     * ControlCenterUtils.renderContent, skipping when both arguments report unchanged.
     */
    public static final void renderOverlayContent(ResourceRequest2 request, ComposableLambdaImpl content, Composer composer, int flags) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(2080741862);

        int changedFlags;
        if ((flags & 6) == 0) {
            changedFlags = (composerImpl.changedInstance(request) ? 4 : 2) | flags;
        } else {
            changedFlags = flags;
        }

        if ((flags & 0x30) == 0) {
            changedFlags |= composerImpl.changedInstance(content) ? 32 : 16;
        }

        // 18 is the unchanged bit of both parameters (2 and 16), and adding bit 0 gives the mask
        // 0x13. Only the two parameters' bits, 0x7e, are forwarded to the child.
        if (composerImpl.shouldExecute((changedFlags & 0x13) != 18, changedFlags & 1)) {
            ControlCenterUtils.renderContent(request, content, composerImpl, changedFlags & 0x7e);
        } else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateRecord scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PairArgLambda(request, content, flags, 1);
        }
    }

    /**
     * Returns true if either mode is 1 or 2, or is 4 while its paired value is not 2.
     */
    public static boolean isCompatibleScaleMode(int intrinsicWidth, int intrinsicHeight, int scaleHorizontal,
            int scaleVertical) {
        // For example, horizontal mode 4 with intrinsicWidth 2 fails, but vertical mode 4 with
        // intrinsicHeight 0 still makes the result true.
        boolean horizontallyCompatible = scaleHorizontal == 1 || scaleHorizontal == 2
                || (scaleHorizontal == 4 && intrinsicWidth != 2);

        return horizontallyCompatible
                || scaleVertical == 1 || scaleVertical == 2
                || (scaleVertical == 4 && intrinsicHeight != 2);
    }

    /**
     * A non-null object returns at once. A null one makes NullChecks.throwNpe receive str followed
     * by " must not be null", so "view" yields "view must not be null".
     */
    public static void checkNotNull(Object object, String str) {
        if (object != null) {
            return;
        }
        NullChecks.throwNpe(str.concat(" must not be null"));
    }

    /**
     * Each log wrapper takes monitorLock and hands the message to logMessage. The debug, info,
     * verbose and warn variants pass no throwable, while logError and logFailure pass theirs.
     */
    public static void logDebug(String str) {
        synchronized (monitorLock) {
            logMessage(str, null);
            return;
        }
    }

    public static void logInfo(String str) {
        synchronized (monitorLock) {
            logMessage(str, null);
            return;
        }
    }

    /**
     * Restartable composable that shows a popup card while visible is true and emits nothing
     * otherwise. Changed bits are collected for visible, selectedIndex and the two action
     * callbacks; onDismiss has no bits of its own.
     */
    public static final void ControlSectionCard(boolean visible, int selectedIndex, Function0 onDismiss, Function0 onPrimaryAction,
            Function0 onSecondaryAction, Composer composer, int flags) {
        onDismiss.getClass();
        onPrimaryAction.getClass();
        onSecondaryAction.getClass();
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1711409178);
        int changedFlags = flags | (composerImpl.changed(visible) ? 4 : 2) | (composerImpl.changed(selectedIndex) ? 32 : 16)
                | (composerImpl.changedInstance(onPrimaryAction) ? 2048 : 1024)
                | (composerImpl.changedInstance(onSecondaryAction) ? 16384 : 8192);
        if (composerImpl.shouldExecute((changedFlags & 0x2493) != 9362, changedFlags & 1)) {
            // Both branches open a replace group with a distinct key, so toggling visible swaps
            // one group for the other instead of shifting the slots that follow.
            if (visible) {
                composerImpl.startReplaceGroup(966300591);
                Object stateObject = composerImpl.rememberedValue();
                MultiModeAdapter empty = ComposeDefaults.EMPTY;
                // The card's state is remembered across recompositions and created once with
                // State(0L).
                if (stateObject == empty) {
                    stateObject = StateFactory.mutableStateOf(new State(0L));
                    composerImpl.updateRememberedValue(stateObject);
                }
                MutableState mutableStateHolder = (MutableState) stateObject;
                boolean dismissChanged = composerImpl.changedInstance(onDismiss);
                Object dismissObject = composerImpl.rememberedValue();
                // The dismiss wrapper is rebuilt whenever onDismiss changes, so the host always
                // holds the latest callback.
                if (dismissChanged || dismissObject == empty) {
                    dismissObject = new IndexedCallback(24, onDismiss);
                    composerImpl.updateRememberedValue(dismissObject);
                }
                // 432 is the changed-bits value handed to ComposeHostView; the card content goes
                // through rememberLambdaHolder, so the same lambda instance is reused across
                // recompositions.
                MediaComposeUtils.ComposeHostView((Function0) dismissObject, new PopupConfig(1),
                        rememberLambdaHolder(1521207668, new ControlCardContent(onDismiss, mutableStateHolder, selectedIndex, onPrimaryAction,
                                onSecondaryAction), composerImpl),
                        composerImpl, 432);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(972032956);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ControlCardRecomposer(visible, selectedIndex, onDismiss, onPrimaryAction, onSecondaryAction, flags, 0);
        }
    }

    public static void logVerbose(String str) {
        synchronized (monitorLock) {
            logMessage(str, null);
            return;
        }
    }

    /**
     * The throwable is passed through, so a cause chain containing UnknownHostException is reduced
     * to a short note rather than a full trace.
     */
    public static void logError(String str, Throwable th) {
        synchronized (monitorLock) {
            logMessage(str, th);
            return;
        }
    }

    public static void logWarn(String str) {
        synchronized (monitorLock) {
            logMessage(str, null);
            return;
        }
    }

    public static void logFailure(String str, Throwable th) {
        synchronized (monitorLock) {
            logMessage(str, th);
            return;
        }
    }

    /**
     * Emits one node whose spec is viewFactory, skipping when the spec is unchanged and the
     * composer is skipping.
     */
    public static final void ComposeNodeHost(NodeViewSpec viewFactory, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1380468206);

        // 4 marks viewFactory changed and 2 unchanged; after OR with i, low bits equal to 2 mean
        // unchanged with nothing forced.
        if ((((composerImpl.changed(viewFactory) ? 4 : 2) | i) & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ViewNodeFactory nodeFactory = ViewNodeFactory.INSTANCE;

            composerImpl.startReplaceableGroup(-1115894518);
            composerImpl.startReplaceableGroup(1886828752);

            // The node needs a NodeApplier2. Otherwise invalidApplier is called, and throw null
            // ends the path with a NullPointerException if that call returns.
            if (!(composerImpl.applier instanceof NodeApplier2)) {
                UiSupport.invalidApplier();
                throw null;
            }
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(new NodeFactoryLambda(1, nodeFactory));
            } else {
                composerImpl.useNode();
            }

            // The spec is set after the node exists, so both a newly created and a reused node
            // receive the current viewFactory.
            WidgetRenderer.set(composerImpl, viewFactory, ViewNodeSetters.SET_SPEC);

            composerImpl.endNode();
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
        }

        ScopeUpdateRecord scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new FactoryArgLambda(viewFactory, i, 11);
        }
    }

    /**
     * Turns the throwable into printable text. A cause chain containing UnknownHostException
     * becomes a short no-network note; any other throwable becomes its full stack trace with tabs
     * replaced by four spaces.
     */
    public static void logMessage(String str, Throwable th) {
        String str2;
        if (th != null) {
            synchronized (Log2.monitorLock) {
                Throwable th2 = th;
                // The walk follows getCause until it reaches null, and an UnknownHostException at
                // any depth takes the place of the trace.
                while (true) {
                    if (th2 == null) {
                        str2 = Log.getStackTraceString(th).trim().replace("\t", "    ");
                        break;
                    }
                    if (th2 instanceof UnknownHostException) {
                        str2 = "UnknownHostException (no network)";
                        break;
                    }
                    th2 = th2.getCause();
                }
            }
        } else {
            str2 = null;
        }
        // TextUtils.isEmpty is true for null, so a call without a throwable skips this block.
        if (!TextUtils.isEmpty(str2)) {
            String indented = str2.replace("\n", "\n  ");
            int length = str.length();
            int capacity = String.valueOf(indented).length() + (length + 3);
            new StringBuilder(capacity + 1);
        }
    }

    /**
     * Builds a TitledAction keyed by the composer's current key as a string; a new one is created
     * on each call rather than remembered.
     */
    public static final TitledAction createTitleHolder(Function0 onClose, Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceableGroup(-242680581);
        String key = String.valueOf(UiSupport.currentKey(composerImpl));
        TitledAction holder = new TitledAction(key, onClose);
        composerImpl.endReplaceGroup();
        return holder;
    }

    /**
     * Shifts i left by 3 * (i2 % 10) + 1: i = 1 and i2 = 13 give a shift of 10 and the result
     * 1024. Java uses only the low 5 bits of an int shift count, so a negative i2 such as -3 gives
     * -8, which acts as 24.
     */
    public static final int shiftLeftByMod(int i, int i2) {
        int remainder = i2 % 10;
        int shift = remainder * 3;
        return i << (shift + 1);
    }

    /**
     * A null key is checked first, so a pair with both halves null reports the key. Each message
     * shows the other half, as in "null value in entry: id=null".
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * Zero passes; -1 with the name "size" throws "size cannot be negative but was: -1".
     */
    public static void checkNonNegative(int i, String str) {
        if (i < 0) {
            throw new IllegalArgumentException(new StringBuilder(str).append(" cannot be negative but was: ").append(i).toString());
        }
    }

    /**
     * Adding in long keeps the true sum: Integer.MAX_VALUE + 1 is 2147483648, which casts back to
     * -2147483648, and that mismatch raises ArithmeticException.
     */
    public static int checkedAdd2(int i, int i2) {
        long sum = (long) i + i2;
        int result = (int) sum;
        if (((long) result) == sum) {
            return result;
        }
        throw new ArithmeticException(CarouselIndexWrapper.formatPair(i, i2, "overflow: checkedAdd(", ", ", ")"));
    }

    /**
     * Keys the group by i rotated left one bit, so 5 gives 10 and the top bit wraps into bit 0,
     * with the shared lock as its object key. Inside it, one ComposableLambdaImpl is remembered,
     * and an existing one has its body updated.
     */
    public static final ComposableLambdaImpl rememberComposeHolder(Composer composer, int i, LambdaBase block) {
        int groupKey = Integer.rotateLeft(i, 1);
        Composer composerImpl = (Composer) composer;
        composerImpl.startKeyedGroup(groupKey, lock);

        Object remembered = composerImpl.rememberedValue();
        ComposableLambdaImpl holder;
        if (remembered == ComposeDefaults.EMPTY) {
            holder = new ComposableLambdaImpl(i, true, block);
            composerImpl.updateRememberedValue(holder);
        } else {
            remembered.getClass();
            holder = (ComposableLambdaImpl) remembered;
            holder.updateBody(block);
        }

        // The group opened above has to be closed here, before the holder is returned.
        composerImpl.endReplaceGroup();
        return holder;
    }

    /**
     * Adds additions to existing, keeping existing's order first and dropping duplicates. Empty
     * additions return existing untouched, even when it is null, and a null existing returns
     * additions itself. An existing LinkedHashSet is changed in place; any other collection is
     * copied into a new LinkedHashSet.
     */
    public static final Collection unionOf(Collection existing, Collection additions) {
        additions.getClass();
        if (additions.isEmpty()) {
            return existing;
        } else if (existing == null) {
            return additions;
        } else {
            if (existing instanceof LinkedHashSet) {
                ((LinkedHashSet) existing).addAll(additions);
                return existing;
            } else {
                AbstractCollection merged = new LinkedHashSet<>(existing);
                merged.addAll(additions);
                return merged;
            }
        }
    }

    /**
     * Euclidean distance through hypot, which avoids overflow from squaring: (0, 0) to (3, 4) is
     * 5.
     */
    public static float distance(PointF first, PointF second) {
        return (float) Math.hypot(first.x - second.x, first.y - second.y);
    }

    /**
     * Divides {@code p} by {@code q}, rounding towards positive infinity.
     *
     * @throws ArithmeticException if {@code q == 0}
     */
    public static int divideCeiling(int p, int q) {
        // mode is fixed at CEILING, so only that branch runs: when the signs match, the truncated
        // quotient lies below the true value and is raised by one.
        RoundingMode mode = RoundingMode.CEILING;
        mode.getClass();
        if (q == 0) {
            throw new ArithmeticException("/ by zero");
        }
        // 7 / 2 gives div 3, rem 1 and signum 1, so 4. -7 / 2 gives div -3, rem -1 and signum -1,
        // so -3. 6 / 3 has rem 0 and returns 2. Integer.MIN_VALUE / -1 wraps to Integer.MIN_VALUE
        // with rem 0 and is returned as is.
        int div = p / q;
        int rem = p - q * div; // equal to p % q

        if (rem != 0) {
            // signum is 1 if p and q have the same sign, and -1 otherwise.
            int signum = (p ^ q) >> 31 | 1;
            switch (mode) {
                case UNNECESSARY:
                    VolumeComposable.checkRoundingUnnecessary(rem == 0);
                    return div;
                case DOWN:
                    return div;
                case FLOOR:
                    if (signum < 0) {
                        break;
                    }
                    return div;
                case UP:
                    break;
                case CEILING:
                    if (signum > 0) {
                        break;
                    }
                    return div;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN: {
                    int absRem = Math.abs(rem);
                    int cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem);
                    if (cmpRemToHalfDivisor == 0) {
                        RoundingMode halfUp = RoundingMode.HALF_UP;
                        RoundingMode halfEven = RoundingMode.HALF_EVEN;
                        return div;
                    }
                    if (cmpRemToHalfDivisor > 0) {
                        break;
                    }
                    return div;
                }
                default:
                    throw new AssertionError();
            }
            div += signum;
        }
        return div;
    }

    /**
     * Stacks three pointer-input layers, all keyed on Unit.INSTANCE, in this order: a pointer
     * gesture handler, a gesture-scope handler using customGestureAction, then a transform
     * handler. Every handler is built with variant 0. Disabled gestures return baseModifier
     * unchanged.
     */
    public static final Modifier applyGestures(
            Modifier baseModifier,
            boolean enableGestures,
            Function0 onTapStart,
            Function0 onMove,
            Function1 onSwipe,
            ComposableFunction4 customGestureAction,
            Function0 onLongPress,
            Function1 onTap,
            Function0 onTapEnd,
            Function1 onDoubleTap,
            Function0 onFinishedGesture,
            Function1 onDrag,
            Function2 onFling
    ) {
        // All twelve arguments are null-checked before enableGestures is read, so none may be null
        // even when gestures are off.
        baseModifier.getClass();
        onTapStart.getClass();
        onMove.getClass();
        onSwipe.getClass();
        customGestureAction.getClass();
        onLongPress.getClass();
        onTap.getClass();
        onTapEnd.getClass();
        onDoubleTap.getClass();
        onFinishedGesture.getClass();
        onDrag.getClass();
        onFling.getClass();

        if (!enableGestures) {
            return baseModifier;
        }

        Unit key1 = Unit.INSTANCE;
        return PointerInputSupport.pointerInput(
                PointerInputSupport.pointerInput(
                        PointerInputSupport.pointerInput(baseModifier, key1,
                                new PointerGestureHandler(onTapStart, onMove, onDrag, onDoubleTap, onTap, onSwipe, 0)),
                        key1,
                        new GestureScopeHandler(onMove, customGestureAction, 0)),
                key1,
                new TransformGestureHandler(onTapEnd, onMove, onLongPress, onFling, onTap, onDoubleTap, onDrag, onFinishedGesture,
                        onTapStart, 0));
    }

    /**
     * Starts from EmptyModifier rather than a caller-supplied modifier, and returns EmptyModifier
     * when z is false. The callbacks reach the handler in the order onTapEnd, onSwipe, onMove,
     * onTap, onTapStart, onLongPress.
     */
    public static final Modifier applyConditionalModifier(
            boolean z,
            Function0 onTapStart,
            Function0 onMove,
            Function0 onTapEnd,
            Function1 onSwipe,
            Function1 onTap,
            Function1 onLongPress) {
        // All six callbacks are null-checked before z is read.
        onTapStart.getClass();
        onMove.getClass();
        onTapEnd.getClass();
        onSwipe.getClass();
        onTap.getClass();
        onLongPress.getClass();

        EmptyModifier initialModifier = EmptyModifier.INSTANCE;
        if (!z) {
            return initialModifier;
        }

        return PointerInputSupport.pointerInput(
                initialModifier,
                Unit.INSTANCE,
                new PointerGestureHandler(
                        onTapEnd,
                        onSwipe,
                        onMove,
                        onTap,
                        onTapStart,
                        onLongPress
                )
        );
    }

    /**
     * Builds the same three-layer chain as applyGestures one step at a time; every handler gets
     * variant 1 instead of 0.
     */
    public static final Modifier applyGesturesWithFlag(
            Modifier baseModifier,
            boolean enableGestures,
            Function0 onTapStart,
            Function0 onMove,
            Function1 onSwipe,
            ComposableFunction4 customGestureAction,
            Function0 onLongPress,
            Function1 onTap,
            Function0 onTapEnd,
            Function1 onDoubleTap,
            Function0 onFinishedGesture,
            Function1 onDrag,
            Function2 onFling
    ) {
        baseModifier.getClass();
        onTapStart.getClass();
        onMove.getClass();
        onSwipe.getClass();
        customGestureAction.getClass();
        onLongPress.getClass();
        onTap.getClass();
        onTapEnd.getClass();
        onDoubleTap.getClass();
        onFinishedGesture.getClass();
        onDrag.getClass();
        onFling.getClass();

        // Return the base modifier unchanged if gestures are disabled.
        if (!enableGestures) {
            return baseModifier;
        }

        Unit key1 = Unit.INSTANCE;

        Modifier finalModifier = PointerInputSupport.pointerInput(
                baseModifier,
                key1,
                new PointerGestureHandler(onTapStart, onMove, onDrag, onDoubleTap, onTap, onSwipe, 1)
        );

        finalModifier = PointerInputSupport.pointerInput(
                finalModifier,
                key1,
                new GestureScopeHandler(onMove, customGestureAction, 1)
        );

        finalModifier = PointerInputSupport.pointerInput(
                finalModifier,
                key1,
                new TransformGestureHandler(
                        onTapEnd, onMove, onLongPress, onFling,
                        onTap, onDoubleTap, onDrag,
                        onFinishedGesture, onTapStart, 1
                ));

        return finalModifier;
    }

    /**
     * These three abstract methods are the only members a subclass supplies; none of the static
     * helpers calls them.
     */
    public abstract void onLoadFailed(int reason);

    public abstract void onTypefaceLoaded(Typeface typeface, boolean synchronous);

    public abstract ChainNode transform(ChainNode node);
}
