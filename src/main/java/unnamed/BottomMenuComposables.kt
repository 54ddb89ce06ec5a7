/*
 * Renders a bottom navigation bar with an expandable panel of shortcut tiles, driven by a
 * NavigationTarget read from a view model. BottomMenu collects that target and a blocked-session
 * flag and passes them to BottomMenuContent. BottomMenuContent owns the local expanded flag and
 * the remembered last non-toggleable selection. It stacks an animated MenuRow of MenuEntry tiles
 * above a MenuContent bar of MenuButton items. Every tile or bar click except more/close goes
 * through one callback that collapses the panel and emits BottomMenuAction.Navigate, and the
 * buttons, highlights and offered tiles all derive from the resolved selection, the expanded flag
 * and the blocked flag.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

// --- State / model ----------------------------------------------------------

val menuItems: List<MenuItem> = listOf(
    MenuItem(
        navigation = NavigationTarget.Casino(CasinoMode.Standard),
        iconRes = R.drawable.ic_bottom_menu_casino,
        titleResId = "casino"
    ),
    MenuItem(
        navigation = NavigationTarget.Casino(CasinoMode.Live),
        iconRes = R.drawable.ic_bottom_menu_live_casino,
        titleResId = "live_casino"
    ),
    MenuItem(
        navigation = NavigationTarget.Sports,
        iconRes = R.drawable.ic_bottom_menu_sports,
        titleResId = "link_sports"
    ),
    MenuItem(
        navigation = NavigationTarget.LiveSports,
        iconRes = R.drawable.ic_bottom_menu_live_sports,
        titleResId = "live_events"
    ),
    MenuItem(
        navigation = NavigationTarget.VirtualSports,
        iconRes = R.drawable.ic_bottom_menu_esports,
        titleResId = "button_esport_apps"
    ),
    MenuItem(
        navigation = NavigationTarget.BetGames,
        iconRes = R.drawable.ic_bottom_menu_betgames,
        titleResId = "betgamestv"
    )
)

// Targets for which the bar keeps showing the previous selection.
val toggleableItems: Set<NavigationTarget> = setOf(
    NavigationTarget.Search,
    NavigationTarget.BetHistory,
    NavigationTarget.Menu
)

/**
 * Used when the panel opens: it slides up from its own full height, since initialOffsetY returns
 * the full height, and grows from the bottom edge on the same underdamped spring, while fading in
 * over 220 ms.
 */
val enterTransition: EnterTransition =
    slideInVertically(
        animationSpec = spring(
            dampingRatio = 0.75f,
            stiffness = 400f,
            visibilityThreshold = IntOffset.VisibilityThreshold
        ),
        initialOffsetY = { it }
    ) + expandVertically(
        animationSpec = spring(
            dampingRatio = 0.75f,
            stiffness = 400f,
            visibilityThreshold = IntSize.VisibilityThreshold
        ),
        expandFrom = Alignment.Bottom
    ) + fadeIn(animationSpec = tween(durationMillis = 220))

/**
 * Mirrors enterTransition for closing: the panel slides down by its full height and shrinks
 * towards the bottom on the same spring, with a shorter 120 ms fade out.
 */
val exitTransition: ExitTransition =
    slideOutVertically(
        animationSpec = spring(
            dampingRatio = 0.75f,
            stiffness = 400f,
            visibilityThreshold = IntOffset.VisibilityThreshold
        ),
        targetOffsetY = { it }
    ) + shrinkVertically(
        animationSpec = spring(
            dampingRatio = 0.75f,
            stiffness = 400f,
            visibilityThreshold = IntSize.VisibilityThreshold
        ),
        shrinkTowards = Alignment.Bottom
    ) + fadeOut(animationSpec = tween(durationMillis = 120))

// --- Screen-level wiring ----------------------------------------------------

