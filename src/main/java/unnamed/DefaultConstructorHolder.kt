package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

// Holds no state; only the marker constructor is present
class DefaultConstructorHolder(marker: DefaultConstructorMarker?)
