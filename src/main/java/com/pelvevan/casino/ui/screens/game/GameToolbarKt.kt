/*
 * Builds the in-game toolbar in Jetpack Compose. GameToolbarHost collects the view model's
 * LiveData as Compose state and passes plain values to GameToolbarBody, which shows either the
 * full ToolbarLayout or the compact BalanceSection depending on showPlaceholder. Clicks return to
 * the view model as GameAction values through handleAction, except back and menu taps, which call
 * the caller's onBack directly. The elapsed seconds reach the screen only as text from formatTime,
 * shown by BalanceLabel in both layouts.
 */
package com.pelvevan.casino.ui.screens.game

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pelvevan.casino.R
import unnamed.AppTheme
import unnamed.BalanceResult
import unnamed.BalanceViewButton
import unnamed.ButtonComposable
import unnamed.CurrencyCode
import unnamed.Strings
import unnamed.currencySymbol
import unnamed.debouncedClickable
import unnamed.localizedString

/**
 * In-game toolbar bound to [GameViewModel]; user actions are forwarded to its onAction.
 */
@Composable
fun GameToolbarHost(
    viewModel: GameViewModel,
    modifier: Modifier,
    showPlaceholder: Boolean,
    onBack: () -> Unit,
) {
    // The view model's visibility is visible (its back handling, per the settings' game controls)
    // and paused; the toolbar reads the first.
    val visibility = viewModel.visibility.observeAsState().value?.isBackHandler ?: false
    // Each observeAsState call recomposes this host whenever its LiveData emits; favorite defaults
    // to false until the first emission.
    val isFavorite by viewModel.isFavorite.observeAsState(false)
    // No initial value is given, so this is null until the first emission; formatTime then shows
    // "00:00".
    val timerSeconds by viewModel.elapsedSeconds.observeAsState()
    // The Loading default makes CurrencyBalanceRow pass a null amount until a Loaded result
    // arrives.
    val balance by viewModel.balance.observeAsState(BalanceResult.Loading)
    // Until the view model's currency is read, it defaults to USD and the balance defaults to Loading.
    val currency: CurrencyCode.CurrencyCatalog by viewModel.currency.observeAsState(CurrencyCode.CurrencyCatalog.USD)
    // This string becomes the toolbar title and is later handed to BalanceViewButton as its
    // playerLabel.
    val provider = Strings.gameTitle()

    // The method reference sends every GameAction to the view model, while onBack stays with the
    // caller.
    GameToolbarBody(
        visibility = visibility,
        gameProvider = provider,
        isFavorite = isFavorite,
        timerSeconds = timerSeconds,
        balance = balance,
        currency = currency,
        showPlaceholder = showPlaceholder,
        modifier = modifier,
        onAction = viewModel::handleAction,
        onBack = onBack
    )
}

/**
 * Stateless root composable for game toolbar, consumes ViewModel state already collected as Compose states.
 */
@Composable
fun GameToolbarBody(
    visibility: Boolean,
    gameProvider: String,
    isFavorite: Boolean,
    timerSeconds: Long?,
    balance: BalanceResult,
    currency: CurrencyCode.CurrencyCatalog,
    showPlaceholder: Boolean,
    modifier: Modifier,
    onAction: (GameAction) -> Unit,
    onBack: () -> Unit,
) {
    // The value is passed through formatTime, which reads it as seconds.
    val timerValue = formatTime(timerSeconds)

    // The caller's modifier comes first, so its size and position rules apply before the theme
    // background and the fixed 48dp height. animateContentSize animates size changes, such as a
    // width change when the branch below switches.
    Box(
        modifier = modifier.then(
            Modifier
                .background(AppTheme.colors.background, AppTheme.colors.shape)
                .height(48.dp)
                .padding(horizontal = 8.dp)
                .animateContentSize()
        )
    ) {
        // When true, the full layout is shown and each button maps to one GameAction; back skips
        // the view model and calls onBack.
        if (showPlaceholder) {
            ToolbarLayout(
                visibility = visibility,
                title = gameProvider,
                timerValue = timerValue,
                isFavorite = isFavorite,
                balance = balance,
                currency = currency,
                onHome = { onAction(GameAction.Home) },
                onCashout = { onAction(GameAction.Cashout) },
                onDeposit = { onAction(GameAction.Deposit) },
                onBack = onBack,
                onFavorite = { onAction(GameAction.Favorite) },
                onBalance = { onAction(GameAction.Balance) }
            )
        } else {
            // The compact branch shows only the timer and a menu button, and the menu also calls
            // onBack.
            BalanceSection(
                timerText = timerValue,
                onOpenMenu = onBack
            )
        }
    }
}

