/*
 * Abstract BaseHolder whose held value is a list of ProvinceEntity items.
 */
package unnamed

abstract class ProviderListState : BaseHolder<List<ProvinceEntity>>()
