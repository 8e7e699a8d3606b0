package helpers

import android.content.Context
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import unnamed.AppContextHolder

/** The application context, for the paywall's texts. */
fun appContext(): Context = AppContextHolder.application

/** An amount in micros shared out over `parts`, in the currency's own format: ("USD", 4990000, 7) gives "$0.71"; "***" when unknown. */
private fun share(currencyCode: String?, priceAmountMicros: Long?, parts: Double): String {
    if (currencyCode.isNullOrEmpty() || priceAmountMicros == null) return "***"
    val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
    return try {
        format.currency = Currency.getInstance(currencyCode)
        format.format(priceAmountMicros / 1_000_000.0 / parts)
    } catch (e: IllegalArgumentException) {
        "***"
    }
}

/** A weekly price per day. */
fun weeklyDayPrice(currencyCode: String?, priceAmountMicros: Long?): String = share(currencyCode, priceAmountMicros, 7.0)

/** A monthly price per week (a month is 365/12 days). */
fun monthlyWeekPrice(currencyCode: String?, priceAmountMicros: Long?): String = share(currencyCode, priceAmountMicros, 365.0 / 12 / 7)

/** A yearly price per week. */
fun yearlyWeekPrice(currencyCode: String?, priceAmountMicros: Long?): String = share(currencyCode, priceAmountMicros, 365.0 / 7)

/** A monthly price per day. */
fun monthlyDayPrice(currencyCode: String?, priceAmountMicros: Long?): String = share(currencyCode, priceAmountMicros, 365.0 / 12)

/** A yearly price per day. */
fun yearlyDayPrice(currencyCode: String?, priceAmountMicros: Long?): String = share(currencyCode, priceAmountMicros, 365.0)
