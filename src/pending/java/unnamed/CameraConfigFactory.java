/*
 * Builds the default option set for one capture use case. getConfig assembles a session config and
 * a separate default capture config, each with a request template chosen from the capture type's
 * ordinal and the capture mode. It then adds the matching unpackers, a preview size for previews,
 * the current display rotation and, for video capture or stream sharing, a ZSL-disabled flag. The
 * mutable options are wrapped with ImmutableOptions.from before they are returned.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.PreviewUnderExposureQuirk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CameraConfigFactory implements ConfigFactory {
    public final DisplayInfoManager displayInfoManager;

    public CameraConfigFactory(Context context) {
        displayInfoManager = DisplayInfoManager.getInstance(context);
    }

    @Override
    public final ConfigOptions getConfig(CaptureType captureType, int captureMode) {
        MutableOptions options = MutableOptions.create();
        LinkedHashSet surfaces = new LinkedHashSet<>();
        HashSet captureSurfaces = new HashSet<>();
        MutableOptions captureOptions = MutableOptions.create();
        ArrayList captureCallbacks = new ArrayList<>();
        TagBundle captureTags = TagBundles.createMutable();
        ArrayList deviceCallbacks = new ArrayList<>();
        ArrayList sessionCallbacks = new ArrayList<>();
        ArrayList errorListeners = new ArrayList<>();
        int ordinal = captureType.ordinal();
        // Template id used for the default session configuration.
        int sessionTemplate;
        // Session template: ordinal 0 gives 5 when captureMode is 2 and 1 otherwise; ordinal 3
        // gives 3 unless PreviewUnderExposureQuirk is present, in which case it gives 1; every
        // other ordinal gives 1.
        if (ordinal != 0) {
            if (ordinal == 3 && DeviceQuirks.QUIRKS.get(PreviewUnderExposureQuirk.class) == null) {
                sessionTemplate = 3;
            } else {
                sessionTemplate = 1;
            }
        } else if (captureMode == 2) {
            sessionTemplate = 5;
        } else {
            sessionTemplate = 1;
        }
        ConfigKey sessionConfigKey = UseCaseConfigKeys.DEFAULT_SESSION_CONFIG;
        Object defaultSessionConfig = SessionConfig.DEFAULT;
        // Each builder collection is turned into a new list for the config; the surface, device,
        // session and error collections were just created and nothing is added to them, so the
        // session config carries none.
        ArrayList surfaceList = new ArrayList<>(surfaces);
        ArrayList deviceCallbackList = new ArrayList<>(deviceCallbacks);
        ArrayList sessionCallbackList = new ArrayList<>(sessionCallbacks);
        ArrayList errorListenerList = new ArrayList<>(errorListeners);
        Object defaultCaptureConfig = CaptureConfig.DEFAULT;
        ArrayList captureSurfaceList = new ArrayList<>(captureSurfaces);
        ImmutableOptions captureOptionsBundle = ImmutableOptions.from(captureOptions);
        ArrayList captureCallbackList = new ArrayList<>(captureCallbacks);
        TagBundle emptyTags = TagBundle.EMPTY;
        ArrayMap tagMap = new ArrayMap<>();
        // Tags are copied key by key into a new ArrayMap, so the TagBundle gets its own map rather
        // than the mutable bundle's.
        for (String tagKey : (Set<String>) captureTags.tags.keySet()) {
            tagMap.put(tagKey, captureTags.tags.get(tagKey));
        }
        TagBundle tagBundle = new TagBundle(tagMap);
        CaptureConfig captureConfig = new CaptureConfig(captureSurfaceList, captureOptionsBundle, sessionTemplate, false,
                captureCallbackList, false, tagBundle, null);
        // The capture config built above is nested inside the session config stored under
        // DEFAULT_SESSION_CONFIG.
        options.insertOption(sessionConfigKey, new SessionConfig(surfaceList, deviceCallbackList, sessionCallbackList,
                errorListenerList, captureConfig, null, null, 0, null));
        options.insertOption(UseCaseConfigKeys.SESSION_CONFIG_UNPACKER, SessionOptionUnpacker.INSTANCE);
        HashSet defaultCaptureSurfaces = new HashSet<>();
        MutableOptions defaultCaptureOptions = MutableOptions.create();
        ArrayList defaultCaptureCallbacks = new ArrayList<>();
        TagBundle defaultCaptureTags = TagBundles.createMutable();
        // The capture template follows the session rule except that ordinal 0 without captureMode
        // 2 gives 2 instead of 1: ordinal 0 with mode 2 gives 5 in both, but ordinal 0 with mode 1
        // gives 1 for the session and 2 here.
        int ordinal1 = captureType.ordinal();
        // Template id used for the default capture configuration.
        int captureTemplate = ordinal1 != 0 ? ordinal1 != 3 || DeviceQuirks.QUIRKS.get(PreviewUnderExposureQuirk.class) != null ? 1 : 3
                : captureMode == 2 ? 5 : 2;
        ConfigKey captureConfigKey = UseCaseConfigKeys.DEFAULT_CAPTURE_CONFIG;
        ArrayList defaultCaptureSurfaceList = new ArrayList<>(defaultCaptureSurfaces);
        ImmutableOptions defaultCaptureOptionsBundle = ImmutableOptions.from(defaultCaptureOptions);
        ArrayList defaultCaptureCallbackList = new ArrayList<>(defaultCaptureCallbacks);
        TagBundle emptyTags1 = TagBundle.EMPTY;
        ArrayMap tagMap1 = new ArrayMap<>();
        for (String tagKey : (Set<String>) defaultCaptureTags.tags.keySet()) {
            tagMap1.put(tagKey, defaultCaptureTags.tags.get(tagKey));
        }
        TagBundle tagBundle1 = new TagBundle(tagMap1);
        options.insertOption(captureConfigKey, new CaptureConfig(defaultCaptureSurfaceList, defaultCaptureOptionsBundle,
                captureTemplate, false, defaultCaptureCallbackList, false, tagBundle1, null));
        // Only IMAGE_CAPTURE gets its own capture unpacker; every other type shares
        // CaptureOptionUnpacker.
        options.insertOption(UseCaseConfigKeys.CAPTURE_CONFIG_UNPACKER,
                captureType == CaptureType.IMAGE_CAPTURE ? ImageCaptureOptionUnpacker.INSTANCE : CaptureOptionUnpacker.INSTANCE);
        if (captureType == CaptureType.PREVIEW) {
            Size size = this.displayInfoManager.getPreviewSize();
            options.insertOption(OutputConfigKeys.PREVIEW_SIZE, size);
        }
        // Rotation is read from the display at call time, so configs built before and after a
        // rotation carry different values.
        int rotation = this.displayInfoManager.getDisplay(true).getRotation();
        options.insertOption(OutputConfigKeys.TARGET_ROTATION, rotation);
        if (captureType == CaptureType.VIDEO_CAPTURE || captureType == CaptureType.STREAM_SHARING) {
            options.insertOption(UseCaseConfigKeys.ZSL_DISABLED, Boolean.TRUE);
        }
        return ImmutableOptions.from(options);
    }
}
