/*
 * Inflates the personal-data registration layout into a PickerOwnerState. It looks up the back
 * button, the continue button and the fields container in that order, and binds the container
 * through PersonalDataState.bind. The root view serves as both the scroll view and the root
 * argument. A failed lookup reports the first missing ID by its resource name.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.pelvevan.app.common.views.StateButton

object RegisterPersonalBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, PickerOwnerState> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): PickerOwnerState {
        // Inflated unattached so the view can be returned either way; attachToRoot with a null
        // parent fails at the !! assertion.
        val view = inflater.inflate(R.layout.fragment_register_personal_data, parent, false)
        if (attachToRoot) {
            parent!!.addView(view)
        }
        // Updated before each lookup, so the error names the first view found missing.
        var missingId = R.id.backButton
        val backButton = ViewLookup.findChildById(R.id.backButton, view) as StateButton?
        if (backButton != null) {
            missingId = R.id.continueButton
            val nextButton = ViewLookup.findChildById(R.id.continueButton, view) as StateButton?
            if (nextButton != null) {
                missingId = R.id.personalDataFields
                val fieldsView = ViewLookup.findChildById(R.id.personalDataFields, view)
                if (fieldsView != null) {
                    val personalDataBinding = PersonalDataState.bind(fieldsView)
                    val scrollView = view as NestedScrollView
                    return PickerOwnerState(
                        scrollView,
                        backButton,
                        nextButton,
                        personalDataBinding,
                        scrollView
                    )
                }
            }
        }
        // Reached only when a required child is missing.
        ViewBindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
