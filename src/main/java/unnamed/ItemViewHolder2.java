/*
 * Caches a list row's title, subtitle and icon views and routes row clicks through a
 * ClickActionListener5 with tag 14, keeping the popup as its listener.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
	public final TextView titleView;
	public final TextView subtitleView;
	public final ImageView iconView;
	public final AnchoredPopup listener;

	public ItemViewHolder2(AnchoredPopup popup, View view) {
		super(view);
		this.listener = popup;
		// Below SDK 26 the row is made focusable in code.
		if(MediaUtil.sdkInt < 26) {
			view.setFocusable(true);
		}
		this.titleView = (TextView)view.findViewById(2131362520);
		this.subtitleView = (TextView)view.findViewById(2131362542);
		this.iconView = (ImageView)view.findViewById(2131362518);
		view.setOnClickListener(new ClickActionListener5(this, 14));
	}
}
