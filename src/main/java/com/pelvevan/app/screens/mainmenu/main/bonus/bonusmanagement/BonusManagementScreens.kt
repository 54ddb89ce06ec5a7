/*
 * Draws the bonus management screen in Jetpack Compose from state held by
 * BonusManagementViewModel. BonusManagementRoot observes the view model's LiveData and passes the
 * list, the loading flag and the selected bonus to renderBonusList. That composable lays out an
 * optional fixed header, a lazy list of section headers, empty messages and bonus cards, a cancel
 * confirmation dialog and a spinner. Each card stacks a name with a claim button, an amount or
 * spin count beside an expiry date, a rollover bar and a cancel button. Every click is turned into
 * a BonusManagementEvent and sent up through one onClick callback, and nothing here changes state
 * itself.
 */
package com.pelvevan.app.screens.mainmenu.main.bonus.bonusmanagement

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelvevan.app.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import android.content.res.Resources
import androidx.compose.foundation.clickable
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import unnamed.AppButton
import unnamed.AppTheme
import unnamed.Bonus
import unnamed.BonusListItem
import unnamed.BonusProductRef
import unnamed.ButtonComposable
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.CurrencyFormatter2
import unnamed.DateFormatSettings
import unnamed.StringResources

/**
 * Emits nothing when the condition fails, so the card ends with the progress block and no empty
 * space is kept for the button.
 */
@Composable
fun renderBonusButton(
    bonus: Bonus,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The cancel button appears only for current bonuses the server lets the player cancel.
    if (bonus.canCancel && bonus.isActive == true) {
        AppButton(
            modifier = modifier,
            textRes = R.string.cancel,
            style = ButtonStyle.Outlined,
            onClick = onClick
        )
    }
}

/**
 * Both texts take weight 1f, so each gets half the row and the right-aligned link sits at the end
 * of its half. Only the link is clickable, and the caller decides which event it raises.
 */
@Composable
fun renderSectionHeader(
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(R.string.headline_bonus_history),
            modifier = Modifier
                .weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.titleMedium
        )
        Text(
            text = stringResource(R.string.view_all),
            modifier = Modifier
                .clickable(onClick = { onClick() })
                .weight(1f),
            color = AppTheme.colors.textLink,
            textAlign = TextAlign.End,
            style = AppTheme.typography.bodyEmphasis
        )
    }
}

/**
 * Stacks a caption in the secondary color over an emphasized value. The caller's modifier sizes
 * the whole pair, for example as a weight inside a Row.
 */
@Composable
fun renderKeyValueRow(
    modifier: Modifier = Modifier,
    key: String,
    value: String,
) {
    Column(modifier = modifier) {
        Text(
            text = key,
            modifier = Modifier,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bodySmall
        )
        Text(
            text = value,
            modifier = Modifier,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodySmallEmphasis
        )
    }
}

/**
 * The left cell shows either the spin count or the money amount, and the right cell shows the
 * expiry. A null awardAmount leaves the value blank but still shows the cell.
 */
@Composable
fun renderAmountAndDate(bonus: Bonus) {
    Row(modifier = Modifier.fillMaxWidth()) {
        val label: String
        val value: String?

        if (bonus.bonusProduct == BonusProductRef.FREE_SPIN) {
            label = stringResource(R.string.number_of_spins)
            value = "${bonus.count}"
        } else {
            label = stringResourceByKey("amount")

            value = bonus.awardAmount?.let { amountText(it, bonus) }
        }

        // Weight 1 with fill makes this cell share the row equally with the date cell, or take the
        // full width when there is no expiry.
        renderKeyValueRow(
            modifier = Modifier.weight(1.0f, fill = true),
            key = label,
            value = value ?: ""
        )

        // A null expiresAt means no date cell. Its caption is looked up through the translation
        // key the bonus carries in validityKey.
        bonus.expiresAt?.let {
            val postfix = stringResourceByKey(bonus.validityKey)
            // Locale.US keeps month names and the AM/PM marker in English whatever the device
            // language is.
            val formatter =
                DateTimeFormatter.ofPattern(dateFormatPattern(), Locale.US)

            // The instant is moved to the device's time zone before formatting, so the time shown
            // is local while the moment itself is unchanged.
            val rep = formatter.format(it.withZoneSameInstant(ZoneId.systemDefault()))
            renderKeyValueRow(
                modifier = Modifier.weight(1f),
                key = postfix,
                value = rep,
            )
        }
    }
}

/**
 * Shows rollover progress only while rolloverAmountLeft is above zero and rolloverAmount is
 * present. Once the remainder reaches zero, or either value is null, the whole block disappears,
 * including its bottom padding.
 */
