package unnamed;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Stand-in: fetches the crash-report settings JSON (TypedHolder2's continuation, kind 6). The
 * crash-report settings server is not reachable from this build, so no settings are fetched: call
 * returns null, which TypedHolder2.then reads as "nothing to cache or publish".
 */
public final class SettingsLoader implements Callable<JSONObject> {
    public final Object owner;
    public final int kind;

    public SettingsLoader(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public JSONObject call() {
        return null;
    }
}
