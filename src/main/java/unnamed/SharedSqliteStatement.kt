package unnamed

import androidx.annotation.RestrictTo
import androidx.room.RoomDatabase as SqlDatabase
import androidx.sqlite.db.SupportSQLiteStatement as SqlStatement
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An abstraction around [SqlStatement] to allow reusing it.
 *
 * SharedSQLiteStatement keeps a lock and only gives out 1 statement.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
abstract class SharedSqliteStatement(
    private val database: SqlDatabase,
) {
    /**
     * The lock so that we have only 1 statement acquired.
     *
     * It starts as unlocked.
     */
    private val inUse = AtomicBoolean(false)

    /** Only used if [inUse] is `true`. */
    private val cachedStatement: SqlStatement by lazy { createStatement() }

    /**
     * Creates the query used to compile the statement.
     *
     * @return The query.
     */
    abstract fun createQuery(): String

    /**
     * Gets the statement to be returned. If [canUseCached] is `true`
     * then it returns the cached preparedStatement; otherwise creates a new one.
     *
     * @param canUseCached `true` to return the cached preparedStatement or `false` to create a new one.
     * @return SQLiteStatement.
     */
    private fun getStatement(canUseCached: Boolean): SqlStatement {
        return if (canUseCached) {
            // Compiled lazily on first use and reused afterwards.
            cachedStatement
        } else {
            createStatement()
        }
    }

    /**
     * Creates a new statement by compiling the query from [createQuery].
     *
     * @return The preparedStatement.
     */
    private fun createStatement(): SqlStatement {
        return database.compileStatement(createQuery())
    }

    open fun assertNotMainThread() {
        database.assertNotMainThread()
    }

    /**
     * Call this method to acquire the preparedStatement.
     *
     * @return Returns a usable preparedStatement.
     */
    open fun acquire(): SqlStatement {
        // The check runs before the lock is taken, so a failing check leaves the cached statement
        // free.
        assertNotMainThread()
        // compareAndSet succeeds for only one holder at a time. Callers arriving while the cached
        // statement is held get a freshly compiled one instead.
        return getStatement(inUse.compareAndSet(false, true))
    }

    /**
     * Call this method when the caller is done using the statement. Do not touch the statement after
     * release is called!.
     *
     * @param statement The preparedStatement.
     */
    open fun release(statement: SqlStatement) {
        // This is an identity comparison: only handing back the cached instance frees the lock.
        // Any other statement leaves the lock untouched.
        if (statement === cachedStatement) {
            inUse.set(false)
        }
    }
}
