/*
 * Packs about thirty unrelated deferred actions into one Function0, with an integer kind fixed at
 * construction choosing which one invoke runs. The two untyped operands are cast to that action's
 * types only inside invoke, so a kind paired with the wrong operands fails with ClassCastException
 * when the task runs, not when it is built. Most branches end at the shared return Unit. Kinds 9,
 * 10 and 19 return their own value. The task keeps no state between calls beyond what its operands
 * hold, and it can be invoked more than once.
 */
package unnamed

import android.content.Context

import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.control.entity.ControlModel
import com.dalsaren.worldroid.control.entity.QuickSettingItemEntity
import com.dalsaren.worldroid.widget.entity.other.EditWidgetPlaceInfo
import com.dalsaren.worldroid.widget.entity.widget.BigWidget
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentImageEntity
import com.dalsaren.worldroid.widget.entity.widget.place.ContainerPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.EmptyPlusMinusPlaceEntity

import java.util.ArrayList
import java.util.UUID

/**
 * Deferred action; [kind] selects which of the bundled actions [invoke] runs.
 */
class DispatchTask(val kind: Int, val first: Any?, val second: Any?) : Function0<Any?> {

    /**
     * Puts result in first and owner in second, which is the order the kind 1 branch casts them
     * back in; swapping them would make every such task throw.
     */
    constructor(owner: wb, result: ya) : this(1, result, owner)

