package unnamed

/**
 * Compares two [NamedEntry]s of the same name by whether each passes [EntryChecks.hasNoValue].
 */
class NameMatchResolver : OverrideMatchRule {
    override fun contract(): Int = 3

    /**
     * Lower result means a closer match: 1 when both entries of the same name lack a value, 2 when
     * one does, 3 otherwise.
     */
    override fun match(base: CallableEntry, candidate: CallableEntry, owner: OwnerEntry): Int {
        if (candidate is NamedEntry && base is NamedEntry && candidate.getName() == base.getName()) {
            if (EntryChecks.hasNoValue(candidate) && EntryChecks.hasNoValue(base)) return 1
            if (EntryChecks.hasNoValue(candidate) || EntryChecks.hasNoValue(base)) return 2
        }

        return 3
    }
}
