package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.findNavController
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalScreen
import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalViewModel
import org.koin.android.ext.android.get

/**
 * The withdrawal screen's content as WithdrawalFragment sets it, in the brand's theme (its Compose
 * form in the first commit is decompiled lambdas over a copied Composer, which stay out):
 * [WithdrawalScreen] over the fragment's view model; closing goes back, the bank-account row opens
 * the add-bank-account screen.
 */
@Composable
fun WithdrawalComposable(viewModel: WithdrawalViewModel, owner: LifecycleOwner) {
    BrandThemeProvider(null) {
        val view = LocalView.current
        val fragment = remember(view) { FragmentManager.findFragment<Fragment>(view) }
        WithdrawalScreen(
            viewModel = viewModel,
            errorMapper = fragment.get(),
            config = WithdrawalConfig(fragment.get()),
            onClose = { view.findNavController().popBackStack() },
            // A new account, as the deposit screen opens it (the screen reads both arguments).
            onAddBankAccountClick = { view.findNavController().navigate(R.id.addBankAccountFragment, bundleOf("isEdit" to false, "validTo" to 0L)) },
            fragmentManager = fragment.childFragmentManager,
        )
    }
}