@Composable
fun BottomMenu(viewModel: HomeViewModel) {
    // The store's current value is the navigation target that drives both the bar highlight and
    // the panel contents.
    val navigation by viewModel.uiStateStore.collectAsState()
    // Reads false until the flow emits, and collection follows the lifecycle. The value is passed
    // on as visible, which hides the live casino tile and can drop the live casino button from the
    // bar.
    val sessionBlocked by viewModel.isSessionBlocked
        .collectAsStateWithLifecycle(initialValue = false)

    BottomMenuContent(
        navigation = navigation,
        visible = sessionBlocked,
        onAction = viewModel::onAction
    )
}

// --- Scaffold ---------------------------------------------------------------

/**
 * Holds the expandable menu panel and the bar with the navigational buttons.
 */
@Composable
fun BottomMenuContent(
    modifier: Modifier = Modifier,
    navigation: NavigationTarget,
    visible: Boolean,
    onAction: (BottomMenuAction) -> Unit
) {
    // Local UI state, not kept in the view model; every tile or bar navigation resets it to false
    // through handleItemClick, and only the more/close button flips it.
    var expanded by remember { mutableStateOf(false) }

    // Last navigation target that is not a toggleable item.
    var selection: NavigationTarget by remember { mutableStateOf(navigation) }

    // We discriminatingly propagate the selected state to those buttons not requiring a redirect (toggleable).
    val selected: NavigationTarget = if (navigation in toggleableItems) selection else navigation

    // Casino favourites are highlighted by the favourites button.
    val casinoSelected: Boolean = selected is NavigationTarget.Casino &&
        selected.navigation.destination == ProgressType.Favourites

    // Runs after composition whenever navigation changes and records only non-toggleable targets.
    // In that case selected already reads navigation directly, so the lag before selection updates
    // is never shown. Example: Sports, then Search, leaves selection as Sports, and the bar keeps
    // Sports selected. If the very first target is toggleable, selection starts as that target,
    // because it is seeded from navigation.
    LaunchedEffect(navigation) {
        if (navigation !in toggleableItems) {
            selection = navigation
        }
    }

    // Keyed on onAction, so a new callback yields a new lambda. The panel is collapsed before the
    // action is sent, so tapping a tile or bar button both navigates and closes the panel.
    val handleItemClick: (NavigationTarget) -> Unit = remember(onAction) {
        { target ->
            expanded = false
            onAction(BottomMenuAction.Navigate(target))
        }
    }

    // Animates the background between the expanded and collapsed theme colors. The same animated
    // color goes to MenuContent, so the column and the bar change together.
    val backgroundColor by animateColorAsState(
        targetValue = if (expanded) {
            AppTheme.colors.navBackgroundExpanded
        } else {
            AppTheme.colors.navBackground
        },
        label = "bottomMenuNavBackground"
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
    ) {
        AnimatedVisibility(
            visible = expanded,
            enter = enterTransition,
            exit = exitTransition
        ) {
            // The tiles leave out the entry whose target equals the current selection and, while
            // visible is true, the live casino entry. Example: with Sports selected and visible
            // false, five of the six items remain; with visible true, four remain. Tile and row
            // colors are the bar's two theme colors swapped.
            MenuRow(
                items = menuItems.filterTo(ArrayList()) { item ->
                    item.navigation != selected && !(visible && item.titleResId == "live_casino")
                },
                background = AppTheme.colors.navBackgroundExpanded,
                tileBackground = AppTheme.colors.navBackground,
                tint = AppTheme.colors.navContent,
                onClick = handleItemClick
            )
        }
        // The bar gets the resolved selection, not the raw target, so after Search, BetHistory or
        // Menu it still reflects the last other destination. onClose toggles, so the same button
        // both opens and closes the panel.
        MenuContent(
            navigation = selected,
            isSelected = casinoSelected,
            isCompact = visible,
            isVisible = expanded,
            background = backgroundColor,
            tint = AppTheme.colors.navContent,
            onItemClick = handleItemClick,
            onClose = { expanded = !expanded }
        )
    }
}

