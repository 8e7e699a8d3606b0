/*
 * Parcelable record of a module's name, version and rollout state. Equality, hashing and text all
 * use the resolved long version rather than the raw fields. The long version applies unless it is
 * -1, in which case the int legacy version is used instead; both versions are still written to the
 * parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class ModuleVersionInfo extends BaseParcelable {
   @NonNull
   public static final Parcelable.Creator<ModuleVersionInfo> CREATOR = new IndexedParcelCreator(9);
   public final String name;
   public final int legacyVersion;
   public final long version;
   public final boolean fullyRolledOut;

   public ModuleVersionInfo(String name, int legacyVersion, long version, boolean fullyRolledOut) {
      super(0);
      this.name = name;
      this.legacyVersion = legacyVersion;
      this.version = version;
      this.fullyRolledOut = fullyRolledOut;
   }

   public ModuleVersionInfo(String name) {
      // This name-only form sets legacy version -1, version 1 and not fully rolled out, so
      // getLongVersion returns 1.
      this(name, -1, 1L, false);
   }

   // Falls back to the int version when no long version was set.
   public final long getLongVersion() {
      long version = this.version;
      if(version == -1L) {
         return this.legacyVersion;
      }

      return version;
   }

   @Override
   public final boolean equals(Object other) {
      if(other instanceof ModuleVersionInfo) {
         ModuleVersionInfo info = (ModuleVersionInfo)other;
         // Example: version -1 with legacy 7 equals version 7 with legacy 3, because both resolve
         // to 7. The legacy field itself is never compared.
         if(WidgetRenderer.areEqual(this.name, info.name) && this.getLongVersion() == info.getLongVersion() && this.fullyRolledOut == info.fullyRolledOut) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      Object[] parts = new Object[3];
      Long version = Long.valueOf(this.getLongVersion());
      Boolean rolledOut = Boolean.valueOf(this.fullyRolledOut);
      parts[0] = this.name;
      parts[1] = version;
      parts[2] = rolledOut;
      return Arrays.hashCode(parts);
   }

   @Override
   public final String toString() {
      EventLogger logger = new EventLogger(this);
      logger.addParam(this.name, "name");
      logger.addParam(Long.valueOf(this.getLongVersion()), "version");
      logger.addParam(Boolean.valueOf(this.fullyRolledOut), "is_fully_rolled_out");
      return logger.toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The value returned by writeHeader is handed back to finishSizedField after the last field,
      // which closes the written object.
      int start = WidgetUtils2.writeHeader(parcel, 20293);
      WidgetUtils2.writeStringField(parcel, 1, this.name);
      // Each pair gives a field id and the byte size of the value written right after it: 4 for
      // the ints and 8 for the long.
      WidgetUtils2.writeIntPair(parcel, 2, 4);
      parcel.writeInt(this.legacyVersion);
      long version = this.getLongVersion();
      // Field 3 holds the resolved version, so a long version of -1 is parcelled as the legacy int
      // widened to a long.
      WidgetUtils2.writeIntPair(parcel, 3, 8);
      parcel.writeLong(version);
      WidgetUtils2.writeIntPair(parcel, 4, 4);
      parcel.writeInt(this.fullyRolledOut ? 1 : 0);
      WidgetUtils2.finishSizedField(parcel, start);
   }
}
