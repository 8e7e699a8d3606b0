/*
 * Reads serialized objects and swaps the descriptors for two older nested proxy names stored in
 * the stream for descriptors of local proxy classes, so those objects deserialize as the local
 * types.
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectStreamClass

/** Object input stream that maps moved Facebook SDK serialization proxies to their current classes. */
class FacebookClassRemapStream @Throws(IOException::class) constructor(stream: InputStream?) : ObjectInputStream(stream) {

    @Throws(IOException::class, ClassNotFoundException::class)
    override fun readClassDescriptor(): ObjectStreamClass {
        var resultClassDescriptor = super.readClassDescriptor()

        // Only these two exact names are swapped; every other descriptor passes through unchanged.
        if (resultClassDescriptor.name == "com.facebook.appevents.AppEventsLogger\$AccessTokenAppIdPair\$SerializationProxyV1") {
            // lookup takes fields and serial version from the local class.
            resultClassDescriptor = ObjectStreamClass.lookup(AccessTokenAppIdPairSerializationProxy::class.java)
        } else if (resultClassDescriptor.name == "com.facebook.appevents.AppEventsLogger\$AppEvent\$SerializationProxyV2") {
            resultClassDescriptor = ObjectStreamClass.lookup(AppEventSerializationProxy::class.java)
        }

        return resultClassDescriptor
    }
}
