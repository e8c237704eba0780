/*
 * Abstract ad session with view registration, start and stop; its factory builds sessions only
 * after the SDK state is activated.
 */
package unnamed;

import android.view.View;

public abstract class OmSdkAdSession {

	public static OmSdkAdSessionImpl createSession(AsyncResultFetcher adSessionContext, MediaPeriodQueueTracker adSessionConfiguration) {
	    // Before activation, the failure is reported and null is returned.
	    if(CrossAxisAlignment.sdkState.activated) {
	        return new OmSdkAdSessionImpl(adSessionContext, adSessionConfiguration);
	    }

	    ConfigurableDispatcher.throwIllegalState("Method called before OM SDK activation");
	    return null;
	}

	public abstract void registerView(View arg1);

	public abstract void start();

	public abstract void stop();

}
