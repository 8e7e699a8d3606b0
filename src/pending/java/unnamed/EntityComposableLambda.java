/*
 * Holds a mode, three object slots and an int, and acts as a two-argument function that calls a
 * composable again. When invoked, it casts the first argument to Composer and requires the second
 * to be a non-null Integer whose value it then ignores. It then calls the composable chosen by the
 * mode, passing the slots and a mask built from the stored int. Seven constructors fix the mode
 * (3, 4, 10, 11, 16, 23 or 28) and take parameters in the order the target composable does, while
 * the five-argument general constructor accepts any mode. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import com.dalsaren.worldroid.control.entity.AirplaneModeEntity;
import com.dalsaren.worldroid.control.entity.AlarmEntity;
import com.dalsaren.worldroid.control.entity.BluetoothEntity;
import com.dalsaren.worldroid.control.entity.CalculatorEntity;
import com.dalsaren.worldroid.control.entity.CameraEntity;
import com.dalsaren.worldroid.control.entity.FlashlightEntity;
import com.dalsaren.worldroid.control.entity.FocusControlItemEntity;
import com.dalsaren.worldroid.control.entity.MobileDataEntity;
import com.dalsaren.worldroid.control.entity.QuickSettingItemEntity;
import com.dalsaren.worldroid.control.entity.RingModeEntity;
import com.dalsaren.worldroid.control.entity.RotationLockEntity;
import com.dalsaren.worldroid.control.entity.ScreenshotEntity;
import com.dalsaren.worldroid.control.entity.SystemSettingsEntity;
import com.dalsaren.worldroid.ui.diy.entity.TextState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Restart lambda shared by many composables; {@code mode} selects which one is invoked again. */
public final class EntityComposableLambda implements Function2 {
    /**
     * Modes 0 to 28 each have their own branch. Any other value, such as 29 or -1, falls to the
     * default branch, which expects a system-settings tile.
     */
    public final int mode;
    /**
     * In the tile modes the slots hold the entity, the ControlContext and the Modifier, in that
     * order. Other modes store different roles and in a different order, as noted at each branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Most branches treat this as the changed mask: they set bit 0 and pass it through
     * interleaveBits. In modes 10, 16, 23 and 28 it is instead forwarded as a plain int argument
     * and the mask is a constant.
     */
    public final int flags;

