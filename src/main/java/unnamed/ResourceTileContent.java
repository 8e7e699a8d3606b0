/*
 * Composes one catalog resource's tile as two nested boxes. The outer box fills the space with the
 * palette's background. The inner box has a fixed background and a 32-unit placeholder image.
 * Later children of the outer box follow: a remembered ThumbnailRequest preview when highlighted,
 * or else the painter's image cropped to fill. The superscript badge is added for every lock type
 * except PAY. Each branch sits in its own replace group, so switching highlighted or lock type
 * swaps that group's content and leaves the rest alone.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;

import coil.compose.AsyncImagePainter;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.layout.ContentScale;

/**
 * A catalog resource's tile (a widget of the home widget tab's rows): the placeholder on the
 * palette's background, over it the animated preview while highlighted or else the loaded image,
 * and the superscript badge unless the resource is paid. Moved out of HomeComposeLambda (its kind 1).
 */
public final class ResourceTileContent implements Function3 {
    /**
     * Held as Object and cast back to the resource type inside invoke.
     */
    public final Object resource;
    /**
     * The image painter used when the tile is not highlighted; invoke casts it to
     * AsyncImagePainter.
     */
    public final Object painter;
    public final boolean highlighted;
    /**
     * Passed straight to MediaSlider.thumbnail; it has no effect on the non-highlighted image.
     */
    public final boolean interactive;

    public ResourceTileContent(boolean highlighted, GeniusResp.GeniusRespItem.BasicModule.Resource resource, boolean interactive, AsyncImagePainter painter) {
        this.highlighted = highlighted;
        this.resource = resource;
        this.interactive = interactive;
        this.painter = painter;
    }

