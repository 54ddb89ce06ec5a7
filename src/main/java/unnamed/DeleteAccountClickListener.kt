package unnamed

import android.view.View
import com.pelvevan.app.screens.mainmenu.main.accountsettings.deleteaccount.DeleteAccountFragment

class DeleteAccountClickListener(@JvmField val fragment: DeleteAccountFragment) :
	Function1<View, Unit> {
	override fun invoke(v: View) {
		fragment.viewModel.apply {
			// With the password visible the account is deleted; otherwise a finish event is
			// emitted.
			if (passwordVisible.value == true) deleteAccount()
			else finishEvent.emit()
		}
	}
}
