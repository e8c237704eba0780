/*
 * A process-wide holder, reached through the static instance, for a context, an
 * ApplicationWrapper, a logging config, an auth config and a worker thread pool. While no instance
 * is set, getConfig falls back to defaultConfig with level 4. getInstance2 instead calls
 * Logger4.throwIllegalState.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.twitter.sdk.android.core.TwitterAuthConfig;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class TwitterCore {
    public static final WorkLogger defaultConfig;

    public static volatile TwitterCore instance;
    public final Context context;
    public final ThreadPoolExecutor executor;
    public final ModernDropContentBuilder clientHolder;
    public final WorkLogger config;
    public final TwitterAuthConfig authConfig;

    static {
        WorkLogger logger = new WorkLogger();
        logger.level = 4;
        defaultConfig = logger;
    }

    public TwitterCore(EntranceRoute ru) {
        this.context = (Context) ru.first;
        ModernDropContentBuilder holder = new ModernDropContentBuilder();
        // getApplicationContext must return an Application, or the cast throws.
        Application applicationContext = (Application) this.context.getApplicationContext();
        holder.wrapper = new ApplicationWrapper(applicationContext);
        this.clientHolder = holder;
        this.authConfig = (TwitterAuthConfig) ru.third;
        AtomicLong threadCount = new AtomicLong(1L);
        IndexedThreadFactory threadFactory = new IndexedThreadFactory(2, threadCount);
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        // With an unbounded LinkedBlockingQueue, ThreadPoolExecutor queues tasks once its core
        // threads are busy rather than adding threads up to the maximum.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(ExecutorDefaults.corePoolSize, ExecutorDefaults.maximumPoolSize, 1L, TimeUnit.SECONDS, queue, threadFactory);
        // A new shutdown hook holding this executor is registered on every construction.
        Runtime.getRuntime().addShutdownHook(new Thread(new IndexedRunnable(executor, 13), "Twitter Shutdown Hook for twitter-worker"));
        this.executor = executor;
        this.config = (WorkLogger) ru.second;
    }

    public static TwitterCore getInstance2() {
        if (instance != null) {
            return instance;
        } else {
            Logger4.throwIllegalState("Must initialize Twitter before using getInstance()");
            return null;
        }
    }

    public static WorkLogger getConfig() {
        return instance == null ? defaultConfig : instance.config;
    }
}
