/*
 * A Parcelable key made of a string and a string map, compared and hashed on both fields.
 * writeToParcel writes the key, then the entry count, then each entry as a key string followed by
 * a value string.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class BundleKey constructor(
    val key: String,
    val extras: Map<String, String>,
) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?) =
        this === other || other is BundleKey && key == other.key && extras == other.extras

    /**
     * Both fields go into the hash, so keys that are equal under equals get equal hashes.
     */
    override fun hashCode() = 31 * key.hashCode() + extras.hashCode()

    override fun toString() = "Key(key=$key, extras=$extras)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(extras.size)
        for ((key, value) in extras) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BundleKey> = IndexedParcelCreator(6)
    }
}
