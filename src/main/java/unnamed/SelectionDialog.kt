package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The casino filters sheet's picker: [items] in a single-choice list with [selected] checked; a
 * tap hands the choice to [onPick] and closes it.
 */
class SelectionDialog(
    private val context: Context,
    private val selected: String?,
    private val items: List<String>,
    private val onPick: (String) -> Unit,
) {
    fun show() {
        AlertDialog.Builder(context)
            .setSingleChoiceItems(items.toTypedArray(), items.indexOf(selected)) { dialog, which ->
                onPick(items[which])
                dialog.dismiss()
            }
            .show()
    }
}

/** The filters sheet's picker choice, to the field the picker was opened for ([ContentViewModel.onPicked]). */
class PickerSelectionHandler(private val sheet: FiltersBottomSheet, private val data: LoadResult2) : (String) -> Unit {
    override fun invoke(choice: String) {
        sheet.viewModel.onPicked(choice)
    }
}
