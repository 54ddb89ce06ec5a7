/*
 * Answers DeviceFingerprintProvider from the platform: the secure-settings Android ID through the
 * context's content resolver, and model, brand, release and SDK level from Build.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.provider.Settings

class DeviceInfoProvider(val context: Context) : DeviceFingerprintProvider {

    /**
     * Gives an empty string when the settings lookup returns null.
     */
    override fun androidId(): String {
        return Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        ) ?: ""
    }

    override fun modelName(): String = Build.MODEL

    override fun brand(): String = Build.BRAND

    override fun release(): String = Build.VERSION.RELEASE

    override fun sdkVersion(): Int = Build.VERSION.SDK_INT
}
