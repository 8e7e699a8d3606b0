/*
 * Sends purchase, subscription, ad, A/B-test and payment-failure events to AppsFlyer, Firebase
 * Analytics and GapTelemetry, and also holds a character-to-codeword text encoder, an ad request
 * builder, a template widget loader and several small interface hooks. The purchase loggers first
 * build one shared parameter map with buildPurchaseParams and record $pay_success through
 * logPaySuccess. They then send that map to several AppsFlyer events and, after toBundle, to
 * Firebase. The static param1 feeds every AppsFlyer map except af_ab, and extraParam feeds the ad
 * revenue map, so changing either affects every later event. The encoder works in a fixed order on
 * one ty2 context and one StringBuilder: S calls encodeChar for each character and may give
 * trailing characters back, then finishEncoding packs each three buffered values into two
 * codewords with encodeTriple.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcel;
import android.util.DisplayMetrics;
import android.view.View;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.widget.entity.widget.EditTemplateWidgetEntity;
import com.dalsaren.worldroid.widget.entity.widget.EditWidgetEntity;
import com.dalsaren.worldroid.widget.entity.widget.TemplateWidgetEntity;
import com.dalsaren.worldroid.widget.entity.widget.TemplateWidgetItemEntity;
import com.dalsaren.worldroid.widget.entity.widget.WidgetAttendantEntity;
import com.dalsaren.worldroid.widget.entity.widget.WidgetDetailEntity;
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.Executor;

import kotlin.Pair;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Instances differ only in kind: the static TYPE_ constants and the new AnalyticsTracker(10)
 * handed to AppsFlyer as a request listener share this class. Several interface methods return a
 * constant, do nothing or throw, so the real work sits in the static logging helpers, the encoder,
 * the widget loader and the ad request builder.
 */
public class AnalyticsTracker implements xm1, i41, kotlin.coroutines.f, qz7, AppsFlyerRequestListener, qy2, h07, g21, r87, q13, z3a, nr1, hd4, zu7 {
    /**
     * Optional value that logAdRevenue sends as af_param_4; while it is still null, an empty
     * string is sent instead.
     */
    public static String extraParam;
    /**
     * Sent as af_param_1 by the ad, subscription and purchase events. It starts as "1" and, being
     * a plain static, any later assignment changes every event sent afterwards.
     */
    public static String param1 = "1";
    /**
     * Shared instances that differ only in kind; toString names kinds 5 and 7 and falls back to
     * the default Object form for all other kinds.
     */
    public static final AnalyticsTracker TYPE_1 = new AnalyticsTracker(1);
    public static final AnalyticsTracker TYPE_3 = new AnalyticsTracker(3);
    public static final AnalyticsTracker TYPE_4 = new AnalyticsTracker(4);
    public static final AnalyticsTracker TYPE_5 = new AnalyticsTracker(5);
    public static final AnalyticsTracker TYPE_6 = new AnalyticsTracker(6);
    public static final AnalyticsTracker TYPE_7 = new AnalyticsTracker(7);
    public static final AnalyticsTracker TYPE_9 = new AnalyticsTracker(9);
    public static final AnalyticsTracker TYPE_25 = new AnalyticsTracker(25);
    /**
     * Volatile, so a reference stored by one thread is visible to readers on other threads without
     * locking.
     */
    public static volatile AnalyticsTracker instance;
    /**
     * Fixed at construction; toString is the only method here that reads it.
     */
    public final int kind;

    public AnalyticsTracker(int i) {
        this.kind = i;
    }

    /**
     * Buffers encoded values one character at a time. It stops when ty2Var.b() turns false or, on
     * a whole-triple boundary, when ykb.C reports a mode other than getDefaultMode(). Before the
     * last character it may give characters back so the tail fits the space left, and
     * finishEncoding then writes out everything buffered.
     */
    @Override
    public void S(ty2 ty2Var) {
        // Holds the values encodeChar produces; encodeTriple turns every full group of three into
        // two codewords.
        StringBuilder sb = new StringBuilder();
        while (ty2Var.b()) {
            char a = ty2Var.a();
            ty2Var.d++;
            // Size of the newest character's values, needed later to remove exactly that character
            // from the end of sb.
            int lastCharSize = encodeChar(a, sb);
            // Codewords the buffered values will take: 7 buffered values hold two full triples,
            // giving 2 << 1 = 4.
            int length = sb.length() / 3 << 1;
            int length2 = ty2Var.c.length() + length;
            ty2Var.c(length2);
            // Space left after the codewords already in ty2Var.c plus those pending in sb, read
            // from ty2Var.f.b after ty2Var.c has been called with that projected total.
            int length3 = ty2Var.f.b - length2;
            if (!ty2Var.b()) {
                StringBuilder sb2 = new StringBuilder();
                // With two values left over (a partial triple) and the space left not exactly 2,
                // the last character's values are cut from sb and d is stepped back by one.
                if (sb.length() % 3 == 2 && (length3 < 2 || length3 > 2)) {
                    int length4 = sb.length();
                    sb.delete(length4 - lastCharSize, length4);
                    ty2Var.d--;
                    // Re-encodes the character now at the current position into the scratch
                    // builder sb2 only to learn its size, so the next removal takes the right
                    // number of values without adding anything to sb.
                    lastCharSize = encodeChar(ty2Var.a(), sb2);
                    ty2Var.f = null;
                }
                // Step back over trailing characters that would leave a single unpaired value
                while (sb.length() % 3 == 1 && (lastCharSize <= 3 && length3 != 1 || lastCharSize > 3)) {
                    int length5 = sb.length();
                    sb.delete(length5 - lastCharSize, length5);
                    ty2Var.d--;
                    // Each pass removes one more character. The loop ends once sb no longer leaves
                    // one value over, or when the last character took at most 3 values and exactly
                    // 1 unit of space is left.
                    lastCharSize = encodeChar(ty2Var.a(), sb2);
                    ty2Var.f = null;
                }
                break;
            }
            // Only checked at a triple boundary, so no partial group is left behind; e is zeroed
            // before leaving, just as finishEncoding does.
            if (sb.length() % 3 == 0 && ykb.C(ty2Var.a, ty2Var.d, getDefaultMode()) != getDefaultMode()) {
                ty2Var.e = 0;
                break;
            }
        }
        // Reached both after the tail adjustment and after the mode-check break.
        finishEncoding(ty2Var, sb);
    }

