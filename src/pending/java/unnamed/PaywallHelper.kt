/*
 * Builds subscription plan texts from store pricing phases for several paywall styles, scores a
 * JSON view tree into a 30-slot feature vector, fetches catalog items by id, and checks subtyping
 * between types. buildPlan picks a builder by the style's ordinal; each builder reads the first
 * offer's phases and formats string resources. loadRules must run before extractFeatures, which
 * prunes the tree, sums view features, finds the interacted view and adds text features, reading
 * the rules and maps that loadRules fills. The subtyping routines share an hj0 state for depth
 * counting and supertype walks. Most methods stop early when vo1.a contains the class or instance.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.inputmethodservice.InputMethodService
import android.media.CamcorderProfile
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.Display
import android.view.WindowManager
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.google.android.gms.tasks.Task
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.IdsRequest
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.MaterialResourcesByIdsResponse
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.ResourceDto
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.ThemesByIdsResponse
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.WallpaperThemeDto
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.WidgetThemeDto
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.WidgetThemesByIdsResponse
import com.dalsaren.worldroid.utils.network.bean.genius.search.SearchRequest
import com.dalsaren.worldroid.utils.network.bean.genius.search.SearchResponse
import com.dalsaren.worldroid.utils.network.bean.genius.search.SearchResultDto
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.AbstractMap
import java.util.ArrayDeque
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The implemented interfaces are served by the overrides near the end, and several of those return
 * fixed values. The no-argument constructor is the one each companion singleton uses.
 */
class PaywallHelper() : xm1, dd3, mq9, AppsFlyerRequestListener, nh0, i46, wr6, pf1, v79, g7b {

    constructor(source: ya5, emptyList: by2) : this() {
        val name = ya5.d
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    companion object {
        /**
         * Set to true only at the end of a successful loadRules, after rules and all three maps
         * are assigned; extractFeatures returns null while it is false. A later loadRules whose
         * read fails leaves it as it was, even though rules has been reset to an empty object.
         */
        @JvmField
        var loaded: Boolean = false

        /**
         * Maps a language name to the key looked up under "rulesForLanguage"; matchesRule only
         * ever asks for ENGLISH. Because it is lateinit, reading it before loadRules throws, and
         * matchesRule catches that and returns false.
         */
        lateinit var languageInfo: Map<String, String>

        /**
         * Maps an event name to the key looked up under "rulesForEvent"; textFeatures asks for
         * COMPLETE_REGISTRATION, PURCHASE and LEAD.
         */
        lateinit var eventInfo: Map<String, String>

        /**
         * Maps a text type to the key read from a "positiveRules" object; textFeatures asks for
         * BUTTON_TEXT, PAGE_TITLE and BUTTON_ID.
         */
        lateinit var textTypeInfo: Map<String, String>

        /**
         * Parsed rules file. loadRules resets it to an empty object before reading, so after a
         * failed read every matchesRule lookup finds no "rulesForLanguage" and returns false.
         */
        lateinit var rules: JSONObject

        /**
         * The object that extractFeatures calls the instance feature helpers on, so the vo1.a
         * check inside those helpers tests this instance.
         */
        @JvmField
        val instance = PaywallHelper()

        /**
         * isSubtypeOf runs checkSubtypeByConstructor on this object, so every nested subtyping
         * check started from these routines goes through it.
         */
        @JvmField
        val typeChecker = PaywallHelper()

        @JvmField
        val formInstance = PaywallHelper()

        @JvmField
        val pathInstance = PaywallHelper()

        @JvmField
        val planInstance = PaywallHelper()

        @JvmField
        val ruleInstance = PaywallHelper()

        @JvmField
        val viewInstance = PaywallHelper()

        @JvmField
        val profileInstance = PaywallHelper()

        @JvmField
        val windowInstance = PaywallHelper()

        /**
         * Returns a new open Path holding one straight segment from (startX, startY) to (endX,
         * endY); nothing is closed or filled.
         */
        @JvmStatic
        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        // Badge text shown above a plan, depending on the paywall style and the offer.
        @JvmStatic
        fun planBadge(style: PaywallStyle, product: ProductInfo?): String? {
            // The offer tag and the phase count come only from the first offer. phaseCount stays 0
            // when product or its offers are null, and that blocks every tag-based badge, because
            // those badges need more than one phase.
            val offerTag = product?.offerTag
            var phaseCount = 0
            if (product != null) {
                val offers = product.offers
                if (offers != null) {
                    val offer = offers[0]
                    if (offer != null) {
                        phaseCount = offer.pricing.phases.size
                    }
                }
            }
            // Ordinals 0 and 1 always get newcomer_only. Ordinal 5 gets a trial or discount badge
            // only for a tagged multi-phase offer, else null. Ordinal 6 runs the same test but
            // falls back to most_popular. Ordinal 7 always gets for_new_user, and any other
            // ordinal gets null. Example: ordinal 6, tag "summer-DIS", two phases; "trial" is
            // absent and "dis" matches ignoring case, so best_discount is returned.
            val ordinal = style.ordinal
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 5) {
                    if (ordinal == 6) {
                        if (offerTag != null && phaseCount > 1) {
                            // The trial test runs first, so a tag containing both words gets the
                            // trial badge. Both tests are case-insensitive substring matches.
                            if (offerTag.contains("trial", true)) {
                                return AppContextHolder.get().getString(R.string.zero_to_start)
                            }
                            if (offerTag.contains("dis", true)) {
                                return AppContextHolder.get().getString(R.string.best_discount)
                            }
                            return AppContextHolder.get().getString(R.string.most_popular)
                        }
                        return AppContextHolder.get().getString(R.string.most_popular)
                    }
                    if (ordinal == 7) {
                        return AppContextHolder.get().getString(R.string.for_new_user)
                    }
                } else if (offerTag != null && phaseCount > 1) {
                    if (offerTag.contains("trial", true)) {
                        return AppContextHolder.get().getString(R.string.three_days_free_trial)
                    }
                    if (offerTag.contains("dis", true)) {
                        return AppContextHolder.get().getString(R.string.best_discount)
                    }
                }
                return null
            }
            return AppContextHolder.get().getString(R.string.newcomer_only)
        }

