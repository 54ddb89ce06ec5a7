package unnamed

import com.pelvevan.app.screens.auth.register.job.JobInfoFragment

/** The detailed description's picker is shown while the chosen description has details (secondFlag). */
class PhoneFlagObserver(private val fragment: JobInfoFragment) : (Boolean?) -> Unit {
    override fun invoke(shown: Boolean?) = fragment.binding.detailedDescriptionPicker.setVisibleOrGone(shown == true)
}

/** The address suggestions are shown while the address field has the focus (thirdFlag). */
class JobInfoStateObserver(private val fragment: JobInfoFragment, private val kind: Int) : (Boolean?) -> Unit {
    override fun invoke(shown: Boolean?) = fragment.binding.addressSuggestionsCard.setVisibleOrGone(shown == true)
}

/** A job already complete (the submitter's isComplete) may be left as it is: the cancel button shows. */
class JobValidationObserver(private val fragment: JobInfoFragment) : (Boolean?) -> Unit {
    override fun invoke(complete: Boolean?) = fragment.binding.cancelButton.setVisibleOrGone(complete == true)
}