    /**
     * Needed for the casts to generic function types and MutableState values, which cannot be checked
     * at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any kind that no branch names, including negative values, runs the final else branch.
        when (kind) {
            0 -> {
                vtc.u().a(first as ta, (second as wb).e)
            }

            1 -> {
                // Kind 1 reads the cast values in the order the secondary constructor stored them.
                val owner = second as wb
                val result = first as ya
                val state = owner.f
                // If either flag on the shared state is already set, nothing happens. Setting d
                // before the callback makes the callback run at most once for tasks that share
                // this state, even if the callback re-enters.
                if (state.a || state.d) return Unit
                state.d = true
                owner.d.f.invoke(result)
            }

            // The function in second is invoked on every run, and its latest result replaces
            // whatever first.a held.
            2 -> {
                (first as ya7).a = (second as Function0<*>).invoke()
            }

            3 -> {
                (first as st0).j(second)
            }

            4 -> {
                // The lambda is only stored here and is not invoked.
                val lambda = second as Function0<Unit>
                (first as c91).c = lambda
            }

            5 -> {
                val node = first as h60
                val scope = second as r35
                // Recomputes node.w by passing node.r.a three arguments: the result of
                // scope.a.e(), scope's layout direction and the scope itself.
                node.w = node.r.a(scope.a.e(), scope.layoutDirection, scope)
            }

            6 -> {
                (first as db5).d(second as z60)
            }

            7 -> {
                val listener = second as c70
                val tracker = first as j90
                val registry = tracker.a
                // Holding registry.c makes the removal and the empty check one step with respect
                // to other code locking the same object.
                synchronized(registry.c) {
                    // The receiver is unregistered only when this removal empties the set. A
                    // listener that is already absent makes remove return false, so a repeated run
                    // cannot unregister twice.
                    if (registry.d.remove(listener) && registry.d.isEmpty()) {
                        rh4.n()
                        registry.b.unregisterReceiver(registry.f)
                    }
                }
            }

            8 -> {
                val newValue = first as ys8
                val state = second as MutableState<Any?>
                // The state is written only when fu8.b rejects the two b values or the c values
                // differ. When both fields match, the existing object stays in place.
                if (!fu8.b(newValue.b, (state.value as ys8).b)
                    || newValue.c != (state.value as ys8).c) {
                    state.value = newValue
                }
            }

            9 -> {
                val scope = first as au8?
                val fallback = second as ho
                // A null scope skips all work and returns the fallback.
                if (scope != null) {
                    val builders = scope.c
                    var current = scope.b
                    // Each builder function mutates one mq8 seeded with the current value, in list
                    // order, and builder.b becomes the new value. The list is not cleared, so the
                    // builders run again on every call.
                    if (!builders.isEmpty()) {
                        val builder = mq8(current)
                        for (index in 0 until builders.size) {
                            (builders[index] as Function1<mq8, Any?>).invoke(builder)
                        }
                        current = builder.b
                    }
                    // Writing back lets the next call start from the built value. For example,
                    // scope.b null with no builders leaves it null, and the fallback is returned.
                    scope.b = current
                    if (current != null) {
                        return current
                    }
                }
                return fallback
            }

            10 -> {
                val scope = first as xr1
                val target = second as o49
                pc0.K(scope, null, null, b90(target, null, 0), 3)
                // Returns true whatever pc0.K does with the target.
                return true
            }

            11 -> BulletinOpenTask(kind, first, second).invoke()

            12 -> {
                val workManager = first as n2a
                val uuid = second as UUID
                val database = workManager.c
                // The transaction completes before jq7.b runs with the manager's b, c and e. Kind
                // 13 follows the same order, keyed by name instead of a UUID.
                database.runInTransaction(dp0(2, workManager, uuid))
                jq7.b(workManager.b, workManager.c, workManager.e)
            }

            13 -> {
                val name = first as String
                val workManager = second as n2a
                val database = workManager.c
                database.runInTransaction(c0(8, database, name, workManager))
                jq7.b(workManager.b, database, workManager.e)
            }

            14 -> {
                (first as bw0).e(0, second as tb5)
            }

            15 -> {
                val state = second as ge8<Boolean>
                val target = first as qy0
                // g runs only while the state is false.
                if (!state.value) {
                    target.g()
                }
            }

            16 -> {
                val editWidgetPlaceInfo = first as EditWidgetPlaceInfo?
                val containerPlaceEntity = second as ContainerPlaceEntity
                // A present info with audio editing disabled stops here. A null info passes this
                // check but reaches no listener later, so it also does nothing.
                if (editWidgetPlaceInfo != null && !editWidgetPlaceInfo.audioContainerEditEnable) {
                    return Unit
                }
                val itemIndex = containerPlaceEntity.entity.itemIndex ?: return Unit
                if (editWidgetPlaceInfo != null) {
                    val audioContainerClickListener = editWidgetPlaceInfo.audioContainerClickListener
                    if (audioContainerClickListener != null) {
                        val viewModel = (audioContainerClickListener as za6).a as WidgetEditViewModel
                        val items = viewModel.audioItems.value as List<*>
                        // Position of the clicked item, or -1 when it is not in the list
                        var index = -1
                        var position = 0
                        for (item in items) {
                            if ((item as AudioItem).itemIndex == itemIndex) {
                                index = position
                                break
                            }
                            position++
                        }
                        // With items whose itemIndex values are 3, 7 and 9 and a click on 7, the
                        // index is 1. When no item matches, -1 is passed on.
                        viewModel.selectAudioItem(index)
                    }
                }
            }

            17 -> {
                val editWidgetPlaceInfo = first as EditWidgetPlaceInfo?
                val plusMinus = second as EmptyPlusMinusPlaceEntity
                // Nothing happens unless both the info and its plus/minus listener exist.
                if (editWidgetPlaceInfo != null) {
                    val onPlusMinusClickListener = editWidgetPlaceInfo.onPlusMinusClickListener
                    if (onPlusMinusClickListener != null) {
                        val type = plusMinus.type
                        (onPlusMinusClickListener as lk7).p(type)
                    }
                }
            }

            18 -> {
                val editWidgetPlaceInfo = first as EditWidgetPlaceInfo?
                val action = second as WidgetAction
                if (editWidgetPlaceInfo != null) {
                    val onActionClickListener = editWidgetPlaceInfo.onActionClickListener
                    if (onActionClickListener != null) {
                        val actionName = action.name
                        val handler = onActionClickListener as x0c
                        val viewModel = handler.a as WidgetEditViewModel
                        val bigWidget = handler.b as BigWidget
                        // Only ordinals 1 and 3 do anything; every other action type is ignored.
                        when (WidgetActions.typeOf(actionName).ordinal) {
                            1 -> {
                                // Move a random image widget on to another of its backgrounds
                                if (bigWidget.widgetEntity.widgetType == WidgetType.randomImage) {
                                    val entity: WidgetModel = bigWidget.widgetEntity
                                    val imageRef = ya7(0)
                                    ComponentFinder.findImageComponent(imageRef, entity.models)

                                    val image = imageRef.a as ComponentImageEntity?
                                    val backgrounds = image?.backgrounds
                                    // Counts comma-separated entries. "a,b,c" gives 3, and "a,"
                                    // gives 2 because the trailing empty piece is kept. A null or
                                    // empty string gives 0.
                                    var count = 0
                                    if (backgrounds != null && backgrounds.length != 0) {
                                        count = backgrounds.split(",").size
                                    }
                                    // At least two backgrounds are needed for the index to change.
                                    if (count > 1) {
                                        val lastIndex = viewModel.currentCustomize().randomIndex ?: 0
                                        // The modulo keeps the result below count when both terms
                                        // are non-negative. For example, count 3, lastIndex 2 and
                                        // an added 2 give (2 + 2) % 3 = 1.
                                        val nextIndex = (u67.h(u67.k(1, count), r67.a) + lastIndex) % count
                                        // The copy leaves the current customize object untouched;
                                        // the new one is published through customizeState.
                                        val customize: WidgetCustomize = WidgetCustomizes.copyOf(viewModel.currentCustomize())
                                        customize.randomIndex = nextIndex
                                        viewModel.customizeState.value = customize
                                        viewModel.applyCustomize(viewModel.currentCustomize())
                                    }
                                }
                            }

                            3 -> {
                                pc0.K(
                                    yn9.a(viewModel),
                                    z32.c,
                                    null,
                                    oz2(viewModel, null, 3),
                                    2)
                            }
                        }
                    }
                }
            }

            19 -> {
                val inspector = first as gd1
                val target = second
                val composition = inspector.a
                val table = composition.c
                var found: te6? = null
                // The reader is closed in the finally block even when the scan throws.
                val reader = table.p()
                try {
                    // Find the group whose node, or else one of whose slots, holds the target
                    var group = 0
                    // Linear scan in group order, where the first match wins. Each group's node is
                    // checked before its slots. Both checks use identity, either directly or
                    // through a dv3 wrapper's a field.
                    search@ while (group < table.b) {
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            if (node === target || (node as? dv3)?.a === target) {
                                found = te6(group, null)
                                break
                            }
                        }
                        val groups = reader.b
                        val slotStart = r78.d(group, groups)
                        val next = group + 1
                        // Each group takes five ints in the groups array. A group's slots end
                        // where the next group's slots start, read from that group's fifth int, or
                        // at reader.e for the last group.
                        val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - slotStart
                        var slot = 0
                        while (slot < slotCount) {
                            val value = reader.h(group, slot)
                            if (value === target || (value as? dv3)?.a === target) {
                                // A null slot index in te6 means the match was the group's node; a
                                // number means that slot.
                                found = te6(group, slot)
                                break@search
                            }
                            slot++
                        }
                        group = next
                    }
                } finally {
                    reader.c()
                }
                val location = found
                val result: List<*> = if (location != null) {
                    val groupIndex = location.a
                    val slotIndex = location.b
                    // A second reader is opened to build the path and is closed in its own finally
                    // block.
                    val snapshot = table.p()
                    val path: ArrayList<*>
                    try {
                        path = mr.W(snapshot, groupIndex, slotIndex)
                    } finally {
                        snapshot.c()
                    }
                    // The path comes first, followed by everything composition.M() yields. When
                    // nothing matched, b23.a is used instead.
                    path + (composition.M() as Iterable<*>)
                } else {
                    b23.a
                }
                // Returns the list paired with composition.C.
                return xb1(result, composition.C)
            }

            20 -> {
                (first as QuickSettingEventHandler).onEvent(
                    ConnectivityEvent(ConnectivityTypeMapper.map((second as QuickSettingItemEntity).connectivityType)))
            }

            21 -> {
                (first as tb5).lifecycle.d(second as z60)
            }

            22 -> {
                val context = first as Context
                val text = second as String?
                val applicationContext = context.applicationContext
                // A null text is saved as an empty string. The toast appears whenever saveText
                // returns without throwing.
                SaveUtils.saveText(applicationContext, text ?: "")
                ToastManager.show("Save Success")
            }

            23, 24, 25 -> ControlDispatchTask(kind, first, second).invoke()

            26 -> {
                val viewModel = first as ControlThemeViewModel
                val owner = second as tb5
                // Loading is set before the ad request starts. The three mp1 handlers are built
                // from the same view model with codes 1, 2 and 3.
                viewModel.loading.value = true
                RewardAdHelper.show(
                    "ctrltheme_jili",
                    owner,
                    mp1(viewModel, 1),
                    mp1(viewModel, 2),
                    mp1(viewModel, 3))
            }

            27 -> {
                val source = first as lt1
                val callback = second as Function1<Any?, *>?
                callback?.invoke(xh9.r(source).a)
            }

            28 -> {
                val player = first as VideoPlayerViewModel
                val state = second as MutableState<Any?>
                // A Playing state is switched to Paused directly. Any other state goes through
                // pc0.K with an s8 built from the player.
                if (state.value as PlayState == PlayState.Playing) {
                    player.playState.value = PlayState.Paused
                } else {
                    pc0.K(
                        yn9.a(player),
                        null,
                        null,
                        s8(player, null, 10),
                        3)
                }
            }

            else -> {
                // Pick a video from the album
                val player = first as VideoPlayerViewModel
                val launcher = second as nn5
                // The picker is hidden before launching, so it stays hidden even when the launch
                // throws.
                player.sourcePickerVisible.value = false
                try {
                    launcher.a(arrayOf("video/*"), null)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failed launch is logged and shown as a toast instead of propagating out of
                    // invoke.
                    ResourceToasts.toast(R.string.open_album_failed)
                }
            }
        }
        // Every branch that does not return earlier yields Unit here.
        return Unit
    }
}
