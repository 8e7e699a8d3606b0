/*
 * Runs one of several suspendable jobs, chosen by the integer kind, against a state object using a
 * Long token. Calling invoke first uses create to build a fresh task, then runs invokeSuspend on
 * that copy, so the receiver itself is never run. Kind 3 is special: create reads its token from
 * the invocation argument, and invokeSuspend returns the loaded page. Every other kind returns
 * Unit. The catalog kinds report failed refreshes on the model's failures flow and clear its
 * refreshingId.
 */
package unnamed

import androidx.compose.runtime.State
import kotlin.coroutines.cancellation.CancellationException
import kotlin.Unit
import androidx.compose.ui.geometry.Offset

/**
 * The state is cast to a different type in each branch, so the kind must match the object passed
 * in, or the cast throws.
 */
class PageRefreshTask(
    private val state: Any?,
    private var token: Long,
    private val kind: Int
) {

    /**
     * Same task with the token and state arguments in the other order.
     */
    constructor(token: Long, state: Any?, kind: Int) : this(state, token, kind)

    /**
     * Builds a page-loading task with kind 3; create later sets the token from its argument.
     */
    constructor(pageModel: PageModel) : this(pageModel, 0L, 3)

    suspend operator fun invoke(argument: Any?): Any? {
        return create(argument).invokeSuspend(Unit)
    }

    /**
     * Each call returns a new task, so the token written for kind 3 stays with that copy.
     */
    fun create(argument: Any?): PageRefreshTask {
        if (kind == 3) {
            // The page task takes its token from the invocation argument
            val task = PageRefreshTask(state as PageModel)
            task.token = (argument as Number).toLong()
            return task
        }
        return PageRefreshTask(state, token, kind)
    }

    suspend fun invokeSuspend(
        result: Any?
    ): Any? {
        // Branches 8, 9 and else are the same except for the model and repository types.
        when (kind) {
            0 -> {
                val source = (state as ValueOwner).handler
                source.handle(token)
            }
1 -> {
                val flag = state as State
                if (flag.getValue() as Boolean) {
                    // Only a flag that is currently true is waited on and then reset to false.
                    Delays.delay(token)
                    flag.setValue(false)
                }
            }
2 -> {
                val list = ColorPalette.colors
                // Colors are matched on their RGB part only, alpha is ignored
                val key = IntConverter.toArgb(token) and 0x00FFFFFF
                // For example, a token of 0x80FF0000 masks to 0x00FF0000 and matches a palette
                // entry packed as 0xFFFF0000.
                val index = list.indexOfFirst { (IntConverter.toArgb((it as ColorValue).packed) and 0x00FFFFFF) == key }
                // When no palette color matches, the list is not scrolled.
                if (index >= 0) {
                    ListScrolling.scrollTo(state as PaletteListState, index)
                }
            }
3 -> {
                return (state as PageModel).loadPage(token)
            }
4 -> {
                val editor = state as WidgetEditor
                val categoryId = token
                // Finds the category whose id equals the token, running the lookup through the
                // dispatcher context.
                val category = ContextRunner.runWith(AppDispatchers.get().context, true, false) { TodoRepository.categoryDao.value.getAll().first { it.id == categoryId } } as TodoCategory
                editor.customize.setValue(CustomizeFactory.from(editor.currentWidget()).apply {
                    this.setTodoCategoryId(categoryId)
                    this.setTodoCategoryKey(category.key)
                })
                // The customize value is set before the widget is applied.
                editor.applyWidget(editor.currentWidget())
            }
5 -> {
                val dragHandler = state as DragHandler
                // The low 32 bits of the token hold the float offset
                val delta = Float.fromBits(token.toInt()) * dragHandler.scale
                val animated = dragHandler.target.animated
                // For example, low bits 0x3F800000 give 1.0f; with scale 2 the value jumps by 2
                // without animating.
                animated.snapTo((animated.currentValue() as Number).toFloat() + delta)
            }
6 -> {
                val animated = state as AnimatedValue
                // The token is used as the packed Offset value.
                animated.animateTo(Offset(token), AnimationSpecs.standard)
            }
7 -> {
                val emitter = state as DelayedEmitter
                // The two delays together add up to the token; the last 8 come separately before
                // the failure is sent.
                Delays.delay(token - 8L)
                Delays.delay(8L)
                emitter.listener?.onEvent(ResultFailure(ContinuationLambda(token)))
            }
8 -> {
                val model = state as CatalogDetailViewModel
                try {
                    val loaded = ThemeCatalogRepository.load(token, SourceOption.Refresh)
                    if (loaded != ResultCode.Success) {
                        model.failures.emit(RefreshFailed)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e.toString()
                    model.failures.emit(RefreshFailed)
                } finally {
                    // Clears the id only while it still equals this token, so an id set for a
                    // different token is kept.
                    val value = model.refreshingId.getValue() as Long?
                    if (value != null && value == token) {
                        model.refreshingId.update(null)
                    }
                }
            }
9 -> {
                val model = state as SecondaryCatalogViewModel
                try {
                    val loaded = SecondaryCatalogRepository.load(token, SourceOption.Refresh)
                    if (loaded != ResultCode.Success) {
                        model.failures.emit(RefreshFailed)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e.toString()
                    model.failures.emit(RefreshFailed)
                } finally {
                    val value = model.refreshingId.getValue() as Long?
                    if (value != null && value == token) {
                        model.refreshingId.update(null)
                    }
                }
            }
else -> {
                val model = state as CatalogViewModel
                try {
                    val loaded = CatalogRepository.load(token, SourceOption.Refresh)
                    if (loaded != ResultCode.Success) {
                        model.failures.emit(RefreshFailed)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e.toString()
                    model.failures.emit(RefreshFailed)
                } finally {
                    val value = model.refreshingId.getValue() as Long?
                    if (value != null && value == token) {
                        model.refreshingId.update(null)
                    }
                }
            }
}

        // All kinds except 3 end here with Unit.
        return Unit
    }
}
