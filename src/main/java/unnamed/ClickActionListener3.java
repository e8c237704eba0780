/*
 * Click listener for SettingsFragment. Mode 0 toggles the terms checkbox. Any other mode opens a
 * list dialog with one localized label for each ImageSource value, and DialogClickListener kind 11
 * handles the pick.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ClickActionListener3 implements View.OnClickListener {
    public final int mode;
    public final SettingsFragment owner;

    public ClickActionListener3(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SettingsFragment fragment = this.owner;
        switch (mode) {
            case 0:
                ((CheckBox) fragment.findCachedViewById(R.id.termsCheckBox)).toggle();
                return;
            default:
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.requireContext());
                // Precondition: the fragment's viewModel must be set before this click, or
                // UninitializedPropertyAccessException is thrown; the throw null after it is never
                // reached.
                if (fragment.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Context context = fragment.requireContext();
                context.getClass();
                // Labels are built in ImageSource.values() order, so dialog item positions follow
                // that enum order.
                ImageSource[] selections = ImageSource.values();
                ArrayList arrayList = new ArrayList(selections.length);
                for (ImageSource selection : selections) {
                    arrayList.add(context.getResources().getString(selection.getLabelRes()));
                }
                // A String[] is also a CharSequence[] through array covariance, so the cast for
                // setItems succeeds.
                Object[] array = arrayList.toArray(new String[0]);
                array.getClass();
                CharSequence[] items = (CharSequence[]) ((String[]) array);
                DialogClickListener listener = new DialogClickListener(fragment, 11);
                AlertDialog.Builder params = dialogBuilder;
                params.setItems(items, listener);
                dialogBuilder.show();
                return;
        }
    }
}
