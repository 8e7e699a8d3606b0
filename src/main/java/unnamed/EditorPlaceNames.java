package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;

import com.dalsaren.worldroid.widget.entity.other.EditWidgetPlaceInfo;
import com.dalsaren.worldroid.widget.entity.widget.other.Size;
import com.dalsaren.worldroid.widget.entity.widget.place.AlbumPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.CalendarPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.ColorPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.ImagePlaceEntity;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/*
 * Written: the names the first commit's editor widget preview (WidgetPreview) calls. The place
 * kinds below have no editor (Compose UI) body built yet: each draws nothing in the editor preview
 * (the home-screen widget draws them by its own Glance places).
 */

/** kotlin's EmptyList. */
final class EmptyListValue {
    static final List INSTANCE = Collections.emptyList();

    private EmptyListValue() {
    }
}

/** Opens the picture's replace group and wraps the bitmap as an ImageBitmap. */
final class BitmapHelpers {
    static BitmapImage startBitmapGroup(Composer composer, int key, Bitmap bitmap) {
        composer.startReplaceGroup(key);
        return new BitmapImage(bitmap);
    }

    /** The same, under the name the editor's capsule calls. */
    static BitmapImage asImageBitmap(Composer composer, int key, Bitmap bitmap) {
        return startBitmapGroup(composer, key, bitmap);
    }

    private BitmapHelpers() {
    }
}

/** The image place of the editor widget preview (written: EditorPlaceViews.imagePlace). */
final class ImagePlace {
    static void imagePlace(ImagePlaceEntity place, Size size, Date date, Map imageDict, double scale, EditWidgetPlaceInfo placeInfo, Composer composer, int changed) {
        EditorPlaceViews.imagePlace(place, size, date, imageDict, scale, placeInfo, composer, changed);
    }
}

/** Not built for the editor: draws nothing there. */
final class AlbumPlaceView {
    static void albumPlace(AlbumPlaceEntity place, Size size, Map imageDict, double scale, EditWidgetPlaceInfo placeInfo, Composer composer, int changed) {
    }
}

/** The calendar place of the editor widget preview (written: EditorPlaceViews.calendarPlace). */
final class CalendarView {
    static void calendarPlace(CalendarPlaceEntity place, Size size, Date date, Map imageDict, double scale, Composer composer, int changed) {
        EditorPlaceViews.calendarPlace(place, size, date, imageDict, scale, composer, changed);
    }
}

/**
 * The editor widget preview's restarts (no first-commit body): kind 0 renderWidget, 1 its
 * background, 2 and 3 its sticker, each again with the same widget, scale and changed flags.
 */
final class WidgetRecompose implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
    final com.dalsaren.worldroid.widget.entity.widget.BigWidget widget;
    final double scale;
    final int changed;
    final int kind;

    WidgetRecompose(com.dalsaren.worldroid.widget.entity.widget.BigWidget widget, double scale, int changed, int kind) {
        this.widget = widget;
        this.scale = scale;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Composer composer, Integer ignored) {
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 0:
                WidgetPreview.renderWidget(widget, scale, composer, flags);
                break;
            case 1:
                WidgetPreview.drawWidgetBackground(widget, scale, composer, flags);
                break;
            default:
                WidgetPreview.renderSticker(widget, scale, composer, flags);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

/** renderPlace's restart (no first-commit body): the same place and arguments again. */
final class PlaceRecompose implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
    final com.dalsaren.worldroid.widget.entity.widget.place.BasePlace place;
    final Size size;
    final Date date;
    final Map imageDict;
    final double scale;
    final EditWidgetPlaceInfo placeInfo;
    final Map holidayMap;
    final int changed;

    PlaceRecompose(com.dalsaren.worldroid.widget.entity.widget.place.BasePlace place, Size size, Date date, Map imageDict, double scale,
                   EditWidgetPlaceInfo placeInfo, Map holidayMap, int changed, int kind) {
        this.place = place;
        this.size = size;
        this.date = date;
        this.imageDict = imageDict;
        this.scale = scale;
        this.placeInfo = placeInfo;
        this.holidayMap = holidayMap;
        this.changed = changed;
    }

    @Override
    public kotlin.Unit invoke(Composer composer, Integer ignored) {
        WidgetPreview.renderPlace(place, size, date, imageDict, scale, placeInfo, holidayMap, composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

/** foundation's Box(modifier, alignment, content) as the compiled editor places call it (alignment null: top start). */
final class ContentLayouts {
    static void withPadding(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment, Object content, Composer composer, int changed, int defaults) {
        androidx.compose.foundation.layout.BoxKt.Box(modifier, alignment != null ? alignment : androidx.compose.ui.Alignment.Companion.getTopStart(), false,
                (kotlin.jvm.functions.Function3) content, composer, 0, 0);
    }

    private ContentLayouts() {
    }
}

/**
 * The colour place's content (no first-commit body): its gradient picture at the place's size
 * times scale, in its corner radius (times scale).
 */
final class ColorPlaceContent implements kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.BoxScope, Composer, Integer, kotlin.Unit> {
    final ColorPlaceEntity entity;
    final double scale;
    final Size size;
    final BitmapImage image;

    ColorPlaceContent(ColorPlaceEntity entity, double scale, Size size, BitmapImage image) {
        this.entity = entity;
        this.scale = scale;
        this.size = size;
        this.image = image;
    }

    @Override
    public kotlin.Unit invoke(androidx.compose.foundation.layout.BoxScope scope, Composer composer, Integer changed) {
        androidx.compose.ui.graphics.Shape shape = RoundedShapes.rounded((float) (entity.getCornerRadius() * scale));
        androidx.compose.ui.Modifier modifier = PreviewCalls.clip(SizeModifiers.sizeWH(androidx.compose.ui.Modifier.Companion, (float) (size.getWidth() * scale), (float) (size.getHeight() * scale)), shape);
        WidgetUiUtils.bitmapImage(image, null, modifier, ScaleModes.CROP, null, composer, 0, 16);
        return kotlin.Unit.INSTANCE;
    }
}
