/*
 * View binding for the personal data form's layout. The inflate function builds the view tree and
 * looks up the content container and the save button. It also hands the nested fields block to
 * PersonalDataState.bind, and getRoot returns the scroll view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.pelvevan.app.R
import com.pelvevan.app.common.views.StateButton

/**
 * View binding of the account's personal data form (PersonalDataFragment): the fields and the
 * address lookup's list ([content]) in [contentView], and the save button.
 */
class PersonalDataBinding private constructor(
    private val root: NestedScrollView,
    @JvmField val contentView: LinearLayout,
    @JvmField val content: PersonalDataState,
    @JvmField val saveButton: StateButton,
) : RootViewProvider {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PersonalDataBinding {
            // Inflated with attachToParent false, so the parent only supplies layout params;
            // adding the view is left to the next line.
            val view = inflater.inflate(R.layout.fragment_personal_data, parent, false) as NestedScrollView
            // With a null parent, asking to attach does nothing and the view stays detached.
            if (attachToParent) parent?.addView(view)
            return PersonalDataBinding(
                view,
                view.findViewById(R.id.contentView),
                PersonalDataState.bind(view.findViewById(R.id.personalDataFields)),
                view.findViewById(R.id.saveButton),
            )
        }
    }
}
