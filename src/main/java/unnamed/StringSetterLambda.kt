package unnamed

class StringSetterLambda(
    val text: String
) : Function1<ConfigScope, Unit> {

    override fun invoke(config: ConfigScope) {
        // Mode is set before the text on every call.
        config.setMode(0)
        config.setText(text)
    }
}
