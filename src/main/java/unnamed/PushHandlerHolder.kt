/*
 * Holds one PushHandler in a read-only property.
 */
package unnamed

class PushHandlerHolder(val pushHandler: PushHandler)