    /**
     * Returns a 1-based label, so index 0 becomes "parameter #1"; the method argument is not
     * consulted.
     */
    public String describeParameter(Method method, int i) {
        return "parameter #" + (i + 1);
    }

    @Override
    public boolean e(Class cls) {
        return false;
    }

    // Appends the shift and value codes for the character; returns how many values were written
    public int encodeChar(char c, StringBuilder sb) {
        // Space maps to value 3 with no shift, so it takes one value.
        if (c == ' ') {
            sb.append((char) 3);
            return 1;
        }
        // Digits map to c - 44, so '0' becomes 4 and '9' becomes 13.
        if (c >= '0' && c <= '9') {
            sb.append((char) (c - ','));
            return 1;
        }
        // Capital letters map to c - 51: 'A' becomes 14 and 'Z' becomes 39.
        if (c >= 'A' && c <= 'Z') {
            sb.append((char) (c - '3'));
            return 1;
        }
        // Control characters below space keep their own code after a 0 shift; tab (9) gives the
        // values 0, 9.
        if (c < ' ') {
            sb.append((char) 0);
            sb.append(c);
            return 2;
        }
        // Punctuation from '!' to '/' uses shift 1 and the values 0 to 14.
        if (c >= '!' && c <= '/') {
            sb.append((char) 1);
            sb.append((char) (c - '!'));
            return 2;
        }
        // ':' to '@' continue that run: ':' (58) - 43 = 15, up to '@' = 21.
        if (c >= ':' && c <= '@') {
            sb.append((char) 1);
            sb.append((char) (c - '+'));
            return 2;
        }
        // '[' to '_' continue again: '[' (91) - 69 = 22, up to '_' = 26.
        if (c >= '[' && c <= '_') {
            sb.append((char) 1);
            sb.append((char) (c - 'E'));
            return 2;
        }
        // The earlier branches already catch every code below '`', so this branch handles codes
        // above 127. It writes shift 1 and value 30, then encodes the code minus 128 recursively.
        // For example, 'é' (233) takes 2 + the 2 values of 'i' (105) = 4, and codes above 255
        // recurse more than once.
        if (c < '`' || c > 127) {
            sb.append((char) 1);
            sb.append((char) 30);
            return encodeChar((char) (c - 128), sb) + 2;
        }
        // What remains is '`' to 127 with shift 2: 'a' (97) becomes 2, 1, and 127 becomes 2, 31.
        sb.append((char) 2);
        sb.append((char) (c - '`'));
        return 2;
    }

    /**
     * Returns the string resource id R.string.cancel, not the text itself.
     */
    @Override
    public int name() {
        return R.string.cancel;
    }

    /**
     * Throws on every call.
     */
    @Override
    public rv4 getType() {
        throw new IllegalStateException("This method should not be called");
    }

    /**
     * Mode value 1; S compares ykb.C's result with it to decide whether to stop buffering.
     */
    public int getDefaultMode() {
        return 1;
    }

    public boolean isDefaultMethod(Method method) {
        return false;
    }

    @Override
    public void h() {
    }

    @Override
    public boolean k(Object a, Object b) {
        return false;
    }

    /**
     * Looks up an Executor in the container under a jx6 key built from p20.class and
     * Executor.class. The getClass call throws NullPointerException when the lookup yields null,
     * before gz9.q wraps the result.
     */
    @Override
    public Object f(nz0 container) {
        Object executor = container.w(new jx6(p20.class, Executor.class));
        executor.getClass();
        return gz9.q((Executor) executor);
    }

    /**
     * Throws AssertionError on any call.
     */
    public Object invoke(Class cls, Object obj, Method method, Object[] objArr) throws Throwable {
        throw new AssertionError();
    }

    @Override
    public m4a g(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }

