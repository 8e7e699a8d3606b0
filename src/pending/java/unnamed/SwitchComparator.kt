/*
 * Packs many orderings into one Comparator whose kind, fixed at construction, picks a branch in
 * compare. Kinds 0 to 28 each cast both arguments to one type and order them; any other kind
 * compares the Int keys of two Map.Entry values. Companion constants cover kinds 0 through 6, and
 * other kinds need direct construction. Many branches hand the final comparison to g31.a. Kind 3
 * uses declarationRank to order by declaration category before name. An argument of the wrong type
 * makes the casts throw.
 */
package unnamed

import android.service.notification.StatusBarNotification
import android.view.View
import com.dalsaren.worldroid.widget.entity.sticker.StickerElement
import com.dalsaren.worldroid.widget.entity.widget.EditWidgetEntity
import java.io.File
import java.lang.reflect.Method
import kotlin.math.max
import kotlin.math.min

/**
 * compare reads only the immutable kind, so one instance can be shared across sorts.
 */
public class SwitchComparator(
    @JvmField public val kind: Int,
) : Comparator<Any?> {
    public override fun compare(o1: Any?, o2: Any?): Int {
        when (this.kind) {
            // Orders two o52 members by their z() types after l63.f relates their w() type
            // parameter lists, and returns -1, 1 or 0.
            0 -> {
                val overridableGroup1: o52 = o1 as o52
                val overridableGroup2: o52 = o2 as o52
                val typeParameters1 = overridableGroup1.w.invoke() as List<*>
                val typeParameters2 = overridableGroup2.w.invoke() as List<*>
                val typeSubstitution: rq4? = l63.f(typeParameters1, typeParameters2)
                // With no substitution, pb3.n is called with the mismatch message and the pair
                // counts as equal.
                if (typeSubstitution == null) {
                    pb3.n(
                        "Intersection overrides can't have different type parameters sizes. It must have been reported by the compiler. The following members appear to be violating intersection overrides: '",
                        overridableGroup1, "' '", overridableGroup2,
                    )
                    return 0
                }
                val type1: jq4 = overridableGroup1.z()
                val flexify1: jq4? = typeSubstitution.a(type1, sq4.INVARIANT).b
                // A null substituted type calls l63.e with the first member's name, then throws
                // NullPointerException.
                if (flexify1 == null) {
                    l63.e(overridableGroup1.getName())
                    throw NullPointerException()
                }
                val type2: jq4 = overridableGroup2.z()
                val isSubtype1: Boolean = cx1.I(flexify1, type2)
                val isSubtype2: Boolean = cx1.I(type2, flexify1)
                // Trace of the result. cx1.I true only forward gives -1, and true only in reverse
                // gives 1. When both or neither hold, the r1 flags decide: only flag2 gives -1,
                // only flag1 gives 1, and otherwise the result is 0.
                if (!isSubtype1 || isSubtype2) {
                    if (isSubtype2 && !isSubtype1) {
                        return 1
                    }
                    val descriptor1: r1? = flexify1 as? r1
                    // The flag is true only when the type is an r1 whose F() is non-null; the
                    // inner if re-tests the same condition.
                    val flag1: Boolean = descriptor1 != null && (if (descriptor1.F() == null) null else descriptor1) != null
                    val descriptor2: r1? = type2 as? r1
                    val flag2: Boolean = descriptor2 != null && (if (descriptor2.F() == null) null else descriptor2) != null
                    if (!flag2 || flag1) {
                        if (!(flag1 && !flag2)) return 0
                        return 1
                    }
                    return -1
                }
                return -1
            }
            // Orders two lg3 values by ancestry when both pass af4.I. A value that passes sorts
            // before one that fails, and two failing values compare as 0.
            1 -> {
                val focusModifier1: lg3 = o1 as lg3
                val focusModifier2: lg3 = o2 as lg3
                if (af4.I(focusModifier1) && af4.I(focusModifier2)) {
                    var parent1: px4? = ap.N(focusModifier1)
                    var parent2: px4? = ap.N(focusModifier2)
                    // Equal starting parents skip the chain building and return 0.
                    if (parent1 != parent2) {
                        // Ancestor chains are built root first
                        var chain1 = arrayOfNulls<px4>(16)
                        var size1 = 0
                        while (parent1 != null) {
                            if (chain1.size < size1 + 1) {
                                // Capacity starts at 16 and doubles when full; for example, the
                                // 17th ancestor grows the array to 32.
                                chain1 = chain1.copyOf(max(size1 + 1, chain1.size * 2))
                            }
                            if (size1 != 0) {
                                // Each new parent is inserted at index 0 after shifting the
                                // existing entries right.
                                System.arraycopy(chain1, 0, chain1, 1, size1)
                            }
                            chain1[0] = parent1
                            size1 = size1 + 1
                            parent1 = parent1.w()
                        }
                        var chain2 = arrayOfNulls<px4>(16)
                        var size2 = 0
                        while (parent2 != null) {
                            if (chain2.size < size2 + 1) {
                                chain2 = chain2.copyOf(max(size2 + 1, chain2.size * 2))
                            }
                            if (size2 != 0) {
                                System.arraycopy(chain2, 0, chain2, 1, size2)
                            }
                            chain2[0] = parent2
                            size2 = size2 + 1
                            parent2 = parent2.w()
                        }
                        // Only the shared prefix is scanned. Chains of sizes 3 and 5 give
                        // commonDepth 2, so indices 0 to 2 are checked.
                        val commonDepth: Int = min(size1 - 1, size2 - 1)
                        if (commonDepth >= 0) {
                            var depth: Int = 0
                            while (true) {
                                // At the first depth where the ancestors differ, their x() values
                                // decide the order.
                                if (chain1[depth] != chain2[depth]) {
                                    return chain1[depth]!!.x().compareTo(chain2[depth]!!.x())
                                }
                                if (depth == commonDepth) {
                                    break
                                }
                                depth = depth + 1
                            }
                        }
                        // Reached when a chain is empty or the whole shared prefix matches, as
                        // when one node is an ancestor of the other. If kx.m returns, the result
                        // is 0.
                        kx.m("Could not find a common ancestor between the two FocusModifiers.")
                    }
                } else {
                    if (af4.I(focusModifier1)) {
                        return -1
                    }
                    if (af4.I(focusModifier2)) {
                        return 1
                    }
                }
                return 0
            }
            // Compares the u07 values from h() on a, then b, then d, then c, all ascending.
            2 -> {
                val listener1: go7 = o1 as go7
                val listener2: go7 = o2 as go7
                val bounds1: u07 = listener1.h()
                val bounds2: u07 = listener2.h()
                val comparison1 = bounds1.a.compareTo(bounds2.a)
                if (comparison1 != 0) {
                    return comparison1
                }
                val comparison2 = bounds1.b.compareTo(bounds2.b)
                if (comparison2 != 0) {
                    return comparison2
                }
                val comparison3 = bounds1.d.compareTo(bounds2.d)
                if (comparison3 != 0) {
                    return comparison3
                }
                return bounds1.c.compareTo(bounds2.c)
            }
            3 -> {
                val x: lx1 = o1 as lx1
                val y: lx1 = o2 as lx1
                // The higher rank comes first. For an enum entry (rank 8) against an ot5 (rank 2),
                // byKind is 2 - 8 = -6, so the enum entry sorts first.
                val byKind: Int = declarationRank(y) - declarationRank(x)
                if (byKind != 0) {
                    return byKind
                }
                val enumEntry = kw0.ENUM_ENTRY
                // Two enum entries compare as equal, so a stable sort keeps their input order.
                if (k72.l(x, enumEntry) && k72.l(y, enumEntry)) {
                    return 0
                }
                val xName: qz5 = x.getName()
                val yName: qz5 = y.getName()
                // Other pairs with equal rank are ordered by the d field of their names; either
                // branch of the next return yields this value.
                val byNormalizedName: Int = xName.d.compareTo(yName.d)
                return if (byNormalizedName != 0) byNormalizedName else 0
            }
            // Sorts px4 values by C0 descending and breaks ties by hashCode ascending, so distinct
            // nodes whose C0 and hash both match compare as 0.
            4 -> {
                val node1: px4 = o1 as px4
                val node2: px4 = o2 as px4
                val comparison1 = node2.C0.compareTo(other = node1.C0)
                return if (comparison1 != 0) comparison1 else node1.hashCode().compareTo(other = node2.hashCode())
            }
            // Same fields as kind 2 in the order c descending, b ascending, d ascending, then a
            // descending.
            5 -> {
                val listener1: go7 = o1 as go7
                val listener2: go7 = o2 as go7
                val bounds1: u07 = listener1.h()
                val bounds2: u07 = listener2.h()
                val comparison1 = bounds2.c.compareTo(bounds1.c)
                if (comparison1 != 0) {
                    return comparison1
                }
                val comparison2 = bounds1.b.compareTo(bounds2.b)
                if (comparison2 != 0) {
                    return comparison2
                }
                val comparison3 = bounds1.d.compareTo(bounds2.d)
                if (comparison3 != 0) {
                    return comparison3
                }
                return bounds2.a.compareTo(bounds1.a)
            }
            // Compares the u07 in each pair's first by b, then d, both ascending; the second
            // element of each pair is not used.
            6 -> {
                val advance1 = o1 as Pair<*, *>
                val advance2 = o2 as Pair<*, *>
                val comparison = (advance1.first as u07).b.compareTo((advance2.first as u07).b)
                return if (comparison != 0) comparison else (advance1.first as u07).d.compareTo((advance2.first as u07).d)
            }
            // Kinds 7 and 8 both compare fl values by field b through g31.a.
            7 -> {
                val position1: fl = o1 as fl
                val position2: fl = o2 as fl
                return g31.a(position1.b, position2.b)
            }
            8 -> {
                val position1: fl = o1 as fl
                val position2: fl = o2 as fl
                return g31.a(position1.b, position2.b)
            }
            // Compares strings character by character from index 4 onward, so the first four
            // characters never matter. For example, "abcdX" against "zzzzY" returns -1 from 'X' <
            // 'Y'.
            9 -> {
                val dDifference1: String = o1 as String
                val dDifference2: String = o2 as String
                val commonLength: Int = min(dDifference1.length, dDifference2.length)
                for (i in 4..<commonLength) {
                    val char1: Char = dDifference1[i]
                    val char2: Char = dDifference2[i]
                    if (char1 != char2) {
                        return if (char1.compareTo(other = char2) < 0) -1 else 1
                    }
                }
                // When the scanned part matches, the shorter string sorts first. Strings of length
                // 4 or less therefore compare by length alone.
                val length1: Int = dDifference1.length
                val length2: Int = dDifference2.length
                return if (length1 == length2) 0 else if (length1 < length2) -1 else 1
            }
            // Compares ot5 values by the a.a value that m72.g returns for each.
            10 -> {
                return g31.a(m72.g(o1 as ot5).a.a, m72.g(o2 as ot5).a.a)
            }
            11 -> {
                val ruleIndex1: ii1 = o1 as ii1
                val ruleIndex2: ii1 = o2 as ii1
                return g31.a(ruleIndex1.a, ruleIndex2.a)
            }
            12 -> {
                val element1: StickerElement = o1 as StickerElement
                val element2: StickerElement = o2 as StickerElement
                return g31.a(element1.getLayoutIndex(), element2.getLayoutIndex())
            }
            // Case-insensitive on the file name only, so the same name in two directories compares
            // as 0.
            13 -> {
                val name1: String = (o1 as File).name
                val name2: String = (o2 as File).name
                return String.CASE_INSENSITIVE_ORDER.compare(name1, name2)
            }
            14 -> {
                val writers1: ni1 = o1 as ni1
                val writers2: ni1 = o2 as ni1
                return g31.a(writers1.c, writers2.c)
            }
            // The arguments are passed in reverse, so later postTime values sort first.
            15 -> {
                val statusBarNotification1: StatusBarNotification = o1 as StatusBarNotification
                val statusBarNotification2: StatusBarNotification = o2 as StatusBarNotification
                return g31.a(statusBarNotification2.postTime, statusBarNotification1.postTime)
            }
            16 -> {
                val getModels1: View = o1 as View
                val getModels2: View = o2 as View
                // Higher z sorts first; a NaN z fails both tests and yields 0.
                val result: Int = when {
                    getModels1.z > getModels2.z -> -1
                    getModels1.z < getModels2.z -> 1
                    else -> 0
                }
                return result
            }
            17 -> {
                // Same as kind 4 except that C0 is ascending.
                val node1: px4 = o1 as px4
                val node2: px4 = o2 as px4
                val comparison1 = node1.C0.compareTo(other = node2.C0)
                return if (comparison1 != 0) comparison1 else node1.hashCode().compareTo(other = node2.hashCode())
            }
            18 -> {
                val dp: y37 = o1 as y37
                val dp1: y37 = o2 as y37
                return g31.a(dp.getName(), dp1.getName())
            }
            // Compares full path strings, unlike kind 13, which uses only names.
            19 -> {
                val o: File = o1 as File
                val o2: File = o2 as File
                return g31.a(o.path, o2.path)
            }
            // Compares the pairs' first elements as nullable strings through g31.a.
            20 -> {
                return g31.a((o1 as Pair<*, *>).first as String?, (o2 as Pair<*, *>).first as String?)
            }
            21 -> {
                val task1: mq3 = o1 as mq3
                val task2: mq3 = o2 as mq3
                // Tasks with a non-null d come before tasks whose d is null.
                if ((task1.d == null) != (task2.d == null)) {
                    return if (task1.d == null) 1 else -1
                }
                // With equal a, larger b comes first, then smaller c. For example, b values 5 and
                // 3 give 3 - 5 = -2, so the task with 5 comes first.
                if (task1.a == task2.a) {
                    val remaining: Int = task2.b - task1.b
                    if (remaining != 0) return remaining
                    val completed: Int = task1.c - task2.c
                    if (completed != 0) return completed
                    return 0
                }
                // Otherwise a task whose a is true sorts before one whose a is false.
                return if (task1.a) -1 else 1
            }
            // Ascending by d, using subtraction; kind 28 does the same with e.
            22 -> {
                val scrollTarget1: m48 = o1 as m48
                val scrollTarget2: m48 = o2 as m48
                return scrollTarget1.d - scrollTarget2.d
            }
            // Follows the enum declaration order of x92.
            23 -> {
                val trusted1: x92 = o1 as x92
                val trusted2: x92 = o2 as x92
                return g31.a(trusted1.ordinal, trusted2.ordinal)
            }
            24 -> {
                val dm1: Method = o1 as Method
                val dm2: Method = o2 as Method
                return g31.a(dm1.name, dm2.name)
            }
            25 -> {
                val node1: n72 = o1 as n72
                val node2: n72 = o2 as n72
                // A null result from o72.b counts as equal.
                val result: Int? = o72.b(node1, node2)
                return if (result != null) result.toInt() else 0
            }
            // Natural order, from o1's compareTo applied to o2.
            26 -> {
                val order1: Comparable<Any> = o1 as Comparable<Any>
                return order1.compareTo(other = o2 as Comparable<Any>)
            }
            // Size types missing from SizeTypeOrder.ranks rank as 0.
            27 -> {
                val item1: EditWidgetEntity = o1 as EditWidgetEntity
                val item2: EditWidgetEntity = o2 as EditWidgetEntity
                return g31.a(
                    SizeTypeOrder.ranks[item1.getModel().getSizeType()] ?: 0,
                    SizeTypeOrder.ranks[item2.getModel().getSizeType()] ?: 0,
                )
            }
            28 -> {
                val dP: q08 = o1 as q08
                val dQ: q08 = o2 as q08
                return dP.e - dQ.e
            }
            else -> {
                // Orders map entries by their nullable Int keys through g31.a.
                val kind: Int? = (o1 as Map.Entry<*, *>).key as Int?
                val kind0: Int? = (o2 as Map.Entry<*, *>).key as Int?
                return g31.a(kind, kind0)
            }
        }
    }

    /**
     * Shared instances for kinds 0 through 6 only.
     */
    public companion object {
        @JvmField
        public val OVERRIDE_ORDER: SwitchComparator = SwitchComparator(kind = 0)

        @JvmField
        public val FOCUS_ORDER: SwitchComparator = SwitchComparator(kind = 1)

        @JvmField
        public val BOUNDS_ASCENDING: SwitchComparator = SwitchComparator(kind = 2)

        @JvmField
        public val DECLARATION_ORDER: SwitchComparator = SwitchComparator(kind = 3)

        @JvmField
        public val HASH_ORDER: SwitchComparator = SwitchComparator(kind = 4)

        @JvmField
        public val BOUNDS_DESCENDING: SwitchComparator = SwitchComparator(kind = 5)

        @JvmField
        public val PAIR_BOUNDS_ORDER: SwitchComparator = SwitchComparator(kind = 6)

        /**
         * Maps a declaration to a category rank from 8 down to 0. A null argument calls k72.a(36)
         * and then throws NullPointerException.
         */
        @JvmStatic
        public fun declarationRank(lx: lx1?): Int {
            if (lx == null) {
                k72.a(36)
                throw NullPointerException()
            }
            // Checks run in this order, so an enum entry that is also a wd1 still ranks 8.
            if (k72.l(lx, kw0.ENUM_ENTRY)) {
                return 8
            }
            if (lx is wd1) {
                return 7
            }
            // ys6 and fn3 rank one lower when z1() is non-null: ys6 gives 6 or 5, and fn3 gives 4
            // or 3.
            if (lx is ys6) {
                return if (lx.z1() == null) 6 else 5
            }
            if (lx is fn3) {
                return if (lx.z1() == null) 4 else 3
            }
            if (lx is ot5) {
                return 2
            }
            return if (lx is o82) 1 else 0
        }
    }
}
