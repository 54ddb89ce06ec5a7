/*
 * Mutable holder for a locale list, its wrapper and a lock object; the first two start null.
 */
package unnamed

import android.os.LocaleList

class LocaleHolder {
    var localeList: LocaleList? = null
    var settings: LocaleListWrapper? = null
    val holder = SyncLock()
}
