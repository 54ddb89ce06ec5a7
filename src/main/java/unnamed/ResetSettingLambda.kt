/*
 * A function that stores Unit under SettingKeys.reset in the given ConfigScope.
 */
package unnamed

object ResetSettingLambda : Function1<ConfigScope, Unit> {
    override operator fun invoke(config: ConfigScope) = config.put(SettingKeys.reset, Unit)
}
