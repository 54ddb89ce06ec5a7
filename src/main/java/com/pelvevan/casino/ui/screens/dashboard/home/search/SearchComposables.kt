/*
 * Renders a game search screen with Jetpack Compose. SearchScreen collects the view model's UI
 * state and passes it, with the view model's onAction, to the stateless SearchContent, which
 * reports every tap and keystroke as a SearchEvent. SearchContent puts the query field and cancel
 * action in a row above a lazy list. The list holds the providers header, the provider names while
 * expanded, and the result count and game rows taken from state.items. Provider selection is read
 * from each provider's isSelected value, both to decide whether a reset action is shown and to
 * name the first selected provider in the header.
 */
package com.pelvevan.casino.ui.screens.dashboard.home.search

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import unnamed.AppTextField
import unnamed.AppTheme
import unnamed.Provider
import unnamed.SearchItem
import unnamed.SearchUiState
import unnamed.HomeItem
import com.pelvevan.app.R
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.res.painterResource
import unnamed.debouncedClickable
import unnamed.localizedString

/**
 * Accent-coloured text that acts as a button; the clickable area is the text itself. It backs both
 * the cancel and the provider reset actions.
 */
@Composable
fun SearchTextButton(label: String, onClick: () -> Unit) {
    Text(
        text = label,
        modifier = Modifier.clickable { onClick() },
        color = AppTheme.colors.accent,
        style = AppTheme.typography.body
    )
}

@Composable
fun CancelButton(onClick: () -> Unit){
    SearchTextButton(localizedString("cancel"), onClick = onClick)
}

@Composable
fun SearchScreen(viewModel: GameSearchViewModel) {
    // The delegated state recomposes this screen on each new uiState emission.
    val state by viewModel.uiState.collectAsState()
    // SearchContent receives only the state and a callback, so it never touches the view model
    // directly.
    SearchContent(viewModel::onAction, state)
}

@Composable
fun SearchContent(onAction: (SearchEvent) -> Unit, state: SearchUiState) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Providers come from the first SearchGameProviders item in state.items. With no such item the
    // list is empty, so the header still renders with no names and no reset action.
    val providers = state.items.filterIsInstance<SearchItem.SearchGameProviders>()
        .firstOrNull()?.providers.orEmpty()
    Column(modifier = Modifier
        .background(AppTheme.colors.background)
        .fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp, 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight gives the field whatever width is left after the spacer and the cancel
            // text are measured.
            SearchField(Modifier.weight(1f), state.query, onAction)
            Spacer(Modifier.width(16.dp))
            CancelButton {
                // The keyboard is hidden before CancelSearch is sent, so it closes even if the
                // event changes the screen.
                keyboardController?.hide()
                onAction(SearchEvent.CancelSearch)
            }
        }
        LazyColumn {
            item {
                // Reset appears while at least one provider is selected. It sends ResetSearch with
                // the current query, whereas the field's clear icon sends an empty query.
                ProvidersSection(
                    modifier = Modifier.fillMaxWidth(),
                    providers = providers,
                    expanded = state.providersExpanded,
                    showReset = providers.any { it.isSelected.value },
                    onToggle = { onAction(SearchEvent.ClickChooseProviderHeader) },
                    onReset = { onAction(SearchEvent.ResetSearch("reset_provider", state.query)) }
                )
            }
            // The provider names form a separate list item that exists only while the header is
            // expanded.
            if (state.providersExpanded) {
                item {
                    ProviderList(providers) { onAction(SearchEvent.ClickProvider(it)) }
                }
            }
            // The results: their count (none found: the empty state), then rows of three games.
            items(state.items.filter { it is SearchItem.SearchResultsHeader || it is SearchItem.ThreeGames }) { item ->
                when (item) {
                    is SearchItem.SearchResultsHeader -> Text(
                        text = if (item.numberOfSearchResults == 0) localizedString(R.string.no_results)
                        else "${localizedString(R.string.casino_search_result_title)} (${item.numberOfSearchResults})",
                        modifier = Modifier.padding(16.dp, 8.dp),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body
                    )
                    is SearchItem.ThreeGames -> Row(Modifier.padding(16.dp, 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Each game is shown by name alone. A tap wraps it in
                        // GameDetailsWithFavorites with both flags false before sending ClickGame.
                        item.games.forEach { game ->
                            Text(game.name, Modifier.clickable { onAction(SearchEvent.ClickGame(HomeItem.GameDetailsWithFavorites(game, false, false))) }.padding(8.dp))
                        }
                    }
                    else -> Unit
                }
            }
        }
        // The progress indicator is the Column's last child, drawn after the LazyColumn, and only
        // while isLoading is true.
        if (state.isLoading) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator()
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProviderList(list: List<Provider>, onClick: (Long) -> Unit) {
    // FlowRow wraps provider names onto further lines when they overflow the width, with the
    // theme's small spacing both between names and between lines.
    FlowRow(
        modifier = Modifier.padding(16.dp, 12.dp, 16.dp, 0.dp),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing.small),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing.small)
    ) {
        list.forEach {
            // A null name renders as empty text, and a tap reports only the provider id.
            Text(text = it.name.orEmpty(), modifier = Modifier.clickable { onClick(it.id) })
        }
    }
}

