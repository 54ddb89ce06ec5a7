package unnamed

import com.pelvevan.app.screens.mainmenu.main.changeemail.ChangeEmailFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** The change-email view model's parameters: the current address and validTo from the screen's navigation arguments. */
class ChangeEmailParameters(private val fragment: ChangeEmailFragment) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        val args = ChangeEmailFragmentArgs.fromBundle(fragment.requireArguments())
        return parametersOf(args.email, args.validTo)
    }
}
