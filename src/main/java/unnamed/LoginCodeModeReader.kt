/*
 * Reads the required CodeMode parcelable from a Bundle under a fixed key, and fails if it is
 * missing.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import com.pelvevan.app.screens.auth.multiselect.login.CodeMode

object LoginCodeModeReader {
    fun readCodeMode(bundle: Bundle): CodeMode {
        val codeMode: CodeMode? = when {
            // Android 13 and later use the typed overload, and older versions fall back to the
            // untyped one.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                bundle.getParcelable("DokobitLoginCodeMode", CodeMode::class.java)
            }
            else -> {
                bundle.getParcelable("DokobitLoginCodeMode")
            }
        }
        codeMode?.let {
            return it
        }
        // A missing or null value ends in throwIllegal, never in a null return.
        throwIllegal("Required value was null.")
    }
}
