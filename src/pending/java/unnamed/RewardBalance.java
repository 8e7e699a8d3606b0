/*
 * Parcelable value that pairs a reward type string with an integer amount. It is built from the
 * first element of a JSON array and written to a parcel one field at a time. Equality and hashing
 * use both fields, so two balances with the same type and amount behave as one key in sets and
 * maps.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.json.JSONArray;

public final class RewardBalance extends p3 {
    public static final Parcelable.Creator<RewardBalance> CREATOR = new djb(3);
    final public String type;
    final public int amount;

    public RewardBalance(String type, int amount) {
        super(0);

        this.type = type;
        this.amount = amount;
    }

    public static RewardBalance fromJson(JSONArray array) {
        try {
            // Only element 0 is read, and a null or empty array gives null. Missing keys fall back
            // to optString's empty string and optInt's 0.
            if (array != null && array.length() != 0) {
                return new RewardBalance(array.getJSONObject(0).optString("rb_type"), array.getJSONObject(0).optInt("rb_amount"));
            } else {
                return null;
            }
        } catch (Throwable thrown) {
            // getJSONObject throws the checked JSONException when element 0 is not an object;
            // rethrow lets that exception escape without a throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof RewardBalance) {
            RewardBalance balance = (RewardBalance) other;
            // Objects.equals accepts a null type on either side.
            return Objects.equals(type, balance.type) && Integer.valueOf(amount).equals(balance.amount);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.type, this.amount});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ji9.L0(parcel, 20293);
        // The type goes under field id 2 and the amount under id 3, between the L0 call and the O0
        // call that receives the position L0 returned.
        ji9.C0(parcel, 2, this.type);
        ji9.J0(parcel, 3, 4);
        parcel.writeInt(this.amount);
        ji9.O0(parcel, header);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