@Composable
fun ProvidersSection(
    modifier: Modifier,
    providers: List<Provider>,
    expanded: Boolean,
    showReset: Boolean,
    onToggle: () -> Unit,
    onReset: () -> Unit
) {
    // The arrow rotates to 0 degrees when expanded and -90 degrees, a quarter turn
    // counterclockwise, when collapsed. Each change animates linearly over 300 ms.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 0f else -90f,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing)
    )
    // Name of the first selected provider, preferring its display name when it is not blank
    var selectedName: String? = null
    // Once a non-blank name is found, later providers are skipped. A blank result lets the next
    // selected provider replace it: if the first selected provider has translatedName " " and name
    // "", and the second has translatedName "Beta", the result is "Beta".
    for (provider in providers) {
        if (provider.isSelected.value && selectedName.isNullOrBlank()) {
            selectedName = provider.translatedName?.takeIf { !it.isBlank() } ?: provider.name
        }
    }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The whole label area, not only the arrow, toggles the list, through debouncedClickable
        // with 600L. The selected name is shown without parentheses, and it is omitted when null
        // or blank.
        LabeledText(
            modifier = Modifier.weight(1f).debouncedClickable(600L, onToggle),
            text = localizedString("casino_providers"),
            secondary = if (selectedName == null || selectedName.isBlank()) null else selectedName,
            parenthesized = false,
            icon = {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier.rotate(rotation)
                )
            }
        )
        if (showReset) {
            SearchTextButton(localizedString("casino_search_reset"), onReset)
        }
    }
}

@Composable
fun SearchField(modifier: Modifier, query: String, onAction: (SearchEvent) -> Unit) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The placeholder is only shown while the query is empty.
    val hint = localizedString(R.string.search_05cd)
    // The clear icon is only shown while there is text to clear
    val trailingIcon = if (query.isNotEmpty()) R.drawable.ic_clear else -1
    // Each keystroke sends Search with the new text. Done re-sends the current query and hides the
    // keyboard. The trailing icon sends ResetSearch with an empty query.
    AppTextField(
        modifier = modifier,
        placeholder = hint,
        value = query,
        onValueChange = { onAction(SearchEvent.Search(it)) },
        leadingIcon = { Icon(painterResource(R.drawable.ic_search_field), contentDescription = null) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            onAction(SearchEvent.Search(query))
            keyboardController?.hide()
        }),
        trailingIcon = trailingIcon,
        onTrailingIconClick = { onAction(SearchEvent.ResetSearch("reset_search", "")) },
        singleLine = true
    )
}

@Composable
fun LabeledText(
    modifier: Modifier = Modifier,
    text: String,
    secondary: String?,
    parenthesized: Boolean = true,
    icon: (@Composable () -> Unit)? = null
) {
    // The caller's modifier is applied first, and fillMaxWidth is then appended, so the row always
    // spans the width it is given.
    Row(
        modifier = modifier.then(Modifier.fillMaxWidth()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The optional icon is placed before the label, so ProvidersSection's arrow sits to its
        // left.
        icon?.invoke()
        Text(
            text = text,
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body
        )
        // A blank secondary counts as absent: "  " draws nothing, not an empty pair of
        // parentheses.
        val shownSecondary = if (secondary.isNullOrBlank()) null else secondary
        if (shownSecondary != null) {
            // The label carries no weight, so it is measured first. The secondary text gets only
            // the remaining width and ellipsizes within it. fill = false stops it from stretching
            // beyond its own content.
            Text(
                text = if (parenthesized) "($shownSecondary)" else shownSecondary,
                modifier = Modifier.padding(start = 8.dp).weight(1f, fill = false),
                color = AppTheme.colors.accent,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body
            )
        }
    }
}
