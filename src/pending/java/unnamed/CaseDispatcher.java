/*
 * Packs many small one-argument functions into one Function1, and the caseId fixed at construction
 * picks which one runs. invoke casts the argument to the type that case expects and returns a
 * value, null or Unit. Cases 0–4 turn a text selection into a DeleteSurroundingText reaching
 * backward or forward from the selection end. Cases 12, 16, 21 and 22 read a whole table into
 * entity lists. The other cases restore an oriented position, add link styles, show messages or
 * render a type projection. Any throwable from a case leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import com.dalsaren.worldroid.utils.resource.catalog.CatalogMenu;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KTypeProjection;
import androidx.compose.foundation.layout.LayoutOrientation;

/**
 * A caseId and argument that don't match fail with a ClassCastException at the case's cast, and
 * every caseId outside 0–28 falls to the default case.
 */
public final class CaseDispatcher implements Function1 {
    /**
     * Set once in the constructor and never changed, so one instance always runs the same case.
     */
    public final int caseId;

    public CaseDispatcher(int i) {
        this.caseId = i;
    }

    /**
     * The second argument is ignored, so this builds the same dispatcher as the one-argument
     * constructor.
     */
    public CaseDispatcher(int i, Object obj) {
        this.caseId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Catching Throwable here lets checked exceptions, such as those from the database cases,
        // leave invoke even though Function1.invoke declares none.
        try {
            Unit unit = Unit.INSTANCE;
            // Only case 24 reads this, as its true result.
            boolean z = true;
            switch (this.caseId) {
                case 0:
                    // The low 32 bits of the packed selection hold its end offset.
                    TextEditSelection selection = (TextEditSelection) obj;
                    String str = selection.annotatedText.text;
                    long range = selection.selection;
                    int i = SelectionRange.BASE;
                    // The offset after the selection end is taken from the plain text, and a
                    // result of -1 makes this case return null so no delete is built.
                    int nextOffset = TextOffsets.nextCharOffset((int) (range & 0xffffffffL), str);
                    if (nextOffset == -1) {
                        return null;
                    }
                    // The first argument counts characters back from the end and the second counts
                    // forward, so end 5 and next offset 7 give DeleteSurroundingText(0, 2).
                    return new DeleteSurroundingText(0, nextOffset - ((int) (selection.selection & 0xffffffffL)));
                case 1:
                    TextEditSelection selection2 = (TextEditSelection) obj;
                    // A null offset means there is nothing to delete, and each of cases 1–4 then
                    // returns null.
                    Number previousWord = selection2.previousWordOffset();
                    if (previousWord == null) {
                        return null;
                    }
                    int intValue = previousWord.intValue();
                    long range2 = selection2.selection;
                    int i2 = SelectionRange.BASE;
                    // Backward delete to the previous word: end 10 and word offset 4 give
                    // DeleteSurroundingText(6, 0).
                    return new DeleteSurroundingText(((int) (range2 & 0xffffffffL)) - intValue, 0);
                case 2:
                    TextEditSelection selection3 = (TextEditSelection) obj;
                    Number nextWord = selection3.nextWordOffset();
                    if (nextWord == null) {
                        return null;
                    }
                    int intValue2 = nextWord.intValue();
                    long range3 = selection3.selection;
                    int i3 = SelectionRange.BASE;
                    // Forward delete to the next word: end 10 and word offset 12 give
                    // DeleteSurroundingText(0, 2).
                    return new DeleteSurroundingText(0, intValue2 - ((int) (range3 & 0xffffffffL)));
                case 3:
                    TextEditSelection selection4 = (TextEditSelection) obj;
                    Number lineStart = selection4.lineStartOffset();
                    if (lineStart == null) {
                        return null;
                    }
                    int intValue3 = lineStart.intValue();
                    long range4 = selection4.selection;
                    int i4 = SelectionRange.BASE;
                    // Backward delete to the line start, counted as end minus line start, with
                    // nothing removed after the end.
                    return new DeleteSurroundingText(((int) (range4 & 0xffffffffL)) - intValue3, 0);
                case 4:
                    TextEditSelection selection5 = (TextEditSelection) obj;
                    Number lineEnd = selection5.lineEndOffset();
                    if (lineEnd == null) {
                        return null;
                    }
                    int intValue4 = lineEnd.intValue();
                    long range5 = selection5.selection;
                    int i5 = SelectionRange.BASE;
                    // Forward delete to the line end, counted as line end minus end, with nothing
                    // removed before the end.
                    return new DeleteSurroundingText(0, intValue4 - ((int) (range5 & 0xffffffffL)));
                case 5:
                    Object saver = OrientedPosition.SAVER;
                    // The list is read as [position Float, vertical Boolean], and index 1 is read
                    // first to choose the orientation.
                    Object vertical = ((List) obj).get(1);
                    vertical.getClass();
                    // true maps to Vertical and false to Horizontal, and a null element throws at
                    // the getClass check above.
                    LayoutOrientation orientation = ((Boolean) vertical).booleanValue() ? LayoutOrientation.Vertical : LayoutOrientation.Horizontal;
                    Object position = ((List) obj).get(0);
                    position.getClass();
                    return new OrientedPosition(orientation, ((Float) position).floatValue());
                case 6:
                    CallbackValue callbackValue = (CallbackValue) obj;
                    return unit;
                case 7:
                    CallbackState callbackState = (CallbackState) obj;
                    return unit;
                case 8:
                    // Link ranges with any style get an extra styled range alongside the original one.
                    AnnotatedRange annotatedRange = (AnnotatedRange) obj;
                    Object item = annotatedRange.item;
                    // Only a LinkItem can get an extra range, and every other item returns the
                    // range alone in a one-element list.
                    if (item instanceof LinkItem) {
                        LinkStyles styles = ((LinkItem) item).styles();
                        // The extra range is added only when styles is non-null and at least one
                        // of the four style slots is set.
                        if (styles != null && (styles.style != null || styles.focusedStyle != null || styles.hoveredStyle != null || styles.pressedStyle != null)) {
                            Object linkItem = annotatedRange.item;
                            linkItem.getClass();
                            LinkStyles linkStyles = ((LinkItem) linkItem).styles();
                            SpanStyleData style;
                            // When only a focused, hovered or pressed style is set, the base style
                            // is null. A SpanStyleData built from zero and null arguments is then
                            // used so the extra range still exists.
                            if (linkStyles == null || (style = linkStyles.style) == null) {
                                style = new SpanStyleData(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                            }
                            // The original range stays first, and the styled copy covers the same
                            // start and end.
                            return ListUtil.listOf(new AnnotatedRange[]{annotatedRange, new AnnotatedRange(style, annotatedRange.start, annotatedRange.end)});
                        }
                    }
                    return ListUtil.listOf(new AnnotatedRange[]{annotatedRange});
                case 9:
                    PropertyReceiver receiver = (PropertyReceiver) obj;
                    // Marks the receiver by storing Unit under PropertyKeys.MARKER.
                    receiver.set(PropertyKeys.MARKER, unit);
                    return unit;
                case 10:
                    EntryCandidate entryCandidate = (EntryCandidate) obj;
                    return Boolean.TRUE;
                case 11:
                    ((CatalogMenu) obj).getClass();
                    // Passes the menu's resources to CollectionsKt.A and returns its result, and a
                    // null menu throws at the getClass check above.
                    return CollectionsKt.A(((CatalogMenu) obj).getResources());
                case 12:
                    SqlConnection connection = (SqlConnection) obj;
                    connection.getClass();
                    // Every row of theme_icon_resource becomes one ThemeIconResource, in the order
                    // the statement returns them.
                    SqlStatement statement = connection.prepare("SELECT * FROM theme_icon_resource");
                    try {
                        // Column indexes are looked up by name once, before the loop, so the row
                        // reads don't depend on the table's column order.
                        int idIndex = StatementUtil.getColumnIndexOrThrow(statement, "id");
                        int resourceIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "resource_id");
                        int downloadPathIndex = StatementUtil.getColumnIndexOrThrow(statement, "download_path");
                        int storagePathIndex = StatementUtil.getColumnIndexOrThrow(statement, "storage_path");
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            String id = statement.getText(idIndex);
                            long resourceId = statement.getLong(resourceIdIndex);
                            String downloadPath = statement.getText(downloadPathIndex);
                            String storagePath = statement.getText(storagePathIndex);
                            // The constructor takes id, download path, resource id and storage
                            // path, an order that differs from the column reads, so keep them
                            // matched when editing.
                            arrayList.add(new ThemeIconResource(id, downloadPath, resourceId, storagePath));
                        }
                        return arrayList;
                    } finally {
                        // finally closes the statement whether the loop finishes or throws.
                        statement.close();
                    }
                case 13:
                    ((List) obj).getClass();
                    // The list itself is not read, and any non-null list shows the download
                    // success message.
                    MessageUtil.showMessage(com.dalsaren.worldroid.R.string.download_wallpaper_success);
                    return unit;
                case 14:
                    ((WidgetDetailItem) obj).getClass();
                    // Returns the id of the widget detail entity behind the item.
                    return ((WidgetDetailItem) obj).widget.getWidgetDetailEntity().getId();
                case 15:
                    ((String) obj).getClass();
                    MessageUtil.showText((String) obj);
                    return unit;
                case 16:
                    SqlConnection connection2 = (SqlConnection) obj;
                    connection2.getClass();
                    // Same read pattern as case 12, but it fills ThemeMaterialResource objects
                    // from theme_material_resource.
                    SqlStatement statement2 = connection2.prepare("SELECT * FROM theme_material_resource");
                    try {
                        int idIndex2 = StatementUtil.getColumnIndexOrThrow(statement2, "id");
                        int resourceIdIndex2 = StatementUtil.getColumnIndexOrThrow(statement2, "resource_id");
                        int downloadPathIndex2 = StatementUtil.getColumnIndexOrThrow(statement2, "download_path");
                        int storagePathIndex2 = StatementUtil.getColumnIndexOrThrow(statement2, "storage_path");
                        ArrayList arrayList2 = new ArrayList();
                        while (statement2.step()) {
                            String id2 = statement2.getText(idIndex2);
                            long resourceId2 = statement2.getLong(resourceIdIndex2);
                            String downloadPath2 = statement2.getText(downloadPathIndex2);
                            String storagePath2 = statement2.getText(storagePathIndex2);
                            arrayList2.add(new ThemeMaterialResource(id2, downloadPath2, resourceId2, storagePath2));
                        }
                        return arrayList2;
                    } finally {
                        statement2.close();
                    }
                case 17:
                    ((CompletionEvent) obj).getClass();
                    // Cases 17 and 18 act the same: they dismiss the loading dialog, then set the
                    // shared download status to SUCCESS.
                    LoadingDialog.INSTANCE.dismiss();
                    DownloadStatusHolder.status.updateState(null, DownloadState.SUCCESS);
                    return unit;
                case 18:
                    ((CompletionEvent) obj).getClass();
                    LoadingDialog.INSTANCE.dismiss();
                    DownloadStatusHolder.status.updateState(null, DownloadState.SUCCESS);
                    return unit;
                case 19:
                    ((Integer) obj).getClass();
                    // Cases 19 and 20 only null-check their Integer and return Unit.
                    return unit;
                case 20:
                    ((Integer) obj).getClass();
                    return unit;
                case 21:
                    SqlConnection connection3 = (SqlConnection) obj;
                    connection3.getClass();
                    // Same read pattern as case 12, but it fills ThemeWallpaperResource objects
                    // from theme_wallpaper_resource.
                    SqlStatement statement3 = connection3.prepare("SELECT * FROM theme_wallpaper_resource");
                    try {
                        int idIndex3 = StatementUtil.getColumnIndexOrThrow(statement3, "id");
                        int resourceIdIndex3 = StatementUtil.getColumnIndexOrThrow(statement3, "resource_id");
                        int downloadPathIndex3 = StatementUtil.getColumnIndexOrThrow(statement3, "download_path");
                        int storagePathIndex3 = StatementUtil.getColumnIndexOrThrow(statement3, "storage_path");
                        ArrayList arrayList3 = new ArrayList();
                        while (statement3.step()) {
                            String id3 = statement3.getText(idIndex3);
                            long resourceId3 = statement3.getLong(resourceIdIndex3);
                            String downloadPath3 = statement3.getText(downloadPathIndex3);
                            String storagePath3 = statement3.getText(storagePathIndex3);
                            arrayList3.add(new ThemeWallpaperResource(id3, downloadPath3, resourceId3, storagePath3));
                        }
                        return arrayList3;
                    } finally {
                        statement3.close();
                    }
                case 22:
                    SqlConnection connection4 = (SqlConnection) obj;
                    connection4.getClass();
                    // Rows come back newest first, ordered by create_time.
                    SqlStatement statement4 = connection4.prepare("SELECT * FROM todo_category ORDER BY create_time DESC");
                    try {
                        int idIndex4 = StatementUtil.getColumnIndexOrThrow(statement4, "id");
                        int categoryKeyIndex = StatementUtil.getColumnIndexOrThrow(statement4, "category_key");
                        int createTimeIndex = StatementUtil.getColumnIndexOrThrow(statement4, "create_time");
                        // Unlike the theme tables, id here is read as a long and editable is read
                        // as a number.
                        int editableIndex = StatementUtil.getColumnIndexOrThrow(statement4, "editable");
                        ArrayList arrayList4 = new ArrayList();
                        while (statement4.step()) {
                            long id4 = statement4.getLong(idIndex4);
                            String categoryKey = statement4.getText(categoryKeyIndex);
                            long createTime = statement4.getLong(createTimeIndex);
                            // editable is stored as an integer, and any non-zero value reads as
                            // true.
                            boolean editable = ((int) statement4.getLong(editableIndex)) != 0;
                            arrayList4.add(new TodoCategory(id4, categoryKey, createTime, editable));
                        }
                        return arrayList4;
                    } finally {
                        statement4.close();
                    }
                case 23:
                    ((SqlStatement) obj).getClass();
                    // Advances the statement by one row and reports whether a row was there.
                    return Boolean.valueOf(((SqlStatement) obj).step());
                case 24:
                    ItemState itemState = (ItemState) obj;
                    // true only when the item is both ready and visible.
                    return itemState.isReady && itemState.isVisible ? z : false;
                case 25:
                    NodeCandidate nodeCandidate = (NodeCandidate) obj;
                    return Boolean.TRUE;
                case 26:
                    SqlStatement statement5 = (SqlStatement) obj;
                    statement5.getClass();
                    IntSetBuilder ids = new IntSetBuilder();
                    // Collects column 0 of every remaining row, narrowed from long to int, and
                    // duplicate values are handed to the builder as they come.
                    while (statement5.step()) {
                        ids.add((int) statement5.getLong(0));
                    }
                    return IntSets.build(ids);
                case 27:
                    KTypeProjection kTypeProjection = (KTypeProjection) obj;
                    kTypeProjection.getClass();
                    Variance variance = kTypeProjection.variance;
                    // In Kotlin a null variance marks a star projection, which renders as "*"
                    // without looking at the type.
                    if (variance == null) {
                        return "*";
                    }
                    TypeInfo type = kTypeProjection.type;
                    // A TypeReference renders through asString(true), and any other type uses
                    // String.valueOf, which gives "null" for a null type.
                    TypeReference typeReference = type instanceof TypeReference ? (TypeReference) type : null;
                    String typeName;
                    if (typeReference != null) {
                        typeName = typeReference.asString(true);
                    } else {
                        typeName = String.valueOf(type);
                    }
                    // Ordinal 0 gives the bare type name, 1 adds "in " and 2 adds "out ", so
                    // ordinal 2 with the name String yields "out String".
                    int ordinal = variance.ordinal();
                    if (ordinal == 0) {
                        return typeName;
                    }
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Any other ordinal goes to Branches.fail, and null is returned only
                            // if that call returns.
                            Branches.fail();
                            return null;
                        }
                        return "out ".concat(typeName);
                    }
                    return "in ".concat(typeName);
                case 28:
                    // Case 28 wraps a Float directly, while the default case converts an Integer
                    // first, so 3 becomes FloatVector(3.0f).
                    return new FloatVector(((Float) obj).floatValue());
                default:
                    return new FloatVector((float) ((Integer) obj).intValue());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the original throwable is
        // thrown as it is. The RuntimeException return type only lets callers write throw in front
        // of the call.
        throw (T) thrown;
    }
}
