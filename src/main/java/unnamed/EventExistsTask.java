/*
 * Answers one of two questions about a context through the store held in the owner's d field, with
 * the branch chosen by kind. Kind 0 reports, inside a database transaction, whether at least one
 * events row refers to the context's row id. Any other kind passes a v18 built with tag 21 to the
 * store's h method and returns the result as an Iterable.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class EventExistsTask implements v1c {
    public final int kind;
    public final f32 owner;
    public final wd0 contextId;

    public EventExistsTask(f32 owner, wd0 contextId, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.contextId = contextId;
    }

    @Override
    public final Object execute() {
        wd0 context = this.contextId;
        f32 source = this.owner;
        switch (this.kind) {
            case 0:
                qva store = (qva) source.d;
                SQLiteDatabase database = store.a();
                database.beginTransaction();
                Boolean hasEvents;
                try {
                    // A null row id means the context has no stored row, so the answer is false
                    // and the events table is not queried.
                    Long contextRowId = qva.e(database, context);
                    if (contextRowId == null) {
                        hasEvents = Boolean.FALSE;
                    } else {
                        // LIMIT 1 stops the scan at the first match, so moveToNext is true exactly
                        // when some event exists for the context.
                        Cursor rawQuery = store.a().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextRowId.toString()});
                        try {
                            hasEvents = rawQuery.moveToNext();
                        } finally {
                            rawQuery.close();
                        }
                    }
                    // Reached only after the read completes; if it throws, this is skipped and
                    // endTransaction rolls the transaction back.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return hasEvents;
            default:
                qva store3 = (qva) source.d;
                return (Iterable) store3.h(new v18(store3, context, 21));
        }
    }
}
