/*
 * Shows a blocking no-internet screen over a darkened copy of a screenshot passed in by the
 * caller, and waits for connectivity. Each onResume launches a LoadData flow that ObserveData
 * collects. Connection and retry results arrive through LiveData observers built with this
 * activity. handleConnectionResult then either marks the App as started and finishes, or, after a
 * failed retry, may show a no-connection dialog. Back moves the task to the background instead of
 * closing the screen.
 */
package com.pelvevan.app.screens.nointernet

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.PersistableBundle
import androidx.core.content.ContextCompat
import com.pelvevan.app.App
import com.pelvevan.app.R
import com.pelvevan.app.databinding.ActivityNoInternetBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BackCallback
import unnamed.BaseVmActivity
import unnamed.ConnectionObserver
import unnamed.DialogHelper
import unnamed.ErrorFormatter
import unnamed.GlobalErrorMapper
import unnamed.LaunchingViewModel
import unnamed.LoadData
import unnamed.NoInternetContent
import unnamed.ObserveData
import unnamed.RetryObserver
import unnamed.Router
import unnamed.UiConfig
import unnamed.launchFlowWithDefaults
import unnamed.observeLiveData
import unnamed.setFullScreen

class NoInternetActivity : BaseVmActivity<LaunchingViewModel, ActivityNoInternetBinding>(
    ActivityNoInternetBinding::inflate
) {

    init {
        val dispatcher = onBackPressedDispatcher
        // Back sends the app to the background: the screen stays until a check finds the connection.
        dispatcher.addCallback(this, BackCallback { moveTaskToBack(true) })
    }

    /**
     * Koin supplies this view model, and the overridden viewModel getter below hands it to the
     * base class.
     */
    private val noInternetViewModel: LaunchingViewModel by viewModel()
    private val errorFormatter by inject<ErrorFormatter>()
    private val appRouter by inject<Router>()
    private val errorMessageResolver by inject<GlobalErrorMapper>()
    private val uiConfig by inject<UiConfig>()

    override fun onBindingReady() {
        binding.run {
            composeView.setContent {
                NoInternetContent(this@NoInternetActivity)
            }
            // A tinted screenshot passed in by the caller serves as the background
            intent.getByteArrayExtra("SCREENSHOT_BYTES")?.let { bytes ->
                val screenshot = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                val context = this@NoInternetActivity
                val color = ContextCompat.getColor(context, R.color.materialBlack)
                val paint = Paint().apply {
                    // LightingColorFilter multiplies each colour channel by materialBlack's
                    // matching channel over 255 and adds nothing, which darkens the copy toward
                    // that colour and leaves alpha as is.
                    colorFilter = LightingColorFilter(color, 0)
                }
                // A new ARGB_8888 bitmap of the same size receives the filtered drawing, and it
                // becomes the background.
                val bitmap = Bitmap.createBitmap(screenshot.width, screenshot.height, Bitmap.Config.ARGB_8888)
                val canvas = android.graphics.Canvas(bitmap)
                canvas.drawBitmap(screenshot, 0f, 0f, paint)
                backgroundView.background = BitmapDrawable(context.resources, bitmap)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observeLiveData(viewModel.connectionState, ConnectionObserver(this))
        observeLiveData(viewModel.checkResultState, RetryObserver(this))
    }

    override val viewModel get() = noInternetViewModel

    override val errorMapper get() = errorFormatter

    override val globalErrorMapper: GlobalErrorMapper get() = errorMessageResolver

    override val router: Router get() = appRouter

    /**
     * When connected, it marks the App as started and closes this screen. When not connected, only
     * a retry can show the dialog, and only while skipNoConnectionMessage is false. A failed
     * non-retry check does nothing.
     */
    fun handleConnectionResult(isRetry: Boolean, isConnected: Boolean) {
        if (isConnected) {
            val app = application as App
            app.started = true
            finish()
        } else if (isRetry) {
            if (!viewModel.skipNoConnectionMessage) {
                DialogHelper.showMessage(this, localizedString(R.string.no_connection))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        // Reading the delegated property resolves the lazily injected UiConfig at this point.
        uiConfig
        setFullScreen(false)
    }

    override fun onResume() {
        viewModel.run {
            // This is set before super.onResume and before the check flow launches, so results
            // from this round are handled with the dialog suppressed while the flag stays true.
            skipNoConnectionMessage = true
            super.onResume()
            launchFlowWithDefaults(
                flow = LoadData(this, null),
                collector = ObserveData(this, null)
            )
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
