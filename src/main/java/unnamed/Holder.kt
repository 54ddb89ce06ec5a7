/*
 * Holds an AuthDataSource in delegate and adds no behavior.
 */
package unnamed

class Holder(
    val delegate: AuthDataSource,
)
