package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import java.time.ZonedDateTime

/**
 * Builds the registration's personal form (RegisterPersonalFragment): one field for each field the
 * brand shows, typed into or, for the birth date, province and gender, picked ([bindFields]); shows
 * the values and checks the form gives back ([applyValue], [showValidation]).
 */
class FormFieldBinder {
    private val fieldViews = HashMap<FieldKey, AppEditText>()
    private val values = HashMap<FieldKey, Any?>()

    /** The list under the fields, as long as the screen's view lives. */
    fun setupList(context: Context, personalData: PersonalDataState, adapter: JobInfoAdapter) {
        personalData.fieldsList.layoutManager = LinearLayoutManager(context)
        personalData.fieldsList.adapter = adapter
    }

    /** Shows [value] in [key]'s field; kept for the field until it is built. */
    fun applyValue(personalData: PersonalDataState, key: FieldKey, value: Any?) {
        values[key] = value
        fieldViews[key]?.setText(null, displayValue(value))
    }

    fun showValidation(personalData: PersonalDataState, key: FieldKey, result: ValidationResult?) {
        fieldViews[key]?.setValidationResult(result, personalData.root.context.getString(R.string.register_field_invalid))
    }

    /** A field for each shown key: typing hands the text to [onField], a picked field's tap asks [onAction] for its picker. */
    fun bindFields(
        fragment: Fragment,
        personalData: PersonalDataState,
        fields: Map<FieldKey, Boolean>,
        onAction: (FieldKey) -> Unit,
        onField: (FieldKey, Any) -> Unit,
    ) {
        personalData.fields.removeAllViews()
        fieldViews.clear()
        for ((key, shown) in fields) {
            if (!shown) continue
            val view = AppEditText(personalData.root.context)
            view.setLabel(key.name)
            view.tag = key
            if (key in PICKED) {
                view.editText.isFocusable = false
                view.editText.setOnClickListener { onAction(key) }
            } else {
                view.setListener(object : AppEditText.OnTextChangedListener(fragment) {
                    override fun onTextChanged(text: String, fromUser: Boolean) {
                        if (fromUser) onField(key, text)
                    }
                })
            }
            fieldViews[key] = view
            personalData.fields.addView(view)
            values[key]?.let { view.setText(null, displayValue(it)) }
        }
    }

    private fun displayValue(value: Any?): String = when (value) {
        null -> ""
        is ZonedDateTime -> value.toLocalDate().toString()
        is ProvinceEntity -> value.name
        else -> value.toString()
    }

    private companion object {
        val PICKED = setOf(FieldKey.DateOfBirth, FieldKey.Province, FieldKey.Gender)
    }
}
