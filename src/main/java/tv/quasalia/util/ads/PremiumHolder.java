/*
 * Runs one ad slot through an AdSession, but only while the region is "jp". Outside that region no
 * session exists and getView returns null. The session's listener logs show, click and empty
 * events through Puree, and it calls close when the ad reports it closed. getView closes any
 * earlier view before creating a new one. close detaches the view, pauses the session and tells
 * the activity, if it implements Listener. onResume resumes the session, or releases it for good
 * once the region has changed.
 */
package tv.quasalia.util.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.cookpad.puree.Puree;

import tv.quasalia.service.ApiSession;
import tv.quasalia.service.ad.AdItem;
import tv.quasalia.service.ad.AdSession;
import tv.quasalia.service.log.AdLogEvent;
import tv.quasalia.util.Display;

public class PremiumHolder {

    public static final String SLOT_HOME = "YOUR_HOME_SLOT_ID";
    public static final String SLOT_USERS_RANKING = "YOUR_USERS_RANKING_SLOT_ID";

    /**
     * No registration method exists; close only calls this when the hosting Activity itself
     * implements it.
     */
    public interface Listener {
        void onPremiumAdClosed();
    }

    private Activity mActivity;
    private AdSession mAdSession;
    private View mAdView;

    public PremiumHolder(Activity activity, String slotId) {
        mActivity = activity;
        init(activity, slotId);
    }

    private void init(Activity activity, String slotId) {
        // Outside "jp" the session field stays null, which turns onResume, getView and close into
        // no-ops for the session.
        if (isJapanRegion()) {
            mAdSession = new AdSession(activity, slotId);
            mAdSession.setListener(new AdItem.AdListener() {
                private boolean sendEvent(AdItem item, String event) {
                    // Each logged event carries the item's slot id and the event name; the numeric
                    // arguments are fixed in every call.
                    Puree.a(new AdLogEvent(item.getSlotId(), event, 0, -1, -1, -1));
                    return true;
                }

                @Override
                public boolean onShow(AdItem item) {
                    timber.log.Timber.d("onShow: %s", item.getSlotId());
                    sendEvent(item, "show");
                    return true;
                }

                @Override
                public boolean onClick(AdItem item) {
                    timber.log.Timber.d("onClick: %s", item.getSlotId());
                    sendEvent(item, "click");
                    return true;
                }

                @Override
                public boolean onLoaded(AdItem item) {
                    timber.log.Timber.d("onLoaded: %s", item.getSlotId());
                    return true;
                }

                @Override
                public boolean onEmpty(AdItem item) {
                    timber.log.Timber.d("onEmpty: %s", item.getSlotId());
                    sendEvent(item, "empty");
                    return true;
                }

                @Override
                public boolean onFailure(AdItem item) {
                    timber.log.Timber.d("onFailure: %s", item.getSlotId());
                    return true;
                }

                @Override
                public boolean onClosed(AdItem item) {
                    timber.log.Timber.d("onClosed: %s", item.getSlotId());
                    // An ad-side close runs the same teardown as a caller's close, including the
                    // activity callback.
                    PremiumHolder.this.close();
                    return true;
                }
            });
        }
    }

    private boolean isJapanRegion() {
        // The region is read again on every call, so onResume reacts to changes made after
        // construction.
        return "jp".equals(ApiSession.getRegion(mActivity));
    }

    /**
     * Only init creates a session, and init runs only from the constructor, so after a release the
     * session is not recreated even if the region returns to "jp".
     */
    public void onResume() {
        if (isJapanRegion()) {
            if (mAdSession != null) {
                mAdSession.resume();
            }
        } else {
            if (mAdSession != null) {
                mAdSession.pause();
                mAdSession.release();
                mAdSession = null;
            }
        }
    }

    public View getView() {
        if (mAdSession == null) {
            timber.log.Timber.d("no AdSession");
            return null;
        }
        // Closing first detaches and pauses any earlier ad view before the new one is created. If
        // one was showing, this also fires onPremiumAdClosed.
        close();
        mAdView = mAdSession.createView();
        // When createView yields null, mAdView stays null, so a later close does nothing.
        if (mAdView == null) {
            return null;
        }
        return mAdView;
    }

    private View newAdViewForTesting() {
        // Math.random() exceeds 0.3 about 70% of the time, so roughly 70% of calls return null,
        // mimicking an empty slot.
        if (Math.random() > 0.3) {
            return null;
        }
        int width = new Display(mActivity).widthPixels;
        // Height is width times 9/16 in integer maths: a width of 1080 gives 9720 / 16 = 607.
        int height = width * 9 / 16;
        View view = new View(mActivity) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                setMeasuredDimension(width, height);
            }
        };
        view.setBackgroundColor(0xFF0000FF);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        return view;
    }

    public void close() {
        // Nothing happens unless a view is showing, so each shown view triggers at most one
        // onPremiumAdClosed.
        if (mAdView != null) {
            ViewParent parent = mAdView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeView(mAdView);
            }
            mAdView = null;
            if (mAdSession != null) {
                mAdSession.pause();
            }
            if (mActivity instanceof Listener) {
                ((Listener) mActivity).onPremiumAdClosed();
            }
        }
    }

}
