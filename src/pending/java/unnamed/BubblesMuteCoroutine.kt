/*
 * One coroutine class carries five bodies, selected by variant. Variants 0 and 1 collect
 * JsonCodec.state.d and MutableValue.state.d with a WidgetCollector, then call
 * ControlCenter.onCollectEnded. Variant 2 collects SharedEvents.events.d. Variant 3 toggles the
 * bubbles mute flag of the current big widget and saves it through updateCustomize. Variant 4
 * calls setMode. i builds a fresh instance of the same variant, s starts it, and label doubles as
 * the resume state.
 */
package unnamed

import com.dalsaren.worldroid.widget.entity.widget.BigWidget
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.other.BubblesConfig
import kotlin.Unit
import kotlin.jvm.functions.Function2

class BubblesMuteCoroutine : nc8, Function2<Any?, Any?, Any?> {

    // selects which of the bundled coroutine bodies runs
    val variant: Int

    val stateFlow: Mappings

    // resume label; for variant 4 it carries the mode argument
    var label = 0

    /**
     * Always yields variant 4, with the mode stored in label; that body never reads label as a
     * resume state.
     */
    constructor(stateFlow: Mappings, d: Int, g: of1<Any?>) : super(2, g) {
        this.variant = 4
        this.stateFlow = stateFlow
        this.label = d
    }

    /**
     * label starts at 0 here, so variants 0 to 3 begin at their first step.
     */
    constructor(stateFlow: Mappings, g: of1<Any?>, variant: Int) : super(2, g) {
        this.variant = variant
        this.stateFlow = stateFlow
    }

    override fun i(completion: of1<Any?>, value: Any?): of1<Any?> {
        when (variant) {
            0 -> {
                return BubblesMuteCoroutine(stateFlow, completion, 0)
            }
            1 -> {
                return BubblesMuteCoroutine(stateFlow, completion, 1)
            }
            2 -> {
                return BubblesMuteCoroutine(stateFlow, completion, 2)
            }
            3 -> {
                return BubblesMuteCoroutine(stateFlow, completion, 3)
            }
        }
        // Reached only for variants outside 0 to 3; passing label keeps the stored mode in the
        // copy.
        return BubblesMuteCoroutine(stateFlow, label, completion)
    }

    override fun s(
        coroutineScope3: Any?,
        aVar: Any?
    ): Any? {
        val scope = coroutineScope3 as ho1
        val completion = aVar as of1<Any?>
        when (variant) {
            // Variants 0 to 2 discard the body's result and report suspended even if it finished
            // at once, while variants 3 and 4 return the body's result.
            0 -> {
                (i(completion, scope) as BubblesMuteCoroutine).n(Unit)
                return io1.COROUTINE_SUSPENDED
            }
            1 -> {
                (i(completion, scope) as BubblesMuteCoroutine).n(Unit)
                return io1.COROUTINE_SUSPENDED
            }
            2 -> {
                (i(completion, scope) as BubblesMuteCoroutine).n(Unit)
                return io1.COROUTINE_SUSPENDED
            }
            3 -> {
                return (i(completion, scope) as BubblesMuteCoroutine).n(Unit)
            }
        }
        return (i(completion, scope) as BubblesMuteCoroutine).n(Unit)
    }

    override fun n(value: Any?): Any? {
        val suspended = io1.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                when (label) {
                    0 -> {
                        a30.V(value)
                        val collector = WidgetCollector(stateFlow, 0)
                        label = 1
                        // If collection finishes without suspending, control falls through to
                        // onCollectEnded; if it suspends, the resume enters label 1 and then
                        // reaches the same call.
                        if (JsonCodec.state.d.a(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        a30.V(value)
                    }
                    else -> {
                        kx.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                ControlCenter.onCollectEnded()
                return null
            }
            1 -> {
                when (label) {
                    0 -> {
                        a30.V(value)
                        val collector = WidgetCollector(stateFlow, 1)
                        label = 1
                        if (MutableValue.state.d.a(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        a30.V(value)
                    }
                    else -> {
                        kx.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                ControlCenter.onCollectEnded()
                return null
            }
            2 -> {
                if (label == 0) {
                    a30.V(value)
                    val collector = WidgetCollector(stateFlow, 2)
                    label = 1
                    // The collect result is ignored and suspended is always returned; a later
                    // resume at label 1 always throws qh0.d(value).
                    SharedEvents.events.d.a(collector, this)
                    return suspended
                }
                if (label == 1) {
                    throw qh0.d(value)
                }
                kx.m("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            3 -> {
                when (label) {
                    0 -> {
                        a30.V(value)
                        // With no widget the body ends without saving anything.
                        val widget = stateFlow.bigWidget.value as BigWidget?
                        if (widget == null) {
                            return Unit
                        }
                        // Missing customize or bubbles config objects are replaced by defaults.
                        // The config is then assigned on this same customize object, so the
                        // widget's existing one is changed before updateCustomize is called.
                        var customize = widget.widgetEntity.customize
                        if (customize == null) {
                            customize = WidgetCustomize()
                        }
                        val b: BubblesConfig =
                            customize.bubblesConfig ?: BubblesConfig()
                        val mute: Int? =
                            b.isMute
                        customize.bubblesConfig = b.copy(
                            isMute = if (mute == null || mute != 1) 1 else 0
                        )
                        // Set before the suspending call so that a resume lands in the label 1
                        // branch.
                        this.label = 1
                        return if (stateFlow.updateCustomize(
                                customize,
                                this
                            ) === suspended
                        ) suspended else Unit
                    }
                    1 -> {
                        a30.V(value)
                        return Unit
                    }
                    else -> {
                        kx.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                a30.V(value)
                this.stateFlow.setMode(label)
                return Unit
            }
        }
    }

}
