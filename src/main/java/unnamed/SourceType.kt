package unnamed

/** Answers whether the app holds a runtime permission; [PermissionChecker] asks the app context. */
interface SourceType {
    fun hasPermission(permission: String): Boolean
}
