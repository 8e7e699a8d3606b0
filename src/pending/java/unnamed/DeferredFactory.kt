/*
 * Builds one lazily computed value, chosen by case, from three untyped arguments. The cases decode
 * a byte stream, find the generic supertype that a reflected class uses for a given class or
 * interface, wrap a resolve task in a LazyValue, or build a property or function reference for a
 * TreeContext.
 */
package unnamed

import java.io.ByteArrayInputStream

/**
 * source, CASE and result mean different things in each case, and each branch casts them to its
 * own types, so a wrong combination throws ClassCastException when invoked.
 */
class DeferredFactory(val source: Any?, val CASE: Any?, val result: Any?, val case: Int) : () -> Any? {
	override fun invoke() : Any?{
		when(case){
			0 -> return (source as StreamDecoder).decode(
				CASE as ByteArrayInputStream,
				((result as DecoderSource).settings.container as ServiceContainer).options
			)
			1 -> {
				val owner = source as ReflectedClass
				val c = CASE as Class<*>
				val version = result as ClassIdentifier
				val jClass = owner.jClass
				var type: Any? = null
				// The direct superclass is checked first and then the interfaces; the generic form
				// at the matching position is returned.
				if (jClass.superclass == c) {
					type = jClass.genericSuperclass
				} else {
					// Java returns interfaces and genericInterfaces in the same declaration order,
					// so the index found in one selects the matching entry in the other.
					val index = ArrayUtils.indexOf(c, jClass.interfaces)
					if (index >= 0) {
						type = jClass.genericInterfaces[index]
					} else {
						ErrorUtils.fail("No superclass of ", owner, " in Java reflection for ", version)
					}
				}
				return type
			}
			// No resolution happens here; the ResolveTask is only paired with the storage manager
			// inside a LazyValue.
			2 -> {
				val resolver = source as LazyResolver
				val entry = CASE as ScopeEntry
				val base = result as DeferredBase
				val manager = (resolver.components.storage as StorageHolder).manager as StorageManager
				return LazyValue(manager, ResolveTask(resolver, entry, base))
			}
			3 -> {
				val method = source as String
				val container = CASE as TreeContext
				val reference = result as PropertyHandle
				var property: Any? = null
				// A method string that matches LOCAL_PROPERTY_PATTERN picks a local property by
				// the integer in group 1. If no local property has that index, null is returned.
				val predefined = TreeContext.LOCAL_PROPERTY_PATTERN.matchEntire(method)
				if (predefined != null) {
					val local = container.localProperty(Integer.parseInt((predefined.groupValues() as GroupList).get(1) as String))
					if (local != null) {
						// Local properties with an extension receiver are rejected with
						// ReflectionError.
						if (local.extensionReceiver != null) {
							throw ReflectionError("Local property ${local.name} is an extension, which is not yet supported")
						}
						// The checker's result decides between a mutable and a read-only reference
						// to the same local property.
						property = if (DelegateChecks.checker.test(DelegateChecks.properties[36], local)) {
							MutablePropertyRef(container, method, null, local)
						} else {
							PropertyRef(container, method, null, local)
						}
					}
				} else if (container is PackageContainer) {
					// Package containers look up the declaration by name and signature. Any other
					// container gets a fallback reference with no lookup.
					val found = container.findProperty(reference.name, method)
					property = PropertyRef(container, method, reference.boundReceiver(), found)
				} else {
					property = FallbackPropertyRef(container, reference.name, method, reference.boundReceiver())
				}
				return property
			}
			// This follows the non-local path of case 3, but builds mutable property references.
			4 ->{
				val container = source as TreeContext
				val reference = CASE as MutablePropertyHandle
				val signature = result as String
				val property: CallableRef
				if (container is PackageContainer) {
					val found = container.findProperty(reference.name, signature)
					property = MutablePropertyImpl(container, signature, reference.boundReceiver(), found)
				} else {
					property = FallbackMutableProperty(container, reference.name, signature, reference.boundReceiver())
				}
				return property
			}
			else -> {
				val container = source as TreeContext
				val reference = CASE as FunctionHandle
				val signature = result as String
				val function: CallableRef
				if (container is PackageContainer) {
					val found = container.findFunction(reference.name, signature)
					function = FunctionImpl(container, signature, reference.boundReceiver(), found)
				} else {
					function = FallbackFunction(container, reference.name, signature, reference.boundReceiver())
				}
				return function
			}
		}

	}

}
