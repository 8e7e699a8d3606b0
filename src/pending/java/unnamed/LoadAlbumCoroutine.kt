/*
 * One resumable block class carries two unrelated jobs, chosen by switchIndex, which is fixed by
 * the constructor used. With 0 it runs a scroll animation. With 1 it asks for a text selection
 * suggestion and applies it. The generic slots first to fourth, plus scope, hold each
 * constructor's arguments, and create casts them back to rebuild a fresh instance for a new
 * continuation. In invokeSuspend, label 0 does the work and may suspend, label 1 only checks the
 * resumed result, and any other label raises an illegal-state error.
 */
package unnamed

class LoadAlbumCoroutine : SuspendBlock, Function2<Any?, Any?, Any?> {
    var label = 0
    val switchIndex: Int
    /**
     * For switchIndex 0 this receives the value passed to create and is later read as a
     * ScrollSession. For switchIndex 1 it holds the classifier.
     */
    var scope: Any? = null
    val first: Any?
    val key: Long
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(
        classifier: CachedTextClassifier,
        text: String,
        key: Long,
        selection: SelectionRange,
        request: ResourceRequest2,
        layoutData: TextLayoutResultData,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        switchIndex = 1
        scope = classifier
        first = text
        this.key = key
        second = selection
        third = request
        fourth = layoutData
    }

    constructor(
        state: ScrollAnimationState,
        scrollState: ScrollState2,
        scrollConfig: ScrollConfig,
        key: Long,
        oldAnimator: ScrollAnimator,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        switchIndex = 0
        first = state
        second = scrollState
        third = scrollConfig
        this.key = key
        fourth = oldAnimator
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (switchIndex) {
            0 -> {
                val coroutine = LoadAlbumCoroutine(
                    first as ScrollAnimationState,
                    second as ScrollState2,
                    third as ScrollConfig,
                    key,
                    fourth as ScrollAnimator,
                    completion
                )
                // Only the scroll branch stores the incoming value. The text branch keeps the
                // classifier in scope, so value is dropped there.
                coroutine.scope = value
                return coroutine
            }
            else -> {
                val classifier = scope as CachedTextClassifier
                val text = first as String
                val selection = second as SelectionRange
                val request = third as ResourceRequest2
                val layoutData = fourth as TextLayoutResultData
                return LoadAlbumCoroutine(classifier, text, key, selection, request, layoutData, completion)
            }
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        when (switchIndex) {
            0 -> {
                val scrollConfig = third as ScrollConfig
                val scrollState = second as ScrollState2
                val state = first as ScrollAnimationState
                when (label) {
                    0 -> {
                        ResultUtils.throwIfFailure(o)
                        val session = scope as ScrollSession
                        // The target is computed from the config and key and stored as the state's
                        // current value before the animation starts.
                        state.current = scrollState.computeTarget(scrollConfig, key)
                        val oldAnimator = fourth as ScrollAnimator
                        val block = SwitchLambda6(scrollState, state, oldAnimator, session, 8)
                        val action = ActionDispatcher(scrollState, state, scrollConfig, 9)
                        // The label is set before runWith, so a resume after suspension goes to
                        // the branch that only checks for failure.
                        label = 1
                        if (state.runWith(block, action, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    // After a resume only the failure check remains. The animation's result is not
                    // used.
                    1 -> ResultUtils.throwIfFailure(o)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                val layoutData = fourth as TextLayoutResultData
                val text = first as String
                val request = third as ResourceRequest2
                // Defaults to the resumed value, so when label 1 falls through, o is read as the
                // suggested range.
                var outcome: Any? = o
                when (label) {
                    0 -> {
                        ResultUtils.throwIfFailure(o)
                        val classifier = scope as CachedTextClassifier
                        label = 1
                        // 仅在文本非空且选区未折叠时才请求建议
                        outcome = if (text.isNotEmpty() && !SelectionRange.isCollapsed(key)) {
                            val suggester = TextSelectionSuggester(text, key, classifier, null)
                            WidgetUiUtils.runWithContext(
                                classifier.context,
                                WallpaperTask(classifier, suggester, null, 2),
                                this
                            )
                        } else {
                            // With empty text or a collapsed selection no suggestion is requested.
                            // The null result then ends with Unit and changes nothing.
                            null
                        }
                        if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return outcome
                        }
                    }
                    1 -> ResultUtils.throwIfFailure(o)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val range = outcome as SelectionRange?
                if (range != null) {
                    val packed = range.packedValue
                    // Start sits in the upper 32 bits and end in the lower 32. For example, packed
                    // 0x0000000300000007 gives start 3 and end 7.
                    val start = (packed shr 32).toInt()
                    layoutData.add(start)
                    val end = (packed and 0xffffffffL).toInt()
                    layoutData.add(end)
                    // Repacks the two ends so they can be compared with the original selection
                    // held in second.
                    val selection = RangePacking.pack(start, end)
                    // 仅当请求期间文本与布局未变化时才应用新的选区
                    if (!SelectionRange.sameRange(selection, second as SelectionRange)
                        && request.snapshot().value.text == text
                        && layoutData === request.layoutData
                    ) {
                        // Reports the current snapshot value with only its selection replaced,
                        // then records the same selection as lastSelection.
                        request.onValueChange.invoke(ResourceRequest2.withSelection(request.snapshot().value, selection))
                        request.lastSelection = SelectionRange(selection)
                    }
                }
                return Unit
            }
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        // Always builds a new instance through create, which keeps the same switchIndex and slots,
        // then starts it at label 0.
        return (create(o1 as Continuation<Any?>?, o) as LoadAlbumCoroutine).invokeSuspend(Unit)
    }
}
