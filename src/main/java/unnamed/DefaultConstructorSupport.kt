package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

// Holds no state; the marker parameter is not used.
class DefaultConstructorSupport(marker: DefaultConstructorMarker?)