/**
 * Lays out one full-height row: home button and timer on the left, a weighted spacer pushing
 * everything after it to the right edge, then either the balance group or the cashout and deposit
 * buttons, and the back button last.
 */
@Composable
fun ToolbarLayout(
    visibility: Boolean,
    title: String,
    timerValue: String,
    isFavorite: Boolean,
    balance: BalanceResult,
    currency: CurrencyCode.CurrencyCatalog,
    onHome: () -> Unit,
    onCashout: () -> Unit,
    onDeposit: () -> Unit,
    onBack: () -> Unit,
    onFavorite: () -> Unit,
    onBalance: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The inner row's vertical padding centres the 24dp home icon and the timer within the
        // 48dp toolbar.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ToolbarHomeButton(onClick = onHome)
            BalanceLabel(timerValue)
        }

        // A weight of 1 takes all leftover width, so the trailing controls stay right-aligned
        // whatever the length of the timer text.
        Spacer(modifier = Modifier.weight(1f))

        // The balance and favorite controls appear only when visibility is true; otherwise the
        // cashout and deposit buttons appear instead.
        if (visibility) {
            CurrencyBalanceRow(
                title = title,
                currency = currency,
                isFavorite = isFavorite,
                balance = balance,
                onFavorite = onFavorite,
                onBalance = onBalance
            )
        } else {
            ToolbarActionButtons(
                onCashout = onCashout,
                onDeposit = onDeposit
            )
        }

        // The back button is outside the if/else, so it shows in both cases.
        ToolbarBackButton(
            onClick = onBack
        )
    }
}

/**
 * Shows the timer text next to a menu button in a row that fixes its own width once it has been
 * laid out.
 */
@Composable
fun BalanceSection(
    timerText: String,
    onOpenMenu: () -> Unit,
) {
    // The width is in pixels, and 0 means not yet measured, so the first frame lays the row out at
    // its natural width.
    val measuredWidth = remember { mutableIntStateOf(0) }
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .padding(vertical = 8.dp)
            .onSizeChanged { measuredWidth.intValue = it.width }
            // Pins the row to its measured width once it is known
            .then(
                if (measuredWidth.intValue > 0) {
                    // LocalDensity converts the measured pixels to dp. Because onSizeChanged sits
                    // before this width modifier, later reports give the fixed width, so the row
                    // keeps its first measured width even when the timer text changes length.
                    Modifier.width(with(LocalDensity.current) { measuredWidth.intValue.toDp() })
                } else {
                    Modifier
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BalanceLabel(timerText)
        // A fixed 4dp gap is used here instead of spacedBy, so the menu icon sits directly after
        // the label.
        Spacer(modifier = Modifier.width(4.dp))
        ToolbarMenuButton(onClick = onOpenMenu)
    }
}

/**
 * The modifier parameter is accepted, but the row builds its own modifier.
 */
@Composable
fun CurrencyBalanceRow(
    modifier: Modifier = Modifier,
    title: String,
    currency: CurrencyCode.CurrencyCatalog,
    isFavorite: Boolean,
    balance: BalanceResult,
    onFavorite: () -> Unit,
    onBalance: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A balance is passed only for Loaded; Loading and any other result hand
        // BalanceViewButton a null amount.
        val amount = (balance as? BalanceResult.Loaded)?.let {
            // The pair holds the loaded balance and the symbol for the current currency. For
            // example, a Loaded result with currency USD gives the balance paired with the USD
            // symbol.
            it.balance to currencySymbol(currency)
        }

        BalanceViewButton(
            balance = amount,
            playerLabel = title,
            refreshBalance = onBalance
        )

        FavoriteToggleButton(
            isFavorite = isFavorite,
            onClick = onFavorite
        )
    }
}

@Composable
fun ToolbarActionButtons(
    onCashout: () -> Unit,
    onDeposit: () -> Unit
) {
    // A smaller 4dp vertical padding than the left group gives the buttons more of the 48dp
    // toolbar height.
    Row(
        Modifier
            .fillMaxHeight()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // fillMaxHeight makes both buttons as tall as the padded row, so they line up.
        ToolbarCashoutButton(modifier = Modifier.fillMaxHeight(), onClick = onCashout)
        ToolbarDepositButton(modifier = Modifier.fillMaxHeight(), onClick = onDeposit)
    }
}

