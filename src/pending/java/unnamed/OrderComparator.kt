/*
 * Provides one Comparator whose behaviour is picked by an integer type code. compare casts both
 * arguments to the class that code expects and orders them by that class's fields, so a comparator
 * built with one code must only see matching objects or the cast throws ClassCastException. Codes
 * 0 to 6 have shared named instances in the companion. Code 3 uses declarationPriority to rank
 * kinds of declaration before falling back to names. Codes outside 0 to 28 all fall to ordering by
 * slot.
 */
package unnamed

import android.service.notification.StatusBarNotification
import android.view.View

import com.dalsaren.worldroid.widget.entity.sticker.StickerElement
import com.dalsaren.worldroid.widget.entity.widget.EditWidgetEntity

import java.io.File
import java.lang.reflect.Method

class OrderComparator(@JvmField val type: Int) : Comparator<Any?> {

    companion object {
        /**
         * Shared instances exposed as static fields. Codes 7 and up have no named instance here
         * and are used by constructing OrderComparator with the code.
         */
        @JvmField
        val INTERSECTION_OVERRIDES = OrderComparator(0)

        @JvmField
        val FOCUS_ORDER = OrderComparator(1)

        @JvmField
        val BOUNDS_LTR = OrderComparator(2)

        @JvmField
        val DECLARATION_ORDER = OrderComparator(3)

        @JvmField
        val DEPTH_DESCENDING = OrderComparator(4)

        @JvmField
        val BOUNDS_RTL = OrderComparator(5)

        @JvmField
        val VERTICAL_BOUNDS = OrderComparator(6)

        // Higher values sort first: enum entries, constructors, properties, functions, classes, type aliases
        @JvmStatic
        fun declarationPriority(descriptor: Declaration): Int {
            // Enum entries are matched by kind rather than by type, and they are tested first so
            // no later check can rank them lower. Within properties and functions, members without
            // an extension receiver rank one higher than extension ones.
            if (DeclarationUtils.isKind(descriptor, DeclarationKind.ENUM_ENTRY)) {
                return 8
            }
            if (descriptor is ConstructorDeclaration) {
                return 7
            }
            if (descriptor is PropertyDeclaration) {
                return if (descriptor.extensionReceiver == null) 6 else 5
            }
            if (descriptor is FunctionDeclaration) {
                return if (descriptor.extensionReceiver == null) 4 else 3
            }
            if (descriptor is ClassDeclaration) {
                return 2
            }
            if (descriptor is TypeAliasDeclaration) {
                return 1
            }
            return 0
        }
    }

