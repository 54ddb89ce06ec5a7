/*
 * Holds an Android LocaleList for LocaleListHolder and delegates equality, hashing and the text
 * form to it.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListWrapper implements LocaleListHolder {
    public final LocaleList mLocaleList;

    public LocaleListWrapper(LocaleList localeList) {
        this.mLocaleList = localeList;
    }

    @Override
    public final LocaleList getLocaleList() {
        return this.mLocaleList;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any LocaleListHolder implementation with an equal LocaleList counts as equal, not only
        // another LocaleListWrapper. hashCode hashes the same list to stay consistent with this.
        if (!(obj instanceof LocaleListHolder)) {
            return false;
        }
        LocaleList other = ((LocaleListHolder) obj).getLocaleList();
        return this.mLocaleList.equals(other);
    }

    @Override
    public final int hashCode() {
        return this.mLocaleList.hashCode();
    }

    @Override
    public final String toString() {
        return this.mLocaleList.toString();
    }
}
