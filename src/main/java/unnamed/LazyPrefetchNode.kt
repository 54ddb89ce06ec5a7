package unnamed

import androidx.compose.ui.Modifier

/**
 * Modifier.Node implementation holding a [state] for a Lazy prefetch.
 *
 * The node identifies itself with the key
 * "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode".
 */
class LazyPrefetchNode (
    var state : PrefetchState
) : Modifier.Node() , KeyProvider {
   /**
    * Same string on every node, so traversal can find prefetch-state nodes by key alone.
    */
   val nodeKey = "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode"
    override fun getKey(): Any? {
   return  nodeKey
       }
}
