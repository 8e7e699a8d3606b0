/*
 * Gathers many unrelated interface implementations into one class. Most overrides pass their
 * argument straight to a static helper on hy6, and the instance's mode is read only by a_4 and
 * toString. Preferences are read from a proto stream into a map by f and written back by y. Daily
 * bubble state is cleared once per local date by resetDailyBubbles, which saves the result and
 * reloads it; syncDailyBubbles then stores that record in each linked widget and refreshes the
 * widget. The companion object holds ready-made instances for fixed modes, plus helpers for a
 * model directory, crash report upload, list growth and varint output.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.charset.Charset
import java.time.LocalDate
import java.time.ZoneId
import java.util.EnumMap
import org.json.JSONArray
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp

/**
 * The mode is fixed at construction. The companion object exposes instances for modes 0 to 9, 28
 * and 29, and any other value can still be passed to the constructor directly.
 */
class MultiModeAdapter(@JvmField val mode: Int) : a03, dd3, kotlin.coroutines.f, yp7, vw0, p29, a6d, je0, h07, st9, gk6, y08, y99, lr1, qwa {
    override fun A(wa: wa7): Boolean = hy6.g0(hy6.Q0(wa))

    override fun A0(wa: wa7, s: s19) = Unit

    /**
     * Out-of-range indexes return null without calling hy6.O, so the helper only ever sees 0 until
     * hy6.h(wa); with two arguments, i = 2 or i = -1 gives null.
     */
    override fun B(wa: wa7, i: Int): l19? =
        if ((i < 0) || (i >= hy6.h(wa))) null else hy6.O(wa, i)

    override fun B0(wa: wa7): k19 = hy6.j(wa)

    override fun C(m1: m29): g39 = hy6.Z(m1)

    override fun C0(rv1: rv7, rv2: rv7): o69 = hy6.D(this, rv1, rv2)

    /**
     * Uses hy6.m first and converts its result with y0; only when that is null does it fall back
     * to hy6.n. V below follows the same shape with R0, and J and x0 compare D against V.
     */
    override fun D(vv: vv4): wa7 = hy6.m(vv)?.let { hy6.y0(it) } ?: hy6.n(vv)

    override fun D0(vv: vv4): vv4 = hy6.V0(this, vv)

    override fun E(bo: bo0): vv4 = hy6.z0(bo)

    /**
     * The order of branches matters: any name other than the platform-type marker becomes an error
     * type carrying the name and both bounds. Only the marker name reaches the ev.l(eo4.f) check,
     * which then chooses between uy6 and w39.O.
     */
    override fun E0(ev: ev6, s: String, pv: pv7, pv1: pv7): rv4 = when {
        s != "kotlin.jvm.PlatformType" -> k13.c(i13.ERROR_FLEXIBLE_TYPE,s,pv.toString(),pv1.toString())
        ev.l(eo4.f) -> uy6(pv,pv1)
        else -> w39.O(pv,pv1)
    }

    override fun F(s: s19): Collection<o69> = hy6.M0(s)

    override fun F0(vv: vv4): Boolean = hy6.j0(vv)

    override fun G(s: s19): Boolean = hy6.i0(s)

    /**
     * Reads bp.w unless bp's class is already in vo1.a; any throw is handed to vo1.a together with
     * the class and counts as no instance. An existing instance is returned without locking.
     */
    fun getSharedInstance(): bp? {
        val current: bp? = if (!vo1.a.contains(bp::class.java)) {
            try {
                bp.w
            } catch (e: Throwable) {
                vo1.a(bp::class.java, e)
                null
            }
        } else {
            null
        }
        if (current == null) {
            synchronized(this) {
                // While a63.o is false, no instance is created and the method returns null.
                if (a63.o.get()) {
                    var created: bp? = null
                    // Re-reads under the lock, so an instance stored by a caller that held the
                    // lock first is returned and not replaced.
                    if (!vo1.a.contains(bp::class.java)) {
                        try {
                            created = bp.w
                        } catch (e: Throwable) {
                            vo1.a(bp::class.java, e)
                        }
                    }
                    if (created == null) {
                        // Creates bp(0), stores it in bp.w for later callers, and returns it even
                        // if storing throws.
                        created = bp(0)
                        if (!vo1.a.contains(bp::class.java)) {
                            try {
                                bp.w = created
                            } catch (e: Throwable) {
                                vo1.a(bp::class.java, e)
                            }
                        }
                    }
                    return created
                }
            }
            return null
        }
        return current
    }

