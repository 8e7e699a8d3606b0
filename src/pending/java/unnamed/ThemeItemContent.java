/*
 * Draws one theme card's content in Compose: a full-size box tinted with the palette background
 * holds a placeholder box with a 32 dp icon, then the thumbnail, then an optional title row. The
 * thumbnail is a MediaSlider when the remembered zip check passes and an image loaded from the
 * thumbnail string otherwise. Each layout node follows the same emission order: start a reusable
 * node, create or reuse it, then set measure policy, locals, key hash, init and modifier, and
 * every start is matched by an endNode. Skipped recompositions jump to the group end.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

public final class ThemeItemContent implements ComposableFunction3 {
    public final ThemeContent theme;
    /**
     * Only read in the zip branch, where it is passed to MediaSlider.
     */
    public final boolean sliderEnabled;
    /**
     * When false, an empty replace group stands in for the title row.
     */
    public final boolean showTitle;

    public ThemeItemContent(ThemeContent themeContent, boolean sliderEnabled, boolean showTitle) {
        this.theme = themeContent;
        this.sliderEnabled = sliderEnabled;
        this.showTitle = showTitle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CardScope card = (CardScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        card.getClass();
        // Bit 16 with bit 1 clear signals unchanged inputs: 16 gives changed false, while 0 or 17
        // give true, and shouldExecute uses that with skipFlag to choose between composing and
        // skipping.
        boolean changed = (intValue & 17) != 16;
        int skipFlag = intValue & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(skipFlag, changed)) {
            BrushAlphaElement fillModifier = ColorTokens3.fillMaxSize;
            CompositionLocalKey colorsKey = LocalColors.local;
            long background = ((ColorPalette) composerImpl.consume(colorsKey)).background;
            BackgroundShape shape = WidgetUiUtils.scratchBuffer;
            Modifier outerModifier = ModifierBackgrounds.background(fillModifier, background, shape);
            ScreenKey defaultAlignment = Defaults3.defaultAlignment;
            LayoutPolicy outerPolicy = BoxMeasurePolicy.forAlignment(defaultAlignment, false);
            int outerKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap outerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = WidgetUtils4.materializeModifier(composerImpl, outerModifier);
            ColorsHolder.companion.getClass();
            ComposeApplier nodeFactory = ComposeNodeFactory.nodeFactory;
            // Outer box node: created while the composer is inserting, reused on recomposition;
            // the setters below must follow this call.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeSlot setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
            WidgetRenderer.setComposeValue(composerImpl, outerPolicy, setMeasurePolicy);
            ComposeSlot setLocals = ComposeNodeFactory.setCompositionLocalMap;
            WidgetRenderer.setComposeValue(composerImpl, outerLocals, setLocals);
            Integer outerKey = outerKeyHash;
            ComposeSlot setKeyHash = ComposeNodeFactory.setCompositeKeyHash;
            WidgetRenderer.setComposeValue(composerImpl, outerKey, setKeyHash);
            LambdaSwitchFunction2 initNode = ComposeNodeFactory.initNode;
            // initNode is recorded after the key hash and before the modifier, the same order kept
            // for every node here.
            WidgetRenderer.recordSideEffect(composerImpl, initNode);
            ComposeSlot setModifier = ComposeNodeFactory.setModifier;
            WidgetRenderer.setComposeValue(composerImpl, outerMaterialized, setModifier);
            // The placeholder box uses a fixed ARGB background and its own alignment, nested
            // inside the outer box.
            Modifier placeholderModifier = ModifierBackgrounds.background(fillModifier, ColorUtils.fromArgb(4294376446L), shape);
            LayoutPolicy placeholderPolicy = BoxMeasurePolicy.forAlignment(Defaults3.placeholderAlignment, false);
            int placeholderKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap placeholderLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier placeholderMaterialized = WidgetUtils4.materializeModifier(composerImpl, placeholderModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            WidgetRenderer.setComposeValue(composerImpl, placeholderPolicy, setMeasurePolicy);
            WidgetRenderer.setComposeValue(composerImpl, placeholderLocals, setLocals);
            // applyCompositeKeyHash receives both the key-hash setter and initNode, taking the
            // place of the two separate steps used for the outer box.
            CarouselIndexWrapper.applyCompositeKeyHash(placeholderKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
            WidgetRenderer.setComposeValue(composerImpl, placeholderMaterialized, setModifier);
            IconPainter placeholderPainter = AdapterBase.painterResource(R.drawable.ic_placeholder, composerImpl, 0);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            WidgetUiUtils.ShowIconWithLabel(placeholderPainter, "Place Holder", ColorTokens3.size(emptyModifier, 32.0f), null, ContentScales.iconScale, 0.0f, null, composerImpl, 25016, 104);
            // Closes the placeholder box, so the thumbnail and title below become later children
            // of the outer box, not of the placeholder.
            composerImpl.endNode();
            ThemeContent themeContent = this.theme;
            long id = themeContent.getId();
            String thumbnail = themeContent.getThumbnail();
            // The zip flag is cached in the composer slot and recomputed only when the id or
            // thumbnail changed or the slot still holds EMPTY, as on first composition.
            boolean thumbnailChanged = composerImpl.changed(id) | composerImpl.changed(thumbnail);
            Object isZip = composerImpl.rememberedValue();
            MultiModeAdapter empty = ComposeDefaults.EMPTY;
            if (thumbnailChanged || isZip == empty) {
                String currentThumbnail = themeContent.getThumbnail();
                // A null thumbnail is never treated as zip; otherwise kotlin.text.c.h with ".zip"
                // and false decides.
                isZip = currentThumbnail != null && kotlin.text.c.h(currentThumbnail, ".zip", false);
                composerImpl.updateRememberedValue(isZip);
            }
            boolean zipThumbnail = (Boolean) isZip;
            ImageScale imageScale = ContentScales.imageScale;
            if (zipThumbnail) {
                // Each branch has its own replace-group key, so switching between slider and image
                // replaces the group's slots instead of mixing them.
                composerImpl.startReplaceGroup(-110379488);
                long zipId = themeContent.getId();
                String zipThumbnailPath = themeContent.getThumbnail();
                boolean keyChanged = composerImpl.changed(zipId) | composerImpl.changed(zipThumbnailPath);
                Object thumbnailKey = composerImpl.rememberedValue();
                // The ThemeThumbnail is remembered under the same id and thumbnail keys, so
                // MediaSlider gets a stable object until either changes.
                if (keyChanged || thumbnailKey == empty) {
                    thumbnailKey = new ThemeThumbnail(themeContent.getId(), themeContent.getThumbnail());
                    composerImpl.updateRememberedValue(thumbnailKey);
                }
                SharedUtils.MediaSlider(fillModifier, (ThemeThumbnail) thumbnailKey, imageScale, this.sliderEnabled, composerImpl, 390, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-109828990);
                // The image request needs the Android Context from the composition locals and
                // takes the thumbnail string as data with an ImageTransition.
                ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder((Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b));
                imageRequestBuilder.data = themeContent.getThumbnail();
                imageRequestBuilder.transition = new ImageTransition();
                WidgetUiUtils.ShowIconWithLabel(Animator2.rememberImagePainter(3072, 54, composerImpl, imageRequestBuilder.build()), null, fillModifier, null, imageScale, 0.0f, null, composerImpl, 25008, 104);
                composerImpl.endReplaceGroup();
            }
            if (this.showTitle) {
                composerImpl.startReplaceGroup(-109145936);
                ScreenKey titleAlignment = Defaults3.titleAlignment;
                // Row placed by titleAlignment inside the outer box, with padding and full width.
                Modifier rowModifier = ColorTokens3.fillMaxWidth(WidgetUtils3.padding(ModifierChain.INSTANCE.apply(emptyModifier, titleAlignment), 0.0f, 8.0f, 0.0f, 0.0f, 13), 1.0f);
                VerticalAlignment rowAlignment = Defaults3.rowAlignment;
                RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, rowAlignment, composerImpl, 48);
                int rowKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = WidgetUtils4.materializeModifier(composerImpl, rowModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                WidgetRenderer.setComposeValue(composerImpl, rowPolicy, setMeasurePolicy);
                WidgetRenderer.setComposeValue(composerImpl, rowLocals, setLocals);
                CarouselIndexWrapper.applyCompositeKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
                WidgetRenderer.setComposeValue(composerImpl, rowMaterialized, setModifier);
                // Label box: a rounded background of ColorTokens2.labelBackground with corner
                // value 48 and symmetric padding of 10 and 5 around the name.
                Modifier labelModifier = WidgetUtils3.symmetricPadding(ModifierBackgrounds.background(ColorTokens3.widthIn(WidgetUtils3.padding(emptyModifier, 8.0f, 0.0f, 0.0f, 0.0f, 14), 85.0f, 11), ColorTokens2.labelBackground, RoundedShapes.rounded(48.0f)),
                        10.0f, 5.0f);
                LayoutPolicy labelPolicy = BoxMeasurePolicy.forAlignment(defaultAlignment, false);
                int labelKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                CompositionLocalMap labelLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier labelMaterialized = WidgetUtils4.materializeModifier(composerImpl, labelModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                WidgetRenderer.setComposeValue(composerImpl, labelPolicy, setMeasurePolicy);
                WidgetRenderer.setComposeValue(composerImpl, labelLocals, setLocals);
                CarouselIndexWrapper.applyCompositeKeyHash(labelKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
                WidgetRenderer.setComposeValue(composerImpl, labelMaterialized, setModifier);
                // The name uses textPrimary and the typography label style copied with a 12 sp
                // size.
                TextComposable.Text(themeContent.getName(), null, ((ColorPalette) composerImpl.consume(colorsKey)).textPrimary, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                        TextStyles.copy(((ExtensionDefaults) composerImpl.consume(LocalTypography.local)).label, 0L, FloatPacker.sp(12), null, null, null, 0L, null, 0L, null, null,
                        16777213), composerImpl, 0, 24960, 110586);
                composerImpl.endNode();
                // A weight-1 filling spacer takes the free width, pushing the superscript badge to
                // the row's end.
                WifiCardComposables.Spacer(composerImpl, new LayoutWeight(1.0f, true));
                Integer superscript = themeContent.getSuperscript();
                Number number;
                // Superscript 1 selects the hot badge and 2 the new badge; null or any other value
                // shows none.
                if (superscript == null || superscript.intValue() != 1) {
                    if (superscript == null || superscript.intValue() != 2) {
                        number = null;
                    } else {
                        number = R.drawable.ic_home_theme_superscript_new;
                    }
                } else {
                    number = R.drawable.ic_home_theme_superscript_hot;
                }
                // Both outcomes open a replace group with distinct keys, even the empty one, so
                // the group structure stays consistent across recompositions.
                if (number == null) {
                    composerImpl.startReplaceGroup(1992402694);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(1992402695);
                    WidgetUiUtils.ShowIconWithLabel(AdapterBase.painterResource(number.intValue(), composerImpl, 0), null,
                            ColorTokens3.size(WidgetUtils3.padding(emptyModifier, 8.0f, 0.0f, 8.0f, 0.0f, 10), 52.0f, 21.3f), null, null, 0.0f, null, composerImpl, 440,
                            120);
                    composerImpl.endReplaceGroup();
                }
                // Closes the row node opened for the title; its replace group ends next.
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-107221053);
                composerImpl.endReplaceGroup();
            }
            // Closes the outer box, balancing the first startReusableNode.
            composerImpl.endNode();
        } else {
            // With nothing changed the whole card body is skipped and its earlier slots stay in
            // place.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
