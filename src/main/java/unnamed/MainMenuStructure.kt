package unnamed

import android.content.SharedPreferences
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelvevan.app.R
import com.pelvevan.domain.models.content.RemoteLocale
import java.util.Locale
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/** A row of the main menu. */
enum class MainMenuItem {
    PROMOTIONS, RESPONSIBLE_GAMING, HELP_AND_SUPPORT, HELP_AND_SUPPORT_WEB, CONTACT_US, CONTACT_US_WEB, LIVE_CHAT,
    MAIN_SETTINGS_1, MAIN_SETTINGS_2, MAIN_SETTINGS_3, MAIN_SETTINGS_4, MAIN_SETTINGS_5, MAIN_SETTINGS_6,
}

/** The menu's rows in order, and whether the theme switch and the language row show under them. */
data class ScreenState(
    val items: List<MainMenuItem>,
    val showThemeSwitch: Boolean,
    val showLanguageSelection: Boolean,
) {
    companion object {
        /** No rows, no theme switch, no language row: the menu before its rows load. */
        val Default = ScreenState(emptyList(), showThemeSwitch = false, showLanguageSelection = false)
    }
}

@DrawableRes
fun MainMenuItem.iconRes(): Int = R.drawable.ic_chevron_right

@Composable
fun MainMenuItem.title(): String = when (this) {
    MainMenuItem.PROMOTIONS -> stringResource(R.string.main_menu_promotions)
    MainMenuItem.RESPONSIBLE_GAMING -> stringResource(R.string.responsible_gaming)
    MainMenuItem.HELP_AND_SUPPORT, MainMenuItem.HELP_AND_SUPPORT_WEB -> stringResource(R.string.help_support)
    MainMenuItem.CONTACT_US, MainMenuItem.CONTACT_US_WEB -> stringResource(R.string.contact_us)
    MainMenuItem.LIVE_CHAT -> stringResource(R.string.main_menu_live_chat)
    else -> stringResource(R.string.main_menu_link, ordinal - MainMenuItem.MAIN_SETTINGS_1.ordinal + 1)
}

/**
 * What the main menu shows a signed-out player: its rows, the app's language and the night mode,
 * which it also switches.
 */
class MainMenuRepository(private val locales: GetLocalesUseCase, private val preferences: SharedPreferences) {

    fun unauthorizedMenu(): ScreenState = ScreenState(
        listOf(MainMenuItem.PROMOTIONS, MainMenuItem.RESPONSIBLE_GAMING, MainMenuItem.HELP_AND_SUPPORT,
            MainMenuItem.CONTACT_US, MainMenuItem.LIVE_CHAT),
        showThemeSwitch = true,
        showLanguageSelection = true,
    )

    /** The signed-in menu's rows: the same as [unauthorizedMenu]; the player's own entries follow their status ([MenuContent]). */
    fun flow(): Flow<ScreenState> = flowOf(unauthorizedMenu())

    /** The menu's selection as [FeatureFlagsHolder] hands it to the main menu: its rows. */
    fun unitFlow(): Flow<ScreenState> = flow()

    /**
     * The language the player chose (SaveLocaleUseCase keeps it), as the operator names it; the
     * device's until one is chosen. It comes again each time the choice changes.
     */
    fun selectedLocale(): Flow<RemoteLocale> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == SaveLocaleUseCase.KEY_LANGUAGE_SELECTED) trySend(Unit)
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        send(Unit)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.map {
        preferences.getString(SaveLocaleUseCase.KEY_LANGUAGE_SELECTED, null)?.let { iso -> locales.getLocales(false).firstOrNull { it.iso == iso } }
            ?: Locale.getDefault().let { RemoteLocale(it.language, it.getDisplayLanguage(it), 0, isSelected = true) }
    }

    fun isDarkModeEnabled(): Boolean = nightModeState.value

    /** Switches the app to its dark or light colours. */
    fun setDarkMode(enabled: Boolean) {
        nightModeState.value = enabled
        AppCompatDelegate.setDefaultNightMode(if (enabled) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
    }
}
