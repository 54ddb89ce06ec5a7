/*
 * Holds the views of layout_help_upload_view as typed fields; it looks nothing up itself, so
 * whoever builds it passes every view already found.
 */
package unnamed

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.pelvevan.app.common.views.StateButton
import com.pelvevan.featurecommon.view.CommonPickerField
import com.pelvevan.featurecommon.view.CommonTextView

/** View binding of layout layout_help_upload_view, which HelpUploadView inflates and binds itself. */
class HelpUploadViewBinding(
    val rootView: ConstraintLayout,
    val backButton: AppCompatImageView,
    val subtitleView: CommonTextView,
    val iconView: AppCompatImageView,
    val labelView: CommonTextView,
    val rootLayout: ConstraintLayout,
    val actionButton: StateButton,
    val titleView: CommonTextView,
    val pickerField: CommonPickerField,
) : ViewBinding {
    /**
     * Returns rootView, which is a separate field from rootLayout even though both are
     * ConstraintLayouts.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
