/*
 * Takes a BaseOptions.DelegateOptions and hands it, with a fixed TaskOptions and acceleration
 * builder, to TaskOptions.d when mode is 0 or to TaskOptions.c otherwise.
 */
package unnamed;

import com.google.mediapipe.tasks.core.BaseOptions;
import com.google.mediapipe.tasks.core.TaskOptions;
import com.google.mediapipe.tasks.core.proto.AccelerationProto;

import java.util.function.Consumer;

public final class DelegateOptionsConsumer implements Consumer {

    public final int mode;
    public final TaskOptions taskOptions;
    public final AccelerationProto.Acceleration.Builder builder;

    public DelegateOptionsConsumer(TaskOptions taskOptions, AccelerationProto.Acceleration.Builder builder, int index) {
        this.mode = index;
        this.taskOptions = taskOptions;
        this.builder = builder;
    }

    @Override
    public final void accept(Object options) {
        // An argument that is not a BaseOptions.DelegateOptions fails the cast with
        // ClassCastException. The same builder instance is passed on every call.
        switch(this.mode) {
            case 0: {
                TaskOptions.d(this.taskOptions, this.builder, (BaseOptions.DelegateOptions) options);
                return;
            }
            default: {
                TaskOptions.c(this.taskOptions, this.builder, (BaseOptions.DelegateOptions) options);
            }
        }
    }
}
