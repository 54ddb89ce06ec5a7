package unnamed

/** The [LongCallback] DependencyModuleInit binds. */
class LongCallbackImpl : LongCallback