        // Builds the texts of a plan for the given paywall style and product.
        @JvmStatic
        fun buildPlan(
            style: PaywallStyle,
            productId: String,
            product: ProductInfo?,
            showFullPrice: Boolean,
            showDailyPrice: Boolean,
            showDisclosure: Boolean
        ): PlanInfo {
            // Ordinals 5, 6 and 7 hand off to their own builders, and only 5 and 6 receive
            // showDisclosure. Every other ordinal uses the inline texts below, where showFullPrice
            // and showDailyPrice apply. Here PlanInfo gets, in order, the product id, title,
            // price, unit, description and delay text, then two null arguments and the product.
            val ordinal = style.ordinal
            if (ordinal == 5) {
                return buildDisclosurePlan(productId, product, showDisclosure)
            }
            if (ordinal == 6) {
                return buildDetailedPlan(productId, product, showDisclosure)
            }
            if (ordinal == 7) {
                return buildCompactPlan(productId, product)
            }
            try {
                // "***" is the placeholder price. It is kept whenever the store gives no formatted
                // price for the phase that is read.
                var price = "***"
                // Product ids are matched exactly. An unknown id gives a plan titled per_week with
                // "***" price and unit and no product, and so does any Exception thrown while
                // building.
                return when (productId) {
                    "com.dalsaren.worldroid.monthlytrial", "com.dalsaren.worldroid.highmonthlytrial" -> {
                        val phases = product?.offers?.get(0)?.pricing?.phases
                        var title: String = AppContextHolder.get().getString(R.string.free_vip)
                        var unit: String = AppContextHolder.get().getString(R.string.free_trial)
                        var description: String? = null
                        val delayText: String?
                        if (phases != null) {
                            // A single phase is read as a plain subscription and price takes the
                            // monthly formatted price. showFullPrice then chooses the full monthly
                            // price and per_month unit, or the weekly equivalent with per_week.
                            if (phases.size == 1) {
                                title = AppContextHolder.get().getString(R.string.monthly_plan)
                                phases[0]?.formattedPrice?.let { price = it }
                                val micros = phases[0]?.priceMicros
                                val currency = phases[0]?.currencyCode
                                val weeklyPrice = PriceFormatter.weeklyFromMonthly(micros, currency)
                                val shownPrice: String
                                if (showFullPrice) {
                                    unit = AppContextHolder.get().getString(R.string.per_month)
                                    shownPrice = price
                                } else {
                                    unit = AppContextHolder.get().getString(R.string.per_week)
                                    shownPrice = weeklyPrice
                                }
                                // showDailyPrice switches the description and delay text between
                                // daily and weekly wording. The description also quotes the full
                                // monthly price, while the delay text quotes only the smaller
                                // figure.
                                if (showDailyPrice) {
                                    val dailyPrice = PriceFormatter.dailyFromMonthly(micros, currency)
                                    description = AppContextHolder.get().getString(R.string.per_day_per_month, dailyPrice, price)
                                    delayText = AppContextHolder.get().getString(R.string.per_day_per_month_delay, dailyPrice)
                                } else {
                                    description = AppContextHolder.get().getString(R.string.per_week_per_month, weeklyPrice, price)
                                    delayText = AppContextHolder.get().getString(R.string.per_week_per_month_delay, weeklyPrice)
                                }
                                // price is replaced only after description and delayText are
                                // built. Those texts therefore quote the full monthly price even
                                // when the displayed price is the weekly figure.
                                price = shownPrice
                            } else if (phases.size == 2) {
                                title = AppContextHolder.get().getString(R.string.free_vip)
                                unit = AppContextHolder.get().getString(R.string.free_trial)
                                val threeDays: String = AppContextHolder.get().getString(R.string.three_days)
                                phases[1]?.formattedPrice?.let { price = it }
                                description = AppContextHolder.get().getString(R.string.three_days_per_month, price)
                                delayText = AppContextHolder.get().getString(R.string.three_days_per_month_delay)
                                price = threeDays
                            } else {
                                delayText = null
                            }
                        } else {
                            delayText = null
                        }
                        PlanInfo(productId, title, price, unit, description, delayText, null, null, product)
                    }
                    "com.dalsaren.worldroid.yearlytrial" -> {
                        // Same layout as the monthly trial, with yearly strings and with weekly or
                        // daily amounts derived from the yearly price micros.
                        val phases = product?.offers?.get(0)?.pricing?.phases
                        var title: String = AppContextHolder.get().getString(R.string.free_vip)
                        var unit: String = AppContextHolder.get().getString(R.string.free_trial)
                        var description: String? = null
                        val delayText: String?
                        if (phases != null) {
                            if (phases.size == 1) {
                                title = AppContextHolder.get().getString(R.string.yearly_plan)
                                phases[0]?.formattedPrice?.let { price = it }
                                val micros = phases[0]?.priceMicros
                                val currency = phases[0]?.currencyCode
                                val weeklyPrice = PriceFormatter.weeklyFromYearly(micros, currency)
                                val shownPrice: String
                                if (showFullPrice) {
                                    unit = AppContextHolder.get().getString(R.string.per_year)
                                    shownPrice = price
                                } else {
                                    unit = AppContextHolder.get().getString(R.string.per_week)
                                    shownPrice = weeklyPrice
                                }
                                // As for the monthly plan, the description quotes both the derived
                                // figure and the full yearly price held in price at this point.
                                if (showDailyPrice) {
                                    val dailyPrice = PriceFormatter.dailyFromYearly(micros, currency)
                                    description = AppContextHolder.get().getString(R.string.per_day_per_year, dailyPrice, price)
                                    delayText = AppContextHolder.get().getString(R.string.per_day_per_year_delay, dailyPrice)
                                } else {
                                    description = AppContextHolder.get().getString(R.string.per_week_per_year, weeklyPrice, price)
                                    delayText = AppContextHolder.get().getString(R.string.per_week_per_year_delay, weeklyPrice)
                                }
                                price = shownPrice
                            } else if (phases.size == 2) {
                                title = AppContextHolder.get().getString(R.string.free_vip)
                                unit = AppContextHolder.get().getString(R.string.free_trial)
                                phases[1]?.formattedPrice?.let { price = it }
                                val threeDays: String = AppContextHolder.get().getString(R.string.three_days)
                                description = AppContextHolder.get().getString(R.string.three_days_per_year, price)
                                delayText = AppContextHolder.get().getString(R.string.three_days_per_week_delay)
                                price = threeDays
                            } else {
                                delayText = null
                            }
                        } else {
                            delayText = null
                        }
                        PlanInfo(productId, title, price, unit, description, delayText, null, null, product)
                    }
                    "com.dalsaren.worldroid.weeklydis" -> {
                        // Discount week. With one phase it shows the regular weekly price and its
                        // daily equivalent. With two phases it reads phases[0] as the first,
                        // discounted week and phases[1] as the price that follows.
                        val phases = product?.offers?.get(0)?.pricing?.phases
                        var description: String? = null
                        val delayText: String?
                        if (phases != null) {
                            if (phases.size == 1) {
                                phases[0]?.formattedPrice?.let { price = it }
                                val micros = phases[0]?.priceMicros
                                val currency = phases[0]?.currencyCode
                                val dailyPrice = PriceFormatter.dailyFromWeekly(micros, currency)
                                description = AppContextHolder.get().getString(R.string.per_day_per_week, dailyPrice, price)
                                delayText = AppContextHolder.get().getString(R.string.per_day_per_week_delay, dailyPrice)
                            } else if (phases.size == 2) {
                                val firstPrice = phases[0]?.formattedPrice ?: "***"
                                phases[1]?.formattedPrice?.let { price = it }
                                description = AppContextHolder.get().getString(R.string.first_week_next_week, firstPrice, price)
                                delayText = AppContextHolder.get().getString(R.string.first_week_per_week_delay, firstPrice)
                                // The displayed price becomes the first-week price after both
                                // texts are built, and a missing first price shows as "***".
                                // Example: phases priced "0.99" then "4.99" give price "0.99" and
                                // a description that quotes both.
                                price = firstPrice
                            } else {
                                delayText = null
                            }
                        } else {
                            delayText = null
                        }
                        PlanInfo(
                            productId,
                            Objects.requireNonNull(AppContextHolder.get().getString(R.string.weekly_plan)), price,
                            AppContextHolder.get().getString(R.string.per_week), description, delayText, null, null, product
                        )
                    }
                    "com.dalsaren.worldroid.yearly" -> {
                        // There is no phase-count check here. phases[0] is read whenever the list
                        // exists, so an empty list throws into the catch fallback. The description
                        // and delay text are set even when there are no phases.
                        val phases = product?.offers?.get(0)?.pricing?.phases
                        if (phases != null) {
                            phases[0]?.formattedPrice?.let { price = it }
                        }
                        val micros = phases?.get(0)?.priceMicros
                        val currency = phases?.get(0)?.currencyCode
                        var shownPrice = PriceFormatter.weeklyFromYearly(micros, currency)
                        val unit: String
                        // With showFullPrice the yearly price replaces the weekly equivalent.
                        // showDailyPrice has no effect on this product.
                        if (showFullPrice) {
                            unit = AppContextHolder.get().getString(R.string.per_year)
                            shownPrice = price
                        } else {
                            unit = AppContextHolder.get().getString(R.string.per_week)
                        }
                        val description: String = AppContextHolder.get().getString(R.string.per_year_cancel_anytime, price)
                        val delayText: String = AppContextHolder.get().getString(R.string.per_year_cancel_anytime_delay)
                        PlanInfo(
                            productId,
                            Objects.requireNonNull(AppContextHolder.get().getString(R.string.yearly_plan)), shownPrice,
                            unit, description, delayText, null, null, product
                        )
                    }
                    "com.dalsaren.worldroid.highweeklytrial", "com.dalsaren.worldroid.weeklytrial" -> {
                        // Weekly trial. One phase always shows the weekly price with a daily
                        // figure, whatever showFullPrice and showDailyPrice say. Two phases show
                        // the three_days text, with phases[1] as the weekly price after the trial.
                        val phases = product?.offers?.get(0)?.pricing?.phases
                        var title: String = AppContextHolder.get().getString(R.string.free_vip)
                        var unit: String = AppContextHolder.get().getString(R.string.free_trial)
                        var description: String? = null
                        val delayText: String?
                        if (phases != null) {
                            if (phases.size == 1) {
                                title = AppContextHolder.get().getString(R.string.weekly_plan)
                                unit = AppContextHolder.get().getString(R.string.per_week)
                                phases[0]?.formattedPrice?.let { price = it }
                                val micros = phases[0]?.priceMicros
                                val currency = phases[0]?.currencyCode
                                val dailyPrice = PriceFormatter.dailyFromWeekly(micros, currency)
                                description = AppContextHolder.get().getString(R.string.per_day_per_week, dailyPrice, price)
                                delayText = AppContextHolder.get().getString(R.string.per_day_per_week_delay, dailyPrice)
                            } else if (phases.size == 2) {
                                title = AppContextHolder.get().getString(R.string.free_vip)
                                unit = AppContextHolder.get().getString(R.string.free_trial)
                                phases[1]?.formattedPrice?.let { price = it }
                                val threeDays: String = AppContextHolder.get().getString(R.string.three_days)
                                description = AppContextHolder.get().getString(R.string.three_days_per_week, price)
                                delayText = AppContextHolder.get().getString(R.string.three_days_per_week_delay)
                                price = threeDays
                            } else {
                                delayText = null
                            }
                        } else {
                            delayText = null
                        }
                        PlanInfo(productId, title, price, unit, description, delayText, null, null, product)
                    }
                    else -> PlanInfo(
                        productId, Objects.requireNonNull(AppContextHolder.get().getString(R.string.per_week)), "***", "***",
                        null, null, null, null, null
                    )
                }
            } catch (e: Exception) {
                // A caught Exception is printed and turned into the same placeholder plan as an
                // unknown id, so resource lookups or phase access that throw an Exception never
                // reach the caller.
                e.printStackTrace()
                return PlanInfo(
                    productId, Objects.requireNonNull(AppContextHolder.get().getString(R.string.per_week)), "***", "***",
                    null, null, null, null, null
                )
            }
        }

        /**
         * Joins the three texts as "appName | activityName, buttonText" and lowercases the result
         * with the default locale; a null activityName is written as "null". Example: ("Buy",
         * "Checkout", "Shop") gives "shop | checkout, buy". It returns null when vo1.a contains
         * the class or when building the text throws.
         */
        @JvmStatic
        fun combineTexts(buttonText: String, activityName: String?, appName: String): String? {
            if (vo1.a.contains(PaywallHelper::class.java)) {
                return null
            }
            try {
                return ("$appName | $activityName, $buttonText").lowercase(Locale.getDefault())
            } catch (e: Throwable) {
                vo1.a(PaywallHelper::class.java, e)
                return null
            }
        }

        /**
         * Depth-first search through the arguments of type for one equal to target, or for one
         * sharing target's i0 when both pass the e0 check on their D form. Arguments for which k
         * holds, or whose p is null, are skipped. A hit returns the parameter at that index of the
         * constructor of the type holding the argument. Example: for target T inside Pair<A,
         * List<T>>, the result is List's parameter 0, not Pair's parameter 1. If nothing matches
         * anywhere, the result is null.
         */
        @JvmStatic
        fun findParameter(context: b39, type: vv4, target: wa7): m29? {
            val count = context.i(type)
            var index = 0
            while (true) {
                if (index >= count) {
                    return null
                }
                val argument = context.w0(type, index)
                val projected = if (!context.k(argument)) argument else null
                if (projected != null) {
                    val argumentType = context.p(projected)
                    if (argumentType != null) {
                        val bothMatch = context.e0(context.D(argumentType)) && context.e0(context.D(target))
                        if (argumentType == target || bothMatch && context.i0(argumentType) == context.i0(target)) {
                            val constructor = context.i0(type)
                            return context.c0(constructor, index)
                        }
                        // The search descends into each non-matching argument before it moves to
                        // the next index, so the first match in depth-first order wins. The
                        // recursion goes as deep as the arguments are nested.
                        val parameter = findParameter(context, argumentType, target)
                        if (parameter != null) {
                            return parameter
                        }
                    }
                }
                index++
            }
        }

        /**
         * Reads the whole rules file as UTF-8 JSON, then fills the three lookup maps and sets
         * loaded. A read or parse error returns quietly, leaving rules empty and the maps and flag
         * untouched. Other throwables are passed to vo1.a. Nothing happens when vo1.a contains the
         * class.
         */
        @JvmStatic
        fun loadRules(file: File) {
            if (!vo1.a.contains(PaywallHelper::class.java)) {
                try {
                    try {
                        // Reset first, so a failed read cannot leave an earlier file's rules in
                        // place.
                        rules = JSONObject()
                        val stream: InputStream = FileInputStream(file)
                        // The buffer is sized from available(), which for a file stream is the
                        // number of bytes left to read, and one read call fills it.
                        val buffer = ByteArray(stream.available())
                        stream.read(buffer)
                        stream.close()
                        rules = JSONObject(String(buffer, Charsets.UTF_8))
                    } catch (e: Exception) {
                        return
                    }
                    // The map values are the keys used inside the rules JSON. matchesRule turns a
                    // name such as ENGLISH or PURCHASE into its key here before each lookup.
                    languageInfo = mapOf("ENGLISH" to "1", "GERMAN" to "2", "SPANISH" to "3", "JAPANESE" to "4")
                    eventInfo = mapOf(
                        "VIEW_CONTENT" to "0", "SEARCH" to "1", "ADD_TO_CART" to "2",
                        "ADD_TO_WISHLIST" to "3", "INITIATE_CHECKOUT" to "4",
                        "ADD_PAYMENT_INFO" to "5", "PURCHASE" to "6", "LEAD" to "7",
                        "COMPLETE_REGISTRATION" to "8"
                    )
                    textTypeInfo = mapOf(
                        "BUTTON_TEXT" to "1", "PAGE_TITLE" to "2",
                        "RESOLVED_DOCUMENT_LINK" to "3", "BUTTON_ID" to "4"
                    )
                    // Set last, so code that sees loaded as true also finds all three maps
                    // assigned.
                    loaded = true
                } catch (e: Throwable) {
                    vo1.a(PaywallHelper::class.java, e)
                }
            }
        }

        /**
         * True only when the type's constructor passes G and the type itself fails each of K, f0
         * and x0. isEqualTypes uses it to choose the constructor comparison before falling back to
         * mutual subtyping.
         */
        @JvmStatic
        fun isPlainClassType(context: b39, type: vv4): Boolean {
            val constructor = context.i0(type)
            if (context.G(constructor)) {
                context.o(type)
                if (!context.K(type) && !context.f0(type) && !context.x0(type)) {
                    return true
                }
            }
            return false
        }