    /**
     * Fills rect with the whole display size taken from the view's resources, with its origin at
     * 0,0, whatever the view's own position on screen.
     */
    public void getScreenBounds(View view, Rect rect) {
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    // Flushes the buffered values, padding or unlatching depending on the space left in the symbol
    public void finishEncoding(ty2 ty2Var, StringBuilder sb) {
        // Codewords the full triples in sb will take once packed; for example, 5 values give one
        // triple and 2 codewords.
        int length = (sb.length() / 3) << 1;
        // Values left over after the full triples: 0, 1 or 2.
        int length2 = sb.length() % 3;
        int length3 = ty2Var.c.length() + length;
        ty2Var.c(length3);
        // Space left once those codewords are counted, read after ty2Var.c(length3) has run.
        int length4 = ty2Var.f.b - length3;
        // Two leftover values get a 0 value appended to make a full triple, so 8 values become 9
        // and pack into 6 codewords; 254 is written only if ty2Var.b() is still true.
        if (length2 == 2) {
            sb.append((char) 0);
            while (sb.length() >= 3) {
                encodeTriple(ty2Var, sb);
            }
            if (ty2Var.b()) {
                ty2Var.d((char) 254);
            }
        } else if (length4 == 1 && length2 == 1) {
            while (sb.length() >= 3) {
                encodeTriple(ty2Var, sb);
            }
            if (ty2Var.b()) {
                ty2Var.d((char) 254);
            }
            ty2Var.d--;
        } else {
            // The remaining case with one leftover value and space other than 1 logs through
            // Logger2.illegalState and returns early, leaving e as it was.
            if (length2 != 0) {
                Logger2.illegalState("Unexpected case. Please report!");
                return;
            }
            while (sb.length() >= 3) {
                encodeTriple(ty2Var, sb);
            }
            // With nothing left over, 254 is written when any space remains or ty2Var.b() is still
            // true.
            if (length4 > 0 || ty2Var.b()) {
                ty2Var.d((char) 254);
            }
        }
        // Reached by every path except the early return above.
        ty2Var.e = 0;
    }

    @Override
    public void onError(int code, String message) {
        message.getClass();
    }

    @Override
    public void onSuccess() {
    }

    /**
     * Finds the folder's cover entry, reads its config.json as UTF-8 and turns each listed item
     * into an EditWidgetEntity. Returns null when no listed path passes the cover test. Any
     * failure, checked ones included, is rethrown through sneakyThrow.
     */
    @Override
    public WidgetDetailEntity loadTemplateWidgetDetail(int index, String id, String resourceId, String title, String folderPath) {
        try {
            // Each getClass call throws NullPointerException for a null argument before any file
            // work starts.
            id.getClass();
            resourceId.getClass();
            title.getClass();
            folderPath.getClass();
            Iterator iterator = ServiceHelper.listFilePaths(folderPath).iterator();
            Object found;
            // Takes the first path from listFilePaths for which kotlin.text.c.h(path, "cover",
            // false) returns true; found ends as null when none does.
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!kotlin.text.c.h((String) found, "cover", false));
            String coverDir = (String) found;
            if (coverDir == null) {
                return null;
            }
            StringBuilder builder = new StringBuilder(coverDir);
            String separator = File.separator;
            String configPath = CarouselIndexWrapper.appendAndBuild(builder, separator, "config.json");
            FileInputStream fileInputStream = new FileInputStream(configPath);
            Charset charset = Charsets.UTF_8;
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, charset);
            // An 8192-character buffer around a UTF-8 reader on the config.json inside the cover
            // entry.
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
            String json;
            try {
                // If reading fails, m89.q receives both the reader and the error before the error
                // propagates; on success the reader is closed by the statement that follows.
                json = zdd.J(bufferedReader);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    m89.q(bufferedReader, e);
                }
            }
            bufferedReader.close();
            // Parses the whole text into one TemplateWidgetEntity whose items drive the loop
            // below.
            TemplateWidgetEntity item = (TemplateWidgetEntity) JsonParser.fromJson(TemplateWidgetEntity.class, new lx3(), json);
            // Both prefixes end with the separator, so item names can be appended directly: images
            // come from under the cover folder and item folders from directly under folderPath.
            String folderPrefix = CarouselIndexWrapper.concat(folderPath, separator);
            String coverPrefix = JsonParser.concat(folderPrefix, "cover", separator);
            Iterable items = item.getItems();
            ArrayList<EditWidgetEntity> arrayList = new ArrayList<>();
            for (TemplateWidgetItemEntity templateWidgetItemEntity : (Iterable<TemplateWidgetItemEntity>) items) {
                String imagePath = coverPrefix + templateWidgetItemEntity.getImage();
                String itemFolder = folderPrefix + templateWidgetItemEntity.getFolderName();
                String itemSeparator = File.separator;
                // Reads the item's model from its folder path with a trailing separator; items
                // whose model is null are left out of the result.
                WidgetModel widgetModel = WidgetUtils2.readWidgetModel(itemFolder + itemSeparator);
                EditWidgetEntity editWidgetEntity;
                if (widgetModel != null) {
                    File externalFilesDir = WidgetUtils3.getApplication().getExternalFilesDir("");
                    String path;
                    // When the external files directory or its path is unavailable, an empty
                    // string is used in its place.
                    if (externalFilesDir == null || (path = externalFilesDir.getPath()) == null) {
                        path = "";
                    }
                    // The folder stored on the model comes from itemFolder, the external files
                    // path and "" passed to kotlin.text.c.m, then from StringsKt.J with the
                    // separator. The model is then marked as a sandbox folder and given an
                    // attendant that carries resourceId.
                    String relativeFolder = kotlin.text.c.m(itemFolder, path, "");
                    itemSeparator.getClass();
                    widgetModel.setFolderPath(StringsKt.J(itemSeparator, relativeFolder));
                    widgetModel.setFolderType(ResourceLocation.sandboxFolder);
                    WidgetAttendantEntity widgetAttendantEntity = new WidgetAttendantEntity();
                    widgetAttendantEntity.setResourceId(resourceId);
                    widgetModel.updateAttendant(widgetAttendantEntity);
                    editWidgetEntity = new EditWidgetEntity(imagePath, widgetModel, itemFolder);
                } else {
                    editWidgetEntity = null;
                }
                if (editWidgetEntity != null) {
                    arrayList.add(editWidgetEntity);
                }
            }
            // The result always carries by2.d and true, and wraps index, folderPath and the kept
            // items in an EditTemplateWidgetEntity; the list is empty when every item was skipped.
            return new WidgetDetailEntity(id, resourceId, title, by2.d, true, new EditTemplateWidgetEntity(index, folderPath, arrayList));
        } catch (Throwable undeclared) {
            // Throwable is caught so that checked exceptions from the file IO leave this method
            // unchanged, even though the override declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Copies the whole body from responseBody.p() into a fresh nb0 buffer through O. It then
     * returns an a97 built from that buffer with the original content type and length. The
     * original body is closed in finally whether or not the copy succeeds.
     */
    @Override
    public Object y(Object obj) {
        b97 responseBody = (b97) obj;
        try {
            nb0 buffer = new nb0();
            responseBody.p().O(buffer);
            tn5 contentType = responseBody.o();
            long contentLength = responseBody.c();
            a97 companion = b97.e;
            return new a97(contentType, contentLength, buffer);
        } finally {
            responseBody.close();
        }
    }

    /**
     * Builds a vp1 whose mask bits choose defaults: bit 2 sets the flag, bit 4 sets the float to
     * 1, bit 8 replaces startValue with c01.b and bit 32 replaces endValue with c01.c. The fourth
     * value is always c01.e, so mask 10 (8 | 2) gives (true, 0, c01.b, c01.e, endValue).
     */
    public static vp1 createDefaults(int mask, long startValue, long endValue) {
        boolean z = (mask & 2) != 0;
        float f = (mask & 4) != 0 ? 1.0f : 0.0f;
        long j = (mask & 8) != 0 ? c01.b : startValue;
        long j2 = c01.e;
        long j3 = (mask & 32) != 0 ? c01.c : endValue;
        return new vp1(z, f, j, j2, j3);
    }

    /**
     * Sends one purchase in a fixed order: first the $pay_success telemetry event, then three
     * AppsFlyer events that share one parameter map, then two Firebase events built from the same
     * map turned into a Bundle. skuId is null-checked before anything is sent.
     */
    public static void logPurchase(String orderId, double amount, String currency, String skuId, String entry, String memo) {
        skuId.getClass();
        HashMap<String, Object> hashMapBuildPurchaseParams = buildPurchaseParams(orderId, amount, currency, skuId, entry, memo);
        logPaySuccess(
                orderId,
                amount,
                currency,
                skuId,
                entry,
                memo
        );
        Objects.toString(hashMapBuildPurchaseParams);
        AppsFlyerLib.getInstance().logEvent(WidgetUtils3.getApplication(), "af_bi_purchase", hashMapBuildPurchaseParams, new PurchaseRequestListener(0));
        Objects.toString(hashMapBuildPurchaseParams);
        AppsFlyerLib.getInstance().logEvent(WidgetUtils3.getApplication(), "af_purchase", hashMapBuildPurchaseParams, new DefaultValueHolder(10));
        Objects.toString(hashMapBuildPurchaseParams);
        AppsFlyerLib.getInstance().logEvent(WidgetUtils3.getApplication(), "af_trial_purchase", hashMapBuildPurchaseParams, new CanvasUtils(10));
        // The Bundle is built once and reused for both Firebase events.
        Bundle bundle = toBundle(hashMapBuildPurchaseParams);
        gd8 analyticsLazy = FirebaseHolder.analyticsLazy;
        Objects.toString(bundle);
        FirebaseHolder.getAnalytics().logEvent("fbase_purchase_new", bundle);
        Objects.toString(bundle);
        FirebaseHolder.getAnalytics().logEvent("fbase_trial_purchase", bundle);
    }

    /**
     * Sends an AppsFlyer af_ab event whose af_param_1 joins the ids with a colon, so bizId "home"
     * and abTestId "B" give "home:B". When a telemetry client exists, abTestId is also stored
     * under "experiment." + bizId in its preferences, and $abtest_trigger is then tracked with
     * both ids. Nothing happens unless StringsKt.E is false for both ids.
     */
    public static void logAbTest(String bizId, String abTestId) {
        if (!StringsKt.E(bizId) && !StringsKt.E(abTestId)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("af_param_1", bizId + ':' + abTestId);
            Objects.toString(map);
            AppsFlyerLib.getInstance().logEvent(WidgetUtils3.getApplication(), "af_ab", map, new AbTestRequestListener(11));
            if (!StringsKt.E(bizId) && !StringsKt.E(abTestId)) {
                if (!StringsKt.E(bizId) && !StringsKt.E(abTestId)) {
                    GapTelemetryUploader gapTelemetryUploader = GapTelemetry.telemetryClient;
                    if (gapTelemetryUploader != null) {
                        SharedPreferences preferences = gapTelemetryUploader.contextProvider.preferences;
                        preferences.getClass();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("experiment.".concat(bizId), abTestId);
                        // apply updates the in-memory preferences at once and writes them to disk
                        // in the background.
                        editor.apply();
                    }
                }
                GapTelemetry.trackEvent("$abtest_trigger", xh5.e(new Pair<>("biz_id", bizId), new Pair<>("abtest_id", abTestId)), null, null, 60);
            }
        }
    }

    /**
     * Bit 8 of defaultsMask drops destination, which leaves af_destination_a out. entry and
     * adPlacement are null-checked, adType is sent as given and af_description is always "2". The
     * map matches logAdDisplay's but is sent as af_ad_c.
     */
    public static void logAdClick(int defaultsMask, String entry, String adPlacement, String adType, String destination) {
        if ((defaultsMask & 8) != 0) {
            destination = null;
        }
        entry.getClass();
        adPlacement.getClass();
        HashMap<String, Object> map = new HashMap<>();
        map.put("af_param_1", param1);
        map.put("af_param_2", entry);
        if (destination != null) {
            map.put("af_destination_a", destination);
        }
        map.put("af_param_3", adPlacement);
        map.put("af_adrev_ad_type", adType);
        map.put("af_description", "2");
        Objects.toString(map);
        AppsFlyerLib.getInstance().logEvent(WidgetUtils3.getApplication(), "af_ad_c", map, new PaywallHelper());
    }

    /**
     * Same parameters and mask rule as logAdClick, sent as af_ad_d with a different listener.
     */
    public static void logAdDisplay(int defaultsMask, String entry, String adPlacement, String adType, String destination) {
        if ((defaultsMask & 8) != 0) {
            destination = null;
        }
        entry.getClass();
        adPlacement.getClass();
        HashMap<String, Object> map = new HashMap<>();
        map.put("af_param_1", param1);
        map.put("af_param_2", entry);
        if (destination != null) {
            map.put("af_destination_a", destination);
        }
        map.put("af_param_3", adPlacement);
        map.put("af_adrev_ad_type", adType);
        map.put("af_description", "2");
        Objects.toString(map);
        AppsFlyerLib.getInstance().logEvent(WidgetUtils3.getApplication(), "af_ad_d", map, new WidgetScheduleHelper(11));
    }

    /**
     * Works like logPurchase, except that the third AppsFlyer event is af_notrial_purchase, with a
     * new AnalyticsTracker of kind 10 as its listener, and the second Firebase event is
     * fbase_notrial_purchase.
     */
    public static void logNoTrialPurchase(String orderId, double amount, String currency, String skuId, String entry, String memo) {
        skuId.getClass();
        HashMap<String, Object> hashMapBuildPurchaseParams = buildPurchaseParams(orderId, amount, currency, skuId, entry, memo);
        logPaySuccess(
                orderId,
                amount,
                currency,
                skuId,
                entry,
                memo
        );
        Objects.toString(hashMapBuildPurchaseParams);
        AppsFlyerLib.getInstance().logEvent(WidgetUtils3.getApplication(), "af_bi_purchase", hashMapBuildPurchaseParams, new PurchaseRequestListener(0));
        Objects.toString(hashMapBuildPurchaseParams);
        AppsFlyerLib.getInstance().logEvent(WidgetUtils3.getApplication(), "af_purchase", hashMapBuildPurchaseParams, new DefaultValueHolder(10));
        Objects.toString(hashMapBuildPurchaseParams);
        AppsFlyerLib.getInstance().logEvent(WidgetUtils3.getApplication(), "af_notrial_purchase", hashMapBuildPurchaseParams, new AnalyticsTracker(10));
        Bundle bundle = toBundle(hashMapBuildPurchaseParams);
        gd8 analyticsLazy = FirebaseHolder.analyticsLazy;
        Objects.toString(bundle);
        FirebaseHolder.getAnalytics().logEvent("fbase_purchase_new", bundle);
        Objects.toString(bundle);
        FirebaseHolder.getAnalytics().logEvent("fbase_notrial_purchase", bundle);
    }

    /**
     * Only entry is null-checked here, not skuId. memo goes to AppsFlyer whenever it is non-null,
     * but the $pay_vip_view telemetry properties drop it when StringsKt.E holds for it. Unlike the
     * click and payment events, no pay_channel property is set.
     */
    public static void logSubscriptionShow(String skuId, String entry, String memo) {
        entry.getClass();
        HashMap<String, Object> map = new HashMap<>();
        map.put("af_order_id", skuId);
        map.put("af_param_1", param1);
        map.put("af_param_2", entry);
        if (memo != null) {
            map.put("af_destination_a", memo);
        }
        Objects.toString(map);
        AppsFlyerLib.getInstance().logEvent(WidgetUtils3.getApplication(), "af_sub_show", map, new LegacyScrollHelper(11, false));
        gh5 properties = new gh5();
        properties.put("sku_id", skuId);
        properties.put("order_type", "subscription");
        properties.put("entry", entry);
        if (memo != null) {
            if (StringsKt.E(memo)) {
                memo = null;
            }
            if (memo != null) {
                properties.put("memo1", memo);
            }
        }
        GapTelemetry.trackEvent("$pay_vip_view", properties.b(), null, null, 60);
    }

    /**
     * Sends the fullest set after the $pay_success telemetry event: af_bi_purchase, af_purchase,
     * af_dis_purchase and af_notrial_purchase to AppsFlyer, then fbase_purchase_new,
     * fbase_dis_purchase and fbase_notrial_purchase to Firebase.
     */
    public static void logFullPurchase(String orderId, double amount, String currency, String skuId, String entry, String memo) {
        skuId.getClass();
        HashMap<String, Object> hashMapBuildPurchaseParams = buildPurchaseParams(orderId, amount, currency, skuId, entry, memo);
        logPaySuccess(
                orderId,
                amount,
                currency,
                skuId,
                entry,
                memo
        );
        Objects.toString(hashMapBuildPurchaseParams);
        AppsFlyerLib.getInstance().logEvent(WidgetUtils3.getApplication(), "af_bi_purchase", hashMapBuildPurchaseParams, new PurchaseRequestListener(0));
        Objects.toString(hashMapBuildPurchaseParams);
        AppsFlyerLib.getInstance().logEvent(WidgetUtils3.getApplication(), "af_purchase", hashMapBuildPurchaseParams, new DefaultValueHolder(10));
        Objects.toString(hashMapBuildPurchaseParams);
        AppsFlyerLib.getInstance().logEvent(WidgetUtils3.getApplication(), "af_dis_purchase", hashMapBuildPurchaseParams, new CacheFileHelper(10));
        Objects.toString(hashMapBuildPurchaseParams);
        AppsFlyerLib.getInstance().logEvent(WidgetUtils3.getApplication(), "af_notrial_purchase", hashMapBuildPurchaseParams, new AnalyticsTracker(10));
        Bundle bundle = toBundle(hashMapBuildPurchaseParams);
        gd8 analyticsLazy = FirebaseHolder.analyticsLazy;
        Objects.toString(bundle);
        FirebaseHolder.getAnalytics().logEvent("fbase_purchase_new", bundle);
        Objects.toString(bundle);
        FirebaseHolder.getAnalytics().logEvent("fbase_dis_purchase", bundle);
        Objects.toString(bundle);
        FirebaseHolder.getAnalytics().logEvent("fbase_notrial_purchase", bundle);
    }

    // Packs three buffered values into two codewords
    public static void encodeTriple(ty2 ty2Var, StringBuilder sb) {
        char cCharAt = sb.charAt(0);
        // packed = 1600 × first + 40 × second + third + 1, so the values 14, 15, 3 give 22400 +
        // 600 + 3 + 1 = 23004. The largest value encodeChar writes is 39, and three of them give
        // 64000, whose high byte of 250 still fits below 256.
        int packed = sb.charAt(1) * 40 + cCharAt * 1600 + sb.charAt(2) + 1;
        // Split into high and low bytes: 23004 / 256 = 89 and 23004 % 256 = 220.
        char high = (char) (packed / 256);
        char low = (char) (packed % 256);
        String codewords = new String(new char[]{high, low});
        ty2Var.c.append(codewords);
        // Drops the consumed triple so the caller's while loop on sb.length() >= 3 moves forward.
        sb.delete(0, 3);
    }

    /**
     * Builds an fgd from an fwb's fields plus device and caller information. The keyword set
     * becomes an unmodifiable list, or null when empty. The device counts as a test device when
     * the id from y1c.c(context) is in fwb.h or in the configuration's list. The calling class is
     * found from the stack.
     */
    public static fgd buildAdRequest(Context context, fwb fwbVar) {
        String adString = fwbVar.a;
        Bundle extras = fwbVar.d;
        Set keywordSet = fwbVar.c;
        List keywords = !keywordSet.isEmpty() ? Collections.unmodifiableList(new ArrayList<>(keywordSet)) : null;
        q77 configuration = s0c.d().j;
        y1c clientUtil = fma.g.a;
        Set testDevices = fwbVar.h;
        String deviceId = y1c.c(context);
        boolean contains = testDevices.contains(deviceId);
        boolean isTestDevice = false;
        int index;
        // Both branches start index at 0; it is reused as the stack scan position below.
        if (!contains && !new ArrayList<>(configuration.a).contains(deviceId)) {
            index = 0;
        } else {
            index = 0;
            isTestDevice = true;
        }
        Bundle adMobExtras = extras.getBundle(AdMobAdapter.class.getName());
        String contentUrl = fwbVar.e;
        Context applicationContext = context.getApplicationContext();
        String callerClass;
        if (applicationContext != null) {
            String packageName = applicationContext.getPackageName();
            // Find the class that called loadAd on one of the known ad entry points
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // Scans the frames from the top for a method named loadAd (ignoring case) on any of
            // the six class names held by y1c, and takes the frame after it as the caller. The
            // scan stops one short of the end, so stackTrace[next] is always in range; with no
            // match, callerClass stays null.
            while (true) {
                int next = index + 1;
                if (next >= stackTrace.length) {
                    callerClass = null;
                    break;
                }
                StackTraceElement stackTraceElement = stackTrace[index];
                String className = stackTraceElement.getClassName();
                if ("loadAd".equalsIgnoreCase(stackTraceElement.getMethodName()) && (y1c.c.equalsIgnoreCase(className) || y1c.d.equalsIgnoreCase(className) || y1c.e.equalsIgnoreCase(className) || y1c.f.equalsIgnoreCase(className) || y1c.g.equalsIgnoreCase(className) || y1c.h.equalsIgnoreCase(className))) {
                    callerClass = stackTrace[next].getClassName();
                    break;
                }
                index = next;
            }
            if (packageName != null) {
                // Reduce the package name to its first three segments
                StringTokenizer stringTokenizer = new StringTokenizer(packageName, ".");
                StringBuilder sb = new StringBuilder();
                if (stringTokenizer.hasMoreElements()) {
                    sb.append(stringTokenizer.nextToken());
                    // Takes at most two more tokens after the first, so "a.b.c.d" becomes "a.b.c"
                    // while "a.b" stays "a.b".
                    for (int remaining = 2; remaining > 0 && stringTokenizer.hasMoreElements(); remaining--) {
                        sb.append(".");
                        sb.append(stringTokenizer.nextToken());
                    }
                    packageName = sb.toString();
                }
                // A caller whose class name contains that prefix is discarded, leaving only
                // callers whose name lacks it.
                if (callerClass == null || callerClass.contains(packageName)) {
                    callerClass = null;
                }
            } else {
                callerClass = null;
            }
        } else {
            callerClass = null;
        }
        boolean z2 = fwbVar.k;
        s0c.d();
        // Values of fwb.g below -1 are raised to -1.
        int iMax = Math.max(fwbVar.g, -1);
        String strMax = Collections.max(Arrays.asList(new String[]{null, ""}), vg7.Z);
        ArrayList arrayList = new ArrayList<>(fwbVar.b);
        // fwb.j and fwb.b are copied into new lists, so later changes to fwb's collections don't
        // reach the request.
        return new fgd(8, -1L, adMobExtras, -1, keywords, isTestDevice, iMax, false, contentUrl, null, null, adString, extras, fwbVar.i, Collections.unmodifiableList(new ArrayList<>(fwbVar.j)), fwbVar.f, callerClass, z2, null, -1, strMax, arrayList, 60000, null, qh0.x(1), fwbVar.l, 0L);
    }

    /**
     * Tracks $pay_fail with the sku, entry, pay channel and optional memo, plus a fail_code taken
     * from the reason's ordinal and a fail_reason. skuId and failReason are null-checked first.
     */
    public static void logPayFail(String skuId, String entry, String memo, PayFailReason reason, int errorCode, String failReason) {
        skuId.getClass();
        failReason.getClass();
        // When StringsKt.E holds for failReason, it is rebuilt as the lowercase reason name, a
        // colon and errorCode; a constant named ABC with code 7 would give "abc:7".
        if (StringsKt.E(failReason)) {
            StringBuilder sb = new StringBuilder();
            String lowerCase = reason.name().toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            sb.append(lowerCase);
            sb.append(':');
            sb.append(errorCode);
            failReason = sb.toString();
        }
        reason.name();
        gh5 properties = new gh5();
        properties.put("sku_id", skuId);
        properties.put("order_type", "subscription");
        properties.put("entry", entry);
        properties.put("pay_channel", "googleplay");
        if (memo != null) {
            if (StringsKt.E(memo)) {
                memo = null;
            }
            if (memo != null) {
                properties.put("memo1", memo);
            }
        }
        gh5 baseProperties = properties.b();
        String failCode;
        // The codes follow PayFailReason's declaration order, so reordering its constants changes
        // which code is reported. Ordinals past 5 call CalendarErrors.noMatchingBranch() and
        // return without tracking.
        switch (reason.ordinal()) {
            case 0:
                failCode = "network";
                break;
            case 1:
                failCode = "cancelled";
                break;
            case 2:
                failCode = "verify_failed";
                break;
            case 3:
                failCode = "prepay_failed";
                break;
            case 4:
                failCode = "sdk_error";
                break;
            case 5:
                failCode = "other";
                break;
            default:
                CalendarErrors.noMatchingBranch();
                return;
        }
        GapTelemetry.trackEvent("$pay_fail", xh5.g(baseProperties, xh5.e(new Pair<>("fail_code", failCode), new Pair<>("fail_reason", failReason))), null, null, 60);
    }

    /**
     * Sends af_sub_cli to AppsFlyer with the sku as af_order_id, then $pay_click telemetry with
     * the same fields as the payment events. skuId is null-checked here but entry is not, and memo
     * is dropped from telemetry when StringsKt.E holds for it.
     */
    public static void logSubscriptionClick(String skuId, String entry, String memo) {
        skuId.getClass();
        HashMap<String, Object> map = new HashMap<>();
        map.put("af_order_id", skuId);
        map.put("af_param_1", param1);
        map.put("af_param_2", entry);
        if (memo != null) {
            map.put("af_destination_a", memo);
        }
        Objects.toString(map);
        AppsFlyerLib.getInstance().logEvent(WidgetUtils3.getApplication(), "af_sub_cli", map, new GapTelemetry(11));
        gh5 properties = new gh5();
        properties.put("sku_id", skuId);
        properties.put("order_type", "subscription");
        properties.put("entry", entry);
        properties.put("pay_channel", "googleplay");
        if (memo != null) {
            if (StringsKt.E(memo)) {
                memo = null;
            }
            if (memo != null) {
                properties.put("memo1", memo);
            }
        }
        GapTelemetry.trackEvent("$pay_click", properties.b(), null, null, 60);
    }

    /**
     * Builds the AppsFlyer map shared by the three purchase loggers: orderId goes under
     * af_content_id and skuId under af_order_id, and amount is boxed as a Double. af_destination_a
     * is added for any non-null memo, even a blank one.
     */
    public static HashMap buildPurchaseParams(String orderId, double amount, String currency, String skuId, String entry, String memo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("af_content_id", orderId);
        map.put("af_content_type", "sub");
        map.put("af_revenue", Double.valueOf(amount));
        map.put("af_currency", currency);
        map.put("af_order_id", skuId);
        map.put("af_param_1", param1);
        map.put("af_param_2", entry);
        if (memo != null) {
            map.put("af_destination_a", memo);
        }
        return map;
    }

    /**
     * Copies each entry through the matching typed Bundle setter, with keys cast to String. The
     * first value of any other type is logged through NullCheckLogger, and the call then returns
     * null, dropping the entries already copied.
     */
    public static Bundle toBundle(HashMap map) {
        Bundle bundle = new Bundle();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String str = (String) entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String) {
                bundle.putString(str, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(str, ((Number) value).intValue());
            } else if (value instanceof Float) {
                bundle.putFloat(str, ((Number) value).floatValue());
            } else if (value instanceof Boolean) {
                bundle.putBoolean(str, ((Boolean) value).booleanValue());
            } else if (value instanceof Long) {
                bundle.putLong(str, ((Number) value).longValue());
            } else if (value instanceof Double) {
                bundle.putDouble(str, ((Number) value).doubleValue());
            } else if (value instanceof byte[]) {
                bundle.putByteArray(str, (byte[]) value);
            } else {
                NullCheckLogger.logWithClass(value.getClass(), "Unsupported type: ");
                return null;
            }
        }
        return bundle;
    }

    /**
     * Bit 32 of defaultsMask drops destination. The map carries param1, entry, the optional
     * destination, the placement, extraParam or "" as af_param_4, the revenue as a decimal string,
     * the currency, adType and the fixed description "2", and it is sent as af_ad_revenue.
     */
    public static void logAdRevenue(String entry, long revenueMicros, String currency, String adPlacement, String adType, String destination, int defaultsMask) {
        String str6;
        if ((defaultsMask & 32) != 0) {
            str6 = null;
        } else {
            str6 = destination;
        }
        entry.getClass();
        currency.getClass();
        adPlacement.getClass();
        HashMap<String, Object> map = new HashMap<>();
        map.put("af_param_1", param1);
        map.put("af_param_2", entry);
        if (str6 != null) {
            map.put("af_destination_a", str6);
        }
        map.put("af_param_3", adPlacement);
        String str7 = extraParam;
        if (str7 == null) {
            str7 = "";
        }
        map.put("af_param_4", str7);
        // Micros to whole currency units
        String revenue = new BigDecimal(revenueMicros).divide(new BigDecimal(1000000)).stripTrailingZeros().toPlainString();
        revenue.getClass();
        map.put("af_revenue", revenue);
        map.put("af_currency", currency);
        map.put("af_adrev_ad_type", adType);
        map.put("af_description", "2");
        Objects.toString(map);
        AppsFlyerLib.getInstance().logEvent(WidgetUtils3.getApplication(), "af_ad_revenue", map, new ResourceApi());
    }

    /**
     * Converts each item to a Bundle with ld0(2), stores that list under "c" and value under "d",
     * and returns the Parcel's marshalled bytes. The Parcel is recycled only after marshall has
     * copied its contents out.
     */
    public static byte[] toParcelBytes(ia4 items, long value) {
        ld0 toBundleFunction = new ld0(2);
        ArrayList arrayList = new ArrayList<>(items.size());
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            arrayList.add((Bundle) toBundleFunction.apply(iterator.next()));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", arrayList);
        bundle.putLong("d", value);
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeBundle(bundle);
        byte[] bArrMarshall = parcelObtain.marshall();
        parcelObtain.recycle();
        return bArrMarshall;
    }

    /**
     * Tracks $pay_success with the same base properties as $pay_click plus order_id, amount (a
     * boxed Double) and currency, merged in by xh5.g. It passes 56 as the last trackEvent argument
     * where the other events pass 60.
     */
    public static void logPaySuccess(String orderId, double amount, String currency, String skuId, String entry, String memo) {
        skuId.getClass();
        gh5 properties = new gh5();
        properties.put("sku_id", skuId);
        properties.put("order_type", "subscription");
        properties.put("entry", entry);
        properties.put("pay_channel", "googleplay");
        if (memo != null) {
            if (StringsKt.E(memo)) {
                memo = null;
            }
            if (memo != null) {
                properties.put("memo1", memo);
            }
        }
        gh5 baseProperties = properties.b();
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>("order_id", orderId);
        Double dValueOf = Double.valueOf(amount);
        pairs[1] = new Pair<>("amount", dValueOf);
        pairs[2] = new Pair<>("currency", currency);
        LinkedHashMap linkedHashMapG = xh5.g(baseProperties, xh5.e(pairs));
        Priority priority = Priority.NORMAL;
        GapTelemetry.trackEvent("$pay_success", linkedHashMapG, null, null, 56);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                return "NeverEqualPolicy";
            case 7:
                return "Start";
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), so the
        // compiler sees that branch end.
        throw (T) thrown;
    }

    // The app's event front under this name too: the same calls as AnalyticsEventLogger's.
    public static void logEvent(String name, String entry, String tab, Object position, String refObj, Object mk1, Object mk2, QueueMarker marker, kotlin.jvm.functions.Function1 callback, int mask) {
        AnalyticsEventLogger.logEvent$default(name, entry, tab, position, refObj, mk1, mk2, marker, callback, mask);
    }

    /**
     * Same pass-through as logEvent: every argument goes unchanged to
     * AnalyticsEventLogger.logEvent$default.
     */
    public static void track(String name, String entry, String tab, Object position, String refObj, Object mk1, Object mk2, QueueMarker marker, kotlin.jvm.functions.Function1 callback, int mask) {
        AnalyticsEventLogger.logEvent$default(name, entry, tab, position, refObj, mk1, mk2, marker, callback, mask);
    }

    /**
     * This and lockTypeLabel both return AnalyticsEventLogger.toSegmentName's result for the lock
     * type.
     */
    public static String toSegmentName(com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType lockType) {
        return AnalyticsEventLogger.toSegmentName(lockType);
    }

    public static String lockTypeLabel(com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType lockType) {
        return AnalyticsEventLogger.toSegmentName(lockType);
    }
}
