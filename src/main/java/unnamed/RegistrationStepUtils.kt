package unnamed

// The dynamic registration step's checks, moved from FormUtils.kt: they wait on RegistrationStep
// (declared nowhere yet) and stay out of the build with the dynamic registration.

fun canGoBack(currentStep: RegistrationStep?): Boolean {
    val attributes = currentStep?.uiState?.attributes ?: emptyMap()
    // String.toBoolean ignores case, so "True" also allows going back; any other text does not.
    val allowBack = attributes["AllowToGoBack"]?.toString()?.toBoolean() == true
    return allowBack || currentStep?.uiState?.fields?.any { field -> field.isBackField() } == true
}

fun requiresExternalRedirect(step: RegistrationStep?): Boolean {
    // Both checks must hold: the step is external auth and it has a redirect field with a
    // non-blank URL.
    val hasRedirectField = step?.uiState
        ?.fields
        ?.any { it.kind == FormActionType.URL_REDIRECT && !it.redirectUrl.isNullOrBlank() } == true
    return isExternalAuth(step) && hasRedirectField
}

fun isExternalAuth(step: RegistrationStep?): Boolean {
    return step?.uiState?.attributes?.get("ExternalAuth")?.toString()?.toBoolean() == true
}

fun isStepOne(step: RegistrationStep?): Boolean {
    return step?.uiState?.type == 1L
}
