package tv.quasalia.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.quasalia.android.BaseDialogFragment;
import tv.quasalia.service.bonus.BonusData;

/**
 * A bonus notice: the given layout (e.g. dialog_adbonus_drawed, "already drawn") with the bonus it
 * tells of (may be null); a tap closes it.
 */
public class BonusDialog extends BaseDialogFragment {
    public static final String ARG_LAYOUT = "layout";
    public static final String ARG_BONUS = "bonus";

    public static BonusDialog newInstance(int layoutResId, BonusData bonus) {
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT, layoutResId);
        args.putParcelable(ARG_BONUS, bonus);
        BonusDialog dialog = new BonusDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /** The bonus this dialog tells of (null when it has none). */
    public BonusData getBonus() {
        return requireArguments().getParcelable(ARG_BONUS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(requireArguments().getInt(ARG_LAYOUT), container, false);
        view.setOnClickListener(v -> dismiss());
        return view;
    }
}
