/*
 * Composable text field placed in a full-width Column with 12 dp of top padding. Its label always
 * comes from the nickname string resource, and title only seeds the text. Each edit first updates
 * the remembered text and then passes it to func.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun labeledTextField(
    title: String,
    colors: TextFieldStyle = TextFieldStyle,
    func: (String) -> Unit
) {
    // remember has no key, so a later, different title does not change the text already shown.
    var state by remember{ mutableStateOf(title) }
    Column(modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
        TextField(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.nickname),
            value = state,
            onValueChange = { localState ->
                state = localState
                func(localState)
            },
            colors = colors
        )
    }
}