        /**
         * Compares the argument list arguments with superType argument by argument, under the
         * variance of each matching constructor parameter. The number of arguments, the number of
         * parameters and superType's own argument count must all agree, otherwise the answer is
         * false. Indexes where superType's argument has no type are skipped. Any failing index
         * gives false, and passing them all gives true.
         */
        @JvmStatic
        fun isSubtypeForSameConstructor(state: hj0, context: b39, arguments: k19, superType: wa7): Boolean {
            val constructor = context.H(superType)
            val argumentCount = context.l(arguments)
            val parameterCount = context.U(constructor)
            if (argumentCount == parameterCount && argumentCount == context.i(superType)) {
                for (index in 0 until parameterCount) {
                    val superArgument = context.w0(superType, index)
                    val superArgumentType = context.p(superArgument)
                    if (superArgumentType != null) {
                        val subArgument = context.r0(arguments, index)
                        context.n(subArgument)
                        val invariant = g39.INV
                        val subArgumentType = context.p(subArgument)!!
                        val parameter = context.c0(constructor, index)
                        var variance: g39? = context.C(parameter)
                        val argumentVariance = context.n(superArgument)
                        // The effective variance is the parameter's own, unless the parameter is
                        // INV; then the argument's variance is used. Two non-INV variances that
                        // differ conflict. Example: parameter OUT with argument INV stays OUT, but
                        // parameter OUT with a different non-INV argument becomes null.
                        if (variance == invariant) {
                            variance = argumentVariance
                        } else if (argumentVariance != invariant && variance != argumentVariance) {
                            variance = null
                        }
                        // A conflict ends the whole check with the state's b flag instead of
                        // comparing the pair.
                        if (variance == null) {
                            return state.b
                        }
                        // For an invariant pair, checkCapturedArguments runs in both directions
                        // before the equality test.
                        if (variance == invariant) {
                            checkCapturedArguments(context, subArgumentType, superArgumentType)
                            checkCapturedArguments(context, superArgumentType, subArgumentType)
                        }
                        // state.a is a nesting counter shared by the recursive calls through the
                        // state. Beyond 100 the pair is reported through oz1.g and treated as not
                        // a subtype. The counter is raised before the nested check and lowered
                        // after it returns.
                        var depth = state.a
                        if (depth > 100) {
                            oz1.g(subArgumentType, "Arguments depth is too high. Some related argument: ")
                            return false
                        }
                        depth++
                        state.a = depth
                        val checker = typeChecker
                        // Ordinal 0 tests superArgumentType against subArgumentType, the reverse
                        // direction, and ordinal 1 tests the usual direction. Ordinal 2 requires
                        // equality. Any other ordinal calls hq2.e and returns false.
                        val result: Boolean = when (variance.ordinal) {
                            0 -> isSubtypeOf(checker, state, superArgumentType, subArgumentType)
                            1 -> isSubtypeOf(checker, state, subArgumentType, superArgumentType)
                            2 -> isEqualTypes(state, subArgumentType, superArgumentType)
                            else -> {
                                hq2.e()
                                return false
                            }
                        }
                        state.a--
                        if (!result) {
                            return false
                        }
                    }
                }
                return true
            }
            return false
        }

        /**
         * Identical references count as subtypes without consulting the state. Otherwise state.h
         * must accept the pair, and only then does the full check run on typeChecker, with the
         * context taken from state.d.
         */
        @JvmStatic
        fun isSubtypeOf(checker: PaywallHelper, state: hj0, subType: vv4, superType: vv4): Boolean {
            if (subType === superType) {
                return true
            }
            if (!state.h(subType, superType)) {
                return false
            }
            val context = state.d as b39
            return typeChecker.checkSubtypeByConstructor(state, context, subType, superType)
        }

        @JvmStatic
        fun checkCapturedArguments(context: b39, type: vv4, other: vv4) {
            val simpleType = context.l0(type)
            if (simpleType is bo0) {
                if (!context.j(simpleType)) {
                    val captured = context.r(simpleType)
                    val projection = context.Z(captured)
                    if (context.k(projection) && context.I(simpleType) == qn0.FOR_SUBTYPING) {
                        context.i0(other)
                    }
                }
            }
        }

        // JVM descriptor of the given type.
        @JvmStatic
        fun descriptorOf(type: ko4): String? {
            // Builds the descriptor recursively. ho4 puts "[" before its element's descriptor, jo4
            // yields its primitive's i or "V" when it has none, and io4 wraps its name in "L" and
            // ";". Example: ho4(io4("java/lang/String")) gives "[Ljava/lang/String;". Any other
            // kind calls hq2.e and gives null. parseType reads these forms back.
            if (type is ho4) {
                return "[" + descriptorOf(type.i)
            }
            if (type is jo4) {
                val primitive = type.i
                if (primitive != null) {
                    return primitive.i
                }
                return "V"
            }
            if (type is io4) {
                return "L" + type.i + ';'
            }
            hq2.e()
            return null
        }

