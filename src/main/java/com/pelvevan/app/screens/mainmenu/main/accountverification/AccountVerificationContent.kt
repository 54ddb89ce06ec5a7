/*
 * Draws the account verification screen from the state a view model publishes, and sends user
 * actions back to that view model's handleAction. The entry composable collects the state, and
 * VerificationLinkItem either shows a loading spinner or a scrolling page. The page has a title, a
 * percent progress header and the grouped verification items. Grouping and order come from the
 * fixed top-level sections list, and each group looks up its items by type in the state's section
 * list. Each item's status picks its colors, its side bar, its lock or arrow icon and its badge,
 * and tapping an unlocked item sends SectionSelected with its type.
 */
package com.pelvevan.app.screens.mainmenu.main.accountverification

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pelvevan.app.R
import unnamed.AccountVerificationSection
import unnamed.AccountVerificationSectionGroup
import unnamed.AccountVerificationState
import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationStatus
import unnamed.AppTheme
import unnamed.AppIcon
import unnamed.TopBar
import unnamed.debouncedClickable
import unnamed.formatStringResource

@Composable
fun AccountVerificationContent(
    viewModel: AccountVerificationViewModel,
    showTopBar: Boolean
) {
    // Collecting with collectAsState makes this composable recompose whenever the view model emits
    // a new state, so the UI below always reflects the latest snapshot.
    val state by viewModel.state.collectAsState()

    VerificationLinkItem(
        state = state,
        showTopBar = showTopBar,
        onAction = viewModel::handleAction
    )
}

@Composable
fun VerificationLinkItem(
    state: AccountVerificationState,
    showTopBar: Boolean,
    onAction: (AccountVerificationAction) -> Unit
) {
    // The top bar is the last child of this Box, so it is drawn above the scrolling column. Its
    // own background hides content that scrolls under it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
    ) {
        // While loading, only the centered spinner is shown and no sections are built, so no item
        // can be tapped.
        if (state.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = AppTheme.extendedColors.loadingIndicator
            )
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(top = 48.dp)
                    .padding(bottom = 24.dp)
            ) {
                Text(
                    text = formatStringResource("account_item_verification_link"),
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.title
                )
                Text(
                    text = formatStringResource("account_item_verification_link_desc"),
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 4.dp),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body
                )

                // Each completed item adds 25 percent to the progress.
                val completed = state.sections
                    .count { it.status == AccountVerificationStatus.Completed }
                // The percent is not clamped here. For example, 3 completed items give 75, which
                // ProgressHeader shows as "75%" with the bar filled to 0.75.
                ProgressHeader(
                    completed * 25,
                    Modifier.padding(horizontal = 24.dp, vertical = 8.dp)
                )
                // showAction is true only when identity and email are both completed and
                // additional information is not. VerificationSection uses this flag only for the
                // AdditionalInformation item and treats every other type as if it were true.
                VerificationSections(
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
                    items = state.sections,
                    showAction = state.isSectionCompleted(AccountVerificationSectionType.IdentityVerification) &&
                        state.isSectionCompleted(AccountVerificationSectionType.EmailVerification) &&
                        !state.isSectionCompleted(AccountVerificationSectionType.AdditionalInformation),
                    onAction = onAction
                )
            }
        }
        // The close action is sent only when the top bar is shown. Without it, this screen offers
        // no Close action of its own.
        if (showTopBar) {
            TopBar(
                Modifier
                    .align(Alignment.TopCenter)
                    .background(AppTheme.colors.background)
                    .padding(horizontal = 8.dp),
                false
            ) {
                onAction(AccountVerificationAction.Close)
            }
        }
    }
}

@Composable
fun ProgressHeader(
    progress: Int,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        val titleStyle = AppTheme.typography.subtitle
        Text(
            text = formatStringResource("kyc_completion_title"),
            color = AppTheme.colors.textPrimary,
            style = titleStyle.copy(lineHeight = titleStyle.fontSize * 1.2f)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Dividing by 100f turns the integer percent into the 0 to 1 fraction ProgressBar
            // expects, so 50 becomes 0.5f.
            ProgressBar(
                modifier = Modifier.weight(1f),
                progress = progress / 100f
            )
            Text(
                text = "$progress%",
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.label.copy(fontWeight = FontWeight.Bold)
            )
        }
    }
}


/**
 * The same shape is used for the background fill and the 1dp border, and the border takes the text
 * color, so the outline always matches the label.
 */
