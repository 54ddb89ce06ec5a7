package unnamed

import android.content.Context

/** The app context as the onboarding reaches it (RepositoryFactory2 builds it, index 0). */
class AppContextHolder(private val context: Context) {
    fun getAppContext(): AppContextHolder = this

    /** Checks the permissions this context holds now. */
    fun getPermissionsChecker(): PermissionChecker = PermissionChecker(context)
}