    /**
     * This is the mode-11 constructor. Its parameters follow CardComposables.card (spec, modifier,
     * content) and are stored as first, third and second.
     */
    public EntityComposableLambda(CardSpec first, Modifier third, ComposableContent second, int flags) {
        this.mode = 11;
        this.first = first;
        this.third = third;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The fields are copied into locals once for the switch. Some branches read this.flags or
        // this.second directly, which gives the same values because the fields are final.
        int mode = this.mode;
        int flags = this.flags;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            // Tile branches such as this one cast first, second and third to entity,
            // ControlContext and Modifier, and pass them in that order. An instance built with the
            // wrong slot types fails here with ClassCastException.
            case 0: {
                AirplaneModeEntity entity = (AirplaneModeEntity) first;
                ControlContext controlContext = (ControlContext) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // Bit 0 is set before conversion, so a stored 6 is converted as 7, and a stored 7
                // stays 7.
                AirplaneModeTiles.airplaneModeTile(entity, controlContext, modifier, composer,
                        ChangedFlags.interleaveBits(flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                AlarmEntity entity = (AlarmEntity) first;
                ControlContext controlContext = (ControlContext) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                AlarmTiles.alarmTile(entity, controlContext, modifier, composer, ChangedFlags.interleaveBits(flags | 1));
                return Unit.INSTANCE;
            }
            // Slot order here is state, key, content, and it is passed to Flows.provide unchanged.
            case 2: {
                ProvidedState state = (ProvidedState) first;
                StateKey key = (StateKey) second;
                ComposableContent content = (ComposableContent) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                Flows.provide(state, key, content, composer, ChangedFlags.interleaveBits(flags | 1));
                return Unit.INSTANCE;
            }
            // This branch is built by the mode-3 constructor, which keeps the Modifier in third.
            // clickableArea receives third, first and second, with the Modifier leading.
            case 3: {
                Modifier modifier = (Modifier) third;
                ClickBehavior combinedClickable = (ClickBehavior) first;
                ComposableContent content = (ComposableContent) second;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                ControlCenterUtils.clickableArea(modifier, combinedClickable, content, composer,
                        ChangedFlags.interleaveBits(flags | 1));
                return Unit.INSTANCE;
            }
            // This branch is built by the mode-4 constructor. The scroll state, options and
            // content go to scrollableList in their stored order.
            case 4: {
                ListScrollState lazyListState = (ListScrollState) first;
                ListOptions options = (ListOptions) second;
                ComposableContent content = (ComposableContent) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                ListComposables.scrollableList(lazyListState, options, content, composer,
                        ChangedFlags.interleaveBits(flags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                BluetoothEntity entity = (BluetoothEntity) first;
                ControlContext controlContext = (ControlContext) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                SettingsTiles.bluetoothTile(entity, controlContext, modifier, composer,
                        ChangedFlags.interleaveBits(flags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                CalculatorEntity entity = (CalculatorEntity) first;
                ControlContext controlContext = (ControlContext) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                CalculatorTiles.calculatorTile(entity, controlContext, modifier, composer,
                        ChangedFlags.interleaveBits(flags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                CameraEntity entity = (CameraEntity) first;
                ControlContext controlContext = (ControlContext) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                CommonUtils.cameraTile(entity, controlContext, modifier, composer, ChangedFlags.interleaveBits(flags | 1));
                return Unit.INSTANCE;
            }
            // Here first is the content itself, and second and third are handed on untyped as
            // render's first two arguments. Unlike the other branches, bit 0 is ORed in after
            // interleaveBits, so the final mask always has bit 0 set whatever the conversion
            // produces.
            case 8: {
                ComposableContent content = (ComposableContent) first;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                content.render(second, third, composer, ChangedFlags.interleaveBits(flags) | 1);
                return Unit.INSTANCE;
            }
            // This branch unboxes with intValue rather than getClass. The effect is the same: a
            // null second argument throws and the number is discarded.
            case 9: {
                QuickSettingItemEntity entity = (QuickSettingItemEntity) first;
                ControlContext controlContext = (ControlContext) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                QuickSettingTiles.quickSettingTile(entity, controlContext, modifier, composer,
                        ChangedFlags.interleaveBits(flags | 1));
                return Unit.INSTANCE;
            }
            // This branch is built by the mode-10 constructor. actionCard gets third, first and
            // second, then the fixed mask interleaveBits(1), then the stored int as its final
            // argument.
            case 10: {
                Modifier modifier = (Modifier) third;
                CardSpec spec = (CardSpec) first;
                Function1 function = (Function1) second;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                CardComposables.actionCard(modifier, spec, function, composer, ChangedFlags.interleaveBits(1), this.flags);
                return Unit.INSTANCE;
            }
            // This is the mode set by the four-argument CardSpec constructor. The slots reach card
            // in the same order that constructor accepted them.
            case 11: {
                CardSpec spec = (CardSpec) first;
                Modifier modifier = (Modifier) third;
                ComposableContent content = (ComposableContent) second;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                CardComposables.card(spec, modifier, content, composer, ChangedFlags.interleaveBits(flags | 1));
                return Unit.INSTANCE;
            }
            // Slots hold a ClickHandler, a ViewModelHolder and a Function0, and they are passed to
            // controlCenterCard in stored order.
            case 12: {
                ClickHandler clickHandler = (ClickHandler) first;
                ViewModelHolder viewModelHolder = (ViewModelHolder) second;
                Function0 function = (Function0) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                ControlCenterCardComposables.controlCenterCard(clickHandler, viewModelHolder, function, composer,
                        ChangedFlags.interleaveBits(flags | 1));
                return Unit.INSTANCE;
            }
            // The text state comes first, followed by the two Function1 callbacks held in second
            // and third.
            case 13: {
                TextState textState = (TextState) first;
                Function1 function = (Function1) second;
                Function1 function1 = (Function1) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                DiyTextComponents.textEditor(textState, function, function1, composer,
                        ChangedFlags.interleaveBits(flags | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                FlashlightEntity entity = (FlashlightEntity) first;
                ControlContext controlContext = (ControlContext) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                FlashlightTiles.flashlightTile(entity, controlContext, modifier, composer,
                        ChangedFlags.interleaveBits(flags | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                FocusControlItemEntity entity = (FocusControlItemEntity) first;
                ControlContext controlContext = (ControlContext) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                ControlCenterUtils.focusControlTile(entity, controlContext, modifier, composer,
                        ChangedFlags.interleaveBits(flags | 1));
                return Unit.INSTANCE;
            }
            // This branch is built by the mode-16 constructor. It reads second, third and flags
            // from the fields, so itemContent receives first, second, the stored int and third,
            // and then the constant mask interleaveBits(1).
            case 16: {
                ItemProvider itemProvider = (ItemProvider) first;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                int changedBits = ChangedFlags.interleaveBits(1);
                ServiceHelper.itemContent(itemProvider, this.second, this.flags, this.third, composer, changedBits);
                return Unit.INSTANCE;
            }
            // first is the receiver whose content method runs. second is passed as that method's
            // untyped first argument and third as the content.
            case 17: {
                ScopedContent scopedContent = (ScopedContent) first;
                ComposableContent content = (ComposableContent) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                scopedContent.content(second, content, composer, ChangedFlags.interleaveBits(flags | 1));
                return Unit.INSTANCE;
            }
            // Slot order here is option state, flow holder, callback.
            case 18: {
                OptionState optionState = (OptionState) first;
                FlowHolder flowHolder = (FlowHolder) second;
                Function1 function = (Function1) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                Accessibility.optionRow(optionState, flowHolder, function, composer,
                        ChangedFlags.interleaveBits(flags | 1));
                return Unit.INSTANCE;
            }
            // Both this branch and the next take the FlowHolder from first rather than second, and
            // both unbox with intValue.
            case 19: {
                FlowHolder flowHolder = (FlowHolder) first;
                FlowOptions flowOptions = (FlowOptions) second;
                Function1 function = (Function1) third;
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                Accessibility.flowOptionsRow(flowHolder, flowOptions, function, composer,
                        ChangedFlags.interleaveBits(flags | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                FlowHolder flowHolder = (FlowHolder) first;
                FlowSettings flowSettings = (FlowSettings) second;
                Function1 function = (Function1) third;
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                Accessibility.flowSettingsRow(flowHolder, flowSettings, function, composer,
                        ChangedFlags.interleaveBits(flags | 1));
                return Unit.INSTANCE;
            }
            // Slot order here is module scope, module state, Modifier.
            case 21: {
                ModuleScope moduleScope = (ModuleScope) first;
                ModuleState moduleState = (ModuleState) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                ModuleComposables.moduleCard(moduleScope, moduleState, modifier, composer,
                        ChangedFlags.interleaveBits(flags | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                MobileDataEntity entity = (MobileDataEntity) first;
                ControlContext controlContext = (ControlContext) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                WidgetHelpers.mobileDataTile(entity, controlContext, modifier, composer,
                        ChangedFlags.interleaveBits(flags | 1));
                return Unit.INSTANCE;
            }
            // This branch is built by the mode-23 constructor. The mask is interleaveBits(7)
            // rather than interleaveBits(1), and the stored int becomes itemGrid's second
            // argument, right after the Modifier.
            case 23: {
                Modifier modifier = (Modifier) third;
                List list = (List) first;
                GridCallbacks callbacks = (GridCallbacks) second;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                int changedBits = ChangedFlags.interleaveBits(7);
                GridComposables.itemGrid(modifier, this.flags, list, callbacks, composer, changedBits);
                return Unit.INSTANCE;
            }
            case 24: {
                RingModeEntity entity = (RingModeEntity) first;
                ControlContext controlContext = (ControlContext) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                RingModeTiles.ringModeTile(entity, controlContext, modifier, composer,
                        ChangedFlags.interleaveBits(flags | 1));
                return Unit.INSTANCE;
            }
            case 25: {
                RotationLockEntity entity = (RotationLockEntity) first;
                ControlContext controlContext = (ControlContext) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                RotationLockTiles.rotationLockTile(entity, controlContext, modifier, composer,
                        ChangedFlags.interleaveBits(flags | 1));
                return Unit.INSTANCE;
            }
            // This follows the same pattern as mode 17: first supplies the content method, second
            // is its untyped argument and third is the content.
            case 26: {
                ValueContent valueContent = (ValueContent) first;
                ComposableContent content = (ComposableContent) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                valueContent.content(second, content, composer, ChangedFlags.interleaveBits(flags | 1));
                return Unit.INSTANCE;
            }
            case 27: {
                ScreenshotEntity entity = (ScreenshotEntity) first;
                ControlContext controlContext = (ControlContext) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                ScreenshotTiles.screenshotTile(entity, controlContext, modifier, composer,
                        ChangedFlags.interleaveBits(flags | 1));
                return Unit.INSTANCE;
            }
            // This branch is built by the mode-28 constructor. profileRow gets the string, the
            // stored int, the Modifier and the Function0, followed by the constant mask
            // interleaveBits(1).
            case 28: {
                String s = (String) first;
                Modifier modifier = (Modifier) third;
                Function0 function = (Function0) second;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                int changedBits = ChangedFlags.interleaveBits(1);
                ProfileScreen.profileRow(s, this.flags, modifier, function, composer, changedBits);
                return Unit.INSTANCE;
            }
            // Only the general constructor can produce a mode outside 0 to 28, so only it can
            // reach this branch. The branch then needs a SystemSettingsEntity in first.
            default: {
                SystemSettingsEntity entity = (SystemSettingsEntity) first;
                ControlContext controlContext = (ControlContext) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                SettingsTiles.systemSettingsTile(entity, controlContext, modifier, composer,
                        ChangedFlags.interleaveBits(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This is the mode-16 constructor. Its first four parameters are stored in the slots that
     * branch 16 forwards to itemContent in the same order.
     */
    public EntityComposableLambda(ItemProvider first, Object second, int flags, Object third, int changed) {
        this.mode = 16;
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.third = third;
    }

    /**
     * This is the mode-23 constructor. Its parameters follow itemGrid's leading arguments:
     * Modifier, int, list, callbacks.
     */
    public EntityComposableLambda(Modifier third, int flags, List first, GridCallbacks second, int changed) {
        this.mode = 23;
        this.third = third;
        this.flags = flags;
        this.first = first;
        this.second = second;
    }

    /**
     * This is the mode-10 constructor. The last int is stored in flags and reaches actionCard as
     * its final argument.
     */
    public EntityComposableLambda(Modifier third, CardSpec first, Function1 second, int changed, int flags) {
        this.mode = 10;
        this.third = third;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * This is the mode-3 constructor. Its parameters follow clickableArea's order, with the
     * Modifier first.
     */
    public EntityComposableLambda(Modifier third, ClickBehavior first, ComposableContent second, int flags) {
        this.mode = 3;
        this.third = third;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * This is the mode-4 constructor. Its parameters are stored in the order scrollableList takes
     * them.
     */
    public EntityComposableLambda(ListScrollState first, ListOptions second, ComposableContent third, int flags) {
        this.mode = 4;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * This is the general constructor, used for every mode without a dedicated constructor. The
     * caller must supply slot types that match the chosen branch, or invoke throws
     * ClassCastException.
     */
    public EntityComposableLambda(final Object first, final Object second, final Object third, final int flags, final int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * This is the mode-28 constructor. Its parameters follow profileRow's order: string, int,
     * Modifier, Function0.
     */
    public EntityComposableLambda(String first, int flags, Modifier third, Function0 second, int changed) {
        this.mode = 28;
        this.first = first;
        this.flags = flags;
        this.third = third;
        this.second = second;
    }
}
