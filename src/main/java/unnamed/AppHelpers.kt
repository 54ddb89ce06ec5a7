package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.common.webview.WebViewActivity
import com.pelvevan.app.screens.lobby.LobbyActivity
import java.math.BigDecimal
import java.util.Locale
import kotlin.text.Regex
import kotlinx.coroutines.delay
import org.koin.core.context.GlobalContext

object AppHelpers {

    fun withColorTheme(uri: String): String {
        var uri = Uri.parse(uri)
        // An existing color-theme parameter is left untouched, so a caller can force a theme.
        if (!uri.queryParameterNames.contains("color-theme")) {
            var str = if (AppTheme.nightModeState.value) "dark" else "light"
            uri = uri.buildUpon().appendQueryParameter("color-theme", str).build()
        }
        return uri.toString()
    }

    fun formatAmount(
        value: TextFieldValueState, format: CurrencyCode.Format?, minimize: Boolean
    ): TextFieldValueState {
        val text = value.annotatedString.text
        val annotated = value.annotatedString
        val selection = value.selection
        val stringBuffer = java.lang.StringBuilder()
        // Strip leading zeros, then pad with zeros up to the currency's digit count
        val trimmed = Regex("^0+(?!$)").replaceFirst(text, "")
        // Pads only when the trimmed text is shorter than the currency's digit count; a null
        // format or precision counts as zero digits, so nothing is padded.
        if (trimmed.length < (format?.precision?.digits ?: 0)) {
            val length = trimmed.length
            val digits = format?.precision?.digits ?: 0
            if (length <= digits) {
                // The range is inclusive, so digits - length + 1 zeros are added: with digits 2,
                // "5" becomes "005", leaving one whole digit in front of the two fraction digits.
                for (i in trimmed.length..digits) {
                    stringBuffer.append("0")
                }
            }
        }
        stringBuffer.append(trimmed)
        val stringBuilder = stringBuffer.toString()
        // Shift the selection by the number of characters removed or added
        val i = annotated.text.length - stringBuilder.length
        // Each end of the selection is clamped to 0..new length.
        val textRange = if (minimize) TextRange.Zero else TextRange(
            minOf(stringBuilder.length, maxOf(0, selection.start - i)),
            minOf(
                stringBuilder.length,
                maxOf(0, selection.end - i)
            )
        )
        return TextFieldValueState(stringBuilder, textRange)
    }

    fun getTierResources(tier: ResultStatus): TierResources? {
        // Branches follow declaration order, so reordering the enum changes the result; ordinal 6
        // reuses ordinal 0's first three values with a different last one.
        return when (tier.ordinal) {
            0 -> TierResources(2132084454, 2131231278, 2131230914, 2132084453)
            1 -> TierResources(2132084456, 2131231272, 2131230909, 2132084455)
            2 -> TierResources(2132084458, 2131231277, 2131230913, 2132084457)
            3 -> TierResources(2132084460, 2131231275, 2131230911, 2132084459)
            4 -> TierResources(2132084462, 2131231276, 2131230912, 2132084461)
            5 -> TierResources(2132084464, 2131231274, 2131230910, 2132084463)
            6 -> TierResources(2132084454, 2131231278, 2131230914, 2132084452)
            else -> {
                Assertions.fail()
                null
            }
        }
    }

    // ---------- Durations ----------

    fun getDurationLabel(duration: TermsData, context: Context): String? {
        return when (duration.ordinal) {
            0 -> StringResources.get(context, 2132083069)
            1 -> StringResources.get(context, 2132083070)
            2 -> StringResources.get(context, 2132083068)
            else -> {
                Assertions.fail()
                null
            }
        }
    }

    // ---------- Gender ----------

    fun getGenderLabel(gender: Gender, context: Context): String? {
        return when (gender.ordinal) {
            0 -> StringResources.get(context, 2132083339)
            1 -> StringResources.get(context, 2132083338)
            2 -> StringResources.get(context, 2132083340)
            else -> {
                Assertions.fail()
                null
            }
        }
    }

    // ---------- Localization ----------

    fun getSavedLanguage(context: Context): String {
        val locale = Locale.getDefault().language
        // Falls back to the device language when no language was chosen; toString() turns a null
        // result into a non-null String.
        return context.getSharedPreferences("default_v1", Context.MODE_PRIVATE)
            .getString("KEY_LANGUAGE_SELECTED", locale)
            .toString()
    }

    // ---------- Activities ----------

    fun findLobbyActivity(context: Context): LobbyActivity? {
        var ctx = context
        // Walks the ContextWrapper chain, since a view's context may wrap the activity; returns
        // null when the chain ends without reaching a LobbyActivity.
        while (ctx is ContextWrapper) {
            if (ctx is LobbyActivity) return ctx
            ctx = ctx.baseContext
        }
        return null
    }

    // ---------- Country ----------

    fun getCountryName(country: CodedText, context: Context): String {
        return when (country.text.lowercase()) {
            "lithuania" ->
                StringResources.get(context, 2132083470)

            "other" ->
                StringResources.get(context, 2132083780)

            else -> country.text
        }
    }

    // ---------- Menu items ----------

