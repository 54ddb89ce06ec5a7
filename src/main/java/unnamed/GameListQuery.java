/*
 * Runs one SQL query on a SQLite connection and maps each result row into a GameDetailsEntity,
 * returning them as a list in row order. The query text and arguments are fixed at construction,
 * and the connection is supplied on each invoke. The stored arguments are bound as longs first.
 * Every column index is then looked up by name once, before the rows are stepped through. The
 * statement is closed in a finally block whether mapping succeeds or throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GameListQuery implements Function1 {
    /**
     * SQL text prepared on each invoke; its placeholders must match bindArgs in count and order.
     */
    public final String sql;
    /**
     * Positional arguments; each element must be a Number because it is bound with bindLong.
     */
    public final List bindArgs;

    public GameListQuery(String sql, List bindArgs, ValueMapper valueMapper) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    @Override
    public final Object invoke(Object p0) {
        List args = this.bindArgs;
        SQLiteConnection db = (SQLiteConnection) p0;
        // Null-checks the connection before anything is prepared on it.
        db.getClass();
        SQLiteStatement statement = db.prepare(this.sql);
        try {
            Iterator iterator = args.iterator();
            // SQLite parameters are 1-based. With args [5, 20], the statement gets 5 at index 1
            // and 20 at index 2.
            int index = 1;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // A non-Number element throws ClassCastException, which the catch rethrows while
                // the finally still closes the statement. Fractional numbers are truncated by
                // longValue, so 2.9 binds as 2.
                statement.bindLong(index, ((Number) next).longValue());
                index++;
            }
            // Each lookup throws if the result lacks that column name, so the SQL must select all
            // twenty-six columns below. Resolving them once here avoids repeating the name search
            // for every row.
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
            // Stays empty when the query matches no rows, so the method then returns an empty list
            // rather than null.
            ArrayList list = new ArrayList();
            // step() advances one row and returns false once the rows run out, which ends the
            // loop.
            while (statement.step()) {
                // Columns read without an isNull check (ids, provider game id, name, slug,
                // features, provider id, volatility, both bets, max payout) are treated as
                // non-null. The others map SQL NULL to a Java null.
                long id = statement.getLong(idColumn);
                long gameId = statement.getLong(gameIdColumn);
                String providerGameId = statement.getText(providerGameIdColumn);
                String name = statement.getText(nameColumn);
                String slug = statement.getText(slugColumn);
                String description = statement.isNull(descriptionColumn) ? null : statement.getText(descriptionColumn);
                String shortDescription = statement.isNull(shortDescriptionColumn) ? null : statement.getText(shortDescriptionColumn);
                String longDescription = statement.isNull(longDescriptionColumn) ? null : statement.getText(longDescriptionColumn);
                String features = statement.getText(featuresColumn);
                // order_id is boxed so that a NULL value stays null instead of becoming 0.
                Long orderId = statement.isNull(orderIdColumn) ? null : Long.valueOf(statement.getLong(orderIdColumn));
                String imageUrl = statement.isNull(imageUrlColumn) ? null : statement.getText(imageUrlColumn);
                String gameImageUrl = statement.isNull(gameImageUrlColumn) ? null : statement.getText(gameImageUrlColumn);
                long providerId = statement.getLong(providerIdColumn);
                String providerName = statement.isNull(providerNameColumn) ? null : statement.getText(providerNameColumn);
                // Volatility text is converted to an VolatilityLevel by the value mapper.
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
                String ageCategory = statement.isNull(ageCategoryColumn) ? null : statement.getText(ageCategoryColumn);
                // Constructor argument order must follow the GameDetailsEntity field order.
                list.add(new GameDetailsEntity(id, gameId, providerGameId, name, slug, description, shortDescription, longDescription, features, orderId, imageUrl, gameImageUrl, providerId, providerName, volatility, minBet, maxBet, theme, reels, lines, rtr, rtp, maxPayout, bottomRibbon, launchType, ageCategory));
            }
            // The list is handed back only after every row is read, and the finally block still
            // runs before the caller sees it.
            return list;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, including checked ones, without wrapping
            // it.
            throw rethrow(thrown);
        } finally {
            // Closing here releases the prepared statement on both the normal path and the failure
            // path.
            statement.close();
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave without a throws clause.
     * The RuntimeException return type only lets callers write throw rethrow(x); the method never
     * actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
