package unnamed

import android.app.Activity
import android.content.Intent
import android.provider.Settings

/** The system's location settings, where the player turns location on for the location check. */
object LocationSettings {
    fun open(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
