package unnamed

import android.widget.ImageView
import androidx.core.view.isVisible
import com.pelvevan.app.R
import com.pelvevan.app.screens.auth.register.consent.RegisterConsentEntryView

/** A consent entry's info action was set ([RegisterConsentEntryView.onInfoClicked]): its info button shows and runs it, or hides without one. */
class ChangeCallback(private val view: RegisterConsentEntryView, private val kind: Int) : (Function0<Unit>?) -> Unit {
    override fun invoke(onInfoClicked: (() -> Unit)?) {
        val button = view.findViewById<ImageView>(R.id.register_consent_entry_info_button) ?: return
        button.isVisible = onInfoClicked != null
        button.setOnClickListener { onInfoClicked?.invoke() }
    }
}
