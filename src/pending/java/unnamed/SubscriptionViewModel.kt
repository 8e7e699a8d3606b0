/*
 * Holds the subscription screen's state and runs its billing and analytics calls. The UI reads
 * loading, error, item list, selected index and selected plan through read-only StateFlows, and
 * watches the purchase flag as Compose state. selectItem sets the index that purchase later reads
 * to choose the product details it passes to BillingManager.launchPurchase. purchase and
 * restorePurchases report their outcome only through the callbacks they are given.
 * trackSubscriptionEvents turns a mixed list into a JSON-like string and sends it through
 * AFReportUtil, and buildPlanConfig derives the plan and default products, timers and opacities
 * from a StyleConfig.
 */
package unnamed

import android.app.Activity
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.ui.splash.entity.StyleConfig
import com.dalsaren.worldroid.utils.af.AFUserType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * ViewModel for Subscription Helper
 * Handles all UI interactions and coordinates between UI and business logic
 */
class SubscriptionViewModel : ViewModel() {


    // UI State - Loading
    private val _isLoadingState = MutableStateFlow(false)

    // UI State - Error
    private val _errorMessageState = MutableStateFlow("")

    // Purchase State
    val purchaseInProgressState = mutableStateOf(false)

    // Restore State
    val restoreInProgressState = mutableStateOf(false)

    // Product Details
    private val _subscriptionItemsState = MutableStateFlow<List<SubscribeShowEntity>>(emptyList())

    // 当前选中的订阅项索引
    private val _selectedIndexState = MutableStateFlow(-1)

    // 超时关闭时间
    private val defaultCloseTimer = 10

    private var startTime: Long = 0
    private var endTime: Long = 0

    // 埋点请求次数
    private var requestCount = 0

    private var scaleX = 1.0f
    private var scaleY = 1.0f

    // 命令执行标志位
    private var isProcessing = false

    // 选中方案的状态
    private val _selectedPlanState = MutableStateFlow(SubscriptionPlan.SUBSCRIBE_D)
    val selectedPlanState: StateFlow<SubscriptionPlan> = _selectedPlanState.asStateFlow()

    // Exposed StateFlows - 开始
    val isLoadingState = _isLoadingState.asStateFlow()
    val errorMessageState = _errorMessageState.asStateFlow()
    val subscriptionItemsState = _subscriptionItemsState.asStateFlow()
    val selectedIndexState = _selectedIndexState.asStateFlow()
    // Exposed StateFlows - 结束


    /** 选择订阅项（用户可修改） */
    fun selectItem(index: Int) {
        // Out-of-range indexes are ignored and the previous selection stays, including any index
        // while the list is empty; with three items, 3 or -1 change nothing.
        if (index in 0 until _subscriptionItemsState.value.size) {
            _selectedIndexState.value = index
        }
    }

