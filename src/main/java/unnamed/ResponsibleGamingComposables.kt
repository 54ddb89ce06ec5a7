/*
 * Draws three public dialog variants, and each one goes through the private DialogLayout. That
 * layout is a full-size column with rounded top corners, a header field that dismisses, a weighted
 * scrolling body and an optional footer. ActionSection shows an icon item and TextSection shows a
 * title with an optional description. ActionTextSection shows both and adds a full-width text
 * button that also dismisses.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.Unit

@Composable
private fun DialogLayout(
    onDismissRequest: () -> Unit,
    body: @Composable ColumnScope.() -> Unit,
    button: @Composable () -> Unit = {}
) {
    Column(
        Modifier
            .fillMaxSize()
            .padding(top = 24.dp)
            .background(
                color = backgroundDefaultColor,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            )
    ) {
        // Clicking this header field calls onDismissRequest, so every variant can close through
        // it.
        OptionField(
            modifier = Modifier.padding(horizontal = 8.dp),
            false,
            onClick = { onDismissRequest() },
        )

        // weight(1f) gives the body the height the header and footer leave over, and
        // verticalScroll lets long text scroll inside that space while the footer stays below it.
        Column(
            modifier = Modifier
                .weight(1f)
                .semiPadding()
                .verticalScroll(rememberScrollState()),
            content = { body() }
        )

        // This defaults to an empty lambda, so ActionSection and TextSection draw no footer.
        button()
    }
}

@Composable
fun ActionSection(
    actionItem: ActionItem?,
    onDismissRequest: () -> Unit
) {
    DialogLayout(
        onDismissRequest = onDismissRequest,
        body = {
            actionItem?.let { ActionSectionContent(it) }
        }
    )
}

@Composable
private fun ActionSectionContent(actionItem: ActionItem) {
    // actionTitle and actionDescription must both be non-null here, or the !! operators throw a
    // NullPointerException.
    BaseCommonLimitsLayout(
        modifier = Modifier.padding(top = Spacings.XXL),
        imageRes = actionItem.actionIconResId,
        title = actionItem.actionTitle!!
    ) {
        TextWithSpacingAndPadding(
            modifier = Modifier.semiPadding(),
            text = actionItem.actionDescription!!,
            style = RedesignTypography.bodySmall,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun ActionTextSection(
    title: String?,
    description: String?,
    actionItem: ActionItem?,
    actionTitle: String?,
    onDismissRequest: () -> Unit
) {
    DialogLayout(
        onDismissRequest = onDismissRequest,
        body = {
            TextContent(title.orEmpty(), description.orEmpty())
            actionItem?.let { ActionSectionContent(it) }
        },
        button = {
            TextActionButton(actionTitle.orEmpty(), onDismissRequest)
        }
    )
}

@Composable
fun TextSection(
    title: String,
    description: String,
    onDismissRequest: () -> Unit
) {
    DialogLayout(
        onDismissRequest = onDismissRequest,
        body = {
            TextContent(title, description)
        }
    )
}

@Composable
private fun TextContent(title: String, description: String) {
    TextWithSpacingAndPadding(
        modifier = Modifier
            .padding(top = Spacings.XXL)
            .semiPadding(),
        text = title,
        textAlign = TextAlign.Center,
        style = RedesignTypography.headlineSmall
    )

    // Only the description is conditional, so an empty title still takes its padded text slot.
    if (description.isNotEmpty()) {
        TextWithSpacingAndPadding(
            modifier = Modifier
                .padding(top = Spacings.M)
                .semiPadding(),
            text = description,
            textAlign = TextAlign.Center,
            style = RedesignTypography.bodySmall
        )
    }
}

@Composable
private fun TextActionButton(actionTitle: String, onActionClick: () -> Unit) {
    // clickable comes before semiPadding in the chain, so the click area covers the whole
    // full-width row, including what semiPadding adds.
    TextWithSpacingAndPadding(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onActionClick() }
            .semiPadding(),
        text = actionTitle,
        textAlign = TextAlign.Center,
        style = RedesignTypography.bodySmallRegularPrimary
    )
}
