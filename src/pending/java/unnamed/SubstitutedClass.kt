/*
 * Defines a class descriptor with fixed annotations and name and no source element, which reports
 * itself as neither external, inline nor inner. Substitution always produces another
 * SubstitutedClass carrying the same flag. substituteWith also renames value parameters after the
 * names found on their types, then runs the base substitution again.
 */
package unnamed

class SubstitutedClass(
    containingDeclaration: DeclarationContainer,
    parent: SubstitutedClass?,
    kind: Int,
    flag: Boolean
) : ClassDescriptorBase(
    containingDeclaration,
    parent,
    SharedConstants.defaultAnnotations,
    DescriptorNames.DEFAULT,
    kind,
    SourceElement.NONE
) {

    init {
        enclosingClass = true
        this.flag = flag
        enclosingClassisSealed = false
    }

    override fun isExternal(): Boolean = false
    override fun isInline(): Boolean = false

    /**
     * Ignores the passed annotations, name and source; the copy keeps this instance's flag.
     */
    override fun substitute(
        kind: Int,
        annotations: Annotations,
        ds: DeclarationContainer,
        ss: ParentClass?,
        names: Name?,
        source: SourceElement?
    ): ClassDescriptorResult =
        SubstitutedClass(ds, ss as SubstitutedClass?, kind, flag)
    override fun substituteWith(ps: SubstitutorBuilder): ClassDescriptorResult? {
        // A null base result ends substitution with null.
        val st = super.substituteWith(ps) as SubstitutedClass? ?: return null
        val ps1: ClassDescriptorResult = st
        // nothing to rename unless some parameter type carries a name
        if (ps1.valueParameters.none { TypeNames.parameterName(it.type) != null }) return ps1
        val nis1 = ps1.valueParameters.map { TypeNames.parameterName(it.type) }

        // nis1 has one entry per parameter, so i1 is 0 and shifted below equals each parameter's
        // index.
        val i1 = ps1.valueParameters.size - nis1.size
        // When every parameter already has the name its type carries, the base result is returned
        // unchanged.
        if (i1 == 0 && nis1.zip(ps1.valueParameters).all { (l, ej) -> l == ej.name }) return ps1
        // Each parameter takes its type's name when one exists and otherwise keeps its own, e.g.
        // names (a, b) with type names (x, null) become (x, b).
        val names = ps1.valueParameters.map { ej ->
            var nameString = ej.name
            val shifted = ej.index - i1
            if (shifted >= 0) {
                val l = nis1[shifted]
                if (l != null) nameString = l
            }
            ej.copyWith(st, nameString, ej.index)
        }
        val sb = ps1.substitutorBuilder(Transform.EMPTY)
        // Set when at least one parameter had no name on its type.
        sb.flag = nis1.isNotEmpty() && nis1.any { it == null }
        sb.parameters = names
        sb.outerType = st.outerType
        // Goes straight to the base implementation on the copy, so this override is not run a
        // second time.
        return st.substituteWithBase(sb)!!
    }
    override fun isInner(): Boolean = false

    // Runs the base substitution on this instance, also when invoked for another copy.
    private fun substituteWithBase(builder: SubstitutorBuilder): ClassDescriptorResult? =
        super.substituteWith(builder)
}
