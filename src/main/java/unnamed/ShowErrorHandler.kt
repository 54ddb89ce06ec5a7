package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentsFragment

/**
 * Shows errors only when the fragment's activity is a BaseScreen; otherwise the error is silently
 * dropped.
 */
class ShowErrorHandler(private val fragment: UploadDocumentsFragment) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        (fragment.activity as? BaseScreen<*, *>)?.showThrowable(
            throwable = throwable,
            onConfirm = {},
            onCancel = {},
        )
    }

}
