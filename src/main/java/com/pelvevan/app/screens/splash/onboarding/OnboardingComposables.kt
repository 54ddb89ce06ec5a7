/*
 * Builds the onboarding permission screen in Jetpack Compose: artwork across the top, and a
 * content card, a Next button and spacing stacked at the bottom. drawPermissionScreen measures the
 * card drawn by drawPageContent and passes that height to drawPageIndicator, which draws a rounded
 * four-cell frame behind the card, slightly larger than it. The indicator keeps a remembered flag
 * per page, so a page's cell lights up once that page is shown. Pressing Next reports
 * OnboardingAction.Next with the current page to the caller, which decides what page comes next.
 */
package com.pelvevan.app.screens.splash.onboarding

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.pelvevan.app.R
import kotlin.Unit
import unnamed.AppTheme
import unnamed.OnboardingPage
import unnamed.PrimaryButton

/**
 * Draws a frame pageWidth tall and dotSize wide, split into four cells. The top-left cell is
 * always plain blue. Each other cell animates in when its page is first shown: top-right for
 * FIRST, bottom-right for SECOND and bottom-left for THIRD.
 */
@Composable
fun drawPageIndicator(pageWidth: Dp, dotSize: Dp, activeColor: Color, page: OnboardingPage) {
    // The flags are remembered and only ever set to true, so a cell stays lit after the user
    // leaves its page, as long as this composable stays in composition. Going FIRST, SECOND, THIRD
    // ends with all three cells shown.
    val firstVisible: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }
    val secondVisible: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }
    val thirdVisible: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }

    // The when must stay exhaustive over OnboardingPage, so adding a page means adding a flag and
    // a cell here.
    when (page) {
        OnboardingPage.FIRST -> {
            firstVisible.value = true
        }
        OnboardingPage.SECOND -> {
            secondVisible.value = true
        }
        OnboardingPage.THIRD -> {
            thirdVisible.value = true
        }
    }

    // Each of the two rows is half of pageWidth tall, and each cell is half of dotSize wide. With
    // a 300dp pageWidth and a 200dp dotSize, every cell is 100dp by 150dp, and the rows stack to
    // the full 300dp.
    val dw = pageWidth / 2f
    val lw = dotSize / 2f
    // The frame sits indicatorInset outside the card. Growing the radius by the same inset keeps
    // its outer corners concentric with the card's corners.
    val cornerSize = AppTheme.tokens.cornerRadius + AppTheme.tokens.indicatorInset
    // The card is padded by cardPadding and the frame must reach indicatorInset beyond it on each
    // side, so the frame's padding is reduced by the inset.
    val sidePadding = AppTheme.tokens.cardPadding - AppTheme.tokens.indicatorInset
    // Two rows of two cells; the cell matching the current page animates in.
    Box(modifier = Modifier.padding(horizontal = sidePadding)) {
        Column {
            Row(
                modifier = Modifier.size(dotSize, dw),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Equal weights split the row's dotSize width into two halves. This keeps the
                // cells aligned even when a cell is hidden and leaves its slot empty.
                Row(modifier = Modifier.weight(1f)) {
                    Box(modifier = Modifier
                        .size(lw, dw)
                        .background(Color.Blue, RoundedCornerShape(topStart = cornerSize)))
                }
                Row(modifier = Modifier.weight(1f)) {
                    // Uses the default enter animation, unlike the two bottom cells, which slide
                    // in.
                    androidx.compose.animation.AnimatedVisibility(visible = firstVisible.value) {
                        Box(modifier = Modifier
                            .size(lw, dw)
                            .background(activeColor, RoundedCornerShape(topEnd = cornerSize)))
                    }
                }
            }
            Row(
                modifier = Modifier.size(dotSize, dw),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Row(modifier = Modifier.weight(1f)) {
                    // An initial offset of minus the full width makes this cell slide in from its
                    // left edge.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = thirdVisible.value,
                        enter = slideInHorizontally(initialOffsetX = { -it })
                    ) {
                        Box(modifier = Modifier
                            .size(lw, dw)
                            .background(activeColor, RoundedCornerShape(bottomStart = cornerSize)))
                    }
                }
                Row(modifier = Modifier.weight(1f)) {
                    // The cell enters with the library's default vertical slide.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = secondVisible.value,
                        enter = slideInVertically()
                    ) {
                        Box(modifier = Modifier
                            .size(lw, dw)
                            .background(activeColor, RoundedCornerShape(bottomEnd = cornerSize)))
                    }
                }
            }
        }
    }
}

/**
 * Draws the card body: a tinted icon, a centered title and a centered description, all taken from
 * the page's resource ids.
 */
