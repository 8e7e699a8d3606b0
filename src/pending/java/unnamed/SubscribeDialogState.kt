/*
 * Holds the subscribe dialog's display flags, optional price data, widget style, and hour, minute
 * and second text.
 */
package unnamed

data class SubscribeDialogState(
    val showLoading: Boolean,
    val showWidgetDialog: Boolean,
    val subscribePriceData: SubscribePriceData?,
    val delayShowPrice: Boolean,
    val closeVisible: Boolean,
    val widgetStyle: Int,
    val hours: String,
    val minutes: String,
    val seconds: String
)