    override fun H(wa: wa7): s19 = hy6.Q0(wa)

    override fun I(bo: bo0): qn0 = hy6.u(bo)

    /**
     * Returns the input unchanged when hy6.n gives null; otherwise returns W0 applied to that
     * result with true.
     */
    fun makeNullable(vv: vv4): vv4 = hy6.n(vv)?.let { hy6.W0(it, true) } ?: vv

    override fun J(vv: vv4): Boolean = hy6.p0(D(vv)) != hy6.p0(V(vv))

    fun bubbleConfigObservable(): hj0 = db6.x(false, this, null, 24)

    /**
     * True only when hy6.n gives a value and hy6.l of that value is also non-null.
     */
    override fun K(vv: vv4): Boolean = hy6.n(vv)?.let(hy6::l) != null

    /**
     * Trims characters up to and including the space, splits on runs of whitespace and rejoins
     * them with single spaces, so "  a \t b\n" becomes "a b" and an empty string stays empty. It
     * returns null when this instance is in vo1.a, or after passing any throw to vo1.a.
     */
    fun normalizeWhitespace(text: String): String? {
        if (vo1.a.contains(this)) {
            return null
        }
        return try {
            val trimmed = text.trim { it <= ' ' }
            TextUtils.join(" ", Regex("\\s+").split(trimmed).toTypedArray())
        } catch (e: Throwable) {
            vo1.a(this, e)
            null
        }
    }

    override fun L(rv1: rv4): pv7 = hy6.n(rv1)

    /**
     * Takes the e of hy6.l(wa) when there is one, else wa itself; the cast throws if the chosen
     * value is not an rv7.
     */
    fun originalIfDefinitelyNotNull(wa: wa7): rv7 = (hy6.l(wa)?.e ?: wa) as rv7

    /**
     * Returns the starting velocity at every time, ignoring the endpoints.
     */
    override fun M(playTimeNanos: Long, initialValue: zk, targetValue: zk, initialVelocity: zk): zk =
        initialVelocity

    /**
     * Returns false only when resetDailyBubbles gives null. Otherwise it returns true, even if no
     * widget was linked or every widget was skipped. The entity is serialized once and the same
     * string is reused for every widget.
     */
    suspend fun syncDailyBubbles(context: Context, entity: GeniusResp.GeniusRespItem.BasicModule.Resource): Boolean {
        val updatedEntity = resetDailyBubbles(entity) ?: return false
        val record: String = Gson().toJson(updatedEntity)
        val key = dp6<String>("savedWidgetEntity")
        for (appWidgetEntity in AppWidgetDao.getByEntityIds(listOf(entity.id))) {
            /**
             * A widget missing its id, its glance id or its size name is skipped silently.
             */
            val widgetId = appWidgetEntity.WidgetId ?: continue

            val views = ContextExtensions.getGlanceId(context, widgetId) ?: continue

            val sizeName = appWidgetEntity.ActualWidgetSize ?: continue
            val sizeType = try {
                WidgetSizeType.valueOf(sizeName)
            } catch (e: Exception) {
                // An unrecognised size name falls back to unknown rather than failing the sync.
                WidgetSizeType.unknown
            }

            /**
             * Stores the serialized entity under savedWidgetEntity in that widget's state before
             * the size-specific widget's update is called.
             */
            ko.U(context, views) { prefs -> prefs.h(key, record) }
            BitmapUtils.widgetFor(sizeType).update(context, views)
        }
        return true
    }

    override fun N(wa: wa7): Boolean = hy6.l(wa) != null

