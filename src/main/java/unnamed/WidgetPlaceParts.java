/*
 * Supplies the Compose pieces that the home-screen widget place renderers hand to Glance.
 * DrawStyle passes a Box call straight through. The content lambdas draw a place's bitmaps or
 * remote views into a sized box. The restart lambdas call a place renderer again with the
 * arguments they hold. Every content lambda checks its changed flags first and either draws or
 * calls skipToGroupEnd. Every restart lambda passes its stored flags with bit 0 set, so the
 * renderer runs again instead of skipping.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.glance.GlanceModifier;
import androidx.glance.ImageKt;
import androidx.glance.layout.Alignment;
import androidx.glance.layout.BoxKt;

import com.dalsaren.worldroid.widget.entity.widget.other.Size;
import com.dalsaren.worldroid.widget.entity.widget.place.AnalogClockPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.CapsulePlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.CircleProgressPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.ProgressPlaceEntity;

import java.util.Date;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Written (the first commit names these pieces of its home-screen widget place renderers but has
// no body for them): Glance's Box under the places' names, their picture content and their
// restart lambdas.

/** Glance's Box (modifier, content alignment, content) as the compiled places call it. */
final class DrawStyle {
    /**
     * Passes every argument to Glance's Box unchanged, so changed and defaults mean exactly what
     * they mean to Box.
     */
    static void offsetBox(GlanceModifier modifier, Alignment contentAlignment, Function2 content, Composer composer, int changed, int defaults) {
        BoxKt.Box(modifier, contentAlignment, content, composer, changed, defaults);
    }

    /**
     * The constructor is private, so the class is never instantiated and is used only through its
     * static helper.
     */
    private DrawStyle() {
    }
}

/** A place's picture filling a box of width x height dp (kind 1: the capsule's). */
final class BitmapDrawContent implements Function2 {
    final Bitmap bitmap;
    final float width;
    final float height;
    final int kind;

    BitmapDrawContent(Bitmap bitmap, float width, float height, int kind) {
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.kind = kind;
    }

    /**
     * The body runs unless the low two bits of changed equal 2, the value Compose passes when this
     * lambda's inputs are unchanged; bit 0 forces a run. When the body is skipped, skipToGroupEnd
     * keeps the composer's slot position in step with the groups drawing would have produced.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The modifier is built width first, then height, both in dp from the stored floats; a
            // 120 by 60 content draws a 120 x 60 dp image.
            GlanceModifier size = GlanceCalls.height(GlanceCalls.width(GlanceModifier.Companion, width), height);
            GlanceCalls.image(ImageKt.ImageProvider(bitmap), null, size, 2, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/** The restart of a place renderer: it runs again with its arguments (kind 1: the capsule's). */
final class RecomposeCapsule implements Function2 {
    final CapsulePlaceEntity entity;
    final Size size;
    final double scale;
    final int changed;
    final int kind;

