package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentsFragment

/**
 * Shows errors only when the fragment's activity is an ErrorHost; otherwise the error is silently
 * dropped.
 */
class ShowErrorHandler(private val fragment: UploadDocumentsFragment) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        (fragment.activity as? ErrorHost)?.showThrowable(
            throwable = throwable,
            retryCallback = RetryCallback(fragment, 2),
            errorCallback = ErrorCallback(fragment)
        )
    }

}
