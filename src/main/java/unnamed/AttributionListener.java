/*
 * Turns AppsFlyer conversion callbacks into shared state on AttributionRepository: a userInfo flow
 * holding a Pair of a "result published" flag and an AFUserInfo, and a boolean userTypeFlow. The
 * success path logs an "a000_af_result" timing event, caches the campaign, sets the user-type flag
 * from the campaign text, starts two WaitTask coroutines and reports install attribution to
 * GapTelemetry. All of that runs only while the flag is still false. The failure path logs only
 * under the same condition, but it always resets userTypeFlow to false and publishes an empty
 * AFUserInfo with the flag set.
 */
package unnamed;

import android.os.SystemClock;

import com.appsflyer.AppsFlyerConversionListener;
import com.dalsaren.worldroid.utils.af.AFUserInfo;
import com.dalsaren.worldroid.utils.af.AFUserType;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.google.gson.Gson;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.text.StringsKt;

public final class AttributionListener implements AppsFlyerConversionListener {
    /**
     * Passed unchanged as the source argument of every "a000_af_result" event this listener logs.
     */
    public final String sourceTag;
    /**
     * Baseline subtracted from SystemClock.elapsedRealtime() to get the logged duration, so it
     * must come from the same clock; the no-argument constructor leaves it at -1.
     */
    public final long startMillis;

    public AttributionListener() {
        this.sourceTag = null;
        this.startMillis = -1L;
    }

    public AttributionListener(String sourceTag, long startMillis) {
        this.sourceTag = sourceTag;
        this.startMillis = startMillis;
    }

    /**
     * Same fields as the other two-argument constructor, with the parameters in the opposite
     * order.
     */
    public AttributionListener(long startMillis, String sourceTag) {
        this.startMillis = startMillis;
        this.sourceTag = sourceTag;
    }

