/*
 * Draws a transaction history screen in Jetpack Compose from a view model's LiveData streams.
 * TransactionHistoryScreen turns the date range, items, query and refreshing streams into plain
 * values and passes them to FilterPanel, which stacks a filter control, an optional query line and
 * the list. All user input goes back to the view model as TransactionHistoryAction values through
 * one onAction callback. ListContent wraps the list in pull-to-refresh, and LazyListContent picks
 * a composable for each item type while reporting the index of each entry it composes.
 */
@file:JvmName("TransactionHistoryComposables")

package com.pelvevan.app.screens.mainmenu.main.transactionhistory

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelvevan.app.R as EngRes
import kotlin.text.trim
import unnamed.CurrencyFormatter2
import unnamed.format
import unnamed.AppTheme
import unnamed.Brand
import unnamed.DateFormatSettings
import unnamed.DateRangeFormatter
import unnamed.FilterButton
import unnamed.FilterDropdown
import unnamed.stringResourceByName

@Composable
fun TransactionHistoryScreen(viewModel: TransactionHistoryViewModel) {
    // No initial value is given here, so dateRange stays null until the LiveData emits, and a null
    // range gives the show_all label below.
    val dateRange by viewModel.dateRange.observeAsState()
    val items by viewModel.items.observeAsState(emptyList())
    // A null query hides the query line in FilterPanel. Null is also the starting value, so the
    // line stays hidden until the view model emits a query.
    val query by viewModel.query.observeAsState(null)
    val refreshing by viewModel.refreshing.observeAsState(false)

    // remember(viewModel) keeps one function reference across recompositions and only builds a new
    // one when the view model changes. The category dropdown appears only when the current brand
    // is Brand.Betarabia.
    FilterPanel(
        query = query,
        dateRangeLabel = dateRange?.let { dateRange -> DateRangeFormatter.format(dateRange, LocalContext.current) } ?: stringResource(EngRes.string.show_all),
        showCategoryFilter = Brand.current() == Brand.Betarabia,
        items = items,
        onAction = remember(viewModel) { viewModel::onAction },
        refreshing = refreshing
    )
}

@Composable
private fun FilterPanel(query: String?,
                        dateRangeLabel: String,
                        showCategoryFilter: Boolean,
                        items: List<TransactionHistoryItems>,
                        onAction: (TransactionHistoryAction) -> Unit,
                        refreshing: Boolean
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp),
    ) {

        Spacer(modifier = Modifier.height(48.dp))

        // Filters

        if (showCategoryFilter) {
            // Both branches send FilterDateClick for the date control. Only the dropdown variant
            // can also send FilterCategoryClick.
            FilterDropdown(
                dateRangeLabel,
                stringResourceByName("input_dropdown_label"),
                { onAction(TransactionHistoryAction.FilterCategoryClick) },
                { onAction(TransactionHistoryAction.FilterDateClick) }
            )
        } else {
            FilterButton(
                dateRangeLabel,
                { onAction(TransactionHistoryAction.FilterDateClick) }
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        // AnimatedVisibility keeps its content composed while the exit animation runs, after query
        // has already become null. orEmpty lets the Text show an empty string during that time.
        AnimatedVisibility(visible = query != null) {
            Text(text = query.orEmpty())
        }

        // List of transactions

        ListContent(
            items = items,
            onFetchPage = {
                onAction(TransactionHistoryAction.LastVisibleItemPositionChanged(it))
            },
            refreshing = refreshing,
            onRefresh = { onAction(TransactionHistoryAction.Refresh) },
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 8.dp)
        )
    }
}

