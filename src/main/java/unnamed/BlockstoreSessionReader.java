/*
 * Reads the Block Store entry stored under "tv.quasalia.session", decodes its bytes with the
 * charset kl1.a into a JSONObject, and resumes a waiting coroutine continuation with that object.
 * It resumes with null when the entry is absent, has no bytes or is not valid JSON. It is used as
 * a one-argument callback: invoke receives the RetrieveBytesResponse and returns Unit.
 */
package unnamed;

import com.google.android.gms.auth.blockstore.RetrieveBytesResponse;

import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.Result;
import kotlin.Unit;

public final class BlockstoreSessionReader implements Function1 {
    public final CancellableContinuationImpl continuation;

    public BlockstoreSessionReader(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        RetrieveBytesResponse retrieveBytesResponse = (RetrieveBytesResponse) obj;
        RetrieveBytesResponse.BlockstoreData blockstoreData = (RetrieveBytesResponse.BlockstoreData) retrieveBytesResponse.getBlockstoreDataMap().get("tv.quasalia.session");
        JSONObject jSONObject = null;
        byte[] bytes = blockstoreData != null ? blockstoreData.getBytes() : null;
        if (bytes != null) {
            tv_2 companion = uv.e;
            Object result;
            try {
                result = new JSONObject(new String(bytes, kl1.a));
            } catch (Throwable th) {
                result = new Result.Failure(th);
            }
            // Unparseable data is treated as missing
            if (!(result instanceof Result.Failure)) {
                jSONObject = (JSONObject) result;
            }
        }
        if (jSONObject == null) {
            Logs.log("No session data found in Block Store");
        }
        // The continuation is resumed once per invoke on every path, so the suspended caller must
        // accept a null session.
        this.continuation.resumeWith(jSONObject);
        return Unit.INSTANCE;
    }
}