    fun getMenuIconRes(item: MenuItem): Int = when (item.iconType.ordinal) {
        0 -> 2131231200
        1 -> 2131231281
        2, 21 -> 2131231259
        3 -> 2131231025
        4 -> 2131231209
        5 -> 2131231028
        6, 9 -> 2131231097
        7 -> 2131231207
        8 -> 2131231208
        10 -> 2131231222
        11 -> 2131231223
        12 -> 2131231070
        13, 18 -> 2131231210
        14 -> 2131231134
        15 -> 2131231233
        16 -> 2131231206
        17 -> 2131231124
        19 -> 2131231102
        20 -> 2131231121
        22 -> 2131231202
        23 -> 2131231054
        24 -> 2131231073
        25 -> 2131231273
        else -> {
            Assertions.fail()
            0
        }
    }


    @Composable
    fun getMenuTitle(item: MenuItem): String? = when (item.ordinal) {
        0 -> stringResource(2132083818)
        1 -> stringResource(2132082797)
        2 -> stringResource(2132084303)
        3 -> stringResource(2132083605)
        4 -> stringResource(2132083733)
        5 -> stringResource(2132083587)
        6 -> stringResource(2132083734)
        7 -> stringResource(2132083599)
        8 -> stringResource(
            when (Brand.current().ordinal) {
                1 -> 2132084276

                else -> 2132084148
            }
        )
        9 -> stringResource(2132083588)
        10 -> stringResource(2132083364)
        11 -> stringResource(2132083586)
        12 -> stringResource(2132084275)
        13 -> stringResource(2132083992)
        14 -> stringResource(2132083472)
        15, 16 -> stringResource(2132083044)
        17 -> stringResource(2132084355)
        18 -> ComposeStrings.getNamed("account_item_identity_verification")
        19 -> stringResource(2132083946)
        20 -> stringResource(2132084468)
        else -> {
            Assertions.fail()
            null
        }
    }


    // ---------- Misc helpers ----------

    fun formatLocalized(format: String, locale: String): String {
        // Strings without a %s placeholder are returned as they are, so String.format never sees
        // them.
        if (!format.contains("%s")) return format

        // An empty locale is substituted with "en".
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

    fun showContactUsSheet(activity: LobbyActivity) {
        // The tag check stops a second sheet being shown when this is called again before the
        // first one is dismissed.
        if (activity.supportFragmentManager.findFragmentByTag("ContactUsBottomSheet") == null) {
            ContactUsBottomSheetFragment().show(
                activity.supportFragmentManager,
                "ContactUsBottomSheet"
            )
        }
    }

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
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun openWebView(context: Context, uri: String, showClose: Boolean, isData: Boolean) =
        startWebViewActivity(context, uri, showClose, isData)

    fun openWebView(context: Context, uri: String, flags: Int) {
        startWebViewActivity(
            context,
            uri,
            flags and 2 == 0,
            flags and 4 == 0
        )
    }

    fun <T> selectByProduct(gpa: UserStatus?, liveRealSuspended: T, offRamp: T, ifNo: T): T {
        return when (Brand.current()) {
            // For this brand a null status always picks ifNo; other brands fall through to
            // pickVariant, where offRamp is never used.
            Brand.Betarabia -> {
                when {
                    gpa == null -> ifNo
                    gpa.isLiveRealSuspended() -> offRamp
                    else -> liveRealSuspended
                }
            }
            else -> pickVariant(gpa, liveRealSuspended, ifNo)
        }
    }

    fun <T> selectByFlag(gpa: UserStatus?, isTrue: T, isFalse: T, ifNo: T): T {
        return when (Brand.current()) {
            // For this brand a null status picks ifNo; other brands never use isFalse.
            Brand.Betarabia -> {
                when {
                    gpa == null -> ifNo
                    gpa.isPendingWithdrawalsPelay() -> isFalse
                    else -> isTrue
                }
            }
            else -> pickVariant(gpa, isTrue, ifNo)
        }
    }

    suspend fun focusAppEditText(view: View) {
        if (view is AppEditText) {
            // With no inner edit_text the outer view takes the focus instead.
            view.findViewById<EditText>(R.id.edit_text)?.let {
                it.requestFocus()
                // Waits after requesting focus before asking for the keyboard, so that the field
                // already holds focus when showKeyboard runs.
                delay(300)
                ViewHider.showKeyboard(it)
            } ?: view.requestFocus()
        } else {
            view.requestFocus()
        }
    }


    // ---------- Number formatting ----------

    fun formatDecimal(decimal: BigDecimal, addPlus: Boolean): String? {
        // Reads UiConfig from the Koin global context, which must already be started.
        val inject: ConfigProvider = GlobalContext.get().get<UiConfig>()
        val moneyRealFormat = AppSettings.instance.moneyFormat()
        return CurrencyFormatter2.format(
            decimal,
            addPlus,
            moneyRealFormat,
            inject.currency()
        )
    }
}

/** [AppHelpers.withColorTheme] as the web pages call it. */
fun String.withColorTheme(): String = AppHelpers.withColorTheme(this)

/** [AppHelpers.getSavedLanguage] as the web pages call it. */
fun android.content.Context.getSavedLanguage(): String = AppHelpers.getSavedLanguage(this)
