/*
 * Binds the fragment_register_consent layout: a root of any View type, the LinearLayout container,
 * sixteen consent entry views and two StateButtons. inflate creates the view detached and attaches
 * it only when asked and a parent exists. It then defers to bind, which can also wrap a view that
 * was already inflated.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.pelvevan.app.R
import com.pelvevan.app.common.views.StateButton
import com.pelvevan.app.screens.auth.register.consent.RegisterConsentEntryView

/** View binding of layout fragment_register_consent: the consent entries in [container], then the buttons. */
class FragmentRegisterConsentBinding private constructor(
    private val rootView: View,
    val container: LinearLayout,
    val dataProcessingEntry: RegisterConsentEntryView,
    val adultEntry: RegisterConsentEntryView,
    val notPoliticianEntry: RegisterConsentEntryView,
    val nationalityEntry: RegisterConsentEntryView,
    val responsibleGamingEntry: RegisterConsentEntryView,
    val marketingEntry: RegisterConsentEntryView,
    val newsletterEntry: RegisterConsentEntryView,
    val termsAndPrivacyEntry: RegisterConsentEntryView,
    val termsEntry: RegisterConsentEntryView,
    val privacyPolicyEntry: RegisterConsentEntryView,
    val ageConfirmationEntry: RegisterConsentEntryView,
    val emailMarketingEntry: RegisterConsentEntryView,
    val smsMarketingEntry: RegisterConsentEntryView,
    val phoneMarketingEntry: RegisterConsentEntryView,
    val pushMarketingEntry: RegisterConsentEntryView,
    val dataSharingEntry: RegisterConsentEntryView,
    val submitButton: StateButton,
    val continueButton: StateButton,
) : RootViewProvider {
    /**
     * The root is kept as a plain View with no cast, so any root layout type is accepted.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRegisterConsentBinding {
            val root = inflater.inflate(R.layout.fragment_register_consent, parent, false)
            // The safe call turns attachToParent true with a null parent into a detached root
            // rather than a failure.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Looks each entry up by id under the given view. All sixteen entries are
         * RegisterConsentEntryView and both buttons are StateButton, so the argument order must
         * match the constructor's exactly; a swapped pair would compile and bind each field to the
         * other's row. An id absent from the layout leaves its entry unresolved, so each id listed
         * must exist in the layout.
         */
        @JvmStatic
        fun bind(view: View): FragmentRegisterConsentBinding = FragmentRegisterConsentBinding(
            view,
            view.findViewById(R.id.container),
            view.findViewById(R.id.dataProcessingEntry),
            view.findViewById(R.id.adultEntry),
            view.findViewById(R.id.notPoliticianEntry),
            view.findViewById(R.id.nationalityEntry),
            view.findViewById(R.id.responsibleGamingEntry),
            view.findViewById(R.id.marketingEntry),
            view.findViewById(R.id.newsletterEntry),
            view.findViewById(R.id.termsAndPrivacyEntry),
            view.findViewById(R.id.termsEntry),
            view.findViewById(R.id.privacyPolicyEntry),
            view.findViewById(R.id.ageConfirmationEntry),
            view.findViewById(R.id.emailMarketingEntry),
            view.findViewById(R.id.smsMarketingEntry),
            view.findViewById(R.id.phoneMarketingEntry),
            view.findViewById(R.id.pushMarketingEntry),
            view.findViewById(R.id.dataSharingEntry),
            view.findViewById(R.id.submitButton),
            view.findViewById(R.id.continueButton),
        )
    }
}
