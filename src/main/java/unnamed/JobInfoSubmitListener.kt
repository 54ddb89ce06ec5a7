/*
 * On click, reads the job-info inputs from the fragment's view model and builds JobInfoFields and
 * EmployerInfoFields from them. It then launches SaveJobInfoCoroutine through launchFlow, which
 * gets the progress and error handlers.
 */
package unnamed

import android.view.View
import com.pelvevan.app.screens.auth.register.job.JobInfoFragment
import com.pelvevan.app.screens.auth.register.job.SaveJobInfoCoroutine
import com.pelvevan.domain.models.auth.EmployerInfoFields
import com.pelvevan.domain.models.auth.JobInfoFields

internal class JobInfoSubmitListener(
    private val fragment: JobInfoFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = fragment.viewModel
        // A null employer name becomes "" here; the other inputs pass through as they are.
        val fields = JobInfoFields(
            viewModel.employerNameInput.value.orEmpty(),
            viewModel.titleInput.value,
            viewModel.secondaryInput.value,
            viewModel.tertiaryInput.value,
        )
        val employerInfo = EmployerInfoFields(
            viewModel.employerNameText.value,
            viewModel.addressQuery.value.ifBlank {
                // A blank address query is sent as null rather than as an empty string.
                null
            },
            viewModel.cityInput.value,
            viewModel.cities.find { city ->
                city.name == viewModel.cityNameInput.value
            }?.id?.toInt(),
            viewModel.provinceOptions.find { province ->
                province.text == viewModel.countryInput.value
            }?.code,
            viewModel.postalCodeInput.value,
            viewModel.phoneInput.value,
            viewModel.phoneExtensionInput.value,
        )
        // Progress visibility and the error dialog are passed as callbacks, so launchFlow drives
        // the UI around the save.
        viewModel.launchFlow(
            viewModel::setGlobalProgressVisibility,
            viewModel::showErrorDialog,
        ) { SaveJobInfoCoroutine(viewModel, fields, employerInfo).invoke() }
    }
}
