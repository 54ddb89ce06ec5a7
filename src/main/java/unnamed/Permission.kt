/*
 * Pairs each requested Android permission's manifest string with a string resource holding its
 * display label.
 */
package unnamed

import android.Manifest
import androidx.annotation.StringRes

enum class Permission(
    val manifestName: String,
    @StringRes val labelResId: Int
) {
    CAMERA(
        Manifest.permission.CAMERA,
        R.string.permission_camera
    ),

    RECORD_AUDIO(
        Manifest.permission.RECORD_AUDIO,
        R.string.permission_microphone
    );
}
