/*
 * Compose surface helpers. drawBackground fills omitted arguments from defaults, adds its float to
 * the inherited dp value, and provides that sum and the content color to its content.
 * decorateModifier chains optional layers and the background color and clips to the shape.
 * elevationOverlayColor tints the palette's surface color more as the float grows.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SurfaceUtils {
    /**
     * Composition local holding the accumulated dp value that drawBackground reads and re-provides
     * to nested content.
     */
    public static final LazyValueProvider DEFAULT_CONTENT_COLOR;

    static {
        ActionTask actionTask = new ActionTask(5);
        DEFAULT_CONTENT_COLOR = new LazyValueProvider(0, actionTask);
    }

    public static final void drawBackground(Modifier modifier2, SurfaceShape shape, long color, long contentColor, float f, float f2, ImageModel imageModel, ComposableLambdaImpl composableLambda3, Composer composer, int i, int i2) {
        Modifier modifier22;
        SurfaceShape shape2;
        long resolvedColor;
        long resolvedContentColor;
        float f3;
        float f4;
        ImageModel imageModel2;
        // Each set bit in i2 marks an omitted argument: 1 modifier, 2 shape, 4 color, 8 content
        // color, 16 and 32 the two floats, 64 imageModel.
        if ((i2 & 1) != 0) {
            modifier2 = EmptyModifier.INSTANCE;
        }
        if ((i2 & 2) != 0) {
            shape2 = WidgetUiUtils.DEFAULT_SHAPE;
            modifier22 = modifier2;
        } else {
            modifier22 = modifier2;
            shape2 = shape;
        }
        if ((i2 & 4) != 0) {
            LazyValueProvider lazyValueProvider = LocalColors.colors;
            // The default color is the surface color of the palette in the current composition.
            resolvedColor = ((ColorPalette) ((Composer) composer).consume(lazyValueProvider)).surface;
        } else {
            resolvedColor = color;
        }
        if ((i2 & 8) != 0) {
            // The default content color is derived from the resolved color, so it follows a
            // caller-supplied color too.
            resolvedContentColor = LocalColors.contentColorFor(resolvedColor, composer);
        } else {
            resolvedContentColor = contentColor;
        }
        if ((i2 & 16) != 0) {
            f4 = 0.0f;
        } else {
            f4 = f;
        }
        if ((i2 & 32) != 0) {
            f3 = 0.0f;
        } else {
            f3 = f2;
        }
        if ((i2 & 64) != 0) {
            imageModel2 = null;
        } else {
            imageModel2 = imageModel;
        }
        Modifier modifier23 = modifier22;
        SurfaceShape shape3 = shape2;
        ProvidedLocal[] values = new ProvidedLocal[2];
        Composer composerImpl = (Composer) composer;
        LazyValueProvider lazyValueProvider2 = SurfaceUtils.DEFAULT_CONTENT_COLOR;
        // Adds this surface's f to the value from enclosing surfaces; a parent value of 2 and f of
        // 4 give 6, which nested surfaces then see.
        float f5 = ((DpUtilsKt) composerImpl.consume(lazyValueProvider2)).value + f4;
        values[0] = ContentColors.local.provides(new ColorHolder(resolvedContentColor));
        values[1] = lazyValueProvider2.provides(new DpUtilsKt(f5));
        // The content lambda runs with both values provided.
        ScopeUtil.provide(values, Log2.lambda(421772006, new SurfaceContent(modifier23, shape3, resolvedColor, f5, imageModel2, f3, composableLambda3), composerImpl), composerImpl, 56);
    }

    public static final Modifier decorateModifier(Modifier modifier2, SurfaceShape shape, long j, ImageModel imageModel, float f) {
        Modifier empty = EmptyModifier.INSTANCE;
        // f of 0 or less skips the graphics layer, and a null imageModel skips its layer. The
        // background and the clip are always applied.
        return WidgetUtils7.clipWithShape(LottieAnimationKt.background(modifier2.then(f > 0.0f ? WidgetUtils5.graphicsLayer(empty, 0.0f, 0.0f, 0.0f, f, shape, 124895) : empty)
                .then(imageModel != null ? WidgetRenderer.applyBackground(empty, imageModel.width, imageModel.brush, shape) : empty), j, shape), shape);
    }

    public static final long elevationOverlayColor(long j, float f, Composer composerImpl) {
        ColorPalette colorPalette = (ColorPalette) composerImpl.consume(LocalColors.colors);
        boolean overlayEnabled = ((Boolean) composerImpl.consume(LocalColors.overlayEnabled)).booleanValue();
        long j2 = colorPalette.surface;
        int stability = ColorHolder.stability;
        // Only the palette's surface color gets a tint, and only while overlays are enabled; other
        // colors return unchanged.
        if (ColorEquality.areEqual(j, j2) && overlayEnabled) {
            // Zero returns the surface color untouched.
            if (DpUtilsKt.isEqual(f, 0.0f)) {
                return j2;
            }
            // Alpha is (4.5·ln(f+1)+2)/100; for f of 1 that is (3.12+2)/100 ≈ 0.051, so about a 5%
            // tint over the surface.
            j = ColorConverter.compositeOver(ColorHolder.withAlpha(((((float) Math.log(f + 1.0f)) * 4.5f) + 2.0f) / 100.0f, colorPalette.tint), j2);
        }
        return j;
    }
}
