package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import org.koin.core.context.GlobalContext

/**
 * Settings read at start-up. [isFirstRun] is true only during the first start after install (it is
 * recorded in the plain preferences as soon as this is created).
 */
class AppSettings(
    private val context: Context,
    private val sdkInitializationDisabled: Boolean = false,
    private val keepRequests: Boolean = false,
) {
    private val firstRun: Boolean

    init {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        firstRun = !prefs.getBoolean(KEY_APP_STARTED, false)
        if (firstRun) prefs.edit().putBoolean(KEY_APP_STARTED, true).apply()
    }

    fun isFirstRun(): Boolean = firstRun

    /** The installed version's name, as the operator's update file is asked for it. */
    fun getVersionName(): String = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    /**
     * Whether the splash asks the store for an update instead of the operator's update file: no
     * brand of this build does (each names its update file, AppConfig.updateUrl).
     */
    fun isRestartRequired(): Boolean = false

    /** Location is tracked once the user has granted the precise location permission. */
    fun isLocationTrackingEnabled(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    /**
     * The location is verified (the splash shows a failed check full screen) once the player has
     * granted the location permission; before that the splash asks for it in its sheet.
     */
    val isLocationVerificationEnabled: Boolean get() = isLocationTrackingEnabled()

    fun isSdkInitializationDisabled(): Boolean = sdkInitializationDisabled

    /** Whether in-flight requests outlive a change of the player's auth state. */
    fun shouldKeepRequests(): Boolean = keepRequests

    /** How many rows before a list's end scrolling asks for its next page. */
    fun getLoadMoreThreshold(): Int = 3

    /** Whether the player is offered a PIN for the quick login: the brand's login method is not the password alone. */
    fun isPinCreationEnabled(): Boolean = GlobalContext.get().get<UiConfig>().getLoginMethod() != LoginMethod.PASSWORD

    /** The brand's FAQ page (a %s takes the language). */
    fun faqUrl(): String = GlobalContext.get().get<AppConfig>().faqUrl

    companion object {
        private const val PREFS_NAME = "default_v1"

        /** The build's version code, which the operator's minimum and latest versions are compared with. */
        const val VERSION_CODE = 1286
        private const val KEY_APP_STARTED = "KEY_APP_STARTED"

        /** The key a deposit's one-time code goes under in the payment data sent to the cashier. */
        @JvmStatic
        fun codeKey() = "code"

        /** The key a payment PIN goes under in the payment data sent to the cashier. */
        @JvmStatic
        fun pinKey() = "pin"

        /** The settings Koin holds; valid once Koin has started. */
        @JvmStatic
        val instance: AppSettings get() = GlobalContext.get().get()

        @JvmStatic
        fun get(): AppSettings = instance

        /** Whether the sign-in offers the PIN step ([isPinCreationEnabled] of the settings Koin holds). */
        @JvmStatic
        fun isPinEnabled(): Boolean = instance.isPinCreationEnabled()

        /** Whether the location sheet tints its icon in its state's colour. */
        @JvmStatic
        val isEnabled: Boolean get() = true

        /** The brand's home site, where its web pages and deep links live. */
        @JvmStatic
        val homeUrl: String get() = GlobalContext.get().get<AppConfig>().homeUrl

        /** The id of the string holding the loyalty registration page's address (given by the app's text provider). */
        @JvmStatic
        val loyaltyRegistrationUrl: String get() = com.pelvevan.app.R.string.loyalty_registration_url.toString()

        /** The brand's features: Koin's when it holds them, else the defaults. */
        @JvmStatic
        val config: FeatureFlags get() = GlobalContext.getOrNull()?.getOrNull<FeatureFlags>() ?: FeatureFlags()

        /** The ISO code of the brand's currency: that of the brand's first country. */
        @JvmStatic
        fun currencyCode(): String =
            java.util.Currency.getInstance(java.util.Locale("", GlobalContext.get().get<AppConfig>().countryCodes.first())).currencyCode

        @JvmStatic
        fun currency(): String = currencyCode()

        /** The label the lobby toolbar puts over the player's balance. */
        @androidx.compose.runtime.Composable
        @JvmStatic
        fun toolbarTitle(): String = localizedString(com.pelvevan.app.R.string.account_balance)

        /** The brand's international dialling prefix, put before the digits a phone field takes. */
        @JvmStatic
        fun phonePrefix(): String = GlobalContext.get().get<AppConfig>().phonePrefix
    }
}
