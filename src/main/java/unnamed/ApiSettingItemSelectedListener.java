package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

/**
 * ApiSettingActivity's spinner listener: the chosen position of ApiServer.entries is stored as
 * AppPreferences.debugHostIdx ("debug_host_idx" in "quasalia_preferences"), which every later API
 * URL is built from.
 */
public final class ApiSettingItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final Context context;
    public final int kind;

    public ApiSettingItemSelectedListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        context.getSharedPreferences("quasalia_preferences", Context.MODE_PRIVATE).edit()
                .putInt("debug_host_idx", position).apply();
        ApiServer.init(context);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
