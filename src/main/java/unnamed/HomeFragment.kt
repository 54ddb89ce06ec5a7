package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.pelvevan.casino.domain.model.Tenant
import com.pelvevan.casino.ui.screens.game.GameActivity

private const val KEY_NAVIGATION = "casino_navigation"

class HomeFragment : BaseFragment(), ViewStateListener {

    private val viewModel: CasinoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val owner: Fragment = this
        ViewModelResolver.resolveViewModel(
            CasinoViewModel::class,
            owner.viewModelStore,
            owner.defaultViewModelCreationExtras,
            ScopeProvider.scopeOf(owner),
            { ViewModelParameters(arguments) }
        )
    }
    /**
     * Falls back to a fresh HomeNavigation only when none was restored; evaluated once, so later
     * changes to navigation are not seen here.
     */
    private val defaultNavigation: HomeNavigation by lazy { navigation ?: HomeNavigation() }
    private var navigation: HomeNavigation? = null

    /**
     * The saved navigation is read before super.onCreate so it is in place before any restored
     * child state runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            navigation = BundleHelper.getSerializable(it, KEY_NAVIGATION, HomeNavigation::class.java)
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition with the view lifecycle, not the fragment, so it is rebuilt
        // after the view is recreated.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            HomeFragmentContent()
        }
    }

    override fun createImageLoader(): DefaultImageLoader {
        return ImageLoader.Builder(ImageLoader.Builder(requireContext()).build()).apply {
            // The defaults are copied twice with different masks around the memory cache setup;
            // keep the order as is.
            defaults = RequestDefaults.copyDefaults(defaults, 28671)
            memoryCache = lazy { MemoryCache.Builder(requireContext()).build() }
            defaults = RequestDefaults.copyDefaults(defaults, 24575)
            // The decoder factory reads navigation through resolveNavigation each time, so it sees
            // the current loading state.
            decoderFactory = lazy { ImageDecoderFactory(::resolveNavigation) }
        }.build()
    }

    @Composable
    private fun HomeFragmentContent() = HomeScreen(
        viewModel = viewModel,
        navigation = if (navigation != null) navigation!! else defaultNavigation,
        callbacks = this
    )

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the resolved navigation, so a loading state is stored with its progress type.
        outState.putSerializable(KEY_NAVIGATION, resolveNavigation())
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribed in onViewCreated so events are handled only while a view exists.
        observe(viewModel.navigationEvents, ::handleNavigation)
    }

    /**
     * Only sibling fragments in the parent manager that implement VirtualViewHelper are returned.
     */
    private fun HomeFragment.getVirtualViewHelpers(): List<VirtualViewHelper> {
        return parentFragmentManager.fragments
            .filterIsInstance<VirtualViewHelper>()
    }

    private fun handleNavigation(event: CasinoViewModel.NavigationEvent) {
        when (event) {
            CasinoViewModel.NavigationEvent.Filters -> {
                FiltersBottomSheet().show(parentFragmentManager, "FiltersBottomSheet")
            }

            is CasinoViewModel.NavigationEvent.Search -> {
                // Without a category, brands other than Betarabia just scroll the lists to the top
                // instead of opening search.
                if (event.categoryId == null && Brand.current() != Brand.Betarabia) {
                    getVirtualViewHelpers().forEach { it.scrollToTop() }
                    return
                }

                val fragmentManager = parentFragmentManager
                // Tenant codes 0 and 1 map to known tenants; any other code gives UNKNOWN.
                val tenant = when (BuildFlags.getTenant(Brand.Companion)) {
                    0 -> Tenant.BETARABIA
                    1 -> Tenant.BETSAFELT
                    else -> Tenant.UNKNOWN
                }

                val isStudio = defaultNavigation.screenMode == ScreenMode.Live
                // An already shown search sheet is left as it is.
                val existing = fragmentManager.findFragmentByTag("SearchBottomSheet")
                if (existing != null) {
                    existing as ProviderSearchBottomSheet
                } else {
                    val sheet = ProviderSearchBottomSheet()
                    sheet.arguments = bundleOf(
                        "tenant" to tenant,
                        "isLive" to isStudio,
                        "providerId" to (event.categoryId ?: -0L),
                    )
                    sheet.show(fragmentManager, "SearchBottomSheet")
                }
            }

            is CasinoViewModel.NavigationEvent.CategoryList -> {
                val fragmentManager = parentFragmentManager
                val isStudio = defaultNavigation.screenMode == ScreenMode.Live
                // The callback is set directly on the sheet, so it is not restored when the sheet
                // is recreated from saved state.
                val callback = CategoryListCallback(this)
                val sheet = CategoriesBottomSheet()
                sheet.arguments = Bundle().apply { putBoolean("casino_live", isStudio) }
                sheet.callback = callback
                sheet.show(fragmentManager, "CategoriesBottomSheet")
            }

            is CasinoViewModel.NavigationEvent.Category -> openCategory(event.category)

            is CasinoViewModel.NavigationEvent.GameDetails -> {
                val viewModel = viewModel
                // Runs the game details task on the view model while toggling the global progress
                // indicator.
                CoroutineLaunchers.launch(
                    viewModel,
                    viewModel::setGlobalProgressVisibility,
                    null,
                    null,
                    GameDetailsTask(event.game, viewModel, null),
                    14
                )
            }

            is CasinoViewModel.NavigationEvent.OpenGame -> GameActivity.start(
                requireContext(),
                event.game,
                false
            )

            is CasinoViewModel.NavigationEvent.PromotionDetails -> {
                CasinoModule.navigator.navigate(CasinoModule.RedirectDestination.RedirectToPromotionDetails(event.id))
            }

            CasinoViewModel.NavigationEvent.Registration -> {
                CasinoModule.navigator.navigate(CasinoModule.RedirectDestination.RedirectToRegistration)
            }

            is CasinoViewModel.NavigationEvent.Login -> {
                // A null amount means no follow-up action after login.
                val after = when (val amount = event.amount) {
                    null -> PostLoginAction.None
                    else -> PostLoginAction.Amount(amount)
                }

                CasinoModule.navigator.navigate(
                    CasinoModule.RedirectDestination.RedirectToLogin(
                        event.after,
                        after
                    )
                )
            }

            CasinoViewModel.NavigationEvent.BetGames -> {
                CasinoModule.navigator.navigate(CasinoModule.RedirectDestination.RedirectToBetgames)
            }

            CasinoViewModel.NavigationEvent.RacingGames -> {
                CasinoModule.navigator.navigate(CasinoModule.RedirectDestination.RedirectToRacingGames)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Outside loading this returns the stored default unchanged.
     */
    private fun resolveNavigation(): HomeNavigation {
        // While loading, the progress indicator follows the sub-category state.
        if (viewModel.isLoading) {
            val loading = viewModel.providerRepository.subCategories.requireState().value

            val progress = when (loading) {
                SubCategoriesState.Loading -> ProgressType.Screen
                is SubCategoriesState.Success -> loading.category.type
                    ?.getIdentifier()
                    ?.let(ProgressType::Category)
                    ?: ProgressType.Default

                // Errors and a missing state fall back to the default indicator.
                SubCategoriesState.Error, null -> ProgressType.Default
            }

            // Keeps the screen mode and replaces only the progress type.
            return HomeNavigation(defaultNavigation.screenMode, progress)
        }

        return defaultNavigation
    }
}
