/*
 * Composable callable that renders MenuLayout with the stored scope and a MenuBodyLambda built
 * from both fields.
 */
package unnamed

import androidx.compose.runtime.Composable

class ContentLambda14(val scope: ContextMenuColors, val content: TextContextMenuBuilder) {
    @Composable
    operator fun invoke() {
        MenuLayout.render(this.scope, MenuBodyLambda(this.scope, this.content))
    }
}
