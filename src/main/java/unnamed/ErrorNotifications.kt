package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Tells the player that something failed: [title] and [description] with one button; the button
 * runs [buttonListener], and [endListener] runs once the notice is gone, however it was closed.
 */
fun BaseActivity.showErrorNotification(
    context: Context,
    rootView: View?,
    icon: Drawable? = null,
    title: String,
    description: String?,
    buttonTitle: String,
    buttonListener: () -> Unit,
    endListener: () -> Unit = {},
): AlertDialog = AlertDialog.Builder(context)
    .setIcon(icon)
    .setTitle(title)
    .setMessage(description)
    .setPositiveButton(buttonTitle) { _, _ -> buttonListener() }
    .setOnDismissListener { endListener() }
    .show()
