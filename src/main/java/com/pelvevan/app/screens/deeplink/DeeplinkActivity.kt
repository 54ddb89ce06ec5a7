/*
 * Routes an incoming link to the right screen and then closes itself. onCreate tries three paths
 * in order. First, for one brand, a validated email-verification link goes to the lobby or the
 * splash screen, depending on the stored auth flag. Second, for another brand, a link to the home
 * site's base path (or a base path plus a language code) is reopened in an external browser.
 * Otherwise the URI is matched against configured URL prefixes to choose a Destination and the
 * string to forward, and a lobby intent is started only when the session phase read from
 * StateProvider is among the first three.
 */
package com.pelvevan.app.screens.deeplink

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import com.pelvevan.app.R
import com.pelvevan.app.screens.lobby.LobbyActivity
import com.pelvevan.app.screens.splash.SplashActivity
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import timber.log.Timber
import unnamed.AuthStore
import unnamed.Assertions
import unnamed.AppSettings
import unnamed.BaseActivity
import unnamed.Brand
import unnamed.Brand.BrandProvider
import unnamed.DeepLinkType
import unnamed.FragmentOwnerResolver
import unnamed.LinkValidator
import unnamed.LobbyActivityBase
import unnamed.ReflectionInvoker
import unnamed.StateProvider
import unnamed.StringResources

