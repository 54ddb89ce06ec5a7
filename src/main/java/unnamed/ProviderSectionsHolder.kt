/*
 * Pairs nested provider section lists, keyed by two strings, with an optional key order.
 */
package unnamed

data class ProviderSectionsHolder(
    val providerSections: Map<String, Map<String, List<String>>>,
    val orderedKeys: ArrayList<String>?
)
