/*
 * Marker interface that adds no members to NodeLifecycle.
 */
package unnamed

interface ContentMarker : NodeLifecycle
