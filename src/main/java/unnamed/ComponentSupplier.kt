package unnamed

import android.app.Application

/**
 * Hilt's ComponentSupplier as the app builds it: kind 13 (WidgetApplication's component manager)
 * builds the application's singleton component.
 */
class ComponentSupplier(@JvmField val kind: Int, @JvmField val owner: Any) :
    dagger.hilt.android.internal.managers.ComponentSupplier {
    override fun get(): Any = SingletonComponent(owner as Application)
}
