package unnamed

import android.content.Context
import com.pelvevan.featurecommon.view.CommonPickerField

/** Builds a picker field's configuration. */
object PickerConfigFactory {
    /** A field titled [label] whose chosen value is written in [valueColor]. */
    fun create(context: Context, label: String, defaultValue: CommonPickerField.Mode, valueColor: Int): CommonPickerField.Config =
        CommonPickerField.Config(title = label, mode = defaultValue, valueColor = valueColor)

    /** A field titled [label] whose chosen value is written in the theme's colour. */
    fun create(context: Context, label: String, defaultValue: CommonPickerField.Mode): CommonPickerField.Config =
        CommonPickerField.Config(title = label, mode = defaultValue)
}
