/*
 * Passes the given view controller to the content source's handle call.
 */
package unnamed

internal suspend fun resumeLambda(source: ContentSource2, controller: ViewController) {
    source.handle(controller)
}