    /**
     * Returns null at every stop: no customize JSON, a parse failure, no bubbles config, already
     * reset today, or a failed save.
     */
    suspend fun resetDailyBubbles(v: GeniusResp.GeniusRespItem.BasicModule.Resource): GeniusResp.GeniusRespItem.BasicModule.Resource? {
        val content = v.customizeJson ?: return null

        val customize =
            runCatching { Gson().fromJson(content, c39(WidgetCustomize::class.java)) as WidgetCustomize }.getOrNull()
                ?: return null

        val bubblesConfig = customize.bubblesConfig ?: return null
        // Compares ISO dates (yyyy-MM-dd) in the device zone, so the reset runs at most once per
        // local calendar day.
        if (bubblesConfig.lastDailyResetDate == LocalDate.now(ZoneId.systemDefault())
                .toString()
        ) return null

        val today = LocalDate.now(ZoneId.systemDefault()).toString()
        // This is the bubble count, not the number of true entries: the list keeps its length and
        // every entry becomes false, so [true, false, true] becomes [false, false, false].
        val numTrues = bubblesConfig.bubblesState.size

        val updatedBubblesConfig = bubblesConfig.copy(
            bubblesState = List(numTrues) { false },
            lastBubbleClicked = 0,
            lastDailyResetDate = today
        )
        var updatedData = customize.copy(bubblesConfig = updatedBubblesConfig)

        // On a failed save, nothing is returned, so syncDailyBubbles writes nothing to widgets.
        if (!WidgetUtils2Service.saveCustomize(v, updatedData)) {
            return null
        }

        // Returns the entity reloaded by id, not the in-memory copy.
        return WidgetUtils2Service.loadWidgetEntity(v.id)
    }

    override fun O(wa: wa7): Boolean = hy6.n0(hy6.Q0(wa))

    override fun P(vv: vv4): vv4 = hy6.A0(vv)

    /**
     * Always returns 128 codes. UTF-8 bytes of the normalised text are masked to 0..255 and padded
     * with zeros, so "a  b" gives 97, 32, 98 followed by 125 zeros, and longer text is cut at 128
     * bytes.
     */
    fun toPaddedByteCodes(text: String): IntArray? {
        if (vo1.a.contains(this)) {
            return null
        }
        return try {
            val codes = IntArray(128)
            val normalized = normalizeWhitespace(text)
            // A null from normalizeWhitespace makes the !! throw; the catch below then turns it
            // into null.
            val bytes = normalized!!.toByteArray(Charset.forName("UTF-8"))
            for (i in 0 until 128) {
                codes[i] = if (i < bytes.size) bytes[i].toInt() and 0xff else 0
            }
            codes
        } catch (e: Throwable) {
            vo1.a(this, e)
            null
        }
    }

    override fun Q(wa: wa7)= hy6.L0(this, wa)

    override fun R(wa: wa7): Collection<pv7> = hy6.D0(this, wa)

    override fun T(wa: wa7) = hy6.w0(wa)

    override fun U(s: s19): Int = hy6.C0(s)

    override fun V(vv: vv4): wa7 = hy6.m(vv)?.let { hy6.R0(it) } ?: hy6.n(vv)

    override fun W(rv1: rv7): bo0 = hy6.k(this, rv1)

    /**
     * With no types, it reports through kx.m and returns null, and a single type is returned as it
     * is. For more types, each one must be a pv7 or a cd3: a cd3 contributes its e and marks a
     * capture. Any other kind reports through hq2.e and returns null, even if an earlier element
     * already set hasPure.
     */
    override fun X(list: ArrayList<o69>): vv4? {
        when(list.size){
            0 -> {
                kx.m("Expected some types")
                return null
            }
            1 -> return list.single()
            else -> {
                var hasPure = false;
                var hasCapture = false;
                val pvs = ArrayList<pv7>(list.size)
                for(l in list){
                    hasPure = hasPure || m89.Y(l)
                    pvs.add(when(l){
                        is pv7 -> l
                        is cd3 ->{
                            hasCapture = true
                            l.e
                        }
                        else -> {
                            hq2.e()
                            return null
                        }
                    })
                }

                // When any element passes m89.Y, the result is an error type naming the whole
                // list, even though pvs was fully built.
                if(hasPure){
                    return k13.c(i13.INTERSECTION_OF_ERROR_TYPES,list.toString())
                }

                val intersectionType = f29.a
                if(!hasCapture){
                    return intersectionType.b(pvs)
                }

                // With captures, the lower bound is the intersection of the pv7 values. The upper
                // bound is the intersection of rv.j0 applied to each original element, and the two
                // are paired by w39.O.
                val nvs = ArrayList<o69>(list.size)
                for(l in list){
                    nvs.add(rv.j0(l))
                }
                return w39.O(intersectionType.b(pvs), intersectionType.b(nvs))
            }

        }
    }

