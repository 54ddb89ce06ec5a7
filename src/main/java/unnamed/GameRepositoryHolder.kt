/*
 * Internal class that holds a GameRepository as its repository property.
 */
package unnamed

internal class GameRepositoryHolder(val repository: GameRepository)
