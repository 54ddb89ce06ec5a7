package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.pelvevan.casino.domain.model.Tenant
import com.pelvevan.casino.ui.screens.game.GameActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val KEY_NAVIGATION = "casino_navigation"

class HomeFragment : GameDetailsFragment(), ViewStateListener {

    /** Its parameters: the live casino or not, and the category the page starts on, from the lobby's navigation. */
    private val viewModel: CasinoViewModel by viewModel {
        val start = arguments?.let { BundleCompat.getSerializable(it, KEY_NAVIGATION, CasinoNavigation::class.java) } ?: CasinoNavigation()
        parametersOf(
            start.mode == CasinoMode.Live,
            when (val destination = start.destination) {
                ProgressType.Favourites -> InitialCategory.Favorites
                is ProgressType.Named -> InitialCategory.Slug(destination.key)
                else -> InitialCategory.Lobby
            },
        )
    }
    /**
     * Falls back to the arguments' navigation, then a fresh CasinoNavigation, only when none was
     * restored; evaluated once, so later changes to navigation are not seen here.
     */
    private val defaultNavigation: CasinoNavigation by lazy {
        navigation
            ?: arguments?.let { BundleCompat.getSerializable(it, KEY_NAVIGATION, CasinoNavigation::class.java) }
            ?: CasinoNavigation()
    }
    private var navigation: CasinoNavigation? = null

    /**
     * The saved navigation is read before super.onCreate so it is in place before any restored
     * child state runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            navigation = BundleCompat.getSerializable(it, KEY_NAVIGATION, CasinoNavigation::class.java)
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

    @Composable
    private fun HomeFragmentContent() = HomeScreen(
        viewModel = viewModel,
        navigation = navigation ?: defaultNavigation,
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
        viewModel.navigationEvents.observe(viewLifecycleOwner, ::handleNavigation)
    }

    /** A game's link or push, as the lobby hands it on: what a tap on the game does. */
    fun openGame(gameId: Long) {
        viewModel.navigationEvents.value = with(viewModel) { gameId.toNavigationEvent() }
    }

    private fun handleNavigation(event: CasinoViewModel.NavigationEvent) {
        when (event) {
            CasinoViewModel.NavigationEvent.Filters -> {
                FiltersBottomSheet().show(parentFragmentManager, "FiltersBottomSheet")
            }

            is CasinoViewModel.NavigationEvent.Search -> {
                // Without a provider, brands other than Betarabia keep the home page (its lists)
                // instead of opening search.
                if (event.providerId == null && Brand.current() != Brand.Betarabia) return

                val fragmentManager = parentFragmentManager
                // The brand's tenant: Betarabia's or Betsafe's; any other brand gives UNKNOWN.
                val tenant = when (Brand.current()) {
                    Brand.Betarabia -> Tenant.BETARABIA
                    Brand.Betsafe -> Tenant.BETSAFELT
                    else -> Tenant.UNKNOWN
                }

                val isLive = defaultNavigation.mode == CasinoMode.Live
                // An already shown search sheet is left as it is.
                if (fragmentManager.findFragmentByTag("SearchBottomSheet") == null) {
                    val sheet = SearchCasinoBottomSheet()
                    sheet.arguments = bundleOf(
                        "tenant" to tenant,
                        "isLive" to isLive,
                        "providerId" to (event.providerId ?: -0L),
                    )
                    sheet.show(fragmentManager, "SearchBottomSheet")
                }
            }

            is CasinoViewModel.NavigationEvent.Category -> viewModel.openCategory(event.slug)

            is CasinoViewModel.NavigationEvent.GameDetails -> {
                // Opens the game details under the global progress indicator.
                launchSafely(viewModel, viewModel::setGlobalProgressVisibility, null, null) {
                    showGameDetails(event.gameId)
                }
            }

            is CasinoViewModel.NavigationEvent.OpenGame -> GameActivity.start(
                requireContext(),
                event.gameId,
                false
            )

            is CasinoViewModel.NavigationEvent.PromotionDetails -> {
                CasinoModule.EVENT_CHANNEL.trySend(CasinoModule.RedirectDestination.RedirectToPromotionDetails(event.slug))
            }

            CasinoViewModel.NavigationEvent.Registration -> {
                CasinoModule.EVENT_CHANNEL.trySend(CasinoModule.RedirectDestination.RedirectToRegistration)
            }

            is CasinoViewModel.NavigationEvent.Login -> {
                // A null game means no follow-up action after login.
                val after = when (val gameId = event.gameId) {
                    null -> AuthDestination.None
                    else -> AuthDestination.Game(gameId)
                }

                CasinoModule.EVENT_CHANNEL.trySend(
                    CasinoModule.RedirectDestination.RedirectToLogin(
                        event.showLoginSelection,
                        after
                    )
                )
            }

            CasinoViewModel.NavigationEvent.BetGames -> {
                CasinoModule.EVENT_CHANNEL.trySend(CasinoModule.RedirectDestination.RedirectToBetgames)
            }

            CasinoViewModel.NavigationEvent.RacingGames -> {
                CasinoModule.EVENT_CHANNEL.trySend(CasinoModule.RedirectDestination.RedirectToRacingGames)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Outside loading this returns the stored default unchanged.
     */
    private fun resolveNavigation(): CasinoNavigation {
        // While loading, the saved navigation follows the category shown (the page's category state).
        if (viewModel.loadingState.value == true) {
            val progress = when (val category = viewModel.selectedCategoryState.value) {
                is HomeScreenCategory.OtherCategory -> category.category.type
                    ?.value
                    ?.let(ProgressType::Named)
                    ?: ProgressType.HelpNavigationConfig

                HomeScreenCategory.Favorites -> ProgressType.Favourites

                // The lobby and a missing state fall back to the default.
                else -> ProgressType.HelpNavigationConfig
            }

            // Keeps the screen mode and replaces only the progress type.
            return CasinoNavigation(defaultNavigation.mode, progress)
        }

        return defaultNavigation
    }
}
