/*
 * Implements the casino Room database. It lists the schema migrations and names the eight tables
 * the invalidation tracker watches. Schema setup and opening go to CasinoDatabaseSchemaDelegate,
 * and each DAO is served as one lazily built instance bound to this database. clearAllTables names
 * the same eight tables as the tracker, so clearing and change notification cover the same set.
 * The type-converter and auto-migration-spec registries hold nothing that needs supplying.
 */
package com.pelvevan.casino.data.persistence

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import unnamed.AddProviderImageUrlMigration
import unnamed.BannerDao
import unnamed.BannerDaoImpl
import unnamed.CasinoDatabaseSchemaDelegate
import unnamed.CategoryDao
import unnamed.CategoryDaoImpl
import unnamed.FavoriteDao
import unnamed.FavoriteDaoImpl
import unnamed.GameDetailsDao
import unnamed.GameDetailsDaoImpl
import unnamed.GameDetailsMigration
import unnamed.GamesDetailsMigration
import unnamed.GamesDetailsMigration2
import unnamed.LastPlayedDao
import unnamed.LastPlayedDaoImpl
import unnamed.Migration11To12
import unnamed.ProviderDao
import unnamed.ProviderDaoImpl
import unnamed.ProvidersMigration
import unnamed.SearchSuggestionDao
import unnamed.SearchSuggestionDaoImpl
import kotlin.reflect.KClass

internal class CasinoDatabase_Impl : CasinoDatabase() {
    /**
     * Each DAO is built on the first call to its getter and reused afterwards; lazy's default
     * synchronized mode gives one instance even if the first calls race.
     */
    private val categoryDao by lazy { CategoryDaoImpl(this) }
    private val bannerDao by lazy { BannerDaoImpl(this) }
    private val gameDetailsDao by lazy { GameDetailsDaoImpl(this) }
    private val providerDao by lazy { ProviderDaoImpl(this) }
    private val favoriteDao by lazy { FavoriteDaoImpl(this) }
    private val searchSuggestionDao by lazy { SearchSuggestionDaoImpl(this) }
    private val lastPlayedDao by lazy { LastPlayedDaoImpl(this) }

    /**
     * The schema steps up to version 15 that stand as migrations; databases older than a step
     * missing here are rebuilt (the builder falls back to a destructive migration). Some entries
     * take their versions from their own constructors rather than arguments.
     */
    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> {
        // The list is ordered by starting version, and each entry is built fresh on every call.
        // The specs map argument is never read.
        val _autoMigrations: MutableList<Migration> = ArrayList()
        _autoMigrations.add(GamesDetailsMigration2(2, 3))
        _autoMigrations.add(ProvidersMigration(4, 5))
        _autoMigrations.add(GameDetailsMigration(8, 9))
        _autoMigrations.add(Migration11To12(9, 10, 1))
        _autoMigrations.add(GamesDetailsMigration())
        _autoMigrations.add(AddProviderImageUrlMigration(14, 15))
        return _autoMigrations
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps stay empty: no table has a shadow table and no view depends on tables.
        val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap()
        val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap()
        // The table names after the maps are the tables whose changes notify observers; a table
        // missing here would not trigger refreshes of queries over it.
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

    override fun createOpenDelegate(): RoomOpenDelegate {
        return CasinoDatabaseSchemaDelegate(this)
    }

    /**
     * The false flag tells Room there are no foreign keys to handle around the deletes, and the
     * table list matches the tracker's.
     */
    override fun clearAllTables() {
        performClear(false, "categories", "banners", "games_details", "providers", "favorite_game_ids",
            "search_suggestions_ids", "last_played_ids", "game_details_and_category_cross_ref")
    }

    /** The schema delegate's hook into the invalidation tracker when the database opens. */
    internal fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        // No migration above takes an AutoMigrationSpec, so the set is empty and the builder need
        // not be given any specs.
        val _autoMigrationSpecs: MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()
        return _autoMigrationSpecs
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        // Every DAO maps to an empty list, meaning no DAO needs a type converter supplied at build
        // time.
        val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        _typeConvertersMap[CategoryDao::class] = emptyList()
        _typeConvertersMap[BannerDao::class] = emptyList()
        _typeConvertersMap[GameDetailsDao::class] = emptyList()
        _typeConvertersMap[ProviderDao::class] = emptyList()
        _typeConvertersMap[FavoriteDao::class] = emptyList()
        _typeConvertersMap[SearchSuggestionDao::class] = emptyList()
        _typeConvertersMap[LastPlayedDao::class] = emptyList()
        return _typeConvertersMap
    }

    /**
     * Every getter below returns its lazy field, so repeated calls yield the same DAO object.
     */
    override fun getCategoryDao(): CategoryDao {
        return categoryDao
    }

    override fun getBannerDao(): BannerDao {
        return bannerDao
    }

    override fun getGameDetailsDao(): GameDetailsDao {
        return gameDetailsDao
    }

    override fun getProviderDao(): ProviderDao {
        return providerDao
    }

    override fun getFavoriteDao(): FavoriteDao {
        return favoriteDao
    }

    override fun getSearchSuggestionDao(): SearchSuggestionDao {
        return searchSuggestionDao
    }

    override fun getLastPlayedDao(): LastPlayedDao {
        return lastPlayedDao
    }
}
