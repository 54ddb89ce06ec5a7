/*
 * Base for requests that yield a Boolean, built from a RequestContext.
 */
package unnamed

abstract class BaseBooleanUseCase internal constructor(
    context: RequestContext,
) : BaseRequest<Boolean>(context)
