package unnamed

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvevan.featurecommon.view.CommonTextView

/** The views of a casino filters picker field (layout filters_picker_field), as FiltersPickerField finds them. */
class FiltersPickerFieldBinding(
    val view: View,
    val layout: ConstraintLayout,
    val clearIcon: ImageView,
    val text: CommonTextView,
    val arrowIcon: ImageView,
)
