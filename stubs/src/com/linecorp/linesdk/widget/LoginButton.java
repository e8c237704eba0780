// Part of the stand-in for the LINE SDK (com.linecorp.linesdk), which no registry serves; see auth/internal/LineAuthenticationActivity.java. Single-letter members are the names the shrunk callers use.
// The LINE login button widget. d is the button's own click (the SDK's login start): no layout of the
// app holds this widget and the app signs in through LineAuthenticationActivity, so it starts
// nothing; e is the click with a listener the app set: the listener gets the click, then the
// button's own.
package com.linecorp.linesdk.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;

public class LoginButton extends Button {
    public LoginButton(Context context) {
        super(context);
    }

    public static void d(LoginButton button, View view) {
    }

    public static void e(LoginButton button, View.OnClickListener listener, View view) {
        if (listener != null) {
            listener.onClick(view);
        }
        d(button, view);
    }
}
