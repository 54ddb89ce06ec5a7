package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The casino filters sheet's and the personal data form's picker: [items] in a single-choice list
 * with [selected] checked; a tap hands the choice to [onPick] and closes it, and [onCancel] runs
 * when it is closed without a choice.
 */
class SelectionDialog<T>(
    private val context: Context,
    private val selected: T?,
    private val items: List<T>,
    private val onPick: (T) -> Unit,
    private val onCancel: (() -> Unit)? = null,
) {
    fun show() {
        AlertDialog.Builder(context)
            .setSingleChoiceItems(items.map { it.toString() }.toTypedArray(), items.indexOf(selected)) { dialog, which ->
                onPick(items[which])
                dialog.dismiss()
            }
            .setOnCancelListener { onCancel?.invoke() }
            .show()
    }
}

/** The filters sheet's picker choice, to the field the picker was opened for ([ContentViewModel.onPicked]). */
class PickerSelectionHandler(private val sheet: FiltersBottomSheet, private val data: LoadResult2) : (String) -> Unit {
    override fun invoke(choice: String) {
        sheet.viewModel.onPicked(choice)
    }
}
