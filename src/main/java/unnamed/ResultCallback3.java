package unnamed;

import androidx.camera.core.impl.utils.futures.FutureCallback;

/**
 * R8's name for CameraX's future callback (onSuccess / onFailure of a ListenableFuture), as the
 * merged classes that implement it (NotificationParams: closes the ImageProxy on failure) use it.
 */
public interface ResultCallback3 extends FutureCallback<Object> {
}
