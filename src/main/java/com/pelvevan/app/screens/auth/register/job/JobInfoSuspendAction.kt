/*
 * Wraps a single call that focuses the job edit text from the fragment's binding, exposed as a
 * suspend function.
 */
package com.pelvevan.app.screens.auth.register.job

import unnamed.AppHelpers
import unnamed.FragmentJobInfoBinding

class JobInfoSuspendAction(private val jobInfoFragment: JobInfoFragment) {
    suspend fun execute() {
        AppHelpers.focusAppEditText((jobInfoFragment.binding as FragmentJobInfoBinding).jobEditText)
    }
}
