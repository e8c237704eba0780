package tv.quasalia.util;

import java.util.concurrent.ThreadFactory;

import unnamed.NamedThreadFactory;
import unnamed.ThreadFactoryConfig;

/**
 * A collection of common {@link ThreadFactory}s.
 */
public class ThreadFactories {

  public static ThreadFactory newThreadFactory(final String prefix) {
    return newThreadFactory(prefix, Thread.NORM_PRIORITY);
  }

  public static ThreadFactory newThreadFactory(final String prefix, int priority) {
    // Threads are named from the prefix plus "-%d"; the one-argument overload uses
    // Thread.NORM_PRIORITY.
    ThreadFactoryConfig config = new ThreadFactoryConfig(8, false);
    config.nameFormat = prefix + "-%d";
    config.priority = priority;
    NamedThreadFactory factory = new NamedThreadFactory(config);
    config.nameFormat = null;
    config.priority = null;
    return factory;
  }
}
