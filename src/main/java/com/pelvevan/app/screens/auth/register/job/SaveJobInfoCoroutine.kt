/*
 * Submits job and employer fields through the view model's job repository, then emits a Next event
 * with the repository's type; a throwing submitInfo leaves the event unset.
 */
package com.pelvevan.app.screens.auth.register.job

import com.pelvevan.domain.models.auth.EmployerInfoFields
import com.pelvevan.domain.models.auth.JobInfoFields

class SaveJobInfoCoroutine(
    private val viewModel: JobDescriptionViewModel,
    private val jobInfo: JobInfoFields,
    private val employerInfo: EmployerInfoFields
) {

    suspend fun invoke() {
        val jobRepository = viewModel.jobRepository
        jobRepository.submitInfo(jobInfo, employerInfo)
        viewModel.completionEvents.setValue(
            JobDescriptionViewModel.Event.Next(jobRepository.getType())
        )
    }

}