@Composable
fun renderBonusProgress(
    bonus: Bonus
) {
    val remaining = bonus.rolloverAmountLeft
    val target = bonus.rolloverAmount

    if (remaining != null && remaining > BigDecimal.ZERO && target != null) {
        Column(modifier = Modifier.padding(bottom = 12.dp)) {
            Row {
                Text(
                    text = stringResource(R.string.bonus_rollover_amount),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodySmall
                )
                Spacer(modifier = Modifier.weight(1f, true))
                // The used amount is derived as the target minus the remainder. A target of 100
                // with 40 left reads 60 / 100 in the bonus's currency.
                Text(
                    text = amountText(target.subtract(remaining), bonus),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bodySmallEmphasis
                )
                Text(
                    text = "/",
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bodySmallEmphasis
                )
                Text(
                    text = amountText(target, bonus),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bodySmallEmphasis
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppTheme.bonusStyle.progressHeight)
                    .background(AppTheme.bonusStyle.progressTrackColor, AppTheme.bonusStyle.progressShape)
            ) {
                // With a zero or negative target, divide would throw ArithmeticException, so such
                // a target yields an empty bar instead.
                val progress = if (target <= BigDecimal.ZERO) {
                    0f
                } else {
                    // The fill comes from rolloverUsed, not from the subtraction in the text
                    // above. It is rounded half up to two decimals and clamped to 0..1: 60 used of
                    // 100 gives 0.60, and 99.6 of 100 rounds to 1.00 and fills the bar.
                    bonus.rolloverUsed
                        .divide(target, 2, RoundingMode.HALF_UP)
                        .toFloat()
                        .coerceIn(0f..1f)
                }
                // Filled part of the bar; an empty progress takes no weight
                Spacer(
                    modifier = Modifier
                        .height(AppTheme.bonusStyle.progressHeight)
                        .then(if (progress > 0f) Modifier.weight(progress, true) else Modifier)
                        .background(AppTheme.bonusStyle.progressColor, AppTheme.bonusStyle.progressShape)
                )
                // Compose rejects a weight of zero, so this spacer is added only below 1. At 0.60
                // the fill gets weight 0.6 and this spacer 0.4. At 0 the fill has no weight and no
                // width, and this spacer takes the whole track.
                if (progress < 1f) {
                    Spacer(modifier = Modifier.weight(1f - progress, true))
                }
            }
        }
    }
}

/**
 * The label takes all the width left over by its weight. The claim button is added only when
 * isClaimable is true; otherwise the label spans the row.
 */
@Composable
fun renderLabelWithButton(
    label: String,
    isClaimable: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = label,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodyEmphasis
        )
        if (isClaimable) {
            ButtonComposable(
                text = stringResource(R.string.claim),
                style = ButtonStyle.Outlined,
                size = ButtonSize.Small,
                onClick = onClick
            )
        }
    }
}

/**
 * Builds one card from top to bottom: the name with its claim button, the amount and date, the
 * rollover progress, then the cancel button. Both buttons send events that carry the whole list
 * item rather than just the bonus: claim sends ActivateBonus and cancel sends DeleteBonus.
 */
