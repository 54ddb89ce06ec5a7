package unnamed

import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * Forwards every [SaveableStateRegistry] call to [delegate]. [settings] is only held.
 */
internal class DelegatingStore(
    private val delegate: KeyedValueRegistry,
    private val settings: SettingsSource,
) : SaveableStateRegistry by delegate
