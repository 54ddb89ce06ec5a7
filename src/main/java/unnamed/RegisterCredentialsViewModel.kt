/*
 * Holds the state of a registration credentials step: email, password and confirmation seeded from
 * a shared data bundle, a validation result per field, a location-check state, and one-shot
 * navigation and error events. A location check runs on exit through jobs, moving the state to
 * PROGRESS and then to VALID or INVALID; after INVALID it keeps watching status updates.
 * Submitting needs a VALID location and valid email, password and fourth-field results. It then
 * asks whether the email is taken, and either marks the email field as an error or writes the
 * values back into the bundle and posts SuccessState.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.pelvevan.app.screens.auth.AuthCheckLocationView
import com.pelvevan.domain.models.AppError
import com.pelvevan.domain.models.auth.RegisterDataBundle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class RegisterCredentialsViewModel(
	val registerData: RegisterDataBundle,
	val locationChecker: LocationCheckUseCase,
	val navigator: StateHolder4,
	val emailValidator: ConflictTolerantCall,
	val eventTracker: EventChannel2,
	val featureFlags: UiConfig
) : BaseViewModel() {
	
	/**
	 * Targets sent through navigationEvent: BackState from onBackState, SuccessState after a saved
	 * submit, and FailureState on a network error with code 403.
	 */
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
	
	val mutableEmail = FlowState<String?>(registerData.email)
	val email get() = mutableEmail
	
	val mutablePassword = FlowState<String?>(registerData.password)
	val password get() = mutablePassword
	
	val mutableConfirmPassword = FlowState<String?>(registerData.confirmPassword)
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
	
	/**
	 * The lambda reads the password each time it runs, so a match check sees later edits. An unset
	 * password counts as an empty string.
	 */
	val passwordRule = MatchValidator { mutablePassword.value.orEmpty() }
	
	/**
	 * Chosen once at construction. With the flag on, passwords are checked against
	 * PASSWORD_RULE_REGEX together with the configured rules; otherwise EmptyTextValidator is
	 * used.
	 */
	val passwordRuleMatcher: Converter<String> =
		if (featureFlags.isPasswordRuleEnabled()) {
			PasswordRuleValidator(
				Constant.PASSWORD_RULE_REGEX,
				featureFlags.passwordRules()
			)
		} else {
			EmptyTextValidator()
		}
	
	/**
	 * Exposes submitRegistration as a function value for the UI to call.
	 */
	val submitAction = ::submitRegistration
	
	/**
	 * Scope for location-check work only. cancelChildren is called on it before each new check or
	 * watcher starts, while submissions run in viewModelScope.
	 */
	val jobs = AppCoroutineScope(0)
	
	init {
		eventTracker.track(AnalyticsEvent.RegistrationOpen)
	}
	
	/**
	 * Stops any running location check or status watcher; a new check starts only from onExit.
	 */
	override fun onEnter() {
		jobs.coroutineContext.cancelChildren()
	}
	
	override fun onExit() {
		checkLocation()
	}
	
	/**
	 * Example: location VALID and email and password Valid, but the fourth field is still unset,
	 * so its null value fails the Valid check and the result is false.
	 */
	fun isFormValid(): Boolean {
		return locationCheckState.requireValue() == AuthCheckLocationView.State.VALID &&
				emailState.value is ValidationResult.Valid &&
				passwordState.value is ValidationResult.Valid &&
				fourthFieldState.value is ValidationResult.Valid
	}
	
	/**
	 * Every result first stops the earlier jobs. A non-Valid result posts INVALID and starts
	 * collecting status updates, passing each one to AuthLocationCheckLambda, until the next
	 * cancelChildren.
	 */
	fun handleLocationResult(result: LocationCheckResult) {
		jobs.coroutineContext.cancelChildren()
		
		if (result is LocationCheckResult.Valid) {
			locationCheckState.postValue(AuthCheckLocationView.State.VALID)
		} else {
			locationCheckState.postValue(AuthCheckLocationView.State.INVALID)
			
			jobs.launch {
				val onStatus = AuthLocationCheckLambda(this@RegisterCredentialsViewModel)
				locationChecker.repository.observeStatus().collect { onStatus(it) }
			}
		}
	}
	
	fun checkLocation() {
		// With the check turned off, the state goes straight to VALID without calling the
		// repository.
		if (!LocationCheckSettings.isEnabled()) {
			handleLocationResult(LocationCheckResult.Valid)
		} else {
			
			locationCheckState.setValue(AuthCheckLocationView.State.PROGRESS)
			
			jobs.coroutineContext.cancelChildren()
			
			val onPerformCheckLocationError = LocationErrorReference(this)
			jobs.launch {
				try {
					// Load data
					val check = locationChecker.repository.checkLocationStatus()
					
					// Handle location result
					handleLocationResult(check)
				} catch (e: CancellationException) {
					// Cancellation is rethrown so that cancelChildren actually stops the check,
					// instead of the cancellation being reported as a location error.
					throw e
				} catch (e: Throwable) {
					onPerformCheckLocationError(e)
				}
			}
		}
	}
	
	/** The step's cancel: back out of the registration. */
	fun onBackState() {
		navigationEvent.postValue(NavigationState.BackState)
	}
	
	fun trackEvent(
		field: AnalyticsEvent.Field
	) {
		eventTracker.track(
			AnalyticsEvent.RegistrationFieldChange(field)
		)
	}
	
	fun submitRegistration() {
		// An incomplete form returns silently: no request is made and no error is shown.
		if (!isFormValid()) return
		
		// Progress is switched on before the request and off in finally, so it is cleared after
		// both success and error.
		val progress = GlobalProgressReference(this)
		val onError = ErrorDialogReference(this)
		viewModelScope.launch {
			progress(true)
			try {
				val isEmailTaken = emailValidator.isEmailTaken(email.requireValue())
				
				// A taken email sets an error on the email field's state and keeps the user on the
				// step; nothing is saved to the bundle.
				if (isEmailTaken) {
					emailState.setValue(
						ValidationResult.Error(
							ValidationError.Required
						)
					)
				} else {
					trackEvent(AnalyticsEvent.Field.CONFIRM_PASSWORD)
					
					// Save data
					registerData.email = email.requireValue()
					registerData.password = password.requireValue()
					registerData.confirmPassword = confirmPassword.requireValue()
					
					// Posted after the bundle is filled, so whatever handles success reads the
					// saved credentials.
					navigationEvent.postValue(NavigationState.SuccessState)
				}
			} catch (e: CancellationException) {
				// Rethrown so that a cancelled submission is not shown as an error dialog.
				throw e
			} catch (e: Throwable) {
				// The operator refusing the registration (403) ends it on the failure screen.
				if (e is AppError.NetworkError && e.code == 403) navigationEvent.postValue(NavigationState.FailureState) else onError(e)
			} finally {
				progress(false)
			}
		}
	}
	
	/**
	 * The pattern accepts 10 to 127 characters of any kind except line breaks; a 9-character
	 * password does not fit it.
	 */
	object Constant {
		// Password rules
		const val PASSWORD_RULE_REGEX = ".{10,127}"
	}
}
