/*
 * Supplies one object per get() call, chosen by kind. Kind 0 gives a wrapped single-thread
 * executor, 1 a random URL-safe token, 2 a new st2, and 3 a video frame processor factory built by
 * reflection. Any other kind throws IllegalStateException.
 */
package unnamed;

import android.util.Base64;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

final public class ServiceFactory implements dzb {

    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        ExecutorService executorService;
        Object object;
        switch (kind) {
            case 0: {
                executorService = Executors.newSingleThreadExecutor();
                // The new executor is kept as it is if it already is a yj8, wrapped in bk8 if it
                // is a ScheduledExecutorService, and wrapped in yj8 otherwise.
                if (executorService instanceof yj8) {
                    object = (yj8)executorService;
                } else if (executorService instanceof ScheduledExecutorService) {
                    object = new bk8((ScheduledExecutorService)executorService);
                } else {
                    object = new yj8(executorService);
                }
                return object;
            }
            case 1: {
                // 12 random bytes encode to exactly 16 base64 characters, with no padding.
                byte[] bytes = new byte[12];
                rv2.i.nextBytes(bytes);
                // URL_SAFE | NO_WRAP
                return Base64.encodeToString(bytes, 10);
            }
            case 2: {
                return new st2();
            }
            case 3: {
                et9 factory = null;
                try {
                    // The class is looked up by name, so it only has to be present at run time.
                    // Any reflective failure goes to mb1.g, and null is returned.
                    Class<?> clazz = Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
                    Object builder = clazz.getConstructor(new Class[0]).newInstance(new Object[0]);
                    Object built = clazz.getMethod("build", new Class[0]).invoke(builder, new Object[0]);
                    built.getClass();
                    factory = (et9)built;
                }
                catch (Exception exception) {
                    mb1.g(exception);
                }
                return factory;
            }
            default:
                // Every kind outside 0 to 3 ends here.
                throw new IllegalStateException();
        }
    }
}