@Composable
fun drawPageContent(modifier: Modifier, page: OnboardingPage) {
    val spacing: Dp = AppTheme.tokens.contentSpacing
    val minHeight: Dp = AppTheme.tokens.cardMinHeight
    // The card grows with its content from cardMinHeight up to one and a half times that. Beyond
    // that the content scrolls inside the padded background. The scroll state is not keyed to the
    // page, so its position carries over when the page changes.
    Column(
        modifier = modifier.then(
            Modifier
                .heightIn(minHeight, AppTheme.tokens.cardMinHeight * 1.5f)
                .background(AppTheme.tokens.cardBackground, RoundedCornerShape(AppTheme.tokens.cornerRadius))
                .padding(
                    AppTheme.tokens.cardContentPadding,
                    AppTheme.tokens.cardContentPadding,
                    AppTheme.tokens.cardContentPadding,
                    AppTheme.tokens.cardBottomPadding
                )
                .verticalScroll(
                    remember { ScrollState(0) }
                )
        ),
        verticalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The model is a drawable resource id, which Coil loads. The tint recolors the icon with
        // iconTint whatever its own colors are.
        AsyncImage(
            model = page.iconRes,
            contentDescription = "",
            modifier = Modifier.size(AppTheme.tokens.iconSize),
            colorFilter = ColorFilter.tint(AppTheme.tokens.iconTint)
        )
        Text(
            text = stringResource(page.titleRes),
            color = AppTheme.tokens.titleColor,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title
        )
        Text(
            text = stringResource(page.descriptionRes),
            color = AppTheme.tokens.descriptionColor,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )
    }
}

/**
 * enabled defaults to false, so callers get the generic artwork unless they pass true. The Next
 * button is enabled whatever this flag is.
 */
@Composable
fun drawPermissionScreen(
    page: OnboardingPage,
    onNext: (OnboardingAction) -> Unit,
    enabled: Boolean = false,
) {
    // The system bars are set to the screen background each time this composes, so the bars blend
    // with the page.
    val systemUiController = rememberSystemUiController()
    systemUiController.setSystemBarsColor(AppTheme.tokens.background)
    Box(
        modifier = Modifier
            .testTag("PermissionScreen")
            .then(Modifier.fillMaxSize())
            .background(AppTheme.tokens.background, RectangleShape),
        contentAlignment = Alignment.TopCenter
    ) {
        // Page-specific artwork when enabled, otherwise the generic one.
        val imageRes = if (enabled) {
            when (page) {
                OnboardingPage.FIRST -> R.drawable.bg_onboarding_1
                OnboardingPage.SECOND -> R.drawable.bg_onboarding_2
                OnboardingPage.THIRD -> R.drawable.bg_onboarding_3
            }
        } else {
            R.drawable.bg_onboarding_brand_3
        }
        // Fills the width and takes its height from the fixed aspect ratio, so the art scales with
        // screen width and is pinned to the top. The bottom column is drawn over it.
        AsyncImage(
            model = imageRes,
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.46182266f),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth
        )
        // Bottom arrangement places the card, button and spacers against the lower edge, over the
        // artwork.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val density = LocalDensity.current
            // Despite its name, this holds the card's measured height. It starts at 0dp, so on the
            // first frame the indicator is only two insets tall.
            val padding = remember { mutableStateOf(0.dp) }
            // The indicator and the card are centered on each other, and the card is drawn on top.
            // Once the card is measured, the state changes and the indicator recomposes taller.
            // animateContentSize animates the resulting size change.
            Box(
                modifier = Modifier.animateContentSize(),
                contentAlignment = Alignment.Center
            ) {
                // Both dimensions are the card's size plus one inset on each side. For example, a
                // 320dp tall card with a 4dp inset gives a 328dp pageWidth.
                drawPageIndicator(
                    padding.value + AppTheme.tokens.indicatorInset * 2f,
                    AppTheme.tokens.indicatorInset * 2f + AppTheme.tokens.cardWidth,
                    AppTheme.tokens.indicatorColor,
                    page
                )
                // onGloballyPositioned runs after each layout and converts the card's pixel height
                // to dp using the current density. It writes that height into the state read
                // above, which forms the measure-then-recompose loop.
                drawPageContent(
                    Modifier
                        .padding(AppTheme.tokens.cardPadding)
                        .width(AppTheme.tokens.cardWidth)
                        .onGloballyPositioned { coordinates ->
                            padding.value = with(density) { coordinates.size.height.toDp() }
                        },
                    page
                )
            }
            Spacer(modifier = Modifier.height(AppTheme.tokens.sectionSpacing))
            // The click passes the page shown now. Moving to another page is left to onNext's
            // handler.
            PrimaryButton(
                modifier = Modifier
                    .testTag("PermissionScreen_NextButton")
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.tokens.buttonHorizontalPadding,
                        vertical = AppTheme.tokens.buttonVerticalPadding
                    ),
                enabled = true,
                textRes = R.string.next,
                onClick = { onNext(OnboardingAction.Next(page)) }
            )
            // Bottom spacing keeps the button clear of the screen's lower edge.
            Spacer(modifier = Modifier.height(AppTheme.tokens.bottomSpacing))
        }
    }
}
