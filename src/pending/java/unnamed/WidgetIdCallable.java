/*
 * Runs one of several operations keyed by a single int, chosen by mode when invoked with one
 * argument. The operations are widget and friend lookups, a widget delete and a queue read against
 * a Database, packing the int into a LongValue2 half, building a player from a Context, or loading
 * a run of items from a Loader. Depending on mode, the int is a row key, a row limit, a packed
 * value, a player mode or a start index. Each database branch closes its cursor in a finally block
 * on both return and exception, and any throwable leaves invoke unwrapped.
 */
package unnamed;

import android.content.Context;

import com.melbelio.gap.telemetry.queue.GapQueueEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WidgetIdCallable implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 6 pick a specific case; 7 and any other value fall
     * to the Loader branch.
     */
    public final int mode;
    public final int id;

    /**
     * The DiyState argument is not stored. Mode is fixed at 7, so invoke takes the Loader branch
     * with id as the first index.
     */
    public WidgetIdCallable(DiyState diyState, int id) {
        this.mode = 7;
        this.id = id;
    }

    /**
     * The id comes first and the mode second, the reverse of the order in which they are assigned.
     */
    public WidgetIdCallable(int id, int mode) {
        this.mode = mode;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Cursor2 cursor2Query;
            Function1 callback = null;
            int i = this.mode;
            int i2 = this.id;
            // This is the loop counter, used only by the Loader branch.
            int i3 = 0;
            switch (i) {
                case 0:
                    Database database = (Database) obj;
                    database.getClass();
                    // Reads at most one row for the widget id. Any column holding SQL NULL becomes
                    // a null field, so every AppWidgetEntity field may be null.
                    Cursor2 cursor2Query2 = database.query("SELECT * FROM app_widget_entity WHERE appWidgetId = ? LIMIT 1");
                    long j = i2;
                    try {
                        // SQL parameter positions are 1-based, so index 1 binds the only
                        // placeholder.
                        cursor2Query2.bindLong(1, j);
                        // Column positions are resolved by name before any row is read, so the
                        // mapping does not depend on the table's column order.
                        int columnIndexOrThrow = UiHelpers.getColumnIndexOrThrow(cursor2Query2, "id");
                        int columnIndexOrThrow2 = UiHelpers.getColumnIndexOrThrow(cursor2Query2, "appWidgetId");
                        int columnIndexOrThrow3 = UiHelpers.getColumnIndexOrThrow(cursor2Query2, "saveWidgetId");
                        int columnIndexOrThrow4 = UiHelpers.getColumnIndexOrThrow(cursor2Query2, "sizeType");
                        int columnIndexOrThrow5 = UiHelpers.getColumnIndexOrThrow(cursor2Query2, "createDate");
                        int columnIndexOrThrow6 = UiHelpers.getColumnIndexOrThrow(cursor2Query2, "refreshType");
                        int columnIndexOrThrow7 = UiHelpers.getColumnIndexOrThrow(cursor2Query2, "albumConfig");
                        int columnIndexOrThrow8 = UiHelpers.getColumnIndexOrThrow(cursor2Query2, "widgetType");
                        // When no row matches, moveToNext is false and the branch returns null
                        // instead of an entity.
                        if (cursor2Query2.moveToNext()) {
                            Long lValueOf2 = cursor2Query2.isNull(columnIndexOrThrow) ? null : Long.valueOf(cursor2Query2.getLong(columnIndexOrThrow));
                            // The stored long is narrowed to int by the cast.
                            Integer numValueOf = cursor2Query2.isNull(columnIndexOrThrow2) ? null : Integer.valueOf((int) cursor2Query2.getLong(columnIndexOrThrow2));
                            String string = cursor2Query2.isNull(columnIndexOrThrow3) ? null : cursor2Query2.getString(columnIndexOrThrow3);
                            String string2 = cursor2Query2.isNull(columnIndexOrThrow4) ? null : cursor2Query2.getString(columnIndexOrThrow4);
                            Long lValueOf3 = cursor2Query2.isNull(columnIndexOrThrow5) ? null : Long.valueOf(cursor2Query2.getLong(columnIndexOrThrow5));
                            String string3 = cursor2Query2.isNull(columnIndexOrThrow6) ? null : cursor2Query2.getString(columnIndexOrThrow6);
                            String string4 = cursor2Query2.isNull(columnIndexOrThrow7) ? null : cursor2Query2.getString(columnIndexOrThrow7);
                            String string5 = cursor2Query2.isNull(columnIndexOrThrow8) ? null : cursor2Query2.getString(columnIndexOrThrow8);
                            return new AppWidgetEntity(lValueOf2, numValueOf, string, string2, lValueOf3, string3, string4, string5);
                        }
                        return null;
                    } finally {
                        cursor2Query2.close();
                    }
                case 1:
                    Database database2 = (Database) obj;
                    database2.getClass();
                    // Deletes the rows for this widget id. moveToNext steps the statement once,
                    // its result is ignored, and Unit is returned.
                    Cursor2 cursor2Query3 = database2.query("DELETE FROM app_widget_entity WHERE appWidgetId = ?");
                    long j2 = i2;
                    try {
                        cursor2Query3.bindLong(1, j2);
                        cursor2Query3.moveToNext();
                        return Unit.INSTANCE;
                    } finally {
                        cursor2Query3.close();
                    }
                case 2:
                    ((Density) obj).getClass();
                    // The int is sign-extended to long and then masked to its low 32 bits, so the
                    // bit pattern survives. For example, -1 gives 4294967295 and 5 gives 5.
                    return new LongValue2(4294967295L & i2);
                case 3:
                    ((Density) obj).getClass();
                    // The id moves into the upper 32 bits and the lower half is zero. For example,
                    // 1 gives 4294967296, while -1 gives a negative long because its sign bit
                    // lands in bit 63.
                    return new LongValue2((long) i2 << 32);
                case 4:
                    Context context = (Context) obj;
                    context.getClass();
                    PlayerBuilder playerBuilder = new PlayerBuilder(context);
                    RendererFactory rendererFactory = new RendererFactory(context);
                    rendererFactory.enabled = true;
                    SourceFactory sourceFactory = new SourceFactory(new ContextProvider(context, 8), new ParserFactory());
                    // Each setter is preceded by a check that the builder has not been built yet.
                    // Both suppliers must therefore be set before build is called.
                    Checks.checkState(!playerBuilder.built);
                    playerBuilder.sourceFactorySupplier = new ValueSupplier(2, sourceFactory);
                    Checks.checkState(!playerBuilder.built);
                    playerBuilder.rendererFactorySupplier = new ValueSupplier(3, rendererFactory);
                    PlayerInstance player = playerBuilder.build();
                    player.setEnabled(true);
                    // Here the int is used as the player's mode.
                    player.setMode(i2);
                    return player;
                case 5:
                    Database database3 = (Database) obj;
                    database3.getClass();
                    // Looks up one friend by user id. userId and identity_code are read without a
                    // null check. The remaining columns map SQL NULL to null.
                    cursor2Query = database3.query("SELECT * FROM friend_info WHERE userId = ? LIMIT 1");
                    long j3 = i2;
                    try {
                        cursor2Query.bindLong(1, j3);
                        int columnIndexOrThrow9 = UiHelpers.getColumnIndexOrThrow(cursor2Query, "userId");
                        int columnIndexOrThrow10 = UiHelpers.getColumnIndexOrThrow(cursor2Query, "identity_code");
                        int columnIndexOrThrow11 = UiHelpers.getColumnIndexOrThrow(cursor2Query, "nickname");
                        int columnIndexOrThrow12 = UiHelpers.getColumnIndexOrThrow(cursor2Query, "avatar");
                        int columnIndexOrThrow13 = UiHelpers.getColumnIndexOrThrow(cursor2Query, "friend_add_time");
                        int columnIndexOrThrow14 = UiHelpers.getColumnIndexOrThrow(cursor2Query, "last_chat_time");
                        int columnIndexOrThrow15 = UiHelpers.getColumnIndexOrThrow(cursor2Query, "avatar_local_path");
                        if (cursor2Query.moveToNext()) {
                            // userId is narrowed to int by the cast.
                            return new FriendInfo2((int) cursor2Query.getLong(columnIndexOrThrow9), cursor2Query.getString(columnIndexOrThrow10), cursor2Query.isNull(columnIndexOrThrow11) ? null : cursor2Query.getString(columnIndexOrThrow11), cursor2Query.isNull(columnIndexOrThrow12) ? null : cursor2Query.getString(columnIndexOrThrow12), cursor2Query.isNull(columnIndexOrThrow13) ? null : Long.valueOf(cursor2Query.getLong(columnIndexOrThrow13)), cursor2Query.isNull(columnIndexOrThrow14) ? null : Long.valueOf(cursor2Query.getLong(columnIndexOrThrow14)), cursor2Query.isNull(columnIndexOrThrow15) ? null : cursor2Query.getString(columnIndexOrThrow15));
                        }
                        return null;
                    } finally {
                        cursor2Query.close();
                    }
                case 6:
                    Database database4 = (Database) obj;
                    database4.getClass();
                    // Here the int is a row limit, not a key. Rows come highest priority first,
                    // and oldest createdAt first among equal priorities. For example, 50 returns
                    // at most 50 rows, and an empty table gives an empty list.
                    cursor2Query = database4.query("SELECT * FROM gap_event_queue ORDER BY priority DESC, createdAt ASC LIMIT ?");
                    long j4 = i2;
                    try {
                        cursor2Query.bindLong(1, j4);
                        int columnIndexOrThrow16 = UiHelpers.getColumnIndexOrThrow(cursor2Query, "id");
                        int columnIndexOrThrow17 = UiHelpers.getColumnIndexOrThrow(cursor2Query, "payload");
                        int columnIndexOrThrow18 = UiHelpers.getColumnIndexOrThrow(cursor2Query, "priority");
                        int columnIndexOrThrow19 = UiHelpers.getColumnIndexOrThrow(cursor2Query, "createdAt");
                        ArrayList arrayList = new ArrayList();
                        while (cursor2Query.moveToNext()) {
                            // Priority is narrowed to int by the cast.
                            arrayList.add(new GapQueueEntity(cursor2Query.getLong(columnIndexOrThrow16), cursor2Query.getString(columnIndexOrThrow17), (int) cursor2Query.getLong(columnIndexOrThrow18), cursor2Query.getLong(columnIndexOrThrow19)));
                        }
                        return arrayList;
                    } finally {
                        cursor2Query.close();
                    }
                default:
                    Loader loader = (Loader) obj;
                    // A callback is created only when a current snapshot exists. Otherwise null is
                    // passed to setSnapshotObserver along with the null snapshot.
                    Snapshot currentSnapshot = WidgetUtils2.getCurrentSnapshot();
                    if (currentSnapshot != null) {
                        callback = currentSnapshot.createCallback();
                    }
                    WidgetUtils2.setSnapshotObserver(currentSnapshot, WidgetUtils2.makeWritable(currentSnapshot), callback);
                    int i5 = loader.limit;
                    // A limit of -1 falls back to 2. For example, id 10 with limit -1 loads
                    // indexes 10 and 11, while a limit of 0, or any negative limit other than -1,
                    // loads nothing.
                    int iIntValue2 = i5 != -1 ? i5 : 2;
                    while (i3 < iIntValue2) {
                        loader.load(i2 + i3);
                        i3++;
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // Every throwable from any branch, checked or not, leaves invoke through rethrow, so
            // invoke needs no throws clause.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
