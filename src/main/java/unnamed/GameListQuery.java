package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Runs a prepared game query and maps every row to a GameDetailsEntity.
 */
public final class GameListQuery implements Function1 {
    public final String sql;
    public final List bindArgs;

    /**
     * The value mapper argument is not stored; status conversion goes through the static
     * ValueMapper method.
     */
    public GameListQuery(String sql, List list, ValueMapper valueMapper) {
        this.sql = sql;
        this.bindArgs = list;
    }

    @Override
    public final Object invoke(Object p0) {
        List args = this.bindArgs;
        SQLiteConnection db = (SQLiteConnection) p0;
        db.getClass();
        SQLiteStatement statement = db.prepare(this.sql);
        try {
            Iterator iterator = args.iterator();
            // SQLite bind indices start at 1, so the first argument binds to placeholder 1.
            int index = 1;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // Every bind argument must be a Number; it is bound as a long, so fractional
                // values are truncated.
                statement.bindLong(index, ((Number) next).longValue());
                index++;
            }
            // Columns are looked up by name once, before stepping, and a missing column throws
            // before any row is read.
            int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "game_id");
            int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "provider_game_id");
            int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "slug");
            int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
            int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "short_description");
            int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "long_description");
            int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "features");
            int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "order_id");
            int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_url");
            int c = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "game_image_url");
            int c2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "provider_id");
            int c3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "provider_name");
            int c4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "volatility");
            int c5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "min_bet");
            int c6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "max_bet");
            int c7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "theme");
            int c8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reels");
            int c9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lines");
            int c10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rtr");
            int c11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rtp");
            int c12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "max_payout");
            int c13 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bottom_ribbon");
            int c14 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "launch_type");
            int c15 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "age_category");
            ArrayList list = new ArrayList();
            // An empty result returns an empty list rather than null.
            while (statement.step()) {
                // Columns read without an isNull check are treated as non-null; the rest become
                // null when the stored value is NULL.
                long columnIndex = statement.getLong(columnIndexOrThrow);
                long gameId = statement.getLong(columnIndexOrThrow2);
                String categoryId = statement.getText(columnIndexOrThrow3);
                String itemTitle = statement.getText(columnIndexOrThrow4);
                String name = statement.getText(columnIndexOrThrow5);
                String type = statement.isNull(columnIndexOrThrow6) ? null : statement.getText(columnIndexOrThrow6);
                String newsLink = statement.isNull(columnIndexOrThrow7) ? null : statement.getText(columnIndexOrThrow7);
                String actionType = statement.isNull(columnIndexOrThrow8) ? null : statement.getText(columnIndexOrThrow8);
                String price = statement.getText(columnIndexOrThrow9);
                Long eventId = statement.isNull(columnIndexOrThrow10) ? null : Long.valueOf(statement.getLong(columnIndexOrThrow10));
                String eventUri = statement.isNull(columnIndexOrThrow11) ? null : statement.getText(columnIndexOrThrow11);
                String eventName = statement.isNull(c) ? null : statement.getText(c);
                long playerId = statement.getLong(c2);
                String playerName = statement.isNull(c3) ? null : statement.getText(c3);
                // Volatility text is converted to an VolatilityLevel by the value mapper.
                VolatilityLevel messageId = ValueMapper.toVolatility(statement.getText(c4));
                String eventDate = statement.getText(c5);
                String expirationDate = statement.getText(c6);
                String senderId = statement.isNull(c7) ? null : statement.getText(c7);
                String senderName = statement.isNull(c8) ? null : statement.getText(c8);
                String eventProvider = statement.isNull(c9) ? null : statement.getText(c9);
                String textClass = statement.isNull(c10) ? null : statement.getText(c10);
                String fullUrl = statement.isNull(c11) ? null : statement.getText(c11);
                String reminderTime = statement.getText(c12);
                String reminderBody = statement.isNull(c13) ? null : statement.getText(c13);
                String title = statement.isNull(c14) ? null : statement.getText(c14);
                String description = statement.isNull(c15) ? null : statement.getText(c15);
                // Constructor argument order must follow the GameDetailsEntity field order; the
                // local variable names do not match the columns they hold.
                list.add(new GameDetailsEntity(columnIndex, gameId, categoryId, itemTitle, name, type, newsLink, actionType, price, eventId, eventUri, eventName, playerId, playerName, messageId, eventDate, expirationDate, senderId, senderName, eventProvider, textClass, fullUrl, reminderTime, reminderBody, title, description));
            }
            return list;
        } catch (Throwable th) {
            // Rethrows checked and unchecked throwables unchanged without wrapping them.
            throw rethrow(th);
        } finally {
            // The statement is closed on both success and failure.
            statement.close();
        }
    }

    /**
     * The unchecked cast to T lets a checked exception be thrown without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
