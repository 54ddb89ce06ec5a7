/*
 * Binds the fragment_register_additional_info layout: a ScrollView root with name and country
 * labels, country and contract pickers, email and phone fields, two consent switches and the
 * continue button. The private constructor leaves inflate as the only entry. inflate inflates
 * detached, adds the root to the parent only when asked and a parent is present, and looks each
 * child up by id in one call.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.common.views.AppSwitchButton
import com.pelvevan.app.common.views.StateButton
import com.pelvevan.featurecommon.view.CommonPickerField

/** View binding of layout fragment_register_additional_info: the e-ID registration's contact and contract step. */
class FragmentRegisterAdditionalInfoBinding private constructor(
    private val rootView: ScrollView,
    val backButton: View,
    val closeButton: View,
    val firstNameView: TextView,
    val lastNameView: TextView,
    val countryView: TextView,
    val countryPicker: CommonPickerField,
    val emailField: AppEditText,
    val phoneField: AppEditText,
    val contractPicker: CommonPickerField,
    val infoIcon: View,
    val marketingConsent: AppSwitchButton,
    val termsConsent: AppSwitchButton,
    val continueButton: StateButton,
) : RootViewProvider {
    override fun getRoot(): ScrollView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRegisterAdditionalInfoBinding {
            val root = inflater.inflate(R.layout.fragment_register_additional_info, parent, false)
            if (attachToParent) parent?.addView(root)
            // The arguments are positional and several share a type: three TextViews, two pickers,
            // two edit texts and two switches. Reordering the ids against the constructor would
            // still compile yet bind the wrong views. The root cast throws for anything but a
            // ScrollView.
            return FragmentRegisterAdditionalInfoBinding(
                root as ScrollView, root.findViewById(R.id.backButton), root.findViewById(R.id.closeButton),
                root.findViewById(R.id.firstNameView), root.findViewById(R.id.lastNameView), root.findViewById(R.id.countryView),
                root.findViewById(R.id.countryPicker), root.findViewById(R.id.emailField), root.findViewById(R.id.phoneField),
                root.findViewById(R.id.contractPicker), root.findViewById(R.id.infoIcon), root.findViewById(R.id.marketingConsent),
                root.findViewById(R.id.termsConsent), root.findViewById(R.id.continueButton),
            )
        }
    }
}
