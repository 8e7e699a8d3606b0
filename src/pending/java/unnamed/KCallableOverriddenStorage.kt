/*
 * Bundles the overrides applied to a callable's description, so all of them travel and compare
 * together as one value.
 */
package unnamed

internal data class KCallableOverriddenStorage(
    val instanceReceiverParameter: ReceiverParameter?,
    val typeSubstitutor: TypeSubstitutor,
    val modality: Modality?,
    val isFakeOverride: Boolean,
    val forceIsExternal: Boolean,
    val forceIsOperator: Boolean,
    val forceIsInfix: Boolean,
    val forceIsInline: Boolean
) {
    companion object {
        /**
         * DEFAULT overrides nothing: null receiver and modality, the empty substitutor and every
         * flag false. copy() from it changes single fields.
         */
        val DEFAULT = KCallableOverriddenStorage(
            instanceReceiverParameter = null,
            typeSubstitutor = TypeSubstitutor.EMPTY,
            modality = null,
            isFakeOverride = false,
            forceIsExternal = false,
            forceIsOperator = false,
            forceIsInfix = false,
            forceIsInline = false
        )
    }
}
