/*
 * Wraps one target object with three untyped slots, callback, tracker and mode, whose meaning
 * depends on the constructor. The roles are a paint wrapper, a touch gesture detector, a
 * notification holder, a billing override callback and a counted handler-thread owner. Paint
 * methods cast target to Paint and keep side values such as the shader, color filter and last
 * blend mode in the other slots. Gesture handling uses callback for the down point, tracker for a
 * VelocityTracker and mode as a move counter. Each method casts the slots to the types it expects,
 * so a call meant for another role throws ClassCastException.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.os.HandlerThread;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzcs;
import com.google.android.gms.internal.play_billing.zzie;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeoutException;
import android.util.Log;

public final class PaintController implements Listener2, zzcs {
    public final Object target;
    public Object callback;
    public Object tracker;
    public int mode;

    /**
     * Keeps the context as target and passes its notification service through checkNotNull before
     * storing it in callback.
     */
    public PaintController(ContextHolder contextHolder) {
        Context context = (Context) contextHolder.context;
        this.target = context;
        NotificationManager systemService = (NotificationManager) ((Context) this.target).getSystemService("notification");
        FanclubChatController.checkNotNull(systemService);
        this.callback = systemService;
        this.mode = 2131232145;
    }

    // Flag value for modes 2 and 3, 0 for any other mode
    public final int modeFlags() {
        int mode = this.mode;
        if (mode == 2) {
            return 2048;
        }
        if (mode == 3) {
            return 512;
        }
        return 0;
    }

    /**
     * Reads the paint's cap and maps its switch-table index to a code: 1 gives 0, 2 gives 1, 3
     * gives 2, and null or any other index gives 0.
     */
    public final int getStrokeCap() {
        int i;
        Paint.Cap strokeCap = ((Paint) this.target).getStrokeCap();
        if (strokeCap == null) {
            i = -1;
        } else {
            i = PaintEnumMappings.$SwitchMap$android$graphics$Paint$Style[strokeCap.ordinal()];
        }
        if (i == 1) {
            return 0;
        }
        if (i != 2) {
            return i != 3 ? 0 : 2;
        }
        return 1;
    }

    /**
     * Maps the join's switch-table index to a code: 1 gives 0, 2 gives 2, 3 gives 1, and null or
     * any other index gives 0.
     */
    public final int getStrokeJoin() {
        int i;
        Paint.Join strokeJoin = ((Paint) this.target).getStrokeJoin();
        if (strokeJoin == null) {
            i = -1;
        } else {
            i = PaintEnumMappings.$SwitchMap$android$graphics$Paint$Join[strokeJoin.ordinal()];
        }
        if (i == 1) {
            return 0;
        }
        if (i != 2) {
            return i != 3 ? 0 : 1;
        }
        return 2;
    }

    // Tracks a gesture: a short, small movement is a tap, a mostly horizontal one a swipe
    public final void handleTouch(MotionEvent event) {
        TouchListener listener = (TouchListener) this.target;
        int action = event.getAction();
        // A down event starts a gesture. The tracker is cleared and reused or newly obtained, the
        // event is recorded, the start point goes into callback and the move count in mode is
        // reset.
        if (action == MotionEvent.ACTION_DOWN) {
            VelocityTracker previousTracker = (VelocityTracker) this.tracker;
            if (previousTracker != null) {
                previousTracker.clear();
            }
            VelocityTracker velocityTracker = (VelocityTracker) this.tracker;
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            this.tracker = velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.addMovement(event);
            }
            listener.onTouchDown();
            this.callback = new PointF(event.getX(), event.getY());
            this.mode = 0;
        } else if (action == MotionEvent.ACTION_UP) {
            listener.onTouchUp();
            PointF end = new PointF(event.getX(), event.getY());
            int moveCount = this.mode;
            PointF start = (PointF) this.callback;
            // start is null if no down was seen, and then neither a tap nor a swipe fires.
            if (start != null && moveCount < 10 && Math.abs(end.x - start.x) < 20.0f && Math.abs(end.y - start.y) < 20.0f) {
                listener.onTap();
            } else if (start != null && Math.abs(end.x - start.x) > Math.abs(end.y - start.y)) {
                VelocityTracker swipeTracker = (VelocityTracker) this.tracker;
                if (swipeTracker != null) {
                    // This is the velocity last computed on a move, in pixels per second; the up
                    // event itself is never added to the tracker.
                    float xVelocity = swipeTracker.getXVelocity(event.getPointerId(event.getActionIndex()));
                    listener.onSwipe(start.x, event.getX(), xVelocity);
                }
            }
            // State is reset and the tracker recycled, so the next down obtains a fresh one.
            this.callback = null;
            this.mode = 0;
            VelocityTracker finishedTracker = (VelocityTracker) this.tracker;
            if (finishedTracker != null) {
                finishedTracker.recycle();
            }
            this.tracker = null;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // mode counts moves, and ten or more rule out a tap.
            this.mode++;
            VelocityTracker moveTracker = (VelocityTracker) this.tracker;
            if (moveTracker != null) {
                moveTracker.addMovement(event);
                moveTracker.computeCurrentVelocity(1000);
            }
        }
    }

    /**
     * Maps 0..1 onto 0..255 with rint. For example, 0.5 gives 127.5, which rounds to 128.
     */
    public final void setAlpha(float f2) {
        ((Paint) this.target).setAlpha((int) ((float) Math.rint((double) (f2 * 255.0f))));
    }

    public final void setStrokeWidth(float f2) {
        ((Paint) this.target).setStrokeWidth(f2);
    }

    /**
     * Code 1 selects stroke, and any other value selects fill.
     */
    public final void setStyle(int i) {
        ((Paint) this.target).setStyle(i == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    /**
     * 2 gives square, 1 round, and any other code butt.
     */
    public final void setStrokeCap(int i) {
        Paint paint;
        Paint.Cap cap;
        if (i == 2) {
            paint = (Paint) this.target;
            cap = Paint.Cap.SQUARE;
        } else if (i == 1) {
            paint = (Paint) this.target;
            cap = Paint.Cap.ROUND;
        } else {
            paint = (Paint) this.target;
            cap = Paint.Cap.BUTT;
        }
        paint.setStrokeCap(cap);
    }

    /**
     * 0 and unknown codes give miter, 1 round and 2 bevel.
     */
    public final void setStrokeJoin(int i) {
        Paint paint;
        Paint.Join join;
        if (i == 0) {
            paint = (Paint) this.target;
            join = Paint.Join.MITER;
        } else if (i == 2) {
            paint = (Paint) this.target;
            join = Paint.Join.BEVEL;
        } else if (i == 1) {
            paint = (Paint) this.target;
            join = Paint.Join.ROUND;
        } else {
            paint = (Paint) this.target;
            join = Paint.Join.MITER;
        }
        paint.setStrokeJoin(join);
    }

    /**
     * Keeps the holder in tracker next to the paint; null clears the paint's filter.
     */
    public final void setColorFilter(ColorFilterHolder colorFilterHolder) {
        this.tracker = colorFilterHolder;
        ((Paint) this.target).setColorFilter(colorFilterHolder != null ? colorFilterHolder.nativeFilter : null);
    }

    /**
     * mode remembers the last blend mode, so a repeated value skips the paint update. The Paint
     * constructor starts it at 3, so setBlendMode(3) on a new wrapper changes nothing. API 29 and
     * up use setBlendMode, and older versions use a PorterDuffXfermode.
     */
    public final void setBlendMode(int i) {
        if (this.mode != i) {
            this.mode = i;
            Paint paint = (Paint) this.target;
            if (Build.VERSION.SDK_INT >= 29) {
                paint.setBlendMode(AttemptRunner.toBlendMode(i));
            } else {
                paint.setXfermode(new PorterDuffXfermode(AttemptRunner.toPorterDuffMode(i)));
            }
        }
    }

    /**
     * ColorConversions packs the long color into an ARGB int.
     */
    public final void setColor(long color) {
        ((Paint) this.target).setColor(ColorConversions.toArgb(color));
    }

    /**
     * Any non-zero quality turns bitmap filtering on, and 0 turns it off.
     */
    public final void setFilterQuality(int i) {
        ((Paint) this.target).setFilterBitmap(i != 0);
    }

    /**
     * The shader is also kept in callback.
     */
    public final void setShader(Shader shader) {
        this.callback = shader;
        ((Paint) this.target).setShader(shader);
    }

    /**
     * A fresh Object as target gives release() its own lock, with the count in mode starting at
     * zero.
     */
    public PaintController() {
        this.target = new Object();
        this.callback = null;
        this.tracker = null;
        this.mode = 0;
    }

    /**
     * A null list becomes the shared empty list. Otherwise callback is a read-only view, so later
     * changes to the passed list still show through it.
     */
    public PaintController(int i, String str, int i2, ArrayList arrayList, byte[] bArr) {
        this.target = str;
        this.mode = i2;
        this.callback = arrayList == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(arrayList);
        this.tracker = bArr;
    }

    /**
     * In gesture mode, target is the listener that handleTouch notifies.
     */
    public PaintController(TouchListener touchListener) {
        this.target = touchListener;
    }

    public PaintController(ColorHolder colorHolderTarget, ColorHolder colorHolderCallback, ColorHolder colorHolderTracker, int type) {
        this.target = colorHolderTarget;
        this.callback = colorHolderCallback;
        this.tracker = colorHolderTracker;
        this.mode = type;
    }

    /**
     * In paint mode, mode starts at 3 and then holds the last blend mode set.
     */
    public PaintController(Paint paint) {
        super();
        this.target = paint;
        this.mode = 3;
    }

    public PaintController(int i, Object cachedResponseData, Object responseInfo, Object cacheStrategy) {
        this.mode = i;
        this.target = cachedResponseData;
        this.callback = responseInfo;
        this.tracker = cacheStrategy;
    }

    public PaintController(int type, String s, ArrayList target, ArrayList callback) {
        this.mode = type;
        this.tracker = s;
        this.target = target;
        this.callback = callback;
    }

    public PaintController(Object target, int type, Serializable callback, Object tracker) {
        this.target = target;
        this.mode = type;
        this.callback = callback;
        this.tracker = tracker;
    }

    /**
     * In billing mode, zza and zzb read the delegate from tracker, the fallback runnable from
     * callback, the consumer from target and the callback identifier from mode.
     */
    public PaintController(BillingClientDelegate billingClientDelegate, int callbackIdentifier, ResultConsumer resultConsumer, Runnable runnable) {
        this.mode = callbackIdentifier;
        this.target = resultConsumer;
        this.callback = runnable;
        this.tracker = billingClientDelegate;
    }

    /**
     * Decrements a use count kept in mode while holding the target's lock, after checking that the
     * count is positive. Only the drop to zero quits the handler thread in tracker and clears
     * tracker and callback. For example, 2 becomes 1 with no effect, then 1 becomes 0 and the
     * thread quits.
     */
    public void release() {
        synchronized (this.target) {
            FanclubChatController.checkState(this.mode > 0);
            int i = this.mode - 1;
            this.mode = i;
            if (i == 0) {
                HandlerThread handlerThread = (HandlerThread) this.tracker;
                if (handlerThread != null) {
                    handlerThread.quit();
                    this.tracker = null;
                    this.callback = null;
                }
            }
        }
    }

    @Override
    public void zza(Throwable th) {
        BillingClientDelegate billingClientDelegate = (BillingClientDelegate) this.tracker;
        if (th instanceof TimeoutException) {
            zzie zzie = com.google.android.gms.internal.play_billing.zzie.BILLING_OVERRIDE_SERVICE_CALL_TIMEOUT;
            BillingOutcome billingResult = BillingUtils.OVERRIDE_ERROR;
            billingClientDelegate.reportResult(28, billingResult, zzie);
            Log.w("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", th);
        } else {
            zzie zzie2 = com.google.android.gms.internal.play_billing.zzie.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION;
            BillingOutcome billingResult2 = BillingUtils.OVERRIDE_ERROR;
            billingClientDelegate.reportResult(28, billingResult2, zzie2);
            Log.w("BillingClientTesting", "An error occurred while retrieving billing override.", th);
        }
        ((Runnable) this.callback).run();
    }

    @Override
    public void zzb(Object obj) {
        Integer num = (Integer) obj;
        BillingClientDelegate billingClientDelegate = (BillingClientDelegate) this.tracker;
        if (num.intValue() > 0) {
            int i = this.mode;
            billingClientDelegate.getClass();
            BillingOutcome billingResult = BillingUtils.create(num.intValue(), "Billing override value was set by a license tester.");
            billingClientDelegate.reportResult(i, billingResult, zzie.LICENSE_TESTER_BILLING_OVERRIDE);
            ((ResultConsumer) this.target).accept(billingResult);
            return;
        }
        ((Runnable) this.callback).run();
    }
}
