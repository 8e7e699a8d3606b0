/*
 * One Function1 whose behavior is chosen by the integer fixed at construction. invoke switches on
 * it across 29 numbered cases and a default. The cases show a message, map database rows to entity
 * lists, render a type projection, and convert between vectors and longs that pack two 32-bit
 * halves. Callers must pass an argument of the type the chosen case casts to, or invoke fails with
 * ClassCastException.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KTypeProjection;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SwitchFunction implements Function1 {
    /**
     * Values 0 to 28 select a case; any other value, negatives included, falls to the default
     * branch.
     */
    public final int $switch_field;

    public SwitchFunction(int i) {
        this.$switch_field = i;
    }

    // The second argument is ignored.
    public SwitchFunction(int i, Object obj) {
        this.$switch_field = i;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object obj) {
        // A throwable from any case, checked ones included, leaves invoke unchanged through
        // sneakyThrow.
        try {
            switch (this.$switch_field) {
                case 0:
                    String text = (String) obj;
                    // getClass() is only a null check: a null text throws NullPointerException
                    // before any message is shown.
                    text.getClass();
                    MessageHelper.showMessage(text);
                    return Unit.INSTANCE;
                case 1:
                    BigThemeWidget bigThemeWidget = (BigThemeWidget) obj;
                    bigThemeWidget.getClass();
                    return bigThemeWidget.data.getWidgetDetailEntity().getId();
                case 2:
                    Database database = (Database) obj;
                    database.getClass();
                    // Column indexes are resolved by name once, before the loop, so row reads do
                    // not depend on the column order that SELECT * returns.
                    Cursor2 query = database.prepare("SELECT * FROM theme_material_resource");
                    // The finally block closes the cursor even when a column lookup or a row read
                    // throws.
                    try {
                        int columnIndexOrThrow = UiHelpers.getColumnIndexOrThrow(query, "id");
                        int columnIndexOrThrow2 = UiHelpers.getColumnIndexOrThrow(query, "resource_id");
                        int columnIndexOrThrow3 = UiHelpers.getColumnIndexOrThrow(query, "download_path");
                        int columnIndexOrThrow4 = UiHelpers.getColumnIndexOrThrow(query, "storage_path");
                        ArrayList arrayList = new ArrayList();
                        while (query.step()) {
                            // The constructor's argument order differs from column order: id,
                            // download_path, resource_id as a long, then storage_path.
                            arrayList.add(new ThemeMaterialResource(
                                    query.getText(columnIndexOrThrow),
                                    query.getText(columnIndexOrThrow3),
                                    query.getLong(columnIndexOrThrow2),
                                    query.getText(columnIndexOrThrow4)
                            ));
                        }
                        // An empty table gives an empty list, never null.
                        return arrayList;
                    } finally {
                        query.close();
                    }
                case 3:
                    ((Payload) obj).getClass();
                    // Cases 3 and 4 run identical steps: restart the periodic refresh, then push
                    // SUCCESS into the shared state flow; the payload is only null-checked.
                    AdStyleManager.INSTANCE.startPeriodicRefresh();
                    MutableStateFlow mutableStateFlow2 = ResultStateHolder.state;
                    ResourceItem resourceItem = ResourceItem.SUCCESS;
                    MutableStateFlow mutableStateFlow22 = ResultStateHolder.state;
                    mutableStateFlow22.getClass();
                    mutableStateFlow22.updateState(null, resourceItem);
                    return Unit.INSTANCE;
                case 4:
                    ((Payload) obj).getClass();
                    AdStyleManager.INSTANCE.startPeriodicRefresh();
                    MutableStateFlow mutableStateFlow23 = ResultStateHolder.state;
                    ResourceItem resourceItem2 = ResourceItem.SUCCESS;
                    MutableStateFlow mutableStateFlow24 = ResultStateHolder.state;
                    mutableStateFlow24.getClass();
                    mutableStateFlow24.updateState(null, resourceItem2);
                    return Unit.INSTANCE;
                // Cases 5 and 6 only unbox the argument, so a non-Integer throws
                // ClassCastException and null throws NullPointerException; otherwise they return
                // Unit.
                case 5:
                    ((Integer) obj).intValue();
                    return Unit.INSTANCE;
                case 6:
                    ((Integer) obj).intValue();
                    return Unit.INSTANCE;
                case 7:
                    Database database2 = (Database) obj;
                    database2.getClass();
                    // Same row-reading shape as case 2, building SubtitleEntry objects from id,
                    // download_path, resource_id and storage_path in that order.
                    Cursor2 query2 = database2.prepare("SELECT * FROM theme_wallpaper_resource");
                    try {
                        int columnIndexOrThrow5 = UiHelpers.getColumnIndexOrThrow(query2, "id");
                        int columnIndexOrThrow6 = UiHelpers.getColumnIndexOrThrow(query2, "resource_id");
                        int columnIndexOrThrow7 = UiHelpers.getColumnIndexOrThrow(query2, "download_path");
                        int columnIndexOrThrow8 = UiHelpers.getColumnIndexOrThrow(query2, "storage_path");
                        ArrayList arrayList2 = new ArrayList();
                        while (query2.step()) {
                            arrayList2.add(new SubtitleEntry(
                                    query2.getText(columnIndexOrThrow5),
                                    query2.getText(columnIndexOrThrow7),
                                    query2.getLong(columnIndexOrThrow6),
                                    query2.getText(columnIndexOrThrow8)
                            ));
                        }
                        return arrayList2;
                    } finally {
                        query2.close();
                    }
                case 8:
                    Database database3 = (Database) obj;
                    database3.getClass();
                    // Rows come back newest first by create_time, and the list keeps that order.
                    Cursor2 query3 = database3.prepare("SELECT * FROM todo_category ORDER BY create_time DESC");
                    try {
                        int columnIndexOrThrow9 = UiHelpers.getColumnIndexOrThrow(query3, "id");
                        int columnIndexOrThrow10 = UiHelpers.getColumnIndexOrThrow(query3, "category_key");
                        int columnIndexOrThrow11 = UiHelpers.getColumnIndexOrThrow(query3, "create_time");
                        int columnIndexOrThrow12 = UiHelpers.getColumnIndexOrThrow(query3, "editable");
                        ArrayList arrayList3 = new ArrayList();
                        while (query3.step()) {
                            // editable is stored as an integer: 0 maps to false and any nonzero
                            // value, for example 1, maps to true.
                            arrayList3.add(new TodoCategoryEntity(
                                    query3.getLong(columnIndexOrThrow9),
                                    query3.getText(columnIndexOrThrow10),
                                    query3.getLong(columnIndexOrThrow11),
                                    ((int) query3.getLong(columnIndexOrThrow12)) != 0
                            ));
                        }
                        return arrayList3;
                    } finally {
                        query3.close();
                    }
                case 9:
                    Cursor2 cursor2 = (Cursor2) obj;
                    cursor2.getClass();
                    // Advances the cursor a single row and boxes the boolean that step() returns,
                    // the same value the row loops above test.
                    return cursor2.step();
                case 10:
                    StateFlags stateFlags = (StateFlags) obj;
                    boolean primary = stateFlags.primary;
                    // True only when both flags are set; for example, secondary true and primary
                    // false gives false.
                    return Boolean.valueOf(stateFlags.secondary && primary);
                case 11:
                    Timeout timeout = (Timeout) obj;
                    // The cast still throws ClassCastException for a non-Timeout, but every
                    // Timeout, null included, yields TRUE.
                    return Boolean.TRUE;
                case 12:
                    Cursor2 cursor22 = (Cursor2) obj;
                    cursor22.getClass();
                    GrowingList listBuilder = new GrowingList();
                    while (cursor22.step()) {
                        // Reads column 0 of each row as a long and narrows it to int, which keeps
                        // only the low 32 bits of larger values.
                        listBuilder.add((int) cursor22.getLong(0));
                    }
                    return ListBuild.build(listBuilder);
                case 13:
                    KTypeProjection kTypeProjection = (KTypeProjection) obj;
                    kTypeProjection.getClass();
                    ProjectionVariance variance = kTypeProjection.a;
                    // A null in the field read into variance renders as "*" and skips the type
                    // entirely.
                    if (variance == null) {
                        return "*";
                    }
                    Object type = kTypeProjection.b;
                    // RenderableType values render themselves with the flag true; anything else
                    // goes through String.valueOf, so a null type prints as "null".
                    String typeText = type instanceof RenderableType ? ((RenderableType) type).render(true) : String.valueOf(type);
                    int ordinal = variance.ordinal();
                    // The ordinal picks the prefix: 0 gives the bare type, 1 adds "in " and 2 adds
                    // "out ", so ordinal 2 with type text "T" yields "out T".
                    if (ordinal == 0) {
                        return typeText;
                    }
                    if (ordinal == 1) {
                        return "in ".concat(typeText);
                    }
                    if (ordinal == 2) {
                        return "out ".concat(typeText);
                    }
                    CalendarErrors.unreachable();
                    return null;
                case 14:
                    // Cases 14 to 18 move single values between Vector1D and Float, Integer or
                    // DpUtilsKt.
                    return new Vector1D(((Float) obj).floatValue());
                case 15:
                    return new Vector1D(((Integer) obj).intValue());
                case 16:
                    return (int) ((Vector1D) obj).value;
                case 17:
                    DpUtilsKt dpUtilsKt = (DpUtilsKt) obj;
                    return new Vector1D(dpUtilsKt.value);
                case 18:
                    return new DpUtilsKt(((Vector1D) obj).value);
                case 19:
                    PackedPoint packedPoint = (PackedPoint) obj;
                    long packed = packedPoint.packedValue;
                    // The high 32 bits hold x's float bits and the low 32 bits hold y's; shifting
                    // by 32 and narrowing to int recovers x, and masking recovers y.
                    return new Vector2D(Float.intBitsToFloat((int)(packed >> 32)), Float.intBitsToFloat((int)(packed & 0xFFFFFFFFL)));
                case 20:
                    Vector2D vector = (Vector2D) obj;
                    // y's bits are masked to 32 before the OR because a negative float such as
                    // -1.0f has its sign bit set, and sign extension would otherwise fill the high
                    // half and wipe out x; & binds tighter than |.
                    return new PackedPoint((long) Float.floatToRawIntBits(vector.x) << 32 | Float.floatToRawIntBits(vector.y) & 4294967295L);
                case 21:
                    ShaderSize shaderSize = (ShaderSize) obj;
                    long packed2 = shaderSize.packedValue;
                    // Same unpacking layout as case 19, applied to a ShaderSize.
                    return new Vector2D(Float.intBitsToFloat((int)(packed2 >> 32)), Float.intBitsToFloat((int)(packed2 & 0xFFFFFFFFL)));
                case 22:
                    Vector2D vector2 = (Vector2D) obj;
                    // Same packing as case 20, producing a ShaderSize.
                    return new ShaderSize((long) Float.floatToRawIntBits(vector2.x) << 32 | Float.floatToRawIntBits(vector2.y) & 4294967295L);
                case 23:
                    Timeout timeout2 = (Timeout) obj;
                    long packed3 = timeout2.packedValue;
                    // Same unpacking layout as case 19, applied to a Timeout.
                    return new Vector2D(Float.intBitsToFloat((int)(packed3 >> 32)), Float.intBitsToFloat((int)(packed3 & 0xFFFFFFFFL)));
                case 24:
                    Vector2D vector3 = (Vector2D) obj;
                    // Same packing as case 20, producing a Timeout.
                    return new Timeout((long) Float.floatToRawIntBits(vector3.x) << 32 | Float.floatToRawIntBits(vector3.y) & 4294967295L);
                case 25:
                    Duration2 duration2 = (Duration2) obj;
                    long packed4 = duration2.packedValue;
                    // Here the halves hold plain ints, not float bits: packed 0x00000003FFFFFFFF
                    // unpacks to x 3 and y -1, since the low half narrows back to a signed int.
                    return new Vector2D((int)(packed4 >> 32), (int)(packed4 & 0xFFFFFFFFL));
                case 26:
                    Vector2D vector4 = (Vector2D) obj;
                    // Each coordinate is first rounded to the nearest int, so x 2.6 becomes 3 and
                    // y -1.2 becomes -1; the mask again keeps a negative y out of the high half.
                    return new Duration2((long) Math.round(vector4.x) << 32 | Math.round(vector4.y) & 4294967295L);
                case 27:
                    SizeBox sizeBox = (SizeBox) obj;
                    long packed5 = sizeBox.packedValue;
                    return new Vector2D((int)(packed5 >> 32), (int)(packed5 & 0xFFFFFFFFL));
                case 28:
                    Vector2D vector5 = (Vector2D) obj;
                    int roundToInt = Math.round(vector5.x);
                    // Negative values clamp to 0: x -3.4 rounds to -3 and is stored as 0. y gets
                    // the same clamp inline below, so neither half of the SizeBox is negative.
                    if (roundToInt < 0) {
                        roundToInt = 0;
                    }
                    int roundToInt2 = Math.round(vector5.y);
                    return new SizeBox((long) roundToInt << 32 | (roundToInt2 >= 0 ? roundToInt2 : 0) & 4294967295L);
                default:
                    // Every field value without its own case lands here and copies the four
                    // ContentSource components into a Vector4D.
                    ContentSource contentSource = (ContentSource) obj;
                    return new Vector4D(contentSource.first, contentSource.second, contentSource.third, contentSource.fourth);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