    override fun compare(left: Any?, right: Any?): Int {
        return when (type) {
            0 -> {
                val first = left as CallableMember
                val second = right as CallableMember
                // A null substitutor means the two members' type parameter lists cannot be
                // matched. In that case Failures.fail is called and, if it returns, the pair
                // counts as equal.
                val substitutor = TypeSubstitution.createSubstitutor(
                    first.typeParameters.invoke(),
                    second.typeParameters.invoke()
                )
                if (substitutor != null) {
                    val firstType = substitutor.substitute(first.returnType, TypeVariance.INVARIANT).type
                        ?: TypeSubstitution.failToSubstitute(first.name)
                    val secondType = second.returnType
                    val firstIsSubtype = TypeChecker.isSubtype(firstType, secondType)
                    val secondIsSubtype = TypeChecker.isSubtype(secondType, firstType)
                    // Net result: a first member whose substituted return type is a strict subtype
                    // of the second's sorts first (-1), and the reverse gives 1. When both or
                    // neither are subtypes, a type with no javaType sorts before one that has it;
                    // otherwise the two tie.
                    if (!firstIsSubtype || secondIsSubtype) {
                        if (secondIsSubtype && !firstIsSubtype) {
                            return 1
                        }
                        val firstHasJavaType = (firstType as? ResolvedType)?.javaType != null
                        val secondHasJavaType = (secondType as? ResolvedType)?.javaType != null
                        if (!secondHasJavaType || firstHasJavaType) {
                            if (firstHasJavaType && !secondHasJavaType) {
                                return 1
                            }
                            return 0
                        }
                    }
                    return -1
                }
                Failures.fail(
                    "Intersection overrides can't have different type parameters sizes. It must have been reported by the compiler. The following members appear to be violating intersection overrides: '",
                    first, "' '", second
                )
                0
            }
            1 -> {
                val first = left as FocusNode
                val second = right as FocusNode
                // If only one node is eligible it sorts first, and if neither is they tie at 0.
                // Both eligible nodes resolving to the same layout node also gives 0.
                if (FocusSearch.isEligible(first) && FocusSearch.isEligible(second)) {
                    var firstNode: LayoutTreeNode? = NodeLookup.requireLayoutNode(first)
                    var secondNode: LayoutTreeNode? = NodeLookup.requireLayoutNode(second)
                    if (firstNode != secondNode) {
                        // Ancestor chains ordered from the root down to each node
                        val firstPath = ArrayList<LayoutTreeNode>(16)
                        while (firstNode != null) {
                            // Inserting at index 0 while walking up the parents yields a path from
                            // the root down to the node itself.
                            firstPath.add(0, firstNode)
                            firstNode = firstNode.parent
                        }
                        val secondPath = ArrayList<LayoutTreeNode>(16)
                        while (secondNode != null) {
                            secondPath.add(0, secondNode)
                            secondNode = secondNode.parent
                        }
                        val min = minOf(firstPath.size - 1, secondPath.size - 1)
                        if (min >= 0) {
                            // The first index where the paths diverge holds sibling subtrees,
                            // which are ordered by placeOrder. If one node is an ancestor of the
                            // other, no index differs and the error below is thrown.
                            for (index in 0..min) {
                                if (firstPath[index] != secondPath[index]) {
                                    return firstPath[index].placeOrder.compareTo(secondPath[index].placeOrder)
                                }
                            }
                        }
                        error("Could not find a common ancestor between the two FocusModifiers.")
                    }
                } else {
                    if (FocusSearch.isEligible(first)) {
                        return -1
                    }
                    if (FocusSearch.isEligible(second)) {
                        return 1
                    }
                }
                0
            }
            2 -> {
                val first = (left as BoundedNode).bounds
                val second = (right as BoundedNode).bounds
                // Ascending by left, then top, then bottom, then right, which gives left-to-right
                // order with ties broken top-down.
                var compare = first.left.compareTo(second.left)
                if (compare == 0) {
                    compare = first.top.compareTo(second.top)
                    if (compare == 0) {
                        compare = first.bottom.compareTo(second.bottom)
                        if (compare == 0) {
                            compare = first.right.compareTo(second.right)
                        }
                    }
                }
                compare
            }
            3 -> {
                val first = left as Declaration
                val second = right as Declaration
                // Higher priority sorts first because the subtraction is second minus first: an
                // enum entry (8) against a class (2) gives 2 - 8 = -6. Two enum entries tie, so a
                // stable sort keeps their given order. Other pairs of equal priority are ordered
                // by name identifier.
                val priorityDiff = declarationPriority(second) - declarationPriority(first)
                val result: Int? = if (priorityDiff != 0) {
                    priorityDiff
                } else if (DeclarationUtils.isKind(first, DeclarationKind.ENUM_ENTRY) &&
                    DeclarationUtils.isKind(second, DeclarationKind.ENUM_ENTRY)
                ) {
                    0
                } else {
                    val nameCompare = first.name.identifier.compareTo(second.name.identifier)
                    if (nameCompare != 0) nameCompare else null
                }
                result ?: 0
            }
            4 -> {
                val first = left as LayoutTreeNode
                val second = right as LayoutTreeNode
                // Deepest nodes come first. Equal depths fall back to hashCode, so distinct nodes
                // with the same depth and hash compare as equal.
                val compare = second.depth.compareTo(first.depth)
                if (compare == 0) first.hashCode().compareTo(second.hashCode()) else compare
            }
            5 -> {
                val first = (left as BoundedNode).bounds
                val second = (right as BoundedNode).bounds
                // Mirror of code 2 for right-to-left: right edge descending, then top and bottom
                // ascending, then left edge descending.
                var compare = second.right.compareTo(first.right)
                if (compare == 0) {
                    compare = first.top.compareTo(second.top)
                    if (compare == 0) {
                        compare = first.bottom.compareTo(second.bottom)
                        if (compare == 0) {
                            compare = second.left.compareTo(first.left)
                        }
                    }
                }
                compare
            }
            6 -> {
                // Only the Bounds in each Pair's first slot is read; pairs are ordered by top,
                // then bottom.
                val first = (left as Pair<*, *>).first as Bounds
                val second = (right as Pair<*, *>).first as Bounds
                val compare = first.top.compareTo(second.top)
                if (compare == 0) first.bottom.compareTo(second.bottom) else compare
            }
            // compareValues puts a null key before any non-null one.
            7 -> compareValues((left as RankedEntry).rank, (right as RankedEntry).rank)
            8 -> compareValues((left as OrderedItem).order, (right as OrderedItem).order)
            9 -> compareValues((left as OrderedItem).order, (right as OrderedItem).order)
            10 -> {
                val first = left as String
                val second = right as String
                val min = minOf(first.length, second.length)
                // Characters before index 4 are not compared
                var index = 4
                while (index < min) {
                    val firstChar = first[index]
                    val secondChar = second[index]
                    if (firstChar == secondChar) {
                        index++
                        continue
                    }
                    // Example: "abcdXa" against "wxyzXb" matches at index 4 and returns -1 at
                    // index 5, since a < b.
                    return if (firstChar.compareTo(secondChar) >= 0) 1 else -1
                }
                val firstLength = first.length
                val secondLength = second.length
                // When nothing differs from index 4 on, or both strings are no longer than 4, the
                // shorter string sorts first and equal lengths tie.
                if (firstLength == secondLength) {
                    return 0
                }
                if (firstLength >= secondLength) 1 else -1
            }
            11 -> compareValues(
                ClassNames.fqNameOf(left as ClassDeclaration).path.text,
                ClassNames.fqNameOf(right as ClassDeclaration).path.text
            )
            12 -> compareValues((left as KeyedEntry).key, (right as KeyedEntry).key)
            13 -> compareValues((left as StickerElement).layoutIndex, (right as StickerElement).layoutIndex)
            14 -> {
                val name1 = (left as File).name
                val name2 = (right as File).name
                // File names are compared ignoring case. Paths take no part, so files with the
                // same name in different folders tie.
                String.CASE_INSENSITIVE_ORDER.compare(name1, name2)
            }
            15 -> compareValues((left as IndexedEntry).index, (right as IndexedEntry).index)
            // The arguments are swapped so the most recently posted notification sorts first.
            16 -> compareValues(
                (right as StatusBarNotification).postTime,
                (left as StatusBarNotification).postTime
            )
            17 -> {
                val z1 = (left as View).z
                val z2 = (right as View).z
                // Higher z sorts first, the reverse of plain Float ordering.
                if (z1 > z2) -1 else if (z1 < z2) 1 else 0
            }
            18 -> {
                val first = left as LayoutTreeNode
                val second = right as LayoutTreeNode
                val compare = first.depth.compareTo(second.depth)
                // Same as code 4, but the shallowest nodes come first.
                if (compare == 0) first.hashCode().compareTo(second.hashCode()) else compare
            }
            19 -> compareValues((left as NamedElement).name, (right as NamedElement).name)
            20 -> compareValues((left as File).path, (right as File).path)
            21 -> compareValues((left as Pair<*, *>).first as String?, (right as Pair<*, *>).first as String?)
            22 -> {
                val first = left as PrefetchTask
                val second = right as PrefetchTask
                // Tasks with a view come before those without, and immediate tasks before deferred
                // ones. Then higher viewVelocity comes first, and after that smaller
                // distanceToItem.
                if ((first.view == null) != (second.view == null)) {
                    return if (first.view == null) 1 else -1
                }
                if (first.immediate != second.immediate) {
                    return if (first.immediate) -1 else 1
                }
                val diff1 = second.viewVelocity - first.viewVelocity
                if (diff1 != 0) {
                    return diff1
                }
                val diff2 = first.distanceToItem - second.distanceToItem
                if (diff2 != 0) diff2 else 0
            }
            // Ascending by priority, so smaller values sort first.
            23 -> (left as PriorityItem).priority - (right as PriorityItem).priority
            24 -> compareValues((left as OrderedKind).ordinal, (right as OrderedKind).ordinal)
            25 -> compareValues((left as Method).name, (right as Method).name)
            // A null result from compareVersions is treated as equal.
            26 -> VersionComparison.compareVersions(left as VersionInfo, right as VersionInfo) ?: 0
            27 -> {
                // Relies on left implementing Comparable for the type of right; right is passed as
                // it is.
                @Suppress("UNCHECKED_CAST")
                (left as Comparable<Any?>).compareTo(right)
            }
            28 -> {
                val editWidgetEntity1 = left as EditWidgetEntity
                val editWidgetEntity2 = right as EditWidgetEntity
                val sizeOrders = WidgetSizeOrder.bySizeType
                // A sizeType missing from bySizeType maps to 0, so it ties with any size type
                // mapped to 0.
                val sizeOrdinal1 = sizeOrders[editWidgetEntity1.model.sizeType] ?: 0
                val sizeOrdinal2 = sizeOrders[editWidgetEntity2.model.sizeType] ?: 0
                compareValues(sizeOrdinal1, sizeOrdinal2)
            }
            else -> (left as SlotItem).slot - (right as SlotItem).slot
        }
    }
}
