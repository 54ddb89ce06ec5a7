/*
 * View model for the invalid-location screen that keeps its router; on exit it only writes one log
 * line.
 */
package unnamed

class InvalidLocationViewModel(val navigator: Router) : BaseViewModel4() {
    override fun onExit() {
        AppLogger.get().log("InvalidLocationStatusViewModel onResume could not determine location or it was invalid location")
    }
}