    @Override // com.appsflyer.AppsFlyerConversionListener
    public void onAppOpenAttribution(Map map) {
        if (map != null) {
            // Each key and value is cast to String, so a non-String entry throws
            // ClassCastException here.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
            }
        }
    }

    @Override // com.appsflyer.AppsFlyerConversionListener
    public void onAttributionFailure(String s) {
    }

    @Override // com.appsflyer.AppsFlyerConversionListener
    public void onConversionDataFail(String s) {
        MutableStateFlow userInfo = AttributionRepository.INSTANCE.getUserInfo();
        // Logs only while the Pair's first element is false, that is, before any result has been
        // published.
        if (!((Boolean) ((Pair) userInfo.getValue()).getFirst()).booleanValue()) {
            AnalyticsHolder analytics = AnalyticsEventLogger.analytics;
            AnalyticsEventLogger.logEvent("a000_af_result", null, null, SystemClock.elapsedRealtime() - this.startMillis, this.sourceTag, null, null, null, null, 486);
        }
        MutableStateFlow userTypeFlow = AttributionRepository.INSTANCE.getUserTypeFlow();
        Boolean b = Boolean.FALSE;
        userTypeFlow.getClass();
        // These two writes run even when a result was already published, so a late failure
        // overwrites earlier success data.
        userTypeFlow.setValue(b);
        userInfo.setValue(new Pair(Boolean.TRUE, new AFUserInfo()));
    }

    @Override // com.appsflyer.AppsFlyerConversionListener
    public void onConversionDataSuccess(Map map) {
        if (map != null) {
            map.toString();
        }
        MutableStateFlow userInfo = AttributionRepository.INSTANCE.getUserInfo();
        if (!((Boolean) ((Pair) userInfo.getValue()).getFirst()).booleanValue()) {
            AnalyticsHolder analytics = AnalyticsEventLogger.analytics;
            Object rawCampaign = map != null ? map.get("campaign") : null;
            String campaignName = rawCampaign instanceof String ? (String) rawCampaign : null;
            // Stays null when the map is null; otherwise it is the type code of the AFUserInfo
            // built from the map, converted to text.
            String userTypeCode = map != null ? String.valueOf(AttributionRepository.INSTANCE.buildAfUserInfo(map).getAfUserType().getTypeCode()) : null;
            AnalyticsEventLogger.logEvent("a000_af_result", campaignName, userTypeCode, SystemClock.elapsedRealtime() - this.startMillis, this.sourceTag, null, null, null, null, 480);
            // A missing map or a non-String "campaign" value both fall back to "", so the later
            // lowercase and contains calls never see null.
            Object campaignOrEmpty = "";
            if (map != null) {
                Object campaignValue = map.get("campaign");
                campaignOrEmpty = campaignValue instanceof String ? (String) campaignValue : null;
                if (campaignOrEmpty == null) {
                    campaignOrEmpty = "";
                }
            }
            String campaign = (String) campaignOrEmpty;
            AttributionRepository.INSTANCE.setCachedCampaign(campaign);
            MutableStateFlow userTypeFlow = AttributionRepository.INSTANCE.getUserTypeFlow();
            AttributionRepository repository = AttributionRepository.INSTANCE;
            String lowerCampaign = campaign.toLowerCase(Locale.ROOT);
            // The match is case-insensitive because the campaign is lowercased with Locale.ROOT
            // first, so "SampleAppWebsite_Q1" sets the flag to true.
            Boolean b = StringsKt.contains(lowerCampaign, "sampleappwebsite", false);
            userTypeFlow.getClass();
            userTypeFlow.setValue(b);
            // The map coroutine starts only for a non-empty map; the AFUserInfo coroutine below
            // starts in every case.
            if (map != null && !map.isEmpty()) {
                WidgetUiUtils.launchCoroutineWithDefaults(repository, null, null, new WaitTask(map, null, 1), 3);
            }
            AFUserInfo buildAfUserInfo = map != null ? AttributionRepository.INSTANCE.buildAfUserInfo(map) : new AFUserInfo();
            WidgetUiUtils.launchCoroutineWithDefaults(repository, null, null, new WaitTask(buildAfUserInfo, null, 0), 3);
            // Setting the flag to TRUE makes later success callbacks skip this whole block and
            // later failure callbacks skip their log call.
            userInfo.setValue(new Pair(Boolean.TRUE, buildAfUserInfo));
            // Not joined yet: AnalyticsTracker (pending) keeps the campaign; AttributionRepository caches it.
            // AnalyticsTracker.campaign = campaign;
            // Not joined yet: AdPolicyManager (pending) takes the user type.
            // AdPolicyManager d1 = AdPolicyManager.INSTANCE;
            AFUserType afUserType = buildAfUserInfo.getAfUserType();
            // AdPolicyManager.userType = afUserType;
            if (map != null) {
                Objects.toString(map);
                Object afStatus = map.get("af_status");
                String statusValue = afStatus != null ? afStatus.toString() : null;
                if (statusValue == null) {
                    statusValue = "";
                }
                // Only an af_status equal to "Organic" in any letter case counts as organic. A
                // missing status becomes "" and is treated as paid, as is a value such as
                // "Non-organic".
                Attribution attributionType = statusValue.equalsIgnoreCase("Organic") ? Attribution.ORGANIC : Attribution.PAID_SELF;
                if (attributionType == Attribution.PAID_SELF) {
                    Object agency = map.get("agency");
                    String agencyValue = agency != null ? agency.toString() : null;
                    // A paid install becomes PAID_THIRD only when "agency" has non-blank text, so
                    // an agency of "  " stays PAID_SELF.
                    if (agencyValue != null && !StringsKt.isBlank(agencyValue)) {
                        attributionType = Attribution.PAID_THIRD;
                    } else {
                        attributionType = Attribution.PAID_SELF;
                    }
                }
                Object firstLaunch = map.get("is_first_launch");
                // A Boolean value is used directly; any other value counts only if its text is
                // exactly "true", so "True" yields false.
                boolean firstInstall = firstLaunch instanceof Boolean ? ((Boolean) firstLaunch).booleanValue() : "true".equals(firstLaunch != null ? firstLaunch.toString() : null);
                Map attrProps = MapsKt.mapOf(
                    new Pair("attr_provider", "appsflyer"),
                    new Pair("attr_type", attributionType.value),
                    new Pair("is_first_install", Boolean.valueOf(firstInstall)),
                    new Pair("attr_raw", new Gson().toJson(map)),
                    new Pair("attr_raw_format", "json")
                );
                GapTelemetry.trackEvent("$install_attribution", attrProps);
            }
        }
    }
}
