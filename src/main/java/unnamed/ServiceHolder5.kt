/*
 * Holds a Repository in a read-only property and adds no behavior.
 */
package unnamed

class ServiceHolder5(val repository: Repository) {
}
