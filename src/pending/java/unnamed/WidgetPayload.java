/*
 * Parcelable payload of a UUID, an optional title, a name and a byte array. Writing stores the
 * UUID as two longs, then the title, name and bytes, and the Parcel constructor reads them back in
 * the same order, so both sides must change together. Equality compares all four parts, with array
 * contents compared by value. The hash is computed on first use and cached.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

public final class WidgetPayload implements Parcelable {
   /**
    * Creator built by ParcelCreatorFactory.
    */
   public static final Parcelable.Creator<WidgetPayload> CREATOR = new ParcelCreatorFactory(10);
   public final UUID uuid;
   public final String title;
   public final String name;
   public int cachedHash;
   public final byte[] data;

   public WidgetPayload(Parcel in) {
      // Java evaluates arguments left to right, so the most significant bits are read first,
      // matching writeToParcel.
      this.uuid = new UUID(in.readLong(), in.readLong());
      this.title = in.readString();
      String s = in.readString();
      String platformValue = EmptyStringHolder.VALUE;
      this.name = s;
      this.data = in.createByteArray();
   }

   /**
    * Leaves title null and requires a non-null uuid and name.
    */
   public WidgetPayload(UUID uuid, String name, byte[] data) {
      uuid.getClass();
      this.uuid = uuid;
      this.title = null;
      this.name = Checks.checkNotNull(name);
      this.data = data;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object obj) {
      // The type check runs first, so null returns false.
      if (!(obj instanceof WidgetPayload)) {
         return false;
      } else if (obj == this) {
         return true;
      } else {
         WidgetPayload other = (WidgetPayload)obj;
         return Objects.equals(this.title, other.title) && Objects.equals(this.name, other.name) && Objects.equals(this.uuid, other.uuid) && Arrays.equals(this.data, other.data);
      }
   }

   @Override
   public int hashCode() {
      // the hash is computed once and cached; 0 means not yet computed
      int currentHash = this.cachedHash;
      if (currentHash == 0) {
         int h = this.uuid.hashCode();
         int titleHash = this.title != null ? this.title.hashCode() : 0;
         // Chains uuid, title and name with 31 multipliers before the array hash is added. A hash
         // that works out to 0 is recomputed on each call.
         int f = HashHelper.combine(this.name, 31 * (titleHash + h * 31), 31);
         int dataHash = Arrays.hashCode(this.data);
         currentHash = f + dataHash;
         this.cachedHash = currentHash;
      }

      return currentHash;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      UUID uuid = this.uuid;
      dest.writeLong(uuid.getMostSignificantBits());
      dest.writeLong(uuid.getLeastSignificantBits());
      // A null title is written as null and reads back as null.
      dest.writeString(this.title);
      dest.writeString(this.name);
      dest.writeByteArray(this.data);
   }
}
