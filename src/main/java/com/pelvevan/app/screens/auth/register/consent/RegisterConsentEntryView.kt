/*
 * Builds one consent row: a label, an info button, and either a switch or a checkbox, laid out in
 * a ConstraintLayout. The constructor inflates the layout and looks up the five child views. If
 * any view is missing, it reports the first one and throws. It then reads the label text and
 * control type from XML attributes. The control type decides which of the switch and checkbox is
 * visible and gets the check listener. setChecked and setEnabled still update both controls, so
 * the hidden one keeps the same state.
 */
package com.pelvevan.app.screens.auth.register.consent

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvevan.app.R
import com.pelvevan.featurecommon.view.CommonTextView
import unnamed.ChangeCallback
import unnamed.ConsentCheckListener
import unnamed.ConsentEntryBindings
import unnamed.CrashLogger
import unnamed.ObservableDelegate
import unnamed.TypedArrayChecks
import unnamed.TypedArrayHelper

class RegisterConsentEntryView : ConstraintLayout {

    /**
     * Maps the integer controlType XML attribute onto the control that is shown; 0 and 1 are the
     * only codes declared.
     */
    enum class ConsentControlType(val code: Int) {
        RCEV_SWITCH(0),
        RCEV_CHECKBOX(1);

        companion object {
            /**
             * Uses first, so an unknown code such as 2 throws NoSuchElementException instead of
             * falling back to a default.
             */
            fun fromCode(code: Int): ConsentControlType = values().first { it.code == code }
        }
    }

    private val bindings: ConsentEntryBindings
    /**
     * Stays RCEV_SWITCH unless the controlType attribute is present in the XML.
     */
    private var controlType: ConsentControlType = ConsentControlType.RCEV_SWITCH
    private val onInfoClickedDelegate: ObservableDelegate<(() -> Unit)?> = ObservableDelegate(ChangeCallback(this, 2), null)
    var onInfoClicked by onInfoClickedDelegate
    var onChecked : ((Boolean) -> Unit)?  = null

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        0
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_register_consent_entry, this)

        val barrier = view.findViewById<Barrier>(R.id.register_consent_entry_barrier)
        val checkBox =
            view.findViewById<CheckBox>(R.id.register_consent_entry_checkbox)
        val infoButton = view.findViewById<ImageView>(R.id.register_consent_entry_info_button)
        val label = view.findViewById<CommonTextView>(R.id.register_consent_entry_label)
        val switch = view.findViewById<SwitchCompat>(R.id.register_consent_entry_switch)

        if (barrier == null ||
            checkBox == null ||
            infoButton == null ||
            label == null ||
            switch == null
        ) {
            // Checks in the same order as the condition above, so only the first missing ID is
            // reported even when several are absent.
            val missingResource = when {
                barrier == null -> R.id.register_consent_entry_barrier
                checkBox == null -> R.id.register_consent_entry_checkbox
                infoButton == null -> R.id.register_consent_entry_info_button
                label == null -> R.id.register_consent_entry_label
                else -> R.id.register_consent_entry_switch
            }

            CrashLogger.report("Missing required view with ID: ${resources.getResourceName(missingResource)}")
            // Construction stops here because the bindings below need every view to be non-null.
            throw NullPointerException()
        }

        bindings = ConsentEntryBindings(
            root = this,
            checkBox = checkBox,
            infoButton = infoButton,
            label = label,
            switch = switch
        )

        attrs?.let {
            context.obtainStyledAttributes(
                it,
                R.styleable.RegisterConsentEntryView
            ).apply {
                // A missing or null text attribute leaves the label empty rather than null.
                bindings.label.text = TypedArrayHelper.getString(
                    context,
                    this,
                    R.styleable.RegisterConsentEntryView_android_text
                ) ?: ""

                // The attribute is read only when it is set, so the getInt default of 0 never
                // applies; when it is absent, the field's initial value picks the switch.
                if (hasValue(R.styleable.RegisterConsentEntryView_controlType)) {
                    TypedArrayChecks.checkAttribute(this, R.styleable.RegisterConsentEntryView_controlType)
                    val code = getInt(
                        R.styleable.RegisterConsentEntryView_controlType,
                        0
                    )
                    controlType = ConsentControlType.fromCode(code)
                }

                // Returns the TypedArray for reuse, so it must come after all reads from it.
                recycle()
            }
        }

        if (controlType == ConsentControlType.RCEV_SWITCH) {
            bindings.switch.visibility = View.VISIBLE
            bindings.checkBox.visibility = View.GONE
            bindings.switch.setOnCheckedChangeListener(ConsentCheckListener(this))
        } else {
            bindings.switch.visibility = View.GONE
            bindings.checkBox.visibility = View.VISIBLE

            (bindings.label.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.leftMargin = 0
                bindings.label.requestLayout()
            }

            bindings.checkBox.setOnCheckedChangeListener(ConsentCheckListener(this))
        }
    }

    /**
     * Writes to both controls, so the hidden one keeps the same value if the visible control
     * changes later.
     */
    fun setChecked(checked: Boolean) {
        bindings.switch.isChecked = checked
        bindings.checkBox.isChecked = checked
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        bindings.switch.isEnabled = enabled
        bindings.checkBox.isEnabled = enabled
    }

    fun setLabel(label: SpannableStringBuilder) {
        // LinkMovementMethod lets ClickableSpans in the builder respond to taps; the String
        // overload leaves any earlier movement method in place.
        bindings.label.movementMethod = LinkMovementMethod.getInstance()
        bindings.label.text = label
    }

    fun setLabel(label: String) {
        bindings.label.text = label
    }
}