@Composable
fun StatusBadge(
    text: String,
    backgroundColor: Color,
    textColor: Color,
    shape: Shape,
    horizontalPadding: Dp
) {
    val style = AppTheme.typography.small
    Text(
        text = text,
        modifier = Modifier
            .background(backgroundColor, shape)
            .border(1.dp, textColor, shape)
            .padding(horizontal = horizontalPadding, vertical = 2.dp),
        color = textColor,
        style = style.copy(lineHeight = style.fontSize * 1.5f)
    )
}

@Composable
fun ProgressBar(modifier: Modifier, progress: Float) {
    // Clipping the outer track to a circle shape also rounds the inner fill, because the fill is
    // drawn inside the clipped box.
    Box(
        modifier = modifier
            .height(8.dp)
            .clip(CircleShape)
            .background(AppTheme.colors.divider)
    ) {
        // fillMaxWidth takes a fraction of the track width, so a progress of 0.25f fills a quarter
        // of it in the accent color.
        Box(
            modifier = Modifier
                .fillMaxWidth(progress)
                .height(8.dp)
                .background(AppTheme.colors.accent)
        )
    }
}

@Composable
fun VerificationItem(
    item: AccountVerificationSection,
    showAction: Boolean,
    onClick: () -> Unit
) {
    val status = item.status
    val isLocked = status == AccountVerificationStatus.Locked
    val textColor = if (isLocked) AppTheme.extendedColors.textDisabled else AppTheme.colors.textPrimary
    // Both when expressions cover all five statuses. ActionRequired and Submitted share the
    // warning background but get different side bar colors.
    val backgroundColor = when (status) {
        AccountVerificationStatus.Locked -> AppTheme.extendedColors.disabledBackground
        AccountVerificationStatus.ActionRequired,
        AccountVerificationStatus.Submitted -> AppTheme.colors.warningBackground
        AccountVerificationStatus.InReview -> AppTheme.colors.infoBackground
        AccountVerificationStatus.Completed -> AppTheme.colors.successBackground
    }
    val barColor = when (status) {
        AccountVerificationStatus.Locked -> AppTheme.extendedColors.textDisabled
        AccountVerificationStatus.ActionRequired -> AppTheme.colors.warning
        AccountVerificationStatus.InReview -> AppTheme.colors.info
        AccountVerificationStatus.Submitted -> AppTheme.extendedColors.pending
        AccountVerificationStatus.Completed -> AppTheme.colors.success
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(backgroundColor, AppTheme.shapes.card)
            .border(
                1.dp,
                if (isLocked) AppTheme.extendedColors.disabledBorder else AppTheme.colors.border,
                AppTheme.shapes.card
            )
            .then(
                if (isLocked) {
                    // Locked items get no click handler. Their children are merged into one node
                    // marked disabled, so accessibility services report the whole row as
                    // unavailable.
                    Modifier.semantics(mergeDescendants = true) { disabled() }
                } else {
                    // The 600 ms debounce keeps rapid repeat taps from sending several
                    // SectionSelected actions for one item.
                    Modifier.debouncedClickable(600L, onClick)
                }
            )
            .padding(15.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The colored side bar appears when the item may show its status or is already completed.
        // A completed AdditionalInformation item therefore keeps its bar even when showAction is
        // false.
        if (showAction || status == AccountVerificationStatus.Completed) {
            Spacer(
                modifier = Modifier
                    .width(4.dp)
                    .then(
                        if (status == AccountVerificationStatus.ActionRequired) {
                            // fillMaxHeight works here because the Row is sized with
                            // IntrinsicSize.Min, so the ActionRequired bar stretches to the row's
                            // content height. Other statuses use a fixed 36dp bar, and heightIn
                            // keeps every bar at least 36dp tall.
                            Modifier.fillMaxHeight()
                        } else {
                            Modifier.height(36.dp)
                        }
                    )
                    .heightIn(min = 36.dp)
                    .background(barColor, AppTheme.shapes.bar)
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            val titleStyle = AppTheme.typography.subtitle
            Text(
                text = formatStringResource(item.type.titleTranslationKey),
                color = textColor,
                style = titleStyle.copy(lineHeight = titleStyle.fontSize * 1.2f)
            )
            // The status badge is drawn only when showAction is true. A Completed status draws
            // nothing even then, since StatusText has an empty branch for it.
            if (showAction) {
                StatusText(item = item)
            }
        }
        AppIcon(
            if (isLocked) R.drawable.ic_lock else R.drawable.ic_arrow_forward,
            tint = textColor,
            size = 24.dp
        )
    }
}

@Composable
fun VerificationSection(
    section: AccountVerificationSectionGroup,
    items: List<AccountVerificationSection>,
    showAction: Boolean,
    onAction: (AccountVerificationAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Items appear in the order of the group's types, not the order of the state list. find
        // takes the first item with a matching type, so types missing from the state are skipped
        // and later duplicates are ignored.
        SectionTitle(section.title, section.required)
        section.types.forEach { type ->
            items.find { it.type == type }?.let { item ->
                val showAction = type != AccountVerificationSectionType.AdditionalInformation || showAction
                VerificationItem(
                    item = item,
                    showAction = showAction,
                    onClick = { onAction(AccountVerificationAction.SectionSelected(item.type)) }
                )
            }
        }
    }
}

@Composable
fun SectionTitle(title: String, required: Boolean) {
    // Required groups get a lock icon and no minimum height. The optional group has no icon, so it
    // gets a 40dp minimum height to stay about as tall as a row with the icon.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = if (required) 0.dp else 40.dp)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (required) {
            AppIcon(
                R.drawable.ic_lock,
                tint = AppTheme.colors.textSecondary,
                size = 16.dp
            )
        }
        val titleStyle = AppTheme.typography.label
        // The title is a translation key passed to formatStringResource, not display text.
        Text(
            text = formatStringResource(title),
            color = AppTheme.colors.textSecondary,
            style = titleStyle.copy(lineHeight = titleStyle.fontSize * 1.2f)
        )
        // The weighted spacer takes the remaining width and draws a 1dp divider line after the
        // title.
        Spacer(
            modifier = Modifier
                .weight(1f)
                .height(1.dp)
                .background(AppTheme.colors.divider)
        )
    }
}

