package unnamed

object ThemeFactoryHolder {
    /**
     * Shares the single FactoryLambda instance, since its constructor is private.
     */
    val factory: FactoryLambda = FactoryLambda.instance
}
