/*
 * Bottom sheet that hosts the casino search navigation graph in its own fragment container. The
 * base class inflates the binding, and it gets the start destination and its arguments from the
 * overrides here. Dismissal is routed through the view model: a Dismiss event is posted, observed
 * in observeViewModel, and closes the sheet in onNavigation.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.Px
import com.pelvevan.casino.domain.model.Tenant
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchCasinoBottomSheet :
    BaseBindingDialogFragment<SearchCasinoBottomSheetViewModel, BottomSheetSearchBinding>(BottomSheetSearchBindingInflater) {

    override val navHostId: Int? = R.id.searchCasinoFragmentContainerView

    override val graphId: Int? = R.navigation.search_casino_navigation

    override val viewModel: SearchCasinoBottomSheetViewModel by viewModel()

    override fun getStartDestinationId(): Int? = R.id.searchCasinoBottomSheet

    /**
     * Requires a "tenant" argument, since a missing one fails the cast; API 33 and later use the
     * typed lookup, and isLive and providerId fall back to false and 0.
     */
    override fun getNavArguments(): Bundle? {
            val tenant = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable("tenant", Tenant::class.java)
            } else {
                arguments?.getSerializable("tenant")
            }
            return SearchFragmentArgs(
                tenant as Tenant,
                arguments?.getBoolean("isLive", false) ?: false,
                arguments?.getLong("providerId", 0L) ?: 0L,
            ).toBundle()
        }

    override fun observeViewModel() {
        super.observeViewModel()
        observeInFragment(viewModel.navigation, ::onNavigation)
    }

    /**
     * Posts Dismiss instead of closing directly, so every dismissal passes through the observer
     * registered above.
     */
    override fun dismissIfCancelable() {
        viewModel.navigation.post(SearchCasinoBottomSheetViewModel.Navigation.Dismiss)
    }

    override fun setVerticalPadding(view: View, @Px top: Int, @Px bottom: Int) {
        val container = getBinding().container
        // the bottom inset goes to the fragment container
        container.setPadding(container.paddingLeft, container.paddingTop, container.paddingRight, bottom)
        // the top inset goes to the sheet view itself
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    }

    /**
     * Dismissal allows state loss, so it still runs after the state has been saved.
     */
    private fun onNavigation(navigation: SearchCasinoBottomSheetViewModel.Navigation) = when (navigation) {
        SearchCasinoBottomSheetViewModel.Navigation.Dismiss -> dismissAllowingStateLoss()
    }
}
