/*
 * Renders one item of a list in Jetpack Compose; invoke takes the item scope, the index into
 * items, the Composer and the changed-flags word. caseIndex picks the kind of item: 0 draws a font
 * entry, 1 a theme card, 2 hands off to ThemeWidgetListContent, and any other value draws a big or
 * small widget entry. The four Object fields are cast differently in each case, so the constructor
 * arguments must match the case the instance will run. The cases that draw items themselves
 * compute dirty flags so the composer can skip unchanged rows. They keep each click action in
 * remembered state, rebuilding it only when the values it captures change.
 */
package unnamed;

import com.dalsaren.worldroid.ui.subject.install.widget.ThemeWidget;
import com.dalsaren.worldroid.ui.subject.install.widget.ThemeWidgetItem;
import com.dalsaren.worldroid.ui.theme.CommonFontInfo;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;
import com.dalsaren.worldroid.widget.entity.widget.BigWidget;
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.CompositionLocalMap;

public final class ThemeListContent implements ComposableFunction4 {

  // Class variables
  public final int caseIndex;
  /**
   * Read at the p2 index: CommonFontInfo in case 0, ThemeContent in case 1, WidgetListItem in the
   * default case, and handed whole to case 2.
   */
  public final List items;
  /**
   * Cast per case: the font selection Function1 in case 0, an ImmutableHolder in case 1, a
   * ShortcutPinViewModel in case 2 and the small widget click Function1 in the default case.
   */
  public final Object callback;
  /**
   * Cast per case: CoroutineScope in cases 0 and 2, ComponentInitializer in case 1, and the
   * MutableState handed to bigWidgetItem in the default case.
   */
  public final Object owner;
  /**
   * Cast per case: DiyState in case 0, SearchViewModel in case 1, NavHostController in case 2 and
   * WidgetCallbacks in the default case.
   */
  public final Object extra;
  /**
   * Cast per case: a ParcelableIntState whose value is compared with the row index in case 0,
   * LoadState in case 1, State in case 2 and AdCache in the default case.
   */
  public final Object scope;

  // Constructor
  public ThemeListContent(final List items, final MutableState owner, final WidgetCallbacks extra, final AdCache scope, final Function1 callback) {
    // This constructor always yields the widget list renderer, since 3 falls through to the
    // default case.
    this.caseIndex = 3;
    this.items = items;
    this.owner = owner;
    this.extra = extra;
    this.scope = scope;
    this.callback = callback;
  }

  /**
   * Takes the case index from the caller; the argument types here do not enforce the casts a case
   * performs, so each field must already hold the type its case reads.
   */
  public ThemeListContent(List items, Object callback, Object owner, Object extra, LoadState scope, int caseIndex) {
    this.caseIndex = caseIndex;
    this.items = items;
    this.callback = callback;
    this.owner = owner;
    this.extra = extra;
    this.scope = scope;
  }

