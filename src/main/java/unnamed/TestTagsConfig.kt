/*
 * Setting key TestTagsAsResourceId, default false; merging keeps the parent value.
 */
package unnamed

object TestTagsConfig {
    @JvmField
    val TestTagsAsResourceId: SettingKey<Boolean> =
        SettingKey("TestTagsAsResourceId", false, FirstValueMerge)
}
