/*
 * Draws the analog clock of the widget preview in Jetpack Compose. renderAnalogClock looks up the
 * place's image names in the map to get paths, and keeps one remembered bitmap state per layer,
 * each handed to a BitmapLoadEffect keyed on its path. It then works out the scaled clock box and
 * the size of the center overlay and passes everything to renderBitmapLayers. renderBitmapLayers
 * stacks the background, the hour, minute and second hands and the center inside one layout node.
 * Each hand is rotated by one of three remembered ImageTransformer values, which an effect built
 * with a remembered Calendar also receives. Both functions use positional memoization, so the
 * order of their remember calls must not change between compositions.
 */
package unnamed;

import android.graphics.Bitmap;

import com.dalsaren.worldroid.widget.entity.widget.other.Size;
import com.dalsaren.worldroid.widget.entity.widget.place.AnalogClockPlaceEntity;

import java.util.Calendar;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

/*
 * The analog clock place of the editor widget preview: the first commit's renderAnalogClock and
 * renderBitmapLayers (moved out of the pending WidgetUtils6.java grab-bag). The written
 * analogClockPlace is the name WidgetPreview.renderPlace calls it by.
 */
final class AnalogClockView {
    /**
     * Forwards its arguments unchanged, so the changed flags the caller passes reach
     * renderAnalogClock as they are.
     */
    static void analogClockPlace(AnalogClockPlaceEntity place, Size size, Map imageDict, double scale, Composer composer, int changed) {
        renderAnalogClock(place, size, imageDict, scale, composer, changed);
    }

