/*
 * Base activity that inflates a view binding, connects its view model's loading and error streams
 * to a blocking progress dialog and bottom popups, and pads the content for the system bars.
 * onCreate builds the binding first and then calls onBindingReady and observeViewModel, so
 * subclasses can set up views before any LiveData value arrives. showError, showAlert and
 * showDialog all end in showPopup, which dims the root view with an overlay that is cleared when
 * the popup is dismissed. In packages ending in .uat or .develop, a shake seen by the
 * accelerometer listener dumps recent logcat lines to a file in the public Documents folder, and
 * onCreate deletes any such file when a screen starts.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import kotlin.math.sqrt
import timber.log.Timber

/**
 * Subclasses pass a function that turns a LayoutInflater into their binding; onCreate calls it
 * once and the result is held until onDestroy.
 */
abstract class BaseScreen<ViewModel : androidx.lifecycle.ViewModel, Binding : RootViewProvider>(
    private val inflater: (LayoutInflater) -> Binding
) : BaseActivity(), StringResolver3 {
    abstract val viewModel: ViewModel

    abstract fun getStatusBarColorRes(): Int
    abstract val errorMapper: ErrorMapper
    abstract val globalErrorMapper: GlobalErrorMapper
    abstract val router: Router
    private var bindingValue: Binding? = null
    /**
     * Throws IllegalStateException when read before onCreate assigns the binding or after
     * onDestroy clears it.
     */
    val binding: Binding get() = bindingValue
        ?: error("Required value was null.")

    /**
     * Runs in onCreate after setContentView and before observeViewModel; it does nothing unless a
     * subclass overrides it.
     */
    open fun onBindingReady() {}
    /** The screens' view models stand on either base: both report loading and errors to the screen. */
    open fun observeViewModel() {
        // The BaseViewModel field is tried first, and the BaseViewModel4 one is used only when
        // that cast fails or its field is null; a model of neither type gets no loading or error
        // observers.
        val model: androidx.lifecycle.ViewModel = viewModel
        ((model as? BaseViewModel)?.screenLoading ?: (model as? BaseViewModel4)?.loading)?.let { loading ->
            observeLiveData(loading){
                setGlobalProgressVisible(it)
            }
        }

        ((model as? BaseViewModel)?.screenErrors ?: (model as? BaseViewModel4)?.errors)?.let { errors ->
            observeLiveData(errors){
                // Each emitted Throwable becomes a bottom alert through showError.
                showError(it)
            }
        }

        // Results are single events: a value seen once is not redelivered to a later observer.
        (model as? BaseViewModel4)?.let { observeLiveData(it.results){} }
    }

    fun startActivityClearTop(intent: Intent) {
        val mRootView = window.decorView.findViewById<View>(android.R.id.content)
        val mRootWidth = mRootView.width
        val mRootHeight = mRootView.height
        if (mRootWidth > 0 && mRootHeight > 0) {
        } else {
        }
        // This assignment replaces any flags the caller already set on the intent; with
        // REORDER_TO_FRONT, a running instance of the target activity is moved to the front rather
        // than created again.
        intent.flags = (Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
    }

    /**
     * Called from the insets listener with the system bars' top and bottom insets: bottom becomes
     * the view's bottom padding and its other padding stays as it was, while the top inset sets
     * the height of a view tagged statusBarPlaceHolder, which is made visible only if it exists
     * and the inset is positive.
     */
    open fun applyStatusBarPadding(view: View, height: Int, bottom: Int) {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
        val statusPlaceholder = binding.root.findViewWithTag<View>("statusBarPlaceHolder")
        if (statusPlaceholder != null && height > 0) {
            statusPlaceholder.layoutParams?.height = height
            statusPlaceholder.visibility = View.VISIBLE
        }
    }

    open fun clearDim(dimTarget: View) {
        // Removes every drawable from the overlay, which includes the dim layer that showPopup
        // adds.
        dimTarget.overlay.clear()
    }

    private var globalProgressDialogDelegate: Dialog? by DialogProperty()

    private var sensorManager: SensorManager? = null
    /**
     * Filtered change in acceleration magnitude. onCreate sets it to 10, so detection starts below
     * the threshold of 15.
     */
    private var smoothedAcceleration = 0f
    /**
     * Last and previous accelerometer magnitudes in m/s². onCreate starts both at standard
     * gravity, so a phone at rest gives a delta near zero.
     */
    private var currentMagnitude = 0f
    private var previousMagnitude = 0f

    // Saves the recent logcat output to Documents on shake in uat/develop builds
    private val shakeListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
        override fun onSensorChanged(event: SensorEvent) {
            // For the accelerometer, values 0 to 2 are the x, y and z axes.
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]
            previousMagnitude = currentMagnitude
            currentMagnitude = sqrt(x * x + y * y + z * z)
            val deltaMagnitude = currentMagnitude - previousMagnitude

            // Smooth the delta using an exponential moving average
            smoothedAcceleration = smoothedAcceleration * 0.9f + deltaMagnitude

            // Shake threshold
            val threshold = 15f
            // Worked example: at rest the delta is about 0, so the value decays 10, 9, 8.1 and so
            // on; from 5, one jolt with a delta of 12 gives 4.5 + 12 = 16.5, which is above 15 and
            // triggers a save. The value is not reset after a save, so a sustained shake can
            // trigger on several events in a row, and each one rewrites the file.
            if (smoothedAcceleration > threshold) {
                val packageName = applicationContext.packageName
                val saveFile =
                    (packageName.endsWith(".uat") || packageName.endsWith(".develop")) && {
                        val sdCard: File =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                        val file = File(sdCard, "logcat_log.txt")
                        val exist = try {
                            file.createNewFile()
                        } catch (e: Exception) {
                            Timber.d("generateLogFile exception while creating ${e.message}")
                            false
                        }
                        val builder = StringBuilder()
                        // Reads the last 1000 logcat lines synchronously, so the sensor callback
                        // does not return until the whole dump has been read and written.
                        val process = Runtime.getRuntime().exec("logcat -t 1000")
                        val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
                        var line: String?
                        try {
                            while (bufferedReader.readLine().also { line = it } != null) {
                                builder.append(line)
                                builder.append("\n")
                            }
                        } finally {
                            // Closing the reader and destroying the process in finally releases
                            // both even if a read throws.
                            bufferedReader.close()
                            process.destroy()
                        }
                        Timber.d("${builder.length} saveLog")
                        val write = builder.toString()
                        var written = false
                        try {
                            file.writeText(write)
                            written = true
                        } catch (e: Exception) {
                            Timber.d("generateLogFile exception while writing ${e.message}")
                            // There is one retry, made only when the failed file is not writable
                            // and setWritable reports success.
                            if (!file.canWrite()) {
                                val set = file.setWritable(true)
                                Timber.d("generateLogFile exception setting to writable $set")
                                if (set) {
                                    try {
                                        file.writeText(write)
                                        written = true
                                        Timber.d("generateLogFile setting to writable " + Unit)
                                    } catch (e: Exception) {
                                        Timber.d("generateLogFile exception while writing even afer setting to writable ${e.message}")
                                    }
                                }
                            }
                        }
                        // Reports success only when the log was actually written to the file.
                        val result = written
                        Timber.d("generateLogFile result $result")
                        result
                    }()
                // The toast appears only when the lambda reports that the text reached the file.
                if (saveFile) {
                    Toast.makeText(applicationContext, "Log saved", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun format(format: String, vararg args: Any?): String {
        return format
    }

    override fun resolveString(resId: Int, vararg args: Any?): String {
        // Spreads args into Context.getString as format arguments for the resource.
        return getString(resId, *args)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before setContentView and before anything below reads binding.
        bindingValue = inflater(layoutInflater)
        setContentView(binding.root)
        val packageName = applicationContext.packageName

        // Each screen created in these builds deletes an existing log file, so a file found later
        // was written after the most recent screen started.
        if (packageName.endsWith(".uat") || applicationContext.packageName.endsWith(".develop")) {
            val sdCard: File =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            val file = File(sdCard, "logcat_log.txt")
            if (file.exists()) {
                try {
                    file.delete()
                } catch (e: Exception) {
                    Timber.d("exception while deleting ${e.message}")
                }
            }
        }
        onBindingReady()
        observeViewModel()
        // Keeps the manager for onResume and onPause and registers the shake listener at the
        // normal sensor rate.
        with(getSystemService(Context.SENSOR_SERVICE) as SensorManager) {
            this@BaseScreen.sensorManager = this
            val accel = this.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            this.registerListener(shakeListener, accel, SensorManager.SENSOR_DELAY_NORMAL)
        }
        // These rest values are set after registration: gravity for both magnitudes and 10 for the
        // filter.
        smoothedAcceleration = 10f
        currentMagnitude = SensorManager.GRAVITY_EARTH
        previousMagnitude = SensorManager.GRAVITY_EARTH
        // With the decor no longer fitting system windows, content draws under the bars and the
        // listener below supplies the padding instead.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            applyStatusBarPadding(view, insets.top, insets.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
        // Forces a first insets dispatch so the padding is applied without waiting for a later
        // layout change.
        ViewCompat.requestApplyInsets(binding.root)
    }

    fun setGlobalProgressVisible(visible: Boolean) {
        if (visible) {
            // Each true call builds a new SimpleDialog and stores it through the delegate; a false
            // call dismisses whatever dialog the delegate currently returns.
            globalProgressDialogDelegate = SimpleDialog(this)
            globalProgressDialogDelegate?.window?.run {
                setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Zero alpha on the window background leaves only the loader layout visible, and
                // setCancelable(false) keeps a back press from closing it.
                decorView.background?.alpha = 0
            }
            globalProgressDialogDelegate?.setContentView(R.layout.loader_dialog)
            globalProgressDialogDelegate?.setCancelable(false)
            globalProgressDialogDelegate?.show()
        } else {
            globalProgressDialogDelegate?.dismiss()
        }
    }

    fun showAlert(dimTarget: View?, message: String, alertType: String) {
        // alertType is used as the title. The popup has a single confirm button whose callback
        // only dismisses it, and touches outside do not close it.
        showPopup(
            context = this,
            dimTarget = dimTarget ?: findCurrentView(),
            title = alertType,
            message = message,
            iconResId = null,
            confirmText = resolveString(R.string.alert_confirm),
            onConfirm = {},
            cancelable = false,
        )
    }

    fun showError(error: Throwable) {
        // A null result from either mapper becomes an empty string, and showPopup hides a title or
        // message that is empty.
        val message = errorMapper.map(this, error).orEmpty()
        val title = globalErrorMapper.resolveErrorMessage(this, error).orEmpty()

        showAlert(null, message, title)
    }

    override fun onResume() {
        // Registers the listener again after onPause removed it; the manager is null only if
        // onCreate never reached the sensor setup.
        sensorManager?.let {
            val accel = it.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            it.registerListener(shakeListener, accel, SensorManager.SENSOR_DELAY_NORMAL)
        }
        super.onResume()
    }

    override fun onPause() {
        // Stops shake detection while the screen is not in the foreground.
        sensorManager!!.unregisterListener(shakeListener)
        super.onPause()
    }

    /**
     * Finds the view that popups are anchored to and dim. Fragments are walked from last to first;
     * for each visible one, the view of its first child fragment is taken, and the walk stops at
     * the first non-null view. The visible fragment's own view is never used. If nothing matches,
     * the activity root is returned.
     */
    fun findCurrentView(): View {
        var currentFragmentView: View? = null
        val fragmentManager = supportFragmentManager
        val fragments = fragmentManager.fragments
        for (i in fragments.indices.reversed()) {
            val fragment: Fragment = fragments[i]
            if (fragment.isVisible) {
                val childFragments = fragment.childFragmentManager.fragments
                if (childFragments.size > 0) {
                    currentFragmentView = childFragments[0].view
                }
                Timber.d("Fragment: $fragment View: $currentFragmentView")
                if (currentFragmentView != null) {
                    break
                }
            }
        }
        if (currentFragmentView == null) {
            currentFragmentView = binding.root
        }
        return currentFragmentView
    }

    fun showDialog(message: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
        // Skipped when the activity is finishing or destroyed, because its window can no longer
        // host the popup; in that case neither callback ever runs.
        if (!isFinishing && !isDestroyed) {
            showPopup(
                context = this,
                dimTarget = findCurrentView(),
                title = resolveString(R.string.action),
                titleBold = false,
                message = message,
                iconResId = null,
                confirmText = resolveString(R.string.ok),
                cancelText = resolveString(R.string.cancel),
                onConfirm = onConfirm,
                onCancel = onCancel,
                cancelable = false,
            )
        }
    }

    fun showThrowable(throwable: Throwable, onConfirm: () -> Unit, onCancel: () -> Unit) {
        // The dialog message is the mapped error text, or an empty string when the mapper returns
        // null.
        val errorMessage = errorMapper.map(this, throwable).orEmpty()
        showDialog(errorMessage, onConfirm, onCancel)
    }

    override fun onDestroy() {
        // Cleared before super, so any later read of binding fails at once instead of reaching a
        // destroyed view tree.
        bindingValue = null
        super.onDestroy()
    }

    /**
     * Builds the custom alert, shows it at the bottom of dimTarget's window and returns the
     * PopupWindow so the caller can dismiss it. The default dimTarget is read from the screen
     * binding at call time.
     */
    fun showPopup(
        context: Context,
        dimTarget: View? = binding.root,
        title: String? = null,
        message: String? = null,
        iconResId: Drawable? = null,
        confirmText: String? = null,
        cancelText: String? = null,
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
        cancelable: Boolean = true,
        titleBold: Boolean = false,
        linkifyText: Boolean = false,
    ): PopupWindow? {
        val drawable =
            AppCompatResources.getDrawable(this, R.drawable.bg_alert)
        val inflater = LayoutInflater.from(context)
        val popupView = inflater.inflate(R.layout.custom_alert, null)

        // From here on, binding means the alert's own binding; the screen's binding is reached as
        // this.binding.
        val binding = CustomAlertBinding.bind(popupView)

        val popupWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.right
        } else {
            windowManager.defaultDisplay.width
        }
        val marginInDp = resources.getDimensionPixelSize(R.dimen.screen_margin)

        // The width is the window width minus one screen_margin in pixels, for example 1080 − 48 =
        // 1032; the height wraps the content.
        val alertWidth = popupWidth - marginInDp

        val popupWindow = PopupWindow(
            popupView, alertWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The icon, title, message and each button are hidden when their value is null or empty.
        if (iconResId != null) {
            binding.iconImageView.setImageDrawable(iconResId)
        } else {
            binding.iconImageView.visibility = View.GONE
        }
        // Set values
        if (!title.isNullOrEmpty()) {
            binding.titleTextView.text = title
            binding.titleTextView.gravity = Gravity.CENTER
        } else {
            binding.titleTextView.visibility = View.GONE
        }

        if (!message.isNullOrEmpty()) {
            binding.messageTextView.text = message
            binding.messageTextView.gravity = Gravity.CENTER
            if (linkifyText) {
                binding.messageTextView.linksClickable = true
                binding.messageTextView.autoLinkMask = Linkify.EMAIL_ADDRESSES
                binding.messageTextView.movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            binding.messageTextView.visibility = View.GONE
        }

        if (!confirmText.isNullOrEmpty()) {
            binding.confirmButton.text = confirmText
        } else {
            binding.confirmButton.visibility = View.GONE
        }

        // A button that has text but no callback is shown and does nothing when tapped. With a
        // callback, the popup is dismissed first and the callback runs afterwards.
        if (onConfirm != null) {
            binding.confirmButton.setOnClickListener {
                popupWindow.dismiss()
                onConfirm()
            }
        }

        // Set cancel button text (if provided)
        if (!cancelText.isNullOrEmpty()) {
            binding.cancelButton.text = cancelText
        } else {
            binding.cancelButton.visibility = View.GONE
        }

        if (onCancel != null) {
            binding.cancelButton.setOnClickListener {
                popupWindow.dismiss()
                onCancel()
            }
        }

        // Set font bold
        binding.cancelButton.typeface = Typeface.DEFAULT_BOLD
        binding.confirmButton.typeface = Typeface.DEFAULT_BOLD
        if (titleBold) {
            binding.titleTextView.typeface = Typeface.DEFAULT_BOLD
        }

        // Set a background for outside touch handling
        popupWindow.setBackgroundDrawable(drawable)
        // cancelable only controls whether touches outside the popup dismiss it; focusable is
        // always true, so the popup receives key input, including back.
        popupWindow.isOutsideTouchable = cancelable
        popupWindow.isFocusable = true
        popupWindow.setOverlapAnchor(true)
        popupWindow.animationStyle = R.style.CustomPopupAnimation


        // Show the popup at the bottom of the screen
        popupWindow.showAtLocation(
            dimTarget ?: this.binding.root, Gravity.BOTTOM, 0, 150
        )

        // Dimming and the onDismiss callback are both set up only when dimTarget is not null. A
        // black layer at alpha 127 of 255, about half opacity, is added to the root view's
        // overlay, and dismissing the popup calls onDismiss and then clears that overlay.
        if (dimTarget != null) {
            // Apply dimming to the root view
            popupWindow.setOnDismissListener {
                onDismiss?.invoke()
                clearDim(dimTarget.rootView)
            }
            val rootView = dimTarget.rootView
            val dim = ColorDrawable(Color.BLACK)
            // The bounds are fixed to the root's size at show time and do not follow later
            // resizes.
            dim.setBounds(0, 0, rootView.width, rootView.height)
            dim.alpha = 127
            rootView.overlay.add(dim)
        }
        return popupWindow
    }
}
