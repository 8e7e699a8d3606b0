/*
 * Draws one resource tile of a module page, handles its tap, and forwards the sticker module tabs.
 * ResourceTile remembers four state holders across compositions and passes two of them to an
 * availability check. It passes all four to a subscription coroutine run by LaunchedEffect, then
 * shows a ResourceCard whose body gets the same holders and callbacks. onResourceClick reads a
 * downloaded flag and either hands the cached Uri to its callback or starts a download.
 */
package unnamed;

import android.net.Uri;

import com.dalsaren.worldroid.billing.BillingState;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.EffectsKt;

/**
 * A resource's tile in a module page (the sticker panel's grid: StickerTileContent) and its tap's
 * download, moved out of ModuleSelectionScreens (its ResourceItem and onResourceClick; the rest of
 * that file, the module picker ModuleSelection, stays pending), under the name their callers use;
 * and the sticker panel's module tabs (bind, written: StickerModuleTabs).
 */
public abstract class ResourceActions {

    /**
     * Moves the changed bits from the first argument to the last.
     */
    static void bind(int changed, Composer composer, CoroutineScope scope, PagerState pagerState, List modules) {
        StickerModuleTabs.INSTANCE.tabs(scope, pagerState, modules, composer, changed);
    }

    /**
     * loadState2 must be non-null because its ordinal is read, while a null resourceKind counts as
     * -1.
     */
    public static final void ResourceTile(final GeniusResp.GeniusRespItem.BasicModule.Resource resource, final BillingState loadState2, final Function1 function1, final Function0 function0, final Function0 function02, final ResourceItemState resourceKind, final int index, final long longKey, final Function1 function12, Composer composer, final int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1522674592);
        // Two bits per parameter, lower meaning unchanged and higher changed: resource 2/4,
        // loadState2 16/32, function1 128/256, function0 1024/2048, function02 8192/16384,
        // resourceKind 65536/131072, index 524288/1048576, longKey 4194304/8388608, function12
        // 33554432/67108864.
        int dirty = (composerImpl.changedInstance(resource) ? 4 : 2) | changed | (composerImpl.changed(loadState2.ordinal()) ? 32 : 16) | (composerImpl.changedInstance(function1) ? 256 : 128) | (composerImpl.changedInstance(function0) ? 2048 : 1024) | (composerImpl.changedInstance(function02) ? 16384 : 8192) | (composerImpl.changed(resourceKind == null ? -1 : resourceKind.ordinal()) ? 131072 : 65536) | (composerImpl.changed(index) ? 1048576 : 524288) | (composerImpl.changed(longKey) ? 8388608 : 4194304) | (composerImpl.changedInstance(function12) ? 67108864 : 33554432);
        boolean z = false;
        // Runs the body unless all nine unchanged bits are set (sum 38347922) and bit 0 is clear.
        if (composerImpl.shouldExecute((dirty & 38347923) != 38347922, dirty & 1)) {
            // Each holder is created only while its slot still holds ComposeDefaults.empty, then
            // kept: false, false, true and RESOURCE_PAY.
            Object firstValue = composerImpl.rememberedValue();
            Object multiModeAdapter = ComposeDefaults.empty;
            if (firstValue == multiModeAdapter) {
                firstValue = WidgetUtils7.createMutableState(Boolean.FALSE);
                composerImpl.updateRememberedValue(firstValue);
            }
            final MutableState mutableStateHolder = (MutableState) firstValue;
            Object secondValue = composerImpl.rememberedValue();
            if (secondValue == multiModeAdapter) {
                secondValue = WidgetUtils7.createMutableState(Boolean.FALSE);
                composerImpl.updateRememberedValue(secondValue);
            }
            final MutableState mutableStateHolder2 = (MutableState) secondValue;
            Object thirdValue = composerImpl.rememberedValue();
            if (thirdValue == multiModeAdapter) {
                thirdValue = WidgetUtils7.createMutableState(Boolean.TRUE);
                composerImpl.updateRememberedValue(thirdValue);
            }
            final MutableState mutableStateHolder3 = (MutableState) thirdValue;
            Object typeValue = composerImpl.rememberedValue();
            if (typeValue == multiModeAdapter) {
                typeValue = WidgetUtils7.createMutableState(ResourceStatus.RESOURCE_PAY);
                composerImpl.updateRememberedValue(typeValue);
            }
            final MutableState mutableStateHolder4 = (MutableState) typeValue;
            Unit unit = Unit.INSTANCE;
            boolean resourceChanged = composerImpl.changedInstance(resource);
            Object availabilityEffect = composerImpl.rememberedValue();
            // Rebuilt only when the resource instance changes; the holders survive it.
            if (resourceChanged || availabilityEffect == multiModeAdapter) {
                availabilityEffect = new ResourceAvailabilityCheck(resource, mutableStateHolder2, mutableStateHolder3, null);
                composerImpl.updateRememberedValue(availabilityEffect);
            }
            SharedHelpers.rememberLatestEffect1(composerImpl, unit, (Function2) availabilityEffect);
            Integer indexKey = Integer.valueOf(index);
            // Each masked pair equals its higher bit only when that parameter changed, e.g.
            // loadState2 changed gives dirty & 112 == 32. Covers resource, loadState2,
            // resourceKind, longKey, function1 and function12.
            boolean keysChanged = (dirty & 112) == 32 | composerImpl.changedInstance(resource) | (458752 & dirty) == 131072 | (29360128 & dirty) == 8388608 | (dirty & 896) == 256 | ((dirty & 234881024) == 67108864 ? true : z);
            Object subscribeEffect = composerImpl.rememberedValue();
            if (keysChanged || subscribeEffect == multiModeAdapter) {
                subscribeEffect = new SubscribeResourceCoroutine(resource, loadState2, resourceKind, longKey, function12, mutableStateHolder4, mutableStateHolder2, function1, mutableStateHolder3, mutableStateHolder, null);
                composerImpl.updateRememberedValue(subscribeEffect);
            }
            // The coroutine restarts only when loadState2, resourceKind or index changes; a block
            // rebuilt for other changes waits for such a restart.
            EffectsKt.LaunchedEffect(loadState2, resourceKind, indexKey, (Function2) subscribeEffect, composerImpl, 0);
            ResourceCard.show(Log2.composableLambda(-1739906286, new ResourceItemBody(0, mutableStateHolder4, mutableStateHolder2, mutableStateHolder3, mutableStateHolder, resource, function0, function02, function12, function1), composerImpl), composerImpl, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateRecord = composerImpl.endRestartGroup();
        if (scopeUpdateRecord != null) {
            // Recomposes with the caller's original changed bits, not dirty.
            scopeUpdateRecord.updateScope(new ResourceItemRestart(resource, loadState2, function1, function0, function02, resourceKind, index, longKey, function12, changed, 0));
        }
    }

    /**
     * With the flag true and no cached Uri, nothing happens and no download starts.
     */
    public static final void onResourceClick(GeniusResp.GeniusRespItem.BasicModule.Resource resource, MutableState mutableStateHolder, Function1 function1, MutableState mutableStateHolder2, MutableState mutableStateHolder3) {
        boolean downloaded = ((Boolean) mutableStateHolder.getValue()).booleanValue();
        if (downloaded) {
            Uri uri = DownloadStatus.instance.cachedUri(resource.getId(), resource.getUrl());
            if (uri != null) {
                function1.invoke(uri);
            }
            return;
        }
        // Both holders are written before download is called; DownloadCallback gets them, the flag
        // holder and function1.
        mutableStateHolder2.setValue(Boolean.FALSE);
        mutableStateHolder3.setValue(Boolean.TRUE);
        DownloadStatus.instance.download(resource.getId(), resource.getUrl(), new DownloadCallback(mutableStateHolder2, mutableStateHolder3, function1, mutableStateHolder));
    }
}
