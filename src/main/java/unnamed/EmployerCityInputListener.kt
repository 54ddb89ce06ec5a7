package unnamed

import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.auth.register.job.JobDescriptionViewModel
import com.pelvevan.app.screens.auth.register.job.JobInfoFragment

class EmployerCityInputListener(private val fragment: JobInfoFragment) : AppEditText.OnTextChangedListener(fragment) {

    /**
     * Records the validity event before publishing the city, using postValue so the update may
     * come from any thread.
     */
    override fun onEmployerCityChanged(city: String, valid: Boolean) {
        val viewModel: JobDescriptionViewModel = fragment.viewModel
        viewModel.dispatchIfValid(AnalyticsEvent.Type.EMPLOYER_CITY, valid)
        viewModel.cityInput.postValue(city)
    }
}
