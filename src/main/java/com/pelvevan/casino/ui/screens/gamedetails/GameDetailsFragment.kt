/*
 * Runs a game details screen: it binds four buttons to view model actions, then observes the view
 * model's navigation, favorite, visibility and details streams and writes each value into the
 * bound views. The view model is resolved lazily from this fragment's store, default creation
 * extras and owner scope, with a GameDetailsParams built around the fragment. Navigation either
 * starts GameActivity, with a different boolean for OpenGame and Retry, or sends a login redirect
 * over CasinoModule's event channel. Bet and payout amounts are formatted with the currency unit
 * from AppSettings.
 */
package com.pelvevan.casino.ui.screens.gamedetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.pelvevan.casino.R
import com.pelvevan.casino.ui.screens.game.GameActivity
import unnamed.AppSettings
import unnamed.AuthDestination
import unnamed.CasinoModule
import unnamed.CurrencyFormatter2
import unnamed.BaseFragment
import unnamed.BundleFactory
import unnamed.ClickBinder
import unnamed.FragmentGameDetailsBinding
import unnamed.FragmentOwnerResolver
import unnamed.GameDetailsFragmentArgs
import unnamed.GameDetailsParams
import unnamed.ViewModelResolver
import unnamed.observeInFragment
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

internal class GameDetailsFragment : BaseFragment<GameDetailsViewModel, FragmentGameDetailsBinding>(BindingInflater) {

    private val navArgs: GameDetailsFragmentArgs by navArgs()

    /**
     * Typed as Lazy<*>, so the viewModel getter casts its value, and a resolver returning another
     * type would throw ClassCastException on first access.
     */
    private val viewModelLazy: Lazy<*>

    init {
        val parameters = GameDetailsParams(this)
        val ownerProducer: () -> Fragment = { this }
        // Deferred until the first read of viewModel because viewModelStore throws on a fragment
        // that is not yet attached, which it is not during init. NONE mode adds no locking, so
        // that first read must come from a single thread.
        viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
            val viewModelStore = ownerProducer().viewModelStore
            val creationExtras = defaultViewModelCreationExtras
            val scope = FragmentOwnerResolver.scopeOf(this)
            ViewModelResolver.resolve(
                GameDetailsViewModel::class,
                viewModelStore,
                creationExtras,
                scope,
                parameters
            )
        }
    }

    /**
     * Start and reload both call onStartClicked, so the view model alone decides whether OpenGame
     * or Retry follows.
     */
    override fun setupViews() {
        binding.apply {
            ClickBinder.bind(gameClose) { viewModel.onBack() }
            ClickBinder.bind(gameStart) { viewModel.onStartClicked() }
            ClickBinder.bind(gameReload) { viewModel.onStartClicked() }
            ClickBinder.bind(gameFavorite) { viewModel.onFavoriteClicked() }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        observeInFragment(this, viewModel.navigation) {
            when (it) {
                is GameDetailsViewModel.Navigation.Error -> {
                    // The age check's sheet (VerifyYourAgeBottomSheet, another version) is out of the
                    // build; nothing posts Error.
                }
                is GameDetailsViewModel.Navigation.OpenGame -> {
                    // The only difference from Retry is the third argument, false here and true
                    // there.
                    GameActivity.start(
                        requireContext(),
                        it.gameId,
                        false,
                    )
                }
                is GameDetailsViewModel.Navigation.Retry -> {
                    GameActivity.start(
                        requireContext(),
                        it.gameId,
                        true,
                    )
                }
                GameDetailsViewModel.Navigation.Back -> {
                    // Back does not pop this screen; it redirects to login instead. trySend does
                    // not suspend, so if the channel is full or closed the redirect is dropped and
                    // the result is ignored.
                    CasinoModule.EVENT_CHANNEL.trySend(CasinoModule.RedirectDestination.RedirectToLogin(false, AuthDestination.Login))
                }
            }
        }

        observeInFragment(this, viewModel.isFavorite) {
            binding.gameFavorite.setState(it)
        }

        observeInFragment(this, viewModel.startVisible) {
            // True shows the start button, false removes it from layout.
            binding.gameStart.visibility = if (it) View.VISIBLE else View.GONE
        }

        observeInFragment(this, viewModel.reloadVisible) {
            // Same mapping as the start button: false makes reload GONE, not INVISIBLE.
            binding.gameReload.visibility = if (it) View.VISIBLE else View.GONE
        }

        observeInFragment(this, viewModel.favoriteVisible) {
            binding.gameFavorite.visibility = if (it) View.VISIBLE else View.GONE
        }

        observeInFragment(this, viewModel.details) { details ->
            binding.apply {
                gameIcon.setIconUrl(details.iconUrl)
                gameIcon.setBadges(details.exclusive, details.tags)

                gameTitle.text = details.name
                gameProvider.text = details.provider.name
                gameDescription.text = details.description

                // Labels are set again on every details emission, together with the values.
                gameDetails.apply {
                    setMinBetLabel(resolveString(R.string.game_min_bet))
                    setMaxBetLabel(resolveString(R.string.game_max_bet))
                    setMaxPayoutLabel(resolveString(R.string.game_max_payout))
                    setReelsLabel(resolveString(R.string.game_reels))
                    setLinesLabel(resolveString(R.string.game_lines))
                    setRtrLabel(resolveString(R.string.game_rtp))

                    // A null minBet skips formatting and passes null to the setter. The currency
                    // unit is read on each emission, so a changed currency appears with the next
                    // details update.
                    setMinBet(
                        details.minBet?.let { CurrencyFormatter2.formatAmountWithUnit(it, unitName = AppSettings.currency()) }
                    )

                    setMaxBet(
                        details.maxBet?.let { CurrencyFormatter2.formatAmountWithUnit(it, unitName = AppSettings.currency()) }
                    )

                    setMaxPayout(
                        details.maxPayout?.let { CurrencyFormatter2.formatAmountWithUnit(it, unitName = AppSettings.currency()) }
                    )

                    setReels(details.reels)
                    setLines(details.lines)
                    setRtp(details.rtp)

                    // The grid table stays hidden; the details block itself is shown.
                    this.binding.gridTable.visibility = View.GONE
                    visibility = View.VISIBLE
                }
            }
        }
    }

    override val viewModel: GameDetailsViewModel
        get() = viewModelLazy.value as GameDetailsViewModel

    /**
     * An object so it can be passed in the superclass constructor call, where no instance exists
     * yet; it only forwards to the generated inflate.
     */
    private object BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentGameDetailsBinding> {

        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToRoot: Boolean
        ): FragmentGameDetailsBinding {
            return FragmentGameDetailsBinding.inflate(
                inflater,
                container,
                attachToRoot
            )
        }
    }
}
