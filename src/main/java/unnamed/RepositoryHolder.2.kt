/*
 * Plain wrapper that holds one Repository reference for passing around.
 */
package unnamed

class RepositoryHolder2(val repository: Repository)
