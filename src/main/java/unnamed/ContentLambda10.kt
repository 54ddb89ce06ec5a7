/*
 * Composable wrapper that shows the text of a held SliderState.
 */
package unnamed

import androidx.compose.runtime.Composable

class ContentLambda10( val content : SliderState) {

 @Composable
 fun invoke() {
      TextComposables.text( text = content.text())
    }
}
