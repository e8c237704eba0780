/*
 * Fixes POOL_SIZE once, at class load, from a system property.
 */
package unnamed;

public abstract class JsonPoolSizes {
    public static final int POOL_SIZE;

    static {
        Object result;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            property.getClass();
            result = xvb.o0(property);
        } catch (Throwable th) {
            // A missing property throws at getClass and lands here, as does any failure in xvb.o0;
            // both fall back to 2097152.
            result = new pqa(th);
        }
        Integer num = (Integer) (result instanceof pqa ? null : result);
        POOL_SIZE = num != null ? num.intValue() : 2097152;
    }
}
