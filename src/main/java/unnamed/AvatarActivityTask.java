/*
 * Runnable that, for action id 0, asks the captured avatar broadcast activity to show its live
 * prepare dialog; every other action id shows an error toast with a fixed string resource instead.
 */
package unnamed;

import tv.quasalia.android.broadcast.avatar.AvatarBroadcastActivity;
import tv.quasalia.util.ViewUtilsKt;

public final class AvatarActivityTask implements Runnable {
	public final int actionId;
	public final AvatarBroadcastActivity activity;

	public AvatarActivityTask(AvatarBroadcastActivity activity, int actionId) {
		super();
		this.actionId = actionId;
		this.activity = activity;
	}
	
	public void run() {
		int actionId = this.actionId;
		LiveBroadcastActivity2 activity = this.activity;
		switch(actionId) {
		case(0):
			int flag = AvatarBroadcastActivity.DEFAULT_FLAG;
			activity.showLivePrepareDialog();
			break;
		default:
			ViewUtilsKt.showErrorToast(activity, 2131952259);
		}
	}
}
