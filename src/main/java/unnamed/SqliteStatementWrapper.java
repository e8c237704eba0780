/*
 * Wraps a prepared statement that yields no rows. step executes it and always returns false,
 * getColumnCount reports 0 and each column getter raises SQL error 21 "no row". The bind methods
 * pass values to the SqliteStatementHandle, and close releases the handle and sets closed.
 */
package unnamed;

import java.io.IOException;

public final class SqliteStatementWrapper extends PreparedStatementBase {
    public final SqliteStatementHandle statement;

    public SqliteStatementWrapper(Flow2 connection, String query) {
        super(connection, query);

        connection.getClass();
        query.getClass();

        // Prepared once here and reused by each step; reset leaves it untouched.
        this.statement = connection.prepare(query);
    }


    @Override
    public final void reset() {
        return;
    }


    @Override
    public final boolean step() {
        checkNotClosed();
        this.statement.delegate.execute();
        return false;
    }

    @Override
    public final int getColumnCount() {
        checkNotClosed();
        return 0;
    }

    @Override
    public final String getColumnName(int index) {
        checkNotClosed();
        // throw null ends the method if throwSqlError ever returns; the other column getters below
        // end the same way.
        CommonUtils.throwSqlError(21, "no row");
        throw null;
    }

    @Override
    public final String getText(int index) {
        checkNotClosed();
        CommonUtils.throwSqlError(21, "no row");
        throw null;
    }

    @Override
    public final long getLong(int index) {
        checkNotClosed();
        CommonUtils.throwSqlError(21, "no row");
        throw null;
    }

    @Override
    public final boolean isNull(int index) {
        checkNotClosed();
        CommonUtils.throwSqlError(21, "no row");
        throw null;
    }

    @Override
    public final void bindLong(int index, long value) {
        checkNotClosed();
        this.statement.bindLong(index, value);
    }

    @Override
    public final void close() throws IOException {
        // close does not run checkNotClosed, and the handle is closed before closed is set, so a
        // throwing handle leaves closed false.
        this.statement.close();
        this.closed = true;
    }

    @Override
    public final void bindNull(int i) {
        checkNotClosed();
        this.statement.bindNull(i);
    }

    @Override
    public final void bindText(int index, String value) {
        // A null value throws NullPointerException before the closed check.
        value.getClass();
        checkNotClosed();
        this.statement.bindString(index, value);
    }
}
