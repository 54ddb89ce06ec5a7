/*
 * Helpers that act on an activity's window and launch system screens: toggling full screen,
 * opening the app's notification, details and location settings, and opening a web link in another
 * app. Settings launches catch their own failures, and the notification screen falls back to the
 * app details screen. The object keeps no state between calls.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import timber.log.Timber

object ActivityUtils {

    fun measureDisplay(activity: FragmentActivity) {
        val size = Point()
        // defaultDisplay is deprecated on newer API levels, hence the suppression.
        @Suppress("DEPRECATION")
        val display = activity.windowManager.defaultDisplay
        display.getSize(size)
    }

    fun setFullScreen(activity: BaseVmActivity<*, *>, enabled: Boolean) {
        // Enabling makes the status bar content light and lets the window extend past the screen
        // with FLAG_LAYOUT_NO_LIMITS; disabling reverses both.
        if (enabled) {
            WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = false
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        } else {
            WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        val window = activity.window
        val decorView = activity.window.decorView
        // The library's controller picks its implementation by the running API level.
        val windowInsetsControllerCompat = WindowInsetsControllerCompat(window, decorView)
        // Traced: true takes the first branch, giving mask 3; false takes the second branch, whose
        // inner test is then false, giving 0.
        val barsToHide = if (enabled && enabled) {
            3
        } else if (!enabled) {
            if (enabled) 2 else 0
        } else {
            1
        }

        // A zero mask would hide nothing, so that case shows the bars of mask 7 instead, undoing
        // an earlier hide.
        if (barsToHide != 0) {
            // When hiding, show-transient-bars-by-swipe is set first so it applies to the hide that
            // follows.
            windowInsetsControllerCompat.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            windowInsetsControllerCompat.hide(barsToHide)
        } else {
            windowInsetsControllerCompat.show(7)
        }
    }

    fun openNotificationSettings(activity: FragmentActivity) {
        // The extra names this app's package, so its own notification page opens.
        val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // Any failure, such as no activity handling the action on the device, falls back to the
        // app details screen.
        val result = runCatching { activity.startActivity(intent) }
        if (result.isFailure) {
            openAppDetailsSettings(activity)
        }
    }

    fun openAppDetailsSettings(activity: Activity) {
        // The package: URI picks this app's details page; a failed launch is only logged.
        val intent = Intent(
            "android.settings.APPLICATION_DETAILS_SETTINGS",
            "package:${activity.packageName}".toUri()
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        runCatching { activity.startActivity(intent) }.onFailure { throwable ->
            Timber.e(throwable)
        }
    }

    fun openExternalLink(activity: FragmentActivity, link: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = link.toUri()
        }
        // API 33 and up take the flags through ResolveInfoFlags. Handlers in this app's own
        // package are skipped, so a link only counts as openable when some other app can take it.
        val resolveInfoList = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                activity.packageManager.queryIntentActivities(
                    intent,
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
                )
            }

            else -> {
                activity.packageManager.queryIntentActivities(
                    intent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
            }
        }.firstOrNull { it.activityInfo.packageName != activity.applicationContext.packageName }
        // The match is only checked; startActivity still lets the system pick the handler. With no
        // match, the user is asked to install Chrome and sent to its store listing, first by the
        // market: URI, then, if nothing handles that, by the web store page.
        if (resolveInfoList != null) {
            activity.startActivity(intent)
        } else {
            DialogHelper.showMessage(
                activity,
                StringResources.get(activity, R.string.general_install_google_chrome)
            )
            try {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW).apply {
                        data = "market://details?id=com.android.chrome".toUri()
                    }
                )
            } catch (exception: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW).apply {
                        data = "https://play.google.com/store/apps/details?id=com.android.chrome".toUri()
                    }
                )
            }
        }
    }

    fun openLocationSettings(activity: FragmentActivity) {
        // A failure to open location settings is only logged.
        val result = runCatching { activity.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS")) }
        result.onFailure { throwable -> Timber.e(throwable) }
    }
}

/** [ActivityUtils.setFullScreen] on this screen. */
fun BaseVmActivity<*, *>.setFullScreen(enabled: Boolean) = ActivityUtils.setFullScreen(this, enabled)
