package unnamed

import com.pelvevan.domain.models.auth.RegisterDataBundle
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

class RegisterViewModel(
    bundle: RegisterDataBundle,
    private val clearBundleOnStart: Boolean,
    internal val uiConfig: UiConfig,
    private val accountRepository: AccountRepository
) : BaseViewModel2() {
    private val isLoading = PostableLiveData(false)
    private val termsAccepted = PostableLiveData(uiConfig.hasAcceptedTerms())
    private val showError = PostableLiveData(false)

    internal val showDialog = PostableLiveData(false)
    private val dialogState = lazy(DialogStateInitializer(this))
    internal var pendingValue: String? = null

    /** Whether the pager shows a step after the first (RegisterPageChangeCallback). */
    val pagerState = FlowState(false)

    /** Whether the consent step's terms link leaves the app for the browser; this build shows them in the app. */
    val openTermsExternally = MutableStateFlow(false)

    /** The language a terms address with a %s placeholder is opened in. */
    val userSelectedLanguage: String get() = Locale.getDefault().language

    init {
        // When the flag is set the incoming bundle is emptied before any loading starts.
        if (clearBundleOnStart) {
            bundle.clear()
        }

        // Loads the token on the default scope; a thrown error is routed to showErrorDialog
        // instead of crashing.
        ViewModelFlowHelpers.launchFlowWithDefaults(
            viewModel = this,
            onError = ShowErrorDialog(
                arity = 2,
                owner = this,
                targetClass = RegisterViewModel::class.java,
                methodName = "showErrorDialog",
                signature = "showErrorDialog(Ljava/lang/Throwable;)V",
                attributes = 4,
                options = 0
            ),
            block = LoadTokenContinuation(this, null)
        )
    }

    override fun onEnter() {
        // Entering resets the dialog flag synchronously; exiting posts the reset to the main
        // thread instead.
        showDialog.setValue(false)
    }

    override fun onExit() {
        showDialog.postValueOnMain(false)
    }


}
