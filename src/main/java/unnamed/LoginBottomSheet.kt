package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.pelvevan.app.R
import com.pelvevan.app.databinding.BottomSheetAuthBinding
import com.pelvevan.app.screens.pin.PinViewState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The sign-in sheet the lobby opens: the sign-in graph in a nested host, at the login screen
 * ([Mode.LOGIN]) or at the PIN for a player who signs in again ([Mode.ENTER_PIN]); the sheet holds
 * the session and where to go once the player is in (ScopedViewModel).
 */
class LoginBottomSheet : BaseBindingDialogFragment<ScopedViewModel, BottomSheetAuthBinding>(BottomSheetAuthBinding::inflate) {

    enum class Mode { LOGIN, ENTER_PIN }

    override val navHostId: Int = R.id.settingsNestedNavHost
    override val graphId: Int = R.navigation.auth_navigation

    override val viewModel: ScopedViewModel by viewModel { parametersOf(requireArguments().getParcelable<AuthDestination>(KEY_DESTINATION)) }

    private val mode: Mode get() = Mode.valueOf(requireArguments().getString(KEY_MODE, Mode.LOGIN.name))

    override fun getStartDestinationId(): Int = when (mode) {
        Mode.LOGIN -> R.id.loginFragment
        Mode.ENTER_PIN -> R.id.pinFragment
    }

    /** Back goes as on the auth sheet, which holds the same sign-in graph: a step back, or the sheet closes on its first screen. */
    override fun dismissIfCancelable() = backInSignIn()

    override fun getNavArguments() = when (mode) {
        Mode.LOGIN -> null
        Mode.ENTER_PIN -> PinFragmentArgs(PinViewState.EnterState).toBundle()
    }

    companion object {
        private const val KEY_MODE = "mode"
        private const val KEY_DESTINATION = "auth_destination"

        fun newInstance(mode: Mode, authDestination: AuthDestination = AuthDestination.None) = LoginBottomSheet().apply {
            arguments = bundleOf(KEY_MODE to mode.name, KEY_DESTINATION to authDestination)
        }

        fun show(fragmentManager: FragmentManager, mode: Mode, authDestination: AuthDestination = AuthDestination.None) =
            newInstance(mode, authDestination).also { it.show(fragmentManager, "LoginBottomSheet") }
    }
}
