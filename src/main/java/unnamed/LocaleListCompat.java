/*
 * Wraps a platform LocaleList in a small value type with one shared empty instance.
 * forLanguageTags builds an instance from a comma-separated tag string and returns EMPTY for null
 * or empty input. equals compares the wrapped implementations, while hashCode and toString are
 * passed to the inner LocaleList.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    /**
     * Shared instance built once in the static block around a LocaleList with no locales.
     */
    public static final LocaleListCompat EMPTY;
    public final PlatformLocaleList mImpl;

    public static final class LocaleConstants {
        public static final int flags;

        static {
            flags = 0;
            new Locale("en", "XA");
            new Locale("ar", "XB");
        }
    }

    static {
        Locale[] localeArr = new Locale[0];
        LocaleList localeList$EmptyLocaleList = new LocaleList(localeArr);
        EMPTY = new LocaleListCompat(new PlatformLocaleList(localeList$EmptyLocaleList));
    }

    public LocaleListCompat(PlatformLocaleList impl) {
        this.mImpl = impl;
    }

    public static LocaleListCompat forLanguageTags(String str) {
        LocaleListCompat localeListCompat;
        if (str != null && !str.isEmpty()) {
            // The limit of -1 keeps trailing empty pieces, so "en,fr," splits into three tags
            // rather than two.
            String[] strSplit = str.split(",", -1);
            Locale[] localeArr = new Locale[strSplit.length];
            for (int i = 0; i < localeArr.length; i++) {
                String str2 = strSplit[i];
                int i2 = LocaleConstants.flags;
                // Each piece is parsed with Locale.forLanguageTag, so the order of the string is
                // kept in the resulting list.
                localeArr[i] = Locale.forLanguageTag(str2);
            }
            LocaleList localeList = new LocaleList(localeArr);
            localeListCompat = new LocaleListCompat(new PlatformLocaleList(localeList));
        } else {
            // Null and empty input both return the single EMPTY instance without building a new
            // LocaleList.
            localeListCompat = EMPTY;
        }
        return localeListCompat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LocaleListCompat) {
            // Equality is decided by PlatformLocaleList.equals. A null argument or one of another
            // type is never equal.
            if (this.mImpl.equals(((LocaleListCompat) obj).mImpl)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.mImpl.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.mImpl.localeList.toString();
    }
}
