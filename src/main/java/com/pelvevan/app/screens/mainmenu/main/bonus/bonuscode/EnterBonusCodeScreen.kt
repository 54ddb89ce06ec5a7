/*
 * Lays out the enter-bonus-code form as a scrolling column: title, hint, code field, a flexible
 * spacer and the redeem button. The form's values come in as parameters and every user action
 * leaves through onEvent, so these composables hold no form state.
 */
package com.pelvevan.app.screens.mainmenu.main.bonus.bonuscode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import com.pelvevan.app.R
import androidx.compose.material.OutlinedTextField
import unnamed.AppButton
import unnamed.AppTheme

@Composable
fun EnterBonusCodeScreen(
    code: String,
    redeemEnabled: Boolean,
    onEvent: (EnterBonusCodeEvent) -> Unit
) {
    BoxWithConstraints {
    // This is the viewport height minus the 12dp top and 16dp bottom padding, so the padded column
    // fills one screen. For example, a maxHeight of 640dp gives 612dp, while an unbounded height
    // gives 0dp and sets no minimum.
    val minContentHeight =
        if (constraints.hasBoundedHeight) (maxHeight - 28.dp).coerceAtLeast(0.dp) else 0.dp
    // heightIn comes after verticalScroll, so it sets the minimum height of the scrolled content,
    // not of the viewport.
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(top = 12.dp)
            .padding(bottom = 16.dp)
            .verticalScroll(rememberScrollState())
            .heightIn(min = minContentHeight),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        TitleText()
        HintText()
        // A controlled field: it shows only the code passed in, so typed text appears once
        // CodeChanged has updated the view model and this screen recomposes.
        CodeInputField(
            value = code,
            onValueChange = { onEvent(EnterBonusCodeEvent.CodeChanged(it)) }
        )
        // In a scrolling column the weight has no maximum to fill, so it takes whatever remains of
        // minContentHeight. With a 612dp minimum and 300dp of other content and gaps, the spacer
        // gets 312dp and the button sits at the bottom.
        Spacer(modifier = Modifier.weight(1f))
        RedeemButton(
            enabled = redeemEnabled,
            onClick = { onEvent(EnterBonusCodeEvent.RedeemClicked) },
            modifier = Modifier.fillMaxWidth()
        )
    }
    }
}

@Composable
fun TitleText() {
    Text(
        text = stringResource(R.string.enter_bonus_code_title),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title
    )
}

@Composable
fun HintText() {
    Text(
        text = stringResource(R.string.enter_bonus_code_hint),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body
    )
}

@Composable
fun CodeInputField(value: String, onValueChange: (String) -> Unit) {
    // The field is labelled with the screen title text
    OutlinedTextField(
        label = { Text(stringResource(R.string.enter_bonus_code_title)) },
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth()
    )
}

@Composable
fun RedeemButton(enabled: Boolean, onClick: () -> Unit, modifier: Modifier) {
    AppButton(
        modifier = modifier,
        enabled = enabled,
        textRes = R.string.enter_bonus_code_redeem,
        onClick = onClick
    )
}
