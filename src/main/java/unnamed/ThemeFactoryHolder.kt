package unnamed

object ThemeFactoryHolder {
    /**
     * Shares the single FactoryLambda2 instance, since its constructor is private.
     */
    val factory: FactoryLambda2 = FactoryLambda2.instance
}
