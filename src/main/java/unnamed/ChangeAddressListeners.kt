package unnamed

import android.app.AlertDialog
import android.content.Context
import android.view.View
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.mainmenu.main.changeaddress.ChangeAddressFragment

/** An address field of the change-address screen: each typed text goes to the view model as [entry]'s value. */
class FieldEnterListener(
    private val fragment: ChangeAddressFragment,
    private val entry: Map.Entry<FieldKey, Boolean>,
    owner: Fragment,
) : AppEditText.OnTextChangedListener(owner) {
    override fun onTextChanged(text: String, fromUser: Boolean) {
        fragment.viewModel.setFieldValue(entry.key, text, fromUser)
    }
}

/** A field of the change-address screen that is checked once it loses the focus. */
class FieldFocusListener(
    private val fragment: ChangeAddressFragment,
    private val entry: Map.Entry<FieldKey, Boolean>,
) : AppEditText.OnTextChangedListener(fragment) {
    override fun onTextChanged(text: String, fromUser: Boolean) {
        if (!fromUser) fragment.viewModel.setFieldValue(entry.key, text, true)
    }
}

/** A form view that hands the focus on to [setNextFocus]'s view. */
interface FocusChainView {
    fun setNextFocus(next: View)
}

/**
 * The change-address popup's buttons: [kind] 1 the confirm button, 0 its dismissal. The confirm
 * closes the popup first (BaseScreen.showPopup), so only the dismissal leaves the screen, once.
 */
class ConfirmAction(private val fragment: ChangeAddressFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) NavigationHelper.navigateBack(fragment.findNavController(), fragment)
    }
}

/** The list of countries to pick from, [selected] checked; a pick goes to [onSelected], closing without one to [onDismissed]. */
class CountryPickerDialog(
    private val context: Context,
    private val selected: CodedText,
    private val countries: List<CodedText>,
    private val onSelected: (CodedText) -> Unit,
    private val onDismissed: () -> Unit,
) {
    fun show(): AlertDialog {
        var picked = false
        return AlertDialog.Builder(context)
            .setSingleChoiceItems(countries.map { it.text }.toTypedArray(), countries.indexOfFirst { it.code == selected.code }) { dialog, which ->
                picked = true
                onSelected(countries[which])
                dialog.dismiss()
            }
            .setOnDismissListener { if (!picked) onDismissed() }
            .show()
    }
}

/** Dark icons on the status bar again (the screens over a light background). */
fun Fragment.setLightSystemBar() {
    val window = requireActivity().window
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
}
