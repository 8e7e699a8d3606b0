/*
 * Pairs a nullability qualifier with its applicable types; definitelyNotNull defaults to true just
 * when that qualifier's mode is NOT_NULL.
 */
package unnamed

import java.util.Collection

data class JavaDefaultQualifiers(
    val nullabilityQualifier: ComponentAccess,
    val qualifierApplicabilityTypes: Collection<*>,
    val definitelyNotNull: Boolean = nullabilityQualifier.qualifier == FlexibilityMode.NOT_NULL,
    val preferQualifierOverBound: Boolean = false,
    val preferQualifierOverSupertype: Boolean = false,
)