    override fun Y(vv: vv4): l19 = hy6.o(vv)

    override fun Z(ao: ao0): l19 = hy6.E0(ao)

    /**
     * Mode 28 returns a Long read through c6a.a.f; every other mode returns the String from y6a.c.
     * The results of the bare obc.a, z5a.e.get() and w6a lines are discarded.
     */
    override fun a_4(): Any? {
        return when(mode){
            28 -> {
                obc.a
                z5a.e.get()
                c6a.a.f(3600000L, "measurement.app_uninstalled_additional_ad_id_cache_time", 1).get() as Long
            }
            else -> {
                obc.a
                w6a.e.d.d as y6a
                y6a.c.get() as String
            }
        }
    }

    override fun a0(wa: wa7, wa1: wa7): Boolean = hy6.e0(wa, wa1)

    /**
     * Copies i1 bytes starting at offset i; a negative length or a range past the end of bs
     * throws.
     */
    override fun b(bs: ByteArray, i: Int, i1: Int): ByteArray =
        ByteArray(i1).also { System.arraycopy(bs, i, it, 0, i1) }

    override fun b0(): Int = 0

    override fun c0(s: s19, i: Int): m29 = hy6.T(s, i)

    override fun d(): Any = tx5(true)

    override fun d0(s: s19, s1: s19): Boolean = hy6.g(s, s1)

    override fun e(c: Class<*>): Boolean = a5d::class.java.isAssignableFrom(c)

    override fun e0(wa: wa7): Boolean =
        hy6.n(wa)?.let { hy6.k(this, originalIfDefinitelyNotNull(it)) } != null

    /**
     * A parse failure of type ci4 is rethrown as oo1. Each entry's value case is mapped through
     * gp6.a to a branch that stores a typed copy in a fresh tx5(false), and the map is returned by
     * data.d().
     */
    override fun f(stream: FileInputStream): Any? {
        val preferences = try {
            jp6.o(stream)
        } catch (e: ci4) {
            throw oo1("Unable to parse preferences proto.", e)
        }

        val data = tx5(false)
        for ((name, value) in preferences.l()) {
            val valueCase = value.u()
            // Case 0 is handled before the table lookup and becomes the "Value case is null"
            // error.
            when (if (valueCase == 0) -1 else gp6.a[qh0.x(valueCase)]) {
                -1 -> throw oo1("Value case is null.", null)
                1 -> data.h(dp6(name), value.l())
                2 -> data.h(dp6(name), value.p())
                3 -> data.h(dp6(name), value.o())
                4 -> data.h(dp6(name), value.q())
                5 -> data.h(dp6(name), value.r())
                6 -> data.h(dp6(name), value.s())
                // The repeated string value is copied into a Set.
                7 -> data.h(dp6(name), value.t().n().toSet())
                8 -> data.h(
                    dp6(name),
                    value.m().let { pb ->
                        val size = pb.size()
                        // An empty byte value reuses og4.b instead of allocating; otherwise pb.f
                        // fills a new array of exactly size bytes.
                        if (size == 0) og4.b else ByteArray(size).also { pb.f(size, it) }
                    }
                )
                9 -> throw oo1("Value not set.", null)
                else -> {
                    hq2.e()
                    return null
                }
            }
        }

        return data.d()
    }

    override fun f0(vv: vv4): Boolean = vv is i56

    /**
     * Only a5d subclasses are looked up; other classes are reported through kx.h and give null.
     * Any exception from the lookup is passed to kf5.s and also gives null.
     */
    override fun g(c: Class<*>): j6d? {
        if (!a5d::class.java.isAssignableFrom(c)) {
            kx.h("Unsupported message type: " + c.name);
            return null;
        }

        return try {
            a5d.r(c.asSubclass(a5d::class.java)).u(3, null) as j6d
        } catch (e: Exception) {
            kf5.s("Unable to get message info for " + c.name, e);
            null;
        }
    }

