/*
 * Encodes a ClientMetrics object into an ObjectEncoderContext as four tagged fields, through one
 * shared INSTANCE. The static block builds one FieldDescriptor per field, each named after the
 * field and carrying a property map that tags it under MetricsType with an IntTag from 1 to 4.
 * encode then writes window, logSourceMetrics, globalMetrics and appNamespace in that tag order.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ClientMetricsEncoder2 implements ObjectEncoder {
    public static final FieldDescriptor GLOBAL_METRICS_DESCRIPTOR;
    public static final ClientMetricsEncoder2 INSTANCE = new ClientMetricsEncoder2();
    public static final FieldDescriptor APP_NAMESPACE_DESCRIPTOR;
    public static final FieldDescriptor LOG_SOURCE_METRICS_DESCRIPTOR;
    public static final FieldDescriptor WINDOW_DESCRIPTOR;

    static {
        // Each map is passed through unmodifiableCopy before it goes into its descriptor, because
        // the descriptors are static and shared by every encode call.
        HashMap hashMap = ExceptionsKt.propertyMap(MetricsType.class, new IntTag(1));
        WINDOW_DESCRIPTOR = new FieldDescriptor("window", ExceptionsKt.unmodifiableCopy(hashMap));
        HashMap hashMap2 = ExceptionsKt.propertyMap(MetricsType.class, new IntTag(2));
        LOG_SOURCE_METRICS_DESCRIPTOR = new FieldDescriptor("logSourceMetrics", ExceptionsKt.unmodifiableCopy(hashMap2));
        HashMap hashMap3 = ExceptionsKt.propertyMap(MetricsType.class, new IntTag(3));
        GLOBAL_METRICS_DESCRIPTOR = new FieldDescriptor("globalMetrics", ExceptionsKt.unmodifiableCopy(hashMap3));
        HashMap hashMap4 = ExceptionsKt.propertyMap(MetricsType.class, new IntTag(4));
        APP_NAMESPACE_DESCRIPTOR = new FieldDescriptor("appNamespace", ExceptionsKt.unmodifiableCopy(hashMap4));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // Both casts throw ClassCastException for any other argument types. A null obj passes the
        // cast and then fails with NullPointerException at the first field read.
        ClientMetrics clientMetrics = (ClientMetrics) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(WINDOW_DESCRIPTOR, clientMetrics.window);
        objectEncoderContext.add(LOG_SOURCE_METRICS_DESCRIPTOR, clientMetrics.logSourceMetrics);
        objectEncoderContext.add(GLOBAL_METRICS_DESCRIPTOR, clientMetrics.globalMetrics);
        objectEncoderContext.add(APP_NAMESPACE_DESCRIPTOR, clientMetrics.appNamespace);
    }
}
