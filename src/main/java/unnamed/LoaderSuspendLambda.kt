package unnamed

/** Suspends until [ContentLoader.load] has finished. */
class LoaderSuspendLambda(val loader: ContentLoader, val target: PageTarget) :
    suspend (LaunchScope) -> Unit {
    /**
     * The scope argument is ignored, and only the loader's completion is awaited.
     */
    override suspend fun invoke(scope: LaunchScope) {
        loader.load()
    }
}
