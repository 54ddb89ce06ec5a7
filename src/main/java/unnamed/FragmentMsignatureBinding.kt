/*
 * Binds the fragment_msignature layout, a LinearLayout root with back and close buttons, a title,
 * country and prefix pickers, phone and pin inputs, a continue button and a registration area.
 * inflate builds the view detached and adds it to the parent only when asked and a parent exists.
 * It then hands the view to bind, which casts the root and looks each child up by id.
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

/** View binding of layout fragment_msignature. */
class FragmentMsignatureBinding private constructor(
    private val rootView: LinearLayout,
    val backButton: TextView,
    val closeButton: TextView,
    val titleView: CommonTextView,
    val countryPicker: CommonPickerField,
    val prefixPicker: CommonPickerField,
    val phoneInput: AppEditText,
    val pinInput: AppEditText,
    val continueButton: StateButton,
    val registrationLayout: LinearLayout,
    val registrationNotice: TextView,
) : RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMsignatureBinding {
            val root = inflater.inflate(R.layout.fragment_msignature, parent, false)
            // The safe call means attachToParent true with a null parent yields a detached view
            // instead of failing.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Also callable on a view inflated elsewhere; the view must be a LinearLayout or the cast
         * throws ClassCastException. The two pickers and the two inputs share types, so the lookup
         * order must match the constructor's.
         */
        @JvmStatic
        fun bind(view: View): FragmentMsignatureBinding = FragmentMsignatureBinding(
            view as LinearLayout,
            view.findViewById(R.id.backButton),
            view.findViewById(R.id.closeButton),
            view.findViewById(R.id.titleView),
            view.findViewById(R.id.countryPicker),
            view.findViewById(R.id.prefixPicker),
            view.findViewById(R.id.phoneInput),
            view.findViewById(R.id.pinInput),
            view.findViewById(R.id.continueButton),
            view.findViewById(R.id.registrationLayout),
            view.findViewById(R.id.registrationNotice),
        )
    }
}
