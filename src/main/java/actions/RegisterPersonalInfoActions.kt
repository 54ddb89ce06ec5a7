/*
 * Adapters that turn the personal-info screen's view callbacks (clicks, radio changes, text edits,
 * picker results, a span and a navigation target) into calls on its view model. Each adapter keeps
 * only the fragment and reads fragment.viewModel when it fires, not when it is built. No adapter
 * stores state of its own or keeps a result. The fragment decides what happens next through the
 * view model's handlers.
 */
package actions

import android.text.SpannableStringBuilder
import android.widget.RadioGroup
import androidx.navigation.NavDirections
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.auth.multiselect.register.RegisterPersonalInfoFragment
import java.time.ZonedDateTime
import unnamed.Gender
import unnamed.LinkTextBuilder
import unnamed.TermsData

/** The view-based personal-info step's clicks, fields and pickers, each handed to the screen's view model. */
class BackClickAction(private val fragment: RegisterPersonalInfoFragment) : () -> Unit {
    /**
     * Evaluated on each click, so the view model is looked up afresh every time rather than
     * captured once.
     */
    override fun invoke() = fragment.viewModel.onBackClicked()
}

class ContinueClickAction(private val fragment: RegisterPersonalInfoFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.onContinueClicked()
}

class ContractClickAction(private val fragment: RegisterPersonalInfoFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.onContractClicked()
}

class ContractExplanationClickAction(private val fragment: RegisterPersonalInfoFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.onContractExplanationClicked()
}

class DateOfBirthClickAction(private val fragment: RegisterPersonalInfoFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.onDateOfBirthClicked()
}

class ContractSelectListener(private val fragment: RegisterPersonalInfoFragment) : (TermsData) -> Unit {
    override fun invoke(contract: TermsData) = fragment.viewModel.onContractSelected(contract)
}

class ContractDismissListener(private val fragment: RegisterPersonalInfoFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.onContractDismissed()
}

/** The picked birth date, null when the picker closes without one. */
class DateOfBirthDismissListener(private val fragment: RegisterPersonalInfoFragment) : (ZonedDateTime?) -> Unit {
    /**
     * A null date is passed on unchanged, so the view model handles both a picked date and a
     * cancelled picker.
     */
    override fun invoke(date: ZonedDateTime?) = fragment.viewModel.onDateOfBirthSelected(date)
}

class ConsentCheckedListener(private val fragment: RegisterPersonalInfoFragment) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = fragment.viewModel.onTermsChecked(checked)
}

/** A gender the user picks; the group's clearing (the screen showing no gender or Xgender) is no pick. */
class GenderCheckedListener(private val fragment: RegisterPersonalInfoFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The when is evaluated before the call, so an unmatched id returns from onCheckedChanged
        // without reaching the view model. For example, a cleared group reports -1 and nothing is
        // forwarded.
        fragment.viewModel.onGenderSelected(
            when (checkedId) {
                R.id.femaleRadioButton -> Gender.Female
                R.id.maleRadioButton -> Gender.Male
                else -> return
            }
        )
    }
}

/**
 * Passing the fragment as owner makes AppEditText drop these callbacks once the fragment is no
 * longer added.
 */
class FirstnameListener(private val fragment: RegisterPersonalInfoFragment) : AppEditText.OnTextChangedListener(fragment) {
    /**
     * fromUser is ignored, so both typed changes and the re-sent text when the field loses focus
     * reach the view model.
     */
    override fun onTextChanged(text: String, fromUser: Boolean) {
        fragment.viewModel.onFirstnameChanged(text)
    }
}

class LastnameListener(private val fragment: RegisterPersonalInfoFragment) : AppEditText.OnTextChangedListener(fragment) {
    override fun onTextChanged(text: String, fromUser: Boolean) {
        fragment.viewModel.onLastnameChanged(text)
    }
}

class PersonalCodeListener(private val fragment: RegisterPersonalInfoFragment) : AppEditText.OnTextChangedListener(fragment) {
    override fun onTextChanged(text: String, fromUser: Boolean) {
        fragment.viewModel.onPersonalCodeChanged(text)
    }
}

/** Makes the terms title [title] in the consent text a link to the terms. */
class TermsLinkSpan(private val fragment: RegisterPersonalInfoFragment, private val title: String) : (SpannableStringBuilder) -> Any? {
    /**
     * The bound reference fragment.viewModel::onTermsLinkClicked takes its view model when invoke
     * runs. Whatever LinkTextBuilder.apply returns is passed back to the caller.
     */
    override fun invoke(builder: SpannableStringBuilder): Any? = LinkTextBuilder.apply(
        builder,
        title,
        { it.isUnderlineText = true },
        fragment.viewModel::onTermsLinkClicked,
    )
}

/** The step a registration page's action [page] leads to. */
class NavigateToPage(private val page: Int) : NavDirections {
    /**
     * The page value is used directly as the navigation action id.
     */
    override val actionId: Int get() = page
    /**
     * A new empty Bundle is made on each read, so the destination gets no arguments.
     */
    override val arguments: android.os.Bundle get() = android.os.Bundle()
}
