package com.pelvevan.casino.data.persistence

import unnamed.ConnectionHolder
import unnamed.CoroutineScopeHolder
import unnamed.DelayTask
import unnamed.GameRemoteService
import unnamed.ItemStore
import unnamed.SuspendFetcher
import unnamed.SyncRepository
import unnamed.AccountDataSource

/**
 * Database with one accessor per store; the generated subclass supplies each instance.
 */
internal abstract class CasinoDatabase : ConnectionHolder() {
    abstract fun getCategoryDao(): ItemStore

    abstract fun getBannerDao(): GameRemoteService

    abstract fun getGameDetailsDao(): AccountDataSource

    abstract fun getProviderDao(): DelayTask

    abstract fun getFavoriteDao(): SyncRepository

    abstract fun getSearchSuggestionDao(): CoroutineScopeHolder

    abstract fun getLastPlayedDao(): SuspendFetcher
}