@Composable
fun FavoriteToggleButton(
    isFavorite: Boolean,
    onClick: () -> Unit,
) {
    // The icon and tint both depend on isFavorite, so a single recomposition after the view model
    // updates switches the filled primary-tinted icon and the empty onSurface-tinted icon
    // together.
    Image(
        modifier = Modifier
            .debouncedClickable(600L) { onClick() }
            .size(24.dp),
        painter = painterResource(
            id = if (isFavorite) R.drawable.icon_fav_filled else R.drawable.icon_fav_empty
        ),
        contentDescription = null,
        colorFilter = ColorFilter.tint(
            if (isFavorite) {
                AppTheme.colors.primary
            } else {
                AppTheme.colors.onSurface
            }
        )
    )
}

@Composable
fun ToolbarHomeButton(
    onClick: () -> Unit,
) {
    Image(
        modifier = Modifier
            .debouncedClickable(600L) { onClick() }
            .size(24.dp),
        painter = painterResource(id = R.drawable.icon_home),
        contentDescription = null,
        colorFilter = ColorFilter.tint(AppTheme.colors.onSurface),
    )
}

@Composable
fun ToolbarMenuButton(
    onClick: () -> Unit,
) {
    // The size comes before debouncedClickable here, the reverse of the home and favorite icons,
    // and the menu icon is larger at 32dp.
    Image(
        modifier = Modifier
            .size(32.dp)
            .debouncedClickable(600L) { onClick() },
        painter = painterResource(id = R.drawable.icon_menu2),
        contentDescription = null,
        colorFilter = ColorFilter.tint(AppTheme.colors.onSurface),
    )
}


@Composable
fun ToolbarBackButton(
    onClick: () -> Unit,
) {
    Image(
        modifier = Modifier
            .size(24.dp)
            .debouncedClickable(600L) { onClick() },
        painter = painterResource(id = R.drawable.icon_back2),
        contentDescription = null,
        colorFilter = ColorFilter.tint(AppTheme.colors.onSurface)
    )
}

@Composable
fun ToolbarCashoutButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The label comes from the cashout string resource, so it follows the app's localization.
    ButtonComposable(
        modifier = modifier,
        text = localizedString(R.string.cashout),
        onClick = onClick
    )
}

@Composable
fun ToolbarDepositButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    ButtonComposable(
        modifier = modifier,
        text = localizedString(R.string.deposit),
        onClick = onClick
    )
}

@Composable
fun BalanceLabel(text: String) {
    // The theme's body style and primary text colour apply to the timer text in both toolbar
    // layouts.
    val style = AppTheme.typography.body

    Text(
        text = text,
        color = AppTheme.textColors.primary,
        style = style,
    )
}


/**
 * Formats a number of seconds as mm:ss, or hh:mm:ss once at least an hour has passed.
 */
fun formatTime(timerSeconds: Long?): String {
    // Null is treated as zero, so a missing timer reads "00:00".
    val totalSeconds = timerSeconds ?: 0L

    // Worked example: 3725 seconds gives 62 minutes, 1 hour, minute 2 and second 5, which formats
    // as "01:02:05".
    val minutes = totalSeconds / 60
    val hours = minutes / 60
    // Both the minute and the second fields wrap at 60. Single-digit values gain a leading zero,
    // so 5 becomes "05".
    val minute = minutes % 60
    val second = totalSeconds % 60
    val (hs: String?, ms: String, ss: String) = (
            (if (minute.toString().length == 1) "0$minute" else minute.toString()) to
                    (if (second.toString().length == 1) "0$second" else second.toString())
            ).let { (minuteText, secondText) ->
            val hourText = when {
                // Under one hour the hour field is null, so 125 seconds formats as "02:05".
                hours < 1L -> null
                // Hours are padded to two digits only when they are a single digit; 100 hours or
                // more prints every digit.
                hours.toString().length == 1 -> "0$hours"
                else -> hours.toString()
            }
            Triple(hourText, minuteText, secondText)
        }

    return if (hs == null) {
        "$ms:$ss"
    } else {
        "$hs:$ms:$ss"
    }
}
