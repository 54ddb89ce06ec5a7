package com.pelvevan.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.CashierTestWiring
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.android.controller.ActivityController
import stubs.api.ApiServer

/**
 * The README's start command (`mvn -B -o test -Dtest=StartApp`): runs the app in Robolectric with
 * the API stand-in. Robolectric creates App from the manifest; the launcher activity starts, the
 * main looper runs, and each activity the app starts next is started in turn, as the code routes
 * it (a fresh install: the splash with its onboarding; past it, the lobby). The texts of each screen are printed and a screenshot of each is
 * saved under target/start/. Its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-hdpi")
class StartApp {

    @Test
    fun run() {
        val dir = File("target/start").apply { mkdirs() }
        var index = 0
        start(seconds = System.getProperty("pelvevan.start.seconds")?.toLong() ?: 20L) { activity ->
            index++
            println("=== Screen $index: ${activity.javaClass.name}")
            texts(activity.window.decorView).forEach { println("  $it") }
            val file = File(dir, "$index-${activity.javaClass.simpleName}.png")
            screenshot(activity.window.decorView, file)
            println("  screenshot: ${file.absolutePath}")
        }
    }

    companion object {
        /**
         * Starts the API stand-in and the launcher activity, then lets the main looper run; each
         * activity started from the current one is started in turn. Ends when no new activity has
         * started for [seconds] (counted from the last start) and returns the activities in order;
         * [onScreen] sees each one as it was last shown.
         */
        fun start(seconds: Long, onScreen: (Activity) -> Unit = {}): List<Activity> {
            ApiServer.start()
            val app = ApplicationProvider.getApplicationContext<Application>()
            // Robolectric creates none of the manifest's providers: the start-up one, which starts
            // the process lifecycle that StartupManager observes, is created as on a device.
            Robolectric.setupContentProvider(InitializationProvider::class.java)
            // The player allows notifications when the splash asks (Robolectric shows no system prompt).
            shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val controllers = mutableListOf(launch(launcher))
            var quietSince = System.currentTimeMillis()
            while (System.currentTimeMillis() - quietSince < seconds * 1000) {
                networkUp(app)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
                val next = shadowOf(app).nextStartedActivity ?: continue
                // A page for a browser or a store is no screen of the app: it is named and left.
                if (next.component == null) {
                    println("=== Started outside the app: $next")
                    continue
                }
                // The activity that started it leaves the screen, as on a device.
                controllers.last().let {
                    onScreen(it.get())
                    if (!it.get().isFinishing) it.pause().stop()
                }
                controllers += launch(next)
                quietSince = System.currentTimeMillis()
            }
            onScreen(controllers.last().get())
            return controllers.map { it.get() }
        }

        private val networksAnnounced = mutableSetOf<ConnectivityManager.NetworkCallback>()

        /**
         * The device's network, as a device reports it: Robolectric calls no network callback, so
         * each callback the app registers is told once that the active network (with internet) is
         * available.
         */
        fun networkUp(app: Application) {
            val connectivity = app.getSystemService(ConnectivityManager::class.java)
            val network = connectivity.activeNetwork ?: return
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
            shadowOf(connectivity).networkCallbacks.filter { networksAnnounced.add(it) }.forEach { it.onAvailable(network) }
        }

        private fun launch(intent: Intent): ActivityController<Activity> {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(type, intent).setup().also { CashierTestWiring.opened += it }
        }

        /** The texts on screen: those of text views and of Compose text nodes. */
        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewRootForTest -> composeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        private fun composeTexts(node: SemanticsNode): List<String> =
            (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text))
                .filter { it.isNotBlank() } + node.children.flatMap { composeTexts(it) }

        private fun screenshot(view: View, file: File) {
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
