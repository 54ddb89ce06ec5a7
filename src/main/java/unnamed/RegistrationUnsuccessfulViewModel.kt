package unnamed

import com.pelvevan.app.screens.common.webview.InternalWebViewData
import com.pelvevan.domain.models.AppError

/**
 * View model of the refused registration's screen: hands the screen the refusal (as a network
 * error of the payload's code) and whether back is hidden, and turns its buttons into [navigation].
 */
class RegistrationUnsuccessfulViewModel(
    payload: RegistrationUnsuccessfulArgs.Payload,
    private val pages: Navigator,
) : BaseViewModel() {

    sealed class Navigation {
        object Back : Navigation()
        object Close : Navigation()
        /** The operator's contact page. */
        data class ContactForm(val page: InternalWebViewData) : Navigation()
    }

    val networkErrorEvent = SingleLiveEvent<AppError.NetworkError>()
    val hideBackEvent = SingleLiveEvent<Boolean>()
    val navigation = SingleLiveEvent<Navigation>()

    init {
        networkErrorEvent.value = AppError.NetworkError(message = null, code = payload.code, dataCode = null)
        hideBackEvent.value = payload.hideBack
    }

    fun onBackClicked() = navigation.setValue(Navigation.Back)

    fun onCloseClicked() = navigation.setValue(Navigation.Close)

    fun onContactFormClicked() = navigation.setValue(Navigation.ContactForm(pages.supportUrl))
}