@Composable
fun VerificationSections(
    modifier: Modifier,
    items: List<AccountVerificationSection>,
    showAction: Boolean,
    onAction: (AccountVerificationAction) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Iteration goes over the top-level sections list, not over items. Any item whose type
        // appears in no group is never rendered.
        sections.forEach { section ->
            VerificationSection(section, items, showAction, onAction)
        }
    }
}

/**
 * Defines three groups: identity and email, then financial status (both required), then the
 * optional additional information. Titles are translation keys resolved by SectionTitle.
 */
val sections = listOf(
    AccountVerificationSectionGroup(
        title = "required_documents_unlock_play_deposit_section_title",
        required = true,
        types = listOf(
            AccountVerificationSectionType.IdentityVerification,
            AccountVerificationSectionType.EmailVerification
        )
    ),
    AccountVerificationSectionGroup(
        title = "required_documents_unlock_withdrawals_section_title",
        required = true,
        types = listOf(
            AccountVerificationSectionType.FinancialStatus
        )
    ),
    AccountVerificationSectionGroup(
        title = "required_documents_optional_section_title",
        required = false,
        types = listOf(
            AccountVerificationSectionType.AdditionalInformation
        )
    )
)

@Composable
fun StatusText(
    item: AccountVerificationSection,
) {
    // Each non-completed status maps to one badge. InReview uses a transparent fill, its own shape
    // and wider 12dp padding, while ActionRequired takes its text key from the item's type rather
    // than a fixed key.
    when (item.status) {
        AccountVerificationStatus.Locked -> StatusBadge(
            text = formatStringResource("kyc_verification_form_locked_description"),
            backgroundColor = AppTheme.extendedColors.disabledBackground,
            textColor = AppTheme.extendedColors.textDisabled,
            shape = AppTheme.shapes.badge,
            horizontalPadding = 8.dp
        )
        AccountVerificationStatus.ActionRequired -> StatusBadge(
            text = formatStringResource(item.type.actionRequiredTranslationKey),
            backgroundColor = AppTheme.colors.badgeBackground,
            textColor = AppTheme.colors.badgeText,
            shape = AppTheme.shapes.badge,
            horizontalPadding = 8.dp
        )
        AccountVerificationStatus.InReview -> StatusBadge(
            text = formatStringResource("kyc_verification_being_reviewed"),
            backgroundColor = Color.Transparent,
            textColor = AppTheme.colors.infoBadge,
            shape = AppTheme.shapes.reviewBadge,
            horizontalPadding = 12.dp
        )
        AccountVerificationStatus.Submitted -> StatusBadge(
            text = formatStringResource("identity_verification_badge_submitted"),
            backgroundColor = AppTheme.colors.badgeBackground,
            textColor = AppTheme.colors.badgeText,
            shape = AppTheme.shapes.badge,
            horizontalPadding = 8.dp
        )
        // Completed items show no badge. The success background and side bar in VerificationItem
        // already signal completion.
        AccountVerificationStatus.Completed -> Unit
    }
}
