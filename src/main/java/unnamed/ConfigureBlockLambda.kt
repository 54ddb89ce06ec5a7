/*
 * A function object that hands each builder to Configurations.configure.
 */
package unnamed

object ConfigureBlockLambda : (ConfigBuilder) -> Unit {
    override fun invoke(builder: ConfigBuilder) {
        Configurations.configure(builder)
    }
}
