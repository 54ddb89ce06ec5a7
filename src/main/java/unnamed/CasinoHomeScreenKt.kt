/*
 * Draws the casino home banner carousel. bannerList lays banners out in a snapping horizontal
 * list, one per viewport width, with a page indicator that follows the first visible item.
 * bannerItem draws each banner as a cropped image with optional title and subtitle overlays.
 * Clicks on the card or its overlay call onClick with that banner. Card colors, corner radius and
 * text style come from the theme's banner style.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.pelvevan.app.R

/**
 * Renders one banner card; the caller's modifier is appended last with then, after the card's own
 * size, background, click handler and clip.
 */
@Composable
fun bannerItem(
    modifier: Modifier,
    banner: Banner,
    onClick: (Banner) -> Unit,
) {
    val style: BannerStyle = AppTheme.colors.banner

    // Modifier order matters: the rounded background and the click handler come before clip, so
    // only what follows clip, including the image box, is clipped to the corner radius.
    val itemModifier: Modifier =
        Modifier
            .fillMaxSize()
            .screenTag(
                "CasinoHomeScreen_BannerItem",
            ).background(
                color = style.background,
                shape = RoundedCornerShape(style.cornerRadius.dp),
            ).singleClickable {
                onClick(banner)
            }.clip(
                RoundedCornerShape(style.cornerRadius.dp),
            ).then(modifier)

    Box(
        modifier = itemModifier,
    ) {
        // The image spans the card width at a fixed ratio, so a 360 dp width gives about 202.5 dp
        // of height, and it is cropped to fill that space; profile_bg shows while loading and
        // after a load error.
        AsyncImage(
            model = banner.imageUrl,
            contentDescription = null,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(
                        1.7777777777777777f,
                    ).clip(
                        RoundedCornerShape(style.cornerRadius.dp),
                    ),
            placeholder = painterResource(R.drawable.profile_bg),
            error = painterResource(R.drawable.profile_bg),
            contentScale = ContentScale.Crop,
        )

        // The text overlay is not shown for the Betarabia brand
        if (Brand.current() != Brand.Betarabia) {
            // The overlay covers the card with 14.4 dp padding on the start, top and bottom but
            // none on the end, so text can reach the right edge.
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(
                            start = 14.4f.dp,
                            top = 14.4f.dp,
                            bottom = 14.4f.dp,
                        ).singleClickable {
                            // Padding comes before singleClickable, so this handler covers only
                            // the inset area; taps in the margins reach the card's handler, which
                            // reports the same banner.
                            onClick(banner)
                        },
            ) {
                Row(
                    modifier =
                        Modifier
                            .fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column {
                        // A blank or whitespace-only title skips both the title row and the 8 dp
                        // gap after it.
                        if (banner.title.isNotBlank()) {
                            // IntrinsicSize.Min makes the row as tall as its tallest child's
                            // minimum intrinsic height, which lets the accent bar's fillMaxHeight
                            // match the text height.
                            Row(
                                modifier =
                                    Modifier
                                        .height(
                                            IntrinsicSize.Min,
                                        ),
                            ) {
                                // Accent bar as tall as the title
                                Spacer(
                                    modifier =
                                        Modifier
                                            .width(
                                                4.0f.dp,
                                            ).fillMaxHeight()
                                            .background(
                                                color = style.accent,
                                                shape = RectangleShape,
                                            ),
                                )

                                // Background is applied before padding, so the 4 dp padding sits
                                // inside the text's colored box.
                                Text(
                                    text = banner.title,
                                    modifier =
                                        Modifier
                                            .background(
                                                color = style.textBackground,
                                                shape = RectangleShape,
                                            ).padding(
                                                4.0f.dp,
                                            ).testTag(
                                                tag = "CasinoHomeScreen_BannerTitle",
                                            ),
                                    color = style.textColor,
                                    style = style.textStyle,
                                )
                            }

                            // This gap only follows a visible title, so a subtitle-only banner has
                            // no extra space above the subtitle.
                            Spacer(
                                modifier =
                                    Modifier
                                        .height(
                                            8.0f.dp,
                                        ),
                            )
                        }

                        // The subtitle uses the same background, padding, color and style as the
                        // title but has no accent bar.
                        if (banner.subtitle.isNotBlank()) {
                            Row(
                                modifier =
                                    Modifier
                                        .height(
                                            IntrinsicSize.Min,
                                        ),
                            ) {
                                Text(
                                    text = banner.subtitle,
                                    modifier =
                                        Modifier
                                            .background(
                                                color = style.textBackground,
                                                shape = RectangleShape,
                                            ).padding(
                                                4.0f.dp,
                                            ).testTag(
                                                tag = "CasinoHomeScreen_BannerMessage",
                                            ),
                                    color = style.textColor,
                                    style = style.textStyle,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows banners in a horizontally scrolling row inside a fixed-height box, with a page indicator
 * drawn over the bottom center.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun bannerList(
    modifier: Modifier,
    banners: List<Banner>,
    onClick: (Banner) -> Unit,
) {
    val style: BannerStyle = AppTheme.colors.banner

    // One remembered list state drives scrolling, snapping and the indicator, so the scroll
    // position survives recomposition.
    val listState = rememberLazyListState()

    // Snap flinging settles the list aligned to an item rather than stopping between two banners.
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)

    val scrollIndex = remember { mutableIntStateOf(0) }

    // derivedStateOf notifies readers only when firstVisibleItemIndex changes, not on every pixel
    // of scroll offset, so the indicator recomposes once per page change.
    val currentIndex = remember { derivedStateOf { listState.firstVisibleItemIndex } }

    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }.collect { index ->
            if (index < banners.size) {
                scrollIndex.intValue = index
            }
        }
    }

    // The height is fixed at 192.9375 dp whatever the banner count, so an empty list still
    // reserves this space.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .height(
                    192.9375f.dp,
                ),
        contentAlignment = Alignment.TopCenter,
    ) {
        LazyRow(
            modifier =
                Modifier
                    .fillMaxSize()
                    .screenTag(
                        "CasinoHomeScreen_BannerArea",
                    ).semantics(mergeDescendants = false) {
                        // Reports the carousel to accessibility services as one row with one
                        // column per banner; mergeDescendants = false keeps each banner a separate
                        // node.
                        collectionInfo = CollectionInfo(rowCount = 1, columnCount = banners.size)
                    },
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(8.0f.dp, Alignment.CenterHorizontally),
            flingBehavior = flingBehavior,
        ) {
            // fillParentMaxWidth makes each banner as wide as the list viewport, so one banner
            // fills the view at a time.
            items(banners) { banner ->
                bannerItem(Modifier.fillParentMaxWidth(), banner, onClick)
            }
        }

        // The indicator gets the banner count and currentIndex.value, so it follows the first
        // visible item; it sits at the bottom center, 12 dp above the box edge and over the
        // banners.
        PageIndicator(
            banners.size,
            currentIndex.value,
            AppTheme.colors.base.primary,
            Modifier
                .align(Alignment.BottomCenter)
                .padding(
                    bottom = 12.0f.dp,
                ).screenTag(
                    "CasinoHomeScreen_BannerIndicatorArea",
                ),
        )
    }
}
