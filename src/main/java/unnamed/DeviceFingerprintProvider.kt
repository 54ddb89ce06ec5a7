package unnamed

/** What the app tells the server about the device it runs on. */
interface DeviceFingerprintProvider {
    fun androidId(): String

    fun modelName(): String

    fun brand(): String

    fun release(): String

    fun sdkVersion(): Int
}
