package unnamed

import android.os.Bundle

class VerifyYourAgeBottomSheet :
    BaseBindingDialogFragment<VerifyYourAgeBinding>(VerifyYourAgeBindingInflater) {
    private val verifyAgeViewModel: VerifyYourAgeViewModel by viewModel()
    override val containerId: Int
        get() = R.id.verifyAgeNev
    override val themeResId: Int
        get() = 2131886108
    override val startDestinationId: Int
        get() = R.id.verifyYourAgeDialog
    override val navArguments: Bundle?
        get() {
            // getLong gives 0 when the key is absent but arguments exist; only a missing arguments
            // bundle yields null.
            val gameId: Long? = arguments?.getLong("gameId")
            return bundleOf("gameId" to gameId)
        }
    override val viewModel: BaseViewModel4
        get() = verifyAgeViewModel

    override fun observeViewModel() {
        super.observeViewModel()
        observeInFragment(this, verifyAgeViewModel.navigation) { event ->
            when (event) {
                VerifyYourAgeViewModel.Navigation.Close -> {
                    // With no nav host fragment, Close does nothing. When the child fragment manager
                    // has an empty back stack the whole sheet is dismissed.
                    getNavHostFragment()
                        ?.let {
                            if (it.childFragmentManager.backStackEntryCount == 0) {
                                this@VerifyYourAgeBottomSheet.dismissAllowingStateLoss()
                            } else
                                it.navController.popBackStack()
                        }
                }
                VerifyYourAgeViewModel.Navigation.Dismiss -> {
                    // Allowing state loss lets the dismissal run even after state has been saved.
                    this.dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onBindingReady() {
        binding.closeButton.addClickHandler(ViewClickHandler(this))
    }

    /**
     * Cancelling is routed through the view model as Close, so it follows the Close handling above
     * instead of dismissing directly.
     */
    override fun dismissIfCancelable() {
        verifyAgeViewModel.navigation.post(VerifyYourAgeViewModel.Navigation.Close)
    }
}
