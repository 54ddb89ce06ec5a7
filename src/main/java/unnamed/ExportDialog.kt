package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The job form's picker: [options] in a list with [selected] checked; a tap hands the choice to
 * [onSelected] as a [SelectionEvent.Changed] and closes the dialog, [onDismiss] hears it close.
 */
class ExportDialog(
    private val context: Context,
    private val selected: String?,
    private val options: List<String>,
    private val onSelected: (SelectionEvent.Changed) -> Any?,
    private val onDismiss: (() -> Unit)?,
) {
    fun show(): AlertDialog = AlertDialog.Builder(context)
        .setSingleChoiceItems(options.toTypedArray(), options.indexOf(selected)) { dialog, which ->
            onSelected(SelectionEvent.Changed(options[which]))
            dialog.dismiss()
        }
        .setOnDismissListener { onDismiss?.invoke() }
        .show()
}
