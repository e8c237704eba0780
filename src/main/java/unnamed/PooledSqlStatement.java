/*
 * Reusable holder of SQL text and bound arguments, pooled statically by capacity. Setters record a
 * type code and a value for each 1-based slot, n replays the slots onto another tzb, and release
 * puts the statement back and trims the pool. acquire and release both lock the TreeMap itself.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class PooledSqlStatement implements uzb, tzb {
    public static final TreeMap pool = new TreeMap();
    public volatile String sql;
    public int argCount;
    public final int capacity;
    public final int[] argTypes;
    public final long[] longArgs;
    public final double[] doubleArgs;
    public final String[] stringArgs;
    public final byte[][] blobArgs;

    public PooledSqlStatement(int capacity) {
        this.capacity = capacity;
        // Slots are 1-based, so each array gets one extra element and n never reads index 0;
        // capacity 3 gives arrays of length 4.
        int size = capacity + 1;
        this.argTypes = new int[size];
        this.longArgs = new long[size];
        this.doubleArgs = new double[size];
        this.stringArgs = new String[size];
        this.blobArgs = new byte[size][];
    }

    // Reuses the smallest pooled statement that can hold the arguments, or creates a new one.
    public static final PooledSqlStatement acquire(int argCount, String sql) {
        TreeMap pool = PooledSqlStatement.pool;
        synchronized (pool) {
            Map.Entry entry = pool.ceilingEntry(argCount);
            if (entry != null) {
                // Removing the entry under the lock means no two callers get the same instance. A
                // larger one may come back: asking for 2 when only capacity 5 is pooled reuses it
                // with argCount 2.
                pool.remove(entry.getKey());
                PooledSqlStatement statement = (PooledSqlStatement) entry.getValue();
                statement.sql = sql;
                statement.argCount = argCount;
                return statement;
            }
        }
        PooledSqlStatement statement = new PooledSqlStatement(argCount);
        statement.sql = sql;
        statement.argCount = argCount;
        return statement;
    }

    @Override
    public final void N(int i, byte[] bArr) {
        // Type codes shared with n: 1 is set by d with no value, 2 long, 3 double, 4 string, 5
        // byte array; slots left at 0 are skipped when replaying.
        this.argTypes[i] = 5;
        this.blobArgs[i] = bArr;
    }

    @Override
    public final void W(double value, int index) {
        // This setter takes the value before the index, unlike the others.
        this.argTypes[index] = 3;
        this.doubleArgs[index] = value;
    }

    @Override
    public final void b(int i, long value) {
        this.argTypes[i] = 2;
        this.longArgs[i] = value;
    }

    @Override
    public final void d(int i) {
        this.argTypes[i] = 1;
    }

    @Override
    public final void F(int i, String str) {
        // getClass() throws NullPointerException for a null string, so type 4 is recorded only
        // with a value.
        str.getClass();
        this.argTypes[i] = 4;
        this.stringArgs[i] = str;
    }

    @Override
    public final void close() {
    }

    @Override
    public final String m() {
        String str = this.sql;
        if (str != null) {
            return str;
        }
        ConfigurableDispatcher.throwIllegalState("Required value was null.");
        return null;
    }

    @Override
    public final void n(tzb binder) {
        int count = this.argCount;
        // Replays slots 1 through argCount inclusive in order; an argCount of 0 binds nothing.
        if (1 <= count) {
            int i = 1;
            while (true) {
                switch (this.argTypes[i]) {
                    case 1:
                        binder.d(i);
                        break;
                    case 2:
                        binder.b(i, this.longArgs[i]);
                        break;
                    case 3:
                        binder.W(this.doubleArgs[i], i);
                        break;
                    case 4:
                        String str = this.stringArgs[i];
                        // A string or blob slot with no stored value goes to
                        // ConfigurableDispatcher.throwIllegalArgument, and replay stops there.
                        if (str == null) {
                            ConfigurableDispatcher.throwIllegalArgument("Required value was null.");
                            return;
                        }
                        binder.F(i, str);
                        break;
                    case 5:
                        byte[] bArr = this.blobArgs[i];
                        if (bArr == null) {
                            ConfigurableDispatcher.throwIllegalArgument("Required value was null.");
                            return;
                        }
                        binder.N(i, bArr);
                        break;
                }
                if (i != count) {
                    i++;
                } else {
                    return;
                }
            }
        }
    }

    public final void release() {
        TreeMap pool = PooledSqlStatement.pool;
        synchronized (pool) {
            // A pooled statement of the same capacity is replaced by this one, since TreeMap keys
            // are unique.
            pool.put(this.capacity, this);
            // Once the pool grows past 15 entries, drop the largest ones until 10 remain.
            if (pool.size() > 15) {
                // Example: if the put leaves 16 entries, toRemove is 6 and the descending iterator
                // removes the six highest capacities.
                int toRemove = pool.size() - 10;
                Iterator iterator = pool.descendingKeySet().iterator();
                while (toRemove-- > 0) {
                    iterator.next();
                    iterator.remove();
                }
            }
        }
    }
}
