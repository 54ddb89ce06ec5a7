/*
 * One-argument callback whose kind selects the action. Kind 0 validates the login form; when
 * location, login and password all pass, it stores a pending login and launches the submit flow.
 * Any other kind unboxes its Boolean argument and then calls a Function0 target.
 */
package unnamed;

import com.pelvevan.app.screens.auth.AuthCheckLocationView;
import com.pelvevan.app.screens.auth.login.LoginFragment;
import com.pelvevan.app.screens.auth.login.LoginViewModel;
import com.pelvevan.app.screens.auth.login.SubmitLoginLambda;
import com.pelvevan.domain.models.auth.LoginData;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ViewActionLambda implements Function1{

	@Override
	public final Object invoke(Object obj1) {

		ActionScope validate;

		switch ( this.kind ) {

		case 0: {
			LoginFragment this$0 = (LoginFragment) this.target;
			final LoginViewModel viewModel = this$0.getViewModel();
			androidx.lifecycle.LiveData password = viewModel.password;
			// The login intention is tracked on every call, before any validation and whatever its
			// outcome.
			viewModel.analyticsLogger.track(AnalyticsEvent.LoginIntention.INSTANCE);
			androidx.lifecycle.MutableLiveData passwordValidation = viewModel.passwordValidation;
			FieldValidator2 logindataValidator = viewModel.loginValidator;
			final androidx.lifecycle.LiveData email = viewModel.email;
			androidx.lifecycle.MutableLiveData loginValidation = viewModel.loginValidation;
			Brand.Companion.getClass();
			Brand brand = Brand.BrandProvider.get();
			// Only the brand mapped to case 1 can skip validation, and only with auto-login
			// enabled and the email checked with startsWith against "+".
			switch ( LoginViewModel.WhenMappings.$SwitchMap$unnamed$Brand[brand.ordinal()] ) {
				case 1: {
					if (viewModel.hasAutoLogin) {
						String value = (String) email.getValue();
						if (value != null && StringsKt.startsWith(value, "+", false)) {
							validate = ActionScope.NavigationSuccess.INSTANCE;
							break;
						}
					}

					// Case 1 reaches this line when auto-login is off or the email fails the
					// prefix check, and the validator then decides as for every other brand.
					validate = logindataValidator.validate(email.getValue());
					break;
				}
				default: {
					validate = logindataValidator.validate(email.getValue());
					break;
				}
			}
			// Both results are stored before the condition below reads them back from the
			// LiveData.
			loginValidation.setValue(validate);

			passwordValidation.setValue(viewModel.passwordValidator.validate(password.getValue()));
			if (LiveDataUtilsKt.requireValue(viewModel.locationState) == AuthCheckLocationView.Status.VALID &&
					(loginValidation.getValue() instanceof ActionScope.NavigationSuccess) &&
					(passwordValidation.getValue() instanceof ActionScope.NavigationSuccess)) {
				// The email goes through requireValue, while the password is read raw; getClass
				// throws NullPointerException if the password is null.
				final String email1 = (String) LiveDataUtilsKt.requireValue(email);
				Object passwordValue = password.getValue();
				passwordValue.getClass();
				final String passwordText = (String) passwordValue;
				// LoginData receives the email and password, with its other two fields null and 12
				// as the trailing int.
				final LoginData loginData =
						new LoginData(
								email1,
								passwordText,
								null, null, 12, null);
				final Boolean remember = Boolean.FALSE;
				// pendingLogin is set before the flow starts, and remember is always false on this
				// path.
				viewModel.pendingLogin = new Pair<>(loginData, remember);
				ViewModelFlowHelpers.launchFlowWithDefaults(viewModel, 
						new LoginToggleLambda( viewModel, null),
						new LoginErrorHandler(viewModel, null), null,
						new SubmitLoginLambda( viewModel, null),
						12);
			}
			return Unit.INSTANCE;
		}
		default: {
			// The argument is unboxed but not used; a null or non-Boolean argument throws before
			// function runs.
			Function0 function = (Function0) this.target;
			((Boolean) obj1).booleanValue();
			function.invoke();
			return Unit.INSTANCE;
		}
		}
	}

	public final int kind;

	public final Object target;

	public ViewActionLambda(Object target, int kind) {

        this.kind = kind;
        this.target = target;

    }

}
