/*
 * Describes the Room schema for eight tables and lets Room create, drop and check it. Room calls
 * createAllTables on a fresh database, dropAllTables on destructive rebuilds, onPreMigrate before
 * migrations run, onValidateSchema afterwards and onOpen on each open. The expected schema lives
 * in two places that must agree: the CREATE TABLE statements and the TableInfo descriptions built
 * in onValidateSchema. The identity hash passed to the constructor is also written into
 * room_master_table, and VERSION sets the schema version Room compares with the stored one.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.pelvevan.casino.data.persistence.CasinoDatabase_Impl

/**
 * The three arguments are the schema version, the identity hash and a legacy identity hash, and
 * Room accepts a stored hash matching either one. database is used only by onOpen.
 */
internal class CasinoDatabaseSchemaDelegate(
  private val database: CasinoDatabase_Impl
) : RoomOpenDelegate(
  VERSION,
  "3115c47e1ff46e876ac39fbe8bdf40a0",
  "2b5431fb27d089be23fe8c6157d10fcb"
) {

  /**
   * Each table is created with IF NOT EXISTS, so tables that already exist are skipped instead of
   * failing. An existing table whose columns differ is left unchanged, and onValidateSchema is
   * what catches it.
   */
  public override fun createAllTables(db: SQLiteConnection) {
    // id is the key and is not AUTOINCREMENT, so inserting a second row with an existing id
    // conflicts with the first.
    db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER NOT NULL, `type` TEXT, `name` TEXT NOT NULL, `banner_url` TEXT, `order_id` INTEGER NOT NULL, `games_count` INTEGER NOT NULL, `image_url` TEXT, `mobile_image_url` TEXT, `is_live` INTEGER, `display_sections` TEXT, `enabled` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    // banners is keyed by a TEXT id. type_path is NOT NULL with a DEFAULT clause, and the
    // validation below must carry the same default text for that column.
    db.execSQL("CREATE TABLE IF NOT EXISTS `banners` (`id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `title` TEXT, `message` TEXT, `valid_till` TEXT, `valid_from` TEXT, `redirect_type` TEXT NOT NULL, `redirect_extra_param` TEXT, `type_path` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))")
    // games_details gets its own AUTOINCREMENT id, so game_id is not a key and the table can hold
    // several rows sharing one game_id.
    db.execSQL("CREATE TABLE IF NOT EXISTS `games_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_id` INTEGER NOT NULL, `provider_game_id` TEXT NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL DEFAULT '', `description` TEXT, `short_description` TEXT, `long_description` TEXT, `features` TEXT NOT NULL, `order_id` INTEGER, `image_url` TEXT, `game_image_url` TEXT, `provider_id` INTEGER NOT NULL, `provider_name` TEXT, `volatility` TEXT NOT NULL, `min_bet` TEXT NOT NULL, `max_bet` TEXT NOT NULL, `theme` TEXT, `reels` TEXT, `lines` TEXT, `rtr` TEXT, `rtp` TEXT, `max_payout` TEXT NOT NULL, `bottom_ribbon` TEXT, `launch_type` TEXT, `age_category` TEXT)")
    db.execSQL("CREATE TABLE IF NOT EXISTS `providers` (`id` INTEGER NOT NULL, `name` TEXT, `translatedName` TEXT, `imageUrl` TEXT, PRIMARY KEY(`id`))")
    // favorite_game_ids holds only a game_id key, so a game can appear once. last_played_ids below
    // keeps one timestamp per game in the same way.
    db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_game_ids` (`game_id` INTEGER NOT NULL, PRIMARY KEY(`game_id`))")
    // The composite key (game_id, player_id) allows one row per game for each player_id, each row
    // with its own timestamp.
    db.execSQL("CREATE TABLE IF NOT EXISTS `search_suggestions_ids` (`game_id` INTEGER NOT NULL, `player_id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`game_id`, `player_id`))")
    db.execSQL("CREATE TABLE IF NOT EXISTS `last_played_ids` (`game_id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`game_id`))")
    // provider_id and is_live default to 0 here, unlike the nullable is_live in categories, so a
    // row inserted without them still satisfies NOT NULL.
    db.execSQL("CREATE TABLE IF NOT EXISTS `game_details_and_category_cross_ref` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `provider_id` INTEGER NOT NULL DEFAULT 0, `is_live` INTEGER NOT NULL DEFAULT 0, `display_sections` TEXT)")
    // room_master_table is Room's own bookkeeping table. Its row 42 holds the identity hash, which
    // Room compares with the constructor's hashes when it opens a database at the same version.
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // INSERT OR REPLACE keeps a single row 42 and overwrites any earlier hash. The literal must
    // stay equal to the constructor's identity hash.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3115c47e1ff46e876ac39fbe8bdf40a0')")
  }

  /**
   * Drops the eight entity tables but not room_master_table, whose row is overwritten by INSERT OR
   * REPLACE when createAllTables runs again. A table added to createAllTables needs a matching
   * DROP here.
   */
  public override fun dropAllTables(db: SQLiteConnection) {
    db.execSQL("DROP TABLE IF EXISTS `categories`")
    db.execSQL("DROP TABLE IF EXISTS `banners`")
    db.execSQL("DROP TABLE IF EXISTS `games_details`")
    db.execSQL("DROP TABLE IF EXISTS `providers`")
    db.execSQL("DROP TABLE IF EXISTS `favorite_game_ids`")
    db.execSQL("DROP TABLE IF EXISTS `search_suggestions_ids`")
    db.execSQL("DROP TABLE IF EXISTS `last_played_ids`")
    db.execSQL("DROP TABLE IF EXISTS `game_details_and_category_cross_ref`")
  }

  /**
   * Room calls this after createAllTables for a new database. Nothing is seeded, so every table
   * starts empty.
   */
  public override fun onCreate(db: SQLiteConnection) {
  }

  /**
   * Registers the opened connection with the database's invalidation tracker, which lets Room
   * notify observers of these tables after writes.
   */
  public override fun onOpen(db: SQLiteConnection) {
    database.initInvalidationTracker(db)
  }

  /**
   * Drops Room's FTS sync triggers before the migration steps run. None of the tables in
   * createAllTables is declared as an FTS table.
   */
  public override fun onPreMigrate(db: SQLiteConnection): Unit = dropFtsSyncTriggers(db)

  public override fun onPostMigrate(db: SQLiteConnection) {
  }

  public override
      /**
       * Builds each table's expected TableInfo, reads the actual one with TableInfo.read and
       * compares them in createAllTables order. The first mismatch returns an invalid result at
       * once, so a database with two broken tables reports only the earlier one.
       */
      fun onValidateSchema(db: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    // LinkedHashMap keeps the columns in declaration order for the printed message. The comparison
    // itself uses map equality, so order does not decide a match.
    val _columnsCategories: LinkedHashMap<String, TableInfo.Column> = LinkedHashMap()
    // The Column arguments are name, declared type, NOT NULL flag, position in the primary key (0
    // for none, 1 for the first key column) and default value text. Here id is NOT NULL and the
    // only key column, matching PRIMARY KEY(`id`).
    _columnsCategories.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCategories.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCategories.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCategories.put("banner_url", TableInfo.Column("banner_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCategories.put("order_id", TableInfo.Column("order_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCategories.put("games_count", TableInfo.Column("games_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCategories.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCategories.put("mobile_image_url", TableInfo.Column("mobile_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCategories.put("is_live", TableInfo.Column("is_live", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCategories.put("display_sections", TableInfo.Column("display_sections", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCategories.put("enabled", TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // Both sets stay empty, so equality holds only if the stored table has no foreign keys and no
    // indexes created by CREATE INDEX.
    val _foreignKeysCategories: LinkedHashSet<TableInfo.ForeignKey> = LinkedHashSet()
    val _indicesCategories: LinkedHashSet<TableInfo.Index> = LinkedHashSet()
    val _infoCategories: TableInfo = TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories)
    // TableInfo.read builds the actual description from SQLite's metadata for the same table name.
    val _existingCategories: TableInfo = TableInfo.read(db, "categories")
    // Equality covers the table name and each column's name, type affinity, nullability, key
    // position and default, plus foreign keys and indices. A column present on only one side also
    // fails the check.
    if (!_infoCategories.equals(_existingCategories)) {
      // The message names the table and its entity class, then prints the expected and found
      // TableInfo under separate headings so the differing column can be spotted.
      return RoomOpenDelegate.ValidationResult(false, """
          |categories(com.pelvevan.casino.data.persistence.entity.CategoryEntity).
          | Expected:
          |""".trimMargin() + _infoCategories + """
          |
          | Found:
          |""".trimMargin() + _existingCategories)
    }
    val _columnsBanners: LinkedHashMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsBanners.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsBanners.put("image_url", TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsBanners.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsBanners.put("message", TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsBanners.put("valid_till", TableInfo.Column("valid_till", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsBanners.put("valid_from", TableInfo.Column("valid_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsBanners.put("redirect_type", TableInfo.Column("redirect_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsBanners.put("redirect_extra_param", TableInfo.Column("redirect_extra_param", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // The default is the SQL text of the DEFAULT clause, quotes included, so it must match
    // type_path's DEFAULT in createAllTables. A default of null means the column declares none.
    _columnsBanners.put("type_path", TableInfo.Column("type_path", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysBanners: LinkedHashSet<TableInfo.ForeignKey> = LinkedHashSet()
    val _indicesBanners: LinkedHashSet<TableInfo.Index> = LinkedHashSet()
    val _infoBanners: TableInfo = TableInfo("banners", _columnsBanners, _foreignKeysBanners, _indicesBanners)
    val _existingBanners: TableInfo = TableInfo.read(db, "banners")
    if (!_infoBanners.equals(_existingBanners)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |banners(com.pelvevan.casino.data.persistence.entity.BannerEntity).
          | Expected:
          |""".trimMargin() + _infoBanners + """
          |
          | Found:
          |""".trimMargin() + _existingBanners)
    }
    val _columnsGamesDetails: LinkedHashMap<String, TableInfo.Column> = LinkedHashMap()
    // id is checked as an INTEGER with key position 1 and no default. AUTOINCREMENT itself is not
    // part of this comparison.
    _columnsGamesDetails.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsGamesDetails.put("game_id", TableInfo.Column("game_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsGamesDetails.put("provider_game_id", TableInfo.Column("provider_game_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsGamesDetails.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsGamesDetails.put("slug", TableInfo.Column("slug", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
    _columnsGamesDetails.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsGamesDetails.put("short_description", TableInfo.Column("short_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsGamesDetails.put("long_description", TableInfo.Column("long_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsGamesDetails.put("features", TableInfo.Column("features", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsGamesDetails.put("order_id", TableInfo.Column("order_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsGamesDetails.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsGamesDetails.put("game_image_url", TableInfo.Column("game_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsGamesDetails.put("provider_id", TableInfo.Column("provider_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsGamesDetails.put("provider_name", TableInfo.Column("provider_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsGamesDetails.put("volatility", TableInfo.Column("volatility", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsGamesDetails.put("min_bet", TableInfo.Column("min_bet", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsGamesDetails.put("max_bet", TableInfo.Column("max_bet", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsGamesDetails.put("theme", TableInfo.Column("theme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsGamesDetails.put("reels", TableInfo.Column("reels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsGamesDetails.put("lines", TableInfo.Column("lines", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsGamesDetails.put("rtr", TableInfo.Column("rtr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsGamesDetails.put("rtp", TableInfo.Column("rtp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsGamesDetails.put("max_payout", TableInfo.Column("max_payout", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsGamesDetails.put("bottom_ribbon", TableInfo.Column("bottom_ribbon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsGamesDetails.put("launch_type", TableInfo.Column("launch_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsGamesDetails.put("age_category", TableInfo.Column("age_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysGamesDetails: LinkedHashSet<TableInfo.ForeignKey> = LinkedHashSet()
    val _indicesGamesDetails: LinkedHashSet<TableInfo.Index> = LinkedHashSet()
    val _infoGamesDetails: TableInfo = TableInfo("games_details", _columnsGamesDetails, _foreignKeysGamesDetails, _indicesGamesDetails)
    val _existingGamesDetails: TableInfo = TableInfo.read(db, "games_details")
    if (!_infoGamesDetails.equals(_existingGamesDetails)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |games_details(com.pelvevan.casino.data.persistence.entity.GameDetailsEntity).
          | Expected:
          |""".trimMargin() + _infoGamesDetails + """
          |
          | Found:
          |""".trimMargin() + _existingGamesDetails)
    }
    val _columnsProviders: LinkedHashMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsProviders.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsProviders.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsProviders.put("translatedName", TableInfo.Column("translatedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsProviders.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysProviders: LinkedHashSet<TableInfo.ForeignKey> = LinkedHashSet()
    val _indicesProviders: LinkedHashSet<TableInfo.Index> = LinkedHashSet()
    val _infoProviders: TableInfo = TableInfo("providers", _columnsProviders, _foreignKeysProviders, _indicesProviders)
    val _existingProviders: TableInfo = TableInfo.read(db, "providers")
    if (!_infoProviders.equals(_existingProviders)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |providers(com.pelvevan.casino.data.persistence.entity.ProviderEntity).
          | Expected:
          |""".trimMargin() + _infoProviders + """
          |
          | Found:
          |""".trimMargin() + _existingProviders)
    }
    val _columnsFavoriteGameIds: LinkedHashMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsFavoriteGameIds.put("game_id", TableInfo.Column("game_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysFavoriteGameIds: LinkedHashSet<TableInfo.ForeignKey> = LinkedHashSet()
    val _indicesFavoriteGameIds: LinkedHashSet<TableInfo.Index> = LinkedHashSet()
    val _infoFavoriteGameIds: TableInfo = TableInfo("favorite_game_ids", _columnsFavoriteGameIds, _foreignKeysFavoriteGameIds, _indicesFavoriteGameIds)
    val _existingFavoriteGameIds: TableInfo = TableInfo.read(db, "favorite_game_ids")
    if (!_infoFavoriteGameIds.equals(_existingFavoriteGameIds)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |favorite_game_ids(com.pelvevan.casino.data.persistence.entity.FavoriteGameEntryEntity).
          | Expected:
          |""".trimMargin() + _infoFavoriteGameIds + """
          |
          | Found:
          |""".trimMargin() + _existingFavoriteGameIds)
    }
    val _columnsSearchSuggestionsIds: LinkedHashMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsSearchSuggestionsIds.put("game_id", TableInfo.Column("game_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    // player_id has key position 2, so together with game_id at 1 it matches PRIMARY
    // KEY(`game_id`, `player_id`). Swapping the positions would not match the stored key order.
    _columnsSearchSuggestionsIds.put("player_id", TableInfo.Column("player_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSearchSuggestionsIds.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysSearchSuggestionsIds: LinkedHashSet<TableInfo.ForeignKey> = LinkedHashSet()
    val _indicesSearchSuggestionsIds: LinkedHashSet<TableInfo.Index> = LinkedHashSet()
    val _infoSearchSuggestionsIds: TableInfo = TableInfo("search_suggestions_ids", _columnsSearchSuggestionsIds, _foreignKeysSearchSuggestionsIds, _indicesSearchSuggestionsIds)
    val _existingSearchSuggestionsIds: TableInfo = TableInfo.read(db, "search_suggestions_ids")
    if (!_infoSearchSuggestionsIds.equals(_existingSearchSuggestionsIds)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |search_suggestions_ids(com.pelvevan.casino.data.persistence.entity.SearchSuggestionsIdsEntryEntity).
          | Expected:
          |""".trimMargin() + _infoSearchSuggestionsIds + """
          |
          | Found:
          |""".trimMargin() + _existingSearchSuggestionsIds)
    }
    val _columnsLastPlayedIds: LinkedHashMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsLastPlayedIds.put("game_id", TableInfo.Column("game_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsLastPlayedIds.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysLastPlayedIds: LinkedHashSet<TableInfo.ForeignKey> = LinkedHashSet()
    val _indicesLastPlayedIds: LinkedHashSet<TableInfo.Index> = LinkedHashSet()
    val _infoLastPlayedIds: TableInfo = TableInfo("last_played_ids", _columnsLastPlayedIds, _foreignKeysLastPlayedIds, _indicesLastPlayedIds)
    val _existingLastPlayedIds: TableInfo = TableInfo.read(db, "last_played_ids")
    if (!_infoLastPlayedIds.equals(_existingLastPlayedIds)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |last_played_ids(com.pelvevan.casino.data.persistence.entity.LastPlayedIdsEntryEntity).
          | Expected:
          |""".trimMargin() + _infoLastPlayedIds + """
          |
          | Found:
          |""".trimMargin() + _existingLastPlayedIds)
    }
    val _columnsGameDetailsAndCategoryCrossRef: LinkedHashMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsGameDetailsAndCategoryCrossRef.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsGameDetailsAndCategoryCrossRef.put("game_id", TableInfo.Column("game_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsGameDetailsAndCategoryCrossRef.put("category_id", TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // The default text "0" must equal the DEFAULT 0 clause for provider_id and is_live. A column
    // created without that clause is read with no default and fails the check.
    _columnsGameDetailsAndCategoryCrossRef.put("provider_id", TableInfo.Column("provider_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
    _columnsGameDetailsAndCategoryCrossRef.put("is_live", TableInfo.Column("is_live", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
    _columnsGameDetailsAndCategoryCrossRef.put("display_sections", TableInfo.Column("display_sections", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysGameDetailsAndCategoryCrossRef: LinkedHashSet<TableInfo.ForeignKey> = LinkedHashSet()
    val _indicesGameDetailsAndCategoryCrossRef: LinkedHashSet<TableInfo.Index> = LinkedHashSet()
    val _infoGameDetailsAndCategoryCrossRef: TableInfo = TableInfo("game_details_and_category_cross_ref", _columnsGameDetailsAndCategoryCrossRef, _foreignKeysGameDetailsAndCategoryCrossRef, _indicesGameDetailsAndCategoryCrossRef)
    val _existingGameDetailsAndCategoryCrossRef: TableInfo = TableInfo.read(db, "game_details_and_category_cross_ref")
    if (!_infoGameDetailsAndCategoryCrossRef.equals(_existingGameDetailsAndCategoryCrossRef)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |game_details_and_category_cross_ref(com.pelvevan.casino.data.persistence.entity.GameDetailsCategoryProviderCrossRefEntity).
          | Expected:
          |""".trimMargin() + _infoGameDetailsAndCategoryCrossRef + """
          |
          | Found:
          |""".trimMargin() + _existingGameDetailsAndCategoryCrossRef)
    }
    // Reached only when all eight tables matched, and a valid result carries a null message.
    return RoomOpenDelegate.ValidationResult(true, null)
  }

  internal companion object {
    /**
     * VERSION is the schema version. For example, opening a database stored at version 25 makes
     * Room run onPreMigrate, the 25-to-26 migration steps, onValidateSchema and onPostMigrate, in
     * that order.
     */
    public val VERSION: Int = 26
  }
}
