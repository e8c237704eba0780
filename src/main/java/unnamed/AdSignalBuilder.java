/*
 * Builds an encoded signal string from device, install, screen, consent, timing and experiment
 * data, and hands it or an error to a SectionController. buildSignal reads a config snapshot and a
 * dependency bundle from the DispatcherHost, plus timing and source-app data from the fetcher. It
 * fills a JSONObject and encodes it, while deliverError passes an error on without building
 * anything. Both paths post to the host's Handler instead of calling the listener directly, so
 * delivery happens later on the handler's thread.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdSignalBuilder implements ResultCallback, SignalCallback {
    public final DispatcherHost host;
    public final SectionController listener;

    public AdSignalBuilder(DispatcherHost dispatcherHost, SectionController sectionController) {
        this.host = dispatcherHost;
        this.listener = sectionController;
    }

    /**
     * Wraps the error in a SwitchRunnable3 with selector 3 before posting it.
     */
    @Override
    public void deliverError(SignalError error) {
        ((Handler) this.host.handler).post(new SwitchRunnable3(this.listener, error, 3));
    }

    @Override
    public void buildSignal(AsyncResultFetcher resultFetcher) {
        DispatcherHost dispatcherHost = this.host;
        AppConfig appConfig = ((ConfigSource) dispatcherHost.configSource).snapshot();
        SignalDeps deps = (SignalDeps) dispatcherHost.deps;
        SignalTiming stats = (SignalTiming) resultFetcher.timing;
        SourceAppInfo service = (SourceAppInfo) resultFetcher.sourceApp;
        AdRequestGateway generator = deps.generator;
        SignalInfo signId = deps.signalInfo;
        DeviceInfo4 systemConfig = deps.systemConfig;
        ExperimentState experiment = deps.experimentSource.current();
        SignalResult result;
        try {
            JSONObject obj = new JSONObject();
            obj.put("dt", "Android");
            obj.put("sv", String.valueOf(20250110));
            obj.put("dv", Build.VERSION.RELEASE);
            obj.put("pv", systemConfig.value);
            obj.put("s", systemConfig.tag);
            obj.put("i", signId.installId);
            obj.put("hw", Build.MODEL);
            obj.put("cr", systemConfig.name);
            obj.put("l", Locale.getDefault().toString());
            Rect bounds = generator.screenRect();
            obj.put("sw", bounds.width());
            obj.put("sh", bounds.height());
            obj.put("sui", (String) generator.userId);
            // The test key appears only in test mode, and the ty key only when the source type is
            // non-null.
            if (signId.testMode) {
                obj.put("test", "1");
            }
            String sourceType = service.type;
            if (sourceType != null) {
                obj.put("ty", sourceType);
            }
            obj.put("nt", service.connected ? "1" : "0");
            obj.put("ngnpa", FlagUtils.toFlag(signId.getNpaA()));
            obj.put("ncd", FlagUtils.toFlag(signId.getNpaB()));
            obj.put("maar", FlagUtils.toFlag(signId.getNpaC()));
            obj.put("sl", stats.sampleLength);
            obj.put("ld", stats.loadTime);
            obj.put("ssm", SignalEncoding.encode(appConfig.ssmValue));
            obj.put("nexp", experiment.exp);
            String jSONObject = obj.toString();
            byte[] bytes = jSONObject.getBytes(StandardCharsets.UTF_8);
            // Flag 2 is Base64.NO_WRAP, so the text has no line breaks. The JSON always begins
            // with '{"', so every result starts with v1:eyJ.
            String str2 = "v1:".concat(new String(Base64.encode(bytes, 2)));
            result = new SignalResult(true, null, str2, 19);
        } catch (JSONException e) {
            SignalError error = new SignalError(LoadError.LOAD_AD_ERROR_SIGNAL_STRING_JSON_ERROR, null, e, null);
            result = new SignalResult(false, error, null, 19);
        }
        ((Handler) dispatcherHost.handler).post(result.success ? new SignalDispatch(this.listener, result, 1) : new SignalDispatch(this.listener, result, 0));
    }
}