// --- Expanded menu ----------------------------------------------------------

@Composable
fun MenuRow(
    modifier: Modifier = Modifier,
    items: ArrayList<MenuItem>,
    background: Color,
    tileBackground: Color,
    tint: Color,
    onClick: (NavigationTarget) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(background)
            .padding(horizontal = 8.dp, vertical = 12.dp)
    ) {
        // Every tile gets weight 1f, so the row width is split evenly among however many items
        // passed the filter. Each click goes through debounceClickable with 600L and forwards the
        // item's own target.
        items.forEach { item ->
            MenuEntry(
                modifier = Modifier
                    .weight(1f)
                    .debounceClickable(600L) { onClick(item.navigation) },
                item = item,
                background = tileBackground,
                tint = tint
            )
        }
    }
}

/**
 * Draws one panel tile: a 48 dp icon square above a one-line label, with 8 dp between them.
 * Clipping comes before the background so the fill follows the medium shape, and the border uses
 * the same shape so its outline matches.
 */
@Composable
fun MenuEntry(
    modifier: Modifier,
    item: MenuItem,
    background: Color,
    tint: Color
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(AppTheme.shapes.medium)
                .background(background)
                .border(1.dp, AppTheme.colors.tileBorder, AppTheme.shapes.medium),
            contentAlignment = Alignment.Center
        ) {
            AppIcon(iconRes = item.iconRes, tint = tint)
        }
        MenuLabel(text = localizedString(item.titleResId), color = tint)
    }
}

// --- Bar --------------------------------------------------------------------

@Composable
fun RowScope.MenuButton(
    iconRes: Int,
    label: String,
    selected: Boolean,
    tint: Color,
    onClick: () -> Unit
) {
    // Animates the icon and label color towards navContentSelected while selected and back to the
    // caller's tint otherwise. It is read as .value inside the content, so icon and label follow
    // one animation.
    val contentColor = animateColorAsState(
        targetValue = if (selected) AppTheme.colors.navContentSelected else tint
    )
    // Keying on the icon and label pair crossfades the button whenever MenuContent swaps them.
    // Examples are live casino to live events when the selection becomes a sports target, and more
    // to close when the panel opens. The test tag is attached only for the live casino label.
    AnimatedContent(
        targetState = Pair(iconRes, label),
        modifier = Modifier
            .weight(1f)
            .optionalTestTag(if (label == "live_casino") "LiveCasino" else null)
            .debounceClickable(600L, onClick),
        transitionSpec = { fadeIn() togetherWith fadeOut() }
    ) { (icon, key) ->
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The destructured icon and key come from each content's own target state, so during a
            // crossfade the outgoing copy keeps its old icon and label.
            AppIcon(iconRes = icon, tint = contentColor.value)
            MenuLabel(text = localizedString(key), color = contentColor.value)
        }
    }
}

/**
 * A centered single-line caption shared by tiles and bar buttons; long labels end in an ellipsis
 * instead of wrapping.
 */
@Composable
fun MenuLabel(text: String, color: Color) {
    // Font size ignores the user's font scale.
    val baseStyle = AppTheme.typography.caption
    // The caption's numeric size is reread as dp and converted back to sp with the current
    // density, which divides by the font scale. Example: a 12 sp caption at font scale 1.5 becomes
    // 8 sp, which renders at 12 dp, the same as at scale 1.0. Medium weight is then applied on
    // top.
    val style = baseStyle
        .copy(fontSize = with(LocalDensity.current) { baseStyle.fontSize.value.dp.toSp() })
        .copy(fontWeight = FontWeight.Medium)
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = color,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = style
    )
}

/**
 * Draws the bar of four or five buttons, whose set and highlights depend on whether the selection
 * is a sports target. Home, search, a bets or favourites button and the more/close toggle are
 * always present; the live button appears only for sports targets or when isCompact is false.
 */
