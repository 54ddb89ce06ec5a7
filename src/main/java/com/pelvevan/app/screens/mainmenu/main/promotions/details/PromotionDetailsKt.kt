/*
 * Renders a promotion's detail page from the view model's observable state, which it reads as
 * Compose state. PromotionDetailsScreen reads each holder and hands the loaded promotion to
 * PromotionDetailsContent. That content shows the image, the HTML body, the leaderboard and the
 * claim button. User input goes back up through the onAction lambda, which the screen binds to the
 * view model's onAction. A modal dialog sits over all of this whenever the popover text is
 * non-blank, and dismissing it calls back into the view model to clear that text.
 */
package com.pelvevan.app.screens.mainmenu.main.promotions.details

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import coil.compose.AsyncImage
import com.pelvevan.app.R
import unnamed.AppTheme
import unnamed.Brand
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import unnamed.MessageDialog
import unnamed.PrimaryButton
import unnamed.Promotion
import unnamed.PromotionDetailsStateHolder
import unnamed.PromotionsPageLoader

@Composable
fun PromotionDetailsScreen(
    viewModel: PromotionDetailsViewModel
) {
    // The defaults given to observeAsState are shown until the view model publishes its first
    // value.
    val isLoading by viewModel.isLoading.observeAsState(false)
    val popoverMessage by viewModel.popoverMessage.observeAsState("")
    // Stays null until the first load succeeds, so on a failed load only the spinner or the
    // popover can appear.
    val promotion by viewModel.promotion.observeAsState()
    val details by viewModel.details.observeAsState()
    val isProgressVisible by viewModel.isGlobalProgressVisible.observeAsState(false)
    Box(modifier = Modifier.fillMaxSize()) {
        // Only the loading indicator is drawn until a promotion arrives, so the popover below can
        // still show over an otherwise empty screen.
        promotion?.let { PromotionDetailsContent(it, isLoading, viewModel::onAction, details, isProgressVisible) }
        // This spinner covers only the gap before a promotion exists. After that, the content's
        // own spinner shows loading, so the two are never drawn together.
        if (promotion == null && isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        // Whitespace-only text counts as no message. dismissPopover sets the text to "", which
        // removes the dialog on the next composition.
        if (popoverMessage.isNotBlank()) {
            MessageDialog(
                title = stringResource(R.string.popover_header),
                message = popoverMessage,
                confirmText = stringResource(R.string.popover_ok),
                onDismiss = viewModel::dismissPopover,
            )
        }
    }
}

@Composable
fun PromotionDetailsContent(
    promotion: Promotion,
    isLoading: Boolean,
    onAction: (PromotionDetailsAction) -> Unit,
    details: PromotionDetailsStateHolder?,
    isProgressVisible: Boolean,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // No size is set, so FillWidth scales the image to the column's width and lets its
            // height follow the image's aspect ratio.
            AsyncImage(
                model = promotion.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.FillWidth,
            )
            // Any tap on the subtitle view is turned into a SportbookRedirect action.
            PromotionBody(
                title = promotion.title,
                subtitle = promotion.shortDescription,
            ) { onAction(PromotionDetailsAction.SportbookRedirect) }
            // The leaderboard stays hidden while details is null or has no rows. This includes the
            // empty holder the view model sets before the first page arrives.
            androidx.compose.animation.AnimatedVisibility(
                visible = details != null && details.items.isNotEmpty(),
            ) {
                // The null check repeats because the content lambda does not inherit the smart
                // cast from the visible condition.
                details?.let { PromotionDetailsInfo(it, onAction, isProgressVisible) }
            }
            Spacer(modifier = Modifier.weight(1f))
            // campaignId and segment travel as the claim's promotion id and code, which the view
            // model passes on to claimPromotion.
            if (promotion.isClaimButtonVisible) {
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    enabled = true,
                    text = stringResource(R.string.claim_now),
                    onClick = {
                        onAction(PromotionDetailsAction.ClaimButtonClick(promotion.campaignId, promotion.segment))
                    },
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
        // Drawn after the column, so it overlays the scrolled content at the centre of the box.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

@Composable
fun PromotionBody(
    title: String?,
    subtitle: String?,
    onClick: () -> Unit,
) {
    val textColor = AppTheme.colors.textPrimary
    Column(
        modifier = Modifier.padding(vertical = 16.dp)
    ) {
        // The title is not shown for every brand
        if (Brand.current() != Brand.Betarabia) {
            // A null title also drops the spacer below it, so the subtitle moves up.
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = textColor,
                    style = AppTheme.typography.title,
                )
                Spacer(modifier = Modifier.height(height = 10.dp))
            }
        }
        if (subtitle != null) {
            // A null subtitle draws nothing and leaves only the column's vertical padding.
            HtmlContent(html = subtitle, onClick = onClick)
        }
    }
}

@Composable
fun HtmlContent(html: String, onClick: () -> Unit) {
    // TextView takes an Android ARGB int. The value is captured by factory, which runs once per
    // view, so the colour is applied only when the TextView is created.
    val textColor = AppTheme.colors.textSecondary.toArgb()
    // update runs again on recomposition and re-parses the HTML, so a changed html string is
    // reflected in the existing TextView.
    AndroidView(
        factory = {
            TextView(it).apply {
                setTextColor(textColor)
                // Lets link spans in the parsed HTML react to taps, alongside the view's click
                // listener, which forwards to onClick.
                movementMethod = LinkMovementMethod.getInstance()
                setOnClickListener { onClick() }
            }
        },
        update = {
            it.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        })
}

/** The leaderboard of the promotion's campaign: position, player and points, each a row. */
@Composable
fun PromotionDetailsInfo(
    details: PromotionDetailsStateHolder,
    onAction: (PromotionDetailsAction) -> Unit,
    isProgressVisible: Boolean,
) {
    Column(Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
        for (entry in details.items) {
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                Text("${entry.position}.", Modifier.padding(end = 8.dp), AppTheme.colors.textSecondary, style = AppTheme.typography.body)
                // weight(1f) gives the name all the width left after position and points, which
                // pushes the points to the row's end.
                Text(entry.player.name, Modifier.weight(1f), AppTheme.colors.textPrimary, style = AppTheme.typography.body)
                Text(entry.points, color = AppTheme.colors.textPrimary, style = AppTheme.typography.bodyEmphasis)
            }
        }
        // An empty string means no update caption, as in the placeholder holder the view model
        // creates.
        if (details.updated.isNotEmpty()) {
            Text(details.updated, color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
        }
        // Shown below the rows while the view model's global progress flag is set, for example
        // during a claim.
        if (isProgressVisible) CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
    }
}
