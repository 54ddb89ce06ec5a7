package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelvevan.app.R
import com.pelvevan.app.screens.nointernet.NoInternetActivity

/** The no-internet screen's content in the brand's theme. */
@Composable
fun NoInternetContent(activity: NoInternetActivity) {
    BrandThemeProvider {
        NoInternetScreenLambda(activity, 1).invoke(currentComposer, 0)
    }
}

/**
 * The no-connection message and its retry: a retry checks the connection again, and this time a
 * failed check shows the no-connection message.
 */
@Composable
fun NoInternetContent(viewModel: LaunchingViewModel) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.no_connection))
        Button(onClick = {
            viewModel.skipNoConnectionMessage = false
            viewModel.launchFlowWithDefaults(flow = LoadData(viewModel, null), collector = ObserveData(viewModel, null))
        }) {
            Text(text = stringResource(R.string.retry))
        }
    }
}
