/*
 * Renders one row of the theme install page's lazy widget list. The list calls it with the item
 * scope, item index, Composer and change flags, and it branches on the type of the widget at that
 * index. A BigThemeWidget becomes a ThemeWidgetRow fed by the current BillingState and two
 * remembered handlers: one updates the selection in the ShortcutPinViewModel, and the other
 * handles the tap with the scope and navigator. An AdThemeWidget becomes a padded column around
 * HelpScreen.show, with a remembered removal action.
 */
package unnamed;

import com.dalsaren.worldroid.ui.subject.install.widget.ThemeWidget;
import com.dalsaren.worldroid.ui.subject.install.widget.BigThemeWidget;
import com.dalsaren.worldroid.ui.subject.install.widget.AdThemeWidget;
import com.dalsaren.worldroid.billing.BillingState;
import com.dalsaren.worldroid.ui.subject.install.widget.ThemeWidgetItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * The theme install page's widget list item (case 2 of the four-list item lambda ThemeListContent,
 * moved out so the install page joins without the other lists): a theme widget row with its tick
 * and tap, or an ad slot.
 */
public final class ThemeWidgetListContent implements Function4 {
  /**
   * The fields keep the constructor's order, so callback holds the ViewModel, owner the coroutine
   * scope, extra the navigator and scope the install step State. The invoke method casts them back
   * by those roles.
   */
  public final List items;
  public final Object callback;
  public final Object owner;
  public final Object extra;
  public final Object scope;

