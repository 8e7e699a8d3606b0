/*
 * Draws a widget preview as Compose content. renderWidget builds a top-start layout node the size
 * of the widget times scale, with a rounded border and a rounded clip. Inside it, it draws the
 * background first, then each model place in its own child node through renderPlace, then the
 * sticker. renderPlace picks the renderer by the place's class and remaps its changed flags into
 * each renderer's own parameter order. The background and sticker loaders keep their bitmaps in
 * remembered states that launched effects fill in. Each method registers a restart lambda:
 * WidgetRecompose with kinds 0 to 3, or PlaceRecompose for places.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.widget.entity.other.EditWidgetPlaceInfo;
import com.dalsaren.worldroid.widget.entity.widget.BigWidget;
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize;
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel;
import com.dalsaren.worldroid.widget.entity.widget.other.Size;
import com.dalsaren.worldroid.widget.entity.widget.place.AdvanceContainerPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.AlbumPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.AnalogClockPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.BasePlace;
import com.dalsaren.worldroid.widget.entity.widget.place.BubblesPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.CalendarPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.CalendarWeekPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.CapsulePlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.ChatPictureAttachmentPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.CircleProgressPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.ColorPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.ContainerPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.DigitalClockPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.EmptyPlusMinusPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.ImagePlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.ProgressPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.TextPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.TodoPlaceEntity;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.shape.RoundedCornerShape;
import kotlin.text.StringsKt;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * The widget preview of the editors (the sticker editor's canvas, the widget editor): the widget's
 * background, each place drawn by its kind (renderPlace, the place dispatcher), then its sticker.
 * Moved out of the WidgetUiUtils2 grab-bag; the first commit calls the class WidgetPreview.
 */
