package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.pelvevan.app.screens.pin.PinViewState

/**
 * The PIN screen in a dialog over the account settings, in [Mode]: confirm the current PIN (the
 * stored one, as biometrics are switched on) or change it. The result callback runs once the dialog closes.
 */
class PinCodeDialog : DialogFragment() {
    enum class Mode(val viewState: PinViewState) {
        CONFIRM_PIN(PinViewState.EnableBiometricsState),
        CHANGE_PIN(PinViewState.ChangeState),
    }

    private var onResult: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(requireContext()).apply { id = R.id.pinDialogContainer }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            val mode = Mode.valueOf(requireArguments().getString(MODE, Mode.CONFIRM_PIN.name))
            // In a nav host of its own, as the sign-in graph holds it: the PIN screen leaves through its
            // nav controller, and leaving its start closes this dialog (NavigationHelper.navigateBack).
            val host = NavHostFragment()
            childFragmentManager.beginTransaction().replace(R.id.pinDialogContainer, host).commitNow()
            host.navController.setGraph(
                host.navController.navInflater.inflate(R.navigation.auth_navigation).apply { setStartDestination(R.id.pinFragment) },
                PinFragmentArgs(mode.viewState).toBundle(),
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onResult()
    }

    companion object {
        private const val MODE = "mode"

        fun show(fragmentManager: FragmentManager, mode: Mode, onResult: () -> Unit) {
            PinCodeDialog().apply {
                arguments = Bundle().apply { putString(MODE, mode.name) }
                this.onResult = onResult
            }.show(fragmentManager, "PinCodeDialog")
        }
    }
}
