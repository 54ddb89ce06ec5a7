/*
 * Handles edits of a personal-details text field. Text of three or more characters that differs
 * from lastQuery becomes the new lastQuery and starts a Places autocomplete request, with success
 * going to PredictionCallback and failure to AppCheckTokenContinuation. Shorter text hides the
 * card container and clears lastQuery. Every edit, whatever its length, is then stored through
 * setFieldValue under the entry's key.
 */
package unnamed

import android.view.View
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.mainmenu.main.personaldetails.PersonalDetailsFragment

class FieldListenerSix(
    private val fragment: PersonalDetailsFragment,
    private val entry: Map.Entry<FieldKey, Boolean>,
    private val adapterHolder: BaseViewBindingFragment<*, *>
) : AppEditText.OnTextChangedListener(fragment) {

    override fun onTextChanged(text: String, fromUser: Boolean) {
        if (text.length >= 3) {
            val viewModel = fragment.viewModel
            // Text equal to the current lastQuery sends no new request.
            if (viewModel.lastQuery != text) {
                viewModel.lastQuery = text
                // Each request gets a new session token and is limited to the first entry of
                // AppSettings.countries().
                FindAutocompletePredictionsRequest.builder().setSessionToken(
                    AutocompleteSessionToken.newInstance()
                ).setQuery(
                    viewModel.lastQuery
                ).setCountries(
                    AppSettings.countries().first()
                ).build().also { request ->
                    viewModel.placesClient.findAutocompletePredictions(request).addOnSuccessListener(
                        OnSuccessWrapper(PredictionCallback(viewModel, 2))
                    ).addOnFailureListener(
                        AppCheckTokenContinuation()
                    )
                }
            }
        } else {
            (fragment.binding as ScreenViewBinding).cardContainer.visibility =
                View.GONE
            // Clearing lets retyped text request again: for example abc, then ab, then abc again
            // sends a new request.
            fragment.viewModel.lastQuery = ""
        }
        fragment.viewModel.setFieldValue(
            entry.key,
            text,
            fromUser
        )
    }

    /**
     * Stores the given edit text, which may be null, on adapterHolder.
     */
    override fun attach(appEditText: AppEditText?) {
        adapterHolder.editText = appEditText
    }
}
