/*
 * Opened through show, which puts the reset args into the fragment's arguments. The overrides then
 * tell the base dialog which nav host, graph, start screen and start arguments to use, so the args
 * reach the set-new-password screen under the same key.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.pelvevan.app.R
import com.pelvevan.app.databinding.BottomSheetAuthBinding
import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** The sheet a password reset link opens: the sign-in graph at the set-new-password screen with the link's code. */
class ResetPasswordBottomSheet : BaseBindingDialogFragment<ScopedViewModel, BottomSheetAuthBinding>(BottomSheetAuthBinding::inflate) {

    override val navHostId: Int = R.id.settingsNestedNavHost
    override val graphId: Int = R.navigation.auth_navigation

    override val viewModel: ScopedViewModel by viewModel { parametersOf(AuthDestination.None) }

    override fun getStartDestinationId(): Int = R.id.setNewPasswordFragment

    /**
     * requireArguments throws if the sheet was built without show.
     */
    override fun getNavArguments() = bundleOf(KEY_ARGS to requireArguments().getParcelable<SetNewPasswordArgs>(KEY_ARGS))

    companion object {
        private const val KEY_ARGS = "setNewPasswordArgs"

        fun show(fragmentManager: FragmentManager, args: SetNewPasswordArgs) = ResetPasswordBottomSheet().also {
            // Set before showing, since fragment arguments are restored when the system recreates
            // the sheet.
            it.arguments = bundleOf(KEY_ARGS to args)
            it.show(fragmentManager, "ResetPasswordBottomSheet")
        }
    }
}