    /**
     * Purchase Selected Product
     */
    fun purchase(
        activity: Activity,
        fail: () -> Unit,
        success: (name: String, orderId: String) -> Unit,
    ) {
        // The index starts at -1, so purchase does nothing until selectItem has accepted a valid
        // index; both early returns call neither callback.
        val index = _selectedIndexState.value
        if (index < 0 || index >= _subscriptionItemsState.value.size) {
            return
        }

        // 获取选中的产品信息
        val productDetails = _subscriptionItemsState.value[index]
            .productDetails
        if (productDetails == null) {
            return
        }

        // Raised before the coroutine starts and lowered again on each success, error or exception
        // path below.
        purchaseInProgressState.value = true

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val launchFlow: Flow<LaunchEvent>
                // 使用原生 API 购买
                try {
                    launchFlow =
                        BillingManager.launchPurchase(activity, productDetails.productId, productDetails)
                    // flowOn moves the upstream purchase flow to Dispatchers.Default, while
                    // collection, and with it both callbacks, stays on Dispatchers.IO; catch
                    // handles only exceptions raised upstream.
                    launchFlow
                        .flowOn(Dispatchers.Default)
                        .catch { e ->
                            purchaseInProgressState.value = false
                            CalendarErrors.e("", e)
                            fail.invoke()
                        }
                        .collectLatest { event ->
                            when (event) {
                                is OnLaunchSuccess -> {
                                    purchaseInProgressState.value = false
                                    AppUtil.reportGPSubBack(event.name, event.productId, "0","")
                                    success.invoke(event.name, event.orderId)
                                }

                                is OnLaunchError -> {
                                    purchaseInProgressState.value = false
                                    CalendarErrors.e(event.message)
                                    // A user cancellation is reported as a pay_cancel event with
                                    // the response code and message instead of calling fail; any
                                    // other error calls fail.
                                    if (!event.result.isUserCanceled()) {
                                        fail.invoke()
                                    } else {
                                        AppUtil.reportGPCancel(
                                            "pay_cancel",
                                            event.result.responseCode.toString(),
                                            event.message
                                        )
                                    }
                                }
                            }
                        }
                    return@launch
                } catch (e: Exception) {
                    // Catches what the flow's catch cannot, namely an exception from
                    // launchPurchase itself or one thrown inside the collector, such as from the
                    // success callback.
                    purchaseInProgressState.value = false
                    CalendarErrors.e("", e)
                    fail.invoke()
                }
            } catch (e: Exception) {
                purchaseInProgressState.value = false
                CalendarErrors.e("", e)
                fail.invoke()
            }
        }
    }


    /**
     * Restore Purchases
     */
    fun restorePurchases(
        fail: () -> Unit,
        dismiss: () -> Unit,
        success: (name: String, orderId: String) -> Unit,
    ) {
        // Restore uses the same purchaseInProgressState flag as purchase, and each listener result
        // lowers it again.
        purchaseInProgressState.value = true

        BillingManager.restorePurchases(object :
            OnRestorePurchasesListener {
            override fun onResultNormal(list: List<SubscriptionInfo>?) {
                CommonUtil.postOnMainThread(Runnable {
                    purchaseInProgressState.value = false
                    var name = ""
                    var orderId = ""
                    var productId = ""
                    // Entries whose productId contains noads are skipped and the last remaining
                    // entry wins; for [monthly, noads, yearly], the yearly entry's name, orderId
                    // and productId are kept.
                    list?.forEach {
                        if (it.productId.contains("noads")) {
                            return@forEach
                        }
                        name = it.name
                        orderId = it.orderId
                        productId = it.productId
                    }
                    // A null list, a list of only noads entries, or a last kept entry with an
                    // empty orderId all end in fail.
                    if (orderId.isNotEmpty()) {
                        AppUtil.reportGPSubBack(name, productId, "0","")
                        success.invoke(name, orderId)
                    } else {

                        CalendarErrors.e("no purchases")
                        fail.invoke()
                    }
                })
            }

            // The failure is logged with its code and message, then dismiss runs before fail.
            override fun onFailure(responseCode: Int, responseMessage: String?) {
                CommonUtil.postOnMainThread(Runnable {
                    purchaseInProgressState.value = false
                    CalendarErrors.e("restorePurchases fail responseCode = $responseCode message = $responseMessage")
                    dismiss.invoke()
                    fail.invoke()
                })
            }
        })
    }


    /**
     * 埋点追踪方法
     */
    fun trackSubscriptionEvents(list: ArrayList<Any>) {
        // An empty list reports nothing and is not counted as a request.
        if (list.isEmpty()) {
            return
        }
        requestCount++
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> CalendarErrors.e("", e) }) {
            // Any exception in the coroutine, such as NumberFormatException from a non-numeric
            // toInt below, goes to the handler, which logs it, and then no event is sent.
            StringBuilder().apply {
                if (list.isNotEmpty()) {
                    var i = 0
                    // The loop stops one short of the end, so the last element is never appended;
                    // it is used only as the v value when nothing else was written.
                    val size = list.size - 1
                    while (i < size) {
                        // The typed branches come first, so anything reaching the final else
                        // branch is a Long.
                        when (val any = list[i]) {
                            is StyleConfig -> {
                                // A StyleConfig is used only at index 0, and a String only at
                                // index 1; at other positions they add nothing.
                                if (i == 0) {
                                    if (!any.css_class.isNullOrEmpty()) {
                                        val split =
                                            any.css_class.split(",")
                                        if (split.size >= 4) {
                                            val g = AppUtil.getGson()
                                            val json = g.toJson(any)
                                            // With more than four comma parts, the text before the
                                            // first # in the last part becomes the event name, the
                                            // config is sent at once as Gson JSON, and nothing is
                                            // appended.
                                            if (split.size > 4) {
                                                val split1 = split[split.size - 1].split("#")
                                                AFReportUtil.reportEventNew(split1[0], json)
                                            } else {
                                                // With exactly four parts, each part is parsed and
                                                // clamped to 0..1, so "1,0,3,-2" gives
                                                // {"d":1,"e":0,"g":1,"h":0}.
                                                append("{\"d\":${split[0].toInt().coerceIn(0, 1)}") // switch high-price sub
                                                append(",\"e\":${split[1].toInt().coerceIn(0, 1)}") // show sub_id2
                                                append(",\"g\":${split[2].toInt().coerceIn(0, 1)}") // radio when page start
                                                append(",\"h\":${split[3].toInt().coerceIn(0, 1)}}") // checked when page start
                                            }
                                        }
                                    }
                                }
                            }

                            is String -> {
                                // The selected plan is clamped the same way, so "2" appends
                                // ,"i":1.
                                if (i == 1) {
                                    append(",\"i\":${any.toInt().coerceIn(0, 1)}") // selected plan
                                }
                            }

                            is SubscribeShowEntity -> {
                                val subscribeShowEntity: SubscribeShowEntity = any
                                append("{\"a\":${subscribeShowEntity.amount}") // price
                                append(",\"j\":${subscribeShowEntity.placePosition}}") // sub place
                            }

                            // Info objects are serialized with Gson and anything else uses
                            // toString before being appended as the k value.
                            !is Long -> {
                                var info: String
                                if (any !is Info) {
                                    info = any.toString()
                                } else {
                                    info = AppUtil.getGson().toJson(any)
                                }
                                // split runs on the builder's current text, because the builder is
                                // the receiver of apply; each piece is used in the key patterns
                                // rewritten in info.
                                split("\\\\u0022").forEach {
                                    info = info.replace("\"${it}\":\"", "\"${it}\":")
                                    info = info.replace("\",\"${it}\"", ", \"${it}\"")
                                    info = info.replace(
                                        "\"}],\"${it}\"",
                                        "\"}],\"${it}\""
                                    )
                                }
                                append(",\"k\":$info")
                                // The closing brace is skipped only when this is the last element
                                // the loop visits.
                                if (i != size - 1) {
                                    append("}")
                                }
                            }

                            else -> {
                                // Negative durations are clamped to zero, so -5 appends ,"l":0.
                                val longValue = (any).toLong()
                                append(",\"l\":${longValue.coerceAtLeast(0L)}") // durationTime
                            }
                        }
                        i++
                    }
                }
            }.let {
                // A single-element list never enters the loop, so [42] sends "v":42; otherwise
                // each #5#j_1_# in the text becomes a space.
                val events = if (it.isEmpty()) "\"v\":${list.getOrNull(list.size - 1)}"
                else it.toString().replace("#5#j_1_#", " ")
                val tag = "reportEventNew"
                // The payload is prefixed with BuildConfig.SERVER_ZONE and || and sent under the
                // fixed tag reportEventNew.
                val events1 = BuildConfig.SERVER_ZONE + "||" + events
                AFReportUtil.reportEventNew(tag, events1)
            }
        }
    }

    suspend fun buildPlanConfig(fetchAndActivateConfig: StyleConfig): StyleConfig? {
        // The config name is upper-cased, and the first plan in declaration order whose SUBSCRIBE_
        // plus entry name appears in it wins; otherwise the plan is SUBSCRIBE_D.
        val name = fetchAndActivateConfig.name.uppercase(Locale.ROOT)
        val plan =
            SubscriptionPlan.entries.firstOrNull { name.contains("SUBSCRIBE_${it.name}") }
                ?: SubscriptionPlan.SUBSCRIBE_D
        // Updating the plan state is a side effect, so selectedPlanState collectors see it before
        // this method returns.
        _selectedPlanState.value = plan

        val defaultCBtnDelay : Int
        val defaultCBtnAlpha : Int
        val defaultAmPriDelay : Int
        val defaultAmPriAlpha : Int

        // These defaults apply only where the config leaves a field null; SUBSCRIBE_D gets no
        // delay and full opacity, and other plans depend on the attribution user type.
        if (plan == SubscriptionPlan.SUBSCRIBE_D) {
            defaultCBtnDelay = 0
            defaultCBtnAlpha = 100
            defaultAmPriDelay = 0
            defaultAmPriAlpha = 100
        } else {

            val userType: AFUserType = AttributionRepository.getUserType()
            // Unknown or organic users get a close delay of 5 at opacity 60 and an amount delay of
            // 0 at opacity 60; all other users get 10/30 and 6/30.
            if (userType == AFUserType.UNKNOWN || userType == AFUserType.ORGANIC) {
                defaultCBtnDelay = 5
                defaultCBtnAlpha = 60
                defaultAmPriDelay = 0
                defaultAmPriAlpha = 60
            } else {
                defaultCBtnDelay = 10
                defaultCBtnAlpha = 30
                defaultAmPriDelay = 6
                defaultAmPriAlpha = 30
            }
        }

        // Blank or null product IDs count as missing and are filled from the plan defaults below.
        var s: String? = fetchAndActivateConfig.sub_id1?.takeIf { it.isNotBlank() }
        var s2: String? = fetchAndActivateConfig.sub_id2?.takeIf { it.isNotBlank() }
        // 按方案序号选择默认商品，单商品方案不带第二个商品
        when (plan.ordinal) {
            // Defaults are chosen by ordinal, so reordering SubscriptionPlan entries changes which
            // products apply; ordinals above 7 throw.
            0 -> {
                s = s ?: "com.example.app.monthlytrial"
                s2 = s2 ?: "com.example.app.yearly"
            }

            1 -> {
                s = s ?: "com.example.app.weeklytrial"
                s2 = s2 ?: "com.example.app.yearly"
            }

            // Ordinals 2, 3 and 4 are single-product plans, so sub_id2 is dropped even when set;
            // ordinal 2 with a blank sub_id1 and a sub_id2 of x gives weeklytrial and null.
            2 -> {
                s = s ?: "com.example.app.weeklytrial"
                s2 = null
            }

            3 -> {
                s = s ?: "com.example.app.monthlytrial"
                s2 = null
            }

            4 -> {
                s = s ?: "com.example.app.yearlytrial"
                s2 = null
            }

            5 -> {
                s = s ?: "com.example.app.weeklytrial"
                s2 = s2 ?: "com.example.app.yearly"
            }

            6, 7 -> {
                s = s ?: "com.example.app.highmonthlytrial"
                s2 = s2 ?: "com.example.app.yearly"
            }

            else -> throw NoWhenBranchMatchedException()
        }
        // Config values win where they are non-null, and only null timer and opacity fields take
        // the computed defaults.
        return fetchAndActivateConfig.copy(
            sub_id1 = s,
            sub_id2 = s2,
            close_btn_timer = fetchAndActivateConfig.close_btn_timer ?: defaultCBtnDelay,
            close_btn_opacity = fetchAndActivateConfig.close_btn_opacity ?: defaultCBtnAlpha,
            amount_pri_timer = fetchAndActivateConfig.amount_pri_timer ?: defaultAmPriDelay,
            amount_pri_opacity = fetchAndActivateConfig.amount_pri_opacity ?: defaultAmPriAlpha,
        )
    }

    /**
     * Returns true when any product whose ID contains trial, ignoring case, has a first
     * subscription offer with more than one pricing phase; missing offers count as zero phases,
     * and an empty list gives false.
     */
    companion object {
        /** 是否有试用商品的首个优惠包含多个价格阶段 */
        @JvmStatic
        fun hasTrialWithMultiplePhases(list: List<ProductDetails>): Boolean =
            list.any { productDetails ->
                productDetails.productId.contains("trial", true) &&
                    (productDetails.subscriptionOfferDetails?.firstOrNull()
                        ?.let { it.pricingPhases.pricingPhaseList.size } ?: 0) > 1
            }
    }
}
