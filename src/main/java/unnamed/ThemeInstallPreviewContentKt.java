package unnamed;

import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallPreviewScreenParams;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavHostController;
import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * control_theme_install_preview's screen: the control theme's layout (its folder) full screen
 * under a header with a back icon. ThemeInstallPreviewContent and its header, moved out of the
 * FloatPacker grab-bag.
 */
public final class ThemeInstallPreviewContentKt {

    /**
     * Draws a full-size box in the background colour, with an optional title and a 31-high header
     * row that holds a back icon calling onClose. Two layout nodes are opened with
     * startReusableNode, the box and the header. The two end(true) calls at the end close them
     * innermost first, and they must stay matched with the opens.
     */
    public static final void ControlPermissionHeader(String label, Function0 onClose, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1603051091);
        int dirty = changed | (composerImpl.changed(label) ? 4 : 2) | (composerImpl.changedInstance(onClose) ? 32 : 16);
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier fillMaxSize = ColorTokens3.fillMaxSize;
            Modifier rootModifier = BackgroundModifiers.background(AdapterBase.asModifier(fillMaxSize),
                    composerImpl.consume(LocalColors.local).background, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            Alignment boxAlignment = Alignment.Companion.getTopStart();
            MeasurePolicy measurePolicy = BoxMeasurePolicy.create(boxAlignment, false);
            int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = WidgetUtils4.materialize(composerImpl, rootModifier);
            NodeFactory nodeFactory = ComposeNodeFactory.nodeFactory;
            composerImpl.startReusableNode();
            // While inserting, a fresh node is created; otherwise the existing node is reused. The
            // setters that follow then update the measure policy, the locals, the key hash, the
            // init step and the modifier, in that order.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
            ChecksumsKt.set(composerImpl, measurePolicy, setMeasurePolicy);
            NodeSetter setLocals = ComposeNodeFactory.setLocals;
            ChecksumsKt.set(composerImpl, localMap, setLocals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeNodeFactory.setKeyHash;
            ChecksumsKt.set(composerImpl, keyHashValue, setKeyHash);
            NodeInitializer initNode = ComposeNodeFactory.initNode;
            ChecksumsKt.init(composerImpl, initNode);
            NodeSetter setModifier = ComposeNodeFactory.setModifier;
            ChecksumsKt.set(composerImpl, materialized, setModifier);
            // A null label still opens and closes a replace group, with a key different from the
            // titled branch, so the group structure stays the same between the two cases.
            if (label == null) {
                composerImpl.startReplaceGroup(378250103);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(378250104);
                TitleTexts.title(label, fillMaxSize, null, null, false, true, composerImpl, 1769520);
                composerImpl.endReplaceGroup();
            }
            Modifier companion = Modifier.Companion;
            // The header row is inset 20 at the start, 53 at the top and 20 at the end, fills the
            // width and is 31 high.
            Modifier headerModifier = ColorTokens3.height(ColorTokens3.fillMaxWidth(WidgetUtils3.paddingEach(companion, 20.0F, 53.0F, 20.0F, 0.0F, 8), 1.0F), 31.0F);
            MeasurePolicy headerPolicy = BoxMeasurePolicy.create(boxAlignment, false);
            int headerKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap headerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = WidgetUtils4.materialize(composerImpl, headerModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ChecksumsKt.set(composerImpl, headerPolicy, setMeasurePolicy);
            ChecksumsKt.set(composerImpl, headerLocals, setLocals);
            CarouselIndexWrapper.setKeyHashAndInit(headerKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
            ChecksumsKt.set(composerImpl, headerMaterialized, setModifier);
            Painter backIcon = PainterResources_androidKt.painterResource(R.drawable.ic_control_edit_back, composerImpl, 0);
            String closeDescription = StringResources.stringResource(R.string.control_permission_close, composerImpl);
            Alignment backAlignment = Alignment.Companion.getCenterStart();
            ImageKt.Image(backIcon, closeDescription, JoinedModifiers.clickable(ColorTokens3.size(ModifierChain.INSTANCE.align(companion, backAlignment), 31.0F), onClose, 6), null, null, 0.0F, null, composerImpl, 8, 120);
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ControlPermissionLambda(changed, 0, label, onClose));
        }
    }

    /**
     * Shows the permission header titled with the params' folder path, or with no title when
     * params is null. The same back action serves both the header's close icon and the system back
     * handler.
     */
    public static final void ThemeInstallPreviewContent(NavHostController navigator, ControlThemeInstallPreviewScreenParams params, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(605509177);
        int dirty = (composerImpl.changedInstance(navigator) ? 4 : 2) | changed | (composerImpl.changed(params) ? 32 : 16);
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean navigatorChanged = composerImpl.changedInstance(navigator);
            Object onBack = composerImpl.rememberedValue();
            // The NavBackAction is rebuilt only when the navigator instance changes or nothing has
            // been remembered yet, so both uses share one stable lambda.
            if (navigatorChanged || onBack == ComposeDefaults.EMPTY) {
                onBack = new NavigateBackLambda(navigator, 13);
                composerImpl.updateRememberedValue(onBack);
            }
            Function0 onBackAction = (Function0) onBack;
            // Passes 0 for changed, so the header compares its own arguments with the composer.
            ControlPermissionHeader(params != null ? params.getFolderPath() : null, onBackAction, composerImpl, 0);
            BackHandlers.backHandler(false, onBackAction, composerImpl, 0, 1);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ThemePreviewRestart(navigator, params, changed, 13));
        }
    }
}