        /**
         * True when O holds for type itself, or when type is a bo0 whose captured projection has a
         * type that satisfies O after V. Every other case is false.
         */
        @JvmStatic
        fun isIntegerLiteralOrCaptured(context: b39, type: wa7): Boolean {
            if (!context.O(type)) {
                if (type is bo0) {
                    val captured = context.r(type)
                    val projection = context.Z(captured)
                    val projectionType = context.p(projection)
                    if (projectionType != null && context.O(context.V(projectionType))) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        /**
         * True if any element produced from literal has the same i0 as other's H, or, when
         * checkSubtype is set, has other as a subtype. checkSubtypeByConstructor passes false when
         * the literal is the subtype side and true when it is the supertype side.
         */
        @JvmStatic
        fun matchesIntegerLiteral(context: b39, state: hj0, literal: wa7, other: wa7, checkSubtype: Boolean): Boolean {
            return com.dalsaren.worldroid.R(literal).any { candidate ->
                context.i0(candidate) == context.H(other) ||
                    checkSubtype && isSubtypeOf(typeChecker, state, other, candidate)
            }
        }

        /**
         * Finds the supertypes of type whose constructor d0-matches constructor. Two shortcuts
         * come first: if constructor fails x and type passes A, the result is empty. If
         * constructor passes u0, the result is at most type itself, or its k0 form, and only when
         * type's own constructor matches. Otherwise a walk over supertypes collects the matches.
         */
        @JvmStatic
        fun collectSupertypes(state: hj0, context: b39, type: wa7, constructor: s19): List<wa7> {
            val stopPolicy = p19.o
            context.A0(type, constructor)
            if (!context.x(constructor) && context.A(type)) {
                return emptyList()
            }
            if (context.u0(constructor)) {
                if (context.d0(context.H(type), constructor)) {
                    val captured = context.k0(type)
                    return listOf(captured ?: type)
                }
                return emptyList()
            }
            // Between state.j() and state.f() the walk uses the deque and visited set held by
            // state. push and pop work at the head and add appends at the tail, so after the start
            // type the walk is breadth-first. The visited set stops cycles and repeated types.
            val result = ny7<wa7>()
            state.j()
            val typeContext = state.d as b39
            val deque = state.g as ArrayDeque<wa7>
            val visited = state.h as py7<wa7>
            deque.push(type)
            while (!deque.isEmpty()) {
                val current = deque.pop()
                if (visited.add(current)) {
                    val captured = context.k0(current)
                    val candidate = captured ?: current
                    var policy: q0b?
                    if (context.d0(context.H(candidate), constructor)) {
                        result.add(candidate)
                        policy = stopPolicy
                    } else if (context.i(candidate) == 0) {
                        policy = p19.n
                    } else {
                        policy = typeContext.Q(candidate)
                    }
                    if (policy == stopPolicy) {
                        policy = null
                    }
                    if (policy == null) {
                        continue
                    }
                    // Supertypes come from current, not from its k0 form, and each one passes
                    // through policy.B before it is queued. Example: looking for C from X, where X
                    // has supertype Y and Y has supertype C, the walk expands X and then Y, and
                    // collects C.
                    for (supertype in typeContext.F(typeContext.H(current))) {
                        deque.add(policy.B(state, supertype))
                    }
                }
            }
            state.f()
            return result
        }

        // Drops supertypes that have an argument of the kind checked by h0, unless none is left.
        @JvmStatic
        fun filterSupertypes(state: hj0, context: b39, type: wa7, constructor: s19): List<wa7> {
            // Filtering applies only when there are two or more supertypes. A candidate is dropped
            // as soon as one of its argument types gives a non-null h0. If that removes every
            // candidate, the full list is returned instead. Example: from [C<A>, C<B>], where only
            // A has a non-null h0, the result is [C<B>].
            val supertypes = collectSupertypes(state, context, type, constructor)
            if (supertypes.size >= 2) {
                val filtered = ArrayList<wa7>()
                candidates@ for (candidate in supertypes) {
                    val arguments = context.B0(candidate)
                    val count = context.l(arguments)
                    for (index in 0 until count) {
                        val argument = context.r0(arguments, index)
                        val argumentType = context.p(argument)
                        if (argumentType != null && context.h0(argumentType) != null) {
                            continue@candidates
                        }
                    }
                    filtered.add(candidate)
                }
                if (!filtered.isEmpty()) {
                    return filtered
                }
            }
            return supertypes
        }

        // Parses a JVM type descriptor.
        @JvmStatic
        fun parseType(descriptor: String): ko4 {
            // Reads the first character. One that matches the first character of an nn4 value's i
            // gives that primitive, "V" gives jo4(null), and "[" recurses on the rest as an array
            // element. Anything else is taken as a class name by dropping the first and last
            // characters. Example: "[[Ljava/lang/Object;" gives ho4(ho4(io4("java/lang/Object"))).
            // An empty descriptor throws at descriptor[0].
            val first = descriptor[0]
            var primitive: nn4? = null
            for (candidate in nn4.values()) {
                if (candidate.i[0] == first) {
                    primitive = candidate
                    break
                }
            }
            if (primitive != null) {
                return jo4(primitive)
            }
            if (first != 'V') {
                if (first != '[') {
                    if (first == 'L') {
                        descriptor.endsWith(';')
                    }
                    return io4(descriptor.substring(1, descriptor.length - 1))
                }
                return ho4(parseType(descriptor.substring(1)))
            }
            return jo4(null)
        }

        /**
         * Identical references are equal. When both are plain class types, the prepared forms must
         * share a d0-matching i0 constructor, or the answer is false. If the first lower form then
         * has no arguments, J on either side or matching z0 results decide, with no subtype call.
         * Every other case needs subtyping in both directions, which costs two full checks.
         */
        @JvmStatic
        fun isEqualTypes(state: hj0, first: vv4, second: vv4): Boolean {
            val context = state.d as b39
            val preparator = state.f as wv9
            if (first !== second) {
                if (isPlainClassType(context, first) && isPlainClassType(context, second)) {
                    val preparedFirst = state.m(preparator.G(first))
                    val preparedSecond = state.m(preparator.G(second))
                    val lowerFirst = context.D(preparedFirst)
                    if (!context.d0(context.i0(preparedFirst), context.i0(preparedSecond))) {
                        return false
                    }
                    if (context.i(lowerFirst) == 0) {
                        return context.J(preparedFirst) || context.J(preparedSecond) ||
                            context.z0(lowerFirst) == context.z0(context.D(preparedSecond))
                    }
                }
                val checker = typeChecker
                return isSubtypeOf(checker, state, first, second) && isSubtypeOf(checker, state, second, first)
            }
            return true
        }

        /**
         * Trims and lowercases with the root locale, so the result does not depend on the device
         * language. It then returns the first ContentCategory whose key equals the result exactly.
         * Example: "  Nature " is compared as "nature". A null, blank or unmatched name gives
         * null.
         */
        @JvmStatic
        fun parseCategory(name: String?): ContentCategory? {
            if (name != null) {
                val normalized = name.trim().lowercase(Locale.ROOT)
                if (normalized.isNotEmpty()) {
                    return ContentCategory.entries.firstOrNull { it.key == normalized }
                }
            }
            return null
        }

        // Feature vector of the interacted view and its surroundings, or null when the rules are not loaded.
        @JvmStatic
        fun extractFeatures(buttonText: String, viewTree: JSONObject): FloatArray? {
            // Returns null when loadRules has not yet succeeded, when vo1.a contains the class, or
            // when no view is flagged is_interacted. A JSONException partway through returns the
            // slots filled so far.
            if (!vo1.a.contains(PaywallHelper::class.java)) {
                try {
                    if (!loaded) {
                        return null
                    }
                    val features = FloatArray(30)
                    for (index in 0 until 30) {
                        features[index] = 0.0f
                    }
                    try {
                        val lowerText = buttonText.lowercase(Locale.getDefault())
                        // The "view" object is copied by reparsing its text, because pruneViewTree
                        // rewrites "childviews" in place; the copy keeps the caller's viewTree
                        // unchanged.
                        val view = JSONObject(viewTree.optJSONObject("view").toString())
                        val screenName = viewTree.optString("screenname")
                        val siblings = JSONArray()
                        val extractor = instance
                        // Pruning runs first, so viewFeatures counts only the branches leading to
                        // the interacted view plus the whole level that holds it. Pruning also
                        // fills siblings, which textFeatures reads for slots 3 and 9.
                        extractor.pruneViewTree(view, siblings)
                        extractor.addFeatures(features, extractor.viewFeatures(view))
                        val interacted = extractor.findInteractedView(view) ?: return null
                        // viewJson is the pruned tree's text, so the password and sign-in patterns
                        // in textFeatures see only the kept branches.
                        val viewJson = view.toString()
                        extractor.addFeatures(
                            features,
                            extractor.textFeatures(interacted, siblings, screenName, viewJson, lowerText)
                        )
                    } catch (e: JSONException) {
                    }
                    return features
                } catch (e: Throwable) {
                    vo1.a(PaywallHelper::class.java, e)
                    return null
                }
            }
            return null
        }

        /**
         * Plan texts for ordinal 5. Title and unit are fixed per product, and the shown price is
         * the regular one, taken from phases[1] when there are two phases. The seventh PlanInfo
         * argument carries a disclosure only when showDisclosure is set. Unknown ids and
         * exceptions give "***" for title, price and unit, with no product.
         */
        @JvmStatic
        fun buildDisclosurePlan(productId: String, product: ProductInfo?, showDisclosure: Boolean): PlanInfo {
            try {
                var price = "***"
                return when (productId) {
                    "com.dalsaren.worldroid.monthlytrial", "com.dalsaren.worldroid.highmonthlytrial" -> {
                        val phases = product?.offers?.get(0)?.pricing?.phases
                        var description: String? = null
                        val disclosure: String?
                        val delayText: String?
                        if (phases != null) {
                            // One phase gives no description or delay text, plus the no-trial
                            // disclosure when one is requested.
                            if (phases.size == 1) {
                                phases[0]?.formattedPrice?.let { price = it }
                                if (showDisclosure) {
                                    disclosure = AppContextHolder.get().getString(R.string.subscribe_h_common_no_trial_disclosure)
                                    delayText = null
                                } else {
                                    disclosure = null
                                    delayText = null
                                }
                            } else if (phases.size == 2) {
                                // Two phases: phases[1] is the price after the trial, and the
                                // trial disclosure embeds it as a per-month price through
                                // subscribe_price_month.
                                phases[1]?.formattedPrice?.let { price = it }
                                description = AppContextHolder.get().getString(R.string.three_days_per_month, price)
                                delayText = AppContextHolder.get().getString(R.string.three_days_per_month_delay)
                                disclosure = if (showDisclosure) {
                                    AppContextHolder.get().getString(
                                        R.string.subscribe_h_common_trial_disclosure,
                                        AppContextHolder.get().getString(R.string.subscribe_price_month, price)
                                    )
                                } else {
                                    null
                                }
                            } else {
                                disclosure = null
                                delayText = null
                            }
                        } else {
                            delayText = null
                            disclosure = null
                        }
                        PlanInfo(
                            productId, Objects.requireNonNull(AppContextHolder.get().getString(R.string.monthly_plan)), price,
                            AppContextHolder.get().getString(R.string.per_month), description, delayText, disclosure, null, product
                        )
                    }
                    "com.dalsaren.worldroid.yearlytrial" -> {
                        val phases = product?.offers?.get(0)?.pricing?.phases
                        var description: String? = null
                        val disclosure: String?
                        val delayText: String?
                        if (phases != null) {
                            if (phases.size == 1) {
                                phases[0]?.formattedPrice?.let { price = it }
                                if (showDisclosure) {
                                    disclosure = AppContextHolder.get().getString(R.string.subscribe_h_common_no_trial_disclosure)
                                    delayText = null
                                } else {
                                    disclosure = null
                                    delayText = null
                                }
                            } else if (phases.size == 2) {
                                phases[1]?.formattedPrice?.let { price = it }
                                description = AppContextHolder.get().getString(R.string.three_days_per_year, price)
                                delayText = AppContextHolder.get().getString(R.string.three_days_per_week_delay)
                                disclosure = if (showDisclosure) {
                                    AppContextHolder.get().getString(
                                        R.string.subscribe_h_common_trial_disclosure,
                                        AppContextHolder.get().getString(R.string.subscribe_price_year, price)
                                    )
                                } else {
                                    null
                                }
                            } else {
                                disclosure = null
                                delayText = null
                            }
                        } else {
                            delayText = null
                            disclosure = null
                        }
                        PlanInfo(
                            productId, Objects.requireNonNull(AppContextHolder.get().getString(R.string.yearly_plan)), price,
                            AppContextHolder.get().getString(R.string.per_year), description, delayText, disclosure, null, product
                        )
                    }
                    "com.dalsaren.worldroid.weeklydis" -> {
                        val phases = product?.offers?.get(0)?.pricing?.phases
                        var description: String? = null
                        val disclosure: String?
                        val delayText: String?
                        val firstPrice: String
                        if (phases != null) {
                            // firstPrice comes from phases[0] whatever the list size, so an empty
                            // list throws into the catch. With two phases the discount disclosure
                            // quotes the later price, phases[1]. Other sizes fall back to the
                            // no-trial disclosure.
                            firstPrice = phases[0]?.formattedPrice ?: "***"
                            if (phases.size == 2) {
                                phases[1]?.formattedPrice?.let { price = it }
                                description = AppContextHolder.get().getString(R.string.first_week_next_week, firstPrice, price)
                                delayText = AppContextHolder.get().getString(R.string.first_week_per_week_delay, firstPrice)
                                disclosure = if (showDisclosure) {
                                    AppContextHolder.get().getString(
                                        R.string.subscribe_h_common_discount_disclosure,
                                        AppContextHolder.get().getString(R.string.subscribe_price_week, price)
                                    )
                                } else {
                                    null
                                }
                            } else if (showDisclosure) {
                                disclosure = AppContextHolder.get().getString(R.string.subscribe_h_common_no_trial_disclosure)
                                delayText = null
                            } else {
                                disclosure = null
                                delayText = null
                            }
                        } else {
                            firstPrice = "***"
                            delayText = null
                            disclosure = null
                        }
                        // Unlike the other products here, the shown price is the first-week price,
                        // not the regular one.
                        PlanInfo(
                            productId, Objects.requireNonNull(AppContextHolder.get().getString(R.string.weekly_plan)), firstPrice,
                            AppContextHolder.get().getString(R.string.per_week), description, delayText, disclosure, null, product
                        )
                    }
                    "com.dalsaren.worldroid.yearly" -> {
                        val phases = product?.offers?.get(0)?.pricing?.phases
                        if (phases != null) {
                            phases[0]?.formattedPrice?.let { price = it }
                        }
                        // The yearly product gets the no-trial disclosure whenever one is
                        // requested and phases exist, whatever their count.
                        val disclosure = if (showDisclosure && phases != null) {
                            AppContextHolder.get().getString(R.string.subscribe_h_common_no_trial_disclosure)
                        } else {
                            null
                        }
                        PlanInfo(
                            productId, Objects.requireNonNull(AppContextHolder.get().getString(R.string.yearly_plan)), price,
                            AppContextHolder.get().getString(R.string.per_year), null, null, disclosure, null, product
                        )
                    }
                    "com.dalsaren.worldroid.highweeklytrial", "com.dalsaren.worldroid.weeklytrial" -> {
                        val phases = product?.offers?.get(0)?.pricing?.phases
                        var description: String? = null
                        val disclosure: String?
                        val delayText: String?
                        if (phases != null) {
                            if (phases.size == 1) {
                                phases[0]?.formattedPrice?.let { price = it }
                                if (showDisclosure) {
                                    disclosure = AppContextHolder.get().getString(R.string.subscribe_h_common_no_trial_disclosure)
                                    delayText = null
                                } else {
                                    disclosure = null
                                    delayText = null
                                }
                            } else if (phases.size == 2) {
                                phases[1]?.formattedPrice?.let { price = it }
                                description = AppContextHolder.get().getString(R.string.three_days_per_week, price)
                                delayText = AppContextHolder.get().getString(R.string.three_days_per_week_delay)
                                disclosure = if (showDisclosure) {
                                    AppContextHolder.get().getString(
                                        R.string.subscribe_h_common_trial_disclosure,
                                        AppContextHolder.get().getString(R.string.subscribe_price_week, price)
                                    )
                                } else {
                                    null
                                }
                            } else {
                                disclosure = null
                                delayText = null
                            }
                        } else {
                            delayText = null
                            disclosure = null
                        }
                        PlanInfo(
                            productId, Objects.requireNonNull(AppContextHolder.get().getString(R.string.weekly_plan)), price,
                            AppContextHolder.get().getString(R.string.per_week), description, delayText, disclosure, null, product
                        )
                    }
                    else -> PlanInfo(productId, "***", "***", "***", null, null, null, null, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return PlanInfo(productId, "***", "***", "***", null, null, null, null, null)
            }
        }

        /**
         * Plan texts for ordinal 6. It fills a title, a price text, a daily or trial text, a delay
         * text, a disclosure and an OfferType. Exceptions and unknown ids give "***" as title and
         * price text, and unlike the fallbacks of buildPlan and buildDisclosurePlan they keep the
         * product.
         */
        @JvmStatic
        fun buildDetailedPlan(productId: String, product: ProductInfo?, showDisclosure: Boolean): PlanInfo {
            try {
                var price = "***"
                return when (productId) {
                    "com.dalsaren.worldroid.monthlytrial", "com.dalsaren.worldroid.highmonthlytrial" -> {
                        val phases = product?.offers?.get(0)?.pricing?.phases
                        var offerType = OfferType.none
                        val title: String
                        val priceText: String?
                        val dailyText: String?
                        val trialText: String?
                        val delayText: String?
                        val disclosure: String?
                        if (phases != null) {
                            // Exactly one phase is the plain plan with a daily equivalent. Every
                            // other count, zero included, takes the trial branch, which reads
                            // phases[1]; a list shorter than two therefore ends in the catch.
                            if (phases.size == 1) {
                                val planTitle: String = AppContextHolder.get().getString(R.string.monthly_plan)
                                phases[0]?.formattedPrice?.let { price = it }
                                priceText = AppContextHolder.get().getString(R.string.subscribe_price_month, price)
                                val micros = phases[0]?.priceMicros
                                val currency = phases[0]?.currencyCode
                                dailyText = AppContextHolder.get().getString(
                                    R.string.subscribe_price_day, PriceFormatter.dailyFromMonthly(micros, currency)
                                )
                                disclosure = if (showDisclosure) {
                                    AppContextHolder.get().getString(R.string.subscribe_h_common_no_trial_disclosure)
                                } else {
                                    null
                                }
                                title = planTitle
                                trialText = null
                                delayText = null
                            } else {
                                val planTitle: String = AppContextHolder.get().getString(R.string.free_vip)
                                priceText = AppContextHolder.get().getString(R.string.three_days_free_trial_lower)
                                phases[1]?.formattedPrice?.let { price = it }
                                trialText = AppContextHolder.get().getString(R.string.three_days_per_month, price)
                                delayText = AppContextHolder.get().getString(R.string.three_days_per_month_delay)
                                // offerType marks a trial only on this branch; it stays none for a
                                // single phase.
                                offerType = OfferType.trial
                                disclosure = if (showDisclosure) {
                                    AppContextHolder.get().getString(
                                        R.string.subscribe_h_common_trial_disclosure,
                                        AppContextHolder.get().getString(R.string.subscribe_price_month, price)
                                    )
                                } else {
                                    null
                                }
                                dailyText = null
                                title = planTitle
                            }
                        } else {
                            // Without phases the title falls back to the "***" placeholder held in
                            // price.
                            title = price
                            priceText = null
                            dailyText = null
                            trialText = null
                            delayText = null
                            disclosure = null
                        }
                        PlanInfo(productId, title, priceText, dailyText, trialText, delayText, disclosure, offerType, product)
                    }
                    "com.dalsaren.worldroid.yearlytrial" -> {
                        val phases = product?.offers?.get(0)?.pricing?.phases
                        var offerType = OfferType.none
                        val title: String
                        val priceText: String?
                        val dailyText: String?
                        val trialText: String?
                        val delayText: String?
                        val disclosure: String?
                        if (phases != null) {
                            if (phases.size == 1) {
                                val planTitle: String = AppContextHolder.get().getString(R.string.yearly_plan)
                                phases[0]?.formattedPrice?.let { price = it }
                                priceText = AppContextHolder.get().getString(R.string.subscribe_price_year, price)
                                val micros = phases[0]?.priceMicros
                                val currency = phases[0]?.currencyCode
                                dailyText = AppContextHolder.get().getString(
                                    R.string.subscribe_price_day, PriceFormatter.dailyFromYearly(micros, currency)
                                )
                                disclosure = if (showDisclosure) {
                                    AppContextHolder.get().getString(R.string.subscribe_h_common_no_trial_disclosure)
                                } else {
                                    null
                                }
                                title = planTitle
                                trialText = null
                                delayText = null
                            } else {
                                val planTitle: String = AppContextHolder.get().getString(R.string.free_vip)
                                priceText = AppContextHolder.get().getString(R.string.three_days_free_trial_lower)
                                phases[1]?.formattedPrice?.let { price = it }
                                trialText = AppContextHolder.get().getString(R.string.three_days_per_year, price)
                                delayText = AppContextHolder.get().getString(R.string.three_days_per_week_delay)
                                offerType = OfferType.trial
                                disclosure = if (showDisclosure) {
                                    AppContextHolder.get().getString(
                                        R.string.subscribe_h_common_trial_disclosure,
                                        AppContextHolder.get().getString(R.string.subscribe_price_year, price)
                                    )
                                } else {
                                    null
                                }
                                title = planTitle
                                dailyText = null
                            }
                        } else {
                            title = price
                            priceText = null
                            dailyText = null
                            trialText = null
                            delayText = null
                            disclosure = null
                        }
                        PlanInfo(productId, title, priceText, dailyText, trialText, delayText, disclosure, offerType, product)
                    }
                    "com.dalsaren.worldroid.weeklydis" -> {
                        val phases = product?.offers?.get(0)?.pricing?.phases
                        var offerType = OfferType.none
                        val priceText: String?
                        val dailyText: String?
                        val offerText: String?
                        val delayText: String?
                        val disclosure: String?
                        if (phases != null) {
                            // For this product a missing price becomes "" rather than "***". The
                            // daily text comes from phases[0] for any phase count. Example: one
                            // phase "4.99" gives a subscribe_price_week text with "4.99", its
                            // daily figure and offerType none.
                            var nextPrice = ""
                            val firstPrice = phases[0]?.formattedPrice ?: ""
                            val micros = phases[0]?.priceMicros
                            val currency = phases[0]?.currencyCode
                            val daily = AppContextHolder.get().getString(
                                R.string.subscribe_price_day, PriceFormatter.dailyFromWeekly(micros, currency)
                            )
                            priceText = AppContextHolder.get().getString(R.string.subscribe_price_week, firstPrice)
                            if (phases.size == 2) {
                                phases[1]?.formattedPrice?.let { nextPrice = it }
                                offerText = AppContextHolder.get().getString(R.string.first_week_next_week, firstPrice, nextPrice)
                                delayText = AppContextHolder.get().getString(R.string.first_week_per_week_delay, firstPrice)
                                // OfferType.dis is set only when a second phase exists.
                                offerType = OfferType.dis
                                disclosure = if (showDisclosure) {
                                    AppContextHolder.get().getString(
                                        R.string.subscribe_h_common_discount_disclosure,
                                        AppContextHolder.get().getString(R.string.subscribe_price_week, nextPrice)
                                    )
                                } else {
                                    null
                                }
                            } else if (showDisclosure) {
                                offerText = null
                                disclosure = AppContextHolder.get().getString(R.string.subscribe_h_common_no_trial_disclosure)
                                delayText = null
                            } else {
                                offerText = null
                                delayText = null
                                disclosure = null
                            }
                            dailyText = daily
                        } else {
                            priceText = null
                            dailyText = null
                            offerText = null
                            delayText = null
                            disclosure = null
                        }
                        PlanInfo(
                            productId, Objects.requireNonNull(AppContextHolder.get().getString(R.string.weekly_plan)),
                            priceText, dailyText, offerText, delayText, disclosure, offerType, product
                        )
                    }
                    "com.dalsaren.worldroid.yearly" -> {
                        val phases = product?.offers?.get(0)?.pricing?.phases
                        val title: String = AppContextHolder.get().getString(R.string.yearly_plan)
                        val priceText: String?
                        val dailyText: String?
                        val disclosure: String?
                        if (phases != null) {
                            phases[0]?.formattedPrice?.let { price = it }
                            priceText = AppContextHolder.get().getString(R.string.subscribe_price_year, price)
                            val micros = phases[0]?.priceMicros
                            val currency = phases[0]?.currencyCode
                            dailyText = AppContextHolder.get().getString(
                                R.string.subscribe_price_day, PriceFormatter.dailyFromYearly(micros, currency)
                            )
                            disclosure = if (showDisclosure) {
                                AppContextHolder.get().getString(R.string.subscribe_h_common_no_trial_disclosure)
                            } else {
                                null
                            }
                        } else {
                            priceText = null
                            dailyText = null
                            disclosure = null
                        }
                        // The yearly product passes null rather than OfferType.none as its offer
                        // type.
                        PlanInfo(productId, title, priceText, dailyText, null, null, disclosure, null, product)
                    }
                    "com.dalsaren.worldroid.highweeklytrial", "com.dalsaren.worldroid.weeklytrial" -> {
                        val phases = product?.offers?.get(0)?.pricing?.phases
                        var offerType = OfferType.none
                        val title: String
                        val priceText: String?
                        val dailyText: String?
                        val trialText: String?
                        val delayText: String?
                        val disclosure: String?
                        if (phases != null) {
                            if (phases.size == 1) {
                                val planTitle: String = AppContextHolder.get().getString(R.string.weekly_plan)
                                phases[0]?.formattedPrice?.let { price = it }
                                priceText = AppContextHolder.get().getString(R.string.subscribe_price_week, price)
                                val micros = phases[0]?.priceMicros
                                val currency = phases[0]?.currencyCode
                                dailyText = AppContextHolder.get().getString(
                                    R.string.subscribe_price_day, PriceFormatter.dailyFromWeekly(micros, currency)
                                )
                                disclosure = if (showDisclosure) {
                                    AppContextHolder.get().getString(R.string.subscribe_h_common_no_trial_disclosure)
                                } else {
                                    null
                                }
                                title = planTitle
                                trialText = null
                                delayText = null
                            } else {
                                val planTitle: String = AppContextHolder.get().getString(R.string.free_vip)
                                priceText = AppContextHolder.get().getString(R.string.three_days_free_trial_lower)
                                phases[1]?.formattedPrice?.let { price = it }
                                trialText = AppContextHolder.get().getString(R.string.three_days_per_week, price)
                                delayText = AppContextHolder.get().getString(R.string.three_days_per_week_delay)
                                offerType = OfferType.trial
                                disclosure = if (showDisclosure) {
                                    AppContextHolder.get().getString(
                                        R.string.subscribe_h_common_trial_disclosure,
                                        AppContextHolder.get().getString(R.string.subscribe_price_week, price)
                                    )
                                } else {
                                    null
                                }
                                dailyText = null
                                title = planTitle
                            }
                        } else {
                            title = price
                            priceText = null
                            dailyText = null
                            trialText = null
                            delayText = null
                            disclosure = null
                        }
                        PlanInfo(productId, title, priceText, dailyText, trialText, delayText, disclosure, offerType, product)
                    }
                    else -> PlanInfo(productId, "***", "***", null, null, null, null, null, product)
                }
            } catch (e: Exception) {
                return PlanInfo(productId, "***", "***", null, null, null, null, null, product)
            }
        }

        /**
         * Plan texts for ordinal 7. The whole price line goes into the title argument, and the
         * price and unit arguments stay null. One phase gives a subscribe_i_price line with the
         * regular price. More phases give free_trial_enabled, with the later price in the
         * description and OfferType.trial. Exceptions and unknown ids give "***" and keep the
         * product.
         */
        @JvmStatic
        fun buildCompactPlan(productId: String, product: ProductInfo?): PlanInfo {
            try {
                var price = "***"
                return when (productId) {
                    "com.dalsaren.worldroid.monthlytrial", "com.dalsaren.worldroid.highmonthlytrial" -> {
                        val phases = product?.offers?.get(0)?.pricing?.phases
                        var offerType = OfferType.none
                        var description: String? = null
                        val delayText: String?
                        if (phases != null) {
                            if (phases.size == 1) {
                                phases[0]?.formattedPrice?.let { price = it }
                                // price first holds the raw formatted price and is then replaced
                                // by the full line that embeds it.
                                price = AppContextHolder.get().getString(R.string.subscribe_i_price_per_month, price)
                                delayText = null
                            } else {
                                val enabledText: String = AppContextHolder.get().getString(R.string.free_trial_enabled)
                                phases[1]?.formattedPrice?.let { price = it }
                                description = AppContextHolder.get().getString(R.string.three_days_per_month, price)
                                delayText = AppContextHolder.get().getString(R.string.three_days_per_month_delay)
                                offerType = OfferType.trial
                                price = enabledText
                            }
                        } else {
                            delayText = null
                        }
                        PlanInfo(productId, price, null, null, description, delayText, null, offerType, product)
                    }
                    "com.dalsaren.worldroid.yearlytrial" -> {
                        val phases = product?.offers?.get(0)?.pricing?.phases
                        var offerType = OfferType.none
                        var description: String? = null
                        val delayText: String?
                        if (phases != null) {
                            if (phases.size == 1) {
                                phases[0]?.formattedPrice?.let { price = it }
                                price = AppContextHolder.get().getString(R.string.subscribe_i_price_per_year, price)
                                delayText = null
                            } else {
                                val enabledText: String = AppContextHolder.get().getString(R.string.free_trial_enabled)
                                phases[1]?.formattedPrice?.let { price = it }
                                description = AppContextHolder.get().getString(R.string.three_days_per_year, price)
                                delayText = AppContextHolder.get().getString(R.string.three_days_per_week_delay)
                                offerType = OfferType.trial
                                price = enabledText
                            }
                        } else {
                            delayText = null
                        }
                        PlanInfo(productId, price, null, null, description, delayText, null, offerType, product)
                    }
                    "com.dalsaren.worldroid.weeklydis" -> {
                        val phases = product?.offers?.get(0)?.pricing?.phases
                        var offerType = OfferType.none
                        val title: String
                        val description: String?
                        val delayText: String?
                        if (phases != null) {
                            var nextPrice = ""
                            val firstPrice = phases[0]?.formattedPrice ?: ""
                            title = AppContextHolder.get().getString(R.string.subscribe_i_price_per_week, firstPrice)
                            // The title shows the first-week price for any phase count; only two
                            // phases add the comparison text and OfferType.dis.
                            if (phases.size == 2) {
                                phases[1]?.formattedPrice?.let { nextPrice = it }
                                description = AppContextHolder.get().getString(R.string.first_week_next_week, firstPrice, nextPrice)
                                delayText = AppContextHolder.get().getString(R.string.first_week_per_week_delay, firstPrice)
                                offerType = OfferType.dis
                            } else {
                                description = null
                                delayText = null
                            }
                        } else {
                            title = "***"
                            description = null
                            delayText = null
                        }
                        PlanInfo(productId, title, null, null, description, delayText, null, offerType, product)
                    }
                    "com.dalsaren.worldroid.yearly" -> {
                        val phases = product?.offers?.get(0)?.pricing?.phases
                        // The yearly product has no description and no offer type; its eighth
                        // argument is null.
                        if (phases != null) {
                            phases[0]?.formattedPrice?.let { price = it }
                            price = AppContextHolder.get().getString(R.string.subscribe_i_price_per_year, price)
                        }
                        PlanInfo(productId, price, null, null, null, null, null, null, product)
                    }
                    "com.dalsaren.worldroid.highweeklytrial", "com.dalsaren.worldroid.weeklytrial" -> {
                        val phases = product?.offers?.get(0)?.pricing?.phases
                        var offerType = OfferType.none
                        val title: String
                        var description: String? = null
                        val delayText: String?
                        if (phases != null) {
                            if (phases.size == 1) {
                                phases[0]?.formattedPrice?.let { price = it }
                                title = AppContextHolder.get().getString(R.string.subscribe_i_price_per_week, price)
                                delayText = null
                            } else {
                                title = AppContextHolder.get().getString(R.string.free_trial_enabled)
                                phases[1]?.formattedPrice?.let { price = it }
                                description = AppContextHolder.get().getString(R.string.three_days_per_week, price)
                                delayText = AppContextHolder.get().getString(R.string.three_days_per_week_delay)
                                offerType = OfferType.trial
                            }
                        } else {
                            title = "***"
                            delayText = null
                        }
                        PlanInfo(productId, title, null, null, description, delayText, null, offerType, product)
                    }
                    else -> PlanInfo(productId, "***", null, null, null, null, null, null, product)
                }
            } catch (e: Exception) {
                return PlanInfo(productId, "***", null, null, null, null, null, null, product)
            }
        }
    }

    /**
     * Preorder depth-first search for the first node whose is_interacted is true, checking a node
     * before its children and the children in array order. A node without "childviews" ends that
     * branch. A child entry that is not an object makes getJSONObject throw, so that node skips
     * its remaining children and returns null, while its parent goes on to its next child. Other
     * throwables go to vo1.a.
     */
    fun findInteractedView(view: JSONObject): JSONObject? {
        if (vo1.a.contains(this)) {
            return null
        }
        try {
            if (view.optBoolean("is_interacted")) {
                return view
            }
            val children = view.optJSONArray("childviews") ?: return null
            val length = children.length()
            for (index in 0 until length) {
                val child = children.getJSONObject(index)
                val found = findInteractedView(child)
                if (found != null) {
                    return found
                }
            }
        } catch (e: JSONException) {
        } catch (e: Throwable) {
            vo1.a(this, e)
        }
        return null
    }

    /**
     * Always throws; this object gives no usable result for E0.
     */
    override fun E0(proto: ev6, flexibleId: String, lowerBound: pv7, upperBound: pv7): rv4 {
        throw IllegalArgumentException("This method should not be used.")
    }

    /**
     * True as soon as any keyword occurs in any text, compared case-sensitively; the callers pass
     * lowercased texts and lowercase keywords. Empty arrays give false. A throwable also gives
     * false after it is passed to vo1.a.
     */
    fun containsAny(keywords: Array<String>, texts: Array<String>): Boolean {
        if (!vo1.a.contains(this)) {
            try {
                for (keyword in keywords) {
                    for (text in texts) {
                        if (text.contains(keyword, false)) {
                            return true
                        }
                    }
                }
            } catch (e: Throwable) {
                vo1.a(this, e)
                return false
            }
        }
        return false
    }

    /**
     * Suspends on the catalog call, and a null resources field becomes an empty list. Errors from
     * the call are not caught here, so they reach the caller.
     */
    suspend fun fetchMaterialResources(ids: List<String>): List<ResourceDto> {
        val response: MaterialResourcesByIdsResponse = GeniusApiClient.api().getMaterialResourcesByIds(IdsRequest(ids))
        val resources = response.resources
        return resources ?: emptyList()
    }

    /**
     * Fills the slots about the interacted view's context: sibling counts, slots 13 and 14, and
     * rule and pattern matches on its texts, its hints, the page title and the pruned tree's JSON.
     * The slots it leaves at zero are filled by viewFeatures when extractFeatures adds the two
     * vectors. Neither method sets slots 11, 23 or 26.
     */
    fun textFeatures(
        view: JSONObject,
        siblings: JSONArray,
        screenName: String,
        viewJson: String,
        buttonText: String
    ): FloatArray? {
        if (vo1.a.contains(this)) {
            return null
        }
        try {
            val features = FloatArray(30)
            for (index in 0 until 30) {
                features[index] = 0.0f
            }
            val siblingCount = siblings.length()
            // siblings holds every child of the node that contains the interacted view, the
            // interacted view included, so one is taken off. Example: four children give 3.0, and
            // a single child gives 0.0.
            features[3] = if (siblingCount > 1) siblingCount - 1.0f else 0.0f
            // A JSONException stops the count partway but keeps the slot 9 total reached so far.
            try {
                val count = siblings.length()
                for (index in 0 until count) {
                    val sibling = siblings.getJSONObject(index)
                    if (!vo1.a.contains(this)) {
                        // The test is true exactly when bit 0 of classtypebitmask is set, since
                        // shifting that bit left by 5 keeps it positive. Example: mask 5 counts
                        // and mask 4 does not. A missing mask reads as 0, and the interacted view
                        // itself is counted too.
                        val isButton = try {
                            (sibling.optInt("classtypebitmask") and 1) shl 5 > 0
                        } catch (e: Throwable) {
                            vo1.a(this, e)
                            false
                        }
                        if (isButton) {
                            features[9] += 1.0f
                        }
                    }
                }
            } catch (e: JSONException) {
            }
            // viewFeatures never writes slots 13 and 14, so the final vector holds -1 there.
            features[13] = -1.0f
            features[14] = -1.0f
            // The page title joins the screen name and the lowercased button text with "|", for
            // example "checkout|buy now".
            val pageTitle = "$screenName|$buttonText"
            val hints = StringBuilder()
            val texts = StringBuilder()
            // Texts and hints come from the interacted view and all its descendants.
            collectTexts(view, texts, hints)
            val hintText = hints.toString()
            val viewText = texts.toString()
            // The rule lookups read the English positive rule for each event and text type. The
            // collected texts are checked as BUTTON_TEXT, the page title as PAGE_TITLE and the
            // hints as BUTTON_ID.
            features[15] = if (matchesRule("COMPLETE_REGISTRATION", "BUTTON_TEXT", viewText)) 1.0f else 0.0f
            features[16] = if (matchesRule("COMPLETE_REGISTRATION", "PAGE_TITLE", pageTitle)) 1.0f else 0.0f
            features[17] = if (matchesRule("COMPLETE_REGISTRATION", "BUTTON_ID", hintText)) 1.0f else 0.0f
            // This searches the whole pruned tree's JSON, keys and values alike, and it is
            // case-sensitive, unlike the (?i) patterns below.
            features[18] = if (viewJson.contains("password", false)) 1.0f else 0.0f
            features[19] = if (matchesPattern("(?i)(confirm.*password)|(password.*(confirmation|confirm)|confirmation)", viewJson)) 1.0f else 0.0f
            features[20] = if (matchesPattern("(?i)(sign in)|login|signIn", viewJson)) 1.0f else 0.0f
            features[21] = if (matchesPattern(
                    "(?i)(sign.*(up|now)|registration|register|(create|apply).*(profile|account)|open.*account|account.*(open|creation|application)|enroll|join.*now)",
                    viewJson
                )
            ) 1.0f else 0.0f
            features[22] = if (matchesRule("PURCHASE", "BUTTON_TEXT", viewText)) 1.0f else 0.0f
            features[24] = if (matchesRule("PURCHASE", "PAGE_TITLE", pageTitle)) 1.0f else 0.0f
            // \s or \Z requires a space or the end of the text after "add to" or "update", so
            // "update" at the end matches but "updated" alone does not. "cart" matches anywhere.
            features[25] = if (matchesPattern("(?i)add to(\\s|\\Z)|update(\\s|\\Z)|cart", viewText)) 1.0f else 0.0f
            features[27] = if (matchesPattern("(?i)add to(\\s|\\Z)|update(\\s|\\Z)|cart|shop|buy", pageTitle)) 1.0f else 0.0f
            features[28] = if (matchesRule("LEAD", "BUTTON_TEXT", viewText)) 1.0f else 0.0f
            features[29] = if (matchesRule("LEAD", "PAGE_TITLE", pageTitle)) 1.0f else 0.0f
            return features
        } catch (e: Throwable) {
            vo1.a(this, e)
            return null
        }
    }

    /**
     * Sums per-node features over view and every descendant, and each node adds at most 1 to a
     * slot however many keywords it matches. Text and hint are lowercased before the keyword
     * tests, and slot 10 looks at the text only. inputtype defaults to -1 when absent, so slot 5
     * counts the nodes that declare any input type.
     */
    fun viewFeatures(view: JSONObject): FloatArray? {
        if (vo1.a.contains(this)) {
            return null
        }
        try {
            val features = FloatArray(30)
            for (index in 0 until 30) {
                features[index] = 0.0f
            }
            val text = view.optString("text").lowercase(Locale.getDefault())
            val hint = view.optString("hint").lowercase(Locale.getDefault())
            val texts = arrayOf(text, hint)
            val className = view.optString("classname").lowercase(Locale.getDefault())
            val inputType = view.optInt("inputtype", -1)
            if (containsAny(arrayOf("\$", "amount", "price", "total"), texts)) {
                features[0] += 1.0f
            }
            if (containsAny(arrayOf("password", "pwd"), texts)) {
                features[1] += 1.0f
            }
            if (containsAny(arrayOf("tel", "phone"), texts)) {
                features[2] += 1.0f
            }
            if (containsAny(arrayOf("search"), texts)) {
                features[4] += 1.0f
            }
            if (inputType >= 0) {
                features[5] += 1.0f
            }
            if (inputType == 2 || inputType == 3) {
                features[6] += 1.0f
            }
            // Slot 7 also counts nodes whose whole text matches the platform's email address
            // pattern.
            if (inputType == 32 || Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                features[7] += 1.0f
            }
            if (className.contains("checkbox", false)) {
                features[8] += 1.0f
            }
            if (containsAny(arrayOf("complete", "confirm", "done", "submit"), arrayOf(text))) {
                features[10] += 1.0f
            }
            if (className.contains("radio", false) && className.contains("button", false)) {
                features[12] += 1.0f
            }
            // A node without "childviews" returns its own counts. A JSONException on a child skips
            // the rest of that node's children but keeps the counts made so far.
            try {
                val children = view.optJSONArray("childviews") ?: return features
                val length = children.length()
                for (index in 0 until length) {
                    val child = children.getJSONObject(index)
                    addFeatures(features, viewFeatures(child))
                }
            } catch (e: JSONException) {
            }
            return features
        } catch (e: Throwable) {
            vo1.a(this, e)
            return null
        }
    }

    // Keeps only the branches that lead to the interacted view; its siblings go into the given array.
    fun pruneViewTree(view: JSONObject, siblings: JSONArray): Boolean {
        // Returns true when view is flagged or a descendant is. When a direct child is flagged,
        // all children go to siblings and this node's children stay as they are. Otherwise
        // "childviews" is replaced in place by the children whose subtrees hold the flagged view.
        // Example: root [A, B], with B holding [C*, D], puts C and D into siblings and leaves root
        // with only [B].
        if (!vo1.a.contains(this)) {
            try {
                if (view.optBoolean("is_interacted")) {
                    return true
                }
                val children = view.optJSONArray("childviews") ?: return false
                val length = children.length()
                var found = false
                for (index in 0 until length) {
                    if (children.getJSONObject(index).optBoolean("is_interacted")) {
                        found = true
                        break
                    }
                }
                val kept = JSONArray()
                if (found) {
                    val count = children.length()
                    for (index in 0 until count) {
                        siblings.put(children.getJSONObject(index))
                    }
                    return found
                }
                val count = children.length()
                for (index in 0 until count) {
                    val child = children.getJSONObject(index)
                    if (pruneViewTree(child, siblings)) {
                        kept.put(child)
                        found = true
                    }
                }
                // When nothing below is flagged, "childviews" becomes an empty array, so a search
                // that finds nothing still empties each node it visits that had children.
                view.put("childviews", kept)
                return found
            } catch (e: JSONException) {
                return false
            } catch (e: Throwable) {
                vo1.a(this, e)
                return false
            }
        }
        return false
    }

    /**
     * Uses find, so the pattern may match anywhere in text. The pattern is compiled on every call,
     * and a bad pattern or any other throwable gives false after vo1.a.
     */
    fun matchesPattern(regex: String, text: String): Boolean {
        if (vo1.a.contains(this)) {
            return false
        }
        try {
            return Pattern.compile(regex).matcher(text).find()
        } catch (e: Throwable) {
            vo1.a(this, e)
            return false
        }
    }

    // Checks the text against the English positive rule for the event and text type.
    fun matchesRule(event: String, textType: String, text: String): Boolean {
        // Walks rules, then "rulesForLanguage", then the ENGLISH key, then "rulesForEvent", then
        // the event's key, then "positiveRules", then the text type's key. A missing level leaves
        // pattern null and gives false. Reading rules or the maps before loadRules throws, and
        // that is turned into false.
        if (!vo1.a.contains(this)) {
            try {
                val ruleSet = rules
                var pattern: String? = null
                val languageRules = ruleSet.optJSONObject("rulesForLanguage")
                if (languageRules != null) {
                    val english = languageRules.optJSONObject(languageInfo["ENGLISH"])
                    if (english != null) {
                        val eventRules = english.optJSONObject("rulesForEvent")
                        if (eventRules != null) {
                            val rulesOfEvent = eventRules.optJSONObject(eventInfo[event])
                            if (rulesOfEvent != null) {
                                val positiveRules = rulesOfEvent.optJSONObject("positiveRules")
                                if (positiveRules != null) {
                                    pattern = positiveRules.optString(textTypeInfo[textType])
                                }
                            }
                        }
                    }
                }
                if (pattern != null) {
                    return matchesPattern(pattern, text)
                }
            } catch (e: Throwable) {
                vo1.a(this, e)
                return false
            }
        }
        return false
    }

    /**
     * Adds values into target element by element over target's length. A null values array throws
     * before anything changes. A shorter values array throws after the overlapping prefix has been
     * added. Either throwable goes to vo1.a.
     */
    fun addFeatures(target: FloatArray, values: FloatArray?) {
        if (!vo1.a.contains(this)) {
            try {
                val length = target.size
                for (index in 0 until length) {
                    target[index] += values!![index]
                }
            } catch (e: Throwable) {
                vo1.a(this, e)
            }
        }
    }

    /**
     * A null content field becomes an empty list; errors from the call reach the caller.
     */
    suspend fun fetchWidgetThemes(ids: List<String>): List<WidgetThemeDto> {
        val response: WidgetThemesByIdsResponse = GeniusApiClient.api().getWidgetThemesByIds(IdsRequest(ids))
        val content = response.content
        return content ?: emptyList()
    }

    /**
     * Appends the lowercased text and hint of view and its descendants in preorder, each followed
     * by a space. Example: a node "Sign Up" with a child hinted "Email" gives texts "sign up " and
     * hints "email ". A child that cannot be read as an object is skipped alone, so its later
     * siblings are still read.
     */
    fun collectTexts(view: JSONObject, texts: StringBuilder, hints: StringBuilder) {
        if (!vo1.a.contains(this)) {
            try {
                val text = view.optString("text", "").lowercase(Locale.getDefault())
                val hint = view.optString("hint", "").lowercase(Locale.getDefault())
                if (text.length > 0) {
                    texts.append(text)
                    texts.append(" ")
                }
                if (hint.length > 0) {
                    hints.append(hint)
                    hints.append(" ")
                }
                val children = view.optJSONArray("childviews")
                if (children != null) {
                    val length = children.length()
                    for (index in 0 until length) {
                        try {
                            val child = children.getJSONObject(index)
                            collectTexts(child, texts, hints)
                        } catch (e: JSONException) {
                        }
                    }
                }
            } catch (e: Throwable) {
                vo1.a(this, e)
            }
        }
    }

    /**
     * A null content field becomes an empty list; errors from the call reach the caller.
     */
    suspend fun fetchWallpaperThemes(ids: List<String>): List<WallpaperThemeDto> {
        val response: ThemesByIdsResponse = GeniusApiClient.api().getThemesByIds(IdsRequest(ids))
        val content = response.content
        return content ?: emptyList()
    }

    override fun a(node: ht5): Boolean {
        return false
    }

    /**
     * Each entry in sessionImpl.e is logged, and its key and handler are passed to
     * sessionImpl.d.c. The set is cleared only after the loop, because removing from a HashSet
     * while iterating it throws ConcurrentModificationException. The argument must be an lya, or
     * the casts throw.
     */
    override fun b_4(o: Any?) {
        val session = o as kya
        ssb.a("Ending javascript session.")
        val sessionImpl = session as lya
        val handlers: HashSet<*> = sessionImpl.e
        for (item in handlers) {
            val entry = item as AbstractMap.SimpleEntry<*, *>
            ssb.a("Unregistering eventhandler: " + (entry.value as fwa).toString())
            sessionImpl.d.c(entry.key as String, entry.value as fwa)
        }
        handlers.clear()
    }

    /**
     * Returns the platform camcorder profile for the camera and quality; l reports whether such a
     * profile exists.
     */
    override fun c(cameraId: Int, quality: Int): CamcorderProfile? {
        return CamcorderProfile.get(cameraId, quality)
    }

    override fun d(): Int {
        return 8
    }

    override fun e(node: ht5): Boolean {
        return hy6.l0(io.j(ap.N(node), false))
    }

    override fun f(error: zqc) {
        "Failed to load and cache a form, error=" + error.b
    }

    override fun g(layoutNode: px4, position: Long, result: p04, type: Int, isTouchEvent: Boolean) {
        val nodes = layoutNode.S0
        val coordinator = nodes.e as m46
        val parentPosition = coordinator.b1(position)
        (nodes.e as m46).j1(m46.e1, parentPosition, result, 1, isTouchEvent)
    }

    override fun h(result: p04, layoutNode: px4): Boolean {
        return false
    }

    override fun i(type: Int, payload: Any?) {
        if (type != 6 && type != 7 && type != 8) {
            return
        }
        payload as Throwable
    }

    override fun j(layoutNode: px4): Boolean {
        val config = layoutNode.y()
        return !(config != null && config.v)
    }

    /**
     * Walks the ContextWrapper chain to the nearest Activity or InputMethodService, stopping at a
     * null base context. If the chain reaches a context that is not a wrapper, the original
     * wrapper is used instead. An Activity gets its bounds from n90.d on API 30 and later, else
     * from lq7.v. An InputMethodService or Application gets the display size. Anything else is
     * reported through kx.h and gives null.
     */
    override fun k(wrapper: ContextWrapper, densityCompat: s42): iq9? {
        var context: Context = wrapper
        while (true) {
            if (context !is ContextWrapper) {
                context = wrapper
                break
            }
            if (context is Activity || context is InputMethodService) {
                break
            }
            if (context.baseContext == null) {
                break
            }
            context = context.baseContext
        }
        if (context is Activity) {
            val rect = (if (Build.VERSION.SDK_INT >= 30) n90.d else lq7.v).d(context)
            val bounds = l90(rect)
            val density = densityCompat.c(context)
            return iq9(bounds, density)
        }
        if (context !is InputMethodService && context !is Application) {
            kx.h("Must provide a UiContext or Application Context")
            return null
        }
        // getRealSize gives the whole display size without subtracting system decorations, and the
        // bounds start at 0, 0.
        val windowManager = wrapper.getSystemService("window") as WindowManager
        val display: Display = windowManager.defaultDisplay
        val point = Point()
        display.getRealSize(point)
        val x = point.x
        val y = point.y
        val rect = Rect(0, 0, x, y)
        val density = densityCompat.c(wrapper)
        return iq9(rect, density)
    }

    override fun l(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }

    /**
     * Reading task.result throws if the task failed or has not finished, and the result must be a
     * Bundle. A "notification_data" Intent, when present, is wrapped in ry0; otherwise the result
     * is null.
     */
    override fun m(task: Task<*>): Any? {
        val intent = (task.result as Bundle).getParcelable<Intent>("notification_data")
        if (intent != null) {
            return ry0(intent)
        }
        return null
    }

    /**
     * Errors and success reported to this request listener are both ignored.
     */
    override fun onError(code: Int, message: String) {
    }

    override fun onSuccess() {
    }

    /**
     * Decides whether subType is a subtype of superType in stages, each returning as soon as it
     * can decide. The stages are a quick check on the prepared simple forms, a reachability walk
     * that rules out unrelated constructors, an integer-literal check, a same-constructor
     * shortcut, and a comparison against the supertypes of subType that carry superType's
     * constructor. A stage that cannot decide yields null and passes on.
     */
    fun checkSubtypeByConstructor(state: hj0, context: b39, subType: vv4, superType: vv4): Boolean {
        val preparator = state.f as wv9
        val preparedSub = state.m(preparator.G(subType))
        val preparedSuper = state.m(preparator.G(superType))
        val subSimple = context.D(preparedSub)
        val superSimple = context.V(preparedSuper)
        // When both forms fail F0, this tries the lower type of superSimple's m0 capture first,
        // adjusted by D0 or P when z0 or N holds, then the q route and findParameter. When either
        // form passes F0, state.b, a z0 mismatch or bs9.T decides at once.
        val quickResult: Boolean? = run {
            if (!context.F0(subSimple) && !context.F0(superSimple)) {
                context.g0(subSimple)
                context.T(subSimple)
                context.T(superSimple)
                val captured = context.m0(superSimple)
                val capturedLower = if (captured != null) context.E(captured) else null
                if (captured != null && capturedLower != null) {
                    val lowerType = if (context.z0(superSimple)) {
                        context.D0(capturedLower)
                    } else if (context.N(superSimple)) {
                        context.P(capturedLower)
                    } else {
                        capturedLower
                    }
                    if (isSubtypeOf(this, state, subSimple, lowerType)) {
                        return@run true
                    }
                }
                val superConstructor = context.H(superSimple)
                // When q holds for the super constructor, subSimple must be a subtype of every
                // type that F lists for it, and that answer is final.
                if (context.q(superConstructor)) {
                    context.z0(superSimple)
                    context.F(superConstructor).all { isSubtypeOf(typeChecker, state, subSimple, it) }
                } else {
                    val subConstructor = context.H(subSimple)
                    // Unless subSimple is a bo0, findParameter is tried only when its constructor
                    // passes q and every F type of that constructor is a bo0; otherwise the quick
                    // stage stays undecided.
                    if (subSimple !is bo0) {
                        if (!context.q(subConstructor)) {
                            return@run null
                        }
                        if (!context.F(subConstructor).all { it is bo0 }) {
                            return@run null
                        }
                    }
                    val parameter = findParameter(context, superSimple, subSimple)
                    // A found parameter decides true only if h accepts it for superSimple's
                    // constructor; a miss leaves the question open rather than answering false.
                    if (parameter != null && context.h(parameter, context.H(superSimple))) true else null
                }
            } else if (state.b) {
                true
            } else if (context.z0(subSimple) && !context.z0(superSimple)) {
                false
            } else {
                bs9.T(
                    context,
                    if (!context.F0(subSimple)) context.t_2(subSimple) else subSimple,
                    if (!context.F0(superSimple)) context.t_2(superSimple) else superSimple
                )
            }
        }
        if (quickResult != null) {
            return quickResult
        }
        val subBound = context.D(preparedSub)
        val superBound = context.V(preparedSuper)
        val stopPolicy = p19.o
        val lowerPolicy = p19.n
        val typeContext = state.d as b39
        // The reachability walk runs only when none of these exemptions hold. Inside it, N on the
        // super bound, a w39.Z match with p19.p, or A on the sub bound already answers false.
        if (!typeContext.z0(superBound) && !typeContext.f0(subBound) && !typeContext.N(subBound) &&
            (subBound !is bo0 || !typeContext.p0(subBound)) && !w39.Z(state, subBound, lowerPolicy)
        ) {
            if (typeContext.N(superBound) || w39.Z(state, superBound, p19.p) || typeContext.A(subBound)) {
                return false
            }
            val superConstructor = typeContext.H(superBound)
            // If w39.b0 does not already connect subBound to the super constructor, a
            // breadth-first walk over supertypes looks for one that does, without expanding types
            // for which z0 holds. An exhausted walk answers false. A hit breaks out and leaves the
            // answer to the later stages. Both exits call state.f() to match the earlier
            // state.j().
            if (!w39.b0(state, subBound, superConstructor)) {
                state.j()
                val deque = state.g as ArrayDeque<wa7>
                val visited = state.h as py7<wa7>
                deque.push(subBound)
                search@ while (true) {
                    if (deque.isEmpty()) {
                        state.f()
                        return false
                    }
                    val current = deque.pop()
                    if (visited.add(current)) {
                        var policy: q0b? = if (typeContext.z0(current)) stopPolicy else lowerPolicy
                        if (policy == stopPolicy) {
                            policy = null
                        }
                        if (policy == null) {
                            continue
                        }
                        for (supertype in typeContext.F(typeContext.H(current))) {
                            val transformed = policy.B(state, supertype)
                            if (w39.b0(state, transformed, superConstructor)) {
                                state.f()
                                break@search
                            }
                            deque.add(transformed)
                        }
                    }
                }
            }
        }
        // Runs only if either bound passes O. When both bounds pass isIntegerLiteralOrCaptured,
        // the answer is true. Otherwise matchesIntegerLiteral decides, and for a literal super
        // bound an ah4 sub constructor with an O supertype is accepted first. Any unmatched case
        // stays undecided.
        val literalResult: Boolean? = run {
            if (context.O(subBound) || context.O(superBound)) {
                if (isIntegerLiteralOrCaptured(context, subBound) && isIntegerLiteralOrCaptured(context, superBound)) {
                    true
                } else if (context.O(subBound)) {
                    if (matchesIntegerLiteral(context, state, subBound, superBound, false)) true else null
                } else if (context.O(superBound)) {
                    val subConstructor = context.H(subBound)
                    if (subConstructor is ah4) {
                        val hasLiteralSupertype = context.F(subConstructor).any { supertype ->
                            val simple = context.l0(supertype)
                            simple != null && context.O(simple)
                        }
                        if (hasLiteralSupertype) {
                            return@run true
                        }
                    }
                    if (!matchesIntegerLiteral(context, state, superBound, subBound, true)) null else true
                } else {
                    null
                }
            } else {
                null
            }
        }
        if (literalResult != null) {
            return literalResult
        }
        val superConstructor = context.H(superBound)
        // A shared constructor with no parameters needs no argument comparison, so the answer is
        // true.
        if (context.d0(context.H(subBound), superConstructor)) {
            if (context.U(superConstructor) == 0) {
                return true
            }
        }
        val superBoundConstructor = context.H(superBound)
        // When o0 holds for the super constructor, every remaining case is accepted and the method
        // returns true at its end.
        if (!context.o0(superBoundConstructor)) {
            val supertypes: List<wa7>
            // Candidates with the super constructor are gathered in one of three ways. They are
            // filtered when subBound passes A, collected directly when the constructor fails both
            // x and j0, and otherwise gathered from every A type reachable from subBound, with
            // each type's list filtered on its own.
            if (typeContext.A(subBound)) {
                supertypes = filterSupertypes(state, typeContext, subBound, superConstructor)
            } else if (!typeContext.x(superConstructor) && !typeContext.j0(superConstructor)) {
                supertypes = collectSupertypes(state, typeContext, subBound, superConstructor)
            } else {
                val classTypes = ny7<wa7>()
                state.j()
                val deque = state.g as ArrayDeque<wa7>
                val visited = state.h as py7<wa7>
                deque.push(subBound)
                while (!deque.isEmpty()) {
                    val current = deque.pop()
                    if (visited.add(current)) {
                        var policy: q0b?
                        if (typeContext.A(current)) {
                            classTypes.add(current)
                            policy = stopPolicy
                        } else {
                            policy = lowerPolicy
                        }
                        if (policy == stopPolicy) {
                            policy = null
                        }
                        if (policy == null) {
                            continue
                        }
                        for (supertype in typeContext.F(typeContext.H(current))) {
                            deque.add(policy.B(state, supertype))
                        }
                    }
                }
                state.f()
                val collected = ArrayList<wa7>()
                for (classType in classTypes) {
                    collected.addAll(filterSupertypes(state, typeContext, classType, superConstructor))
                }
                supertypes = collected
            }
            supertypes.size
            // Each candidate is refined through state.m and replaced by its l0 form when that form
            // is non-null.
            val candidates = supertypes.map { supertype ->
                val refined = state.m(supertype)
                context.l0(refined) ?: supertype
            }
            val candidateCount = candidates.size
            if (candidateCount != 0) {
                // With several candidates and every super parameter OUT, one combined argument per
                // index is built by X over the candidates' invariant argument types, and the
                // result is checked once. A candidate whose argument at an index is missing or not
                // INV throws IllegalStateException. The loop stops at the first parameter that is
                // not OUT.
                if (candidateCount != 1) {
                    val newArguments = zq(context.U(superConstructor))
                    val parameterCount = context.U(superConstructor)
                    var index = 0
                    var argumentsMatch = false
                    while (true) {
                        if (index >= parameterCount) {
                            argumentsMatch = isSubtypeForSameConstructor(state, context, newArguments, superBound)
                            break
                        }
                        val parameter = context.c0(superConstructor, index)
                        if (context.C(parameter) != g39.OUT) {
                            argumentsMatch = false
                            break
                        }
                        val argumentTypes = candidates.map { candidate ->
                            val argument = context.B(candidate, index)
                            val invariantArgument = if (argument != null && context.n(argument) == g39.INV) argument else null
                            val argumentType = if (invariantArgument != null) context.p(invariantArgument) else null
                            argumentType ?: throw IllegalStateException(
                                ("Incorrect type: " + candidate + ", subType: " + subBound + ", superType: " + superBound).toString()
                            )
                        }
                        val intersection = context.X(argumentTypes)
                        newArguments.add(context.Y(intersection))
                        index++
                    }
                    if (argumentsMatch) {
                        return true
                    }
                    // If the combined check fails or cannot be built, one candidate passing the
                    // argument comparison is enough. Once one passes, the rest are skipped.
                    var anyMatch = false
                    for (candidate in candidates) {
                        if (anyMatch) {
                            continue
                        }
                        anyMatch = isSubtypeForSameConstructor(state, context, context.B0(candidate), superBound)
                    }
                    return anyMatch
                }
                // A single candidate decides through its own argument list.
                val single = candidates.first()
                return isSubtypeForSameConstructor(state, context, context.B0(single), superBound)
            }
            // With no candidate, an x sub constructor answers with q0. Otherwise a walk from
            // subBound that does not expand A types returns true on reaching any supertype whose
            // constructor passes q0.
            val subConstructor = context.H(subBound)
            if (context.x(subConstructor)) {
                return context.q0(subConstructor)
            }
            val subBoundConstructor = context.H(subBound)
            // When q0 already holds for subBound's constructor, the walk is skipped and the method
            // falls through to true.
            if (!context.q0(subBoundConstructor)) {
                state.j()
                val deque = state.g as ArrayDeque<wa7>
                val visited = state.h as py7<wa7>
                deque.push(subBound)
                while (!deque.isEmpty()) {
                    val current = deque.pop()
                    if (visited.add(current)) {
                        var policy: q0b? = if (context.A(current)) stopPolicy else lowerPolicy
                        if (policy == stopPolicy) {
                            policy = null
                        }
                        if (policy == null) {
                            continue
                        }
                        for (supertype in typeContext.F(typeContext.H(current))) {
                            val transformed = policy.B(state, supertype)
                            val transformedConstructor = context.H(transformed)
                            if (context.q0(transformedConstructor)) {
                                state.f()
                                return true
                            }
                            deque.add(transformed)
                        }
                    }
                }
                state.f()
                return false
            }
        }
        return true
    }

    /**
     * Closes the given b97; the cast throws for any other type, and the result is always null.
     */
    override fun y(o: Any?): Any? {
        (o as b97).close()
        return null
    }
}
