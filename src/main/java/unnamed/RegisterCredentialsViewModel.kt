package unnamed

import com.pelvevan.app.screens.auth.AuthCheckLocationView
import com.pelvevan.domain.models.auth.RegisterDataBundle

/**
 * Holds the credentials form and gates submission on the location check and field validation.
 */
class RegisterCredentialsViewModel(
	val registerData: RegisterDataBundle,
	val locationChecker: LocationCheckUseCase,
	val navigator: Navigator,
	val emailValidator: ConflictTolerantCall,
	val eventTracker: EventChannel2,
	val featureFlags: UiConfig
) : BaseViewModel() {
	
	sealed class NavigationState {
		object BackState : NavigationState()
		object SuccessState : NavigationState()
		object FailureState : NavigationState()
	}
	
	val navigationEvent = SingleLiveEvent<NavigationState>()
	val navigation get() = navigationEvent
	
	val mutableLocationCheckState = FlowState(AuthCheckLocationView.State.PROGRESS)
	val locationCheckState get() = mutableLocationCheckState
	
	val mutableError = SingleLiveEvent<Throwable>()
	val error get() = mutableError
	
	val mutableEmail = FlowState(registerData.getEmail())
	val email get() = mutableEmail
	
	val mutablePassword = FlowState(registerData.getPassword())
	val password get() = mutablePassword
	
	val mutableConfirmPassword = FlowState(registerData.getConfirmPassword())
	val confirmPassword get() = mutableConfirmPassword
	
	val mutableEmailState = FlowState<ValidationResult>()
	val emailState get() = mutableEmailState
	
	val mutablePasswordState = FlowState<ValidationResult>()
	val passwordState get() = mutablePasswordState
	
	val mutableConfirmState = FlowState<ValidationResult>()
	val confirmState get() = mutableConfirmState
	
	val mutableFourthFieldState = FlowState<ValidationResult>()
	val fourthFieldState get() = mutableFourthFieldState
	
	val mutableSubmitEnabled = FlowState(false)
	val submitEnabled get() = mutableSubmitEnabled
	
	val passwordRule = SignalChannel()
	
	/**
	 * With the rule disabled, a fallback validator is used in place of the regex check.
	 */
	val passwordRuleMatcher: MatchValidator<String> =
		if (featureFlags.isPasswordRuleEnabled()) {
			PasswordRuleValidator(
				Constant.PASSWORD_RULE_REGEX,
				featureFlags.passwordRuleMessage()
			)
		} else {
			InputValidatorFallback()
		}
	
	val submitAction = ActionHandler(SubmitRegistrationContinuation(this))
	
	/**
	 * Jobs are cancelled before each new location check, so only one check runs at a time.
	 */
	val jobs = AppCoroutineScope(0)
	
	init {
		eventTracker.track(AnalyticsEvents.RegisterCredentialsShown)
	}
	
	/**
	 * Entering cancels any pending location work.
	 */
	override fun onEnter() {
		jobs.cancel()
	}
	
	/**
	 * Leaving starts a new location check.
	 */
	override fun onExit() {
		checkLocation()
	}
	
	/**
	 * Requires a VALID location state; requireValue fails if the state holds no value.
	 */
	fun isFormValid(): Boolean {
		// The confirm password state is not part of this check.
		return LiveDataExt.requireValue(locationCheckState) == AuthCheckLocationView.State.VALID &&
				emailState.value is ValidationResult.Valid &&
				passwordState.value is ValidationResult.Valid &&
				fourthFieldState.value is ValidationResult.Valid
	}
	
	fun handleLocationResult(result: LocationCheckResult) {
		// Cancels any earlier retry before acting on the new result.
		jobs.cancel()
		
		if (result is LocationCheckResult.Valid) {
			locationCheckState.postValue(AuthCheckLocationView.State.VALID)
		} else {
			locationCheckState.postValue(AuthCheckLocationView.State.INVALID)
			
			// A failed check schedules a retry on the same job scope, which the next result
			// cancels.
			val retry = LocationRetryBlock(this, null)
			val completion = LocationRetryCompletion(this, null)
			JobLaunchers.launchWithCompletion(
				jobs,
				retry,
				null,
				null,
				completion,
				28
			)
		}
	}
	
	fun checkLocation() {
		// When no check is required, this goes straight to the valid path without a network call.
		if (!Coroutines.current.isLocationCheckRequired()) {
			handleLocationResult(LocationCheckResult.Valid)
		} else {
			
			// Set synchronously so the UI shows progress before the job starts.
			locationCheckState.setValue(AuthCheckLocationView.State.PROGRESS)
			
			jobs.cancel()
			
			// Errors are logged and sent to the error event, not shown in the global dialog.
			val onPerformCheckLocationError = LocationErrorReference(this)
			JobLaunchers.launchWithErrorHandler(
				jobs,
				null,
				onPerformCheckLocationError,
				null,
				null,
				null,
				{
					// Load data
					val check = locationChecker.source.checkLocation()
					
					// Handle location result
					handleLocationResult(check)
				},
				29
			)
		}
	}
	
	fun trackEvent(
		field: AnalyticsEvents.RegistrationField
	) {
		eventTracker.track(
			AnalyticsEvents.RegistrationFieldChange(field)
		)
	}
	
	fun submitRegistration() {
		// Returns without feedback when the form is invalid.
		if (!isFormValid()) return
		
		ProgressLaunchers.launchWithProgress(
			this,
			GlobalProgressReference(this),
			ErrorDialogReference(this),
			null,
			{
				// A taken email marks the field as an error and nothing is saved or navigated.
				val isEmailTaken = emailValidator.isEmailTaken(LiveDataExt.requireValue(email) as String)
				
				if (isEmailTaken) {
					emailState.setValue(
						ValidationResult.Error(
							ValidationError.EmailAlreadyUsed
						)
					)
				} else {
					trackEvent(AnalyticsEvents.RegistrationField.CONFIRM_PASSWORD)
					
					// Save data
					registerData.setEmail(LiveDataExt.requireValue(email) as String)
					// Field values are saved only after the email is found free, just before the
					// success navigation.
					registerData.setPassword(LiveDataExt.requireValue(password) as String)
					registerData.setConfirmPassword(LiveDataExt.requireValue(confirmPassword) as String)
					
					navigationEvent.postValue(NavigationState.SuccessState)
				}
			},
			12
		)
	}
	
	object Constant {
		// Password rules
		const val PASSWORD_RULE_REGEX = ".{10,127}"
	}
}
