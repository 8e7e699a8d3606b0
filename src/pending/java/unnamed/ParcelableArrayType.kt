/*
 * Describes a Bundle argument whose value is an array of one Parcelable type, and reads and writes
 * it with the Bundle's parcelable array calls.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable

/**
 * Type for Parcelable arrays.
 */
class ParcelableArrayType<T : Parcelable>(type: Class<T>) : ArrayTypeBase<Array<T>>(true) {
    val arrayClass: Class<Array<T>>

    init {
        if (!Parcelable::class.java.isAssignableFrom(type)) {
            ExceptionHelper.fail(type, " does not implement Parcelable.")
        }
        @Suppress("UNCHECKED_CAST")
        arrayClass = try {
            // The JVM names an object array class as "[L" plus the element class name plus ";", so
            // a type named a.B resolves to the class of a.B[].
            Class.forName("[L" + type.name + ";") as Class<Array<T>>
        } catch (e: ClassNotFoundException) {
            ExceptionHelper.rethrow(e)
        }
    }

    override fun get(bundle: Bundle, key: String): Array<T>? {
        @Suppress("UNCHECKED_CAST")
        return bundle[key] as Array<T>?
    }

    override fun typeName(): String {
        return arrayClass.name
    }

    override fun parseValue(key: String): Array<T> {
        throw UnsupportedOperationException("Arrays don't support default values.")
    }

    override fun put(key: String, value: Array<T>?, bundle: Bundle) {
        // Class.cast rejects a non-null array of another class with ClassCastException before
        // anything is stored; null passes through.
        arrayClass.cast(value)
        bundle.putParcelableArray(key, value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val h = other as ParcelableArrayType<*>
        return arrayClass == h.arrayClass
    }

    override fun hashCode(): Int {
        return arrayClass.hashCode()
    }
}
