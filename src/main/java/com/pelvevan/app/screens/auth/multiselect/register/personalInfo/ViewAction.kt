/*
 * Lists every user action the personal-info screen can send. Commands without arguments are data
 * objects, and field edits carry the new value. Because the interface is sealed, a when over
 * ViewAction can be checked for exhaustiveness.
 */
package com.pelvevan.app.screens.auth.multiselect.register.personalInfo

import java.time.ZonedDateTime
import unnamed.TermsData

sealed interface ViewAction {
  data object Register: ViewAction

  data object GoBack: ViewAction

  data object OpenTerms: ViewAction

  data class ChangeFirstname(val firstname: String): ViewAction

  data class ChangeLastname(val lastname: String): ViewAction

  data class ChangePersonalCode(val code: String): ViewAction

  data class ChangeDateOfBirth(val date: ZonedDateTime): ViewAction

  data class ChangeConsents(val isTermsAgreed: Boolean): ViewAction

  data class SelectContractOption(val option: TermsData?): ViewAction

  data object Close: ViewAction
}
