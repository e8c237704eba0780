/*
 * Gathers dialog settings into one AlertDialogParams and builds an AppAlertDialog from them.
 * Setters write into the params, whose context wraps the caller's context in the resolved dialog
 * theme. create copies each value that was set into the dialog's AlertDialogController, then sets
 * cancel, dismiss and key handling on the dialog itself; show is create followed by showing. The
 * same params are read on every create, so settings made after one create also reach later
 * dialogs.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertController;

public class AlertDialogBuilder {
    /**
     * Holds every setting until create; its context is the themed wrapper, not the context passed
     * in.
     */
    public final AlertDialogParams params;
    /**
     * The theme id exactly as passed to the constructor; create hands this value to
     * AppAlertDialog, while only the params context uses the resolved theme.
     */
    public final int themeResId;

    public AlertDialogBuilder(Context context) {
        // Passes 0 through resolveDialogTheme first, so the two-argument constructor receives an
        // already resolved id and resolves it once more for the context.
        this(context, AppAlertDialog.resolveDialogTheme(context, 0));
    }

    public AlertDialogBuilder(Context context, int themeResId) {
        super();
        this.params = new AlertDialogParams(new ContextThemeWrapper(context, AppAlertDialog.resolveDialogTheme(context, themeResId)));
        this.themeResId = themeResId;
    }

    public final void setMessage(int messageId) {
        this.params.message = this.params.context.getText(messageId);
    }

    public final AppAlertDialog show() {
        AppAlertDialog dialog = this.create();
        dialog.show();
        return dialog;
    }

    public AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        this.params.negativeButtonText = this.params.context.getText(textId);
        this.params.negativeButtonListener = listener;
        return this;
    }

    public Context getContext() {
        return this.params.context;
    }

    public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        this.params.positiveButtonText = this.params.context.getText(textId);
        this.params.positiveButtonListener = listener;
        return this;
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        this.params.title = title;
        return this;
    }

    public AlertDialogBuilder setView(View view) {
        this.params.view = view;
        return this;
    }

    public AppAlertDialog create() {
        AppAlertDialog alertDialog = new AppAlertDialog(this.params.context, this.themeResId);
        AlertDialogParams alertDialogParams = this.params;
        AlertDialogController alertDialogController = alertDialog.alert;
        int layout;
        AlertController.RecycleListView listView;
        // A custom title view stands in for both title and icon: when one is set, the title and
        // icon in params are not applied.
        if (alertDialogParams.customTitleView != null) {
            alertDialogController.customTitleView = alertDialogParams.customTitleView;
        } else {
            if (alertDialogParams.title != null) {
                alertDialogController.title = alertDialogParams.title;
                // The controller's views may not exist yet; when they do, the text is pushed into
                // them directly as well as stored.
                if (alertDialogController.titleView != null) {
                    alertDialogController.titleView.setText(alertDialogParams.title);
                }
            }

            if (alertDialogParams.icon != null) {
                alertDialogController.icon = alertDialogParams.icon;
                if (alertDialogController.iconView != null) {
                    alertDialogController.iconView.setVisibility(View.VISIBLE);
                    alertDialogController.iconView.setImageDrawable(alertDialogParams.icon);
                }
            }
        }

        if (alertDialogParams.message != null) {
            alertDialogController.message = alertDialogParams.message;
            if (alertDialogController.messageView != null) {
                alertDialogController.messageView.setText(alertDialogParams.message);
            }
        }

        // A button is added only when its text was set; a listener given without text is not
        // applied.
        if (alertDialogParams.positiveButtonText != null) {
            alertDialogController.setButton(-1, alertDialogParams.positiveButtonText, alertDialogParams.positiveButtonListener);
        }

        if (alertDialogParams.negativeButtonText != null) {
            alertDialogController.setButton(-2, alertDialogParams.negativeButtonText, alertDialogParams.negativeButtonListener);
        }

        // A list is built when items or an adapter is present; a supplied adapter wins over items,
        // and the item layout follows single-choice mode.
        if (alertDialogParams.items != null || alertDialogParams.adapter != null) {
            listView = (AlertController.RecycleListView) alertDialogParams.inflater.inflate(alertDialogController.listLayout, null);
            layout = alertDialogParams.isSingleChoice ? alertDialogController.singleChoiceItemLayout : alertDialogController.listItemLayout;
            ListAdapter listAdapter;
            if (alertDialogParams.adapter != null) {
                listAdapter = alertDialogParams.adapter;
            } else {
                listAdapter = new ChoiceListAdapter(alertDialogParams.context, layout, 16908308, alertDialogParams.items);
            }

            alertDialogController.adapter = listAdapter;
            alertDialogController.checkedItem = alertDialogParams.checkedItem;
            if (alertDialogParams.onClickListener != null) {
                // Item clicks are wired only when a click listener was given; the listener
                // receives both params and controller.
                listView.setOnItemClickListener(new ListItemClickListener(alertDialogParams, alertDialogController));
            }

            if (alertDialogParams.isSingleChoice) {
                listView.setChoiceMode(1);
            }

            alertDialogController.listView = listView;
        }

        if (alertDialogParams.view != null) {
            alertDialogController.view = alertDialogParams.view;
            alertDialogController.viewSpacingSpecified = false;
        }

        alertDialog.setCancelable(alertDialogParams.cancelable);
        // setCanceledOnTouchOutside is called only for a cancelable dialog; a non-cancelable one
        // keeps whatever the dialog already had.
        if (alertDialogParams.cancelable) {
            alertDialog.setCanceledOnTouchOutside(true);
        }

        // Any cancel listener is cleared on every create, while the dismiss listener is set even
        // when it is null.
        alertDialog.setOnCancelListener(null);
        alertDialog.setOnDismissListener(alertDialogParams.onDismissListener);
        if (alertDialogParams.onKeyListener != null) {
            alertDialog.setOnKeyListener(alertDialogParams.onKeyListener);
        }

        return alertDialog;
    }
}
