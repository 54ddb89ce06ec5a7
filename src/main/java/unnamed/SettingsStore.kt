package unnamed

import android.content.SharedPreferences

/** The settings store DependencyModule and DependencyModuleInit register (StorageFactory kind 0). */
abstract class SettingsStore

/** The [SettingsStore] on the plain preferences. */
class LocalStorage(val preferences: SharedPreferences) : SettingsStore()
