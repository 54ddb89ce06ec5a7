/*
 * Copies each collected boolean, through the enabled field, into the upload screen's
 * submit-enabled flow.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentViewModel

class EnabledStateCollector(val screen: UploadDocumentViewModel) : suspend (Boolean) -> Unit {
    var enabled = false
    override suspend fun invoke(value: Boolean) {
        enabled = value
        screen.submitEnabledFlow.value = enabled
    }
}
