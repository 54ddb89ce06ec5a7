/*
 * Holds one config source in a final field that is set at construction.
 */
package unnamed;

public final class SettingsHolder3 {
    public final ConfigSource source;

    public SettingsHolder3(ConfigSource source) {
        this.source = source;
    }
}
