/*
 * Sets up the application process: it picks the brand, initializes Firebase and Koin, launches
 * background startup work, sends a device-info analytics event and puts configured hosts on the
 * WebView Safe Browsing allowlist. The services it uses are lazy properties created by
 * fromJavaClass, so none exists until first read, and onCreate reads them only after startKoin has
 * run. onCreate ends by running AppInitAction under runBlocking, so the main thread waits for it.
 * openDeeplink hands a deeplink string to DeeplinkActivity.
 */
package com.pelvevan.app

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.database.FirebaseDatabase
import com.pelvevan.app.screens.deeplink.DeeplinkActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.context.startKoin
import timber.log.Timber
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.AppInitAction
import unnamed.AppModules
import unnamed.AppSetupCoroutine
import unnamed.AppSettings
import unnamed.AppStartupCoroutine
import unnamed.Brand
import unnamed.DataHolder
import unnamed.DataProvider
import unnamed.DateFormatSettings
import unnamed.DeeplinkCallback
import unnamed.EmptyCoroutineScope
import unnamed.FragmentOwnerResolver
import unnamed.LocationPermissionChecker2
import unnamed.LocationProvidersReceiver
import unnamed.Logger2
import unnamed.NonNullHolder2
import unnamed.SessionStore
import unnamed.StartupManager
import unnamed.UiConfig
import unnamed.UrlConfig
import unnamed.fromJavaClass

class App : Application(), DeeplinkCallback {

    @JvmField
    var started = false

    /** Set when the lobby should reload its content the next time it resumes. */
    var refreshLobbyOnResume = false
    /**
     * Each service below is built on first read by fromJavaClass for the given class, with the
     * owner that FragmentOwnerResolver resolves for this App, and is then reused.
     */
    internal val dataProvider by lazy {
        fromJavaClass<DataProvider<*>>(
            clazz = DataProvider::class.java,
            owner = FragmentOwnerResolver.resolve(this)
        )
    }

    private val nonNullHolder by lazy {
        fromJavaClass<NonNullHolder2>(
            clazz = NonNullHolder2::class.java,
            owner = FragmentOwnerResolver.resolve(this)
        )
    }

    private val sessionStore by lazy {
        fromJavaClass<SessionStore>(
            clazz = SessionStore::class.java,
            owner = FragmentOwnerResolver.resolve(this)
        )
    }

    private val analyticsTracker by lazy {
        fromJavaClass<AnalyticsTracker>(
            clazz = AnalyticsTracker::class.java,
            owner = FragmentOwnerResolver.resolve(this)
        )
    }

    internal val locationPermissionChecker by lazy {
        fromJavaClass<LocationPermissionChecker2>(
            clazz = LocationPermissionChecker2::class.java,
            owner = FragmentOwnerResolver.resolve(this)
        )
    }

    private val dataHolder by lazy {
        fromJavaClass<DataHolder>(
            clazz = DataHolder::class.java,
            owner = FragmentOwnerResolver.resolve(this)
        )
    }

    private val startupManager by lazy {
        fromJavaClass<StartupManager>(
            clazz = StartupManager::class.java,
            owner = FragmentOwnerResolver.resolve(this)
        )
    }

    private val urlConfigService by lazy {
        fromJavaClass<UrlConfig>(
            clazz = UrlConfig::class.java,
            owner = FragmentOwnerResolver.resolve(this)
        )
    }

    private val uiConfig by lazy {
        fromJavaClass<UiConfig>(
            clazz = UiConfig::class.java,
            owner = FragmentOwnerResolver.resolve(this)
        )
    }

    /** What AppInitAction runs last in onCreate, resolved from Koin on first use. */
    val dependencies = lazy {
        // Assigned as a Lazy object instead of a delegated property, so callers read it through
        // value and can check isInitialized first.
        Dependencies(AppModules.EncryptedPrefsInitializer(FragmentOwnerResolver.resolve(this)))
    }

    class Dependencies(val initializer: AppModules.EncryptedPrefsInitializer)

