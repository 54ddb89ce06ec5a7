/*
 * Shared function object that maps a ThemeContext to a ConverterPair of ColorSpaceDefaults.srgb
 * and a ColorClampMapper over that context.
 */
package unnamed

class FactoryLambda2 private constructor() : Function1<ThemeContext, Any> {
    override fun invoke(context: ThemeContext): Any {
        val mapper = ColorClampMapper(context)
        val easing = Easings.linear
        return ConverterPair(ColorSpaceDefaults.srgb, mapper)
    }

    companion object {
        val instance = FactoryLambda2()
    }
}
