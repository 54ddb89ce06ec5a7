/*
 * One-argument callback that ignores its argument, asks the fragment's view model to submit, and
 * returns Unit.
 */
package unnamed;

import com.pelvevan.app.screens.auth.multiselect.login.CredentialsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CredentialsFragmentAction implements Function1{

	@Override
	public final Object invoke(Object obj1) {
		// The view model is fetched from the fragment on each call rather than being held by this
		// object.
		fragment.getViewModel().submit();
		return Unit.INSTANCE;
	}

	public final CredentialsFragment fragment;


	public CredentialsFragmentAction(CredentialsFragment fragment) {

		this.fragment = fragment;

    }

}
