/*
 * Exposes the default async handler as DEFAULT, set once at class initialization after reading
 * AppConfig2.handler.
 */
package unnamed;

public abstract class Defaults5 {

    public static final AsyncHandler DEFAULT;

    static {
        DefaultHandler handler = AppConfig2.handler;
        DEFAULT = AsyncHandlers.DEFAULT;
    }

}