class DeeplinkActivity : BaseActivity() {
    /**
     * Both dependencies are fetched through ReflectionInvoker on first use, scoped by
     * FragmentOwnerResolver for this activity; SYNCHRONIZED makes a concurrent first read resolve
     * only once.
     */
    private val sessionManager: StateProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ReflectionInvoker.get(StateProvider::class.java, FragmentOwnerResolver.scopeOf(this), null, null)
    }
    /**
     * Read only in the email-verification branch, so other links never resolve it.
     */
    private val authStore: AuthStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ReflectionInvoker.get(AuthStore::class.java, FragmentOwnerResolver.scopeOf(this), null, null)
    }

    /**
     * Set by the prefix chain in onCreate and possibly refined to LobbyWithDeepLink; stays null
     * when no prefix matches.
     */
    private var currentDestination: Destination? = null
    companion object {
        private fun getDataWithPrefix(prefix: String, intent: Intent): String? {
            val uriString = intent.data?.toString()

            if (uriString != null && uriString.startsWith(prefix)) {
                return uriString
            }

            return null
        }

        /**
         * Compares the second path segment of the URI with the third slash-separated piece of the
         * prefix. Example: prefix "a/b/reset" splits to [a, b, reset], so a URI whose path is
         * /user/reset/abc has segments [user, reset, abc], matches, and returns "abc".
         */
        private fun getLastPathSegmentIfMatch(prefix: String, intent: Intent): String? {
            val data = intent.data ?: return null
            val prefixSegments = prefix.split("/")
            val dataSegments = data.pathSegments

            // These guards keep index 1 of the path and index 2 of the prefix in range; anything
            // shorter yields null.
            if (dataSegments.isEmpty() || dataSegments.size <= 1 || prefixSegments.size <= 2) return null

            if (dataSegments[1] == prefixSegments[2]) {
                return data.lastPathSegment
            }

            return null
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i("DEEPLINKACTIVITY onCreate")

        // For this brand, a link that passes LinkValidator against the custom host goes straight
        // to a lobby deep-link intent when authStore reports true; otherwise the splash screen
        // receives the link as an extra.
        if (BrandProvider.currentBrand() == Brand.Betarabia) {
            val deepLink = intent.data?.toString()
                ?.takeIf { LinkValidator.validate(it, StringResources.getString(this, R.string.custom_url_host)) != null }
            if (deepLink != null) {
                val nextIntent = if (authStore.get()) {
                    LobbyActivityBase.createDeepLinkIntent(this, DeepLinkType.EMAIL_VERIFICATION, deepLink)
                } else {
                    SplashActivity.SplashIntents.createIntent(this).apply {
                        putExtra("EMAIL_VERIFICATION_LINK", deepLink)
                    }
                }
                startActivity(nextIntent)
                finish()
                // Returning here skips both the browser hand-off and the prefix matching.
                return
            }
        }

        // Links to the home site itself are handed over to a browser
        val directUrl = takeIf { BrandProvider.currentBrand() == Brand.Betsafe }
            ?.let { this.intent.takeIf { it.action == Intent.ACTION_VIEW } }
            ?.let { it.data }
            ?.takeIf {
                val baseUrl = Uri.parse(AppSettings.homeUrl)
                val isHomeUrl = it.host == baseUrl.host || it.host == getString(R.string.custom_url_host)
                val basePath = (baseUrl.path ?: "").trimEnd('/')
                val deeplinkPath = (it.path ?: "").trimEnd('/')
                val isAppBase = deeplinkPath == basePath || Locale.getISOLanguages()
                    .any { lang -> deeplinkPath == "$basePath/$lang" }
                it.scheme == baseUrl.scheme && isHomeUrl && isAppBase
            }
            ?.toString()

        if (directUrl != null) {
            // A generic https VIEW intent used only to discover installed browsers and the default
            // one; this app's own package is filtered out so the link cannot come back here.
            val baseIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/")).addCategory(Intent.CATEGORY_BROWSABLE)
            val browsers = packageManager.queryIntentActivities(baseIntent, PackageManager.MATCH_ALL).map { it.activityInfo.packageName }.filter { it != packageName }.distinct()
            val defaultBrowser = packageManager.resolveActivity(baseIntent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
            val originalIntent = intent
            // The referrer is read while the intent is temporarily swapped for cloneFilter(), a
            // copy without extras; the finally block restores the original even if reading throws.
            val referrerPackage = try {
                // Without the extras the referrer is the one reported by the system
                intent = originalIntent.cloneFilter()
                // Only android-app referrers carry a package name, taken from the URI host.
                referrer?.takeIf { it.scheme == "android-app" }?.host
            } finally {
                intent = originalIntent
            }
            // Preference order: the referring app, then the default browser, each kept only if it
            // is a known browser, then all remaining browsers, with repeats dropped. Example:
            // referrer X, default Y, browsers [Y, X, Z] gives [X, Y, Z].
            val selector = (listOfNotNull(referrerPackage, defaultBrowser).filter(browsers::contains) + browsers).distinct()
            val browser = Intent(Intent.ACTION_VIEW, Uri.parse(directUrl)).addCategory(Intent.CATEGORY_BROWSABLE)
            // any stops at the first package whose startActivity succeeds; an
            // ActivityNotFoundException is logged and the next candidate is tried.
            val browserSelected = selector.any {
                browser.setPackage(it)
                try {
                    startActivity(browser)
                } catch (e: ActivityNotFoundException) {
                    Timber.w(e)
                    return@any false
                }
                return@any true
            }
            if (!browserSelected) {
                Timber.i("No browser available for deep link")
            }
            // The activity finishes whether or not a browser opened.
            finish()
            return
        }

        var deeplinkData: String? = null
        // The prefixes are checked in this order and the first match wins, so a URI matching
        // several prefixes takes the earliest destination.
        if (getDataWithPrefix(StringResources.getString(this, R.string.pending_deposit_url), intent) != null) {
            deeplinkData = getDataWithPrefix(StringResources.getString(this, R.string.pending_deposit_url), getIntent())
            currentDestination = Destination.PendingDeposit
        } else if (getDataWithPrefix(StringResources.getString(this, R.string.deposit_url), intent) != null) {
            deeplinkData = getDataWithPrefix(StringResources.getString(this, R.string.deposit_url), getIntent())
            currentDestination = Destination.Deposit
        } else if (getLastPathSegmentIfMatch(StringResources.getString(this, R.string.password_reset_url), intent) != null) {
            deeplinkData = getLastPathSegmentIfMatch(StringResources.getString(this, R.string.password_reset_url), getIntent())
            currentDestination = Destination.PasswordReset
        } else if (getDataWithPrefix(StringResources.getString(this, R.string.deeplink_withdrawal), intent) != null) {
            deeplinkData = getDataWithPrefix(StringResources.getString(this, R.string.deeplink_withdrawal), getIntent())
            currentDestination = Destination.Withdrawal
        } else if (getDataWithPrefix(StringResources.getString(this, R.string.deeplink_dynamic_registration), intent) != null) {
            deeplinkData = getDataWithPrefix(StringResources.getString(this, R.string.deeplink_dynamic_registration), getIntent())
            currentDestination = Destination.DynamicRegistration
        } else if (getDataWithPrefix(StringResources.getString(this, R.string.deeplink_google_registration), intent) != null) {
            deeplinkData = getDataWithPrefix(StringResources.getString(this, R.string.deeplink_google_registration), getIntent())
            currentDestination = Destination.GoogleRegistration
        } else if (getDataWithPrefix(StringResources.getString(this, R.string.lobby_url), intent) != null) {
            deeplinkData = getDataWithPrefix(StringResources.getString(this, R.string.lobby_url), getIntent())
            currentDestination = Destination.Lobby
        }

        // A generic lobby link is refined by scanning every DeepLinkType except
        // EMAIL_VERIFICATION. Each matching path overwrites the previous result, so the last match
        // in entries-then-paths order decides the target.
        if (currentDestination == Destination.Lobby) {
            DeepLinkType.entries.filter { it != DeepLinkType.EMAIL_VERIFICATION }.forEach { deepLinkKind ->
                deepLinkKind.paths.forEach { deepLinkPath ->
                    getDataWithPrefix(deepLinkPath, intent)?.let {
                        currentDestination = Destination.LobbyWithDeepLink(deepLinkKind, it)
                        deeplinkData = it
                    }
                }
            }
        }

        // finish() comes before the intents are started; the starts below still run in this same
        // onCreate call.
        finish()

        // This is the first read of sessionManager on the prefix path, so the lazy resolution
        // happens here.
        val phase = sessionManager.states.value
        // Only the first three session phases are expected here
        if (phase.ordinal !in 0..2) {
            // Returning right after the assertion means no destination intent is started.
            Assertions.fail()
            return
        }
        // Nothing is started when no prefix matched, because deeplinkData is still null.
        if (deeplinkData != null) {
            when (val destination = currentDestination) {
                Destination.Deposit -> {
                    val lobbyIntent = LobbyActivity.LobbyIntents.createIntent(this@DeeplinkActivity).apply {
                        // Deposit and pending deposit forward the full matched URI string as the
                        // extra.
                        putExtra("DEPOSIT_SUCCESS_CODE", deeplinkData)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(lobbyIntent)
                }
                Destination.PendingDeposit -> {
                    val lobbyIntent = LobbyActivity.LobbyIntents.createIntent(this@DeeplinkActivity).apply {
                        putExtra("PENDING_DEPOSIT_CODE", deeplinkData)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(lobbyIntent)
                }
                Destination.PasswordReset -> {
                    val passwordResetActivity = LobbyActivity.LobbyIntents.createIntent(this@DeeplinkActivity).apply {
                        putExtra("PASSWORD_RESET_CODE", deeplinkData)
                    }
                    startActivity(passwordResetActivity)
                }
                Destination.Withdrawal -> {
                    val deeplinkActivity = LobbyActivity.LobbyIntents.createIntent(this@DeeplinkActivity)
                        .apply {
                            // Withdrawal and plain lobby forward only a true flag; the URI itself
                            // is not passed on.
                            putExtra("WITHDRAWAL_CODE", true)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    startActivity(deeplinkActivity)
                }
                Destination.DynamicRegistration -> {
                    val lobbyIntent = LobbyActivity.LobbyIntents.createIntent(this@DeeplinkActivity).apply {
                        putExtra("DYNAMIC_REGISTRATION_RETURN", true)
                        // Combined with CLEAR_TOP, SINGLE_TOP lets an existing lobby instance
                        // receive the intent instead of a new one being stacked above it.
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(lobbyIntent)
                }
                Destination.GoogleRegistration -> {
                    val lobbyIntent = LobbyActivity.LobbyIntents.createIntent(this@DeeplinkActivity).apply {
                        putExtra("GOOGLE_REGISTRATION_CALLBACK", deeplinkData)
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(lobbyIntent)
                }
                is Destination.LobbyWithDeepLink -> {
                    // The matched DeepLinkType and the full URI go to
                    // LobbyActivityBase.createDeepLinkIntent.
                    startActivity(
                        LobbyActivityBase.createDeepLinkIntent(this@DeeplinkActivity, destination.deepLinkPath, destination.data)
                    )
                }
                Destination.Lobby -> {
                    val deeplinkActivity = LobbyActivity.LobbyIntents.createIntent(this@DeeplinkActivity)
                        .apply {
                            putExtra("LOBBY_CODE", true)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    startActivity(deeplinkActivity)
                }
                null -> Unit
            }
        }
    }

    /**
     * One case per supported link kind. Only LobbyWithDeepLink carries data; the rest rely on
     * deeplinkData in onCreate.
     */
    private sealed interface Destination {
        data object Deposit : Destination
        data object PendingDeposit : Destination
        data object PasswordReset : Destination
        data object Withdrawal : Destination
        data object DynamicRegistration : Destination
        data object GoogleRegistration : Destination
        data object Lobby : Destination
        data class LobbyWithDeepLink(val deepLinkPath: DeepLinkType, val data: String): Destination
    }
}
