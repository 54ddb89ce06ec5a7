/*
 * Inflates the personal details layout and builds a ScreenViewBinding from it, looking up each
 * required view by ID in a fixed order. The first lookup that finds nothing stops the build:
 * missing reports the resource name to CrashLogger and invoke returns null, so callers must handle
 * a null binding. As a Function3 object, it can be passed wherever a (LayoutInflater, ViewGroup?,
 * Boolean) factory is expected, and its function-reference metadata names ScreenViewBinding's
 * inflate method.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.common.views.StateButton
import com.pelvevan.app.screens.mainmenu.main.help.FrequentlyAskedQuestions
import com.pelvevan.app.screens.mainmenu.main.help.contactus.view.ContactUsCallItemView
import com.pelvevan.featurecommon.view.CommonTextView
import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.CrashLogger
import unnamed.ScreenViewBinding
import unnamed.ViewBindingFinder

/**
 * It has no bound receiver; the owner class, name and signature passed up are reference metadata
 * that invoke itself does not read.
 */
object ViewBindingInflater : FunctionReferenceImpl(
    3,
    ScreenViewBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/pelvevan/app/databinding/FragmentPersonalDetailsBinding;",
    0,
), Function3<LayoutInflater, ViewGroup?, Boolean, ScreenViewBinding?> {

    /**
     * p1 inflates, p2 is the optional parent, and p3 says whether to attach the result to it.
     */
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ScreenViewBinding? {
        // Inflating with attachToRoot false returns the layout's own root rather than p2, which
        // the root cast at the end relies on; p2 still supplies layout params.
        val view = p1.inflate(R.layout.fragment_personal_details, p2, false)
        // Attaching is done by hand after inflation; p3 true with a null p2 throws
        // NullPointerException at the non-null assertion.
        if (p3) p2!!.addView(view)
        // Each lookup casts with as X?, so an absent view yields null and goes to missing, while a
        // view of another type throws ClassCastException instead.
        val codeIcon = ViewBindingFinder.findView(R.id.codeIcon, view) as AppCompatImageView?
        if (codeIcon == null) return this.missing(view, R.id.codeIcon)
        // A binding field named zipInput is what FieldTextHandler writes each received string
        // into.
        val zipInput = ViewBindingFinder.findView(R.id.zipInput, view) as AppEditText?
        if (zipInput == null) return this.missing(view, R.id.zipInput)
        val optionsLayout = ViewBindingFinder.findView(R.id.optionsLayout, view) as ConstraintLayout?
        if (optionsLayout == null) return this.missing(view, R.id.optionsLayout)
        // optionsGroup is a Group, and SectionVisibilityHandler shows otherInput only while a
        // Group field of this name is VISIBLE.
        val optionsGroup = ViewBindingFinder.findView(R.id.optionsGroup, view) as Group?
        if (optionsGroup == null) return this.missing(view, R.id.optionsGroup)
        // otherInput is toggled by SectionVisibilityHandler and gets PersonalDetailsAddressWatcher
        // in StateObserverBinder.
        val otherInput = ViewBindingFinder.findView(R.id.otherInput, view) as AppEditText?
        if (otherInput == null) return this.missing(view, R.id.otherInput)
        // listLayout is one of the five layouts GroupVisibilityHandler hides while progressBar
        // shows.
        val listLayout = ViewBindingFinder.findView(R.id.listLayout, view) as ConstraintLayout?
        if (listLayout == null) return this.missing(view, R.id.listLayout)
        val instructionLabel = ViewBindingFinder.findView(R.id.instructionLabel, view) as CommonTextView?
        if (instructionLabel == null) return this.missing(view, R.id.instructionLabel)
        val questionLabel2 = ViewBindingFinder.findView(R.id.questionLabel2, view) as CommonTextView?
        if (questionLabel2 == null) return this.missing(view, R.id.questionLabel2)
        // cardContainer names the card FieldVisibilityHandler shows or hides.
        val cardContainer = ViewBindingFinder.findView(R.id.cardContainer, view) as CardView?
        if (cardContainer == null) return this.missing(view, R.id.cardContainer)
        // The list of this name must end up with an ItemAdapter, since AutofillListHandler casts
        // its adapter to that type.
        val questionList = ViewBindingFinder.findView(R.id.questionList, view) as RecyclerView?
        if (questionList == null) return this.missing(view, R.id.questionList)
        // closeIcon follows the boolean in SectionVisibilityHandler, together with clearIcon.
        val closeIcon = ViewBindingFinder.findView(R.id.closeIcon, view) as AppCompatImageView?
        if (closeIcon == null) return this.missing(view, R.id.closeIcon)
        val headerLayout = ViewBindingFinder.findView(R.id.headerLayout, view) as ConstraintLayout?
        if (headerLayout == null) return this.missing(view, R.id.headerLayout)
        // emptyLayout is among the content layouts GroupVisibilityHandler hides during loading.
        val emptyLayout = ViewBindingFinder.findView(R.id.emptyLayout, view) as ConstraintLayout?
        if (emptyLayout == null) return this.missing(view, R.id.emptyLayout)
        val emptyTextView = ViewBindingFinder.findView(R.id.emptyTextView, view) as CommonTextView?
        if (emptyTextView == null) return this.missing(view, R.id.emptyTextView)
        val subtitleLabel = ViewBindingFinder.findView(R.id.subtitleLabel, view) as CommonTextView?
        if (subtitleLabel == null) return this.missing(view, R.id.subtitleLabel)
        // passwordInput names the field ThirdFieldTextHandler writes into.
        val passwordInput = ViewBindingFinder.findView(R.id.passwordInput, view) as AppEditText?
        if (passwordInput == null) return this.missing(view, R.id.passwordInput)
        val faqIcon = ViewBindingFinder.findView(R.id.faqIcon, view) as AppCompatImageView?
        if (faqIcon == null) return this.missing(view, R.id.faqIcon)
        val faqText = ViewBindingFinder.findView(R.id.faqText, view) as ContactUsCallItemView?
        if (faqText == null) return this.missing(view, R.id.faqText)
        // cancelButton, resetButton and submitButton are StateButtons whose validity
        // ValidationStateHandler sets for SectionKey ordinals 1, 0 and 2.
        val cancelButton = ViewBindingFinder.findView(R.id.cancelButton, view) as StateButton?
        if (cancelButton == null) return this.missing(view, R.id.cancelButton)
        val resetButton = ViewBindingFinder.findView(R.id.resetButton, view) as StateButton?
        if (resetButton == null) return this.missing(view, R.id.resetButton)
        val submitButton = ViewBindingFinder.findView(R.id.submitButton, view) as StateButton?
        if (submitButton == null) return this.missing(view, R.id.submitButton)
        val clearIcon = ViewBindingFinder.findView(R.id.clearIcon, view) as AppCompatImageView?
        if (clearIcon == null) return this.missing(view, R.id.clearIcon)
        val notesGroup = ViewBindingFinder.findView(R.id.notesGroup, view) as ConstraintLayout?
        if (notesGroup == null) return this.missing(view, R.id.notesGroup)
        // footerLayout is hidden during loading by GroupVisibilityHandler; footerText below
        // receives SummaryTextHandler's string.
        val footerLayout = ViewBindingFinder.findView(R.id.footerLayout, view) as ConstraintLayout?
        if (footerLayout == null) return this.missing(view, R.id.footerLayout)
        val footerText = ViewBindingFinder.findView(R.id.footerText, view) as CommonTextView?
        if (footerText == null) return this.missing(view, R.id.footerText)
        val footerSubLabel = ViewBindingFinder.findView(R.id.footerSubLabel, view) as CommonTextView?
        if (footerSubLabel == null) return this.missing(view, R.id.footerSubLabel)
        // faqComponent names the view that receives the two question and answer pairs from
        // FaqVisibilityHandler.
        val faqComponent = ViewBindingFinder.findView(R.id.faqComponent, view) as FrequentlyAskedQuestions?
        if (faqComponent == null) return this.missing(view, R.id.faqComponent)
        val identityInput = ViewBindingFinder.findView(R.id.identityInput, view) as AppEditText?
        if (identityInput == null) return this.missing(view, R.id.identityInput)
        // codeBarrier is a ConstraintLayout Barrier and is looked up like any other view, so its
        // absence also fails the build.
        val codeBarrier = ViewBindingFinder.findView(R.id.codeBarrier, view) as Barrier?
        if (codeBarrier == null) return this.missing(view, R.id.codeBarrier)
        // phoneIcon names the icon ProgressVisibilityHandler shows or hides.
        val phoneIcon = ViewBindingFinder.findView(R.id.phoneIcon, view) as AppCompatImageView?
        if (phoneIcon == null) return this.missing(view, R.id.phoneIcon)
        val dateLabel = ViewBindingFinder.findView(R.id.dateLabel, view) as CommonTextView?
        if (dateLabel == null) return this.missing(view, R.id.dateLabel)
        val codeErrorText = ViewBindingFinder.findView(R.id.codeErrorText, view) as CommonTextView?
        if (codeErrorText == null) return this.missing(view, R.id.codeErrorText)
        val reviewText = ViewBindingFinder.findView(R.id.reviewText, view) as CommonTextView?
        if (reviewText == null) return this.missing(view, R.id.reviewText)
        val helperText = ViewBindingFinder.findView(R.id.helperText, view) as CommonTextView?
        if (helperText == null) return this.missing(view, R.id.helperText)
        val titleText = ViewBindingFinder.findView(R.id.titleText, view) as CommonTextView?
        if (titleText == null) return this.missing(view, R.id.titleText)
        val helpLayout = ViewBindingFinder.findView(R.id.helpLayout, view) as ConstraintLayout?
        if (helpLayout == null) return this.missing(view, R.id.helpLayout)
        // optionsSection is the Group whose visibility decides whether SectionVisibilityHandler
        // may show notesInput.
        val optionsSection = ViewBindingFinder.findView(R.id.optionsSection, view) as Group?
        if (optionsSection == null) return this.missing(view, R.id.optionsSection)
        val appBarTitle = ViewBindingFinder.findView(R.id.appBarTitle, view) as CommonTextView?
        if (appBarTitle == null) return this.missing(view, R.id.appBarTitle)
        val infoLabel = ViewBindingFinder.findView(R.id.infoLabel, view) as CommonTextView?
        if (infoLabel == null) return this.missing(view, R.id.infoLabel)
        val countriesLabel = ViewBindingFinder.findView(R.id.countriesLabel, view) as CommonTextView?
        if (countriesLabel == null) return this.missing(view, R.id.countriesLabel)
        // notesInput gets PersonalDetailsIdentityWatcher in StateObserverBinder and is toggled by
        // SectionVisibilityHandler.
        val notesInput = ViewBindingFinder.findView(R.id.notesInput, view) as AppEditText?
        if (notesInput == null) return this.missing(view, R.id.notesInput)
        // notesLayout is another content layout that GroupVisibilityHandler switches off during
        // loading.
        val notesLayout = ViewBindingFinder.findView(R.id.notesLayout, view) as ConstraintLayout?
        if (notesLayout == null) return this.missing(view, R.id.notesLayout)
        val notesLabel = ViewBindingFinder.findView(R.id.notesLabel, view) as CommonTextView?
        if (notesLabel == null) return this.missing(view, R.id.notesLabel)
        val tooltipIcon = ViewBindingFinder.findView(R.id.tooltipIcon, view) as AppCompatImageView?
        if (tooltipIcon == null) return this.missing(view, R.id.tooltipIcon)
        val genderInput = ViewBindingFinder.findView(R.id.genderInput, view) as AppEditText?
        if (genderInput == null) return this.missing(view, R.id.genderInput)
        val birthIcon = ViewBindingFinder.findView(R.id.birthIcon, view) as AppCompatImageView?
        if (birthIcon == null) return this.missing(view, R.id.birthIcon)
        val emailInput = ViewBindingFinder.findView(R.id.emailInput, view) as AppEditText?
        if (emailInput == null) return this.missing(view, R.id.emailInput)
        val emailLayout = ViewBindingFinder.findView(R.id.emailLayout, view) as ConstraintLayout?
        if (emailLayout == null) return this.missing(view, R.id.emailLayout)
        // addressGroup gates phoneInput in SectionVisibilityHandler the same way optionsGroup
        // gates otherInput.
        val addressGroup = ViewBindingFinder.findView(R.id.addressGroup, view) as Group?
        if (addressGroup == null) return this.missing(view, R.id.addressGroup)
        // phoneInput gets PersonalDetailsPhoneWatcher in StateObserverBinder.
        val phoneInput = ViewBindingFinder.findView(R.id.phoneInput, view) as AppEditText?
        if (phoneInput == null) return this.missing(view, R.id.phoneInput)
        // cityLayout is the fifth content layout GroupVisibilityHandler toggles against
        // progressBar.
        val cityLayout = ViewBindingFinder.findView(R.id.cityLayout, view) as ConstraintLayout?
        if (cityLayout == null) return this.missing(view, R.id.cityLayout)
        val phoneLabel = ViewBindingFinder.findView(R.id.phoneLabel, view) as CommonTextView?
        if (phoneLabel == null) return this.missing(view, R.id.phoneLabel)
        val phoneHint = ViewBindingFinder.findView(R.id.phoneHint, view) as CommonTextView?
        if (phoneHint == null) return this.missing(view, R.id.phoneHint)
        val addressLabel = ViewBindingFinder.findView(R.id.addressLabel, view) as CommonTextView?
        if (addressLabel == null) return this.missing(view, R.id.addressLabel)
        // addressInput names the field that SecondFieldTextHandler writes, FocusHandler focuses
        // and PostcodeLookupHandler reads for its letter and digit filters.
        val addressInput = ViewBindingFinder.findView(R.id.addressInput, view) as AppEditText?
        if (addressInput == null) return this.missing(view, R.id.addressInput)
        // extraCard names the card PostcodeLookupHandler hides on an exact single match or an
        // empty result.
        val extraCard = ViewBindingFinder.findView(R.id.extraCard, view) as CardView?
        if (extraCard == null) return this.missing(view, R.id.extraCard)
        val extraList = ViewBindingFinder.findView(R.id.extraList, view) as RecyclerView?
        if (extraList == null) return this.missing(view, R.id.extraList)
        // progressBar is shown by GroupVisibilityHandler exactly while the content layouts are
        // hidden.
        val progressBar = ViewBindingFinder.findView(R.id.progressBar, view) as ProgressBar?
        if (progressBar == null) return this.missing(view, R.id.progressBar)
        val scrollView = ViewBindingFinder.findView(R.id.scrollView, view) as NestedScrollView?
        if (scrollView == null) return this.missing(view, R.id.scrollView)
        val firstNameLabel = ViewBindingFinder.findView(R.id.firstNameLabel, view) as CommonTextView?
        if (firstNameLabel == null) return this.missing(view, R.id.firstNameLabel)
        // secondNameLabel is the last lookup; only once it passes is the binding built.
        val secondNameLabel = ViewBindingFinder.findView(R.id.secondNameLabel, view) as CommonTextView?
        if (secondNameLabel == null) return this.missing(view, R.id.secondNameLabel)
        // Arguments are positional and must follow the constructor's parameter order, and the root
        // must be a ConstraintLayout or the cast throws.
        return ScreenViewBinding(
            view as ConstraintLayout,
            codeIcon,
            zipInput,
            optionsLayout,
            optionsGroup,
            otherInput,
            listLayout,
            instructionLabel,
            cardContainer,
            questionList,
            closeIcon,
            emptyLayout,
            emptyTextView,
            passwordInput,
            faqIcon,
            cancelButton,
            resetButton,
            submitButton,
            clearIcon,
            footerLayout,
            footerText,
            faqComponent,
            identityInput,
            phoneIcon,
            codeErrorText,
            reviewText,
            titleText,
            helpLayout,
            optionsSection,
            infoLabel,
            countriesLabel,
            notesInput,
            notesLayout,
            tooltipIcon,
            genderInput,
            birthIcon,
            emailInput,
            emailLayout,
            addressGroup,
            phoneInput,
            cityLayout,
            phoneLabel,
            addressLabel,
            addressInput,
            extraCard,
            extraList,
            progressBar,
        )
    }

    /**
     * This private extension on the object itself lets each failed lookup in invoke read as a
     * single return.
     */
    private fun ViewBindingInflater.missing(
        view: View,
        id: Int,
    ): ScreenViewBinding? {
        // getResourceName turns the numeric ID into its package:type/entry name for the log, for
        // example one ending in id/zipInput.
        CrashLogger.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        // Returning null here makes invoke return null, so no partial binding is ever produced.
        return null
    }
}
