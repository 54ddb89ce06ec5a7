package com.pelvevan.casino.data.persistence

import unnamed.AddProviderImageUrlMigration
import unnamed.AutoMigrationSpec
import unnamed.BannerDaoImpl
import unnamed.CasinoDatabaseSchemaDelegate
import unnamed.CategoryDaoImpl
import unnamed.DatabaseInitializer
import unnamed.FavoriteDaoImpl
import unnamed.FixedSizeLayout
import unnamed.GameDetailsDaoImpl
import unnamed.GameDetailsMigration
import unnamed.GamesDetailsMigration
import unnamed.GamesDetailsMigration2
import unnamed.InvalidationTracker
import unnamed.LastPlayedDaoImpl
import unnamed.Migration10To11
import unnamed.Migration11To12
import unnamed.Migration12To13
import unnamed.Migration13To14
import unnamed.Migration1To2
import unnamed.Migration6To7
import unnamed.Migration7To8
import unnamed.OpenDelegate
import unnamed.ProviderDaoImpl
import unnamed.ProvidersMigration
import unnamed.SearchSuggestionDaoImpl
import unnamed.SpacingItemDecoration
import unnamed.TypeConverters
import unnamed.ItemStore
import unnamed.CoroutineScopeHolder
import unnamed.DelayTask
import unnamed.GameRemoteService
import unnamed.SuspendFetcher
import unnamed.SyncRepository
import unnamed.AccountDataSource
import kotlin.reflect.KClass

/**
 * Each store is created once, on first request, and then reused for the life of this database
 * object.
 */
internal class CasinoDatabase_Impl : CasinoDatabase() {
    private val categoryDao by lazy { CategoryDaoImpl(this) }
    private val bannerDao by lazy { BannerDaoImpl(this) }
    private val gameDetailsDao by lazy { GameDetailsDaoImpl(this) }
    private val providerDao by lazy { ProviderDaoImpl(this) }
    private val favoriteDao by lazy { FavoriteDaoImpl(this) }
    private val searchSuggestionDao by lazy { SearchSuggestionDaoImpl(this) }
    private val lastPlayedDao by lazy { LastPlayedDaoImpl(this) }

    /**
     * The lazy value is discarded, so no DatabaseInitializer is ever built here.
     */
    init {
        // The lazy value is created here but never stored or read.
        lazy { DatabaseInitializer() }
    }

    /**
     * Steps are listed in version order, covering every step from 1 to 15 without a gap; a missing
     * step would leave that upgrade path without a migration. Some entries take their versions
     * from their own constructors rather than arguments.
     */
    override fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
        val _autoMigrations: MutableList<Any> = ArrayList()
        _autoMigrations.add(Migration1To2(1, 2))
        _autoMigrations.add(GamesDetailsMigration2(2, 3))
        _autoMigrations.add(FixedSizeLayout(3, 4))
        _autoMigrations.add(ProvidersMigration(4, 5))
        _autoMigrations.add(SpacingItemDecoration(5, 6))
        _autoMigrations.add(Migration6To7(6, 7))
        _autoMigrations.add(Migration7To8())
        _autoMigrations.add(GameDetailsMigration(8, 9))
        // The class name differs from the versions passed; the arguments, 9 to 10, decide which
        // step this covers.
        _autoMigrations.add(Migration11To12(9, 10, 1))
        _autoMigrations.add(Migration10To11(10, 11))
        _autoMigrations.add(GamesDetailsMigration())
        _autoMigrations.add(Migration12To13(12, 13))
        _autoMigrations.add(Migration13To14(13, 14))
        _autoMigrations.add(AddProviderImageUrlMigration(14, 15))
        return _autoMigrations
    }

    /**
     * Table names listed here are the ones observers can watch for changes; a table left out would
     * not notify its observers.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap()
        val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap()
        return InvalidationTracker(
            this,
            _shadowTablesMap,
            _viewTables,
            "categories",
            "banners",
            "games_details",
            "providers",
            "favorite_game_ids",
            "search_suggestions_ids",
            "last_played_ids",
            "game_details_and_category_cross_ref"
        )
    }

    override fun createOpenHelper(): OpenDelegate {
        return CasinoDatabaseSchemaDelegate(this)
    }

    /**
     * Empty set: no migration here needs a caller-supplied spec.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecs: MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()
        return _autoMigrationSpecs
    }

    /**
     * Each store type maps to an empty list, meaning none requires a converter passed in at build
     * time.
     */
    override fun getRequiredTypeConverters(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        _typeConvertersMap[ItemStore::class] = emptyList()
        _typeConvertersMap[TypeConverters::class] = emptyList()
        _typeConvertersMap[GameRemoteService::class] = emptyList()
        _typeConvertersMap[AccountDataSource::class] = emptyList()
        _typeConvertersMap[DelayTask::class] = emptyList()
        _typeConvertersMap[SyncRepository::class] = emptyList()
        _typeConvertersMap[CoroutineScopeHolder::class] = emptyList()
        _typeConvertersMap[SuspendFetcher::class] = emptyList()
        return _typeConvertersMap
    }

    override fun getCategoryDao(): ItemStore {
        return categoryDao
    }

    override fun getBannerDao(): GameRemoteService {
        return bannerDao
    }

    override fun getGameDetailsDao(): AccountDataSource {
        return gameDetailsDao
    }

    override fun getProviderDao(): DelayTask {
        return providerDao
    }

    override fun getFavoriteDao(): SyncRepository {
        return favoriteDao
    }

    override fun getSearchSuggestionDao(): CoroutineScopeHolder {
        return searchSuggestionDao
    }

    override fun getLastPlayedDao(): SuspendFetcher {
        return lastPlayedDao
    }
}
