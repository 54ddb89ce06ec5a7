/*
 * Setting holding a boolean, false by default, which applyTo writes into the draw scope under
 * ENABLED.
 */
package unnamed

class BooleanPreference(source: ContentSource2, store: SettingsStore, flag: Boolean, text: String, options: SettingOptions, action: () -> Unit): BaseSetting(source, store, flag, text, options, action) {

    var enabled: Boolean = false

    override fun applyTo(scope: DrawScope) {
        scope[ENABLED] = enabled
    }
}