/**
 * The refreshing flag comes from the view model and drives the indicator, while a pull gesture
 * sends TransactionHistoryAction.Refresh. The caller's modifier goes to the inner list, not to the
 * refresh box.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ListContent(items: List<TransactionHistoryItems>,
                        onFetchPage: (lastVisibleItemPosition: Int) -> Unit,
                        refreshing: Boolean,
                        onRefresh: () -> Unit,
                        modifier: Modifier) {

    // The same remembered state goes to the box and to its indicator, so the indicator follows the
    // drag. Being remembered, it survives recomposition mid-gesture.
    val pullToRefreshState = rememberPullToRefreshState()
    PullToRefreshBox(
        isRefreshing = refreshing,
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize(),
        state = pullToRefreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = pullToRefreshState,
                isRefreshing = refreshing,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    ) {
        LazyListContent(
            items = items,
            modifier = modifier,
            onFetchPage = onFetchPage,
        )
    }
}

@Composable
private fun LazyListContent(items: List<TransactionHistoryItems>,
                            modifier: Modifier,
                            onFetchPage: (lastVisibleItemPosition: Int) -> Unit) {

    // The 40dp bottom padding lets the last row scroll clear of the bottom edge. Items are spaced
    // 12dp apart.
    LazyColumn(

        contentPadding = PaddingValues(bottom = 40.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        modifier = modifier
            .testTag("TransactionsLazyList")
            .fillMaxSize()
    ) {
        // The position index is used twice below: to choose how an Empty fallback is drawn, and as
        // the value reported for paging.
        itemsIndexed(items) { index, item ->

            when (item) {
                is TransactionHistoryItems.Header -> {
                    FilterRows(
                        item = item
                    )
                }
                is TransactionHistoryItems.Fallback -> {
                    when (item.kind) {
                        TransactionHistoryItems.Fallback.Kind.Initial -> {
                            CaptionText()
                        }
                        TransactionHistoryItems.Fallback.Kind.Empty -> {

                            // An Empty fallback at index 0 means nothing comes before it, so it
                            // gets the full-width empty message. For example, [Fallback(Empty)]
                            // shows EmptyState. [Header, Fallback(Empty)] puts the fallback at
                            // index 1 and shows TitleText instead.
                            if (index == 0) {
                                EmptyState(modifier = Modifier.fillParentMaxWidth())
                            } else {
                                TitleText()
                            }
                        }
                    }
                }
                is TransactionHistoryItems.Entry -> {

                    // LazyColumn composes items as they scroll into view, so the index reported
                    // here tracks how far the user has scrolled. The call runs on every
                    // composition of the item, so the same index can be sent more than once, for
                    // example when scrolling back or recomposing.
                    onFetchPage(index)

                    TransactionItem(item)

                }
            }
        }
    }
}



/**
 * The caller passes fillParentMaxWidth, so the Text spans the list width. That width is what lets
 * TextAlign.Center centre the message.
 */
