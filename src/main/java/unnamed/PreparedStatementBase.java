/*
 * A base for SQL statements that keeps the owning connection, the SQL text and a closed flag
 * guarded by checkNotClosed.
 */
package unnamed;

public abstract class PreparedStatementBase implements SqlStatement {
    public final DbConnection connection;
    public final String sql;
    public boolean closed;

    public PreparedStatementBase(DbConnection connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    /**
     * 이미 [closed] 면 예외를 던진다.
     */
    public final void checkNotClosed() {
        if (closed) {
            // Reports error code 21 with the message through CommonUtils.throwSqlError.
            CommonUtils.throwSqlError(21, "statement is closed");
            throw null;
        }
    }
}
