/*
 * Gathers stateless UI helpers used across screens: ordinal lookups that turn status, term and
 * gender values into resources, the saved language read from shared preferences, finding the lobby
 * activity behind a context, launching the web view or the browser, and choosing between values by
 * brand and user status. selectByProduct and selectByFlag apply their own rules for Betarabia and
 * fall back to pickVariant for other brands. Ordinal lookups call Assertions.fail and return null
 * for ordinals they do not map. The extension functions at the end forward to this object.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.common.webview.WebViewActivity
import com.pelvevan.app.screens.lobby.LobbyActivity
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import java.util.Locale
import kotlinx.coroutines.delay

object AppHelpers {

    fun withColorTheme(uri: String): String {
        var uri = Uri.parse(uri)
        // An existing color-theme parameter is kept as is; otherwise one is appended from the
        // night mode flag, so a query a=1 in night mode becomes a=1&color-theme=dark.
        if (!uri.queryParameterNames.contains("color-theme")) {
            var theme = if (AppTheme.nightModeState.value) "dark" else "light"
            uri = uri.buildUpon().appendQueryParameter("color-theme", theme).build()
        }
        return uri.toString()
    }


    /**
     * Ordinals 0 to 5 map to levels 1 to 6. Ordinal 6 reuses the level 1 title, icon and badge but
     * takes the level_0 modal text.
     */
    fun getTierResources(tier: ResultStatus): TierResources? {
        return when (tier.ordinal) {
            0 -> TierResources(R.string.vip_club_level_1_title, R.drawable.ic_tier_0, R.drawable.badge_tier_0, R.string.vip_club_levelup_modal_text_level_1)
            1 -> TierResources(R.string.vip_club_level_2_title, R.drawable.ic_tier_1, R.drawable.badge_tier_1, R.string.vip_club_levelup_modal_text_level_2)
            2 -> TierResources(R.string.vip_club_level_3_title, R.drawable.ic_tier_2, R.drawable.badge_tier_2, R.string.vip_club_levelup_modal_text_level_3)
            3 -> TierResources(R.string.vip_club_level_4_title, R.drawable.ic_tier_3, R.drawable.badge_tier_3, R.string.vip_club_levelup_modal_text_level_4)
            4 -> TierResources(R.string.vip_club_level_5_title, R.drawable.ic_tier_4, R.drawable.badge_tier_4, R.string.vip_club_levelup_modal_text_level_5)
            5 -> TierResources(R.string.vip_club_level_6_title, R.drawable.ic_tier_5, R.drawable.badge_tier_5, R.string.vip_club_levelup_modal_text_level_6)
            6 -> TierResources(R.string.vip_club_level_1_title, R.drawable.ic_tier_0, R.drawable.badge_tier_0, R.string.vip_club_levelup_modal_text_level_0)
            else -> {
                Assertions.fail()
                null
            }
        }
    }

    // ---------- Durations ----------

    fun getDurationLabel(duration: TermsData, context: Context): String? {
        // Ordinal 2 maps to the contract_period_10 string, not a period 3 string.
        return when (duration.ordinal) {
            0 -> StringResources.get(context, R.string.contract_period_1)
            1 -> StringResources.get(context, R.string.contract_period_2)
            2 -> StringResources.get(context, R.string.contract_period_10)
            else -> {
                Assertions.fail()
                null
            }
        }
    }

    // ---------- Gender ----------

    fun getGenderLabel(gender: Gender, context: Context): String? {
        return when (gender.ordinal) {
            0 -> StringResources.get(context, R.string.gender_m)
            1 -> StringResources.get(context, R.string.gender_f)
            2 -> StringResources.get(context, R.string.gender_other)
            else -> {
                Assertions.fail()
                null
            }
        }
    }

    // ---------- Localization ----------

    fun getSavedLanguage(context: Context): String {
        // The device's default language is the fallback when no language was saved, and toString
        // turns the nullable result into a String.
        val locale = Locale.getDefault().language
        return context.getSharedPreferences("default_v1", Context.MODE_PRIVATE)
            .getString("KEY_LANGUAGE_SELECTED", locale)
            .toString()
    }

    // ---------- Activities ----------

    /** Contact us, which the main menu's help and support page offers. */
    fun openContactUs(activity: LobbyActivity) = MainMenuBottomSheet.Launcher.showSheet(
        activity.supportFragmentManager, MainMenuBottomSheet.StartDestination.HelpAndSupport
    )

    fun findLobbyActivity(context: Context): LobbyActivity? {
        var ctx = context
        // Unwraps nested wrappers through baseContext until a LobbyActivity turns up; once a
        // context that is not a ContextWrapper is reached, the loop ends and null is returned.
        while (ctx is ContextWrapper) {
            if (ctx is LobbyActivity) return ctx
            ctx = ctx.baseContext
        }
        return null
    }

    // ---------- Country ----------

    fun getCountryName(country: CodedText, context: Context): String {
        // The match ignores case, and only these two names are localized; any other text is
        // returned unchanged.
        return when (country.text.lowercase()) {
            "lithuania" ->
                StringResources.get(context, R.string.lithuania)

            "other" ->
                StringResources.get(context, R.string.other)

            else -> country.text
        }
    }

    // ---------- Misc helpers ----------

    fun formatLocalized(format: String, locale: String): String {
        // A format without a %s placeholder is returned untouched; otherwise the locale fills it,
        // with an empty locale becoming "en", so "help_%s" with "" gives "help_en".
        if (!format.contains("%s")) return format

        return String.format(format, if (locale.isEmpty()) "en" else locale)
    }

    fun <T> pickVariant(
        gpa: UserStatus?, ifYes: T, ifNo: T
    ): T {
        // The brand's biometric check mode decides which user flag applies
        val shouldShowRela = when (BiometricStatusMapper.ordinalOf(Brand.Companion)) {
            0 -> gpa?.isUserFinishedLogin == true
            2 -> gpa?.verified == true
            else -> true
        }
        return if (shouldShowRela) ifYes else ifNo
    }


    /**
     * The URL and both flags travel to the activity as intent extras under these keys.
     */
    fun startWebViewActivity(context: Context, url: String, showClose: Boolean, isData: Boolean) {
        val requestCode = Intent(context, WebViewActivity::class.java).apply {
            putExtra("EXTRA_URL", url)
            putExtra("EXTRA_SHOW_CLOSE", showClose)
            putExtra("IT_IS_DATA", isData)
        }
        context.startActivity(requestCode)
    }

    /** Opens [url] in the player's browser. */
    fun openUrl(context: Context, url: String) {
        // FLAG_ACTIVITY_NEW_TASK lets the browser start even when the context is not an activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun openWebView(context: Context, uri: String, showClose: Boolean, isData: Boolean) =
        startWebViewActivity(context, uri, showClose, isData)

    /**
     * Bit 2 hides the close button and bit 4 clears isData: flags 0 gives both true, flags 6 gives
     * both false.
     */
    fun openWebView(context: Context, uri: String, flags: Int) {
        startWebViewActivity(
            context,
            uri,
            flags and 2 == 0,
            flags and 4 == 0
        )
    }

    /**
     * For Betarabia a null status gives ifNo and a live casino block gives offRamp; other brands
     * never return offRamp.
     */
    fun <T> selectByProduct(gpa: UserStatus?, ifAllowed: T, offRamp: T, ifNo: T): T {
        return when (Brand.current()) {
            Brand.Betarabia -> {
                when {
                    gpa == null -> ifNo
                    gpa.isLiveCasinoBlocked() -> offRamp
                    else -> ifAllowed
                }
            }
            else -> pickVariant(gpa, ifAllowed, ifNo)
        }
    }

    /**
     * Same shape as selectByProduct but keyed on blocked withdrawals; isFalse can only come back
     * for Betarabia.
     */
    fun <T> selectByFlag(gpa: UserStatus?, isTrue: T, isFalse: T, ifNo: T): T {
        return when (Brand.current()) {
            Brand.Betarabia -> {
                when {
                    gpa == null -> ifNo
                    gpa.areWithdrawalsBlocked() -> isFalse
                    else -> isTrue
                }
            }
            else -> pickVariant(gpa, isTrue, ifNo)
        }
    }

    /**
     * Suspends, so it must run in a coroutine. For an AppEditText the inner edit_text takes focus
     * and the keyboard is shown 300 ms later; without that inner field the wrapper view itself
     * gets focus.
     */
    suspend fun focusAppEditText(view: View) {
        if (view is AppEditText) {
            view.findViewById<EditText>(R.id.edit_text)?.let {
                it.requestFocus()
                delay(300)
                ViewHider.showKeyboard(it)
            } ?: view.requestFocus()
        } else {
            view.requestFocus()
        }
    }
}

/** [AppHelpers.withColorTheme] as the web pages call it. */
fun String.withColorTheme(): String = AppHelpers.withColorTheme(this)

/** [AppHelpers.getSavedLanguage] as the web pages call it. */
fun android.content.Context.getSavedLanguage(): String = AppHelpers.getSavedLanguage(this)