    override fun g0(wa: wa7) = hy6.x0(wa)

    override fun getType(): rv4 = throw IllegalStateException("This method should not be called")

    override fun h(m1: m29, s: s19): Boolean = hy6.c0(m1, s)

    override fun h0(vv: vv4): fd3? = hy6.m(vv)

    override fun i(vv: vv4): Int = hy6.h(vv)

    override fun i0(vv: vv4): s19 = hy6.Q0(hy6.n(vv) ?: D(vv))

    override fun j(bo: bo0): Boolean = bo is vn0

    override fun j0(s: s19): Boolean = hy6.n0(s)

    override fun k(l1: l19): Boolean = hy6.v0(l1)

    override fun k0(wa: wa7): wa7 = hy6.t(wa)

    /**
     * wa7 lists are counted by hy6.h and zq lists by size. Any other kind is reported through
     * kf5.t and counted as 0.
     */
    override fun l(k: k19): Int {
        if (k is wa7) {
            return hy6.h(k)
        }
        else if (k is zq) {
            return k.size
        }
        kf5.t(StringBuilder("unknown type argument list type: ").append(k), k::class);
        return 0;
    }

    override fun l0(vv: vv4): wa7 = hy6.n(vv)

    override fun m0(wa: wa7): bo0 = hy6.k(this, originalIfDefinitelyNotNull(wa))

    override fun n(l1: l19): g39 = hy6.Y(l1)

    /**
     * Picks a new encoder for each call from qh0.x(i) and forwards the same arguments to it.
     * Indexes 9, 12 and 13, and any value outside 0 to 15, report through kx.h and return null.
     */
    override fun n0(s: String, i: Int, map: EnumMap<*, *>): m70? {
        val encoder: st9 = when (qh0.x(i)) {
            0 -> yy6(11)
            1 -> ty0()
            2 -> e64(2)
            3 -> e64(3)
            4 -> e64(1)
            5 -> e97(14)
            6 -> ws2(1)
            7 -> ws2(0)
            8 -> e64(0)
            10 -> jg5(20)
            11 -> cp7(21)
            14 -> dcc(24)
            15 -> ws2(2)
            else -> {
                kx.h("No encoder available for format " + qh0.y(i));
                return null;
            }
        };

        return encoder.n0(s, i, map);
    }

    /**
     * Calls hy6.m and discards its result.
     */
    override fun o(vv: vv4) {
        hy6.m(vv)
    }

    override fun o0(s: s19): Boolean = hy6.f0(s);

    override fun p(l1: l19): vv4 = hy6.W(this, l1);

    override fun p0(bo: bo0): Boolean = hy6.t0(bo);

    override fun q(s: s19): Boolean = hy6.o0(s)

    override fun q0(s: s19): Boolean = hy6.q0(s)

    override fun r(bo: bo0): ao0? = hy6.P0(bo)

    /**
     * Unlike B, no bounds check is made here: the index goes straight to hy6.O or to get.
     */
    override fun r0(k: k19, i: Int): l19? {
        if (k is rv7) {
            return hy6.O(k, i)
        }
        else if (k is zq) {
            return k.get(i) as l19
        }
        kf5.t(StringBuilder("unknown type argument list type: ").append(k), k::class);
        return null;
    }

    override fun s(): rt4 {
        throw UnsupportedOperationException("Not supported");
    }

    override fun s0(): Int {
        return 0;
    }

    override fun t_2(wa: wa7): wa7? = hy6.W0(wa,false)

    /**
     * Jumps at time zero: a negative time gives the initial value, and zero or any later time
     * gives the target.
     */
    override fun t0(playTimeNanos: Long, initialValue: zk, targetValue: zk, initialVelocity: zk): zk {
        return if (playTimeNanos < 0) initialValue else targetValue
    }

    /**
     * Modes 13 and 22 get fixed names, but no companion instance uses them, so they appear only on
     * instances constructed directly.
     */
    override fun toString(): String {
        return when(mode){
            13 -> "Empty"
            22 -> "NO_SOURCE"
            else -> super.toString()
        }
    }

