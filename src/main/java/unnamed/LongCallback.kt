package unnamed

/** The live socket's message handler, bound to LongCallbackImpl by the analytics module. */
interface LongCallback
