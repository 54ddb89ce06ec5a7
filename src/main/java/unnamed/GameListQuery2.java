/*
 * Runs a prepared game query on a SQLite connection and maps each result row to a
 * GameDetailsEntity, returning them in row order as an ArrayList. Parameters are bound by
 * position: key first, then each number in args, then filter at index limit + 2. Column positions
 * are looked up by name once before the loop, so a missing column fails before any row is read.
 * The statement is closed on every path, and any throwable, checked or not, is rethrown unchanged
 * through sneakyThrow.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GameListQuery2 implements Function1 {
   public final String sql;
   public final String key;
   /**
    * Numbers bound as longs from parameter index 2 onward. Every element must be a Number.
    */
   public final List args;
   /**
    * Fixes where filter is bound: index limit + 2. For example, three args fill slots 2 to 4, and
    * a limit of 3 puts filter at slot 5.
    */
   public final int limit;
   public final String filter;

   public GameListQuery2(String sql, String key, List args, int limit, String filter, ValueMapper mapper) {
      this.sql = sql;
      this.key = key;
      this.args = args;
      this.limit = limit;
      this.filter = filter;
   }

   @Override
   public final Object invoke(Object value) {
      try {
         // A null or non-SQLiteConnection argument fails here, before any statement is prepared.
         SQLiteConnection database = (SQLiteConnection) value;
         database.getClass();
         SQLiteStatement statement = database.prepare(this.sql);
         ArrayList games;
         try {
            // SQLite parameter indexes start at 1, so key takes slot 1 and the args loop starts at
            // 2.
            statement.bindText(1, key);
            Iterator iterator = args.iterator();
            int index = 2;
            while (iterator.hasNext()) {
               // Each value is widened to long, so an Integer 7 binds as 7L. A non-Number element
               // throws ClassCastException.
               statement.bindLong(index, ((Number)iterator.next()).longValue());
               index++;
            }
            statement.bindText(limit + 2, filter);
            // getColumnIndexOrThrow resolves each name against the result columns and throws if it
            // is absent, so a schema mismatch surfaces before stepping.
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int gameIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "game_id");
            int providerGameIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "provider_game_id");
            int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int slugColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "slug");
            int descriptionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
            int shortDescriptionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "short_description");
            int longDescriptionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "long_description");
            int featuresColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "features");
            int orderIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "order_id");
            int imageUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_url");
            int gameImageUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "game_image_url");
            int providerIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "provider_id");
            int providerNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "provider_name");
            int volatilityColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "volatility");
            int minBetColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "min_bet");
            int maxBetColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "max_bet");
            int themeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "theme");
            int reelsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reels");
            int linesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lines");
            int rtrColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rtr");
            int rtpColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rtp");
            int maxPayoutColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "max_payout");
            int bottomRibbonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bottom_ribbon");
            int launchTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "launch_type");
            int ageCategoryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "age_category");
            games = new ArrayList<>();
            // step() moves to the next row and returns false after the last one, so an empty
            // result yields an empty list, not null.
            while (statement.step()) {
               // The ids, provider game id, name, slug, features, provider id, volatility, bets
               // and max payout are read directly with no isNull check. Every other column becomes
               // null when it holds SQL NULL.
               long id = statement.getLong(idColumn);
               long gameId = statement.getLong(gameIdColumn);
               String providerGameId = statement.getText(providerGameIdColumn);
               String name = statement.getText(nameColumn);
               String slug = statement.getText(slugColumn);
               boolean descriptionIsNull = statement.isNull(descriptionColumn);
               // ageCategory starts as null and is overwritten only when its column holds a value,
               // which gives the same result as the ternaries used for the other optional columns.
               String ageCategory = null;
               String description = descriptionIsNull ? null : statement.getText(descriptionColumn);
               String shortDescription = statement.isNull(shortDescriptionColumn) ? null : statement.getText(shortDescriptionColumn);
               String longDescription = statement.isNull(longDescriptionColumn) ? null : statement.getText(longDescriptionColumn);
               String features = statement.getText(featuresColumn);
               // orderId is boxed so that a NULL column can stay null instead of becoming 0.
               Long orderId = statement.isNull(orderIdColumn) ? null : Long.valueOf(statement.getLong(orderIdColumn));
               String imageUrl = statement.isNull(imageUrlColumn) ? null : statement.getText(imageUrlColumn);
               String gameImageUrl = statement.isNull(gameImageUrlColumn) ? null : statement.getText(gameImageUrlColumn);
               long providerId = statement.getLong(providerIdColumn);
               String providerName;
               if (statement.isNull(providerNameColumn)) {
                  providerName = null;
               } else {
                  providerName = statement.getText(providerNameColumn);
               }
               // The volatility text is converted by ValueMapper.toVolatilityLevel before it is
               // stored.
               VolatilityLevel volatility = ValueMapper.toVolatility(statement.getText(volatilityColumn));
               String minBet = statement.getText(minBetColumn);
               String maxBet = statement.getText(maxBetColumn);
               String theme = statement.isNull(themeColumn) ? null : statement.getText(themeColumn);
               String reels = statement.isNull(reelsColumn) ? null : statement.getText(reelsColumn);
               String lines = statement.isNull(linesColumn) ? null : statement.getText(linesColumn);
               String rtr = statement.isNull(rtrColumn) ? null : statement.getText(rtrColumn);
               String rtp = statement.isNull(rtpColumn) ? null : statement.getText(rtpColumn);
               String maxPayout = statement.getText(maxPayoutColumn);
               String bottomRibbon = statement.isNull(bottomRibbonColumn) ? null : statement.getText(bottomRibbonColumn);
               String launchType = statement.isNull(launchTypeColumn) ? null : statement.getText(launchTypeColumn);
               if (!statement.isNull(ageCategoryColumn)) {
                  ageCategory = statement.getText(ageCategoryColumn);
               }
               games.add(new GameDetailsEntity(id, gameId, providerGameId, name, slug, description, shortDescription, longDescription, features, orderId, imageUrl, gameImageUrl, providerId, providerName, volatility, minBet, maxBet, theme, reels,
                     lines, rtr, rtp, maxPayout, bottomRibbon, launchType, ageCategory));
            }
         } finally {
            // Closing in finally releases the statement even when binding or row mapping throws.
            statement.close();
         }
         return games;
      } catch (Throwable thrown) {
         // Callers receive the original throwable rather than a wrapper, including checked
         // exception types.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at run time, so the same object is thrown unchanged
      // and the declared RuntimeException return is never reached.
      throw (T) thrown;
   }
}
