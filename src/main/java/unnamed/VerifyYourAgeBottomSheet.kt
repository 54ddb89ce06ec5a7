package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import com.pelvevan.casino.ui.screens.verifyage.VerifyYourAgeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VerifyYourAgeBottomSheet :
    BaseBindingDialogFragment<VerifyYourAgeViewModel, VerifyYourAgeBinding>(VerifyYourAgeBindingInflater) {
    private val verifyAgeViewModel: VerifyYourAgeViewModel by viewModel { parametersOf(arguments?.getLong("gameId") ?: 0L) }
    override val navHostId: Int
        get() = R.id.verifyAgeNev
    val themeResId: Int
        get() = R.navigation.verify_your_age_navigation
    // The age check's graph, which the sheet hosts.
    override val graphId: Int
        get() = R.navigation.verify_your_age_navigation
    override fun getStartDestinationId(): Int = R.id.verifyYourAgeDialog
    override fun getNavArguments(): Bundle? {
            // getLong gives 0 when the key is absent but arguments exist; only a missing arguments
            // bundle yields null.
            val gameId: Long? = arguments?.getLong("gameId")
            return bundleOf("gameId" to gameId)
    }
    override val viewModel: VerifyYourAgeViewModel
        get() = verifyAgeViewModel

    override fun observeViewModel() {
        super.observeViewModel()
        observeInFragment(this, verifyAgeViewModel.navigation) { event ->
            when (event) {
                VerifyYourAgeViewModel.Navigation.Back -> {
                    // With no nav host fragment, Back does nothing. When the child fragment manager
                    // has an empty back stack the whole sheet is dismissed.
                    getNavHostFragment()
                        ?.let {
                            if (it.childFragmentManager.backStackEntryCount == 0) {
                                this@VerifyYourAgeBottomSheet.dismissAllowingStateLoss()
                            } else
                                it.navController.popBackStack()
                        }
                }
                is VerifyYourAgeViewModel.Navigation.OpenGame -> {
                    // Allowing state loss lets the dismissal run even after state has been saved.
                    this.dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onBindingReady() {
        getBinding().closeButton.onClick { dismissIfCancelable() }
    }

    /**
     * Cancelling is routed through the view model as Back, so it follows the Back handling above
     * instead of dismissing directly.
     */
    override fun dismissIfCancelable() {
        verifyAgeViewModel.navigation.post(VerifyYourAgeViewModel.Navigation.Back)
    }
}
