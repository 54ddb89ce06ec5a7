/*
 * A custom toolbar for the lobby screen that inflates its own layout and shows either a guest
 * container with login and register buttons or a signed-in container, depending on the auth status
 * it is given. Taps are forwarded to one Listener. Click handlers are attached only in
 * setAuthStatus, so it must be called before any button reports taps. The balance area starts in
 * the loading state and switches to a formatted amount when setPlayableBalanceState receives a
 * loaded balance.
 */
package com.pelvevan.app.screens.lobby.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import auth.AuthStatus
import clicks.onClick
import clicks.onSingleClick
import config.CurrencyConfig
import config.UiConfig
import databinding.ToolbarLobbyMainBinding
import extensions.formatAmount
import extensions.hide
import extensions.setBackgroundTint
import extensions.setVisible
import extensions.show
import lt.betsafe.casino.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import state.HamburgerDotState
import state.PlayableBalanceState

class LobbyMainToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Koin's inject() is lazy, so the config is resolved on first access rather than at
     * construction.
     */
    private val uiConfig: UiConfig by inject()

    interface Listener {
        fun onAmountContainerClick()
        fun onLoginClick()
        fun onLogoClick()
        fun onMenuClick()
        fun onRegisterClick()
        fun onBellClick()
        fun onCustomMenuClick()
    }

    /**
     * While this is null, taps are silently dropped because every handler uses a safe call.
     */
    var listener: Listener? = null

    /**
     * Inflated without a parent; init attaches the root to the toolbar.
     */
    private val binding: ToolbarLobbyMainBinding = ToolbarLobbyMainBinding.inflate(LayoutInflater.from(context))

    init {
        elevation = resources.getDimensionPixelSize(R.dimen.elevation_2).toFloat()
        // Toolbar.LayoutParams takes the width and height here, letting the content span the full toolbar.
        addView(binding.root, Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.MATCH_PARENT))
        // Shows the spinner until a loaded balance arrives, and hides both the amount and the plus
        // icon.
        setPlayableBalanceState(PlayableBalanceState.Loading)
    }

    /**
     * Each call re-enables the menu, bell and amount views and re-registers every click handler on
     * them.
     */
    fun setAuthStatus(authStatus: AuthStatus) {
        val showAuthorizedContainer = authStatus is AuthStatus.Authorized
        // Because this when is an expression, it must cover every AuthStatus case.
        val showUnauthorizedContainer =
            when (authStatus) {
                is AuthStatus.Authorized -> false
                AuthStatus.Unauthorized -> {
                    // The injected config is resolved here; guests always see the login/register container.
                    uiConfig
                    true
                }
            }
        binding.apply {
            menuButton.isEnabled = true
            bellButton.isEnabled = true
            amountContainer.isEnabled = true
            authorizedContainer.setVisible(showAuthorizedContainer)
            unauthorizedContainer.setVisible(showUnauthorizedContainer)
            loginButton.onSingleClick(1000L) {
                listener?.onLoginClick()
            }
            registerButton.onSingleClick(1000L) {
                listener?.onRegisterClick()
            }
            menuButton.onSingleClick(1000L) {
                listener?.onMenuClick()
            }

            bellButton.onSingleClick(1000L) {
                listener?.onBellClick()
            }

            amountContainer.onSingleClick(1000L) {
                listener?.onAmountContainerClick()
            }

            customMenuButton.onSingleClick(1000L) {
                listener?.onCustomMenuClick()
            }

            // The logo uses onClick rather than onSingleClick, so it takes no 1000L argument.
            logoImageView.onClick {
                listener?.onLogoClick()
            }
        }
    }

    fun setCustomMenuButtonVisibility(visible: Boolean) {
        binding.customMenuButton.isVisible = visible
    }

    /**
     * setPlayableBalanceState also shows and hides this icon, so whichever call runs last decides
     * whether it is visible.
     */
    fun setDepositButtonVisibility(visible: Boolean) {
        binding.plusImageView.isVisible = visible
    }

    fun setHamburgerButtonDotState(state: HamburgerDotState) {
        // For HIDDEN the dot is only hidden and its tint is left unchanged; for SHOWN the dot is
        // made visible and tinted with the badge colour.
        val dotColorRes = when (state) {
            HamburgerDotState.HIDDEN -> null
            HamburgerDotState.SHOWN -> R.color.badge_background_color
        }
        binding.apply {
            menuButtonDotView.isVisible = state != HamburgerDotState.HIDDEN
            if (dotColorRes != null) {
                menuButtonDotView.setBackgroundTint(dotColorRes)
            }
        }
    }

    fun setMenuButtonVisibility(visible: Boolean) {
        binding.menuButton.isVisible = visible
    }

    fun setNotificationButtonVisibility(visible: Boolean) {
        binding.bellButton.isVisible = visible
    }

    fun setPlayableBalanceState(state: PlayableBalanceState) {
        when (state) {
            PlayableBalanceState.Loading -> {
                binding.apply {
                    progressView.show()
                    playableBalanceTextView.hide()
                    plusImageView.hide()
                }
            }
            is PlayableBalanceState.Loaded -> {
                val balance = state.balance
                // The currency comes from the shared CurrencyConfig and not from the balance
                // state.
                val currency = CurrencyConfig.currencyCode
                uiConfig
                binding.playableBalanceTextView.text = formatAmount(
                    balance,
                    false,
                    currency,
                    false,
                    1
                )
                binding.apply {
                    progressView.hide()
                    playableBalanceTextView.show()
                    plusImageView.show()
                }
            }
        }
    }
}
