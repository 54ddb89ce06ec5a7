/*
 * Runs the owner's loader once and returns whatever load produces.
 */
package unnamed

class RetryLoadLambda(val owner: LoadController) {
    suspend operator fun invoke(): Any? {
        return owner.loader.load()
    }
}
