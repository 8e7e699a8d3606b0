/*
 * Wraps an android LocaleList and forwards equals, hashCode and toString to it, so two wrappers
 * are equal when their wrapped lists are equal.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListCompatWrapper {
    public final LocaleList mWrapped;

    public LocaleListCompatWrapper(LocaleList localeList) {
        super();
        this.mWrapped = localeList;
    }

    @Override
    public final boolean equals(Object object) {
        LocaleList other = ((LocaleListCompatWrapper) object).mWrapped;
        return this.mWrapped.equals(other);
    }

    @Override
    public final int hashCode() {
        // The hash comes from the same wrapped list that equals compares, which keeps the two
        // consistent.
        return this.mWrapped.hashCode();
    }

    @Override
    public final String toString() {
        return this.mWrapped.toString();
    }
}
