/*
 * Composable content for two widget previews, chosen by the constructor that built the instance:
 * classId 0 draws a container widget and classId 1 draws a to-do widget. Some fields change type
 * between the two: $previewBg holds a Date or an ArrayList, and $showItemList holds a Map or a
 * Typeface, so invoke casts them per case. Each case asks the composer whether to run and
 * otherwise skips to the group end. It then emits Box or container content whose inner lambdas
 * receive the same size, scale and text map.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.dalsaren.worldroid.widget.entity.widget.other.Size;
import com.dalsaren.worldroid.widget.entity.widget.place.BasePlace;
import com.dalsaren.worldroid.widget.entity.widget.place.ContainerPlaceEntity;
import com.dalsaren.worldroid.widget.entity.widget.place.TodoPlaceEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class WidgetPreviewContent implements Function2 {
    public final int classId;
    public final BasePlace $ctmInfo;
    public final Object $previewBg;
    public final double $scale;
    public final Object $showItemList;
    public final Size $size;
    public final List bgColors;
    public final float mGradientRadius;
    public final Map texts;

    /**
     * Builds the to-do variant (classId 1); the ArrayList goes into $previewBg and the typeface
     * into $showItemList.
     */
    public WidgetPreviewContent(Size size, double d, List list, TodoPlaceEntity todoPlaceEntity, Map map, float f, ArrayList arrayList, Typeface typeface) {
        this.classId = 1;
        this.$size = size;
        this.$scale = d;
        this.bgColors = list;
        this.$ctmInfo = todoPlaceEntity;
        this.texts = map;
        this.mGradientRadius = f;
        this.$previewBg = arrayList;
        this.$showItemList = typeface;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int i = this.classId;
        WidgetScope widgetScope = WidgetScope.INSTANCE;
        Object showItemList = this.$showItemList;
        Object previewBg = this.$previewBg;
        BasePlace basePlace = this.$ctmInfo;
        switch (i) {
            case 0:
                ContainerPlaceEntity containerPlaceEntity = (ContainerPlaceEntity) basePlace;
                Date date = (Date) previewBg;
                Map map = (Map) showItemList;
                Composer composer = (Composer) obj;
                int changedFlags = ((Integer) changed).intValue();
                Composer composerImpl = (Composer) composer;
                // shouldExecute gets whether the low two bits of the changed flags differ from 2,
                // and also bit 0; when it declines, the group is skipped and nothing is emitted.
                if (composerImpl.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    List list = this.bgColors;
                    boolean isEmpty = list.isEmpty();
                    Size size = this.$size;
                    // The background depends on the colour count: one colour fills a solid
                    // background, two or more render a gradient bitmap, and none opens an empty
                    // group so each branch keeps its own group.
                    if (!isEmpty) {
                        composerImpl.startReplaceGroup(450452108);
                        if (list.size() == 1) {
                            composerImpl.startReplaceGroup(450466740);
                            // Uses the unscaled widget size, while the to-do variant scales it.
                            BitmapUtils.Box(ComposeSurface.background(SizeModifiers.paddingHorizontalVertical(widgetScope, (float) size.getWidth(), (float) size.getHeight()), ((ColorHolder) list.get(0)).color), null, Flows.CENTER_ALIGNMENT, composerImpl, 384, 2);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(450701534);
                            ArrayList arrayList = new ArrayList(CollectionUtil.sizeOrDefault(list));
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                arrayList.add(Integer.valueOf(ColorConverter.toArgb(((ColorHolder) it.next()).color)));
                            }
                            // The bitmap size truncates the double width and height, so 99.7
                            // becomes 99; the gradient runs between the container's start and end
                            // points with the stored radius.
                            Bitmap createGradientFillBitmap = GradientBitmapUtils.createGradientFillBitmap(CollectionsKt.toIntArray(arrayList), (int) size.getWidth(), (int) size.getHeight(), containerPlaceEntity.getBgStartPoint().getOffset_F1C5BW0(), containerPlaceEntity.getBgEndPoint().getOffset_F1C5BW0(), this.mGradientRadius);
                            BitmapUtils.Box(ComposeSurface.paint(SizeModifiers.paddingHorizontalVertical(widgetScope, (float) size.getWidth(), (float) size.getHeight()), new BitmapPainter(createGradientFillBitmap)), null, Flows.FILL_ALIGNMENT, composerImpl, 384, 2);
                            composerImpl.endReplaceGroup();
                        }
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(451434250);
                        composerImpl.endReplaceGroup();
                    }
                    // Models are split into the first ten and the rest, so 13 models give 10 and
                    // 3; with ten or fewer the second holder gets an empty list.
                    BitmapHolder bitmapHolder = new BitmapHolder(0);
                    bitmapHolder.models = containerPlaceEntity.getModels();
                    BitmapHolder bitmapHolder2 = new BitmapHolder(0);
                    bitmapHolder2.models = EmptyList.INSTANCE;
                    if (((List) bitmapHolder.models).size() > 10) {
                        // Both parts are subList views of the list that getModels returns.
                        bitmapHolder.models = containerPlaceEntity.getModels().subList(0, 10);
                        bitmapHolder2.models = containerPlaceEntity.getModels().subList(10, containerPlaceEntity.getModels().size());
                    }
                    // Each part is drawn in its own Box by PlacesContent, told apart by its final
                    // index argument, 0 or 1.
                    BitmapUtils.Box(null, null, ComposableLambdas.composableLambda(1921007034, new PlacesContent(bitmapHolder, size, date, this.texts, this.$scale, map, 0), composerImpl), composerImpl, 384, 3);
                    BitmapUtils.Box(null, null, ComposableLambdas.composableLambda(-458593693, new PlacesContent(bitmapHolder2, size, date, this.texts, this.$scale, map, 1), composerImpl), composerImpl, 384, 3);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                TodoPlaceEntity todoPlaceEntity = (TodoPlaceEntity) basePlace;
                ArrayList list2 = (ArrayList) previewBg;
                Typeface typeface = (Typeface) showItemList;
                Composer composer2 = (Composer) obj;
                int changedFlags2 = ((Integer) changed).intValue();
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute((changedFlags2 & 3) != 2, changedFlags2 & 1)) {
                    Size size2 = this.$size;
                    double width = size2.getWidth();
                    double d = this.$scale;
                    // Scales the size before layout, so width 200 at scale 1.5 gives 300.
                    float width2 = (float) (width * d);
                    float height = (float) (size2.getHeight() * d);
                    float f = this.mGradientRadius;
                    List list3 = this.bgColors;
                    // The row content receives the raw scale and gradient radius along with the
                    // colours, texts, list and typeface.
                    AbstractBarcodeWriter.ContentContainer(SizeModifiers.paddingHorizontalVertical(widgetScope, width2, height), 0, ComposableLambdas.composableLambda(-1197193295, new PreviewRowContent(list3, todoPlaceEntity, this.texts, d, f, list2, typeface, 0), composerImpl2), composerImpl2, 3072, 6);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the container variant (classId 0); the Date goes into $previewBg and the second map
     * into $showItemList.
     */
    public WidgetPreviewContent(List list, Size size, ContainerPlaceEntity containerPlaceEntity, float f, Date date, Map map, double d, Map map2) {
        this.classId = 0;
        this.bgColors = list;
        this.$size = size;
        this.$ctmInfo = containerPlaceEntity;
        this.mGradientRadius = f;
        this.$previewBg = date;
        this.texts = map;
        this.$scale = d;
        this.$showItemList = map2;
    }
}
