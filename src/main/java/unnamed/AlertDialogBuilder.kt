/*
 * Builds, shows and returns an AlertDialog whose message is parsed as HTML, with an optional
 * title, an optional negative button and a positive button that is always added.
 */
package unnamed

import android.content.Context
import android.text.Html
import androidx.appcompat.app.AlertDialog

object AlertDialogBuilder {
    fun showAlertDialog(
        context: Context,
        title: String? = null,
        message: String,
        positiveText: String?,
        negativeText: String? = null,
        onPositive: (() -> Unit)? = null,
        onNegative: (() -> Unit)? = null,
    ): AlertDialog {
        return AlertDialog.Builder(context)
            .apply {
                title?.let { setTitle(it) }
                setMessage(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY))
                setCancelable(true)
                negativeText?.let {
                    setNegativeButton(
                        it,
                        { _, _ -> onNegative?.invoke() }
                    )
                }
                // A null positiveText falls back to R.string.core_common_ok; a null callback means
                // tapping only closes the dialog, and a back press or outside tap closes it
                // without calling either callback.
                setPositiveButton(
                    positiveText ?: StringResources.getString(context, R.string.core_common_ok),
                    { _, _ -> onPositive?.invoke() }
                )
            }.create().also { it.show() }
    }
}
