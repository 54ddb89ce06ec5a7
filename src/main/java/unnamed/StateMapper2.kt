/*
 * Turns each map it receives into a new BonusHolder built with app and appx.
 */
package unnamed

class StateMapper2(private val app: ParamStore, private val appx: ConfigReducer) : Function1<Map<String, Any>, Any> {
    override fun invoke(map: Map<String, Any>): Any {
        return BonusHolder(this.app, map, this.appx)
    }
}
