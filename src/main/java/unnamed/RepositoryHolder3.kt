/*
 * Holds a Repository2 exposed as a public Java field.
 */
package unnamed

class RepositoryHolder3(
    @JvmField
    val repository: Repository2
)
