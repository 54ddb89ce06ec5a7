package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.pelvevan.app.common.views.StateButton

/**
 * Inflates the personal data layout and binds its required child views.
 */
object RegisterPersonalBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, PickerOwnerState> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): PickerOwnerState {
        // The view is inflated without attaching; it is added to parent only when attachToRoot is
        // true, so parent must then be non-null.
        val view = inflater.inflate(2131624083, parent, false)
        if (attachToRoot) {
            parent!!.addView(view)
        }
        // missingId always holds the id of the next lookup, so the error names the first child
        // that was not found.
        var missingId = 2131427661
        val backButton = ViewLookup.findChildById(2131427661, view) as StateButton?
        if (backButton != null) {
            missingId = 2131427762
            val nextButton = ViewLookup.findChildById(2131427762, view) as StateButton?
            if (nextButton != null) {
                missingId = 2131427970
                val fieldsView = ViewLookup.findChildById(2131427970, view)
                if (fieldsView != null) {
                    val personalDataBinding = PersonalDataState.bind(fieldsView)
                    // The root view must be a NestedScrollView; it fills both the root and the
                    // scroll view slots.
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
