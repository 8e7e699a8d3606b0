/*
 * Answers method calls on an annotation proxy from stored data: annotationType, hashCode and
 * toString come from fields, equals compares member by member, and any other name is looked up in
 * values, with unknown names raising ReflectionError.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class AnnotationInvocationHandler (
  private val annotationType: Class<*>,
  private val values: Map<String, Any?>,
  private val toStringValue: SynchronizedLazy<String>,
  private val hashCodeValue: SynchronizedLazy<Int>,
  private val members: List<Method>) : InvocationHandler {

  /**
   * Arrays are compared by content, not by reference. actual is cast to expected's array type, so
   * a differing or null actual throws instead of returning false. A null expected falls to == and
   * matches only null.
   */
  private fun valuesEqual(expected: Any?, actual: Any?): Boolean {
    return when (expected) {
      is BooleanArray -> expected.contentEquals(actual as BooleanArray)
      is CharArray -> expected.contentEquals(actual as CharArray)
      is ByteArray -> expected.contentEquals(actual as ByteArray)
      is ShortArray -> expected.contentEquals(actual as ShortArray)
      is IntArray -> expected.contentEquals(actual as IntArray)
      is FloatArray -> expected.contentEquals(actual as FloatArray)
      is LongArray -> expected.contentEquals(actual as LongArray)
      is DoubleArray -> expected.contentEquals(actual as DoubleArray)
      is Array<*> -> expected.contentEquals(actual as Array<*>)
      else -> expected == actual
    }
  }

  override fun invoke(proxy: Any?, method: Method, args: Array<Any?>?): Any? {
    val name = method.name
    return when {
      name == "annotationType" -> this.annotationType
      name == "hashCode" -> this.hashCodeValue.value
      name == "toString" -> this.toStringValue.value
      // Only a one-argument equals is handled here. Other arities fall through to the values
      // lookup.
      name == "equals" && args != null && args.size == 1 -> {
        val other = args[0] as? Annotation
        // A null argument, a non-annotation argument or an annotation of another type makes invoke
        // return false at once.
        if (other?.annotationClass?.java != this.annotationType) return false

        for (member in members) {
          val expected = values[member.name]
          // Each member is called reflectively on the other annotation. A name missing from values
          // gives a null expected value.
          val actual = member.invoke(other)
          if (!valuesEqual(expected, actual)) {
            return false
          }
        }
        true
      }
      else -> {
        // containsKey keeps members whose stored value is null answerable, rather than reporting
        // them as unsupported.
        if (values.containsKey(name)) {
          values[name]
        } else {
          throw ReflectionError("Method is not supported: $method (args: ${args?.contentToString() ?: "[]"})")
        }
      }
    }
  }
}
