package unnamed

import com.pelvevan.app.screens.auth.multiselect.login.LoginViewModel4
import com.pelvevan.app.screens.auth.multiselect.login.SmartidFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/*
 * The Smart-ID screen's click handlers and its view model's parameters.
 */

/** Back: the view model's Back navigation. */
class SmartidBackClickHandler(private val fragment: SmartidFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.navigationEvents.value = LoginViewModel4.Navigation.Back
    }
}

/** Next: the personal code is checked and sent. */
class SmartidNextClickHandler(private val fragment: SmartidFragment, private val kind: Int) : () -> Unit {
    override fun invoke() = fragment.viewModel.submitCode()
}

/** The view model's flow mode, from the screen's arguments. */
class SmartidParametersProducer(private val fragment: SmartidFragment) : () -> ParametersHolder {
    override fun invoke() = parametersOf(SmartidFragmentArgs.fromBundle(fragment.requireArguments()).mode)
}
