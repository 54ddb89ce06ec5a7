/*
 * Inflates the contact-us layout into this ConstraintLayout, checks that every expected child
 * exists, and wraps the kept views in a ContactUsBinding that the setters later use. Construction
 * fills the description and then takes one of two branches on uiConfig.showWorkingHours(): a
 * two-colored working-hours line, or a hidden FAQ group plus a multi-line schedule with tappable
 * parts in the phone numbers text. After construction, setEmail and setPhone turn plain strings
 * into links that open a mail app or the dialer. The binding is assigned once in init, so every
 * setter reads views that already exist.
 */
package com.pelvevan.app.screens.mainmenu.main.help.contactus.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.pelvevan.app.R
import com.pelvevan.featurecommon.view.CommonTextView
import unnamed.ContactUsBinding
import unnamed.DialogHelper
import unnamed.FaqClickListener
import unnamed.LinkTextBuilder
import unnamed.StringResources
import unnamed.UiConfig
import unnamed.ViewBindingErrors
import unnamed.ViewFinder
import org.koin.core.component.KoinComponent

@SuppressLint("ViewConstructor")
class ContactUsCallItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
) : ConstraintLayout(context, attributeSet, 0, 0), KoinComponent {

    /**
     * Falls back to "en" when the key is absent; toString() turns the nullable result into a
     * non-null String.
     */
    private val selectedLanguage: String = context.getSharedPreferences("default_v1", Context.MODE_PRIVATE)
        .getString("KEY_LANGUAGE_SELECTED", "en").toString()
    /**
     * Assigned exactly once in init, after all views are found; every setter depends on it.
     */
    private val binding: ContactUsBinding
    /**
     * Resolved from Koin on first access, which happens in init at showWorkingHours(); the
     * synchronized lazy performs the lookup once even under concurrent first access.
     */
    private val uiConfig: UiConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<UiConfig>() }

    init {
        val inflater = LayoutInflater.from(context)
        // Because a non-null root is passed, the inflated children are attached directly to this
        // view, which is why the lookups below search this.
        inflater.inflate(R.layout.contact_us, this)

        // Every view of the layout must be present; the first missing one is reported by its id
        fun missingView(id: Int): Nothing {
            ViewBindingErrors.fail("Missing required view with ID: " + resources.getResourceName(id))
            // The throw gives missingView the Nothing return type, so each elvis expression below
            // yields a non-null view.
            throw NullPointerException()
        }

        // Views checked only for presence are discarded; the three groups and four text views are
        // kept for the binding.
        ViewFinder.findChildViewById<CommonTextView>(R.id.callTitleText, this) ?: missingView(R.id.callTitleText)
        ViewFinder.findChildViewById<CommonTextView>(R.id.callSubtitleText, this) ?: missingView(R.id.callSubtitleText)
        ViewFinder.findChildViewById<CommonTextView>(R.id.callHintText, this) ?: missingView(R.id.callHintText)
        val group = ViewFinder.findChildViewById<Group>(R.id.emailGroup, this) ?: missingView(R.id.emailGroup)
        val group1 = ViewFinder.findChildViewById<Group>(R.id.faqGroup, this) ?: missingView(R.id.faqGroup)
        val group2 = ViewFinder.findChildViewById<Group>(R.id.phoneGroup, this) ?: missingView(R.id.phoneGroup)
        val infoText = ViewFinder.findChildViewById<CommonTextView>(R.id.infoText, this) ?: missingView(R.id.infoText)
        ViewFinder.findChildViewById<View>(R.id.callDivider, this) ?: missingView(R.id.callDivider)
        val descriptionText = ViewFinder.findChildViewById<CommonTextView>(R.id.descriptionText, this) ?: missingView(R.id.descriptionText)
        val workingHoursText = ViewFinder.findChildViewById<CommonTextView>(R.id.workingHoursText, this) ?: missingView(R.id.workingHoursText)
        ViewFinder.findChildViewById<AppCompatImageView>(R.id.callIcon, this) ?: missingView(R.id.callIcon)
        ViewFinder.findChildViewById<AppCompatImageView>(R.id.emailIcon, this) ?: missingView(R.id.emailIcon)
        ViewFinder.findChildViewById<AppCompatImageView>(R.id.faqIcon, this) ?: missingView(R.id.faqIcon)
        ViewFinder.findChildViewById<AppCompatImageView>(R.id.phoneIcon, this) ?: missingView(R.id.phoneIcon)
        val phoneNumbersText = ViewFinder.findChildViewById<CommonTextView>(R.id.phoneNumbersText, this) ?: missingView(R.id.phoneNumbersText)

        // Several arguments share a type, so a reordering would still compile; the order must
        // match ContactUsBinding's constructor.
        binding = ContactUsBinding(
            this,
            group,
            group1,
            group2,
            infoText,
            descriptionText,
            workingHoursText,
            phoneNumbersText
        )

        setBackgroundResource(R.drawable.contact_us_call_background)

        val from = StringResources.getString(context, R.string.contact_us_call_description)
        descriptionText.text = from

        if (uiConfig.showWorkingHours()) {
            val primaryColor = ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.functionalPrimary))
            val grayColor = ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.blackGray))

            val spannableStringBuilder = SpannableStringBuilder()
            // The trailing space belongs to the first part, so it takes the primary color. For
            // example, "Mon-Fri" becomes "Mon-Fri " of length 8, giving spans [0,8) and [8,
            // 8+second length).
            val workingHoursFirstPart =
                StringResources.getString(getContext(), R.string.contact_us_call_working_hours_firstpart) + " "
            val workingHoursSecondPart =
                StringResources.getString(getContext(), R.string.contact_us_call_working_hours_secondpart)

            spannableStringBuilder.append(workingHoursFirstPart)
            spannableStringBuilder.append(workingHoursSecondPart)

            // Exclusive-exclusive bounds stop text inserted at either edge from taking this color.
            spannableStringBuilder.setSpan(
                primaryColor,
                0, workingHoursFirstPart.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                grayColor,
                workingHoursFirstPart.length, workingHoursFirstPart.length + workingHoursSecondPart.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Copies the builder into an immutable SpannedString and wraps that in a
            // SpannableString before display.
            workingHoursText.text = SpannableString.valueOf(SpannedString(spannableStringBuilder))
        } else {
            // In this branch the FAQ group is hidden, and workingHoursText is left without a
            // value.
            group1.visibility = GONE

            val viewContext = getContext()
            val workingHoursStartMonth = StringResources.getString(viewContext, R.string.contact_us_settlement_start_month)
            val workingHoursLineBreak = StringResources.getString(viewContext, R.string.contact_us_settlement_line_break)
            val workingHoursStartWeek = StringResources.getString(viewContext, R.string.contact_us_settlement_start_week)
            val workingHoursFinishWeek = StringResources.getString(viewContext, R.string.contact_us_settlement_finish_week)
            val workingHoursSunday = StringResources.getString(viewContext, R.string.contact_us_settlement_sunday)
            val workingHoursHoliday = StringResources.getString(viewContext, R.string.contact_us_settlement_holiday)
            val workingHoursForBackups =
                StringResources.getString(viewContext, R.string.contact_us_for_payment_scheme_backups)
            // The number is passed as a format argument into the non_working_phone_number string.
            val nonWorkingPhoneNumber = StringResources.getString(
                viewContext,
                R.string.non_working_phone_number,
                "+000 000 00000"
            )

            // The result reads: number, blank line, start month plus space plus line-break text,
            // newline, start and finish week, newline, then Sunday and holiday. The backups text
            // is not appended here and goes only to the listener.
            val stringBuilder = StringBuilder()
            stringBuilder.append(nonWorkingPhoneNumber).apply {
                append("\n\n")
            }.append(workingHoursStartMonth).apply {
                append(" ")
            }.append(workingHoursLineBreak).apply {
                append("\n")
            }.append(workingHoursStartWeek).apply {
                append(" ")
            }.append(workingHoursFinishWeek).apply {
                append("\n")
            }.append(workingHoursSunday).apply {
                append(" ")
            }.append(workingHoursHoliday)

            // The listener receives the formatted number, three of the appended pieces, the
            // context, this view and the backups text, and is handed with the full text to
            // LinkTextBuilder.
            val contactNumbers = FaqClickListener(
                nonWorkingPhoneNumber,
                workingHoursLineBreak,
                workingHoursFinishWeek,
                workingHoursHoliday,
                viewContext, this, workingHoursForBackups
            )

            // Without LinkMovementMethod, clickable spans render but do not receive taps.
            phoneNumbersText.movementMethod =
                LinkMovementMethod.getInstance()
            phoneNumbersText.text =
                LinkTextBuilder.buildLinkedText(stringBuilder.toString(), contactNumbers)
        }
    }

    /**
     * A null value hides the whole FAQ group; otherwise the full string becomes one link that
     * opens it with ACTION_VIEW.
     */
    private fun setFaq(faq: String?) {
        if (faq == null) {
            binding.faqGroup.visibility = GONE
        } else {
            binding.faqText.movementMethod = LinkMovementMethod.getInstance()
            val spannableString = SpannableStringBuilder(faq).apply {
                LinkTextBuilder.applyLinks(
                    this,
                    faq,
                    { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(faq))) }
                )
            }
            binding.faqText.text = spannableString
        }
    }

    /**
     * There is no null branch, so the email group is never hidden here. The mailto: prefix makes
     * ACTION_SENDTO target mail apps.
     */
    fun setEmail(email: String) {
        binding.emailText.movementMethod = LinkMovementMethod.getInstance()
        val spannableString = SpannableStringBuilder(email).apply {
            LinkTextBuilder.applyLinks(
                this,
                email,
                { context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))) }
            )
        }
        binding.emailText.text = spannableString
    }

    /**
     * A null phone hides the phone group. Otherwise a tap on the number dials it.
     */
    fun setPhone(phone: String?) {
        if (phone == null) {
            binding.phoneGroup.visibility = GONE
        } else {
            // This follows the same pattern as setEmail: the movement method is set first, then
            // the whole number becomes one link.
            binding.phoneText.movementMethod = LinkMovementMethod.getInstance()
            val spannableString = SpannableStringBuilder(phone).apply {
                LinkTextBuilder.applyLinks(
                    this,
                    phone,
                    { DialogHelper.openDialer(context, phone) }
                )
            }
            binding.phoneText.text = spannableString
        }
    }

    companion object {
        // Always dials the support number, whichever number was clicked
        @JvmStatic
        fun dialPhone(view: ContactUsCallItemView, context: Context, phoneNumber: String): Unit {
            DialogHelper.openDialer(context, "+000 000 00000")
        }
    }
}
