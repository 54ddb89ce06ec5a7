package unnamed

/** The source of the start's progress, as UserValidatorStateSource and the factories take it. */
interface ServiceLocator2 {
    fun observeProgress(): DataFlow<ProgressResult>
}
