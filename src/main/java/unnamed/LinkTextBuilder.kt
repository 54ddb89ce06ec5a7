package unnamed

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** Texts with tappable parts: the credentials screen's terms line, the welcome subtitle's link, the contact-us call item's e-mail, FAQ and phone numbers. */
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

    /** [text] with the spans [spans] sets on it. */
    @JvmStatic
    fun build(text: String, spans: (SpannableStringBuilder) -> Any?): SpannableStringBuilder =
        SpannableStringBuilder(text).also { spans(it) }

    /** Makes the first [part] of [builder] tappable: [onClick] on tap, [style] draws it. */
    @JvmStatic
    fun apply(builder: SpannableStringBuilder, part: String, style: (TextPaint) -> Unit, onClick: () -> Unit) =
        builder.addClickablePart(part, onClick, style)

    /** [text] followed by the link's text, which carries the link. */
    @JvmStatic
    fun build(text: String, link: LinkSpan): CharSequence {
        val result = SpannableString("$text ${link.text}")
        result.setSpan(link, result.length - link.text.length, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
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
