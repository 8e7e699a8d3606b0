/*
 * Implements many small callbacks in one Function1: the caseId fixed at construction picks the
 * branch that invoke runs, and each branch casts arg to its own type. Cases 0, 1 and 2 form a
 * chain over map entries: keep keys with the "experiment." prefix, turn each into a key/value
 * pair, then join the pair as text. Other branches notify registered listeners under a shared
 * lock, prune date sets in a ShareBuilder, set animation keyframes, rebuild scroll positions from
 * two-number lists and read lottie_resource rows into AudioEntry objects. Any caseId outside 0 to
 * 28 falls to the branch that expects a Long.
 */
package unnamed

import java.util.Collections
import java.util.Objects
import androidx.compose.foundation.lazy.LazyListState

class DispatchFunction1(val caseId: Int) : Function1<Any?, Any?> {

    /**
     * The extra argument is dropped, so only caseId decides the behaviour.
     */
    constructor(caseId: Int, arg: Any?) : this(caseId)

    // Always selects the ResultHolder2 branch, whatever caseId is passed
    constructor(caseId: Int, source: ResultSource) : this(22)

    /**
     * A wrong argument type throws ClassCastException. Side-effect branches return Unit, and a
     * null return marks a dropped or empty result.
     */
    override fun invoke(arg: Any?): Any? {
        return when (caseId) {
            0 -> {
                val x = arg as Map.Entry<*, *>
                val k0 = x.key as String
                // The match is case-sensitive, so "experiment.color" matches and
                // "Experiment.color" does not.
                k0.startsWith("experiment.", false)
            }
            1 -> {
                val x = arg as Map.Entry<*, *>
                val k0 = x.key as String
                // For example, "experiment.color" with value "red" gives ("color", "red"). A key
                // that is just "experiment.", a non-String value or a blank value gives null.
                val k = k0.removePrefix("experiment.")
                val rawVal = x.value
                val vs = if (rawVal is String) rawVal else null

                if (k.isNotBlank() && vs != null && vs.isNotBlank()) {
                    k to vs
                } else {
                    null
                }
            }
            2 -> {
                // For example, ("color", "red") becomes "color:red".
                val x = arg as Pair<*, *>
                (x.first as String) + ":" + (x.second as String)
            }
            3 -> {
                // Listeners are called while WatcherRegistry.lock is held, and the size is read
                // once before the loop.
                synchronized(WatcherRegistry.lock) {
                    val a1 = WatcherRegistry.listeners
                    val sz = a1.size
                    var idx = 0

                    while (idx < sz) {
                        val elem = a1[idx] as Function1<Any?, Any?>
                        elem(arg)
                        idx++
                    }
                }
                Unit
            }
            4 -> {
                val x = arg as String
                Unit
            }
            5 -> {
                val x = arg as String
                Unit
            }
            6 -> {
                val x = arg as LoadState2
                // Only the InSubscribe state counts as true.
                val z = x == LoadState2.InSubscribe
                val x0 = GapTelemetry.attributionTracker

                if (x0 != null) {
                    synchronized(x0) {
                        // The flag is written only once, while config is set and the tracker is
                        // open; later calls keep the first value, and notifyChanged fires only
                        // when the flag is written.
                        if (x0.config != null && !x0.closed && x0.flag == null) {
                            x0.flag = z
                            x0.notifyChanged()
                        }
                    }
                }
                Unit
            }
            7 -> {
                val x = arg as ShareBuilder
                var l = 0L
                val c1 = DateUtils.defaultKey
                // Entries are read from snapshot() while x itself is changed by put and remove.
                val iter = x.snapshot().entries.iterator()

                while (true) {
                    if (!iter.hasNext()) {
                        // l counts the sets kept. With none, the defaultKey entry is removed; with
                        // two, defaultKey is stored as 2.
                        if (l == 0L) {
                            x.remove(c1)
                        } else {
                            x.put(c1, l)
                        }
                        // invoke returns null once every entry has been handled.
                        return null
                    }

                    val ent = iter.next()
                    val v = ent.value

                    // Only set-valued entries are kept, trimmed to today's key
                    if (v is Set<*>) {
                        val k = ent.key as TextValue
                        val set = v as Set<*>
                        val e = DateUtils.format(System.currentTimeMillis())

                        // A set without today's formatted date is removed. For example,
                        // {yesterday, today} becomes {today}. The date is recomputed for each
                        // entry.
                        if (!set.contains(e)) {
                            x.remove(k)
                        } else {
                            x.put(k, Collections.unmodifiableSet(hashSetOf<Any?>(Objects.requireNonNull(e))))
                            l++
                        }
                    }
                }
            }
            8 -> {
                val x = arg as Resource
                Unit
            }
            // 9, 10 and 11 (a home tab hands back the catalog target it opened) are moved out: CatalogTargetOpened in CatalogTargetReader.kt.
            9, 10, 11 -> CatalogTargetOpened(arg as CatalogTarget?)
            12 -> {
                val x = arg as AnimationSpec
                // The duration, 750, equals the last keyframe's int argument.
                x.durationMillis = 750
                x.addKeyframe(0.0f, 0)
                x.addKeyframe(1.1f, 500)
                x.addKeyframe(1.0f, 750)
                Unit
            }
            13 -> {
                val x = arg as LayoutPlacement?
                Unit
            }
            14 -> {
                val x = arg as ActivityContext
                // The service is started before a new ShareBuilder(true) is returned; the myPid
                // result is discarded.
                val svc = Reflection.registry.get(ExperimentService::class.java)

                svc.start()

                android.os.Process.myPid()

                ShareBuilder(true)
            }
            15 -> {
                val x = arg as LayoutPlacement?
                Unit
            }
            16 -> {
                val x = arg as List<*>
                val lst = x

                // For example, [3, 40] gives ThemePosition(3, 40). A list shorter than two
                // elements throws, and non-integer numbers are truncated by toInt.
                ThemePosition((lst[0] as Number).toInt(), (lst[1] as Number).toInt())
            }
            // Cases 17, 18 and 19 ignore the Int they cast and return DefaultResult.instance, -1
            // and null.
            17 -> {
                val x = arg as Int
                DefaultResult.instance
            }
            18 -> {
                val x = arg as Int
                -1
            }
            19 -> {
                val x = arg as Int
                null
            }
            20 -> {
                val x = arg as LayoutPlacement?
                Unit
            }
            21 -> {
                val x = arg as List<*>
                val lst = x

                // For example, [5, 120] restores Compose's LazyListState with first visible item 5
                // and scroll offset 120.
                LazyListState((lst[0] as Number).toInt(), (lst[1] as Number).toInt())
            }
            22 -> {
                val x = arg as ResultHolder2?
                Unit
            }
            23 -> {
                val x = arg as ScrollDelta?
                Unit
            }
            24 -> {
                val x = arg as List<*>?
                Unit
            }
            25 -> {
                val x = arg as Payload?
                Unit
            }
            26 -> {
                val x = arg as ValueNode
                val parent = x.parent
                // Returns null when the parent is missing or is not a ValueNode.
                if (parent is ValueNode) parent else null
            }
            27 -> {
                val x = arg as ValueNode
                // For example, key "a" with value 1 gives "a=1".
                x.key + "=" + x.value
            }
            28 -> {
                val x = arg as ModuleEvent
                val sql = "SELECT * FROM lottie_resource"
                // The finally block closes the cursor even when a column lookup or a read throws.
                val c = x.query(sql)
                try {
                    val iIndex = UiHelpers.getColumnIndexOrThrow(c, "id")
                    val iResourceId = UiHelpers.getColumnIndexOrThrow(c, "resource_id")
                    val iDownloadPath = UiHelpers.getColumnIndexOrThrow(c, "download_path")
                    val iStoragePath = UiHelpers.getColumnIndexOrThrow(c, "storage_path")
                    val result = ArrayList<AudioEntry>()

                    while (c.moveToNext()) {
                        val s1 = c.getString(iIndex)
                        val l1 = c.getLong(iResourceId)
                        val s2 = c.getString(iDownloadPath)
                        val s3 = c.getString(iStoragePath)

                        // Fields go to AudioEntry in the order id, download_path, resource_id,
                        // storage_path, which differs from the column lookup order.
                        result.add(AudioEntry(s1, s2, l1, s3))
                    }
                    result
                } finally {
                    c.close()
                }
            }
            else -> {
                // Cases 29 and above, and negative ones, expect a Long.
                val x = arg as Long
                Unit
            }
        }
    }
}
