/*
 * Abstract request base whose result is a List of Category, built from a RequestContext.
 */
package unnamed

import com.pelvevan.casino.domain.model.Category

abstract class CategoryListQuery(context: RequestContext) : BaseRequest<List<Category>>(context)
