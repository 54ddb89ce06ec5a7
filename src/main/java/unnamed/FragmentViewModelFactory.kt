package unnamed

import androidx.fragment.app.Fragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * The parameters a screen's view model is built with, from the screen's navigation arguments:
 * kind 2 is the welcome screen's returning-player flag (a player who is not new).
 */
class FragmentViewModelFactory(private val fragment: Fragment, private val kind: Int) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = when (kind) {
        2 -> parametersOf(!WelcomeFragmentArgs.fromBundle(fragment.requireArguments()).isNew)
        else -> parametersOf()
    }
}
