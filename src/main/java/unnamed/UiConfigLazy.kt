/*
 * Supplies a ConfigProvider from Koin for the call item view when invoked.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.help.contactus.view.ContactUsCallItemView

internal class UiConfigLazy(
    val view: ContactUsCallItemView,
) : () -> Any? {
    override fun invoke(): Any? {
        val component: DiComponent = view
        // A scoped component resolves from its own scope; any other component uses the root scope.
        val scope = if (component is ScopedDiComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(null, null, ConfigProvider::class)
    }
}
