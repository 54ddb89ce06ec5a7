package unnamed

import timber.log.Timber

/** The biometric offer's close tracking (EnableBiometricViewModel's [FragmentLogger]): each close goes to the app's log. */
class BiometricOfferCloseLogger : FragmentLogger {
    override fun trackScreenClosed() {
        Timber.i("biometric set-up screen closed")
    }
}
