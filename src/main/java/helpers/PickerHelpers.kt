package helpers

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.pelvevan.app.R
import com.pelvevan.featurecommon.view.CommonPickerField
import java.util.Base64
import unnamed.TermsData
import unnamed.ValidationResult

/** The view-based personal-info step's picker helpers: the contract's name, a field's check as the picker shows it, a text in a dialog. */
object PickerHelpers {
    /** The contract period's name. */
    fun getContractLabel(contract: TermsData, context: Context): String = context.getString(
        when (contract) {
            TermsData.Year1 -> R.string.contract_period_1
            TermsData.Year2 -> R.string.contract_period_2
            TermsData.Year10 -> R.string.contract_period_10
        }
    )

    /** An invalid check shows [invalidMessage]; a valid one success; anything else leaves the picker neutral. */
    fun toValidationState(validationResult: ValidationResult, invalidMessage: String?): CommonPickerField.ValidationState =
        when (validationResult) {
            is ValidationResult.Invalid -> CommonPickerField.ValidationState.Error(invalidMessage)
            ValidationResult.Valid -> CommonPickerField.ValidationState.Success
            else -> CommonPickerField.ValidationState.Idle
        }

    /** Shows the Base64 text [encoded] in a dialog; null shows an empty one. */
    fun showEncodedContent(fragment: Fragment, encoded: String?) {
        val text = encoded?.let { String(Base64.getDecoder().decode(it)) }.orEmpty()
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(text)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
