package unnamed

import androidx.lifecycle.LiveData

/** Builds the registration screen's dialog state on first use: whether its dialog is showing. */
class DialogStateInitializer(private val owner: RegisterViewModel) : () -> LiveData<Boolean> {
    override fun invoke(): LiveData<Boolean> = owner.showDialog
}
