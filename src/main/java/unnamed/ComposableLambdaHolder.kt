/*
 * Holds one untracked composable lambda that builds a small form. A full-width Column holds one
 * labeled field inside a white box clipped to 5 dp rounded corners. Three more labeled fields
 * follow as siblings of that Column. Every field gets an empty callback, so edits change only its
 * own remembered text.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

object ComposableLambdaHolder {
    val composableLambda = composableLambdaInstance(
        key = 543378716,
        tracked = false,
        block = @Composable {

                Column(modifier = Modifier.fillMaxWidth()) {

                    // Provides TextStyle.Default as LocalTextStyle only for the boxed field; the
                    // three fields below keep whatever style is inherited.
                    CompositionLocalProvider(LocalTextStyle provides TextStyle.Default) {

                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(corner = CornerSize(5.dp)))
                                .background(color = Color(0xFFFFFFFF))
                        ) {
                            labeledTextField("Username") { }
                        }
                    }
                }

                // These sit outside the Column, so their arrangement depends on the layout this
                // lambda is placed in. Each starts with empty text.
                labeledTextField("") { }
                labeledTextField("") { }
                labeledTextField("") { }
        }
    )
}
