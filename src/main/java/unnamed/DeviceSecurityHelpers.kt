package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.File

/**
 * Root (jailbreak) detection. On a rooted device the lobby shows a blocking dialog whose only
 * action closes the app.
 */
object DeviceSecurityHelpers {

    /** Where an su binary sits on a rooted device. */
    private val suPaths = listOf(
        "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
        "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
        "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su", "/system/bin/.ext/su",
    )

    /** Apps that manage root access. */
    private val rootApps = listOf(
        "com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su",
        "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su",
    )

    /**
     * True when the system is signed with test keys, an su binary exists, or a root manager app
     * is installed.
     */
    @JvmStatic
    fun isDeviceRooted(context: Context): Boolean =
        Build.TAGS?.contains("test-keys") == true ||
            suPaths.any { File(it).exists() } ||
            rootApps.any { isInstalled(context, it) }

    private fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * On a rooted device shows the blocking dialog. With [dismissible] false it cannot be
     * cancelled and its button closes the app; with true it can be closed and the app goes on.
     * Returns whether the dialog was shown.
     */
    @JvmStatic
    fun showJailbreakBlockingDialogIfNeeded(activity: Activity, dismissible: Boolean): Boolean {
        if (!isDeviceRooted(activity)) return false
        AlertDialog.Builder(activity)
            .setTitle(R.string.jailbreak_dialog_title)
            .setMessage(R.string.jailbreak_dialog_message)
            .setCancelable(dismissible)
            .setPositiveButton(R.string.jailbreak_dialog_close) { dialog, _ ->
                dialog.dismiss()
                if (!dismissible) activity.finishAffinity()
            }
            .show()
        return true
    }
}
