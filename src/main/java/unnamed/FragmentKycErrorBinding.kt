/*
 * Holds views of the fragment_kyc_error screen looked up by its caller: the ConstraintLayout root,
 * the update-details button, the close image, the explainer and message texts and the result
 * image. It implements ViewBinding only, returning that root from getRoot.
 */
package unnamed

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.pelvevan.app.common.views.StateButton
import com.pelvevan.featurecommon.view.CommonTextView

/** View binding of layout fragment_kyc_error, built by KycErrorFragment's own inflater. */
class FragmentKycErrorBinding(
    private val rootView: ConstraintLayout,
    val updateDetailsButton: StateButton,
    val closeButton: AppCompatImageView,
    val explainerTextView: CommonTextView,
    val messageTextView: CommonTextView,
    val resultImageView: AppCompatImageView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
