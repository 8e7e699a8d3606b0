/*
 * A random source that forwards each draw to RandomBase.Default and is serialized as a shared
 * proxy object, not as its own fields.
 */
package unnamed

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

/**
 * Serialization logic for [RandomBase].
 */
class SerializableRandom : RandomBase(0), Serializable {
    /**
     * Java serialization writes RandomSerializedProxy.INSTANCE in place of this object.
     */
    private fun writeReplace(): Any {
        return RandomSerializedProxy.INSTANCE
    }

    /**
     * Reading this class directly always throws, so instances come back only through the proxy.
     */
    private fun readObject(input: ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }

    override fun nextBits(bitCount: Int): Int = RandomBase.Default.nextBits(bitCount)

    override fun nextInt(): Int = RandomBase.Default.nextInt()

    override fun nextInt(from: Int, until: Int): Int = RandomBase.Default.nextInt(from, until)

    override fun nextLong(): Long = RandomBase.Default.nextLong()

    override fun nextLong(from: Long, until: Long): Long = throw NullPointerException()
}
