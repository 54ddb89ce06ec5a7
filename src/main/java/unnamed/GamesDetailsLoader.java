/*
 * Given an open SQLite connection as its only argument, reads every row of games_details, ordered
 * by order_id, into a list of GameDetailsEntity objects. Column positions are resolved by name
 * once, before the row loop, and each row is then built by reading those positions. The statement
 * is closed whether or not mapping succeeds. Any failure, checked ones included, leaves the method
 * unchanged through the rethrow helper.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class GamesDetailsLoader implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        try {
            SQLiteConnection connection = (SQLiteConnection) obj;
            connection.getClass();
            // Because the query selects all columns, their positions depend on the table layout,
            // so each index below is looked up by name rather than fixed.
            SQLiteStatement _stmt = connection.prepare("SELECT * FROM games_details ORDER BY order_id");
            ArrayList _result;
            try {
                // Each lookup throws if its column is absent, so a table lacking any of these 26
                // names fails before a single row is read.
                int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                int _columnIndexOfGameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "game_id");
                int _columnIndexOfProviderGameId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "provider_game_id");
                int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                int _columnIndexOfSlug = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slug");
                int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
                int _columnIndexOfShortDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "short_description");
                int _columnIndexOfLongDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "long_description");
                int _columnIndexOfFeatures = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "features");
                int _columnIndexOfOrderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_id");
                int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
                int _columnIndexOfGameImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "game_image_url");
                int _columnIndexOfProviderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "provider_id");
                int _columnIndexOfProviderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "provider_name");
                int _columnIndexOfVolatility = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "volatility");
                int _columnIndexOfMinBet = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "min_bet");
                int _columnIndexOfMaxBet = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "max_bet");
                int _columnIndexOfTheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "theme");
                int _columnIndexOfReels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reels");
                int _columnIndexOfLines = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lines");
                int _columnIndexOfRtr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rtr");
                int _columnIndexOfRtp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rtp");
                int _columnIndexOfMaxPayout = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "max_payout");
                int _columnIndexOfBottomRibbon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bottom_ribbon");
                int _columnIndexOfLaunchType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "launch_type");
                int _columnIndexOfAgeCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age_category");
                // An empty table yields an empty list, not null.
                _result = new ArrayList<>();
                // Each step() call moves to the next row and returns false after the last one,
                // which ends the loop.
                while (_stmt.step()) {
                    // Columns read without an isNull check are id, game_id, provider_game_id,
                    // name, slug, features, provider_id, volatility, min_bet, max_bet and
                    // max_payout. The other columns become null when SQL NULL. order_id is boxed
                    // to a Long only when it is set. Volatility text goes through
                    // ValueMapper.toVolatility before it reaches the entity.
                    GameDetailsEntity item = new GameDetailsEntity(_stmt.getLong(_columnIndexOfId), _stmt.getLong(_columnIndexOfGameId), _stmt.getText(_columnIndexOfProviderGameId), _stmt.getText(_columnIndexOfName), _stmt.getText(_columnIndexOfSlug), _stmt.isNull(_columnIndexOfDescription) ? null : _stmt.getText(_columnIndexOfDescription), _stmt.isNull(_columnIndexOfShortDescription) ? null : _stmt.getText(_columnIndexOfShortDescription), _stmt.isNull(_columnIndexOfLongDescription) ? null : _stmt.getText(_columnIndexOfLongDescription), _stmt.getText(_columnIndexOfFeatures), _stmt.isNull(_columnIndexOfOrderId) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfOrderId)), _stmt.isNull(_columnIndexOfImageUrl) ? null : _stmt.getText(_columnIndexOfImageUrl), _stmt.isNull(_columnIndexOfGameImageUrl) ? null : _stmt.getText(_columnIndexOfGameImageUrl), _stmt.getLong(_columnIndexOfProviderId), _stmt.isNull(_columnIndexOfProviderName) ? null : _stmt.getText(_columnIndexOfProviderName), ValueMapper.toVolatility(_stmt.getText(_columnIndexOfVolatility)), _stmt.getText(_columnIndexOfMinBet), _stmt.getText(_columnIndexOfMaxBet), _stmt.isNull(_columnIndexOfTheme) ? null : _stmt.getText(_columnIndexOfTheme), _stmt.isNull(_columnIndexOfReels) ? null : _stmt.getText(_columnIndexOfReels), _stmt.isNull(_columnIndexOfLines) ? null : _stmt.getText(_columnIndexOfLines), _stmt.isNull(_columnIndexOfRtr) ? null : _stmt.getText(_columnIndexOfRtr), _stmt.isNull(_columnIndexOfRtp) ? null : _stmt.getText(_columnIndexOfRtp), _stmt.getText(_columnIndexOfMaxPayout), _stmt.isNull(_columnIndexOfBottomRibbon) ? null : _stmt.getText(_columnIndexOfBottomRibbon), _stmt.isNull(_columnIndexOfLaunchType) ? null : _stmt.getText(_columnIndexOfLaunchType), _stmt.isNull(_columnIndexOfAgeCategory) ? null : _stmt.getText(_columnIndexOfAgeCategory));
                    _result.add(item);
                }
            } finally {
                // Closing in finally releases the statement even when a lookup or a row mapping
                // throws, before the exception leaves the method.
                _stmt.close();
            }
            return _result;
        } catch (Throwable thrown) {
            // rethrow itself throws the same object, unwrapped, so this throw only marks the
            // branch as ending.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is and no
        // RuntimeException is ever created.
        throw (T) thrown;
    }
}
