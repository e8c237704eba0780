/*
 * Function1 that builds, by mode, a helper from the stored Context. Mode 0 wraps the
 * MeasurementManager; mode 2 and every other mode wrap the TopicsManager, passing 0 for mode 2 and
 * 1 otherwise. Mode 1 alone reads the call argument, treating it as a LogWriter to configure a
 * shared singleton.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.adservices.topics.TopicsManager;
import android.content.Context;

import java.util.Objects;
import kotlin.jvm.functions.Function1;

public final class ManagerFactory extends LambdaBase implements Function1 {
    public final int mode;
    public final Context context;

    public ManagerFactory(Context context, int mode) {
        super(1);
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Context context = this.context;
        switch (i) {
            case 0:
                {
                    MeasurementManager measurementManager = MeasurementManager.get(context);
                    // requireNonNull throws NullPointerException when MeasurementManager.get
                    // returns null, so the wrapper never holds a null manager.
                    return new MeasurementManagerWrapper(Objects.requireNonNull(measurementManager));
                }
            case 1:
                {
                    LogWriter logger = (LogWriter) obj;
                    // CameraUseCaseBinder.INSTANCE is shared: every mode-1 call overwrites its
                    // logger and context for all holders of that instance.
                    CameraUseCaseBinder cameraUseCaseBinder = CameraUseCaseBinder.INSTANCE;
                    cameraUseCaseBinder.logger = logger;
                    Context unwrapped = FanclubChatController.unwrapContext(context);
                    cameraUseCaseBinder.context = unwrapped;
                    return cameraUseCaseBinder;
                }
            case 2:
                {
                    TopicsManager topicsManager = TopicsManager.get(context);
                    return new TopicsManagerWrapper(topicsManager, 0);
                }
            default:
                {
                    TopicsManager topicsManager = TopicsManager.get(context);
                    return new TopicsManagerWrapper(topicsManager, 1);
                }
        }
    }
}
