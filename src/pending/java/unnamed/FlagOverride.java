/*
 * Holds a named flag override as an immutable value made of a name, a value, a target and an
 * enabled switch. equals and hashCode use all four fields, toString builds its text through
 * appendTo, and writeToParcel writes the same four fields as numbered parcel fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class FlagOverride extends ParcelableBase {
    public static final Parcelable.Creator<FlagOverride> CREATOR = new ParcelCreators(1);
    public final String name;
    public final String value;
    public final OverrideTarget target;
    public final boolean enabled;

    public FlagOverride(String name, String value, OverrideTarget target, boolean enabled) {
        super(0);
        this.name = name;
        this.value = value;
        this.target = target;
        this.enabled = enabled;
    }

    /**
     * Produces text like FlagOverride(a, b, <target text>, true). target must be non-null because
     * its own appendTo is called directly, while a null name or value is appended as the text
     * null.
     */
    public final void appendTo(StringBuilder builder) {
        String cLss = "FlagOverride(";

        builder.append(cLss);
        builder.append(this.name);
        builder.append(", ");
        builder.append(this.value);
        builder.append(", ");
        this.target.appendTo(builder);
        builder.append(", ");
        builder.append(this.enabled);
        builder.append(")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj){
            return true;
        }

        if (!(obj instanceof FlagOverride)) {
            return false;
        }

        FlagOverride cast = (FlagOverride) obj;

        String name = this.name;
        String castName = cast.name;

        if (!(ObjectUtils.equal(name, castName))) {
            return false;
        }

        String value = this.value;
        String castValue = cast.value;

        if (!(ObjectUtils.equal(value, castValue))) {
            return false;
        }

        OverrideTarget target = this.target;
        OverrideTarget castTarget = cast.target;

        if (!(ObjectUtils.equal(target, castTarget))) {
            return false;
        }

        boolean enabled = this.enabled;
        boolean castEnabled = cast.enabled;

        if (!(enabled == castEnabled)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal overrides hash alike; enabled
        // is boxed to Boolean.
        return Objects.hash(this.name, this.value, this.target, this.enabled);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        this.appendTo(sb);

        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        String b = this.name;
        String value = this.value;
        OverrideTarget target = this.target;
        boolean enabled = this.enabled;

        // The returned value is kept so finishObjectHeader can close the object after every field
        // is written.
        int c = DateUtils.beginObjectHeader(parcel, 20293);

        int l = 2;

        DateUtils.writeString(parcel, l, b);

        l = 3;

        DateUtils.writeString(parcel, l, value);

        l = 4;

        DateUtils.writeParcelable(parcel, l, target, flags);

        l = 5;

        // Field 5 gets a header with size 4 and is then written as a plain int, 1 for true and 0
        // for false.
        DateUtils.writeHeader(parcel, l, 4);

        int b1 = enabled ? 1 : 0;

        parcel.writeInt(b1);

        DateUtils.finishObjectHeader(parcel, c);
    }
}