    RecomposeCapsule(CapsulePlaceEntity entity, Size size, double scale, int changed, int kind) {
        this.entity = entity;
        this.size = size;
        this.scale = scale;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // kind 0 calls capsulePlace again and any other value calls CapsuleImage. changed | 1 sets
        // the force bit, so the restarted call does not skip, and the result goes through
        // Compose's updateChangedFlags before it is passed on.
        if (kind == 0) {
            CapsuleContent.capsulePlace(entity, size, scale, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        } else {
            CapsuleImageContent.CapsuleImage(entity, size, scale, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        }
        return Unit.INSTANCE;
    }
}

/**
 * A progress place's pictures in a box of width x height dp: the background, the foreground (cut to
 * the progress: foregroundWidth wide, or the progress of the height for a vertical place) and the
 * overlay, each at the box's top start.
 */
final class ProgressPlaceContent implements Function2 {
    final double width;
    final double height;
    final Bitmap background;
    final Bitmap foreground;
    final Bitmap over;
    final double foregroundWidth;
    final ProgressPlaceEntity entity;
    final float progress;

    ProgressPlaceContent(double width, double height, Bitmap background, Bitmap foreground, Bitmap over, double foregroundWidth,
            ProgressPlaceEntity entity, float progress) {
        this.width = width;
        this.height = height;
        this.background = background;
        this.foreground = foreground;
        this.over = over;
        this.foregroundWidth = foregroundWidth;
        this.entity = entity;
        this.progress = progress;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Same skip test as BitmapDrawContent: the box is emitted only when the inputs changed or
        // a run is forced.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            GlanceModifier size = GlanceCalls.height(GlanceCalls.width(GlanceModifier.Companion, (float) width), (float) height);
            // The layers are passed as the Box's content, and they get this object so they read
            // its sizes, bitmaps and progress from its fields.
            BoxKt.Box(size, null, (Function2) ComposableLambdas.rememberLambda(-1101573851, new ProgressLayers(this), composer), composer, 384, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/** The layers of ProgressPlaceContent's box. */
final class ProgressLayers implements Function2 {
    final ProgressPlaceContent content;

    ProgressLayers(ProgressPlaceContent content) {
        this.content = content;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // This lambda skips in the same way as its parent. Returning early here means none of the
        // three layer groups is started.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        float width = (float) content.width;
        float height = (float) content.height;
        layer(content.background, width, height, composer, -1101573850);
        // Only a vertical crop direction counts as vertical; every other value cuts the foreground
        // to foregroundWidth.
        boolean vertical = content.entity.getCropDirection() == CropDirection.vertical;
        // Example for a 100 x 40 box with foregroundWidth 60 and progress 0.5: a horizontal place
        // draws the foreground at 60 x 40, a vertical one at 100 x 20.
        layer(content.foreground, vertical ? width : (float) content.foregroundWidth, vertical ? height * content.progress : height, composer, -1101573849);
        // The layers are drawn in order background, foreground, overlay, so the overlay sits over
        // the cut foreground.
        layer(content.over, width, height, composer, -1101573848);
        return Unit.INSTANCE;
    }

    /**
     * Draws one bitmap at width x height dp at the box's top start. A null bitmap or a size that
     * is zero or less draws nothing; for example, a vertical place at progress 0 gets height 0 and
     * its foreground is skipped.
     */
    private static void layer(Bitmap bitmap, float width, float height, Composer composer, int key) {
        // Each layer has its own replace-group key, so a layer that stops drawing does not change
        // the slots of the other two.
        composer.startReplaceGroup(key);
        if (bitmap != null && width > 0f && height > 0f) {
            GlanceModifier size = GlanceCalls.height(GlanceCalls.width(GlanceModifier.Companion, width), height);
            GlanceCalls.image(ImageKt.ImageProvider(bitmap), null, size, 2, composer, 0, 0);
        }
        composer.endReplaceGroup();
    }
}

/** The restart of a place renderer: it runs again with its arguments (kind 1: the progress place's or the analog clock's). */
final class PlaceRestart implements Function2<Composer, Integer, Unit> {
    final AnalogClockPlaceEntity clock;
    final ProgressPlaceEntity entity;
    final Size size;
    final Date date;
    final Map images;
    final double scale;
    final int changed;
    final int kind;

    PlaceRestart(AnalogClockPlaceEntity clock, Size size, Map images, double scale, int changed, int kind) {
        // With the clock constructor, entity and date are null and clock is set; invoke uses the
        // non-null clock to choose the analog clock renderer.
        this(null, size, null, images, scale, changed, kind, clock);
    }

    PlaceRestart(ProgressPlaceEntity entity, Size size, Date date, Map images, double scale, int changed, int kind) {
        // With the progress constructor, clock is null, so invoke calls ProgressPlace.
        this(entity, size, date, images, scale, changed, kind, null);
    }

    private PlaceRestart(ProgressPlaceEntity entity, Size size, Date date, Map images, double scale, int changed, int kind, AnalogClockPlaceEntity clock) {
        this.clock = clock;
        this.entity = entity;
        this.size = size;
        this.date = date;
        this.images = images;
        this.scale = scale;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The renderer is chosen by whether clock is null, not by kind. Either call gets the
        // stored flags with the force bit set.
        if (clock != null) {
            AnalogClockContentKt.drawAnalogClock(clock, size, images, scale, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        } else {
            ProgressContent.ProgressPlace(entity, size, date, images, scale, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        }
        return Unit.INSTANCE;
    }
}

/** The analog clock place's remote views as Glance content, sized to the clock (size times scale, in dp). */
final class RemoteViewsContent implements Function2 {
    final android.widget.RemoteViews remoteViews;
    final Size size;
    final double scale;
    final int kind;

    RemoteViewsContent(android.widget.RemoteViews remoteViews, Size size, double scale, int kind) {
        this.remoteViews = remoteViews;
        this.size = size;
        this.scale = scale;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Same skip test as the other content lambdas. The remote views fill the box that
        // GlancePlaces.sizedBox builds from size and scale.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            GlanceModifier box = GlancePlaces.sizedBox(size, scale);
            androidx.glance.appwidget.AndroidRemoteViewsKt.AndroidRemoteViews(remoteViews, box, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/** A circle progress place's picture in a box of its size times scale (dp), kept round (fit). */
final class CircleProgressPicture implements Function2 {
    final Bitmap bitmap;
    final Size size;
    final double scale;
    final int kind;

    CircleProgressPicture(Bitmap bitmap, Size size, double scale, int kind) {
        this.bitmap = bitmap;
        this.size = size;
        this.scale = scale;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            GlanceModifier box = GlancePlaces.sizedBox(size, scale);
            // The picture is drawn with the box from sizedBox, not with fixed width and height, so
            // it follows the place's size times scale.
            GlanceCalls.image(ImageKt.ImageProvider(bitmap), null, box, 1, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/** The restart of the circle progress place: it runs again with its arguments. */
final class CircleProgressRestart implements Function2<Composer, Integer, Unit> {
    final CircleProgressPlaceEntity entity;
    final Size size;
    final Date date;
    final double scale;
    final int changed;
    final int kind;

    CircleProgressRestart(CircleProgressPlaceEntity entity, Size size, Date date, double scale, int changed, int kind) {
        this.entity = entity;
        this.size = size;
        this.date = date;
        this.scale = scale;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Calls CircleProgressPlace again with the stored entity, size, date and scale, and with
        // the force bit set so the call does not skip.
        CircleProgressContent.CircleProgressPlace(entity, size, date, scale, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
