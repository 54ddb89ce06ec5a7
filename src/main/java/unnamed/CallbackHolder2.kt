/*
 * Holds an optional callback that receives a Refreshable, assigned after construction.
 */
package unnamed

class CallbackHolder2 {

    var callback: ((Refreshable) -> Unit)? = null

    constructor() {
        throw NullPointerException()
    }

    constructor(flags: Int)
}
