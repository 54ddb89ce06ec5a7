/*
 * Base request fixed to a RequestResult result, built from a RequestContext.
 */
package unnamed

abstract class BaseResultRequest(
  context: RequestContext,
) : BaseRequest<RequestResult>(context)
