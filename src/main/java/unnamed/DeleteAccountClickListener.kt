package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountsettings.deleteaccount.DeleteAccountFragment

class DeleteAccountClickListener(@JvmField val fragment: DeleteAccountFragment) :
	() -> Unit {
	override fun invoke() {
		fragment.viewModel.apply {
			// With the password visible the account is deleted; otherwise the confirmation
			// dialog is asked for.
			if (passwordVisible.value == true) deleteAccount()
			else dialogEvent.emit()
		}
	}
}
