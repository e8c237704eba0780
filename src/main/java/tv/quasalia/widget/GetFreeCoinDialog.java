package tv.quasalia.widget;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import tv.quasalia.android.BaseDialogFragment;
import tv.quasalia.android.R;
import tv.quasalia.service.reward.ServiceSource;

/**
 * The ways to get free coins for a source: a reward video or the offer wall (app driver). Its
 * {@link Listener} (the hosting fragment or activity) plays or opens them; the coins come from the
 * server once the reward is reported.
 */
public class GetFreeCoinDialog extends BaseDialogFragment {
    public static final String ARG_SOURCE = "source";

    /**
     * Plays the reward video (the live names it onRewardRequested, the my page onPlayRewardVideo:
     * implement one) or opens the offer wall.
     */
    public interface Listener {
        default void onRewardRequested(ServiceSource source) {
            onPlayRewardVideo(source);
        }

        default void onPlayRewardVideo(ServiceSource source) {
            onRewardRequested(source);
        }

        void openAppDriver();
    }

    public static GetFreeCoinDialog newInstance(ServiceSource source) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_SOURCE, source);
        GetFreeCoinDialog dialog = new GetFreeCoinDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ServiceSource source = (ServiceSource) requireArguments().getSerializable(ARG_SOURCE);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.get_free_coin_title)
                .setItems(new CharSequence[]{getString(R.string.get_free_coin_video), getString(R.string.get_free_coin_offers)},
                        (dialog, which) -> {
                            Listener listener = findListener();
                            if (listener == null) {
                                return;
                            }
                            if (which == 0) {
                                listener.onRewardRequested(source);
                            } else {
                                listener.openAppDriver();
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
