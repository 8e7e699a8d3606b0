/*
 * Dispatches one two-argument call to one of fifteen behaviours chosen by id, using value and
 * content as the state each behaviour needs. The composer cases share one pattern. They decode the
 * changed flags and either skip to the group end or emit a node. To emit, they create or reuse the
 * node, set its measure policy, local map, key hash and modifier in that order, run the child
 * content, then end the node. The lazy-list cases look up the item at the given index in content
 * and pass it to value, and the ad cases show an ad with a placement read from a shared reference
 * at call time.
 */
package unnamed

import android.app.Activity

import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.dalsaren.worldroid.widget.entity.widget.BigWidget
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel

import java.util.concurrent.atomic.AtomicReference

/**
 * The id never changes after construction, so an instance always takes the same branch. On each
 * call, value and content are cast to the types that branch expects, and a mismatch throws
 * ClassCastException.
 */
class ContentLambda(
    @JvmField val id: Int,
    @JvmField val value: Any?,
    @JvmField val content: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the same three values in reverse order, with content narrowed to ComposableLambda, and
     * forwards them to the primary constructor.
     */
    constructor(content: ComposableLambda, value: Any?, id: Int) : this(id, value, content)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // This sentinel is what rememberedValue returns when nothing has been stored yet, and it
        // is compared by identity below.
        val empty = ComposerConstants.EMPTY
        val root = RootModifier.INSTANCE
        when (id) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val text = value as String?
                val skipFlag = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(forced, skipFlag)) {
                    val textChanged = composerImpl.changed(text)
                    // The semantics block is kept across recompositions, and a new StringLambda is
                    // built only when text changed or nothing was stored yet. An unchanged text
                    // therefore keeps the same function instance.
                    var semanticsBlock = composerImpl.rememberedValue()
                    if (textChanged || semanticsBlock === empty) {
                        semanticsBlock = StringLambda(text, 0)
                        composerImpl.updateRememberedValue(semanticsBlock)
                    }
                    // The block is applied to the root modifier with the false flag, and the
                    // result becomes the modifier of the emitted box node.
                    val modifier = SemanticsModifiers.semantics(root, false, semanticsBlock as Function1<Any?, Unit>)
                    val lambda = content as ComposableLambda
                    // Builds a box policy from the shared box alignment with the false flag,
                    // whereas case 1 builds a row policy.
                    val policy = BoxPolicies.boxMeasurePolicy(Alignments.boxAlignment, false)
                    val keyHash = CompositeKeys.currentHash(composerImpl)
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composerImpl, modifier)
                    val factory = NodeSetters.nodeFactory
                    // Emits a layout node holding the policy, locals and modifier, then its content.
                    composerImpl.startReusableNode()
                    // A new node is created from the factory only while inserting. During
                    // recomposition, the node already at this slot is reused instead.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, policy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composerImpl, localMap, NodeSetters.setLocalMap)
                    val keyHashSetter = NodeSetters.setKeyHash
                    // The key hash is written only when inserting or when the remembered value no
                    // longer equals it, so an unchanged hash causes no update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composerImpl, keyHash, keyHashSetter)
                    }
                    NodeUpdater.set(composerImpl, materialized, NodeSetters.setModifier)
                    // Children run after the node's properties are set and before endNode, so they
                    // are emitted inside this node.
                    lambda.invoke(composerImpl, 0)
                    composerImpl.endNode(true)
                } else {
                    // When execution is not needed, the whole group is skipped and neither the
                    // node nor its children are touched.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val skipFlag = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(forced, skipFlag)) {
                    // The size from the shared width and height is applied first, and value is
                    // then applied as padding, so value must be a PaddingValues.
                    val modifier = PaddingModifiers.padding(SizeModifiers.size(Dimensions.width, Dimensions.height), value as PaddingValues)
                    val alignment = Alignments.rowAlignment
                    val rowContent = content as RowContent
                    // Builds a row policy from the shared arrangement and row alignment, passing
                    // the composer and 54 straight through to the builder.
                    val policy = RowPolicies.rowMeasurePolicy(Arrangements.rowArrangement, alignment, composerImpl, 54)
                    val keyHash = CompositeKeys.currentHash(composerImpl)
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composerImpl, modifier)
                    val factory = NodeSetters.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, policy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composerImpl, localMap, NodeSetters.setLocalMap)
                    val keyHashSetter = NodeSetters.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composerImpl, keyHash, keyHashSetter)
                    }
                    NodeUpdater.set(composerImpl, materialized, NodeSetters.setModifier)
                    // Row children receive the shared RowScopeInstance and a changed value of 6.
                    rowContent.renderRow(RowScopeInstance.INSTANCE, composerImpl, 6)
                    composerImpl.endNode(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // Here content is the backing list and p2 is the index, so an index outside the
                // list throws IndexOutOfBoundsException.
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                // For index 3, content[3] is passed with the scope and the index to itemAt, and
                // the result is cast to a nullable ItemNode.
                return (value as IndexedContent).itemAt(scope, index, (content as List<*>).get(index)) as ItemNode?
            }
            3 -> {
                // Returns true only when p1 equals value and p2 equals content. Both fixed extents
                // are non-null after the casts, so a null argument always gives false.
                val fixedFirst = value as FixedExtent
                val fixedSecond = content as FixedExtent
                val first = p1 as Extent?
                val second = p2 as Extent?
                return first == fixedFirst && second == fixedSecond
            }
            4 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                // Does the same lookup as case 2 but through IndexedItems.contentAt, and cases 11
                // and 13 repeat it unchanged.
                return (value as IndexedItems).contentAt(scope, index, (content as List<*>).get(index)) as ItemNode?
            }
            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val skipFlag = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(forced, skipFlag)) {
                    // Provides the palette of the ThemeState in value to the content lambda,
                    // without emitting a node here.
                    ThemeProvider.provide((value as ThemeState).palette, content as ComposableLambda, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                // Shows a rewarded ad. The placement is read from the reference on every call, so
                // a later update affects the next show, and an empty reference passes a null
                // placement.
                val activity = p1 as Activity
                val callback = p2 as Function1<*, *>
                val ad = value as MaxRewardedAd
                val adUnit = (content as AtomicReference<*>).get() as AdUnit?
                ad.showAd(adUnit?.placement)
                return Unit
            }
            7 -> {
                // Same as case 6, but for an app-open ad.
                val activity = p1 as Activity
                val callback = p2 as Function1<*, *>
                val ad = value as MaxAppOpenAd
                val adUnit = (content as AtomicReference<*>).get() as AdUnit?
                ad.showAd(adUnit?.placement)
                return Unit
            }
            8 -> {
                // Same as case 6, but for an interstitial ad.
                val activity = p1 as Activity
                val callback = p2 as Function1<*, *>
                val ad = value as MaxInterstitialAd
                val adUnit = (content as AtomicReference<*>).get() as AdUnit?
                ad.showAd(adUnit?.placement)
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val skipFlag = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(forced, skipFlag)) {
                    // Works like case 0 without a semantics block. The box uses the bare root
                    // modifier, and the children run with value as their ContentScope.
                    val lambda = content as ComposableLambda
                    val scope = value as ContentScope
                    val policy = BoxPolicies.boxMeasurePolicy(Alignments.boxAlignment, false)
                    val keyHash = CompositeKeys.currentHash(composerImpl)
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composerImpl, root)
                    val factory = NodeSetters.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, policy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composerImpl, localMap, NodeSetters.setLocalMap)
                    val keyHashSetter = NodeSetters.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composerImpl, keyHash, keyHashSetter)
                    }
                    NodeUpdater.set(composerImpl, materialized, NodeSetters.setModifier)
                    lambda.invokeWith(scope, composerImpl, 6)
                    composerImpl.endNode(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Runs content directly with the ArrayList in value as its argument and emits no node
            // of its own.
            10 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val skipFlag = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(forced, skipFlag)) {
                    (content as ComposableLambda).invokeWith(value as ArrayList<*>, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                return (value as IndexedItems).contentAt(scope, index, (content as List<*>).get(index)) as ItemNode?
            }
            12 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val skipFlag = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(forced, skipFlag)) {
                    val viewState = value as ViewState
                    // Only the empty sentinel triggers a rebuild, so the block built here stays in
                    // the slot even if value later holds a different ViewState.
                    var callbackBlock = composerImpl.rememberedValue()
                    if (callbackBlock === empty) {
                        // The block is an IndexedLambda over the view state, and withCallback then
                        // attaches it to the root modifier.
                        callbackBlock = IndexedLambda(29, viewState)
                        composerImpl.updateRememberedValue(callbackBlock)
                    }
                    val modifier = CommonUtils.withCallback(root, callbackBlock as Function1<Any?, Unit>)
                    val lambda = content as ComposableLambda
                    val policy = BoxPolicies.boxMeasurePolicy(Alignments.boxAlignment, false)
                    val keyHash = CompositeKeys.currentHash(composerImpl)
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composerImpl, modifier)
                    val factory = NodeSetters.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, policy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composerImpl, localMap, NodeSetters.setLocalMap)
                    val keyHashSetter = NodeSetters.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composerImpl, keyHash, keyHashSetter)
                    }
                    NodeUpdater.set(composerImpl, materialized, NodeSetters.setModifier)
                    lambda.invoke(composerImpl, 0)
                    composerImpl.endNode(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                return (value as IndexedItems).contentAt(scope, index, (content as List<*>).get(index)) as ItemNode?
            }
            else -> {
                // Handles id 14 and any other id. It draws the BigWidget in content at a size
                // derived from the WidgetModel in value.
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val skipFlag = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(forced, skipFlag)) {
                    val widgetModel = value as WidgetModel
                    val sizeType = widgetModel.sizeType
                    // A large widget gets a base width of 122.0, and every other size type gets
                    // 80.0. That width goes to WidgetSizing.sizeOf together with the ratio for the
                    // model's size type and two nulls.
                    val width = when (sizeType) {
                        WidgetSizeType.large -> 122.0
                        else -> 80.0
                    }
                    val widgetSize = WidgetSizing.sizeOf(width, SizeTypes.ratioOf(widgetModel.sizeType), null, null)
                    BigWidgetView.showBigWidget(content as BigWidget, widgetSize, null, false, composerImpl, 0, 12)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