    /**
     * changedFlags comes from the caller. The method adds one changed or unchanged bit pair per
     * argument from the composer's own comparisons, and stores the original changedFlags in the
     * restarter.
     */
    public static final void renderBitmapLayers(Modifier modifier, Bitmap backgroundBitmap, Bitmap hourBitmap, Bitmap minuteBitmap, Bitmap secondBitmap, Bitmap centerBitmap, Size size, Composer composer, int changedFlags) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1074059741);
        // Each argument contributes the higher bit of its pair when the composer reports it
        // changed and the lower bit otherwise. The bitmaps are compared by instance, while
        // modifier and size use changed.
        int dirty = changedFlags | (composerImpl.changed(modifier) ? 4 : 2) | (composerImpl.changedInstance(backgroundBitmap) ? 32 : 16)
                | (composerImpl.changedInstance(hourBitmap) ? 256 : 128) | (composerImpl.changedInstance(minuteBitmap) ? 2048 : 1024)
                | (composerImpl.changedInstance(secondBitmap) ? 16384 : 8192) | (composerImpl.changedInstance(centerBitmap) ? 131072 : 65536)
                | (composerImpl.changed(size) ? 1048576 : 524288);
        // shouldExecute gets the masked dirty flags and the low bit. When it returns false, the
        // whole body is replaced by skipToGroupEnd and the slots written last time are kept.
        if (composerImpl.shouldExecute((dirty & 599187) != 599186, dirty & 1)) {
            // rememberedValue returns the EMPTY sentinel only for a slot that has never been
            // written. Each transformer is therefore created once, starting at 0, and read back on
            // later compositions.
            Object remembered = composerImpl.rememberedValue();
            Object empty = ComposeDefaults.EMPTY;
            if (remembered == empty) {
                remembered = new ImageTransformer(0.0f);
                composerImpl.updateRememberedValue(remembered);
            }
            ImageTransformer imageTransformer = (ImageTransformer) remembered;
            Object remembered2 = composerImpl.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = new ImageTransformer(0.0f);
                composerImpl.updateRememberedValue(remembered2);
            }
            ImageTransformer imageTransformer2 = (ImageTransformer) remembered2;
            Object remembered3 = composerImpl.rememberedValue();
            if (remembered3 == empty) {
                remembered3 = new ImageTransformer(0.0f);
                composerImpl.updateRememberedValue(remembered3);
            }
            ImageTransformer imageTransformer3 = (ImageTransformer) remembered3;
            Object remembered4 = composerImpl.rememberedValue();
            if (remembered4 == empty) {
                // The Calendar is taken once and then kept in its slot. Later compositions reuse
                // the same instance instead of taking a new one.
                remembered4 = Calendar.getInstance();
                composerImpl.updateRememberedValue(remembered4);
            }
            Calendar calendar = (Calendar) remembered4;
            // The effect is rebuilt and restarted when secondBitmap changes. It gets the three
            // transformers whose values rotate hourBitmap, minuteBitmap and secondBitmap.
            boolean changed = composerImpl.changedInstance(calendar) | composerImpl.changedInstance(secondBitmap);
            Object remembered5 = composerImpl.rememberedValue();
            // When neither calendar nor secondBitmap changed and the slot is filled, the earlier
            // WidgetCoroutines instance is reused. That way the effect call sees the same function
            // object.
            if (changed || remembered5 == empty) {
                remembered5 = new WidgetCoroutines(calendar, secondBitmap, imageTransformer, imageTransformer2, imageTransformer3, null, 2);
                composerImpl.updateRememberedValue(remembered5);
            }
            SharedHelpers.rememberLatestEffect1(composerImpl, secondBitmap, (Function2) remembered5);
            // All five layers go into a single node with this measure policy and are placed in the
            // order emitted below: background first, center last.
            MeasurePolicy measurePolicy = BoxMeasurePolicy.create(Defaults3.topStart, false);
            int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materialize(composerImpl, modifier);
            ComposeUiNode.Companion.getClass();
            NodeConstructor constructor = ComposeNodeFactory.constructor;
            // A new node is created only while the composer is inserting. On recomposition the
            // existing node is reused, and the policy, locals, key hash and modifier are then set
            // on it.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, measurePolicy, ComposeNodeFactory.setMeasurePolicy);
            Updater.set(composerImpl, localMap, ComposeNodeFactory.setCompositionLocals);
            Updater.set(composerImpl, keyHash, ComposeNodeFactory.setCompositeKeyHash);
            Updater.reconcile(composerImpl, ComposeNodeFactory.applyOnDeactivated);
            Updater.set(composerImpl, materialized, ComposeNodeFactory.setModifier);
            Alignment alignment = Alignments.defaultAlignment;
            // A null bitmap still opens and closes a replace group, with a key of its own. This
            // keeps the group structure of the following layers in line whether or not the layer
            // is shown.
            if (backgroundBitmap == null) {
                composerImpl.startReplaceGroup(-730292218);
                composerImpl.endReplaceGroup();
            } else {
                WidgetUiUtils.ShowRemoteImage(InlineHelpers.startBitmapGroup(composerImpl, -730292217, backgroundBitmap), null, null, alignment, null, composerImpl, 24624, 236);
                composerImpl.endReplaceGroup();
            }
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            if (hourBitmap == null) {
                composerImpl.startReplaceGroup(-730086161);
                composerImpl.endReplaceGroup();
            } else {
                // The hour hand fills the box and is rotated by the first transformer's current
                // float value. The minute and second hands do the same with the second and third
                // transformers.
                WidgetUiUtils.ShowRemoteImage(InlineHelpers.startBitmapGroup(composerImpl, -730086160, hourBitmap), null, BitmapSlotBinder.rotate(emptyModifier, imageTransformer.floatValue()), alignment, null, composerImpl, 24624, 232);
                composerImpl.endReplaceGroup();
            }
            if (minuteBitmap == null) {
                composerImpl.startReplaceGroup(-729826195);
                composerImpl.endReplaceGroup();
            } else {
                WidgetUiUtils.ShowRemoteImage(InlineHelpers.startBitmapGroup(composerImpl, -729826194, minuteBitmap), null, BitmapSlotBinder.rotate(emptyModifier, imageTransformer2.floatValue()), alignment, null, composerImpl, 24624, 232);
                composerImpl.endReplaceGroup();
            }
            if (secondBitmap == null) {
                composerImpl.startReplaceGroup(-729564307);
                composerImpl.endReplaceGroup();
            } else {
                WidgetUiUtils.ShowRemoteImage(InlineHelpers.startBitmapGroup(composerImpl, -729564306, secondBitmap), null, BitmapSlotBinder.rotate(emptyModifier, imageTransformer3.floatValue()), alignment, null, composerImpl, 24624, 232);
                composerImpl.endReplaceGroup();
            }
            if (centerBitmap == null) {
                composerImpl.startReplaceGroup(-729296312);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-729296311);
                // Size.zero means the center size is not known yet, so the image wraps its
                // content. For example, a computed 30 x 30 center gets an explicit 30 x 30 size
                // instead.
                Modifier sizeModifier = size.equals(Size.zero) ? ColorTokens3.wrapContentSize(emptyModifier, null, 3) : ColorTokens3.size(emptyModifier, (float) size.getWidth(), (float) size.getHeight());
                WidgetUiUtils.ShowRemoteImage(new BitmapImage(centerBitmap), null, sizeModifier, alignment, null, composerImpl, 24624, 232);
                composerImpl.endReplaceGroup();
            }
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing can invalidate this scope. Otherwise the scope
        // gets a restarter holding this call's arguments and the original changedFlags.
        ScopeUpdateScope record = composerImpl.endRestartGroup();
        if (record != null) {
            record.updateScope(new BitmapLayersRestarter(modifier, backgroundBitmap, hourBitmap, minuteBitmap, secondBitmap, centerBitmap, size, changedFlags, 1));
        }
    }

    /**
     * Works out the layout for one clock place and composes renderBitmapLayers. The bitmaps arrive
     * asynchronously through the remembered states, so the first compositions may pass null layers
     * and a zero center size.
     */
    public static final void renderAnalogClock(AnalogClockPlaceEntity analogClockPlaceEntity, Size size, Map map, double scale, Composer composer, int changedFlags) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(236015069);
        int dirty;
        // A parameter is only compared by the composer when the caller left its bit pair as zero.
        // With changedFlags = 0, all four arguments are checked; a pair the caller already set is
        // taken as given.
        if ((changedFlags & 6) == 0) {
            dirty = (composerImpl.changedInstance(analogClockPlaceEntity) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        Size clockSize = size;
        if ((changedFlags & 48) == 0) {
            dirty |= composerImpl.changed(size) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            dirty |= composerImpl.changedInstance(map) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            dirty |= composerImpl.changed(scale) ? 2048 : 1024;
        }
        // When the masked flags show every argument as unchanged and the low bit allows skipping,
        // none of the loading or layout below runs again.
        if (composerImpl.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            // A non-zero size on the entity overrides the size argument; scale multiplies both the size
            // and the origin offset.
            Size entitySize = analogClockPlaceEntity.getSize();
            // The entity size wins whenever it is not zero. For example, an entity size of 120 x
            // 120 replaces a size argument of 200 x 200 before scaling.
            if (!SizeExtensions.isZero(Size.Companion, entitySize)) {
                clockSize = analogClockPlaceEntity.getSize();
            }
            String background = analogClockPlaceEntity.getBackground();
            // A null image name, or a name that has no entry in the map, gives a null path. That
            // path is still passed to its effect as the key.
            String backgroundPath = background != null ? (String) map.get(background) : null;
            String hourArm = analogClockPlaceEntity.getHourArm();
            String hourPath = hourArm != null ? (String) map.get(hourArm) : null;
            String minuteArm = analogClockPlaceEntity.getMinuteArm();
            String minutePath = minuteArm != null ? (String) map.get(minuteArm) : null;
            String secondArm = analogClockPlaceEntity.getSecondArm();
            String secondPath = secondArm != null ? (String) map.get(secondArm) : null;
            String centerOver = analogClockPlaceEntity.getCenterOver();
            String centerPath = centerOver != null ? (String) map.get(centerOver) : null;
            // Five nullable states are remembered in a fixed order: background, hour, minute,
            // second, center. Their values are read back as Bitmap below and passed to the layers.
            Object remembered = composerImpl.rememberedValue();
            Object empty = ComposeDefaults.EMPTY;
            if (remembered == empty) {
                remembered = WidgetUtils7.mutableStateOf(null);
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState backgroundState = (MutableState) remembered;
            Object remembered2 = composerImpl.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = WidgetUtils7.mutableStateOf(null);
                composerImpl.updateRememberedValue(remembered2);
            }
            MutableState hourState = (MutableState) remembered2;
            Object remembered3 = composerImpl.rememberedValue();
            if (remembered3 == empty) {
                remembered3 = WidgetUtils7.mutableStateOf(null);
                composerImpl.updateRememberedValue(remembered3);
            }
            MutableState minuteState = (MutableState) remembered3;
            Object remembered4 = composerImpl.rememberedValue();
            if (remembered4 == empty) {
                remembered4 = WidgetUtils7.mutableStateOf(null);
                composerImpl.updateRememberedValue(remembered4);
            }
            MutableState secondState = (MutableState) remembered4;
            Object remembered5 = composerImpl.rememberedValue();
            if (remembered5 == empty) {
                remembered5 = WidgetUtils7.mutableStateOf(null);
                composerImpl.updateRememberedValue(remembered5);
            }
            MutableState centerState = (MutableState) remembered5;
            // The effect object is rebuilt only when this path differs from the last composition.
            // It is then passed to rememberLatestEffect1 with the same path as its key, so each
            // layer's loading follows its own path independently of the others.
            boolean changed = composerImpl.changed(backgroundPath);
            Object effect = composerImpl.rememberedValue();
            if (changed || effect == empty) {
                effect = new BitmapLoadEffect(backgroundPath, backgroundState, null, 0);
                composerImpl.updateRememberedValue(effect);
            }
            SharedHelpers.rememberLatestEffect1(composerImpl, backgroundPath, (Function2) effect);
            boolean changed2 = composerImpl.changed(hourPath);
            Object effect2 = composerImpl.rememberedValue();
            if (changed2 || effect2 == empty) {
                effect2 = new BitmapLoadEffect(hourPath, hourState, null, 1);
                composerImpl.updateRememberedValue(effect2);
            }
            SharedHelpers.rememberLatestEffect1(composerImpl, hourPath, (Function2) effect2);
            boolean changed3 = composerImpl.changed(minutePath);
            Object effect3 = composerImpl.rememberedValue();
            if (changed3 || effect3 == empty) {
                effect3 = new BitmapLoadEffect(minutePath, minuteState, null, 2);
                composerImpl.updateRememberedValue(effect3);
            }
            SharedHelpers.rememberLatestEffect1(composerImpl, minutePath, (Function2) effect3);
            boolean changed4 = composerImpl.changed(secondPath);
            Object effect4 = composerImpl.rememberedValue();
            if (changed4 || effect4 == empty) {
                effect4 = new BitmapLoadEffect(secondPath, secondState, null, 3);
                composerImpl.updateRememberedValue(effect4);
            }
            SharedHelpers.rememberLatestEffect1(composerImpl, secondPath, (Function2) effect4);
            boolean changed5 = composerImpl.changed(centerPath);
            Object effect5 = composerImpl.rememberedValue();
            if (changed5 || effect5 == empty) {
                effect5 = new BitmapLoadEffect(centerPath, centerState, null, 4);
                composerImpl.updateRememberedValue(effect5);
            }
            SharedHelpers.rememberLatestEffect1(composerImpl, centerPath, (Function2) effect5);
            Size centerSize = Size.zero;
            // For example, a 200 x 200 clock with scale = 1.5 and a center bitmap 40 px wide over a
            // 400 px background gives a width ratio of 0.1, so the center is 200 * 1.5 * 0.1 = 30
            // wide. Until both bitmaps load it stays Size.zero and wraps its content.
            if ((Bitmap) centerState.getValue() != null && (Bitmap) backgroundState.getValue() != null) {
                // scale the center overlay by its size relative to the background bitmap
                Bitmap value = (Bitmap) centerState.getValue();
                double centerWidth = value.getWidth();
                Bitmap value2 = (Bitmap) backgroundState.getValue();
                double widthRatio = centerWidth / value2.getWidth();
                // Width and height ratios are computed separately. A center that is not
                // proportional to the background therefore keeps its own aspect ratio after
                // scaling.
                double width = clockSize.getWidth() * scale * widthRatio;
                Bitmap value3 = (Bitmap) centerState.getValue();
                double centerHeight = value3.getHeight();
                Bitmap value4 = (Bitmap) backgroundState.getValue();
                double heightRatio = centerHeight / value4.getHeight();
                double height = clockSize.getHeight() * scale * heightRatio;
                centerSize = new Size(width, height);
            }
            // The clock box and its origin offset are both multiplied by scale. For example, a 200
            // x 200 clock at origin (10, 20) with scale 2 becomes a 400 x 400 box offset by (20,
            // 40).
            float width = (float) (clockSize.getWidth() * scale);
            float height = (float) (clockSize.getHeight() * scale);
            // Passing 0 as the changed flags makes renderBitmapLayers compare every argument
            // itself, because this call gives it no stability information.
            renderBitmapLayers(WidgetUtils8.offset(ColorTokens3.size(EmptyModifier.INSTANCE, width, height), (float) (analogClockPlaceEntity.getOrigin().getX() * scale),
                    (float) (analogClockPlaceEntity.getOrigin().getY() * scale)), (Bitmap) backgroundState.getValue(), (Bitmap) hourState.getValue(),
                    (Bitmap) minuteState.getValue(), (Bitmap) secondState.getValue(), (Bitmap) centerState.getValue(), centerSize, composerImpl, 0);
        } else {
            // Skipping leaves the bitmap states and effects as they are, so any loading already
            // started carries on.
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope record = composerImpl.endRestartGroup();
        if (record != null) {
            // The restarter gets the original size argument, not the possibly overridden
            // clockSize. Each rerun therefore applies the entity's size override again from the
            // same inputs.
            record.updateScope(new AnalogClockRestarter(analogClockPlaceEntity, size, map, scale, changedFlags, 0));
        }
    }
}
