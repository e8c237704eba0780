/*
 * Sends onPreDraw to PreDrawSource.handlePreDraw for kind 0 and to the other target type's static
 * method for any other kind; the returned boolean decides whether the frame draws.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class PreDrawCallback implements ViewTreeObserver.OnPreDrawListener {
	public final int kind;
	public final Object target;

	public PreDrawCallback(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override // android.view.ViewTreeObserver.OnPreDrawListener
	public final boolean onPreDraw() {
		switch(this.kind) {
			case 0:
				return PreDrawSource.handlePreDraw((PreDrawSource) this.target);
		}
		return com.applovin.impl.v4.a((com.applovin.impl.v4) this.target);
	}
}
