/*
 * Gives the refused registration's screen typed access to its views. inflate inflates the layout
 * detached and attaches it itself when asked. It then passes the root to bind, which looks up each
 * view by id once.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvevan.app.R

/**
 * View binding of layout registration_unsuccessful: the back and close buttons, the refusal's
 * description and the contact line below it.
 */
class RegistrationUnsuccessfulBinding private constructor(
    private val rootView: LinearLayout,
    val backButton: View,
    val closeButton: View,
    val descriptionErrorTextView: TextView,
    val bottomContainerDescription: TextView,
) : RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RegistrationUnsuccessfulBinding {
            // Passing false makes inflate return the layout's own root rather than the parent,
            // which is what bind needs.
            val root = inflater.inflate(R.layout.registration_unsuccessful, parent, false)
            // With a null parent, a request to attach is skipped.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * bind needs a LinearLayout root; any other root type fails the cast.
         */
        @JvmStatic
        fun bind(view: View): RegistrationUnsuccessfulBinding = RegistrationUnsuccessfulBinding(
            view as LinearLayout,
            view.findViewById(R.id.backButton),
            view.findViewById(R.id.closeButton),
            view.findViewById(R.id.descriptionErrorTextView),
            view.findViewById(R.id.bottomContainerDescription),
        )
    }
}
