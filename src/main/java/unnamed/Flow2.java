package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * androidx.sqlite's framework database statics as R8 held them: the conflict clauses of an insert
 * or update by conflict algorithm, and the hidden SQLiteDatabase.getThreadSession method looked up
 * once on first use (LazyDependencyFactory kind 11), which kind 12 reads to find beginTransaction.
 */
public final class Flow2 {
    /** The conflict clause per SQLiteDatabase.CONFLICT_* value (NONE, ROLLBACK, ABORT, FAIL, IGNORE, REPLACE). */
    public static final String[] NAMES = {"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};

    /** SQLiteDatabase.getThreadSession, or null where it cannot be reached. */
    public static final Lazy threadSessionMethod = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyDependencyFactory(11));

    private Flow2() {
    }
}
