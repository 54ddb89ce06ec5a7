package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.pelvevan.app.R
import com.pelvevan.featurecommon.view.CommonTextView

/**
 * View binding of layout contact_us, which ContactUsCallItemView inflates into itself and binds:
 * the e-mail, FAQ and phone rows with their texts, the description and the working hours.
 */
class ContactUsBinding(
    private val rootView: ConstraintLayout,
    val emailGroup: Group,
    val faqGroup: Group,
    val phoneGroup: Group,
    val infoText: CommonTextView,
    val descriptionText: CommonTextView,
    val workingHoursText: CommonTextView,
    val phoneNumbersText: CommonTextView,
) : RootViewProvider {
    override fun getRoot(): ConstraintLayout = rootView

    val emailText: CommonTextView = rootView.findViewById(R.id.emailText)
    val faqText: CommonTextView = rootView.findViewById(R.id.faqText)
    val phoneText: CommonTextView = rootView.findViewById(R.id.phoneText)
}