  /** The page's widgets, its ShortcutPinViewModel, coroutine scope, navigator and install step state. */
  public ThemeWidgetListContent(List items, ShortcutPinViewModel callback, CoroutineScope owner, NavHostController extra, State scope) {
    this.items = items;
    this.callback = callback;
    this.owner = owner;
    this.extra = extra;
    this.scope = scope;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2, final Object p3, final Object p4) {
    final Modifier.Companion modifier = Modifier.Companion;
    {
        // Local variables
        final LazyItemScope itemScope = (LazyItemScope) p1;
        final int index = ((Number) p2).intValue();
        Composer composer = (Composer) p3;
        final int flags = ((Number) p4).intValue();
        int dirty = flags;
        // A zero in a parameter's two bits means the caller gave no change information, so the
        // composer is asked. The item scope gets 0b100 if it changed and 0b010 if not; the index
        // gets 0b100000 or 0b010000.
        if ((flags & 0b00000110) == 0b00000000) {
          dirty = (composer.changed(itemScope)) ? flags | 0b00000100 : flags | 0b00000010;
        }
        if ((flags & 0b00110000) == 0b00000000) {
          dirty |= (composer.changed(index)) ? 0b00100000 : 0b00010000;
        }
        // Unless the masked flags equal 0b10010010, the row is composed, and that value needs bit
        // 7 from the caller besides both unchanged marks. For example, flags 0 with scope and
        // index unchanged gives a dirty value of 0b00010010, which differs, so the row is
        // composed.
        if (composer.shouldExecute((dirty & 0b10010011) != 0b10010010, dirty & 0b00000001)) {
          final ThemeWidget widget = (ThemeWidget) this.items.get(index);
          // The outer group wraps both branches, and each branch opens its own replace group with
          // a different key. An index whose widget changes type therefore replaces the old slots
          // instead of reusing them.
          composer.startReplaceGroup(343635606);
          if (widget instanceof BigThemeWidget) {
            composer.startReplaceGroup(343676711);
            final ThemeWidgetItem widgetItem = ((BigThemeWidget) widget).item;
            // Reading the State value during composition makes this row recompose when the install
            // step state changes.
            final BillingState loadState = (BillingState) ((State) this.scope).getValue();
            final NavHostController navigator = (NavHostController) this.extra;
            final CoroutineScope coroutineScope = (CoroutineScope) this.owner;
            final ShortcutPinViewModel viewModel = (ShortcutPinViewModel) this.callback;
            final boolean viewModelChanged = composer.changedInstance(viewModel);
            // The selection handler is rebuilt when the index is flagged or found changed, when
            // the ViewModel instance changes, or when nothing is stored yet. For example, index 3
            // yields a WidgetSelectionUpdater for position 3.
            boolean invalid = ((dirty & 0b01110000 ^ 0b00110000) > 0b00100000 && composer.changed(index) || (dirty & 0b00110000) == 0b00100000) | viewModelChanged;
            Object selectAction = composer.rememberedValue();
            if (invalid || selectAction == ComposeDefaults.EMPTY) {
              selectAction = new WidgetSelectionUpdater(viewModel, index, 1);
              composer.updateRememberedValue(selectAction);
            }
            final Function1 onSelect = (Function1) selectAction;
            // The tap handler captures the widget item, ViewModel, scope and navigator, and it is
            // rebuilt when any of them changes by instance.
            boolean clickInvalid = composer.changedInstance(widgetItem);
            clickInvalid = (clickInvalid | composer.changedInstance(viewModel)) | composer.changedInstance(coroutineScope);
            clickInvalid |= composer.changedInstance(navigator);
            Object clickAction = composer.rememberedValue();
            if (clickInvalid || clickAction == ComposeDefaults.EMPTY) {
              clickAction = new ThemeWidgetClick(widgetItem, viewModel, coroutineScope, navigator);
              composer.updateRememberedValue(clickAction);
            }
            final Function0 onClick = (Function0) clickAction;
            ThemeWidgetRow.render(widgetItem, loadState, onSelect, onClick, composer, 0b00000000000000000000000000000000);
            composer.endReplaceGroup();
          } else {
            // Only the two widget kinds are handled; any other ThemeWidget subtype throws what
            // HashHelper.composeRuntimeError returns.
            if (!(widget instanceof AdThemeWidget)) {
              throw HashHelper.composeRuntimeError(composer, 1673653005, false);
            }
            composer.startReplaceGroup(346214371);
            final ShortcutPinViewModel viewModel = (ShortcutPinViewModel) this.callback;
            final Modifier padded = WidgetUtils3.padSymmetric(modifier, 20.0f, 5.0f);
            final ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangements.DEFAULT, Defaults3.START, composer, 0);
            final int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            final CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            final Modifier materialized = WidgetUtils4.materialize(composer, padded);
            final ComposeApplier constructor = ComposeNodeFactory.CONSTRUCTOR;
            // startReusableNode pairs with the endNode below. The column node is created on
            // insertion and reused otherwise.
            composer.startReusableNode();
            if (composer.getInserting()) {
              composer.createNode(constructor);
            } else {
              composer.useNode();
            }
            WidgetRenderer.setComposeValue(composer, measurePolicy, ComposeNodeFactory.SET_MEASURE_POLICY);
            WidgetRenderer.setComposeValue(composer, locals, ComposeNodeFactory.SET_LOCALS);
            WidgetRenderer.setComposeValue(composer, keyHash, ComposeNodeFactory.SET_KEY_HASH);
            WidgetRenderer.recordSideEffect(composer, ComposeNodeFactory.APPLY_DEFERRED);
            WidgetRenderer.setComposeValue(composer, materialized, ComposeNodeFactory.SET_MODIFIER);
            final AdThemeWidget adWidget = (AdThemeWidget) widget;
            final AdConfig2 adConfig = adWidget.config;
            final AdCache jobHolder = viewModel.getJobHolder();
            final boolean viewModelChanged = composer.changedInstance(viewModel);
            // The removal action is rebuilt when the widget changes by equality or the ViewModel
            // changes by instance.
            boolean invalid = composer.changed(widget) | viewModelChanged;
            Object action = composer.rememberedValue();
            if (invalid || action == ComposeDefaults.EMPTY) {
              action = new AdWidgetRemoveAction(viewModel, adWidget);
              composer.updateRememberedValue(action);
            }
            HelpScreen.show(adConfig, jobHolder, 20, null, null, (Function0) action, null, composer, 0b00000000000000000000000110000000, 88);
            // endNode closes the column before the inner group ends, because the end calls must
            // mirror the start order.
            composer.endNode();
            composer.endReplaceGroup();
          }
          composer.endReplaceGroup();
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
  }
}
