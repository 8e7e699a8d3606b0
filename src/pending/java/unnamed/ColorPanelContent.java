/*
 * Compose content lambda that draws one widget customization control chosen by kind, bound to the
 * WidgetEditViewModel it was built with. Each case reads one property from pref.getCustomize(),
 * remembers a CustomizeUpdater for it, and passes both to a section composable. invoke takes the
 * composer as its second argument and an Integer of change flags as its third, and never reads the
 * first.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;

public final class ColorPanelContent implements ComposableFunction3 {
    /**
     * 0 draws the font section, 1 the text color, 2 the panel border color, and any other value
     * the panel background color.
     */
    public final int kind;
    public final WidgetEditViewModel $pref;

    public ColorPanelContent(WidgetEditViewModel widgetEditViewModel, int i) {
        this.kind = i;
        this.$pref = widgetEditViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A remembered slot holding this exact object is handled like an empty one, so a new
        // updater is created.
        MultiModeAdapter multiModeAdapter = ComposeDefaults.EMPTY;
        // One view model backs every case; passing a different one invalidates the remembered
        // updater through changed(pref).
        WidgetEditViewModel pref = this.$pref;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj2;
                int iIntValue = (Integer) obj3;
                Composer composerImpl = (Composer) composer;
                // When shouldExecute returns false, the body is skipped and skipToGroupEnd keeps
                // the group's earlier output.
                if (composerImpl.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
                    String font = pref.getCustomize().getFont();
                    boolean changed = composerImpl.changed(pref);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // The updater is rebuilt only when changed(pref) is true or the slot holds the
                    // sentinel; otherwise the same instance reaches the section on every
                    // recomposition. Each case gives CustomizeUpdater its own integer: 3 with
                    // font, 2 with text color, 8 with border color, 7 with background color.
                    if (changed || rememberedValue == multiModeAdapter) {
                        rememberedValue = new CustomizeUpdater(pref, 3);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    WidgetUtils5.FontSection(0.0f, font, (Function1) rememberedValue, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = (Integer) obj3;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute((iIntValue2 & 17) != 16, iIntValue2 & 1)) {
                    String textColor = pref.getCustomize().getTextColor();
                    boolean changed2 = composerImpl2.changed(pref);
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    if (changed2 || rememberedValue2 == multiModeAdapter) {
                        rememberedValue2 = new CustomizeUpdater(pref, 2);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    // Unlike the other sections, the text color button gets null as its first
                    // argument.
                    ColorPickerButton.render(null, textColor, (Function1) rememberedValue2, composerImpl2, 390);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj2;
                int iIntValue3 = (Integer) obj3;
                Composer composerImpl3 = (Composer) composer3;
                if (composerImpl3.shouldExecute((iIntValue3 & 17) != 16, iIntValue3 & 1)) {
                    String panelBorderColor = pref.getCustomize().getPanelBorderColor();
                    boolean changed3 = composerImpl3.changed(pref);
                    Object rememberedValue3 = composerImpl3.rememberedValue();
                    if (changed3 || rememberedValue3 == multiModeAdapter) {
                        rememberedValue3 = new CustomizeUpdater(pref, 8);
                        composerImpl3.updateRememberedValue(rememberedValue3);
                    }
                    // Border color goes to DynamicStylePicker.renderSection with its updater.
                    DynamicStylePicker.renderSection(0.0f, null, panelBorderColor, (Function1) rememberedValue3, composerImpl3, 0);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj2;
                int iIntValue4 = (Integer) obj3;
                Composer composerImpl4 = (Composer) composer4;
                if (composerImpl4.shouldExecute((iIntValue4 & 17) != 16, iIntValue4 & 1)) {
                    String panelBackgroundColor = pref.getCustomize().getPanelBackgroundColor();
                    boolean changed4 = composerImpl4.changed(pref);
                    Object rememberedValue4 = composerImpl4.rememberedValue();
                    if (changed4 || rememberedValue4 == multiModeAdapter) {
                        rememberedValue4 = new CustomizeUpdater(pref, 7);
                        composerImpl4.updateRememberedValue(rememberedValue4);
                    }
                    // Background color goes to FontColorList.render with its updater.
                    FontColorList.render(0.0f, null, panelBackgroundColor, (Function1) rememberedValue4, composerImpl4, 0);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
