package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base of the app's dialogs: a DialogFragment whose window gets the size that the dialog asks for
 * when it starts. The size is asked for under several names (getDisplaySize, getPopupSize,
 * getWindowSize, getDialogSize, computeDialogSize, windowSize, computeSize, maxDialogSize, calculateWindowSize); a dialog overrides one of them,
 * and each falls back to the next. The default is the screen's size less the status bar
 * (Display.getDrawableWindowSize), which the dialogs that cap their width at the shorter side read
 * (LiveProfileDialog, ManagerActionFragment). A null size leaves the window as it is. A dialog that is Lifecycled (LiveProfileDialog)
 * gets the events its handlers take (EventBus) while it is created.
 */
public class BaseDialogFragment extends DialogFragment {

    public Point maxDialogSize(Context context) {
        return tv.quasalia.util.Display.getDrawableWindowSize(context, false);
    }

    public Point computeSize(Context context) {
        return maxDialogSize(context);
    }

    public Point windowSize(Context context) {
        return computeSize(context);
    }

    public Point computeDialogSize(Context context) {
        return windowSize(context);
    }

    public Point getDialogSize(Context context) {
        return computeDialogSize(context);
    }

    public Point getWindowSize(Context context) {
        return getDialogSize(context);
    }

    public Point getPopupSize(Context context) {
        return getWindowSize(context);
    }

    public Point getDisplaySize(Context context) {
        return getPopupSize(context);
    }

    public Point calculateWindowSize(Context context) {
        return getDisplaySize(context);
    }

    /** Runs the block with the activity while the dialog is attached to one. */
    public void withActivity(Function1<? super FragmentActivity, Unit> block) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            block.invoke(activity);
        }
    }

    /** Runs the action with the activity while the dialog is attached to one (a user info sheet's fan request). */
    public void runDeferred(ActivityDeferredAction action) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            action.attachFragment(activity);
        }
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this instanceof Lifecycled) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (this instanceof Lifecycled) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window == null) {
            return;
        }
        Point size = calculateWindowSize(requireContext());
        if (size != null) {
            window.setLayout(size.x, size.y);
        }
    }
}
