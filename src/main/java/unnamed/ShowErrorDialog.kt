package unnamed

/**
 * The reference [RegisterViewModel] hands its token loading as error handler: the owner's
 * showErrorDialog. The class, name, signature and flags describe that reference; the call needs the owner alone.
 */
class ShowErrorDialog(
    arity: Int,
    private val owner: RegisterViewModel,
    targetClass: Class<*>,
    methodName: String,
    signature: String,
    attributes: Int,
    options: Int,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = owner.showErrorDialog(error)
}