  /**
   * p2 is read as the item index, p3 as the Composer and p4 as the changed flags, and every path
   * that returns yields Unit.INSTANCE.
   */
  @Override
  public final Object invoke(final Object p1, final Object p2, final Object p3, final Object p4) {
    final Modifier.Companion modifier = Modifier.Companion;
    switch (this.caseIndex) {
      // Font list item
      case 0: {
        // Local variables
        final ColorCell itemScope = (ColorCell) p1;
        final int index = ((Number) p2).intValue();
        Composer composer = (Composer) p3;
        final int flags = ((Number) p4).intValue();

        int dirty = flags;
        // Bits 1 and 2 describe the item scope: when the caller left both clear, the composer
        // compares the scope itself and sets 0b100 if it changed or 0b010 if not.
        if ((flags & 0b00000110) == 0b00000000) {
          dirty = (composer.changed(itemScope)) ? flags | 0b00000100 : flags | 0b00000010;
        }
        // Bits 4 and 5 do the same for the index: 0b00100000 if it changed, 0b00010000 if not.
        if ((flags & 0b00110000) == 0b00000000) {
          dirty |= (composer.changed(index)) ? 0b00100000 : 0b00010000;
        }

        // The body runs when composer.shouldExecute agrees; with flags 0 and both values
        // unchanged, dirty is 0b00010010, which masked with 0b10010011 stays 0b00010010 and
        // differs from 0b10010010, so the second argument is true.
        if (composer.shouldExecute(dirty & 0b00000001, (dirty & 0b10010011) != 0b10010010)) {
          final CommonFontInfo font = (CommonFontInfo) this.items.get(index);
          // The replace group brackets the remembered slot read below, so that slot stays aligned
          // with this item's group on every recomposition.
          composer.startReplaceGroup(1719651658);
          // A font counts as selected when the state's current value equals this row's index.
          final boolean selected = ((ParcelableIntState) this.scope).readValue() == index;
          // True when bit 5 alone marks the index as changed; when bits 4 to 6 XOR 0b00110000
          // exceed 0b00100000, as 0b01000000 does by giving 0b01110000, composer.changed(index)
          // decides instead.
          boolean indexChanged = (dirty & 0b01110000 ^ 0b00110000) > 0b00100000 && composer.changed(index) || (dirty & 0b00110000) == 0b00100000;
          final Function1 onSelect = (Function1) this.callback;
          final CoroutineScope coroutineScope = (CoroutineScope) this.owner;
          final DiyState diyState = (DiyState) this.extra;
          // The non-short-circuit | runs every changed call each time, so the composer's
          // comparison slots stay in step whatever the earlier results.
          final boolean invalid = composer.changed(onSelect) | indexChanged | composer.changed(font) | composer.changedInstance(coroutineScope) | composer.changed(diyState);
          Object action = composer.rememberedValue();
          // The action is rebuilt when any captured input changed or nothing was stored yet, and
          // the new instance is stored for the next recomposition to reuse.
          if (invalid || action == ComposeDefaults.EMPTY) {
            action = new FontSelectAction(index, onSelect, font, coroutineScope, (ParcelableIntState) this.scope, diyState);
            composer.updateRememberedValue(action);
          }
          DiyTextComponents.fontItem(font, selected, (Function0) action, composer, 0b00110000);
          composer.endReplaceGroup();
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }

      // Theme card render
      case 1: {
        // Local variables
        final ColorCell itemScope = (ColorCell) p1;
        final int index = ((Number) p2).intValue();
        Composer composer = (Composer) p3;
        final int flags = ((Number) p4).intValue();

        int dirty = flags;
        // Same dirty-flag steps as case 0, for the theme card row.
        if ((flags & 0b00000110) == 0b00000000) {
          dirty = (composer.changed(itemScope)) ? flags | 0b00000100 : flags | 0b00000010;
        }
        if ((flags & 0b00110000) == 0b00000000) {
          dirty |= (composer.changed(index)) ? 0b00100000 : 0b00010000;
        }

        if (composer.shouldExecute(dirty & 0b00000001, (dirty & 0b10010011) != 0b10010010)) {
          final ThemeContent content = (ThemeContent) this.items.get(index);
          // Case 1 emits its own layout node, so startReusableNode and endNode must stay paired,
          // with the node steps in this order.
          composer.startReplaceGroup(-506004459);
          final Modifier sizeModifier = ColorTokens3.width(modifier, 120.0f);
          final MultiMeasurePolicy measurePolicy = BoxMeasurePolicy.measure(Defaults3.DEFAULT_ALIGNMENT, false);
          final int keyHash = Long.hashCode(composer.getCompoundKeyHash());
          final CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
          final Modifier materialized = WidgetUtils4.materialize(composer, sizeModifier);
          final ComposeApplier constructor = ComposeNodeFactory.CONSTRUCTOR;
          composer.startReusableNode();
          // While inserting, a fresh node is created from CONSTRUCTOR; otherwise the existing node
          // at this position is reused and only its values are updated.
          if (composer.getInserting()) {
            composer.createNode(constructor);
          } else {
            composer.useNode();
          }
          // The measure policy, composition locals, key hash, deferred work and materialized
          // modifier are applied to the current node after it is created or reused and before its
          // children are emitted.
          WidgetRenderer.setComposeValue(composer, measurePolicy, ComposeNodeFactory.SET_MEASURE_POLICY);
          WidgetRenderer.setComposeValue(composer, locals, ComposeNodeFactory.SET_LOCALS);
          WidgetRenderer.setComposeValue(composer, keyHash, ComposeNodeFactory.SET_KEY_HASH);
          WidgetRenderer.recordSideEffect(composer, ComposeNodeFactory.APPLY_DEFERRED);
          WidgetRenderer.setComposeValue(composer, materialized, ComposeNodeFactory.SET_MODIFIER);
          ThemeCardLayer.render(content, composer, 0);
          final ContentState contentState = new ContentState(content);
          // The card is told whether the lifecycle state held by scope equals RESUMED.
          final boolean resumed = ((LifecycleState) ((LoadState) this.scope).getValue()) == LifecycleState.RESUMED;
          final ComponentInitializer initializer = (ComponentInitializer) this.owner;
          final ImmutableHolder holder = (ImmutableHolder) this.callback;
          final SearchViewModel viewModel = (SearchViewModel) this.extra;
          // The selection action depends only on holder, initializer and viewModel, so a change of
          // card content alone does not rebuild it.
          final boolean invalid = composer.changedInstance(holder) | composer.changed(initializer) | composer.changedInstance(viewModel);
          Object action = composer.rememberedValue();
          if (invalid || action == ComposeDefaults.EMPTY) {
            action = new ThemeSelectionAction(viewModel, holder, initializer, 1);
            composer.updateRememberedValue(action);
          }
          ThemeScreens.ThemeCard(contentState, 0.4597701f, resumed, false, (Function1) action, composer, 0b00000000000000000000110000110000, 0);
          // endNode closes the node opened above and must come before endReplaceGroup, since the
          // node sits inside the group.
          composer.endNode();
          composer.endReplaceGroup();
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }

      // Theme widget item render
      case 2:
        // Builds a new ThemeWidgetListContent on every call with the fields cast to its types and
        // forwards all four arguments; a field of another type fails here with ClassCastException.
        return new ThemeWidgetListContent(this.items, (ShortcutPinViewModel) this.callback, (CoroutineScope) this.owner, (NavHostController) this.extra, (State) this.scope).invoke(p1, p2, p3, p4);

      // Widget list item render
      default: {
        // Local variables
        final ColorCell itemScope = (ColorCell) p1;
        final int index = ((Number) p2).intValue();
        Composer composer = (Composer) p3;
        final int flags = ((Number) p4).intValue();

        int dirty = flags;
        if ((flags & 0b00000110) == 0b00000000) {
          dirty = (composer.changed(itemScope)) ? flags | 0b00000100 : flags | 0b00000010;
        }
        if ((flags & 0b00110000) == 0b00000000) {
          dirty |= (composer.changed(index)) ? 0b00100000 : 0b00010000;
        }

        if (composer.shouldExecute(dirty & 0b00000001, (dirty & 0b10010011) != 0b10010010)) {
          final WidgetListItem listItem = (WidgetListItem) this.items.get(index);
          // The outer group wraps both branches and each branch opens its own inner group, so
          // switching between a big and a small widget at this index replaces the inner content
          // instead of reading the other branch's slots.
          composer.startReplaceGroup(-12117378);
          if (listItem instanceof BigWidgetItem) {
            composer.startReplaceGroup(-12079032);
            final BigWidget bigWidget = ((BigWidgetItem) listItem).widget;
            final WidgetModel widgetEntity = bigWidget.getWidgetEntity();
            final WidgetSizeType sizeType = widgetEntity.getSizeType();
            final String name = widgetEntity.getName();
            final MutableState stateHolder = (MutableState) this.owner;
            final WidgetCallbacks callbacks = (WidgetCallbacks) this.extra;
            // The three WidgetAction instances differ only in their mode 0, 1 or 2; each
            // rememberedValue call reads the next slot, so the three blocks must keep this order.
            boolean invalid = composer.changedInstance(callbacks) | composer.changedInstance(bigWidget);
            Object firstAction = composer.rememberedValue();
            if (invalid || firstAction == ComposeDefaults.EMPTY) {
              firstAction = new WidgetAction(callbacks, bigWidget, 0);
              composer.updateRememberedValue(firstAction);
            }
            final Function0 onFirst = (Function0) firstAction;
            invalid = composer.changedInstance(callbacks) | composer.changedInstance(bigWidget);
            Object fixAction = composer.rememberedValue();
            if (invalid || fixAction == ComposeDefaults.EMPTY) {
              fixAction = new WidgetAction(callbacks, bigWidget, 1);
              composer.updateRememberedValue(fixAction);
            }
            final Function0 onFix = (Function0) fixAction;
            boolean lastInvalid = composer.changedInstance(callbacks) | composer.changedInstance(bigWidget);
            Object lastAction = composer.rememberedValue();
            if (lastInvalid || lastAction == ComposeDefaults.EMPTY) {
              lastAction = new WidgetAction(callbacks, bigWidget, 2);
              composer.updateRememberedValue(lastAction);
            }
            final Function0 onLast = (Function0) lastAction;

            // The three actions go to bigWidgetItem in the order first, fix, last, with the size
            // type and name taken from the widget entity.
            WidgetHelpers.bigWidgetItem(sizeType, stateHolder, onFirst, onFix, onLast, name,
                    Log2.rememberLambda(-335428544, new WidgetPreviewLambda(11, widgetEntity, bigWidget), composer), composer, 1572864);
            composer.endReplaceGroup();
          } else {
            // Only big and small items are handled; any other WidgetListItem throws the error from
            // HashHelper.composeRuntimeError.
            if (!(listItem instanceof SmallWidgetItem)) {
              throw HashHelper.composeRuntimeError(composer, 276703781, false);
            }

            composer.startReplaceGroup(-11162579);

            final Function1 onClick = (Function1) this.callback;

            // The small item becomes a column node whose modifier comes from padFrom with 0 and 8;
            // the node steps below follow the same create-or-reuse order as case 1.
            final Modifier padded = WidgetUtils3.padFrom(modifier, 0.0f, 8.0f, 1);

            final ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangements.DEFAULT, Defaults3.START, composer, 0);

            final int keyHash = Long.hashCode(composer.getCompoundKeyHash());

            final CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            final Modifier materialized = WidgetUtils4.materialize(composer, padded);
            final ComposeApplier constructor = ComposeNodeFactory.CONSTRUCTOR;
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

            final SmallWidgetItem smallItem = (SmallWidgetItem) listItem;
            final AdConfig2 adConfig = smallItem.config;
            final AdCache adCache = (AdCache) this.scope;
            final Modifier fillWidth = ColorTokens3.fraction(modifier, 1.0f);
            final boolean callbackChanged = composer.changed(onClick);

            // The click action is rebuilt when the item or the click callback changes;
            // callbackChanged is computed first so both comparisons always run.
            final boolean invalid = composer.changed(listItem) | callbackChanged;

            Object action = composer.rememberedValue();
            if (invalid || action == ComposeDefaults.EMPTY) {
              action = new ThemeListClick(3, onClick, smallItem);
              composer.updateRememberedValue(action);
            }
            // The item's ad config, the AdCache from scope, the full-width modifier and the
            // remembered click action are passed to HelpScreen.show.
            HelpScreen.show(adConfig, adCache, 15, fillWidth, null, (Function0) action, null, composer, 0b00000000000000000000110111000000, 80);
            // endNode closes the column node before the inner and outer groups end, mirroring the
            // order they were opened.
            composer.endNode();
            composer.endReplaceGroup();
          }
          // Closes the outer group that was opened for either branch.
          composer.endReplaceGroup();
        } else {
          // Skipping leaves the previously emitted row in place without re-reading the item.
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
