/*
 * Draws the signed-out main menu with Jetpack Compose. render collects the view model's state and
 * passes it to showLayout, which draws a tinted artwork image and lays showContent over it.
 * showContent stacks a header, login and register buttons, and a scrolling rounded sheet with menu
 * rows, optional theme and language rows, and a version line. No state is held here: every user
 * gesture becomes an UnauthorizedMainMenuAction sent through a single onAction callback.
 * MainMenuContent calls showLayout with null state and a no-op callback, so only the parts that
 * need no state appear.
 */
@file:JvmName("MainMenuScreenKt")

package com.pelvevan.app.screens.mainmenu.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelvevan.app.R
import com.pelvevan.domain.models.content.RemoteLocale
import unnamed.AppButton
import unnamed.AppTheme
import unnamed.Brand
import unnamed.BrandedButton
import unnamed.ButtonStyle
import unnamed.MainMenuItem
import unnamed.MenuRow
import unnamed.MenuRowType
import unnamed.PrimaryButton
import unnamed.ScreenState
import unnamed.ThemeSwitchRow
import unnamed.iconRes
import unnamed.title

@Composable
fun showVersion() {
    // The label comes from resources, but the " 1.11.0" suffix is a fixed string in code, so it
    // must be changed here by hand.
    Text(
        text = stringResource(R.string.app_version_number) + " 1.11.0",
        modifier = Modifier.padding(vertical = 12.dp).fillMaxWidth(),
        color = AppTheme.colors.textSecondary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.caption
    )
}

@Composable
fun showActionButtons(
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit
) {
    // IntrinsicSize.Max, together with fillMaxHeight on each child, makes both buttons as tall as
    // the taller one, for example when one label wraps to two lines. weight(1f) on each splits the
    // width evenly.
    Row(modifier = Modifier.height(IntrinsicSize.Max).padding(horizontal = 24.dp)) {
        // The first two brands use their own outlined button component
        when (Brand.current().ordinal) {
            // Both branches take the same arguments and differ only in the component. The choice
            // rests on the ordinal of Brand.current(), so reordering Brand's entries changes which
            // brands get BrandedButton.
            0, 1 -> BrandedButton(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                textRes = R.string.main_menu_signin,
                style = ButtonStyle.Outlined,
                onClick = onLoginClick
            )
            else -> AppButton(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                textRes = R.string.main_menu_signin,
                style = ButtonStyle.Outlined,
                onClick = onLoginClick
            )
        }
        Spacer(Modifier.width(12.dp))
        // The register button is a filled PrimaryButton for every brand; only the sign-in button
        // depends on the brand.
        PrimaryButton(
            modifier = Modifier.weight(1f).fillMaxHeight(),
            textRes = R.string.registration,
            style = ButtonStyle.Filled,
            onClick = onRegisterClick
        )
    }
}

@Composable
fun showMenuItems(
    menuStructure: ScreenState,
    onItemClick: (MainMenuItem) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        for (item in menuStructure.items) {
            // Each row is tagged with item.name so UI tests can find it, which means two items
            // with the same name would share a tag.
            MenuRow(
                modifier = Modifier.testTag(item.name),
                iconRes = item.iconRes(),
                title = item.title(),
                onClick = { onItemClick(item) }
            )
        }
    }
}

@Composable
fun showContent(
    mainMenuState: ScreenState?,
    selectedLanguage: RemoteLocale?,
    isDarkMode: Boolean,
    onAction: (UnauthorizedMainMenuAction) -> Unit
) {
    // The top padding comes from AppTheme.headerImage.contentTopPadding, so the content starts
    // part-way down the artwork that showLayout draws behind it.
    Column(modifier = Modifier.fillMaxSize().padding(top = AppTheme.headerImage.contentTopPadding)) {
        showHeader()
        Spacer(Modifier.height(16.dp))

        showActionButtons(
            onLoginClick = { onAction(UnauthorizedMainMenuAction.LoginAction) },
            onRegisterClick = { onAction(UnauthorizedMainMenuAction.RegisterAction) }
        )
        Spacer(Modifier.height(24.dp))

        // background is applied before padding so the surface colour and rounded top corners reach
        // the full width. verticalScroll comes last so the horizontal padding stays in place while
        // scrolling.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.surface, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(Modifier.height(32.dp))

            // With null state, as MainMenuContent passes, the menu rows and both settings rows are
            // skipped. The header, buttons and version still show.
            if (mainMenuState != null) {
                showMenuItems(mainMenuState, { onAction(UnauthorizedMainMenuAction.MenuItemClickAction(it)) })
            }

            // Pushes the settings rows and the version to the bottom
            Spacer(Modifier.weight(1f))

            if (mainMenuState != null && mainMenuState.showThemeSwitch) {
                // The callback ignores the switch's reported value and sends the negation of
                // isDarkMode. The switch only changes once the new state comes back through
                // render.
                ThemeSwitchRow(
                    checked = isDarkMode,
                    onCheckedChange = { onAction(UnauthorizedMainMenuAction.SetAppThemeAction(!isDarkMode)) }
                )
            }

            // When no language is selected, the row shows an empty value instead of failing.
            if (mainMenuState != null && mainMenuState.showLanguageSelection) {
                MenuRow(
                    title = stringResource(R.string.language),
                    iconRes = R.drawable.ic_language,
                    onClick = { onAction(UnauthorizedMainMenuAction.ChangeLanguageAction) },
                    type = MenuRowType.SELECT,
                    value = selectedLanguage?.name ?: ""
                )
            }

            showVersion()
        }
    }
}

@Composable
fun showHeader() {
    // The two padding calls add up to 12dp above and below and 24dp on each side.
    Column(modifier = Modifier.padding(top = 12.dp, bottom = 12.dp).padding(horizontal = 24.dp)) {
        Text(
            text = stringResource(R.string.main_menu_title),
            color = AppTheme.colors.headerText,
            style = AppTheme.typography.headline
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.main_menu_description),
            color = AppTheme.colors.headerText,
            style = AppTheme.typography.body
        )
    }
}

@Composable
fun render(viewModel: UnauthorizedMainMenuMainViewModel) {
    // collectAsState recomposes the whole layout each time the view model emits a new state.
    val state by viewModel.state.collectAsState()
    // The bound reference sends every action from every child straight to viewModel.onAction.
    showLayout(
        mainMenuState = state.mainMenuStructure,
        selectedLanguage = state.selectedLanguage,
        isDarkMode = state.isDarkModeEnabled,
        onAction = viewModel::onAction
    )
}

@Composable
fun showLayout(
    mainMenuState: ScreenState?,
    selectedLanguage: RemoteLocale?,
    isDarkMode: Boolean,
    onAction: (UnauthorizedMainMenuAction) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The Box draws the image first, so showContent sits on top of it. The aspect ratio is
        // width over height, so a 360dp-wide screen gives an image about 780dp tall. The Multiply
        // tint darkens the artwork by the theme's header tint.
        Image(
            painter = painterResource(R.drawable.img_brand_artwork),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(0.46182266f),
            colorFilter = ColorFilter.tint(AppTheme.headerImage.tint, BlendMode.Multiply)
        )

        showContent(mainMenuState, selectedLanguage, isDarkMode, onAction)
    }
}

/** The signed-out main menu before its rows have loaded (SelectorFactory's content lambda). */
@Composable
fun MainMenuContent() {
    // isDarkMode is false and onAction ignores every action, so the buttons can be tapped but do
    // nothing.
    showLayout(mainMenuState = null, selectedLanguage = null, isDarkMode = false, onAction = {})
}
