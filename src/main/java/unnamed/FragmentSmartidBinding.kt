/*
 * Binds the fragment_smartid layout: a LinearLayout root with back and close buttons, a title, a
 * country picker, a personal code input, a next button and a registration row with its text.
 * inflate creates the view detached and adds it only when asked and a parent exists. bind then
 * casts the root and finds each child by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.common.views.StateButton
import com.pelvevan.featurecommon.view.CommonPickerField
import com.pelvevan.featurecommon.view.CommonTextView

/** View binding of layout fragment_smartid. */
class FragmentSmartidBinding private constructor(
    private val rootView: LinearLayout,
    val backButton: TextView,
    val closeButton: TextView,
    val titleText: CommonTextView,
    val countryPicker: CommonPickerField,
    val personalCodeInput: AppEditText,
    val nextButton: StateButton,
    val registrationLayout: LinearLayout,
    val registrationText: TextView,
) : RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSmartidBinding {
            val root = inflater.inflate(R.layout.fragment_smartid, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Also usable on a view inflated elsewhere; the view must be a LinearLayout or the cast
         * throws ClassCastException. backButton, closeButton and registrationText share TextView,
         * so their lookup order must match the constructor's.
         */
        @JvmStatic
        fun bind(view: View): FragmentSmartidBinding = FragmentSmartidBinding(
            view as LinearLayout,
            view.findViewById(R.id.backButton),
            view.findViewById(R.id.closeButton),
            view.findViewById(R.id.titleText),
            view.findViewById(R.id.countryPicker),
            view.findViewById(R.id.personalCodeInput),
            view.findViewById(R.id.nextButton),
            view.findViewById(R.id.registrationLayout),
            view.findViewById(R.id.registrationText),
        )
    }
}
