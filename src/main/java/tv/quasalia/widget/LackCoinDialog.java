package tv.quasalia.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import tv.quasalia.android.BaseDialogFragment;
import tv.quasalia.android.R;
import tv.quasalia.service.reward.ServiceSource;

/**
 * Shown when the viewer has too few coins for what they chose: it offers free coins, which its
 * {@link Listener} (the hosting fragment or activity) loads for the source. It sells and grants
 * nothing itself.
 */
public class LackCoinDialog extends BaseDialogFragment {
    public static final String ARG_VIEWER = "viewer";
    public static final String ARG_SOURCE = "source";

    /** Gets free coins for a source (the reward video or the offer wall). */
    public interface Listener {
        void onFreeCoinRequested(ServiceSource source);
    }

    /** viewer: the User who lacks the coins. */
    public static LackCoinDialog newInstance(Parcelable viewer, ServiceSource source) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_VIEWER, viewer);
        args.putSerializable(ARG_SOURCE, source);
        LackCoinDialog dialog = new LackCoinDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ServiceSource source = (ServiceSource) requireArguments().getSerializable(ARG_SOURCE);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.lack_coin_title)
                .setMessage(R.string.lack_coin_message)
                .setPositiveButton(R.string.get_free_coin_title, (dialog, which) -> {
                    Listener listener = findListener();
                    if (listener != null) {
                        listener.onFreeCoinRequested(source);
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .create();
    }

    private Listener findListener() {
        Fragment parent = getParentFragment();
        if (parent instanceof Listener) {
            return (Listener) parent;
        }
        return getActivity() instanceof Listener ? (Listener) getActivity() : null;
    }
}
