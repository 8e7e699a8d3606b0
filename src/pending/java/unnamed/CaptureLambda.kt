/*
 * Packs many small callbacks into one function object: caseId picks a branch, and that branch
 * casts the two captured values and the call argument p1 to the types it needs. A caller must pair
 * each caseId with captured values and an argument of matching types, or a cast throws
 * ClassCastException. The branches cover several jobs: opening a subscription route, drawing a
 * rotated picture, inserting rows through DAO insert adapters, forwarding slider values,
 * registering listeners and returning their runnables, choosing and caching a typeface, measuring
 * text chips into a shared cache, and building constraint lists. No branch keeps state in this
 * object between calls; whatever persists lives in the captured objects.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import android.content.Context
import android.graphics.Typeface
import android.net.Uri

import com.melbelio.gap.telemetry.queue.GapQueueEntity
import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting
import com.dalsaren.worldroid.ui.diy.entity.DiyBackgroundState
import com.dalsaren.worldroid.ui.diy.entity.XmlElement
import com.dalsaren.worldroid.ui.diy.filter.DiyFilterParamSpec

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.text.MatchResult
import androidx.navigation.NavHostController

// One callback class shared by many call sites; caseId selects the behaviour.
class CaptureLambda(
    val caseId: Int,
    val firstCaptured: Any?,
    val secondCaptured: Any?
) : (Any?) -> Any? {

    /**
     * Shared constant read only by case 0.
     */
    companion object {
        /**
         * Product identifiers passed, in this order, as part of the subscription route argument in
         * case 0.
         */
        private val HIGH_CHARGING_IAP_IDS = listOf(
            "com.dalsaren.worldroid.highweeklytrial",
            "com.dalsaren.worldroid.yearly",
        )
    }

    /**
     * Fixes caseId to 16, stores the AtomicBoolean as firstCaptured and the function as
     * secondCaptured; cq is accepted but not kept.
     */
    constructor(e: AtomicBoolean, cq: GapTelemetryUploader, i: Function1<*, *>) : this(16, e, i)

    /**
     * The unchecked casts are the ones to generic function types such as (Any?, Any?) -> Any?.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Every branch returns; any caseId outside 0..28 reaches the else branch, which expects a
        // List, a d14 and an mj6.
        when (this.caseId) {
            0 -> {
                val setting = this.firstCaptured as ChargingSaveSetting
                val navigator = this.secondCaptured as NavHostController
                // originTag is null when the setting has no styleResourceId, and it is still
                // passed on.
                val originTag = setting.styleResourceId?.toString()

                // Open the subscription page
                val arg = FirstNotStartRequest(false, "charging_diy", HIGH_CHARGING_IAP_IDS, originTag)

                // The route is "subscribe/" followed by the text form of arg, so that text form
                // decides what the destination receives.
                NavHostController.o(navigator, "subscribe/$arg", null, 6)
                return Unit
            }
            1 -> {
                val picture = this.firstCaptured as XmlElement.Picture
                val image = this.secondCaptured as jf
                val scope = p1 as np2
                // A null angle counts as 0, so the picture is drawn without any rotation step.
                val angle = picture.angle ?: 0
                if (angle == 0) {
                    np2.S(scope, image, 0L, 0.0f, null, 0, 62)
                } else {
                    // scope.e() packs two floats into one Long, the first in the high 32 bits and
                    // the second in the low 32; each is halved, so 200f and 100f give a pivot of
                    // 100f, 50f.
                    val f1 = Float.fromBits((scope.e() shr 32).toInt()) / 2f
                    val f2 = Float.fromBits((scope.e() and 0xFFFFFFFFL).toInt()) / 2f
                    // Repacks the halved values in the same high/low layout before passing them as
                    // the rotation pivot.
                    val a = (f1.toRawBits().toLong() shl 32) or (f2.toRawBits().toLong() and 0xFFFFFFFFL)
                    val drawContext = scope.n0()
                    // The size is saved before the transform so the finally block can hand it back
                    // to qh0.u.
                    val size = drawContext.E()
                    drawContext.w().i()
                    // The restore runs in finally so the drawing context is reset even when the
                    // rotated draw throws.
                    try {
                        (drawContext.e as b36).A(angle.toFloat(), a)
                        np2.S(scope, image, 0L, 0.0f, null, 0, 62)
                    } finally {
                        qh0.u(drawContext, size)
                    }
                }
                return Unit
            }
            2 -> {
                // Cases 2, 5 and 15 share one shape: the captured DAO's insertAdapter.F receives
                // p1 and the entity, and its result is returned unchanged.
                val e = this.firstCaptured as ImageEntryDaoImpl
                val i = this.secondCaptured as ImageEntry
                val md = p1 as md7
                return e.insertAdapter.F(md, i)
            }
            3 -> {
                val e = this.firstCaptured as (Any?, Any?) -> Any?
                val i = this.secondCaptured as DiyFilterParamSpec
                // p1 must be a boxed Float; another type throws before the callback runs.
                val f = p1 as Float
                // The callback receives the spec's key together with the new value.
                e(i.key, f)
                return Unit
            }
            4 -> {
                val e = this.firstCaptured as (Any?) -> Any?
                val i = this.secondCaptured as oy0
                val f = p1 as Float
                // Turns a percentage into a fraction, so 50f becomes 0.5f before it is passed on
                // with the range bounds.
                val k = f / 100f
                // The captured oy0 must in fact be an ny0; otherwise this cast throws.
                val range = i as ny0
                e(ny6.b(k, range.a, range.b))
                return Unit
            }
            5 -> {
                val e = this.firstCaptured as CachedEntryDaoImpl
                val i = this.secondCaptured as CachedEntry
                val md = p1 as md7
                return e.insertAdapter.F(md, i)
            }
            6 -> {
                val e = this.firstCaptured as Sheet?
                val i = this.secondCaptured as StrokeStyleViewModel
                // The pending bitmap is flushed before the listener is registered.
                ProfileScreen.flushPendingBitmap(i)
                // The same SwitchCallback instance is both registered and placed in the returned
                // runnable.
                val pw1 = SwitchCallback(4, i)
                // When the sheet or its registry is null, registration is skipped, but a runnable
                // is still returned.
                if (e != null) {
                    val m = e.registry
                    if (m != null) {
                        m.F2(pw1)
                    }
                }
                return SwitchRunnable(16, e, pw1)
            }
            7 -> return StrokeStyleTap(firstCaptured, secondCaptured).invoke(p1)
            8 -> {
                val holder = this.firstCaptured as ci8
                val i = this.secondCaptured as ui2
                val m = p1 as m76
                // i.Z() runs only when the holder's check accepts m.a; otherwise the call does
                // nothing.
                if (holder.e.a(m.a)) {
                    i.Z()
                }
                return Unit
            }
            9 -> {
                val e = this.firstCaptured as DiyEditorViewModel
                val i = this.secondCaptured as Context
                val m = p1 as m7
                val d1 = m.d
                // When pendingPath is null, nothing is launched; the path is read once and passed
                // into the coroutine.
                val s = e.pendingPath
                if (s != null) {
                    // Launching in viewModelScope ties the work to the view model's lifetime, so
                    // the work is cancelled once the view model is cleared.
                    e.viewModelScope.launch(block = ContextActionContinuation(i, s, d1, null, 0))
                }
                return Unit
            }
            10 -> {
                val a2 = this.firstCaptured as Analytics
                val s1 = this.secondCaptured as String
                val s2 = p1 as String
                // The section is logged with the fixed labels "diy_text" and "cate_tab", the
                // captured string and the argument string.
                trackWallpaperSection(a2, s1, "diy_text", "cate_tab", s2, null, 32)
                return Unit
            }
            11 -> {
                val e = this.firstCaptured as Uri
                val context = this.secondCaptured as Context
                val state = p1 as DiyBackgroundState
                // The decoded bitmap is sampled to the background state's width and height and
                // returned to the caller.
                return loadSampledBitmap(e, context, state.width, state.height)
            }
            12 -> {
                val e = this.firstCaptured as cc
                val node = this.secondCaptured as gp2
                val offset = (p1 as co2).a
                // The sign is -1 when node.b1 is set, which flips the direction of the offset
                // passed to m76.h.
                val h = m76.h(if (node.b1) -1.0f else 1.0f, offset)
                val orientation = node.X0
                val dp = dp2.a
                // For Vertical orientation the low 32 bits of h are read as the float delta, and
                // for any other orientation the high 32 bits.
                val delta = Float.fromBits((if (orientation == pb6.Vertical) h and 0xFFFFFFFFL else h shr 32).toInt())
                // e.a selects the receiver: 0 is an ec, 1 is an fz1, and any other value is
                // treated as an rx7.
                when (e.a) {
                    0 -> {
                        val state = e.b as ec
                        ac.a(state.m, state.e(delta))
                    }
                    1 -> {
                        val state = e.b as fz1
                        state.a.invoke(delta)
                    }
                    else -> {
                        val state = e.b as rx7
                        state.b(delta)
                    }
                }
                return Unit
            }
            13 -> {
                // e.b(i) runs whatever throwable is passed in.
                val e = this.firstCaptured as dx5
                val i = this.secondCaptured as bg4
                val e1 = p1 as Throwable?
                e.b(i)
                return Unit
            }
            14 -> {
                val e = this.firstCaptured as yg3
                val i = this.secondCaptured as p39
                val fn = p1 as (Any?) -> Any?
                val d1 = e.d
                val a1 = e.a
                val e1 = e.e
                val loc = i.a
                val typefaceResult: Any?
                if (loc !is ch3) {
                    typefaceResult = null
                } else {
                    var fitFonts: List<*> = loc.i
                    val weight = i.b
                    val style = i.c
                    // First pass: keep fonts whose weight and style both equal the requested ones.
                    var matched = ArrayList<Any?>(fitFonts.size)
                    for (index in 0 until fitFonts.size) {
                        val font = fitFonts[index]
                        if ((font as l87).b == weight && font.c == style) {
                            matched.add(font)
                        }
                    }
                    // With no exact match, narrow to fonts of the requested style when any exist;
                    // otherwise all fonts stay candidates.
                    if (matched.isEmpty()) {
                        val styleFonts = ArrayList<Any?>(fitFonts.size)
                        for (index in 0 until fitFonts.size) {
                            val font = fitFonts[index]
                            if ((font as l87).c == style) {
                                styleFonts.add(font)
                            }
                        }
                        if (!styleFonts.isEmpty()) {
                            fitFonts = styleFonts
                        }
                        // A negative comparison against zh3.e takes the lighter-first path: the
                        // heaviest weight below the target wins, and the lightest one above is
                        // used only if none is below.
                        val compared = weight.a(zh3.e)
                        val target = weight.d
                        if (compared < 0) {
                            var lower: zh3? = null
                            var higher: zh3? = null
                            for (index in 0 until fitFonts.size) {
                                val fontWeight = (fitFonts[index] as l87).b
                                val value = fontWeight.d
                                // For example, with a target of 350 and weights 300 and 500, lower
                                // ends as 300; with only 500 and 700, lower stays null.
                                if (value < target) {
                                    if (lower == null || value > lower.d) {
                                        lower = fontWeight
                                    }
                                } else {
                                    // Reaching this test means value >= target, so passing it
                                    // means an exact match; both ends are set to it and the scan
                                    // stops.
                                    if (value <= target) {
                                        lower = fontWeight
                                        higher = lower
                                        break
                                    }
                                    if (higher == null || value < higher.d) {
                                        higher = fontWeight
                                    }
                                }
                            }
                            // With nothing lighter than the target, the closest heavier weight is
                            // used.
                            if (lower == null) {
                                lower = higher
                            }
                            // Every font carrying the chosen weight is kept, so several styles or
                            // files of that weight can remain.
                            matched = ArrayList(fitFonts.size)
                            for (index in 0 until fitFonts.size) {
                                val font = fitFonts[index]
                                if ((font as l87).b == lower) {
                                    matched.add(font)
                                }
                            }
                        } else {
                            val mediumStyle = zh3.i
                            // Above zh3.i, the preference reverses: the lightest weight at or
                            // above the target wins, and the heaviest below is used only if none
                            // is above.
                            if (weight.a(mediumStyle) > 0) {
                                var lower: zh3? = null
                                var higher: zh3? = null
                                for (index in 0 until fitFonts.size) {
                                    val fontWeight = (fitFonts[index] as l87).b
                                    val value = fontWeight.d
                                    // For example, with a target of 700 and weights 600 and 800,
                                    // the result is 800; with only 600, it is 600.
                                    if (value < target) {
                                        if (lower == null || value > lower.d) {
                                            lower = fontWeight
                                        }
                                    } else {
                                        if (value <= target) {
                                            lower = fontWeight
                                            higher = lower
                                            break
                                        }
                                        if (higher == null || value < higher.d) {
                                            higher = fontWeight
                                        }
                                    }
                                }
                                // A candidate at or above the target replaces the lighter one.
                                if (higher != null) {
                                    lower = higher
                                }
                                matched = ArrayList(fitFonts.size)
                                for (index in 0 until fitFonts.size) {
                                    val font = fitFonts[index]
                                    if ((font as l87).b == lower) {
                                        matched.add(font)
                                    }
                                }
                            } else {
                                var lower: zh3? = null
                                var higher: zh3? = null
                                for (index in 0 until fitFonts.size) {
                                    val fontWeight = (fitFonts[index] as l87).b
                                    // In this middle band, only fonts no heavier than zh3.i are
                                    // scanned, again preferring the closest weight at or above the
                                    // target.
                                    if (fontWeight.d <= mediumStyle.d) {
                                        val value = fontWeight.d
                                        if (value < target) {
                                            if (lower == null || value > lower.d) {
                                                lower = fontWeight
                                            }
                                        } else {
                                            if (value <= target) {
                                                lower = fontWeight
                                                higher = lower
                                                break
                                            }
                                            if (higher == null || value < higher.d) {
                                                higher = fontWeight
                                            }
                                        }
                                    }
                                }
                                if (higher != null) {
                                    lower = higher
                                }
                                matched = ArrayList(fitFonts.size)
                                for (index in 0 until fitFonts.size) {
                                    val font = fitFonts[index]
                                    if ((font as l87).b == lower) {
                                        matched.add(font)
                                    }
                                }
                                // If no font passed that bound, a second scan covers fonts at or
                                // above zh3.i, with the same preference order.
                                if (matched.isEmpty()) {
                                    val semiBoldStyle = zh3.i
                                    var lower2: zh3? = null
                                    var higher2: zh3? = null
                                    for (index in 0 until fitFonts.size) {
                                        val fontWeight = (fitFonts[index] as l87).b
                                        if (semiBoldStyle == null || fontWeight.d >= semiBoldStyle.d) {
                                            val value = fontWeight.d
                                            if (value < target) {
                                                if (lower2 == null || value > lower2.d) {
                                                    lower2 = fontWeight
                                                }
                                            } else {
                                                if (value <= target) {
                                                    lower2 = fontWeight
                                                    higher2 = lower2
                                                    break
                                                }
                                                if (higher2 == null || value < higher2.d) {
                                                    higher2 = fontWeight
                                                }
                                            }
                                        }
                                    }
                                    // As in the scan above, a heavier candidate wins over a
                                    // lighter one.
                                    if (higher2 != null) {
                                        lower2 = higher2
                                    }
                                    matched = ArrayList(fitFonts.size)
                                    for (index in 0 until fitFonts.size) {
                                        val font = fitFonts[index]
                                        if ((font as l87).b == lower2) {
                                            matched.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val cache = d1.a
                    val pair: Pair<Any?, Any?>
                    // Only the first matched font is loaded; the others are ignored.
                    if (matched.size > 0) {
                        val f4 = matched[0] as l87
                        // One lock guards both cache maps, so reads and writes of the two stay
                        // consistent with each other.
                        val lock = cache.v as i67
                        // Cached typeface if present, otherwise load it and store the outcome
                        val loaded: Any? = run l6@{
                            // The ux7 map is checked before the yx5 map; a hit returns the stored
                            // value, which can be null when an earlier load failed.
                            synchronized(lock) {
                                val key = xt(f4)
                                var cacheResult = (cache.e as ux7).i(key) as wt?
                                if (cacheResult == null) {
                                    cacheResult = (cache.i as yx5).g(key) as wt?
                                }
                                if (cacheResult != null) {
                                    return@l6 cacheResult.a
                                }
                            }
                            // The load runs outside the lock, so concurrent misses for the same
                            // font can each load it.
                            var a4: Any?
                            try {
                                val context = a1.d
                                if (f4 is l87) {
                                    // A null from u87.a throws NullPointerException through !!,
                                    // and the catch below turns that into the e1 fallback.
                                    val typeface = u87.a(context, f4.a)!!
                                    a4 = ird.N(typeface, f4.d, context)
                                } else {
                                    a4 = null
                                }
                            } catch (e2: Exception) {
                                // Any exception during loading is replaced by the value e1 gives
                                // for this request.
                                a4 = e1.invoke(i)
                            }
                            val key = xt(f4)
                            // A null result is stored in the yx5 map and a non-null one in the ux7
                            // map, both under the same lock as the lookup.
                            synchronized(cache.v as i67) {
                                if (a4 == null) {
                                    (cache.i as yx5).m(key, wt(null))
                                } else {
                                    (cache.e as ux7).n(key, wt(a4))
                                }
                            }
                            a4
                        }
                        // A null from the cache or the load falls back to e1 for this request.
                        val obj = loaded ?: e1.invoke(i)
                        val result = db6.k0(i.d, obj, f4, i.b, i.c)
                        // The list part of the pair is null here and in the branch below.
                        pair = Pair(null, result)
                    } else {
                        val obj = e1.invoke(i)
                        pair = Pair(null, obj)
                    }
                    val list = pair.first as List<*>?
                    val value = pair.second
                    // With a null list the value is wrapped directly in r39 with the flag set to
                    // true.
                    if (list == null) {
                        typefaceResult = r39(value, true)
                    } else {
                        val a2 = d1.a
                        val d5 = bt(list, value, i, a2, fn, a1)
                        cx1.K(d1.b, null, ko1.UNDISPATCHED, tq(d5, null, 14), 1)
                        typefaceResult = q39(d5)
                    }
                }
                // The fallback runs when i.a was not a ch3.
                if (typefaceResult == null) {
                    val loc2 = i.a
                    val c = i.c
                    val b = i.b
                    val fontResult: r39? = run l7@{
                        val typeface: Typeface
                        // A null location or an rz1 uses the default family, an lr3 uses
                        // "sans-serif", and any other type gives no result.
                        if (loc2 != null && loc2 !is rz1) {
                            if (loc2 !is lr3) {
                                return@l7 null
                            }
                            typeface = lt2.j("sans-serif", b, c)
                        } else {
                            typeface = lt2.j(null, b, c)
                        }
                        r39(typeface, true)
                    }
                    if (fontResult != null) {
                        return fontResult
                    } else {
                        // With no usable typeface, the message goes to kx.m and the callback
                        // returns null.
                        kx.m("Could not load font")
                        return null
                    }
                } else {
                    return typefaceResult
                }
            }
            15 -> {
                val e = this.firstCaptured as GapQueueDaoImpl
                val i = this.secondCaptured as GapQueueEntity
                val md = p1 as md7
                return e.insertAdapter.F(md, i)
            }
            16 -> {
                // Case 16 is the branch the secondary constructor builds; the throwable argument
                // does not affect it.
                val e = this.firstCaptured as AtomicBoolean
                val i = this.secondCaptured as (Any?) -> Any?
                val e1 = p1 as Throwable?
                GapTelemetryUploader.runOnce(e, i, false)
                return Unit
            }
            17 -> {
                val e = this.firstCaptured as (() -> Unit)?
                val i = this.secondCaptured as AnalyticsLogger
                // The ad config is marked expired only after more than 5000 ms without an event;
                // with a last event at 1000 and a current time of 7000, the gap of 6000 expires
                // it, while a gap of exactly 5000 does not.
                if (System.currentTimeMillis() - i.lastEventTime() > 5000L) {
                    val currentPolicy = AdPolicyManager.instance
                    val config = AdPolicyManager.config
                    config.expired = true
                    currentPolicy.saveConfig(config)
                }
                // The callback may be null; when present it runs whether or not the config
                // expired.
                e?.invoke()
                return Unit
            }
            18 -> {
                // Calls e.i.removeCallbacks with the captured eo3 whatever throwable is passed in.
                val e = this.firstCaptured as ry3
                val i = this.secondCaptured as eo3
                val e1 = p1 as Throwable?
                e.i.removeCallbacks(i)
                return Unit
            }
            19 -> {
                val e = this.firstCaptured as n27
                val i = this.secondCaptured as n27
                val matchResult = p1 as MatchResult
                // -1 marks an unset start, so only the first match's start is recorded, while the
                // end moves forward with every match.
                if (e.d == -1) {
                    e.d = matchResult.range.first
                }
                // The end is exclusive: matches at 2..4 and 8..10 leave e.d = 2 and i.d = 11.
                i.d = matchResult.range.last + 1
                // Returning an empty string means that, when this serves as a Regex.replace
                // transform, each match is removed.
                return ""
            }
            20 -> {
                val e = this.firstCaptured as TextChipMeasurer
                val i = this.secondCaptured as f5c
                val s = p1 as String
                val cache = e.measuredCache as ConcurrentHashMap<String, Any>
                val line = e.leadingWidth
                val h = e.horizontalPadding
                val e1 = e.maxWidth
                // Measurements are cached per string in a concurrent map, so repeated strings skip
                // the layout work.
                var item: Any? = cache[s]
                if (item == null) {
                    // The width left for text is the max width minus padding and leading width.
                    val remain = e1 - h - line
                    // The width is clamped to at least 1: a max width of 100, padding of 20 and
                    // leading of 90 give -10, which becomes 1.
                    val finalRemain = if (remain >= 1) remain else 1
                    val textStyle = e.textStyle
                    val wc = od1.b(0, finalRemain, 0, 0, 13)
                    val layoutDir = i.v as vw4
                    val density = i.i as r42
                    val fontResolver = i.e as yg3
                    val text = gl(s)
                    val spanStyles = emptyList<Any>()
                    val paragraph = zj8(text, textStyle, spanStyles, 1, false, 2, density, layoutDir, fontResolver, wc)
                    val resolvedStyle = dq0.S(textStyle, layoutDir)
                    val intrinsics = nz0(text, resolvedStyle, spanStyles, density, fontResolver)
                    val p = md1.j(wc)
                    val maxLength: Int
                    // Without a bounded maximum width, Int.MAX_VALUE serves as the upper bound.
                    if (md1.d(wc)) {
                        maxLength = md1.h(wc)
                    } else {
                        maxLength = Int.MAX_VALUE
                    }
                    val width = if (p != maxLength) ny6.c(Math.ceil(intrinsics.q().toDouble()).toFloat().toInt(), p, maxLength) else maxLength
                    val constraints = jk7.z(0, width, 0, md1.g(wc))
                    val params = ew5(intrinsics, constraints, 1, 2)
                    val widthPx = Math.ceil(params.d.toDouble()).toFloat().toInt()
                    // Packs the rounded-up height into the low 32 bits and the width into the high
                    // 32 bits.
                    val size = (Math.ceil(params.e.toDouble()).toFloat().toInt().toLong() and 0xFFFFFFFFL) or (widthPx.toLong() shl 32)
                    val textSize = od1.d(wc, size)
                    val textPack = ak8(paragraph, params, textSize).c
                    // The chip width is the measured text width from the high bits plus padding
                    // and leading, and is capped at maxWidth on the next line.
                    val totalWidth = (textPack shr 32).toInt() + h + line
                    val finalTotal = if (totalWidth <= e1) totalWidth else e1
                    // The height is at least e.density.w0(15f) when a leading part exists, and
                    // vertical padding is always added.
                    val maxHeight = Math.max((textPack and 0xFFFFFFFFL).toInt(), if (line > 0) e.density.w0(15.0f) else 0) + e.verticalPadding
                    val newItem = MeasuredChip(s, finalTotal, maxHeight)
                    // putIfAbsent returns any item another thread stored first, so all callers
                    // share one instance per string.
                    item = cache.putIfAbsent(s, newItem)
                    if (item == null) {
                        item = newItem
                    }
                }
                return item as MeasuredChip
            }
            21 -> {
                val e = this.firstCaptured as (() -> Unit)
                val i = this.secondCaptured as ey5
                val result = p1 as lt
                // The flag is set before the callback runs, so the callback already sees it as
                // true.
                i.value = true
                e.invoke()
                return Unit
            }
            22 -> {
                val e = this.firstCaptured as FlowHolder
                val i = this.secondCaptured as HomeScreenViewModel
                val scope = p1 as lb2
                // Like case 6, but registration here is unconditional, and the runnable carries
                // case 17.
                val pw1 = SwitchCallback(5, i)
                e.registry().F2(pw1)
                return SwitchRunnable(17, e, pw1)
            }
            23 -> {
                val e = this.firstCaptured as o48
                val i = this.secondCaptured as o48
                val fa = p1 as fa7
                // e's value feeds both fa.l and fa.m and i's value feeds fa.c; each value must be
                // a Number.
                fa.x(uw8.b)
                fa.l((e.value as Number).toFloat())
                fa.m((e.value as Number).toFloat())
                fa.c((i.value as Number).toFloat())
                return Unit
            }
            24 -> {
                val e = this.firstCaptured as WallpaperAction
                val i = this.secondCaptured as FloatAnimationState
                val scope = p1 as lb2
                // Feeds the animation state to the sink and marks the action active; the returned
                // runnable carries case 18.
                e.sink.b(i)
                e.activeState.value = true
                return SwitchRunnable(18, e, i)
            }
            25 -> {
                val e = this.firstCaptured as vz4
                val i = this.secondCaptured as oy1
                // e.b gives a starting index and a list of sizes; each entry gets the next index
                // and constraints from the running offset.
                val bi = e.b(p1 as Int)
                var intervalIndex = bi.a
                val vals = bi.b
                val list = ArrayList<Pair<Int, md1>>(vals.size)
                var offset = 0
                for (i1 in 0 until vals.size) {
                    // The size is truncated to Int; sizes 3 and 2 starting at index 5 give (5,
                    // offset 0, size 3) and (6, offset 3, size 2).
                    val size = (vals[i1] as cx3).a.toInt()
                    val v = intervalIndex
                    intervalIndex++
                    val constraints = i.b(offset, size)
                    list.add(Pair(v, md1(constraints)))
                    offset += size
                }
                return list
            }
            26 -> {
                val e = this.firstCaptured as oy1
                val i = this.secondCaptured as mz4
                val index = p1 as Int
                val w1 = e.w as vz4
                val bi = w1.i
                // The count sets both the range given to e.b and the span passed to p3.
                val count = w1.e(index)
                return i.p3(index, e.b(0, count), 0, count, i.w)
            }
            27 -> {
                val e = this.firstCaptured as t35
                val i = this.secondCaptured
                val scope = p1 as lb2
                // Registers the captured value with e.i before the runnable for case 19 is
                // returned.
                e.i.i(i)
                return SwitchRunnable(19, e, i)
            }
            28 -> {
                val e = this.firstCaptured as xe7
                val i = this.secondCaptured as te7
                val map = p1 as Map<*, *>
                // Builds a new t35 from the captured xe7 and te7 and the map argument.
                return t35(e, map, i)
            }
            else -> {
                val e = this.firstCaptured as List<*>
                val i = this.secondCaptured as d14
                val mj = p1 as mj6
                // A null result from hdc.S skips the loop, so nothing is applied to mj.
                val pairs = hdc.S(e, i.b as () -> Any?)
                if (pairs != null) {
                    for (pair in pairs) {
                        val item = (pair as Pair<*, *>).first as nj6
                        val offsetGetter = pair.second as (() -> Any?)?
                        val offsetDuration = if (offsetGetter != null) {
                            val result = offsetGetter.invoke()
                            (result as lf4).a
                        } else {
                            0L
                        }
                        mj6.i(mj, item, offsetDuration)
                    }
                }
                return Unit
            }
        }
    }
}
