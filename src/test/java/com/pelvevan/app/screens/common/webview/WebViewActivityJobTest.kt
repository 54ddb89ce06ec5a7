package com.pelvevan.app.screens.common.webview

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer

/**
 * An in-app web page as the app opens it (App from the manifest, its Koin graph, the API
 * stand-in): the address gets the saved language and the colour theme, and back closes the page
 * through the view model's Dismiss.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityJobTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    init {
        ApiServer.start()
    }

    /** App.onCreate started Koin; the next test's app starts its own. */
    @After
    fun stop() = stopKoin()

    @Test
    fun thePageOpensInTheSavedLanguageAndThemeAndBackClosesIt() {
        val intent = Intent(app, WebViewActivity::class.java).putExtra("EXTRA_URL", "https://help.test/%s/faq")
        ActivityScenario.launch<WebViewActivity>(intent).use { scenario ->
            scenario.onActivity { page ->
                val language = Locale.getDefault().language
                assertEquals("https://help.test/$language/faq?color-theme=light", shadowOf(page.binding.webview).lastLoadedUrl)
                page.binding.btnBack.performClick()
            }
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { page -> assertTrue(page.isFinishing) }
        }
    }

    /** The page's client (`PageLoadClient`): once a page has loaded, close shows and back hides. */
    @Test
    fun aLoadedPageShowsCloseAndHidesBack() {
        val intent = Intent(app, WebViewActivity::class.java).putExtra("EXTRA_URL", "https://help.test/faq")
        ActivityScenario.launch<WebViewActivity>(intent).use { scenario ->
            scenario.onActivity { page ->
                val webView = page.binding.webview
                shadowOf(webView).webViewClient.onPageFinished(webView, "https://help.test/faq")
            }
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { page ->
                assertEquals(View.VISIBLE, page.binding.btnClose.visibility)
                assertEquals(View.GONE, page.binding.btnBack.visibility)
            }
        }
    }
}