@Composable
fun MenuContent(
    modifier: Modifier = Modifier,
    navigation: NavigationTarget,
    isSelected: Boolean,
    isCompact: Boolean,
    isVisible: Boolean,
    background: Color,
    tint: Color,
    onItemClick: (NavigationTarget) -> Unit,
    onClose: () -> Unit
) {
    // These three targets switch the bar to its sports layout: the second button becomes live
    // events and the fourth becomes bets.
    val isSports = navigation == NavigationTarget.Sports ||
        navigation == NavigationTarget.LiveSports ||
        navigation == NavigationTarget.VirtualSports
    // Bar buttons are only highlighted while the menu is closed and favourites are not shown.
    val highlightEnabled = !isVisible && !isSelected

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(background)
            .padding(vertical = 8.dp)
    ) {
        // Home is lit for standard casino, Sports, VirtualSports and BetGames. LiveSports and live
        // casino light the second button instead. Example: LiveSports gives homeSelected false and
        // live events selected.
        val homeSelected = highlightEnabled && if (navigation is NavigationTarget.Casino) {
            navigation.navigation.mode == CasinoMode.Standard
        } else {
            navigation == NavigationTarget.Sports ||
                navigation == NavigationTarget.VirtualSports ||
                navigation == NavigationTarget.BetGames
        }
        // Home re-navigates to the current target, so inside the casino it keeps the current
        // `navigation` rather than resetting it.
        MenuButton(
            iconRes = R.drawable.ic_bottom_menu_home,
            label = "app_home_button",
            selected = homeSelected,
            tint = tint,
            onClick = { onItemClick(navigation) }
        )
        // When isCompact is true and the selection is not a sports target, the live casino button
        // is left out and the bar has four buttons.
        if (isSports || !isCompact) {
            MenuButton(
                iconRes = if (isSports) R.drawable.ic_bottom_menu_live_sports else R.drawable.ic_bottom_menu_live_casino,
                label = if (isSports) "live_events" else "live_casino",
                selected = highlightEnabled && if (isSports) {
                    navigation == NavigationTarget.LiveSports
                } else {
                    navigation is NavigationTarget.Casino && navigation.navigation.mode == CasinoMode.Live
                },
                tint = tint,
                onClick = {
                    onItemClick(
                        if (isSports) NavigationTarget.LiveSports else NavigationTarget.Casino(CasinoMode.Live)
                    )
                }
            )
        }
        // Search is never highlighted here. Because Search is toggleable, tapping it leaves the
        // highlight on the previous selection.
        MenuButton(
            iconRes = R.drawable.ic_bottom_menu_search,
            label = "search",
            selected = false,
            tint = tint,
            onClick = { onItemClick(NavigationTarget.Search) }
        )
        // In sports layout this opens BetHistory, which is also toggleable. Otherwise it is
        // favourites, which sends the current navigation target. It is lit only for casino
        // favourites with the panel closed, and since isSelected also clears highlightEnabled, it
        // is then the only lit button.
        MenuButton(
            iconRes = if (isSports) R.drawable.ic_bottom_menu_bets else R.drawable.ic_bottom_menu_favourites,
            label = if (isSports) "mobile_menu_link_bets" else "apps_favourites",
            selected = !isSports && !isVisible && isSelected,
            tint = tint,
            onClick = { onItemClick(if (isSports) NavigationTarget.BetHistory else navigation) }
        )
        // Shows the close icon and is highlighted while the panel is open. highlightEnabled turns
        // every other highlight off then, so it is the only lit button.
        MenuButton(
            iconRes = if (isVisible) R.drawable.ic_bottom_menu_close else R.drawable.ic_bottom_menu_more,
            label = if (isVisible) "close" else "apps_more_button",
            selected = isVisible,
            tint = tint,
            onClick = onClose
        )
    }
}
