/*
 * Error callback that ignores the error value, cancels the repository's apiClient and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorHandlerFunction implements Function1 {
    public final int mode;
    public final CollabApiRepository source;

    /**
     * mode only selects a switch branch in invoke. The argument order is repository first, then
     * mode.
     */
    public ErrorHandlerFunction(CollabApiRepository collabApiRepository, int mode) {
        this.mode = mode;
        this.source = collabApiRepository;
    }

    @Override
    public final Object invoke(Object error) {
        int mode = this.mode;
        Unit unit = UnitResult.INSTANCE;
        CollabApiRepository collabApiRepository = this.source;
        // All six branches call apiClient.cancel() and return Unit, so mode has no effect on the
        // outcome. Editing one case changes the behaviour for that mode only.
        switch (mode) {
            case 0:
                collabApiRepository.apiClient.cancel();
                return unit;
            case 1:
                collabApiRepository.apiClient.cancel();
                return unit;
            case 2:
                collabApiRepository.apiClient.cancel();
                return unit;
            case 3:
                collabApiRepository.apiClient.cancel();
                return unit;
            case 4:
                collabApiRepository.apiClient.cancel();
                return unit;
            default:
                collabApiRepository.apiClient.cancel();
                return unit;
        }
    }
}
