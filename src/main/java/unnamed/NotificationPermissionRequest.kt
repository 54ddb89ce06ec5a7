package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for the notification permission from the lobby (after a sign-in screen closes when
 * [afterAuth], else on resume or from a deep link) where the system asks for it at run time and it
 * is not granted.
 */
class NotificationPermissionRequest(private val activity: LobbyActivityBase, private val afterAuth: Boolean) : Runnable {
    override fun run() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        val permission = Manifest.permission.POST_NOTIFICATIONS
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return
        ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_CODE)
    }

    companion object {
        const val REQUEST_CODE = 1001
    }
}
