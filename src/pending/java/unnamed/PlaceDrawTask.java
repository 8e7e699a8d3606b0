package unnamed;

import android.graphics.Typeface;

import com.dalsaren.worldroid.widget.entity.widget.place.TodoPlaceEntity;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceDrawTask implements Function2 {

    public final /* synthetic */ TodoPlaceEntity place;
    public final /* synthetic */ Map variables;
    public final /* synthetic */ double scale;
    public final /* synthetic */ TodoEntity todo;
    public final /* synthetic */ float textSize;
    public final /* synthetic */ ArrayList lines;
    public final /* synthetic */ Typeface typeface;
    public final /* synthetic */ int color;
    public final /* synthetic */ int maxWidth;
    public final /* synthetic */ boolean bold;

    public PlaceDrawTask(TodoPlaceEntity placeEntity, Map map, double scale, TodoEntity todoEntity, float textSize, ArrayList arrayList, Typeface typeface, int color, int maxWidth, boolean bold, int flags) {
        this.place = placeEntity;
        this.variables = map;
        this.scale = scale;
        this.todo = todoEntity;
        this.textSize = textSize;
        this.lines = arrayList;
        this.typeface = typeface;
        this.color = color;
        this.maxWidth = maxWidth;
        this.bold = bold;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        // composerArg is cast to g91 and passed through as the composer argument.
        g91 composer = (g91) composerArg;

        TodoPlaceEntity mapEntry = this.place;

        Map curve = this.variables;
        double canvasWidth = this.scale;

        TodoEntity fillColor = this.todo;
        float strokeWidth = this.textSize;

        ArrayList linePaint = this.lines;
        Typeface animationSpec = this.typeface;

        int selectedIndex = this.color;
        int contentPadding = this.maxWidth;

        boolean allowStartOffset = this.bold;

        int speedLimit = WidgetRenderUtils.interleaveBits(1);
        ProfileScreen.TodoCheckboxIcon(mapEntry, curve, canvasWidth, fillColor,
                strokeWidth, linePaint, animationSpec, selectedIndex, contentPadding,
                allowStartOffset, composer, speedLimit);

        return Unit.INSTANCE;
    }
}
