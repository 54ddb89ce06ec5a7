/*
 * Composable block made of a full-width title above a themed card. The card stacks three things: a
 * row with an icon and the message, a full-width PrimaryButton that calls onNextClick, and a
 * caption showing subMessage in the secondary text colour. Colours, typography and the card shape
 * all come from AppTheme. The caller's modifier is used only on the outer column, and every inner
 * element starts from a fresh Modifier.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun InfoCard(
    modifier: Modifier = Modifier,
    title : String,
    message : String,
    subMessage : String,
    buttonTitle : String,
    onNextClick : () -> Unit){
    // The 24dp padding is added after the caller's modifier, so it sits inside whatever size or
    // background the caller supplies.
    Column(
        modifier = modifier.padding(horizontal = 24.dp, vertical = 24.dp)
    ){
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            text = title,
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.title
        )
        // The background is drawn before the padding, so the 16dp padding falls inside the
        // coloured card shape rather than around it.
        Column(
            modifier = Modifier
                .background(AppTheme.colors.cardBackground, AppTheme.shapes.card)
                .padding(16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it.
                Icon(painter = painterResource(id = R.drawable.ic_arrow_left),
                    contentDescription = null)
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = message,
                    color = AppTheme.colors.primaryText,
                    style = AppTheme.typography.body
                )
            }
            // The 12dp vertical padding sets the gaps between the message row, the button and the
            // caption.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                text = buttonTitle,
                onClick = onNextClick
            )
            Text(
                text = subMessage,
                color = AppTheme.colors.secondaryText,
                style = AppTheme.typography.caption
            )
        }

    }

}