    override fun u_2(fd: fd3): wa7 = hy6.R0(fd)

    override fun u0(s: s19): Boolean = hy6.h0(s)

    override fun v_2(fd: fd3): wa7 = hy6.y0(fd);

    override fun w(r: r37): k29?{
        return null
    }

    override fun w0(vv: vv4, i: Int): l19? = hy6.O(vv, i);

    override fun x(s: s19): Boolean = hy6.g0(s);

    override fun x0(vv: vv4): Boolean = hy6.Q0(D(vv)) != hy6.Q0(V(vv));

    /**
     * Builds one jp6 entry per key, choosing the np6 setter by the value's runtime type. Sets are
     * cast to Set<String>, and byte arrays are wrapped by te0.e first. Any other type reports
     * through kx.m and returns null before anything is written to mb.
     */
    @Throws(dz0::class)
    override fun y(o: Any, mb: mb0): Unit?{
        val prefs = (o as fp6).a()
        val preferencesBuilder = jp6.n()

        prefs.forEach { (key, value) ->
            val name = key.a
            val preference: np6 = when (value) {
                is Boolean -> np6.v().apply { d(); (e as np6).w(value) }.a() as np6
                is Float -> np6.v().apply { d(); (e as np6).z(value) }.a() as np6
                is Double -> np6.v().apply { d(); (e as np6).y(value) }.a() as np6
                is Int -> np6.v().apply { d(); (e as np6).A(value) }.a() as np6
                is Long -> np6.v().apply { d(); (e as np6).B(value) }.a() as np6
                is String -> np6.v().apply { d(); (e as np6).C(value) }.a() as np6
                is Set<*> -> {
                    val valueBuilder = np6.v()
                    val setBuilder = lp6.o()
                    setBuilder.d()
                    (setBuilder.e as lp6).l(value as Set<String>)
                    valueBuilder.d()
                    (valueBuilder.e as np6).D(setBuilder.a() as lp6)
                    valueBuilder.a() as np6
                }

                is ByteArray -> {
                    val bytes = te0.e(value, 0, value.size)
                    np6.v().apply { d(); (e as np6).x(bytes) }.a() as np6
                }

                else -> {
                    kx.m(
                        "PreferencesSerializer does not support type: ${value!!.javaClass.getName()}"
                    );
                    return null;
                }
            }

            preferencesBuilder.d()
            (preferencesBuilder.e as jp6).m().put(name, preference)
        }

        val pref = preferencesBuilder.a() as jp6
        val serialized = pref.a(null)

        // The buffer is capped at 4096 bytes: a 10000-byte message gets 4096, and a 300-byte one
        // gets 300.
        val output = fz0(mb, if (serialized > 4096) 4096 else serialized)
        pref.b(output)
        // k is called only when d is positive, so a buffer already emptied while writing causes no
        // extra call.
        if (output.d > 0) {
            output.k()
        }

        return Unit
    }

    override fun y0(): Boolean? = null

    /**
     * True when the constructor of i0(wa) passes hy6.q0 and wa itself fails hy6.r0.
     */
    override fun z(wa: wa7): Boolean = hy6.q0(i0(wa)) && !hy6.r0(wa)

    override fun z0(vv: vv4): Boolean = hy6.p0(vv)

    override fun u(fd: fd3): pv7? = hy6.R0(fd)
    override fun v(fd: fd3): pv7? = hy6.y0(fd)
    override fun t(wa: wa7): pv7? = hy6.W0(wa,true)

