/*
 * Drives the root check through Robolectric's shadows, switching the build tags and the installed
 * packages between calls. It then finds the blocking dialog as the latest alert and presses its
 * positive button to see the activity finish.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBuild

/** The lobby's jailbreak gate: what counts as rooted, and that the dialog then blocks the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeviceSecurityHelpersTest {

    @Test
    fun rootSignsAreDetected() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        ShadowBuild.setTags("release-keys")
        assertFalse(DeviceSecurityHelpers.isDeviceRooted(context))

        ShadowBuild.setTags("test-keys")
        assertTrue(DeviceSecurityHelpers.isDeviceRooted(context))

        // The tags go back to release-keys, so only the installed package can make the check
        // return true.
        ShadowBuild.setTags("release-keys")
        // Installing this package in the shadow package manager is enough for the check to report
        // a rooted device.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.topjohnwu.magisk" })
        assertTrue(DeviceSecurityHelpers.isDeviceRooted(context))
    }

    @Test
    fun rootedDeviceGetsABlockingDialogThatClosesTheApp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShadowBuild.setTags("release-keys")
        assertFalse(DeviceSecurityHelpers.showJailbreakBlockingDialogIfNeeded(activity, false))

        ShadowBuild.setTags("test-keys")
        assertTrue(DeviceSecurityHelpers.showJailbreakBlockingDialogIfNeeded(activity, false))
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // A dialog that can't be cancelled can't be closed with back or an outside tap, which
        // leaves its button as the only way out.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Running the main looper lets anything the click posted happen before the activity is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
