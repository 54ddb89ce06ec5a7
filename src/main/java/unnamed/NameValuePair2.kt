/*
 * Holds one name string and one value string, both read-only.
 */
package unnamed

class NameValuePair2(val name: String, val value: String)
