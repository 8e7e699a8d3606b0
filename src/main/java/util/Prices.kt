package util

import android.content.Context
import java.util.Locale
import unnamed.AppContextHolder

/** The application context, for the paywall's texts. */
fun appContext(): Context = AppContextHolder.application

/** Days in an ISO 8601 billing period (P1W, P1M, P3M, P1Y…); 0 when it can't be read. */
fun periodDays(billingPeriod: String?): Double {
    val match = Regex("^P(\\d+)([DWMY])$").find(billingPeriod ?: return 0.0) ?: return 0.0
    val n = match.groupValues[1].toDouble()
    return n * when (match.groupValues[2]) {
        "D" -> 1.0
        "W" -> 7.0
        "M" -> 365.0 / 12
        else -> 365.0
    }
}

private fun money(units: Double): String = String.format(Locale.getDefault(), "%.2f", units)

/** The price of one day of the period, from the price in micros: P1W at 4990000 gives "0.71"; "***" when unknown. */
fun perDayPrice(billingPeriod: String?, priceAmountMicros: Long?): String {
    val days = periodDays(billingPeriod)
    if (priceAmountMicros == null || days == 0.0) return "***"
    return money(priceAmountMicros / 1_000_000.0 / days)
}

/** The price of one week of the period, from the price in micros: P1Y at 52000000 gives "1.00"; "***" when unknown. */
fun perWeekPrice(billingPeriod: String?, priceAmountMicros: Long?): String {
    val days = periodDays(billingPeriod)
    if (priceAmountMicros == null || days == 0.0) return "***"
    return money(priceAmountMicros / 1_000_000.0 / days * 7)
}
