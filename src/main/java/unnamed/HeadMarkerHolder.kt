/*
 * One shared Modifier.Node instance whose toString gives "<Head>"; it is built once with d set to
 * -1.
 */
package unnamed

object HeadMarkerHolder {
    val HEAD =
        object : androidx.compose.ui.Modifier.Node() {
            override fun toString(): String {
                return "<Head>"
            }

        }.apply { d = -1 }
}