    /**
     * Only the composer and the changed flags are read; the scope argument is not used.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        boolean highlighted = this.highlighted;
        // The composer's empty sentinel, which rememberedValue returns when nothing has been
        // stored in the slot yet.
        Object empty = Composer.Companion.getEmpty();
        Modifier root = Modifier.Companion;
                GeniusResp.GeniusRespItem.BasicModule.Resource resource = (GeniusResp.GeniusRespItem.BasicModule.Resource) this.resource;
                AsyncImagePainter imageStateHolder = (AsyncImagePainter) this.painter;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The composition is skipped only when bits 0x10 and 0x1 of changed equal exactly
                // 16. For example, changed 16 gives 16, so shouldRun is false; changed 17 and
                // changed 0 give 17 and 0, so shouldRun is true.
                boolean shouldRun = (changed & 0x11) != 16;
                Composer impl = composer;
                if (impl.shouldExecute(shouldRun, changed & 1)) {
                    Modifier fillMaxSize = SizeModifiers.fillMaxSize;
                    // Reads the background colour from the LocalColors composition local, so the
                    // outer box follows the palette in scope.
                    long backgroundColor = impl.consume(LocalColors.local).background;
                    Shape shape = HomeItemWidgets.rectShape;
                    Modifier outerBackground = ModifierBackgrounds.background(fillMaxSize, backgroundColor, shape);
                    Alignment center = Alignments.center;
                    MeasurePolicy outerPolicy = BoxLayouts.boxMeasurePolicy(center, false);
                    // The compound key hash is taken before the node starts and is stored on it
                    // further down through setKeyHash.
                    int outerKeyHash = Long.hashCode(impl.getCompoundKeyHash());
                    CompositionLocalMap outerLocals = impl.getCurrentCompositionLocalMap();
                    Modifier outerModifier = ModifierMaterializer.materialize(impl, outerBackground);
                    NodeConstructor nodeFactory = UiNodeSetters.nodeFactory;
                    // A node must be created while inserting and reused on recomposition; skipping
                    // either step would leave the composer's node tree out of step with the slot
                    // table.
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                    // Sets the measure policy, composition locals, key hash and modifier on the
                    // outer node. Each set goes through the node setters.
                    AbstractSkippableComposable.set(impl, outerPolicy, setMeasurePolicy);
                    NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
                    AbstractSkippableComposable.set(impl, outerLocals, setLocalMap);
                    Integer outerHash = outerKeyHash;
                    NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
                    AbstractSkippableComposable.set(impl, outerHash, setKeyHash);
                    KeyHashApplier applyKeyHash = UiNodeSetters.applyKeyHash;
                    AbstractSkippableComposable.updateKeyHash(impl, applyKeyHash);
                    NodeSetter setModifier = UiNodeSetters.setModifier;
                    AbstractSkippableComposable.set(impl, outerModifier, setModifier);
                    // The inner box reuses the same fill and shape as the outer one but takes a
                    // fixed ARGB value instead of the palette colour.
                    Modifier innerBackground = ModifierBackgrounds.background(fillMaxSize, ColorConverter.fromArgb(4294376446L), shape);
                    MeasurePolicy innerPolicy = BoxLayouts.boxMeasurePolicy(center, false);
                    int innerKeyHash = Long.hashCode(impl.getCompoundKeyHash());
                    CompositionLocalMap innerLocals = impl.getCurrentCompositionLocalMap();
                    Modifier innerModifier = ModifierMaterializer.materialize(impl, innerBackground);
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    AbstractSkippableComposable.set(impl, innerPolicy, setMeasurePolicy);
                    AbstractSkippableComposable.set(impl, innerLocals, setLocalMap);
                    // Applies the inner box's key hash with the same setter and applier the outer
                    // box used.
                    KeyHashUpdater.update(innerKeyHash, impl, setKeyHash, impl, applyKeyHash);
                    AbstractSkippableComposable.set(impl, innerModifier, setModifier);
                    // The placeholder is the inner box's only child: a 32-unit square image scaled
                    // with Fit.
                    HomeItemWidgets.image(PainterResources.painterResource(R.drawable.ic_placeholder, impl, 0), "Place Holder",
                            SizeModifiers.squareSize(root, 32.0F), null, ContentScale.Companion.getFit(), 0.0F, null, impl, 25016, 104);
                    // Closes the inner box, so what follows becomes a child of the outer box,
                    // after the placeholder.
                    impl.endNode();
                    if (highlighted) {
                        impl.startReplaceGroup(-1921895803);
                        long id = resource.getId();
                        String thumbnail = resource.getThumbnail();
                        // Uses a non-short-circuit | so both changed calls always run; each call
                        // consumes a slot, and skipping the second one would misalign the slots
                        // that follow.
                        boolean keysChanged = impl.changed(id) | impl.changed(thumbnail);
                        Object request = impl.rememberedValue();
                        // The request is rebuilt when the id or the thumbnail differs from the
                        // last composition, or on the first one. For example, the same id with a
                        // new thumbnail string makes changed(thumbnail) true, so a new
                        // ThumbnailRequest is stored.
                        if (keysChanged || request == empty) {
                            request = new ThumbnailRequest(resource.getId(), resource.getThumbnail());
                            impl.updateRememberedValue(request);
                        }
                        MediaSlider.thumbnail(fillMaxSize, (ThumbnailRequest) request, null, this.interactive, impl, 6, 4);
                        impl.endReplaceGroup();
                    } else {
                        impl.startReplaceGroup(-1921403306);
                        // Not highlighted: shows the painter's current image, cropped to fill the
                        // box.
                        HomeItemWidgets.image(imageStateHolder, "Loaded Image", fillMaxSize, null, ContentScales.crop, 0.0F, null, impl, 25008, 104);
                        impl.endReplaceGroup();
                    }
                    // Lock types other than PAY, including any other enum value, get the
                    // superscript badge.
                    if (resource.getLockType() != ResourceLockType.PAY) {
                        impl.startReplaceGroup(-1921064941);
                        HomeItemWidgets.superscript(resource.getSuperscript(), impl, 0);
                        impl.endReplaceGroup();
                    } else {
                        // An empty group keyed apart from the badge's group keeps the group
                        // structure the same shape in both cases.
                        impl.startReplaceGroup(-1921000554);
                        impl.endReplaceGroup();
                    }
                    // Closes the outer box that was opened before the inner one.
                    impl.endNode();
                } else {
                    // Skipping leaves the nodes composed last time in place.
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
    }
}