@Composable
fun renderBonusCard(
    item: BonusListItem.BonusItem,
    onClick: (BonusManagementEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(AppTheme.colors.cardBackground, AppTheme.bonusStyle.shape)
            .padding(16.dp)
    ) {
        val bonus = item.bonus
        // A null bonusName shows as an empty label, and the claim button follows canActivate.
        renderLabelWithButton(
            label = bonus.bonusName ?: "",
            isClaimable = bonus.canActivate,
            onClick = {
                onClick(BonusManagementEvent.ActivateBonus(item))
            }
        )
        Spacer(modifier = Modifier.height(8.dp))
        renderAmountAndDate(bonus = bonus)

        Spacer(modifier = Modifier.height(8.dp))
        renderBonusProgress(bonus = bonus)
        renderBonusButton(
            bonus = bonus,
            onClick = {
                onClick(BonusManagementEvent.DeleteBonus(item))
            },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * The children of the one Box stack in order, so the confirmation dialog and then the loading
 * spinner are drawn over the list. The caller's modifier applies to the inner Column, while the
 * Box keeps its own fixed padding.
 */
@Composable
fun renderBonusList(
    isLoading: Boolean,
    items: List<BonusListItem>,
    showHeader: Boolean,
    modifier: Modifier,
    onClick: (BonusManagementEvent) -> Unit,
    bonus: Bonus?,
) {
    Box(
        modifier = Modifier
            .padding(top = 12.dp)
            .padding(horizontal = 24.dp)
            .padding(bottom = 16.dp)
    ) {
        Column(modifier = modifier.fillMaxSize()) {
            // The list's header, whose link opens the bonus code.
            if (showHeader) renderHistoryHeader(onClick = { onClick(BonusManagementEvent.EnterBonusCode) })
            // Only this LazyColumn scrolls; the screen header above it stays fixed. Each item type
            // maps to one composable, and only section headers and bonus cards raise events.
            LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                items(items) { item ->
                    when (item) {
                        is BonusListItem.Header -> {
                            renderSectionHeader(
                                onClick = { onClick(BonusManagementEvent.ShowHistory) }
                            )
                        }
                        is BonusListItem.ActiveEmpty -> {
                            renderNoBonusesMessage()
                        }
                        is BonusListItem.InactiveEmpty -> {
                            renderNoHistoryMessage()
                        }
                        is BonusListItem.BonusItem -> {
                            renderBonusCard(
                                item = item,
                                onClick = { onClick(it) }
                            )
                        }
                    }
                }
            }
        }

        // The dialog stays open for as long as a bonus is passed in, because its buttons only send
        // events and the caller must clear the bonus to close it. Confirm sends ConfirmDelete with
        // that bonus. The dismiss button, a tap outside and a tap on the description all send
        // CancelConfirmPopover.
        bonus?.let {
            AlertDialog(
                modifier = Modifier.align(Alignment.BottomCenter),
                title = { Text(stringResource(R.string.recover_free_spin_winnings)) },
                text = {
                    Text(
                        stringResource(R.string.recover_free_spin_winnings_description),
                        Modifier.clickable { onClick(BonusManagementEvent.CancelConfirmPopover) }
                    )
                },
                confirmButton = {
                    TextButton({ onClick(BonusManagementEvent.ConfirmDelete(it)) }) { Text(stringResource(R.string.cancel_bonus_modal_confirm_button)) }
                },
                dismissButton = {
                    TextButton({ onClick(BonusManagementEvent.CancelConfirmPopover) }) { Text(stringResource(R.string.cancel_bonus_modal_cancel_button)) }
                },
                onDismissRequest = { onClick(BonusManagementEvent.CancelConfirmPopover) },
            )
        }

        // The spinner fills the area and is centered above the list, which stays composed beneath
        // it.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * The settings title and the enter-bonus-code link split the first row in half. The active bonuses
 * title follows, with fixed spacing before the list begins.
 */
@Composable
fun renderHistoryHeader(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.bonuses_settings),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.titleMedium
            )
            Text(
                text = stringResource(R.string.bonus_management_screens_enter_bonus_code),
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = { onClick() }),
                color = AppTheme.colors.textLink,
                textAlign = TextAlign.End,
                style = AppTheme.typography.bodyEmphasis
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.active_bonuses_title),
            modifier = Modifier,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * A bordered, fixed-height placeholder for an ActiveEmpty item. renderNoHistoryMessage below is
 * the same box with a different text, used for InactiveEmpty.
 */
@Composable
fun renderNoBonusesMessage() {
    Box(
        modifier = Modifier
            .height(AppTheme.bonusStyle.emptyMessageHeight)
            .fillMaxWidth()
            .border(AppTheme.bonusStyle.borderWidth, AppTheme.bonusStyle.borderColor, AppTheme.bonusStyle.shape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.no_active_bonuses),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.bonusStyle.emptyMessageTextColor,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodySmallEmphasis
        )
    }
}

@Composable
fun renderNoHistoryMessage() {
    Box(
        modifier = Modifier
            .height(AppTheme.bonusStyle.emptyMessageHeight)
            .fillMaxWidth()
            .border(AppTheme.bonusStyle.borderWidth, AppTheme.bonusStyle.borderColor, AppTheme.bonusStyle.shape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.no_bonus_history_found),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.bonusStyle.emptyMessageTextColor,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodySmallEmphasis
        )
    }
}

// Falls back to a fixed pattern when no date pattern is configured
private fun dateFormatPattern(): String {
    // A settings instance that is not a SimpleDateFormat also takes the fallback. Otherwise a
    // 12-hour time is added to its pattern: dd/MM/yyyy becomes dd/MM/yyyy hh:mm a, which pads the
    // hour with a zero while the fallback does not.
    val datePattern = (DateFormatSettings.instance as? java.text.SimpleDateFormat)?.toPattern()
    return if (datePattern != null) {
        listOfNotNull(datePattern, "hh:mm a").joinToString(" ")
    } else {
        "MMM d, yyyy h:mm a"
    }
}

/** The amount with the bonus's currency: a symbol before it, a currency code after it. */
private fun amountText(value: BigDecimal, bonus: Bonus): String =
    CurrencyFormatter2.formatAmountWithUnit(value, false, bonus.currencySymbol, bonus.currencySignAtStart)

/** A text the app gets by its translation key. */
@Composable
private fun stringResourceByKey(key: String): String =
    StringResources.getStringByKey(androidx.compose.ui.platform.LocalContext.current, key)

/**
 * The bonus management screen: the list the view model holds, its loading state and the cancel
 * confirmation for the bonus it has selected.
 */
@Composable
fun BonusManagementRoot(
    viewModel: BonusManagementViewModel,
    resources: Resources,
    eventHandler: (BonusManagementEvent) -> Unit,
) {
    // While bonusesState holds no value this is null, and it becomes an empty list below.
    val bonuses by viewModel.bonusesState.observeAsState()
    // The initial value of true shows the spinner before progressState has delivered a value.
    val loading by viewModel.progressState.observeAsState(true)
    // A non-null selection opens the cancel confirmation dialog for that bonus.
    val selected by viewModel.selectedBonus.observeAsState()
    // The fixed header with the bonus code link appears only when isFeatureEnabled is true. All
    // events go straight to eventHandler.
    renderBonusList(
        isLoading = loading,
        items = bonuses?.items.orEmpty(),
        showHeader = viewModel.isFeatureEnabled,
        modifier = Modifier,
        onClick = eventHandler,
        bonus = selected,
    )
}