public final class WidgetPreview {
    /**
     * Picks the background from widget.getReplaceBackground(). A null value gives the default
     * light colour. A value starting with "#" is parsed into a colour list. Any other value is
     * treated as a key into the widget's image dictionary.
     */
    public static final void drawWidgetBackground(BigWidget widget, double scale, Composer composer, int changedFlags) {
        // getClass() here serves only to throw a NullPointerException on a null widget before any
        // group is opened.
        widget.getClass();
        Composer composable = composer;
        composable.startRestartGroup(56690203);
        int bitmask = changedFlags;

        // Each parameter has a 3-bit slot in the changed flags: widget uses bits 1 to 3 and scale
        // uses bits 4 to 6. A slot the caller left zero is filled in by asking the composer: 4 or
        // 32 for changed, 2 or 16 for unchanged.
        if ((changedFlags & 6) == 0) {
            bitmask = changedFlags | (composable.changedInstance(widget) ? 4 : 2);
        }

        if ((changedFlags & 48) == 0) {
            bitmask |= composable.changed(scale) ? 32 : 16;
        }

        // Mask 19 covers bit 0 and the unchanged bit of both slots. The value 18 means both
        // parameters are reported unchanged, so the body can be skipped unless bit 0 forces a run.
        if (composable.shouldExecute((bitmask & 19) != 18, bitmask & 1)) {
            // Here the size is scaled, unlike in renderWidget, which draws this background over a
            // box of the same scaled dimensions.
            Size size = BitmapUtils.sizeOf(widget.getWidgetEntity().getSizeType()).scaled(scale);
            String bgColorv = widget.getReplaceBackground();

            List bg;
            if (bgColorv == null) {
                long defaultColor = DurationValue.DEFAULT_LIGHT;
                bg = ListUtils.listOf(DurationValue.box(defaultColor));
            } else if (StringsKt.startsWith(bgColorv, "#", false)) {
                bg = ColorListParser.parse(bgColorv);
            } else {
                bg = EmptyListValue.INSTANCE;
            }

            // A non-empty colour list paints a gradient over the whole size, from the widget's
            // start point to its end point. An empty list means an image background.
            boolean empty = bg.isEmpty();
            Modifier modifier = Modifier.Companion;

            if (!empty) {
                // The two branches use different replace-group keys, so switching between colour
                // and image replaces the group's content instead of reading the other branch's
                // slots.
                composable.startReplaceGroup(936201499);
                BoxHelpers.box(BackgroundHelpers.gradientBackground(SizeModifiers.sizeWH(modifier, (float) size.getWidth(), (float) size.getHeight()), bg,
                        widget.getBgStartPoint().getOffset_F1C5BW0(), widget.getBgEndPoint().getOffset_F1C5BW0()), composable,
                        0);
                composable.endReplaceGroup();
            } else {
                composable.startReplaceGroup(936527650);
                // Remembered slots are read by position. The order of the bitmap state, then the
                // flag state, then the effect must stay the same on every run, or each read would
                // get another slot's object.
                Object stateValue = composable.rememberedValue();
                Object helper = ComposerConstants.EMPTY;
                if (stateValue == helper) {
                    stateValue = UiHelpers.mutableStateOf(null);
                    composable.updateRememberedValue(stateValue);
                }

                State bmState = (MutableState) stateValue;
                Object errorValue = composable.rememberedValue();
                if (errorValue == helper) {
                    // The flag starts as TRUE, and the error text below appears only while it
                    // holds false, so nothing shows for the background until that state is
                    // changed.
                    errorValue = UiHelpers.mutableStateOf(Boolean.TRUE);
                    composable.updateRememberedValue(errorValue);
                }

                State showErrorState = (MutableState) errorValue;
                String bgKey = widget.getReplaceBackground();
                // A null replace key gives a null url, and the effect still runs with that url.
                String url = bgKey != null ? widget.getImageDict().get(bgKey) : null;
                boolean urlChanged = composable.changed(url);
                Object loadEffect = composable.rememberedValue();
                // A new load effect is stored when the url differs from the last composition or
                // when no effect is remembered yet. Otherwise the remembered one is reused.
                if (urlChanged || loadEffect == helper) {
                    BackgroundLoadEffect effect = new BackgroundLoadEffect(showErrorState, url, bmState, null, 10);
                    composable.updateRememberedValue(effect);
                    loadEffect = effect;
                }

                EffectHelpers.launchedEffect(composable, url, (Function2) loadEffect);
                // The states are checked in a fixed order: a loaded bitmap is drawn cropped to the
                // full size; failing that, a false flag shows the localized error text; otherwise
                // an empty group keeps the slot structure.
                if ((Bitmap) bmState.getValue() != null) {
                    composable.startReplaceGroup(937101956);
                    Bitmap nonNullBm = (Bitmap) bmState.getValue();
                    WidgetUiUtils.bitmapImage(new BitmapImage(nonNullBm), null, SizeModifiers.sizeWH(modifier, (float) size.getWidth(), (float) size.getHeight()), ScaleModes.CROP,
                            null, composable, 24624, 232);
                    composable.endReplaceGroup();
                } else if (!(Boolean) showErrorState.getValue()) {
                    composable.startReplaceGroup(937386598);
                    String errorMsg = composable.consume(AndroidCompositionLocals_androidKt.getLocalContext()).getString(R.string.background_setting_error);
                    errorMsg.getClass();
                    TextComposable.text(errorMsg, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composable, 0, 0, 262142);
                    composable.endReplaceGroup();
                } else {
                    composable.startReplaceGroup(937510567);
                    composable.endReplaceGroup();
                }
                composable.endReplaceGroup();
            }
        } else {
            composable.skipToGroupEnd();
        }

        // A null scope means nothing read here can trigger a restart. Otherwise kind 1 makes
        // WidgetRecompose call this background method again.
        ScopeUpdateScope scopeUpdateRecord = composable.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.updateScope(new WidgetRecompose(widget, scale, changedFlags, 1));
        }
    }

    /**
     * Draws one place with the renderer for its class. Each branch gets its own replace group, and
     * the caller's changed flags are remapped to each renderer's parameter list.
     */
    public static final void renderPlace(BasePlace place, Size size, Date date, Map imageDict, double scale, EditWidgetPlaceInfo placeInfo,
            Map holidayMap, Composer composer, int changedFlags) {
        // These three getClass() calls throw on a null place, date or imageDict. placeInfo and
        // holidayMap are not checked and may be null.
        place.getClass();
        date.getClass();
        imageDict.getClass();
        Composer composable = composer;
        composable.startRestartGroup(-457086769);
        int bitmask;
        // Seven parameters get seven 3-bit slots starting at bit 1: place 0x6, size 0x30, date
        // 0x180, imageDict 0xc00, scale 0x6000, placeInfo 0x30000 and holidayMap 0x180000.
        if ((changedFlags & 6) == 0) {
            bitmask = (composable.changed(place) ? 4 : 2) | changedFlags;
        } else {
            bitmask = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            bitmask |= composable.changed(size) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            bitmask |= composable.changedInstance(date) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            bitmask |= composable.changedInstance(imageDict) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            bitmask |= composable.changed(scale) ? 16384 : 8192;
        }
        if ((0x30000 & changedFlags) == 0) {
            bitmask |= composable.changedInstance(placeInfo) ? 131072 : 65536;
        }
        if ((0x180000 & changedFlags) == 0) {
            bitmask |= composable.changedInstance(holidayMap) ? 1048576 : 524288;
        }
        // 0x92493 picks bit 0 plus the unchanged bit of all seven slots, and 599186 is 0x92492.
        // The body is skipped only when every parameter reports unchanged and no run is forced.
        if (composable.shouldExecute((0x92493 & bitmask) != 599186, bitmask & 1)) {
            // The instanceof tests run top to bottom and the first match wins. A class that an
            // earlier branch accepts never reaches a later branch.
            if (place instanceof TextPlaceEntity) {
                composable.startReplaceGroup(-2025298321);
                // The text renderer takes (place, size, date, scale, holidayMap). 0x3fe keeps the
                // first three slots, >> 3 moves scale from 0xe000 to the fourth slot 0x1c00, and
                // >> 6 moves holidayMap to the fifth slot 0xe000.
                BackgroundHelpers.textPlace((TextPlaceEntity) place, size, date, scale, holidayMap, composable,
                        bitmask & 0x3fe | bitmask >> 3 & 0x1c00 | bitmask >> 6 & 0xe000);
                composable.endReplaceGroup();
            } else if (place instanceof ColorPlaceEntity) {
                composable.startReplaceGroup(-2025012253);
                // Example: scale reported as changed sets 0x4000, and 0x4000 >> 6 = 0x100, the
                // changed bit of the third slot of (place, size, scale). The 0x7e mask keeps place
                // and size where they are.
                ColorPlaceView.colorPlace((ColorPlaceEntity) place, size, scale, composable, bitmask >> 6 & 0x380 | bitmask & 0x7e);
                composable.endReplaceGroup();
            } else if (place instanceof ImagePlaceEntity) {
                composable.startReplaceGroup(-2024862554);
                // Image and container places take their parameters in this method's order, so the
                // flags only need masking. 0x7fffe keeps six slots here and 0x3ffffe keeps all
                // seven in the container branch.
                ImagePlace.imagePlace((ImagePlaceEntity) place, size, date, imageDict, scale, placeInfo, composable, bitmask & 0x7fffe);
                composable.endReplaceGroup();
            } else if (place instanceof ContainerPlaceEntity) {
                composable.startReplaceGroup(-2024525615);
                ContainerPlace.containerPlace((ContainerPlaceEntity) place, size, date, imageDict, scale, placeInfo, holidayMap, composable, bitmask & 0x3ffffe);
                composable.endReplaceGroup();
            } else if (place instanceof CircleProgressPlaceEntity) {
                composable.startReplaceGroup(-2024137464);
                BitmapUtils.circleProgressPlace((CircleProgressPlaceEntity) place, size, date, scale, composable, bitmask & 0x3fe | bitmask >> 3 & 0x1c00);
                composable.endReplaceGroup();
            } else if (place instanceof AlbumPlaceEntity) {
                composable.startReplaceGroup(-2023901523);
                AlbumPlaceEntity entity = (AlbumPlaceEntity) place;
                int shifted = bitmask >> 3;
                // The album renderer drops date, so shifting by 3 moves imageDict, scale and
                // placeInfo up one slot each, into 0x380, 0x1c00 and 0xe000.
                AlbumPlaceView.albumPlace(entity, size, imageDict, scale, placeInfo, composable, bitmask & 0x7e | shifted & 0x380 | shifted & 0x1c00 | shifted & 0xe000);
                composable.endReplaceGroup();
            } else if (place instanceof DigitalClockPlaceEntity) {
                composable.startReplaceGroup(-2023603861);
                DigitalClockContent.digitalClockPlace((DigitalClockPlaceEntity) place, size, date, scale, composable, bitmask & 0x3fe | bitmask >> 3 & 0x1c00);
                composable.endReplaceGroup();
            } else if (place instanceof AnalogClockPlaceEntity) {
                composable.startReplaceGroup(-2023365998);
                AnalogClockPlaceEntity entity = (AnalogClockPlaceEntity) place;
                int shifted = bitmask >> 3;
                // Same shift as the album place, but only imageDict and scale are carried, because
                // placeInfo is not an argument here.
                AnalogClockView.analogClockPlace(entity, size, imageDict, scale, composable, bitmask & 0x7e | shifted & 0x380 | shifted & 0x1c00);
                composable.endReplaceGroup();
            } else if (place instanceof CapsulePlaceEntity) {
                composable.startReplaceGroup(-2023111829);
                CapsuleContent.capsulePlace((CapsulePlaceEntity) place, size, scale, composable, bitmask >> 6 & 0x380 | bitmask & 0x7e);
                composable.endReplaceGroup();
            } else if (place instanceof AdvanceContainerPlaceEntity) {
                composable.startReplaceGroup(-2022957046);
                ComposeDefaults.advanceContainerPlace((AdvanceContainerPlaceEntity) place, size, date, imageDict, scale, placeInfo, holidayMap, composable, bitmask & 0x3ffffe);
                composable.endReplaceGroup();
            } else if (place instanceof ChatPictureAttachmentPlaceEntity) {
                composable.startReplaceGroup(-2022555937);
                WidgetUtils3.chatPictureAttachmentPlace((ChatPictureAttachmentPlaceEntity) place, size, scale, composable, bitmask >> 6 & 0x380 | bitmask & 0x7e);
                composable.endReplaceGroup();
            } else if (place instanceof TodoPlaceEntity) {
                composable.startReplaceGroup(-2022344951);
                TodoPlaceEntity entity = (TodoPlaceEntity) place;
                int shifted = bitmask >> 3;
                Animator2.todoPlace(scale, bitmask & 0x7e | shifted & 0x380 | shifted & 0x1c00, composable, size, entity, imageDict);
                composable.endReplaceGroup();
            } else if (place instanceof ProgressPlaceEntity) {
                composable.startReplaceGroup(-2022107832);
                // 0xfffe keeps the first five slots unchanged, because the progress, calendar and
                // week renderers take place, size, date, imageDict and scale in this order.
                ProgressContent.progressPlace((ProgressPlaceEntity) place, size, date, imageDict, scale, composable, bitmask & 0xfffe);
                composable.endReplaceGroup();
            } else if (place instanceof CalendarPlaceEntity) {
                composable.startReplaceGroup(-2021839000);
                CalendarView.calendarPlace((CalendarPlaceEntity) place, size, date, imageDict, scale, composable, bitmask & 0xfffe);
                composable.endReplaceGroup();
            } else if (place instanceof CalendarWeekPlaceEntity) {
                composable.startReplaceGroup(-2021566076);
                ScreenParts.calendarWeekPlace((CalendarWeekPlaceEntity) place, size, date, imageDict, scale, composable, bitmask & 0xfffe);
                composable.endReplaceGroup();
            } else if (place instanceof EmptyPlusMinusPlaceEntity) {
                composable.startReplaceGroup(-2021287510);
                EmptyPlusMinusPlaceEntity entity = (EmptyPlusMinusPlaceEntity) place;
                int shifted = bitmask >> 6;
                // This renderer skips date and imageDict, so a shift of 6 moves scale into the
                // third slot 0x380 and placeInfo into the fourth slot 0x1c00.
                ColorConverter.emptyPlusMinusPlace(entity, size, scale, placeInfo, composable, bitmask & 0x7e | shifted & 0x380 | shifted & 0x1c00);
                composable.endReplaceGroup();
            } else if (place instanceof BubblesPlaceEntity) {
                composable.startReplaceGroup(-2021020693);
                BubblesPlaceEntity entity = (BubblesPlaceEntity) place;
                int shifted = bitmask >> 3;
                MediaComposeUtils.bubblesPlace(entity, size, imageDict, scale, placeInfo, composable, bitmask & 0x7e | shifted & 0x380 | shifted & 0x1c00 | shifted & 0xe000);
                composable.endReplaceGroup();
            } else {
                // Any place class not matched above shows the fixed "NotDefined！" text instead of
                // failing, so a new place kind still renders something.
                composable.startReplaceGroup(-2020744979);
                TextComposable.text("NotDefined\uff01", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle3.copy(androidx.compose.ui.text.TextStyle.Companion.getDefault(), DurationValue.NOT_DEFINED_TEXT, 0L, null, null, null, 0L, null, 0L, null, null, 16777214), composable, 6, 12582912, 131070);
                composable.endReplaceGroup();
            }
        } else {
            composable.skipToGroupEnd();
        }

        ScopeUpdateScope scopeUpdateRecord = composable.endRestartGroup();
        if (scopeUpdateRecord != null) {
            // The restart keeps the caller's original flags, not the computed bitmask.
            // PlaceRecompose adds the force bit when it calls the method again.
            scopeUpdateRecord.updateScope(new PlaceRecompose(place, size, date, imageDict, scale, placeInfo, holidayMap, changedFlags, 2));
        }
    }

    /**
     * Draws the customize sticker, if there is one, as a bitmap covering the scaled widget size.
     * The bitmap is loaded by a launched effect keyed on the sticker path.
     */
    public static final void renderSticker(BigWidget widget, double scale, Composer composer, int changedFlags) {
        widget.getClass();
        Composer composable = composer;
        composable.startRestartGroup(748964788);
        int bitmask = changedFlags;

        if ((changedFlags & 6) == 0) {
            bitmask = (composable.changedInstance(widget) ? 4 : 2) | changedFlags;
        }

        if ((changedFlags & 48) == 0) {
            bitmask |= composable.changed(scale) ? 32 : 16;
        }

        if (composable.shouldExecute((bitmask & 19) != 18, bitmask & 1)) {
            WidgetCustomize customize = widget.getWidgetEntity().getCustomize();
            String stickerPath = customize != null ? customize.getStickerPath() : null;

            // A missing customize, a null path or an empty path ends the method here. The restart
            // group opened above has to be closed and its scope registered before returning, or
            // the composer's groups would no longer balance.
            if (stickerPath == null || stickerPath.length() == 0) {
                ScopeUpdateScope scopeUpdateRecord = composable.endRestartGroup();
                if (scopeUpdateRecord != null) {
                    scopeUpdateRecord.updateScope(new WidgetRecompose(widget, scale, changedFlags, 2));
                    return;
                }
                return;
            }

            Size size = BitmapUtils.sizeOf(widget.getWidgetEntity().getSizeType()).scaled(scale);
            Object stateValue = composable.rememberedValue();
            Object helper = ComposerConstants.EMPTY;
            if (stateValue == helper) {
                stateValue = UiHelpers.mutableStateOf(null);
                composable.updateRememberedValue(stateValue);
            }

            MutableState bitmapState = (MutableState) stateValue;
            boolean pathChanged = composable.changed(stickerPath);
            Object loadEffect = composable.rememberedValue();
            // The load effect is rebuilt only when the path changes or the first time, so a
            // recomposition with the same path does not load again.
            if (pathChanged || loadEffect == helper) {
                loadEffect = new StickerLoadEffect(stickerPath, bitmapState, null, 7);
                composable.updateRememberedValue(loadEffect);
            }

            EffectHelpers.launchedEffect(composable, stickerPath, (Function2) loadEffect);
            Bitmap bitmap = (Bitmap) bitmapState.getValue();
            // Until the effect stores a bitmap, an empty replace group with its own key holds the
            // place. After that, the image is drawn cropped to width x height dp.
            if (bitmap == null) {
                composable.startReplaceGroup(55407221);
                composable.endReplaceGroup();
            } else {
                BitmapImage image = BitmapHelpers.startBitmapGroup(composable, 55407222, bitmap);
                float widthDp = (float) size.getWidth();
                float heightDp = (float) size.getHeight();
                WidgetUiUtils.bitmapImage(image, null, SizeModifiers.sizeWH(Modifier.Companion, widthDp, heightDp), ScaleModes.CROP, null, composable, 24624, 232);
                composable.endReplaceGroup();
            }
        } else {
            composable.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateRecord = composable.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.updateScope(new WidgetRecompose(widget, scale, changedFlags, 3));
        }
    }

    /**
     * Builds the outer layout node: the widget's base size times scaleFactor, with a 0.5 border in
     * the widget border colour and rounded corners. Its children are the background, one node per
     * model place and the sticker, emitted in that order.
     */
    public static final void renderWidget(BigWidget widget, double scaleFactor, Composer composer, int changedFlags) {
        Alignment topStart = Defaults3.TOP_START;
        // Throws on a null widget before the restart group opens, the same check the other methods
        // make.
        widget.getClass();
        Composer composable = composer;
        composable.startRestartGroup(-1438770336);
        int bitmask = changedFlags;

        if ((changedFlags & 6) == 0) {
            bitmask = changedFlags | (composable.changedInstance(widget) ? 4 : 2);
        }

        if ((changedFlags & 48) == 0) {
            bitmask |= composable.changed(scaleFactor) ? 32 : 16;
        }

        if (composable.shouldExecute((bitmask & 19) != 18, bitmask & 1)) {
            WidgetModel widgetEntity = widget.getWidgetEntity();
            Size size = BitmapUtils.sizeOf(widgetEntity.getSizeType());
            // The corner radius scales with the widget, so at scaleFactor 0.5 the radius is 10.5
            // and the border follows the same shape.
            RoundedCornerShape borderRadius = RoundedShapes.rounded((float) (21.0 * scaleFactor));
            // The size here is unscaled, so it is multiplied by scaleFactor for the node itself.
            // For example, width 300 at 0.5 gives 150 dp.
            float widthDp = (float) (size.getWidth() * scaleFactor);
            float heightDp = (float) (size.getHeight() * scaleFactor);
            Modifier modifier = Modifier.Companion;
            Modifier widgetModifier = UiHelpers.clip(ComposeUtils.borderWidth(SizeModifiers.sizeWH(modifier, widthDp, heightDp), 0.5F, ColorTokens2.WIDGET_BORDER, borderRadius), borderRadius);
            MeasurePolicy contentAlignment = BoxHelpers.boxMeasurePolicy(topStart, false);
            int layoutId = Long.hashCode(composable.getCompoundKeyHash());
            CompositionLocalMap layoutNode = composable.getCurrentCompositionLocalMap();
            Modifier contentModifier = WidgetUtils4.materializeModifier(composable, widgetModifier);
            ComposeUiNode.Companion.getClass();
            ComposeApplier applier = ComposeNodeFactory.CONSTRUCTOR;
            // The node has to be created when inserting, or reused otherwise, before its measure
            // policy, locals, key hash and modifier are set. The matching endNode after the
            // sticker closes it.
            composable.startReusableNode();
            if (composable.getInserting()) {
                composable.createNode(applier);
            } else {
                composable.useNode();
            }
            ComposeUtils.set(composable, contentAlignment, ComposeNodeFactory.SET_MEASURE_POLICY);
            ComposeUtils.set(composable, layoutNode, ComposeNodeFactory.SET_LOCAL_MAP);
            ComposeUtils.set(composable, layoutId, ComposeNodeFactory.SET_KEY_HASH);
            ComposeUtils.applyAssertion(composable, ComposeNodeFactory.NODE_ASSERTION);
            ComposeUtils.set(composable, contentModifier, ComposeNodeFactory.SET_MODIFIER);
            // 0x7e keeps the widget and scale slots. drawWidgetBackground and renderSticker take
            // (widget, scale, ...) in the same order, so the flags carry over unchanged.
            int childFlags = bitmask & 0x7e;
            drawWidgetBackground(widget, scaleFactor, composable, childFlags);
            List<BasePlace> models = widgetEntity.getModels();
            composable.startReplaceGroup(791996147);

            // Each place gets its own top-start child node with a plain modifier. Places therefore
            // position themselves inside the widget box, and each one is composed in a separate
            // node.
            for (BasePlace place : models) {
                MeasurePolicy modelAlignment = BoxHelpers.boxMeasurePolicy(topStart, false);
                int modelId = Long.hashCode(composable.getCompoundKeyHash());
                CompositionLocalMap modelLayoutNode = composable.getCurrentCompositionLocalMap();
                Modifier modelModifier = WidgetUtils4.materializeModifier(composable, modifier);
                ComposeUiNode.Companion.getClass();
                ComposeApplier modelApplier = ComposeNodeFactory.CONSTRUCTOR;
                composable.startReusableNode();
                if (composable.getInserting()) {
                    composable.createNode(modelApplier);
                } else {
                    composable.useNode();
                }
                ComposeUtils.set(composable, modelAlignment, ComposeNodeFactory.SET_MEASURE_POLICY);
                ComposeUtils.set(composable, modelLayoutNode, ComposeNodeFactory.SET_LOCAL_MAP);
                ComposeUtils.set(composable, modelId, ComposeNodeFactory.SET_KEY_HASH);
                ComposeUtils.applyAssertion(composable, ComposeNodeFactory.NODE_ASSERTION);
                ComposeUtils.set(composable, modelModifier, ComposeNodeFactory.SET_MODIFIER);

                // Places get the unscaled size plus scaleFactor. bitmask << 9 & 57344 moves this
                // method's scale slot from 0x70 to renderPlace's scale slot 0xe000; 32 (changed)
                // becomes 16384. Every other slot is left zero, so renderPlace checks those
                // parameters itself.
                renderPlace(
                        place, size, widget.getDate(), widget.getImageDict(), scaleFactor,
                        widget.getEditWidgetPlaceInfo(), widget.getHolidayConfigureMap(),
                        composable, bitmask << 9 & 57344
                );
                composable.endNode();
            }

            composable.endReplaceGroup();

            // Emitted after all places, so the sticker comes last in the box.
            renderSticker(widget, scaleFactor, composable, childFlags);
            composable.endNode();
        } else {
            composable.skipToGroupEnd();
        }

        ScopeUpdateScope scopeUpdateRecord = composable.endRestartGroup();
        if (scopeUpdateRecord != null) {
            // Kind 0 makes WidgetRecompose call renderWidget again, using the caller's original
            // flags.
            scopeUpdateRecord.updateScope(new WidgetRecompose(widget, scaleFactor, changedFlags, 0));
        }
    }
}
