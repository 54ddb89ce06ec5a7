package unnamed

import com.pelvevan.domain.models.auth.RegisterDataBundle

class RegisterViewModel(
    bundle: RegisterDataBundle,
    private val clearBundleOnStart: Boolean,
    internal val authRepository: UiConfig,
    private val navigator: AccountRepository
) : BaseViewModel2() {
    private val isLoading = PostableLiveData(false)
    private val termsAccepted = PostableLiveData(authRepository.hasAcceptedTerms())
    private val showError = PostableLiveData(false)

    internal val showDialog = PostableLiveData(false)
    private val dialogState = lazy(DialogStateInitializer(this))
    internal var pendingValue: String? = null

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
