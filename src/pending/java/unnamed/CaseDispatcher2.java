/*
 * Acts as a Kotlin one-argument function whose branch is picked by the case index given at
 * construction, so each instance always runs the same branch of invoke. The branches turn a regex
 * match into a GMT offset string and send ad revenue to AppsFlyer. They also log an ad impression
 * to the analytics tracker, describe a network init status, and read ids or fields from catalog
 * and converter objects. Several branches only cast their argument and return Unit. No state is
 * kept between calls: each branch uses only its argument and static values.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.appsflyer.AppsFlyerLib;
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.ResourceDto;
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.ThemeDetailDto;
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.WidgetThemeDto;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp;
import com.dalsaren.worldroid.widget.converts.AttendantConverter;
import com.dalsaren.worldroid.widget.converts.ChatConverter;
import com.dalsaren.worldroid.widget.entity.widget.other.BubblesConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import androidx.lifecycle.Observer;

public final class CaseDispatcher2 implements Function1 {
    /**
     * Set once in the constructor and never changed. Any value not listed in invoke, including
     * negatives, falls to the default branch, which reads a chat image path.
     */
    public final int caseIndex;

    public CaseDispatcher2(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only case 3 uses this, to hold the af_description value: either the source detail or the
        // network name.
        Comparable string;
        switch (this.caseIndex) {
            case 0:
                // The match must have at least groups 1 and 2. The result is "GMT", then group 1
                // as is, then group 2 as returned by StringsKt.L with 2, then ":00".
                MatchResult matchResult = (MatchResult) obj;
                return "GMT" + ((String) matchResult.getGroupValues().get(1)) + StringsKt.L(2, (String) matchResult.getGroupValues().get(2)) + ":00";
            case 1:
                // Cases 1, 2, 5, 7, 10, 14, 15, 17 and 18 only cast, so a wrong argument type
                // throws ClassCastException and any other input yields Unit.
                Observer observer = (Observer) obj;
                return Unit.INSTANCE;
            case 2:
                Observer observer2 = (Observer) obj;
                return Unit.INSTANCE;
            case 3:
                AdRevenueData adRevenueData = (AdRevenueData) obj;
                HashMap hashMap = new HashMap();
                // Each value comes from a static field or from the revenue data; firstValue is put
                // as it is, even when null.
                hashMap.put("af_param_1", AppEventHelper.firstValue);
                hashMap.put("af_param_2", adRevenueData.placement);
                String resourceId = adRevenueData.resourceId;
                // When there is no resource id, the destination key is left out entirely rather
                // than sent empty.
                if (resourceId != null) {
                    hashMap.put("af_destination_a", resourceId);
                }
                hashMap.put("af_param_3", adRevenueData.adUnitId);
                String lastValue = AppEventHelper.lastValue;
                // A missing lastValue is sent as an empty string, so af_param_4 is always present.
                if (lastValue == null) {
                    lastValue = "";
                }
                hashMap.put("af_param_4", lastValue);
                // stripTrailingZeros followed by toPlainString gives a plain decimal with no
                // exponent and no trailing zeros: 0.012500 becomes "0.0125" and 1E+2 becomes
                // "100".
                hashMap.put("af_revenue", adRevenueData.amount.stripTrailingZeros().toPlainString());
                hashMap.put("af_currency", adRevenueData.currency);
                hashMap.put("af_adrev_ad_type", adRevenueData.format.appsFlyerType);
                AdSourceInfo source = adRevenueData.source;
                String detail = source.detail;
                // Uses the more specific detail text and falls back to the ad network name when
                // detail is null.
                if (detail != null) {
                    string = detail;
                } else {
                    string = source.networkName;
                }
                hashMap.put("af_description", string);
                hashMap.toString();
                // The event is logged against the application context with the built map and an
                // EventLogListener made with 13.
                AppsFlyerLib.getInstance().logEvent(AppContextHolder.appContext(), "af_ad_revenue", hashMap, new EventLogListener(13));
                return Unit.INSTANCE;
            case 4:
                AdRevenueData adRevenueData2 = (AdRevenueData) obj;
                ExecutorPool executorPool = AnalyticsTracker.executorPool;
                Bundle bundle = new Bundle();
                // Any SDK source other than MAX is reported as "AdMob".
                String platform = adRevenueData2.sdkSource == AdSdk.MAX ? "AppLovin MAX" : "AdMob";
                Pair[] pairs = new Pair[6];
                pairs[0] = new Pair("ad_platform", platform);
                String sourceName = adRevenueData2.source.networkName;
                pairs[1] = new Pair("ad_source", sourceName);
                String formatName = adRevenueData2.format.analyticsName;
                pairs[2] = new Pair("ad_format", formatName);
                String unitName = adRevenueData2.adUnitId;
                pairs[3] = new Pair("ad_unit_name", unitName);
                String currency = adRevenueData2.currency;
                pairs[4] = new Pair("currency", currency);
                // The amount is the only value that is not a string. It goes from its decimal form
                // to a double, so very long amounts may lose digits.
                pairs[5] = new Pair("value", Double.valueOf(adRevenueData2.amount.doubleValue()));
                for (Map.Entry entry : (Set<Map.Entry>) MapCopier.mapOf(pairs).entrySet()) {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    // Only String and Double values reach the bundle. A null value, such as a
                    // missing network name or ad unit id, passes neither test and its key is
                    // dropped.
                    if (value instanceof String) {
                        bundle.putString(key, (String) value);
                    } else if (value instanceof Double) {
                        bundle.putDouble(key, ((Number) value).doubleValue());
                    }
                }
                bundle.toString();
                // Sent under the event name "ad_impression".
                AnalyticsTracker.instance().logEvent(bundle, "ad_impression");
                return Unit.INSTANCE;
            case 5:
                String text = (String) obj;
                return Unit.INSTANCE;
            case 6:
                // Expects an entry from a name to its init status and returns one line such as
                // name(state=...,description=...,latencyMs=120), with the state text from
                // StateFormat.stateName.
                Map.Entry statusEntry = (Map.Entry) obj;
                String name = (String) statusEntry.getKey();
                NetworkInitStatus status = (NetworkInitStatus) statusEntry.getValue();
                int state = status.getState();
                String description = status.getDescription();
                return name + "(state=" + StateFormat.stateName(state) + ",description=" + description + ",latencyMs=" + status.getLatencyMs() + ")";
            case 7:
                AdLoadResult loadResult = (AdLoadResult) obj;
                return Unit.INSTANCE;
            // getClass here only forces a NullPointerException on a null argument; otherwise the
            // branch returns Unit.
            case 8:
                ((Long) obj).getClass();
                return Unit.INSTANCE;
            case 9:
                // Returns false only for a HiddenStampState; every other state yields true.
                return Boolean.valueOf(!(((StampState) obj) instanceof HiddenStampState));
            case 10:
                Dispatchable dispatchable = (Dispatchable) obj;
                return Unit.INSTANCE;
            case 11:
                // Returns the argument unchanged once the cast confirms it is an ItemValue.
                return (ItemValue) obj;
            case 12:
                AttendantConverter attendantConverter = (AttendantConverter) obj;
                Map attendantTable = AttendantConverter.functionTable;
                BubblesConfig bubblesConfig = attendantConverter.customize.getBubblesConfig();
                // Returns the bubbles click count as text, or "0" when the customization has no
                // bubbles config.
                return String.valueOf(bubblesConfig != null ? bubblesConfig.getClickCount() : 0);
            case 13:
                AnimationSpecScope specScope = (AnimationSpecScope) obj;
                // Stores the upper 32 bits of the packed size as the offset and resets the
                // fraction to zero. For example, a packed value of 0x0000012C000000C8 gives an
                // offset of 300.
                specScope.put(CoroutineUtils.offsetKey, (int) (specScope.layoutInfo().packedSize() >> 32));
                specScope.put(CoroutineUtils.fractionKey, 0.0f);
                return Unit.INSTANCE;
            case 14:
                EventPayload payload = (EventPayload) obj;
                return Unit.INSTANCE;
            case 15:
                EventPayload payload2 = (EventPayload) obj;
                return Unit.INSTANCE;
            case 16:
                ((Releasable) obj).release();
                return Unit.INSTANCE;
            case 17:
                Dispatchable dispatchable2 = (Dispatchable) obj;
                return Unit.INSTANCE;
            case 18:
                Dispatchable dispatchable3 = (Dispatchable) obj;
                return Unit.INSTANCE;
            case 19:
                LocalConsumerNode node = (LocalConsumerNode) obj;
                // TV devices (leanback) get their own default
                return !((Context) CompositionLocalReader.currentValue(node, AndroidCompositionLocals_androidKt.getLocalContext())).getPackageManager().hasSystemFeature("android.software.leanback") ? MobileDefaults.VALUE : TvDefaults.VALUE;
            case 20:
                Observer observer3 = (Observer) obj;
                // Hands the observer to ObserverUtils.dispatch with 0, then returns Unit.
                ObserverUtils.dispatch(observer3, 0);
                return Unit.INSTANCE;
            case 21:
                // Cases 21 to 26 each return the id field of one catalog or response type, so
                // these instances map such items to their ids.
                ResourceDto resourceDto = (ResourceDto) obj;
                return resourceDto.getId();
            case 22:
                WidgetThemeDto widgetThemeDto = (WidgetThemeDto) obj;
                return widgetThemeDto.getId();
            case 23:
                ThemeDetailDto themeDetailDto = (ThemeDetailDto) obj;
                return themeDetailDto.getThemeDetailId();
            case 24:
                GeniusResp.GeniusRespItem.BasicModule.Resource resource = (GeniusResp.GeniusRespItem.BasicModule.Resource) obj;
                return resource.getId();
            case 25:
                ThemeContent themeContent = (ThemeContent) obj;
                return themeContent.getId();
            case 26:
                WallPaperResp.Content.Detail detail2 = (WallPaperResp.Content.Detail) obj;
                return detail2.getTheme_detail_id();
            // Null-checks the layout context, then always returns a new PackedUnit built from
            // WindowInsetsControllerImpl.pack(3), whatever the context holds.
            case 27:
                ((LayoutContext) obj).getClass();
                return new PackedUnit(WindowInsetsControllerImpl.pack(3));
            case 28:
                // Case 28 returns the picture chip status of the given ChatConverter, and the
                // default branch returns its shared image path.
                ChatConverter chatConverter = (ChatConverter) obj;
                Map chatTable = ChatConverter.functionTable;
                return chatConverter.pictureChipStatus();
            default:
                ChatConverter chatConverter2 = (ChatConverter) obj;
                Map chatTable2 = ChatConverter.functionTable;
                return chatConverter2.chatSharedImagePath1();
        }
    }
}
