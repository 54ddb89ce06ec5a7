/*
 * Draws the verification chooser: a close icon, a centered title and the VerificationMethods list.
 * It keeps no state of its own. Every tap becomes a VerifyAction passed to onAction, and the
 * loading value from the caller is forwarded unchanged to VerificationMethods.
 */
package com.pelvevan.app.screens.auth.verify

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import com.pelvevan.app.R
import unnamed.AppTheme
import unnamed.VerificationMethods
import unnamed.debounceClickable

@Composable
fun VerifyScreen(
    onAction: (VerifyAction) -> Unit,
    loading: Boolean,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Only horizontal padding of 24 dp is applied, so the close icon's End alignment places it
        // 24 dp in from the end edge of the layout.
        Column (
            modifier = Modifier
                .padding(horizontal = 24.dp),
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            // The close control has a null content description, so screen readers get no label for
            // it. Its tint comes from the theme's primary text color, the same color the title
            // uses.
            Image(
                painter = painterResource(id = R.drawable.logo),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.End)
                    // Clicks are debounced for 600 ms
                    .debounceClickable(600L) {
                        onAction(VerifyAction.Close)
                    },
                colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary),
            )
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = stringResource(R.string.text_auth_verification),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title,
            )
            Spacer(modifier = Modifier.height(32.dp))
            // Each option maps to one action: openSmartId to OpenSmartID, openMsignature to
            // OpenMsignature and openWalkThrough to OpenAutomatedVerification.
            VerificationMethods(
                openSmartId = { onAction(VerifyAction.OpenSmartID) },
                openMsignature = { onAction(VerifyAction.OpenMsignature) },
                openWalkThrough = { onAction(VerifyAction.OpenAutomatedVerification) },
                loading = loading,
            )
        }
    }
}
