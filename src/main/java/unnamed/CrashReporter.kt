package unnamed

/**
 * The crash reporting the splash hands the start to when analytics is off (ServiceBindings binds
 * it). Crash reporting is a plain stand-in here (README): it only logs.
 */
class CrashReporter {
    val delegate: CrashReporter get() = this

    fun execute() = timber.log.Timber.d("crash reporting: analytics is off")
}
