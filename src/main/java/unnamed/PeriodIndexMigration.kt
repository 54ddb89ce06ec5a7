/*
 * Room migration from version 7 to 8 that adds an index on workspec.period_start_time, and IF NOT
 * EXISTS tolerates an index already present.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration 7 to 8
 */
val Migration_7_8 = object : Migration(7, 8) {
  override fun migrate(db: SupportSQLiteDatabase) {
    db.execSQL(
      "\n    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)\n    "
    )
  }
}
