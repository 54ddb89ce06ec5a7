package unnamed

import java.io.IOException
import java.util.Locale

class SqliteConnectionAdapter(val connection: SupportDatabase) : DatabaseConnection {
    override val inTransaction: Boolean
        get() = connection.inTransaction()

    @Throws(IOException::class)
    override fun close() {
        connection.close()
    }

    override fun compileStatement(sql: String): SqliteStatement {
        // A closed connection is reported through DatabaseExecutor.throwSQLiteException before any
        // parsing.
        if (!connection.isOpen) {
            DatabaseExecutor.throwSQLiteException(21, "connection is closed")
        }
        val tmpStr = sql.trim()
        val keyword = tmpStr.uppercase(Locale.ROOT)
        // Skip leading whitespace and "--" / "/* */" comments to find where the statement starts
        val limit = keyword.length - 2
        var offset = -1
        // limit leaves room for the two-character look-ahead, so text shorter than three
        // characters never sets offset and ends up as Other.
        if (limit >= 0) {
            var index = 0
            scan@ while (index < limit) {
                val c = keyword[index]
                if (c > ' ') {
                    if (c == '-') {
                        if (keyword[index + 1] != '-') {
                            offset = index
                            break
                        }
                        // A line comment skips to its newline; with no newline, the rest is
                        // comment and offset stays -1.
                        index = keyword.indexOf('\n', index + 2)
                        if (index < 0) {
                            break
                        }
                    } else {
                        if (c == '/' && keyword[index + 1] == '*') {
                            var end = index + 1
                            // Searches for a '*' followed by '/'; an unclosed block comment stops
                            // the scan with no offset.
                            do {
                                end = keyword.indexOf('*', end + 1)
                                if (end < 0) {
                                    break@scan
                                }
                            } while (end + 1 < limit && keyword[end + 1] != '/')
                            index = end + 2
                            continue
                        }
                        offset = index
                        break
                    }
                }
                index++
            }
        }
        val prefix = if ((offset >= 0) && (offset <= keyword.length)) {
            keyword.substring(offset, kotlin.math.min(offset + 3, keyword.length))
        } else {
            null
        }
        if (prefix == null) return SqliteStatements.Other(connection, sql)
        val transaction = when (prefix) {
            "BEG" -> {
                when {
                    keyword.contains("EXCLUSIVE") -> TransactionType.BEGIN_EXCLUSIVE
                    keyword.contains("IMMEDIATE") -> TransactionType.BEGIN_IMMEDIATE
                    else -> TransactionType.BEGIN_DEFERRED
                }
            }

            "COM", "END" -> TransactionType.END
            "ROL" -> if (keyword.contains(" TO ")) {
                null
            } else {
                TransactionType.ROLLBACK
            }

            else -> null
        }
        if (transaction != null) return SqliteStatements.Transaction(connection, sql, transaction)
        var journalMode: JournalModeParser.Marker? = null
        if (prefix == "PRA") {
            val pragmaKeyword = keyword.lowercase(Locale.ROOT)
            if (pragmaKeyword.substringAfter("journal_mode", "").contains("=")) {
                journalMode = JournalModeParser.Marker
            }
        }
        if (journalMode != null) {
            return SqliteStatements.Pragma(connection, sql, SqliteStatements.Query(connection, sql))
        }
        return when (prefix) {
            "SEL", "WIT", "PRA" -> SqliteStatements.Query(connection, sql)
            else -> SqliteStatements.Other(connection, sql)
        }
    }
}
