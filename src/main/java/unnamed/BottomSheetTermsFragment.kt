/*
 * Binds through BottomSheetTermsBinding::inflate, names its nav host and graph for the base class,
 * and forwards its own arguments as navigation arguments.
 */
package unnamed

import android.os.Bundle

/**
 * Bottom sheet that hosts the terms navigation graph.
 */
internal class BottomSheetTermsFragment : BaseBindingDialogFragment<TermsConsentViewModel, BottomSheetTermsBinding>(BottomSheetTermsBinding::inflate) {

    override val navHostId = R.id.nav_host_terms_bottomsheet
    override val graphId = R.navigation.terms_bottom_sheet_navigation
    /**
     * Created on first access with no synchronization, so it should only be read from one thread.
     */
    override val viewModel: TermsConsentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val extras = defaultViewModelCreationExtras
        resolveViewModel(TermsConsentViewModel::class, viewModelStore, extras, fragmentScope(this), null)
    }
    /**
     * requireArguments throws if no arguments bundle was set.
     */
    override fun getNavArguments(): Bundle = requireArguments()
}
