package unnamed

import com.pelvevan.app.R

/** The attributes of an app radio button: its label. */
object RadioButtonStyleable {
    @JvmField
    val attrs: IntArray = R.styleable.AppRadioButton
}
