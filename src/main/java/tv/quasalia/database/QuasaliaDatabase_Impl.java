/*
 * Room database implementation over two tables, live_watch_history and popup_notice; the
 * invalidation tracker watches them and clearAllTables empties them. It registers one
 * auto-migration, needs no migration specs and no type converters, and hands opening to
 * QuasaliaDatabaseOpenDelegate. Each DAO is built once, on first request, and then reused.
 */
package tv.quasalia.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.HistoryDao;
import unnamed.QuasaliaDatabaseMigration;
import unnamed.QuasaliaDatabaseOpenDelegate;
import unnamed.NoticeDao;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

public final class QuasaliaDatabase_Impl extends QuasaliaDatabase {
    /**
     * Volatile so that a thread taking the unlocked path in a getter sees a fully built DAO. Null
     * until first requested.
     */
    public volatile NoticeDao noticeDao;
    public volatile HistoryDao historyDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: there are no shadow tables and no views, so only the two named
        // tables are tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "live_watch_history", "popup_notice");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new QuasaliaDatabaseOpenDelegate(this);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        final List<QuasaliaDatabaseMigration> _autoMigrations = new ArrayList<QuasaliaDatabaseMigration>();
        _autoMigrations.add(new QuasaliaDatabaseMigration(1, 2, 0));
        return _autoMigrations;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO maps to an empty list, meaning neither needs a converter supplied.
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        final List<Class<?>> _noConverters = Collections.emptyList();
        _typeConvertersMap.put(NoticeDao.class, _noConverters);
        _typeConvertersMap.put(HistoryDao.class, _noConverters);
        return _typeConvertersMap;
    }

    @Override
    public void clearAllTables() {
        performClear(false, "live_watch_history", "popup_notice");
    }

    @Override
    public final HistoryDao getUserDao() {
        // Once the DAO is set, this path returns it without locking. The second null check inside
        // the lock stops two threads that both saw null from creating two instances.
        if (historyDao != null) {
            return historyDao;
        } else {
            synchronized(this) {
                if(historyDao == null) {
                    historyDao = new HistoryDao(this);
                }
                return historyDao;
            }
        }
    }

    @Override
    public final NoticeDao getEventDao() {
        // Uses the same double-checked pattern as getUserDao.
        if (noticeDao != null) {
            return noticeDao;
        } else {
            synchronized(this) {
                if(noticeDao == null) {
                    noticeDao = new NoticeDao(this);
                }
                return noticeDao;
            }
        }
    }
}
