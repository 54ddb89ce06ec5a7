package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** A runtime permission the onboarding asks for, by its manifest name. */
enum class PermissionOrigin(val permission: String) {
    NotificationPermissions("android.permission.POST_NOTIFICATIONS"),
}

/** The same permissions as the app context's checker names them. */
enum class PermissionAction(val permission: String) {
    NotificationPermissions("android.permission.POST_NOTIFICATIONS"),
    AdIdPermission("com.google.android.gms.permission.AD_ID"),
}

enum class PermissionState {
    Granted,
    Denied;

    val isGranted: Boolean get() = this == Granted
}

/** The onboarding's view of the app's permissions: each read asks [checker] at the time it is collected. */
class PermissionsHolder(val checker: SourceType) {
    fun getPermissionsFlow(origin: PermissionOrigin): Flow<PermissionState> = flow {
        emit(if (checker.hasPermission(origin.permission)) PermissionState.Granted else PermissionState.Denied)
    }
}