@Composable
private fun EmptyState(modifier: Modifier) {
    Column {
        Text(
            text = stringResource(EngRes.string.no_recent_payments),
            modifier = modifier
                .testTag("TransactionHistoryEmpty"),
            color = AppTheme.colors.onSecondary,
            style = AppTheme.typography.title,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Stacks a caption line over a body line. When second is omitted it falls back to an empty string,
 * so the body Text is still composed.
 */
@Composable
private fun DatesColumn(
    modifier: Modifier,
    first: String,
    second: String? = null
) {
    Column(modifier = modifier) {
        Text(
            text = first,
            color = AppTheme.colors.onSecondary,
            style = AppTheme.typography.caption
        )
        Text(
            text = second.orEmpty(),
            color = AppTheme.colors.onSecondary,
            style = AppTheme.typography.body
        )
    }
}

/**
 * Lays out a two-by-two grid of labels, and weight(1f) splits each row evenly between its two
 * columns. Only first is passed, so every body line below the labels is empty.
 */
@Composable
private fun FilterRows(
    item: TransactionHistoryItems.Header,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Row {

            DatesColumn(
                modifier = Modifier.weight(1f),
                first = stringResource(EngRes.string.today)
            )
            DatesColumn(
                modifier = Modifier.weight(1f),
                first = stringResource(EngRes.string.start_date)
            )
        }

        Row {
            DatesColumn(
                modifier = modifier.weight(1f),
                first = stringResource(EngRes.string.service)
            )
            DatesColumn(
                modifier = modifier.weight(1f),
                first = stringResource(EngRes.string.tg_gold)
            )
        }
    }
}

/**
 * Uses the select_day string with body styling. This is what an Empty fallback shows when it is
 * not the first item.
 */
@Composable
private fun TitleText() {
    Text(
        text = stringResource(EngRes.string.select_day),
        color = AppTheme.colors.onSecondary,
        style = AppTheme.typography.body,
    )
}

/**
 * Shown for an Initial fallback. Unlike the other texts here, it has no colour or style from
 * AppTheme.
 */
@Composable
internal fun CaptionText() {
    Text(
        text = stringResource(EngRes.string.select_period),
    )
}

/**
 * Centres a CircularProgressIndicator inside a padded box that fills the available space. The box
 * carries the TransactionHistoryPageLoading test tag.
 */
@Composable
private fun PageLoading() {

    Box(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxSize()
            .testTag("TransactionHistoryPageLoading"),
        contentAlignment = Alignment.Center

    ) {
        CircularProgressIndicator()
    }
}

/**
 * Builds one row: an optional trophy, then a weighted column with name, date and commission, then
 * the signed amount at the end.
 */
@Composable
private fun TransactionItem(entry: TransactionHistoryItems.Entry) {

    Row(modifier = Modifier
        .testTag("TransactionHistoryEntry")
        .padding(
            vertical = 8.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {

        val transaction = entry.transaction

        // For Brand.Betarabia the amount string comes ready-formatted on the transaction. For
        // other brands the raw amount is formatted through CurrencyFormatter2.
        val sum = if (Brand.current() == Brand.Betarabia) transaction.formattedAmount else CurrencyFormatter2.formatAmount(transaction.amount, false)

        // The trophy appears only for winning transactions. Row spacing applies between every
        // child, so the gap from the icon to the text is 8 + 12 + 8 = 28dp.
        if (transaction.isWinning) {
            Image(
                painter = painterResource(id = EngRes.drawable.ic_trophy),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(12.dp))
        }

        // weight(1f) gives this column all the width left over after the icon and amount, which
        // keeps the amount pinned to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = transaction.name.trim(),
                modifier = Modifier.testTag("TransactionName"),
                color = AppTheme.colors.onSecondary,
                style = AppTheme.typography.body
            )
            Text(
                text = DateFormatSettings.format(transaction.date),
                modifier = Modifier.testTag("TransactionDate"),
                color = AppTheme.colors.caption,
                style = AppTheme.typography.caption
            )

            // The commission line is gated on hasCommission, not on commission being non-null. A
            // null commission is filled into the string as "-".
            if (transaction.hasCommission) {
                Text(
                    text = stringResource(EngRes.string.has_comission, transaction.commission ?: "-"),
                    color = AppTheme.colors.onSecondary,
                    style = AppTheme.typography.caption
                )
            }
        }

        // isIncome decides both the colour and the sign prefix. For example, sum "10.00" gives
        // "+10.00" in incomeAmount colour for income, and "-10.00" in outcomeAmount colour
        // otherwise.
        val textColor = if (transaction.isIncome) AppTheme.colors.incomeAmount else AppTheme.colors.outcomeAmount

        Text(
            text = if (transaction.isIncome) "+$sum" else "-$sum",
            modifier = Modifier.testTag("TransactionSum"),
            color = textColor,
            style = AppTheme.typography.title
        )

    }
}

/**
 * The when covers both Fallback kinds, and each branch draws nothing.
 */
@Composable
private fun FallbackItem(item: TransactionHistoryItems.Fallback) {
    when (item.kind) {
        TransactionHistoryItems.Fallback.Kind.Initial -> {}
        TransactionHistoryItems.Fallback.Kind.Empty -> {}
    }
}
