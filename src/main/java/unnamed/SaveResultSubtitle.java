package unnamed;

import androidx.compose.runtime.Composer;

import com.dalsaren.worldroid.ui.recommend.SaveCompleteParams;
import com.dalsaren.worldroid.ui.recommend.SavedResultType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * The save page's subtitle (what the save became, per type): case 26 of the merged MultiLambda (a
 * pending grab-bag), moved out; mended only in the Composer's type name, shouldExecute's argument
 * order, endReplaceGroup for the compiled endGroup(false), and the names that stand elsewhere
 * (HashHelper.composeRuntimeError; ComposeScreens.ThemeColorRow, whose label content has no body, is
 * SaveCompleteContentKt.ThemeColorRow).
 */
final class SaveResultSubtitle implements Function2 {
    public final int lambdaId;
    public final Object params;

    SaveResultSubtitle(int id, Object params) {
        this.lambdaId = id;
        this.params = params;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        SaveCompleteParams saveCompleteParams = (SaveCompleteParams) this.params;
        Composer composer = (Composer) first;
        int intValue = (Integer) second;
        Composer session = composer;
        if (session.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Each SavedResultType gets its own replace group key, so switching type never
            // reuses the other branch's slots. WIDGET and DIY show a saved message; THEME
            // and CONTROL_THEME show a row of tab labels.
            SavedResultType type = saveCompleteParams.getType();
            switch (type) {
                case WIDGET:
                    session.startReplaceGroup(-1152321567);
                    TextComposables.text(StringResources_androidKt.stringResource(com.dalsaren.worldroid.R.string.save_complete_saved_to_my_widget, session, 0), null, 0L, 0L, null, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, null, session, 0, 0, 261118);
                    session.endReplaceGroup();
                    break;
                case DIY:
                    session.startReplaceGroup(-1152314915);
                    TextComposables.text(StringResources_androidKt.stringResource(com.dalsaren.worldroid.R.string.save_complete_saved_to_album, session, 0), null, 0L, 0L, null, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, null, session, 0, 0, 261118);
                    session.endReplaceGroup();
                    break;
                case THEME:
                    session.startReplaceGroup(-1152308148);
                    SaveCompleteContentKt.ThemeColorRow(CollectionUtils.listOf(new String[]{StringResources_androidKt.stringResource(com.dalsaren.worldroid.R.string.theme_install_tab_wallpapaer, session, 0), StringResources_androidKt.stringResource(com.dalsaren.worldroid.R.string.theme_install_tab_icon, session, 0), StringResources_androidKt.stringResource(com.dalsaren.worldroid.R.string.theme_install_tab_widget, session, 0)}), session, 0);
                    session.endReplaceGroup();
                    break;
                case CONTROL_THEME:
                    session.startReplaceGroup(-1152295783);
                    SaveCompleteContentKt.ThemeColorRow(CollectionUtils.listOf(new String[]{StringResources_androidKt.stringResource(com.dalsaren.worldroid.R.string.theme_install_tab_wallpapaer, session, 0), StringResources_androidKt.stringResource(com.dalsaren.worldroid.R.string.control_center_tab, session, 0)}), session, 0);
                    session.endReplaceGroup();
                    break;
                default:
                    // An unknown type ends through HashHelper.composeRuntimeError, whose result
                    // is thrown here.
                    throw HashHelper.composeRuntimeError(session, -1152322735, false);
            }
        } else {
            session.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