    companion object {

        @JvmField var cachedInstance : MultiModeAdapter? = null;

        @JvmField val modeZero: MultiModeAdapter = MultiModeAdapter(0);
        @JvmField val modeOne: MultiModeAdapter = MultiModeAdapter(1)
        @JvmField val modeTwo: MultiModeAdapter = MultiModeAdapter(2)
        @JvmField val modeThree: MultiModeAdapter = MultiModeAdapter(3)
        @JvmField val modeFour: MultiModeAdapter = MultiModeAdapter(4)
        @JvmField val modeFive: MultiModeAdapter = MultiModeAdapter(5)
        @JvmField val modeSix: MultiModeAdapter = MultiModeAdapter(6)
        @JvmField val modeSeven: MultiModeAdapter = MultiModeAdapter(7)
        @JvmField val modeEight: MultiModeAdapter = MultiModeAdapter(8)
        @JvmField val modeNine: MultiModeAdapter = MultiModeAdapter(9)
        @JvmField val modeTwentyEight: MultiModeAdapter = MultiModeAdapter(28)
        @JvmField val modeTwentyNine: MultiModeAdapter = MultiModeAdapter(29)

        // Returns null when the class is in vo1.a, when the folder under filesDir is missing and
        // mkdirs fails, or after passing any throw to vo1.a. An existing path is returned without
        // further checks.
        @JvmStatic fun getMlModelDir(): File? {
            return if (vo1.a.contains(MultiModeAdapter::class.java)) {
                null;
            } else try {
                val dir = File(a63.a().filesDir, "facebook_ml/");
                if (!dir.exists() && !dir.mkdirs())
                    null;
                else
                    dir;
            } catch (e: Throwable) {
                vo1.a(MultiModeAdapter::class.java, e);
                null;
            }
        }

        // Does nothing when m89.X() is true. Otherwise it lists files under m89.N() through the
        // b13(1) filter, maps them with w39.g0, keeps those passing df4::a and sorts them with
        // l(4). If the directory is missing, an empty array is still sent.
        @JvmStatic fun uploadCrashReports() {
            if(m89.X()){
                return
            }
            val reports = (m89.N()?.listFiles(b13(1)) ?: arrayOf()).map { w39.g0(it) }.filter(df4::a).sortedWith(l(4))
            m89.v0("crash_reports",
                JSONArray().apply {
                    // At most the first five sorted reports go into the array: with 8 reports, 5
                    // are sent, while m(1, reports) still receives all 8.
                    for(i in 0..<minOf(reports.size, 5)){
                        put(reports[i])
                    }
                },
                m(1, reports)
            )

        }

        // When the list stored at the offset has d false, it is replaced with M of a larger
        // capacity and written back. Empty lists get 10, and a 7-element list gets 14. Callers
        // must use the returned list, not the one they read before.
        @JvmStatic fun <E : Any> ensureMutableListField(fieldOffset: Long, messageArrayList: Any): y2a<E> {
            var list = k5a.h(fieldOffset, messageArrayList) as y2a<E>;
            if (!(list as q0a<*>).d) {
                val length = list.size()
                list = list.M(if (length == 0) 10 else length * 2);
                k5a.i(fieldOffset, messageArrayList, list);
            }

            return list;
        }

        @JvmStatic fun createFromLong(value: Long): pha {
            return pha.f(sga(value));
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeVarint(value: Long, output: nca, zigZag: Boolean) {
            var remaining = value;

            val ints = longArrayOf(
                2000490107L, 1476547902L, 1834034217L, 268849430L, 1839467528L,
                4368198174L, 449620248L, 1652701270L, 1629190168L
            )
            val high = (ints[0].inv() and ints[1] or ints[2]) + (ints[0] and ints[3] or ints[4]) - ints[5] + ints[6]
            val low = ints[7] % 1629190168L
            if (zigZag) {
                remaining = (remaining + remaining) xor (remaining shr 63);
            }

            // Emits base-128 groups, setting the high bit while further groups follow.
            var index = 1
            while (true) {
                val payloadMask = high xor low
                // The unsigned shift lets negative values reach zero, so a Long ends after at most
                // ten groups.
                val next = remaining ushr 7
                // index starts at 1 and only grows, so the loop stops exactly when no bits remain
                // after the shift; for 300, next is 2 and then 0, so two bytes are written.
                val hasMore = !(next == 0L && index >= 0)
                var current = (remaining and payloadMask).toInt()
                if (hasMore) {
                    // The shift pair sign-extends the low byte; toByte below keeps the same eight
                    // bits.
                    current = (current or 0x80) shl 24 shr 24
                }
                (output.e as ByteArrayOutputStream).write(current.toByte().toInt())
                if (!hasMore) {
                    return
                }
                index++
                remaining = next
            }
        }
    }
}
