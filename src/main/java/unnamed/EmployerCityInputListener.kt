package unnamed

import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.auth.register.job.JobDescriptionViewModel
import com.pelvevan.app.screens.auth.register.job.JobInfoFragment

class EmployerCityInputListener(private val fragment: JobInfoFragment) : AppEditText.OnTextChangedListener(fragment) {

    /**
     * Publishes the city, then records the validity event (the form's check reads the city).
     */
    override fun onTextChanged(city: String, valid: Boolean) {
        val viewModel: JobDescriptionViewModel = fragment.viewModel
        viewModel.cityInput.post(city)
        viewModel.dispatchIfValid(AnalyticsEvent.Field.EMPLOYER_CITY, valid)
    }
}