    /**
     * A null deeplink does nothing; otherwise the string is parsed and set as the Intent's data
     * URI.
     */
    override fun openDeeplink(deeplink: String?) {
        deeplink?.let {
            Intent(this, DeeplinkActivity::class.java).apply {
                data = Uri.parse(deeplink)
                // Required because the activity is started from the Application context, which has
                // no task of its own.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(this)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Only the hard-coded brand name is accepted; if Brand.brands lacks it, onCreate returns
        // after the warning and none of the setup below runs.
        val brand = Brand.brands.firstOrNull { it.name == "betsafelt" }
        if (brand != null) {
            Brand.current = brand
        } else {
            Logger2.warn("Project is not found for examplebrand!")
            return
        }

        FirebaseApp.initializeApp(this)

        val firebaseDatabase = FirebaseDatabase.getInstance()
        // Turns off the offline disk cache; this has to happen before the database instance is
        // used for anything else.
        firebaseDatabase.setPersistenceEnabled(false)

        val firebaseAppCheck = FirebaseAppCheck.getInstance()
        // Play Integrity becomes the App Check provider right after FirebaseApp is initialized,
        // before other Firebase calls are made.
        firebaseAppCheck.installAppCheckProviderFactory(
            PlayIntegrityAppCheckProviderFactory.getInstance()
        )

        val applicationDeclaration = AppModules(this)
        startKoin {
            applicationDeclaration()
        }

        // Forces the lazy UI configuration to be created.
        uiConfig
        DateFormatSettings.instance = null

        val appSettings = AppSettings.instance
        // The startup coroutine is launched only when this is not the first run; launch returns at
        // once and does not wait for it.
        if (!appSettings.isFirstRun()) {
            EmptyCoroutineScope.launch(block = AppStartupCoroutine(this))
        }

        // The receiver is registered only while tracking is enabled; RECEIVER_EXPORTED lets the
        // system PROVIDERS_CHANGED broadcast reach it.
        if (appSettings.isLocationTrackingEnabled()) {
            registerReceiver(
                LocationProvidersReceiver(),
                IntentFilter("android.location.PROVIDERS_CHANGED"),
                RECEIVER_EXPORTED
            )
        }

        val holder = nonNullHolder
        // The SDK is initialized unless the settings disable it.
        if (!appSettings.isSdkInitializationDisabled()) {
            holder.sdk.initialize()
        }

        val tracker = analyticsTracker
        val deviceInfo = tracker.deviceInfo
        // Any failure is logged with Timber and does not stop onCreate. On an Android 14 phone, os
        // becomes "Android 14 (API level 34)" when sdkVersion returns 34, and device becomes the
        // brand and model joined by a space.
        runCatching {
            deviceInfo.release()
            val os = "Android ${Build.VERSION.RELEASE} (API level ${deviceInfo.sdkVersion()})"
            deviceInfo.brand()
            val deviceBrand = Build.BRAND
            deviceInfo.modelName()
            val device = "$deviceBrand ${Build.MODEL}"
            tracker.analytics.track(AnalyticsEvent.DeviceInfo(os, device))
        }.onFailure { Timber.e(it) }

        // The setup coroutine is launched on every start, and startupManager.start() runs right
        // after without waiting for it.
        EmptyCoroutineScope.launch(block = AppSetupCoroutine(this))
        startupManager.start()

        //Safe browsing
        if (WebViewFeature.isFeatureSupported(WebViewFeature.SAFE_BROWSING_ALLOWLIST)) {
            // Collects the hosts of all String "url" fields of the URL configuration.
            val urls = urlConfigService::class.java.declaredFields
                .filter { it.name.startsWith("url", true) && it.type == String::class.java }
                .map { field ->
                    field.isAccessible = true
                    // Reflection reads every declared String field of the UrlConfig object whose
                    // name starts with url, ignoring case.
                    field.get(urlConfigService) as String
                }
                .map { url ->
                    val urlRegex = "^(?:https?://)?(?:www\\.)?([^/]+)".toRegex()
                    urlRegex.find(url)?.groupValues?.get(1) ?: ""
                }
                .filter { it.isNotBlank() }
                .toSet()

            // The platform allowlist call is used when the framework has it, and the WebView
            // provider's otherwise.
            WebViewCompat.setSafeBrowsingAllowlist(urls, null)
        }

        // runBlocking makes the main thread wait until AppInitAction has finished, so its work is
        // done before onCreate returns; the coroutine scope is passed to it as its argument.
        runBlocking { AppInitAction(this@App)(this) }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
