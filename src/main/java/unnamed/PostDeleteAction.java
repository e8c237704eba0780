package unnamed;

import android.app.Activity;

/**
 * What the account deletion runs after its result is set, by kind: 0 closes the screen
 * (SettingAccountDeleteActivity.logoutAndDelete posts it 500 ms later, after the toast).
 */
public final class PostDeleteAction implements Runnable {
    private final Object target;
    private final int kind;

    public PostDeleteAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((Activity) target).finish();
        }
    }
}
