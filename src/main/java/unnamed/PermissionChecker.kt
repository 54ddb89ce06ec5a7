/*
 * Checks Android runtime permissions against the held context, either directly or as a flow that
 * emits Granted or Denied once per collection.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PermissionChecker(private val context: Context) : SourceType {
    /**
     * True only for PERMISSION_GRANTED; any other result yields false.
     */
    override fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED

    /** The state of [action]'s permission when the flow is collected. */
    fun getState(action: PermissionAction): Flow<PermissionState> = flow {
        // The check runs on each collection, not when getState is called, so a later collection
        // can report a different state.
        emit(if (hasPermission(action.permission)) PermissionState.Granted else PermissionState.Denied)
    }
}
