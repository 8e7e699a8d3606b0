/*
 * Packs many unrelated one-argument operations into a single Function1: the kind fixed at
 * construction picks a branch in invoke, which casts p1 to the type that branch needs and combines
 * it with the captured argument string. Many branches run one SQL statement on a ModuleEvent,
 * binding the argument to its only placeholder, reading just the rows they need and closing the
 * statement in finally. The rest edit Resource fields, build a WebView, reorder or filter string
 * lists, combine strings, test a file or notification, log an event, draw, run a WorkDatabase
 * transaction or write a preference. Both fields are read-only, so an instance keeps no state
 * between calls.
 */
package unnamed

import android.content.Context
import android.service.notification.StatusBarNotification
import android.webkit.WebView
import androidx.work.impl.WorkDatabase
import java.io.File

// Each kind is a separate operation applied with the captured argument.
class WorkQueryFunction(
    val argument: String, val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Ignores owner and fixes kind at 10, so instances built this way always take the
     * preference-writing branch; argument comes second here but first in the primary constructor.
     */
    constructor(owner: DateUtils?, argument: String) : this(argument, 10)

    /**
     * Each branch casts p1 with as, so a mismatched type throws ClassCastException; for the List
     * and Function1 casts only the raw type is checked at runtime, since generic arguments are
     * erased.
     */
    public override operator fun invoke(p1: Any?): Any? {
        // The result type depends on kind: Unit for most writes and side effects, null where a
        // lookup misses, or a Boolean, Long, list, entity or WebView.
        when (kind) {
            // Replaces the Resource's info with a fresh DiagnosticInfo and sets its description to
            // the argument.
            0 -> {
                val value = p1 as Resource
                value.set(ResourceColumns.info, DiagnosticInfo())
                value.set(ResourceColumns.description, this.argument)
                return Unit
            }
            1 -> {
                val value1 = p1 as Function1<AnalyticsEventLogger, Unit>
                // Logs a fixed event name with the argument and the fixed value search, passing
                // the received lambda as the last parameter; every other slot is null.
                AnalyticsEventLogger.logEvent(
                    "f000_function_show",
                    this.argument,
                    null,
                    null,
                    "search",
                    null,
                    null,
                    null,
                    value1,
                )
                return Unit
            }
            2 -> {
                // Builds a new WebView on each call from the given Context; Android expects
                // WebView calls on the UI thread, so invoke this branch from it.
                val value1 = p1 as Context
                val webView = WebView(value1)
                val webSettings = webView.getSettings()
                // JavaScript and DOM storage are enabled before the markup loads so scripts in it
                // can run and use storage.
                webSettings.javaScriptEnabled = true
                webSettings.domStorageEnabled = true
                // The argument is the HTML document itself, not a URL; the caller receives the
                // WebView with that content queued.
                webView.loadData(this.argument, "text/html", "UTF-8")
                webView.isVerticalScrollBarEnabled = false
                return webView
            }
            3 -> {
                val value3 = p1 as ModuleEvent
                // Looks up a control_center_resource row by id; the argument fills the single
                // placeholder, which SQLite numbers from 1.
                val sd = value3.prepare("SELECT * FROM control_center_resource WHERE id = ?")
                try {
                    sd.bindText(1, this.argument)
                    val helpers = UiHelpers
                    // Column positions are resolved by name once, before the row is read, so the
                    // select-star column order does not matter.
                    val columnIndexOrThrow1 = helpers.getColumnIndexOrThrow(sd, "id")
                    val columnIndexOrThrow3 = helpers.getColumnIndexOrThrow(sd, "resource_id")
                    val columnIndexOrThrow4 = helpers.getColumnIndexOrThrow(sd, "download_path")
                    val columnIndexOrThrow5 = helpers.getColumnIndexOrThrow(sd, "storage_path")
                    // No matching row yields null rather than an exception, and the finally block
                    // still closes the statement on this early return.
                    if (sd.step() == false) {
                        return null
                    }
                    // Constructor order differs from lookup order: id, download_path, resource_id
                    // read as a long, then storage_path.
                    return DownloadEntry(sd.getText(columnIndexOrThrow1),
                        sd.getText(columnIndexOrThrow4),
                        sd.getLong(columnIndexOrThrow3),
                        sd.getText(columnIndexOrThrow5));
                } finally {
                    // Closing in finally releases the statement on the null return, the entity
                    // return and any exception alike.
                    sd.close();
                }
            }
            4 -> {
                val value2 = p1 as StatusBarNotification
                // Acts as a predicate: true only when the notification's package name exactly
                // equals the argument.
                return value2.getPackageName() == this.argument
            }
            5 -> {
                val value3 = p1 as ModuleEvent
                // COUNT(*)>0 always returns one row holding 0 or 1, so the result is true exactly
                // when some dependency names the argument as its prerequisite.
                val sd2 = value3.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?")
                try {
                    sd2.bindText(1, this.argument);
                    if (sd2.step()) {
                        val result = sd2.getLong(0).toInt() != 0
                        return result
                    }
                    return false
                } finally {
                    sd2.close();
                }
            }

            6 -> {
                val value3 = p1 as ModuleEvent
                // Collects the work_spec_id of every dependency row whose prerequisite is the
                // argument; no rows give an empty list, not null.
                val sd2 = value3.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
                try {
                    sd2.bindText(1, this.argument);
                    val mutableList = ArrayList<String>()
                    while (sd2.step()) {
                        val value = sd2.getText(0);
                        mutableList.add(value)
                    }
                    return mutableList;
                } finally {
                    sd2.close();
                }
            }
            7 -> {
                val value3 = p1 as ModuleEvent
                // True when no prerequisite of the argument's work spec has a state other than 2:
                // prerequisite states 2 and 2 give COUNT 0, so the query yields 1 and the branch
                // true, while one prerequisite in state 0 makes it false; no dependency rows at
                // all also give true.
                val sd2 = value3.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)")
                try {
                    sd2.bindText(1, this.argument);
                    if (sd2.step()) {
                        val result = sd2.getLong(0).toInt() != 0
                        return result
                    }
                    return false
                } finally {
                    sd2.close();
                }
            }
            8 -> {
                val value = p1 as DrawScope
                // Converts the argument text with AdapterBase.fromText and draws the result into
                // the received DrawScope.
                value.drawItem(AdapterBase.fromText(this.argument));
                return Unit
            }
            9 -> {
                val value = p1 as File
                // Matches only regular files whose name equals the argument case-sensitively; a
                // directory of that name fails isFile, and short-circuit && skips reading its
                // name.
                return value.isFile() && value.getName().equals(this.argument)
            }
            10 -> {
               // Stores the argument under DateUtils.MAGNET and then passes the same store and
               // value to DateUtils.updateMagnet, in that order.
               val value = p1 as PreferenceStore
               value.put(DateUtils.MAGNET, this.argument);
               DateUtils.updateMagnet(value, this.argument);
               // Unlike the other write branches this returns null, not Unit.
               return null
            }
            11 -> {
                // Repeats kind 2 step for step: JavaScript and DOM storage on, argument loaded as
                // UTF-8 HTML, vertical scrollbar hidden.
                val value2 = p1 as Context
                val webView2 = WebView(value2)
                val webSettings2 = webView2.getSettings()
                webSettings2.javaScriptEnabled = true
                webSettings2.domStorageEnabled = true
                webView2.loadData(this.argument, "text/html", "UTF-8")
                webView2.isVerticalScrollBarEnabled = false
                return webView2
            }
            12 -> {
                val value = p1 as Resource
                // Sets the description to the argument and the type to 5 through ResourceSchema;
                // kind 13 does exactly the same.
                ResourceSchema.setDescription(value, this.argument);
                ResourceSchema.setType(value, 5);
                return Unit
            }
            13 -> {
                val value = p1 as Resource
                ResourceSchema.setDescription(value, this.argument);
                ResourceSchema.setType(value, 5);
                return Unit
            }
            14 -> {
                val value = p1 as Resource
                value.set(ResourceColumns.description, this.argument);
                // Also resets level to 0.0f, a Float literal.
                value.set(ResourceColumns.level, 0.0f);
                return Unit
            }
            15 -> {
                val value3 = p1 as ModuleEvent
                // Reads a long_value by key; backticks quote the column name key so it is taken as
                // an identifier.
                val sd3 = value3.prepare("SELECT long_value FROM Preference where `key`=?")
                try {
                    sd3.bindText(1, this.argument);
                    if (sd3.step()) {
                        // A missing row and a stored NULL both return null, so callers cannot tell
                        // the two apart; otherwise the value returns boxed as a Long.
                        if (sd3.isNull(0)) {
                            return null
                        }
                        val value = sd3.getLong(0);
                        return value
                    }
                    return null
                } finally {
                    sd3.close();
                }
            }
            16 -> {
                val value3 = p1 as ModuleEvent
                // Loads the saved_widget_entity row whose id equals the argument, or null when
                // none does.
                val sd4 = value3.prepare("SELECT * FROM saved_widget_entity WHERE id = ?")
                try {
                    sd4.bindText(1, this.argument);
                    val helpers = UiHelpers
                    // All seventeen column positions are resolved by name before step, so the
                    // table's select-star column order does not matter.
                    val columnIndexOrThrow6 = helpers.getColumnIndexOrThrow(sd4, "id")
                    val columnIndexOrThrow7 = helpers.getColumnIndexOrThrow(sd4, "localResourceId")
                    val columnIndexOrThrow8 = helpers.getColumnIndexOrThrow(sd4, "resourceId")
                    val columnIndexOrThrow9 = helpers.getColumnIndexOrThrow(sd4, "resourceName")
                    val columnIndexOrThrow10 = helpers.getColumnIndexOrThrow(sd4, "downloadPath")
                    val columnIndexOrThrow11 = helpers.getColumnIndexOrThrow(sd4, "sizeType")
                    val columnIndexOrThrow12 = helpers.getColumnIndexOrThrow(sd4, "template")
                    val columnIndexOrThrow13 = helpers.getColumnIndexOrThrow(sd4, "modelFilePath")
                    val columnIndexOrThrow14 = helpers.getColumnIndexOrThrow(sd4, "customize")
                    val columnIndexOrThrow15 = helpers.getColumnIndexOrThrow(sd4, "order")
                    val columnIndexOrThrow16 = helpers.getColumnIndexOrThrow(sd4, "createDate")
                    val columnIndexOrThrow17 = helpers.getColumnIndexOrThrow(sd4, "updateDate")
                    val columnIndexOrThrow18 = helpers.getColumnIndexOrThrow(sd4, "pay")
                    val columnIndexOrThrow19 = helpers.getColumnIndexOrThrow(sd4, "superscript")
                    val columnIndexOrThrow20 = helpers.getColumnIndexOrThrow(sd4, "resourceLockType")
                    val columnIndexOrThrow21 = helpers.getColumnIndexOrThrow(sd4, "widgetType")
                    val columnIndexOrThrow22 = helpers.getColumnIndexOrThrow(sd4, "refreshType")
                    if (sd4.step() == false) {
                        return null
                    }
                    // id, downloadPath and modelFilePath are read without a NULL check and
                    // template as a plain long, so these are the fields treated as non-null; every
                    // other column maps NULL to null.
                    val stringValue = sd4.getText(columnIndexOrThrow6)
                    val stringValue2 = if (sd4.isNull(columnIndexOrThrow7) != false) null else sd4.getText(
                        columnIndexOrThrow7)
                    val stringValue3 = if (sd4.isNull(columnIndexOrThrow8) != false) null else sd4.getText(
                        columnIndexOrThrow8)
                    val stringValue4 = if (sd4.isNull(columnIndexOrThrow9) != false) null else sd4.getText(
                        columnIndexOrThrow9)
                    val stringValue5 = sd4.getText(columnIndexOrThrow10)
                    val stringValue6 = if (sd4.isNull(columnIndexOrThrow11) != false) null else sd4.getText(
                        columnIndexOrThrow11)
                    // template becomes a Boolean: any nonzero value is true, so 1 or 7 give true
                    // and 0 gives false.
                    val value1 = sd4.getLong(columnIndexOrThrow12).toInt() != 0;
                    val stringValue7 = sd4.getText(columnIndexOrThrow13)
                    val stringValue8 = if (sd4.isNull(columnIndexOrThrow14) != false) null else sd4.getText(
                        columnIndexOrThrow14)
                    // order and pay are stored as longs and narrowed with toInt, which keeps only
                    // the low 32 bits of larger values.
                    val intValue = if (sd4.isNull(columnIndexOrThrow15) != false) null else sd4.getLong(
                        columnIndexOrThrow15).toInt()
                    val longValue = if (sd4.isNull(columnIndexOrThrow16) != false) null else sd4.getLong(
                        columnIndexOrThrow16)
                    val longValue2 = if (sd4.isNull(columnIndexOrThrow17) != false) null else sd4.getLong(
                        columnIndexOrThrow17)
                    val intValue2 = if (sd4.isNull(columnIndexOrThrow18) != false) null else sd4.getLong(
                        columnIndexOrThrow18).toInt()
                    // pay becomes a nullable Boolean: NULL stays null, 0 gives false, any other
                    // value such as 3 gives true.
                    val value2 = if (intValue2 != null) intValue2.toInt() != 0 else null;
                    return SavedWidgetEntity(stringValue,
                        stringValue2,
                        stringValue3,
                        stringValue4,
                        stringValue5,
                        stringValue6,
                        value1,
                        stringValue7,
                        stringValue8,
                        intValue,
                        longValue,
                        longValue2,
                        value2,
                        if (sd4.isNull(columnIndexOrThrow19) != false) null else sd4.getLong(
                            columnIndexOrThrow19).toInt(),
                        if (sd4.isNull(columnIndexOrThrow20) != false) null else sd4.getText(
                            columnIndexOrThrow20),
                        if (sd4.isNull(columnIndexOrThrow21) != false) null else sd4.getText(
                            columnIndexOrThrow21),
                        if (sd4.isNull(columnIndexOrThrow22) != false) null else sd4.getText(
                            columnIndexOrThrow22));
                } finally {
                    sd4.close();
                }
            }
            17 -> {
                val value3 = p1 as ModuleEvent
                // Picks the widget with the highest order among those with this resourceId; SQLite
                // sorts NULL lowest, so under DESC a NULL order wins only when every matching row
                // has one, e.g. orders 2, 5 and NULL return the row with 5.
                val sd5 = value3.prepare("SELECT * FROM saved_widget_entity WHERE resourceId = ? ORDER BY `order` DESC LIMIT 1")
                try {
                    sd5.bindText(1, this.argument);
                    val helpers = UiHelpers
                    val columnIndexOrThrow6 = helpers.getColumnIndexOrThrow(sd5, "id")
                    val columnIndexOrThrow7 = helpers.getColumnIndexOrThrow(sd5, "localResourceId")
                    val columnIndexOrThrow8 = helpers.getColumnIndexOrThrow(sd5, "resourceId")
                    val columnIndexOrThrow9 = helpers.getColumnIndexOrThrow(sd5, "resourceName")
                    val columnIndexOrThrow10 = helpers.getColumnIndexOrThrow(sd5, "downloadPath")
                    val columnIndexOrThrow11 = helpers.getColumnIndexOrThrow(sd5, "sizeType")
                    val columnIndexOrThrow12 = helpers.getColumnIndexOrThrow(sd5, "template")
                    val columnIndexOrThrow13 = helpers.getColumnIndexOrThrow(sd5, "modelFilePath")
                    val columnIndexOrThrow14 = helpers.getColumnIndexOrThrow(sd5, "customize")
                    val columnIndexOrThrow15 = helpers.getColumnIndexOrThrow(sd5, "order")
                    val columnIndexOrThrow16 = helpers.getColumnIndexOrThrow(sd5, "createDate")
                    val columnIndexOrThrow17 = helpers.getColumnIndexOrThrow(sd5, "updateDate")
                    val columnIndexOrThrow18 = helpers.getColumnIndexOrThrow(sd5, "pay")
                    val columnIndexOrThrow19 = helpers.getColumnIndexOrThrow(sd5, "superscript")
                    val columnIndexOrThrow20 = helpers.getColumnIndexOrThrow(sd5, "resourceLockType")
                    val columnIndexOrThrow21 = helpers.getColumnIndexOrThrow(sd5, "widgetType")
                    val columnIndexOrThrow22 = helpers.getColumnIndexOrThrow(sd5, "refreshType")
                    if (sd5.step() == false) {
                        return null
                    }
                    val stringValue9 = sd5.getText(columnIndexOrThrow6)
                    val stringValue10 = if (sd5.isNull(columnIndexOrThrow7) != false) null else sd5.getText(
                        columnIndexOrThrow7)
                    val stringValue11 = if (sd5.isNull(columnIndexOrThrow8) != false) null else sd5.getText(
                        columnIndexOrThrow8)
                    val stringValue12 = if (sd5.isNull(columnIndexOrThrow9) != false) null else sd5.getText(
                        columnIndexOrThrow9)
                    val stringValue13 = sd5.getText(columnIndexOrThrow10)
                    val stringValue14 = if (sd5.isNull(columnIndexOrThrow11) != false) null else sd5.getText(
                        columnIndexOrThrow11)
                    // The mapping below repeats kind 16 field for field; value3 here is the
                    // template flag and shadows the ModuleEvent of the same name, which is no
                    // longer needed once sd5 is prepared.
                    val value3 = sd5.getLong(columnIndexOrThrow12).toInt() != 0;
                    val stringValue15 = sd5.getText(columnIndexOrThrow13)
                    val stringValue16 = if (sd5.isNull(columnIndexOrThrow14) != false) null else sd5.getText(
                        columnIndexOrThrow14)
                    val intValue3 = if (sd5.isNull(columnIndexOrThrow15) != false) null else sd5.getLong(
                        columnIndexOrThrow15).toInt()
                    val longValue3 = if (sd5.isNull(columnIndexOrThrow16) != false) null else sd5.getLong(
                        columnIndexOrThrow16)
                    val longValue4 = if (sd5.isNull(columnIndexOrThrow17) != false) null else sd5.getLong(
                        columnIndexOrThrow17)
                    val intValue4 = if (sd5.isNull(columnIndexOrThrow18) != false) null else sd5.getLong(
                        columnIndexOrThrow18).toInt()
                    // Same pay conversion as kind 16: NULL to null, zero to false, nonzero to
                    // true.
                    val value4 = if (intValue4 != null) intValue4.toInt() != 0 else null;
                    return SavedWidgetEntity(stringValue9,
                        stringValue10,
                        stringValue11,
                        stringValue12,
                        stringValue13,
                        stringValue14,
                        value3,
                        stringValue15,
                        stringValue16,
                        intValue3,
                        longValue3,
                        longValue4,
                        value4,
                        if (sd5.isNull(columnIndexOrThrow19) != false) null else sd5.getLong(
                            columnIndexOrThrow19).toInt(),
                        if (sd5.isNull(columnIndexOrThrow20) != false) null else sd5.getText(
                            columnIndexOrThrow20),
                        if (sd5.isNull(columnIndexOrThrow21) != false) null else sd5.getText(
                            columnIndexOrThrow21),
                        if (sd5.isNull(columnIndexOrThrow22) != false) null else sd5.getText(
                            columnIndexOrThrow22));
                } finally {
                    sd5.close();
                }
            }
            18 -> {
                val value3 = p1 as ModuleEvent
                val sd6 = value3.prepare("DELETE FROM saved_widget_entity WHERE id = ?")
                try {
                    sd6.bindText(1, this.argument);
                    // A single step executes the DELETE; when no row has that id nothing changes
                    // and Unit is still returned.
                    sd6.step();
                    return Unit
                } finally {
                    sd6.close();
                }
            }
            19 -> {
                val value4 = p1 as List<String>
                // Moves the argument to the front: every copy is filtered out of the input and the
                // rest follow ListUtils.of(argument), so [b, a, c, a] with argument a yields that
                // list plus [b, c], and the argument is added even when absent.
                val listU = ListUtils.of(this.argument);
                return listU.plus(value4.filter { v ->
                    v != this.argument
                })
            }
            20 -> {
                val value5 = p1 as List<String>
                // Drops every occurrence and returns a new list, leaving the input untouched; [a,
                // b, a] with argument a gives [b], and a list without it comes back equal.
                return value5.filter { v ->
                    v != this.argument
                }
            }
            21 -> {
                val value = p1 as Resource
                ResourceSchema.setDescription(value, this.argument);
                return Unit
            }
            22 -> {
                val value1 = p1 as WorkDatabase
                val mapper = WorkSpec.infoMapper
                // Runs SwitchLambda2 built from 25, the argument and the object returned by g()
                // inside performInTransaction on that object's db, then converts the resulting
                // list with WorkSpec.infoMapper.
                val workSpecDao4 = value1.g()
                val h = DbTransactions.performInTransaction(
                    workSpecDao4.db, true, true, SwitchLambda2(25, this.argument, workSpecDao4)) as List<*>
                return mapper.apply(h) as List<*>
            }
            23 -> {
                val value = p1 as String
                // For blank input, meaning empty or whitespace only, the longer of input and
                // argument wins with ties keeping the input: with argument ab, three spaces stay
                // as they are while an empty string becomes ab.
                return if (value.isBlank()) {
                    if (value.length >= this.argument.length) value else this.argument
                } else {
                    // Non-blank input is prefixed with the argument: argument x- and input y give
                    // x-y.
                    this.argument + value
                }
            }
            24 -> {
                val value3 = p1 as ModuleEvent
                // Deletes every SystemIdInfo row for the work spec named by the argument; zero
                // matches is not an error.
                val sd = value3.prepare("DELETE FROM SystemIdInfo where work_spec_id=?")
                try {
                    sd.bindText(1, this.argument);
                    sd.step();
                    return Unit
                } finally {
                    sd.close();
                }
            }
            25 -> {
                val value3 = p1 as ModuleEvent
                // Same four-column lookup as kind 3 against theme_icon_resource, producing a
                // ThumbnailEntry or null.
                val sd7 = value3.prepare("SELECT * FROM theme_icon_resource WHERE id = ?")
                try {
                    sd7.bindText(1, this.argument);
                    val helpers = UiHelpers
                    val columnIndexOrThrow23 = helpers.getColumnIndexOrThrow(sd7, "id")
                    val columnIndexOrThrow24 = helpers.getColumnIndexOrThrow(sd7, "resource_id")
                    val columnIndexOrThrow25 = helpers.getColumnIndexOrThrow(sd7, "download_path")
                    val columnIndexOrThrow26 = helpers.getColumnIndexOrThrow(sd7, "storage_path")
                    if (sd7.step() == false) {
                        return null
                    }
                    // Again the constructor takes download_path second and resource_id, as a long,
                    // third.
                    return ThumbnailEntry(sd7.getText(columnIndexOrThrow23),
                        sd7.getText(columnIndexOrThrow25),
                        sd7.getLong(columnIndexOrThrow24),
                        sd7.getText(columnIndexOrThrow26));
                } finally {
                    sd7.close();
                }
            }
            26 -> {
                val value3 = p1 as ModuleEvent
                // theme_material_resource lookup with the same column handling, producing a
                // ThemeMaterialResource.
                val sd8 = value3.prepare("SELECT * FROM theme_material_resource WHERE id = ?")

                try {
                    sd8.bindText(1, this.argument);
                    val helpers2 = UiHelpers
                    val columnIndexOrThrow27 = helpers2.getColumnIndexOrThrow(sd8, "id")
                    val columnIndexOrThrow28 = helpers2.getColumnIndexOrThrow(sd8, "resource_id")
                    val columnIndexOrThrow29 = helpers2.getColumnIndexOrThrow(sd8, "download_path")
                    val columnIndexOrThrow30 = helpers2.getColumnIndexOrThrow(sd8, "storage_path")
                    if (sd8.step() == false) {
                        return null
                    }
                    return ThemeMaterialResource(sd8.getText(columnIndexOrThrow27),
                        sd8.getText(columnIndexOrThrow29),
                        sd8.getLong(columnIndexOrThrow28),
                        sd8.getText(columnIndexOrThrow30));
                } finally {
                    sd8.close();
                }
            }
            27 -> {
                val value3 = p1 as ModuleEvent
                // theme_wallpaper_resource lookup with the same column handling, producing a
                // SubtitleEntry.
                val sd9 = value3.prepare("SELECT * FROM theme_wallpaper_resource WHERE id = ?")
                try {
                    sd9.bindText(1, this.argument);
                    val helpers3 = UiHelpers
                    val columnIndexOrThrow31 = helpers3.getColumnIndexOrThrow(sd9, "id")
                    val columnIndexOrThrow32 = helpers3.getColumnIndexOrThrow(sd9, "resource_id")
                    val columnIndexOrThrow33 = helpers3.getColumnIndexOrThrow(sd9, "download_path")
                    val columnIndexOrThrow34 = helpers3.getColumnIndexOrThrow(sd9, "storage_path")
                    if (sd9.step() == false) {
                        return null
                    }
                    return SubtitleEntry(sd9.getText(columnIndexOrThrow31),
                        sd9.getText(columnIndexOrThrow33),
                        sd9.getLong(columnIndexOrThrow32),
                        sd9.getText(columnIndexOrThrow34));
                } finally {
                    sd9.close();
                }
            }
            28 -> {
                val value3 = p1 as ModuleEvent
                // Without ORDER BY, LIMIT 1 returns an unspecified row if several categories share
                // the key.
                val sd10 = value3.prepare("SELECT id FROM todo_category WHERE category_key = ? LIMIT 1")
                try {
                    sd10.bindText(1, this.argument);
                    // No row and a NULL id both give null; otherwise the id returns as a Long.
                    if (sd10.step() == false) return null;
                    if (sd10.isNull(0)) {
                        return null
                    }
                    val value = sd10.getLong(0);
                    return value
                } finally {
                    sd10.close();
                }
            }
            else -> {
                // Catches every kind not listed above, negative values and anything above 28
                // included, and returns the names recorded for the work spec.
                val value3 = p1 as ModuleEvent
                val sd11 = value3.prepare("SELECT name FROM workname WHERE work_spec_id=?")
                try {
                   sd11.bindText(1, this.argument);
                    val mutableList = ArrayList<String>()
                    // Collects every matching name; an unknown work spec gives an empty list, not
                    // null.
                    while (sd11.step()) {
                        val value = sd11.getText(0);
                        mutableList.add(value)
                    }
                    return mutableList;
                } finally {
                   sd11.close();
                }
            }
        }
    }
}
