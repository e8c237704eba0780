/*
 * Runs an action once, just before the view's next draw. attach registers one instance as both a
 * pre-draw listener and an attach-state listener. The first pre-draw unregisters both and runs the
 * action, while a detach that comes first unregisters both without running it.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    
	/**
	 * Refreshed on each attach, because a view's tree observer can be replaced and the old one
	 * then stops being alive.
	 */
	public ViewTreeObserver observer;
	public final Runnable action;
   public final View view;

	public PreDrawListener(View view, Runnable action) {
       super();
       this.view = view;
       this.observer = view.getViewTreeObserver();
       this.action = action;
	}
	
	public static void attach(View view, Runnable action) {
		if(view == null) {
			Dispatcher.throwNullPointer("view == null");
			return;
		}
		
		PreDrawListener preDrawListener = new PreDrawListener(view, action);
		view.getViewTreeObserver().addOnPreDrawListener(((ViewTreeObserver.OnPreDrawListener)preDrawListener));
		view.addOnAttachStateChangeListener(((View.OnAttachStateChangeListener)preDrawListener));
	}
	
	
	public boolean onPreDraw() {
		// A dead stored observer can no longer be used, so removal falls back to the view's
		// current observer.
		if(this.observer.isAlive()) {
			this.observer.removeOnPreDrawListener(((ViewTreeObserver.OnPreDrawListener)this));
		}
		else {
			this.view.getViewTreeObserver().removeOnPreDrawListener(((ViewTreeObserver.OnPreDrawListener)this));
		}
		
		this.view.removeOnAttachStateChangeListener(((View.OnAttachStateChangeListener)this));
		this.action.run();
		// Returning true lets the current draw go ahead.
		return true;
	}
	
	public void onViewAttachedToWindow(View v) {
		this.observer = v.getViewTreeObserver();
	}
	
	public void onViewDetachedFromWindow(View v) {
		if(this.observer.isAlive()) {
			this.observer.removeOnPreDrawListener(((ViewTreeObserver.OnPreDrawListener)this));
		}
		else {
			this.view.getViewTreeObserver().removeOnPreDrawListener(((ViewTreeObserver.OnPreDrawListener)this));
		}
		
		this.view.removeOnAttachStateChangeListener(((View.OnAttachStateChangeListener)this));
	}
}
