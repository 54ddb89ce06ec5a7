package unnamed

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View

/** Texts with tappable parts (the contact-us call item's e-mail, FAQ and phone numbers). */
object LinkTextBuilder {
    private val phoneNumber = Regex("\\+?[0-9][0-9 ]{5,}[0-9]")

    /** Makes all of [text] in [spannable] one link that runs [onClick]. */
    fun applyLinks(spannable: Spannable, text: String, onClick: () -> Unit) {
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** [text] with each phone number in it a link that gives the number to [onNumberClick]. */
    fun buildLinkedText(text: String, onNumberClick: (String) -> Unit): CharSequence {
        val result = SpannableString(text)
        phoneNumber.findAll(text).forEach { match ->
            result.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onNumberClick(match.value)
            }, match.range.first, match.range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return result
    }
}

/**
 * A tap on a number of the contact-us call item's numbers text (ContactUsCallItemView): it goes to
 * [ContactUsCallItemView.dialPhone]. The texts are the ones the numbers text is built from.
 */
class FaqClickListener(
    nonWorkingPhoneNumber: String,
    lineBreak: String,
    finishWeek: String,
    holiday: String,
    private val context: android.content.Context,
    private val view: com.pelvevan.app.screens.mainmenu.main.help.contactus.view.ContactUsCallItemView,
    backups: String,
) : (String) -> Unit {
    override fun invoke(number: String) =
        com.pelvevan.app.screens.mainmenu.main.help.contactus.view.ContactUsCallItemView.dialPhone(view, context, number)
}
