package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * True only when the check returns PERMISSION_GRANTED; any other result counts as not granted.
 */
class PermissionChecker(private val context: Context) : SourceType {
    override fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
}
