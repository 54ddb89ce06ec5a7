/*
 * Inflates fragment_contact_us and groups its views into top-level and nested holders. At the top
 * sit the header, error, call item, attachment button and submit holder. Fields holds the five
 * form inputs and Close holds the attached-file row. Everything is resolved once inside inflate
 * from the new LinearLayout root, and there is no separate bind, so the binding can only be built
 * on a freshly inflated layout. The nested holders carry references only and add no behaviour.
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
import com.pelvevan.app.screens.mainmenu.main.help.contactus.view.ContactUsCallItemView
import com.pelvevan.featurecommon.view.CommonPickerField

/**
 * View binding of layout fragment_contact_us (ContactUsFragment): the header, the support's call
 * item, the form's fields, the attachment with its remove button, and the submit button.
 */
class FragmentContactUsBinding private constructor(
    private val rootView: LinearLayout,
    val header: View,
    val error: View,
    val callItem: ContactUsCallItemView,
    val fields: Fields,
    val attachment: StateButton,
    val close: Close,
    val submit: Submit,
) : RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    /**
     * Groups the form's inputs: the topic picker and the name, email, subject and message fields,
     * each looked up under the matching ID in inflate.
     */
    class Fields(
        val topicPicker: CommonPickerField,
        val name: AppEditText,
        val email: AppEditText,
        val subject: AppEditText,
        val message: AppEditText,
    )

    /** The attached file's name and the button that removes it. */
    class Close(val container: View, val fileName: TextView, val close: View)

    /**
     * Wraps the submit button, found under R.id.submitButton.
     */
    class Submit(val button: StateButton)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentContactUsBinding {
            val root = inflater.inflate(R.layout.fragment_contact_us, parent, false)
            if (attachToParent) parent?.addView(root)
            // Argument order must match the constructor: attachment sits between fields and close.
            // The Close holder takes closeContainer, fileName and closeAttachment in that order.
            return FragmentContactUsBinding(
                root as LinearLayout,
                root.findViewById(R.id.header),
                root.findViewById(R.id.error),
                root.findViewById(R.id.callItem),
                Fields(
                    root.findViewById(R.id.topicPicker),
                    root.findViewById(R.id.name),
                    root.findViewById(R.id.email),
                    root.findViewById(R.id.subject),
                    root.findViewById(R.id.message),
                ),
                root.findViewById(R.id.attachment),
                Close(root.findViewById(R.id.closeContainer), root.findViewById(R.id.fileName), root.findViewById(R.id.closeAttachment)),
                Submit(root.findViewById(R.id.submitButton)),
            )
        }
    }
}
