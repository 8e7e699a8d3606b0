/*
 * A function descriptor whose substitute renames parameters after names carried by their types.
 * The constructor fixes isMarked, isFlagged and isPinned, and newCopy keeps isFlagged. substitute
 * runs the base substitution first. When some parameter type has a name differing from the current
 * names, it builds renamed parameters and substitutes once more through substituteDirectly. That
 * call uses the base implementation, so the renaming is not reapplied.
 */
package unnamed

class SubstitutedTypeDescriptor(
    container: Key2,
    original: SubstitutedTypeDescriptor?,
    kind: Int,
    flagged: Boolean
) : SimpleFunctionBase(
    container,
    original,
    DescriptorMetadata.none,
    FunctionNames.primary,
    kind,
    y08.noSource
) {
    init {
        isMarked = true
        isFlagged = flagged
        isPinned = false
    }

    override fun isExternal() = false
    override fun isCompanion() = false
    override fun isValue() = false

    override fun newCopy(
        index: Int,
        attributes: CopyAttributes,
        visibility: Key2,
        original: FunctionModel?,
        name: qz5?,
        source: y08?
    ): SimpleFunctionModel {
        return SubstitutedTypeDescriptor(visibility, original as SubstitutedTypeDescriptor?, index, isFlagged)
    }

    override fun substitute(config: CopyConfig): SimpleFunctionModel? {
        val result = super.substitute(config) as SubstitutedTypeDescriptor? ?: return null
        var origParams = result.parameters()
        if (origParams.isEmpty()) return result

        // Nothing to rename unless some parameter type carries a parameter name
        if (origParams.none { IntConverter.parameterNameOf(it.type) != null }) {
            return result
        }

        val newNames = origParams.map {
            IntConverter.parameterNameOf(it.type)
        }

        // Parameters whose index is below offset keep their names. For example, 3 parameters and 2
        // names give offset 1, so index 2 takes newNames[1].
        val offset: Int = result.parameters().size - newNames.size

        if (offset == 0 && newNames.zip(result.parameters()).all { (newName, param) -> newName == param.name }) {
            return result
        }

        val newParams = mutableListOf<g99>()

        for (param in result.parameters()) {
            val oldIndex = param.index
            val newIndex = oldIndex - offset
            val newName = if (newIndex >= 0) newNames[newIndex] else null
            // A type without a name keeps the parameter's old name; hasMissingNames below records
            // that case.
            newParams.add(param.copyWith(result, newName ?: param.name, oldIndex))
        }

        val clone = result.newCopyConfig(a39.empty)
        clone.hasMissingNames = newNames.any { it == null }
        clone.parameters = newParams
        clone.original = result.originalDescriptor()
        return result.substituteDirectly(clone)!!
    }

    private fun substituteDirectly(config: CopyConfig): SimpleFunctionModel? {
        return super.substitute(config)
    }
}
