package unnamed

import android.content.pm.PackageManager

/**
 * What the location screens remember of the player's answer to the location permission: once it
 * was refused, the screens offer the extra button to the app's settings.
 */
class LocationPreferences(private val permissionStore: IntegerStore) {
    fun load(): Boolean = permissionStore.fetch() == PackageManager.PERMISSION_DENIED
}
