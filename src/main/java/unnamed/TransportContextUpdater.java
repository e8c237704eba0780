/*
 * Carries one long value and one target object and implements three callbacks, each casting target
 * to its own type. notifyResult sends the value as a position for a ContextRecord's session. apply
 * writes it as next_request_ms for a wd0 transport context in SQLite. dispatch passes it last when
 * creating a period for a MediaItem.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;
import androidx.media3.common.MediaItem;

public final class TransportContextUpdater implements AidlResultCallback, x78, ObjectFunction {

    public final long value;
    public final Object target;

    public TransportContextUpdater(long value, wd0 target) {
        this.value = value;
        this.target = target;
    }

    @Override
    public void notifyResult(IPlayerCallbackService service, final int i) throws RemoteException {
        service.updatePosition(((ContextRecord) target).session, i, this.value);
    }

    @Override
    public Object apply(Object obj) {
        wd0 transportContext = (wd0) this.target;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        long j = this.value;
        String[] strArr = new String[2];
        ContentValues contentValues = new ContentValues();
        contentValues.put("next_request_ms", Long.valueOf(j));
        strArr[0] = transportContext.a;
        a0a priority = transportContext.c;
        // Rows are keyed by backend name plus the priority's PriorityMapper integer, used alike in
        // the WHERE arguments and on insert.
        strArr[1] = String.valueOf(PriorityMapper.toValue(priority));
        // Insert the row if no existing context was updated
        if (sQLiteDatabase.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", strArr) < 1) {
            // The key columns are added to the same ContentValues, so an inserted row also carries
            // next_request_ms.
            contentValues.put("backend_name", transportContext.a);
            contentValues.put("priority", Integer.valueOf(PriorityMapper.toValue(priority)));
            sQLiteDatabase.insert("transport_contexts", null, contentValues);
        }
        return null;
    }

    @Override
    public Object dispatch(Timeline2 timeline2, a68 periodId, int i) {
        return timeline2.createPeriod(periodId, ks5.p((MediaItem) this.target), 0, this.value);
    }

    public TransportContextUpdater(Object target, long value) {
        this.target = target;
        this.value = value;
    }
}
