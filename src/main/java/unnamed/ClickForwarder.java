/*
 * Passes each clicked view on to the listener's bindView method.
 */
package unnamed;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
	
	public TaggedHolder2 listener;

	public void onClick(View arg1) {
		this.listener.bindView(arg1);
	}
}
