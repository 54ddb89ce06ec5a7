package unnamed

import android.content.Context
import com.pelvevan.featurecommon.view.CommonPickerField

/** Builds a picker field's configuration. */
object PickerConfigFactory {
    /** A field titled [label] whose chosen value is written in [valueColor], with icon [iconRes] (0: none). */
    fun create(context: Context, label: String, defaultValue: CommonPickerField.Mode, valueColor: Int, iconRes: Int = 0): CommonPickerField.Config =
        CommonPickerField.Config(title = label, mode = defaultValue, iconRes = iconRes, valueColor = valueColor)

    /** A field titled [label] whose chosen value is written in the theme's colour. */
    fun create(context: Context, label: String, defaultValue: CommonPickerField.Mode): CommonPickerField.Config =
        CommonPickerField.Config(title = label, mode = defaultValue)
}
