/*
 * Two-mode callback that opens a support mail for one user. Mode 0 receives a JSONObject and
 * builds a mail Intent through MailUtils.Companion.build, passing a mode-1 copy of itself and the
 * activity, then starts that Intent. Mode 1 receives a MailUtils instance and fills it in: title
 * and inquiry from string resources, the support address, the user's id and the beta-switch flag.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import org.json.JSONObject;

import tv.quasalia.android.UserActivity;
import tv.quasalia.service.data.User;
import tv.quasalia.util.MailUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SupportMailAction implements Function1 {
    public final int kind;
    public final UserActivity activity;
    public final User user;

    public SupportMailAction(UserActivity activity, User user, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.user = user;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Unit result = Unit.INSTANCE;
        User user = this.user;
        UserActivity activity = this.activity;
        switch (kind) {
            case 0: {
                JSONObject response = (JSONObject) arg;
                UserProfileIntents intents = UserActivity.profileIntents;
                Intent intent = MailUtils.Companion.build(new SupportMailAction(activity, user, 1), activity);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Logs.warn("Could not handle " + intent);
                }

                return result;
            }
            default: {
                MailUtils utils = (MailUtils) arg;
                UserProfileIntents intents = UserActivity.profileIntents;
                utils.getClass();
                String title = activity.getString(2131953543);
                utils.setTitle(title);
                utils.setAddress("support@mail.example");
                String inquiry = activity.getString(2131953542);
                utils.setInquiry(inquiry);
                // Reads user.id at call time, so the user captured at construction must be
                // non-null.
                utils.setUserId(user.id);
                utils.setAppendBetaSwitch(true);
                return result;
            }
        }
    }
}
