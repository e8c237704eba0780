/*
 * Builds Guava thread factories that name threads prefix-0, prefix-1 and so on and give them the
 * chosen priority, Thread.NORM_PRIORITY unless one is passed.
 */
package tv.quasalia.util;

import java.util.concurrent.ThreadFactory;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

/**
 * A collection of common {@link ThreadFactory}s.
 */
public class ThreadFactories {

  public static ThreadFactory newThreadFactory(final String prefix) {
    return newThreadFactory(prefix, Thread.NORM_PRIORITY);
  }

  public static ThreadFactory newThreadFactory(final String prefix, int priority) {
    ThreadFactoryBuilder config = new ThreadFactoryBuilder();
    config.setNameFormat(prefix + "-%d");
    config.setPriority(priority);
    ThreadFactory factory = config.build();
    return factory;
  }
}
