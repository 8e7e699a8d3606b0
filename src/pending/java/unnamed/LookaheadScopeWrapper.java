/*
 * Exposes a SlotCompositionState to measuring code as a composition scope. Density, font scale,
 * layout direction, unit conversions and the paged queries are forwarded to the state's
 * DensityScope. subcompose maintains the approach-pass bookkeeping kept in the state's maps and
 * the approachSlotIds list, advancing approachIndex once per call, and returns the lookahead child
 * delegates of the slot's node.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LookaheadScopeWrapper
    implements SlotComposeScope, PagedQuery
{
    public final SlotCompositionState node;

    public final DensityScope density;

    public LookaheadScopeWrapper(SlotCompositionState state)
    {
        node = state;
        // The scope is captured once here, so a later change to state.scope does not reach this
        // wrapper.
        density = state.scope;
    }

    @Override
    public final float unitToDp(long value)
    {
        return density.unitToDp(value);
    }

    @Override
    public final long sizeToPx(long size)
    {
        return density.sizeToPx(size);
    }

    @Override
    public final float unitToPx(long value)
    {
        return density.unitToPx(value);
    }

    @Override
    public final long floatToUnit(float value)
    {
        return density.floatToUnit(value);
    }

    @Override
    public final float intToDp(int value)
    {
        return density.intToDp(value);
    }

    @Override
    public final float pxToDp(float value)
    {
        // Divides by the density, while dpToPx multiplies by it. At density 2.0, 30 px becomes 15
        // dp and 15 dp becomes 30 px.
        return value / density.getDensity();
    }

    @Override
    public final float getDensity()
    {
        return density.densityScale;
    }

    @Override
    public final float getFontScale()
    {
        return density.fontScale;
    }

    @Override
    public final boolean isLookahead()
    {
        return density.isLookahead();
    }

    @Override
    public final PaintHolder2 getLayoutDirection()
    {
        return density.layoutDirection;
    }

    @Override
    public final float dpToPx(float value)
    {
        return density.getDensity() * value;
    }

    @Override
    public final List subcompose(Object slotId, Function2 content)
    {
        SlotCompositionState state = node;
        ComposeRoot root = state.root;
        FloatHolder2 slotNodes = state.slotNodes;
        ComposeRoot existing = (ComposeRoot)slotNodes.get(slotId);
        // A slot whose node is already among the first activeCount root children is active in the
        // main pass. Its measurables are returned directly, and the approach lists are left
        // untouched.
        if(existing != null && ((CommandQueue)((VectorList)root.getChildren()).vector).indexOf(existing) < state.activeCount)
        {
            return existing.getChildMeasurables();
        }
        FloatHolder2 approachResults = state.approachResults;
        FloatHolder2 approachNodes = state.approachNodes;
        CommandQueue slotIds = state.approachSlotIds;
        // Exceeding the list size is only reported; execution continues.
        if(slotIds.size < state.approachIndex)
        {
            ErrorReporter.report("Error: currentApproachIndex cannot be greater than the size of theapproachComposedSlotIds list.");
        }
        ComposeRoot precomposed = (ComposeRoot)slotNodes.get(slotId);
        int index = state.approachIndex;
        // The slot ID is written at approachIndex, appending when that index equals the list size
        // and overwriting otherwise. For example, with size 3 and index 1, entry 1 is replaced and
        // the size stays 3.
        if(slotIds.size == index)
        {
            slotIds.add(slotId);
        } else
        {
            Object[] ids = slotIds.content;
            Object replaced = ids[index];
            ids[index] = slotId;
        }
        state.approachIndex = state.approachIndex + 1;
        boolean composed = approachNodes.containsKey(slotId);
        // There are three cases: an unknown slot composes a new node; a precomposed node not yet
        // in approachNodes is adopted; an existing approach node is only recomposed or reapplied
        // as its SlotEntry requires.
        if(!composed && precomposed == null)
        {
            state.composeNewSlot(slotId, content, false);
            approachResults.set(slotId, state.createHandle(slotId));
        } else
        {
            if(!composed && precomposed != null)
            {
                // The adopted node is moved using its current child index and the child count,
                // counted in reusedCount, and transferred from slotNodes to approachNodes.
                int from = ((CommandQueue)((VectorList)root.getChildren()).vector).indexOf(precomposed);
                int size = ((CommandQueue)((VectorList)root.getChildren()).vector).size;
                state.move(from, size);
                state.reusedCount = state.reusedCount + 1;
                slotNodes.remove(slotId);
                approachNodes.set(slotId, precomposed);
                approachResults.set(slotId, state.createHandle(slotId));
                // A refresh is requested only while the root is attached.
                if(root.isAttached())
                {
                    state.refresh();
                }
            }
            ComposeRoot approachNode = (ComposeRoot)approachNodes.get(slotId);
            SlotEntry entry = null;
            if(approachNode != null)
            {
                entry = (SlotEntry)state.nodeEntries.get(approachNode);
            }
            if(entry != null && entry.forceRecompose)
            {
                state.subcomposeNode(approachNode, slotId, false, content);
            }
            if(entry != null && entry.composition != null)
            {
                state.applyComposition(entry, true);
            }
        }
        // If the slot ended up with no approach node, EmptyItems.EMPTY is returned instead of
        // null.
        ComposeRoot result = (ComposeRoot)approachNodes.get(slotId);
        if(result != null)
        {
            List list = result.layoutDelegate.lookaheadDelegate.getChildDelegates();
            VectorList children = (VectorList)list;
            int count = ((CommandQueue)children.vector).size;
            // Each lookahead child delegate is flagged invalidated before the list is handed back
            // for measuring.
            for(int k2 = 0; k2 < count;)
            {
                ((ChildDelegate)children.get(k2)).passState.invalidated = true;
                k2++;
            }

            return list;
        } else
        {
            return EmptyItems.EMPTY;
        }
    }

    @Override
    public final int roundUnitToPx(long value)
    {
        return density.roundUnitToPx(value);
    }

    @Override
    public final long dpToUnit(float value)
    {
        return density.dpToUnit(value);
    }

    @Override
    public final long sizeToDp(long size)
    {
        return density.sizeToDp(size);
    }

    @Override
    public final MeasureOutcome queryPaged(int width, int height, Map map, Function1 function1, Function1 function11)
    {
        return density.queryPaged(width, height, map, function1, function11);
    }

    @Override
    public final MeasureOutcome queryFiltered(int width, int height, Map map, Function1 function1)
    {
        // The filtered query is the paged query with null as its first callback.
        return density.queryPaged(width, height, map, null, function1);
    }

    @Override
    public final int roundDpToPx(float value)
    {
        return density.roundDpToPx(value);
    }
}
