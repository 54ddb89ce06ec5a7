package unnamed

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import com.pelvevan.featurecommon.view.CommonTextView

/** The views of one registration consent entry (view_register_consent_entry). */
class ConsentEntryBindings(
    val root: View,
    val checkBox: CheckBox,
    val infoButton: ImageView,
    val label: CommonTextView,
    val switch: SwitchCompat,
)
