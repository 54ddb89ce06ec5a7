/*
 * Each invocation enables or disables the screen's opt-in toggle according to the boolean it
 * receives.
 */
package unnamed

class CommunicationToggleLambda(
    private val layout: com.pelvevan.app.screens.mainmenu.main.accountsettings.communications.CommunicationsScreen
) {
    suspend operator fun invoke(description: Boolean): Unit {
        layout.optInToggle.setEnabled(description);
    }
}
