/*
 * Handles a save tap in one of two widget editors, chosen by the constructor that set kind. The
 * generic fields source, origin, handler, detail and target hold different objects for each kind,
 * and invoke casts them back, so the casts must match what each constructor stores. Kind 0 sets
 * the given state to false and hands the save to DiyEditorActions.handleSave. Kind 1 logs
 * analytics, starts the widget load through the launch scope and then returns.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType;
import com.dalsaren.worldroid.widget.entity.widget.BigWidget;
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import androidx.compose.runtime.MutableState;

public final class WidgetSaveAction implements Function0 {
    public final int kind;
    public final MutableState state;
    public final Object source;
    public final Object origin;
    public final boolean enabled;
    public final Object handler;
    public final NavigationController navigator;
    public final Object detail;
    public final Object target;

    /**
     * In the kind 0 constructor, state is a Boolean state, the view model goes in source, the
     * entry point in origin, analytics in handler, widget data in detail and config in target.
     */
    public WidgetSaveAction(MutableState state, DiyEditorViewModel viewModel, EntryPoint entryPoint, boolean enabled, Analytics analytics, NavigationController navigator, MutableState widgetData, MutableState config) {
        this.kind = 0;
        this.state = state;
        this.source = viewModel;
        this.origin = entryPoint;
        this.enabled = enabled;
        this.handler = analytics;
        this.navigator = navigator;
        this.detail = widgetData;
        this.target = config;
    }

    @Override
    public final Object invoke() {
        Object handler = this.handler;
        MutableState state = this.state;
        Object origin = this.origin;
        Object source = this.source;
        Object target = this.target;
        Object detail = this.detail;
        switch (this.kind) {
            case 0: {
                DiyEditorViewModel viewModel = (DiyEditorViewModel) source;
                EntryPoint entryPoint = (EntryPoint) origin;
                Analytics analytics = (Analytics) handler;
                MutableState widgetData = (MutableState) detail;
                MutableState config = (MutableState) target;
                // The state is cleared to false first, so it is already false while handleSave
                // runs.
                state.setValue(Boolean.FALSE);
                DiyEditorActions.handleSave(viewModel, entryPoint, this.enabled, analytics, navigator, widgetData, config);
                return Unit.INSTANCE;
            }
            default: {
                StickerRequest request = (StickerRequest) detail;
                WidgetEditViewModel viewModel = (WidgetEditViewModel) target;
                String pageSource = (String) source;
                Long startTime = (Long) origin;
                LaunchScope scope = (LaunchScope) handler;
                boolean enabled = this.enabled;
                String sizeName = null;
                if (enabled) {
                    LoggerHandle logger = AnalyticsEventLogger.instance;
                    EditParams lockParams;
                    String lockName;
                    // The lock name uses resourceLockType when it is set. When that is null, the
                    // name is resolved from the lock source, mode and level, and when there is no
                    // request or params it stays null.
                    if (request != null && (lockParams = request.params) != null) {
                        ResourceLockType lockType = lockParams.resourceLockType;
                        lockName = AnalyticsEventLogger.toSegmentName(lockType == null ? UiHelper.resolveLockType(lockParams.lockSource, lockParams.lockMode, Integer.valueOf(lockParams.lockLevel)) : lockType);
                    } else {
                        lockName = null;
                    }
                    EditParams resourceParams;
                    String resourceId;
                    // The resource id falls back to the view model's sourceUrl whenever the
                    // request, its params or their resourceId is null.
                    if (request == null || (resourceParams = request.params) == null || (resourceId = resourceParams.resourceId) == null) {
                        resourceId = viewModel.sourceUrl;
                    }
                    EditParams thumbnailParams;
                    String thumbnail;
                    // A null, empty or whitespace-only thumbnail is logged as null.
                    if (request == null || (thumbnailParams = request.params) == null || (thumbnail = thumbnailParams.thumbnail) == null || StringsKt.isBlank(thumbnail)) {
                        thumbnail = null;
                    }
                    AnalyticsEventLogger.logEvent("c000_material_savecli", "widget", lockName, resourceId, pageSource, thumbnail, startTime, null, null, 384);
                }
                LoggerHandle logger = AnalyticsEventLogger.instance;
                // In kind 1 the state holds a BigWidget. sizeName stays null if the widget, its
                // entity or its size type is missing; otherwise it is the name of the size enum.
                BigWidget value = (BigWidget) state.getValue();
                if (value != null) {
                    WidgetModel widgetEntity = value.getWidgetEntity();
                    if (widgetEntity != null) {
                        WidgetSizeType sizeType = widgetEntity.getSizeType();
                        if (sizeType != null) {
                            sizeName = sizeType.name();
                        }
                    }
                }
                EditParams params;
                String resourceId;
                if (request == null || (params = request.params) == null || (resourceId = params.resourceId) == null) {
                    resourceId = viewModel.sourceUrl;
                }
                // This save click event is logged whether or not enabled is set, and always before
                // the load starts.
                AnalyticsEventLogger.logEvent("c000_widgetview_cli", "save", sizeName, resourceId, null, startTime, null, null, null, 464);
                // Starts loading the widget with the view model, navigator and scope, passing
                // false as the last flag.
                WidgetScreenKt.launchWidgetLoad(viewModel, navigator, scope, false);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * In the kind 1 constructor, the request goes in detail, the view model in target, the page
     * source in source, the start time in origin and the launch scope in handler.
     */
    public WidgetSaveAction(boolean enabled, StickerRequest request, WidgetEditViewModel viewModel, String pageSource, Long startTime, MutableState state, NavigationController navigator, LaunchScope scope) {
        this.kind = 1;
        this.enabled = enabled;
        this.detail = request;
        this.target = viewModel;
        this.source = pageSource;
        this.origin = startTime;
        this.state = state;
        this.navigator = navigator;
        this.handler = scope;
    }
}
