/*
 * Holds the job-info screen's views as passed in by its caller. These are a NestedScrollView root,
 * the address suggestions card and list, the cancel and continue buttons, the address, city,
 * employer, phone, extension and postal-code fields, the country, province, category and
 * description pickers, a spinner Group and a scroll view. It does no inflation or lookup. getRoot
 * returns rootView, which the constructor keeps separate from scrollView although both share a
 * type.
 */
package unnamed

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.common.views.StateButton
import com.pelvevan.featurecommon.view.CommonPickerField

/** View binding of layout fragment_job_info (the job package's BindingInflater binds it). */
class FragmentJobInfoBinding(
    private val rootView: NestedScrollView,
    val addressSuggestionsCard: CardView,
    val addressSuggestionsList: RecyclerView,
    val cancelButton: StateButton,
    val continueButton: StateButton,
    val addressField: AppEditText,
    val cityField: AppEditText,
    val categoryPicker: CommonPickerField,
    val employerNameField: AppEditText,
    val phoneField: AppEditText,
    val postalCodeField: AppEditText,
    val phoneExtensionField: AppEditText,
    val employerCountryPicker: CommonPickerField,
    val detailedDescriptionPicker: CommonPickerField,
    val employerProvincePicker: CommonPickerField,
    val countryPicker: CommonPickerField,
    val descriptionPicker: CommonPickerField,
    val spinnerGroup: Group,
    val scrollView: NestedScrollView,
) : RootViewProvider {
    override fun getRoot(): NestedScrollView = rootView
}
