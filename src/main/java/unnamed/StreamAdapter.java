/*
 * Adapts a WebViewDelegate whose inner delegate is a ConnectionHandle into a StreamSource. close
 * closes that handle. withConnection wraps the unwrapped connection in a StateMachine and passes
 * it, with the continuation, to the block; the flag is ignored.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.functions.Function2;

public final class StreamAdapter implements StreamSource {
    public final WebViewDelegate delegate;

    public StreamAdapter(WebViewDelegate webViewDelegate) {
        this.delegate = webViewDelegate;
    }

    @Override
    public final void close() throws IOException {
        ((ConnectionHandle)this.delegate.delegate).close();
    }

    @Override
    public final Object withConnection(boolean flag, Function2 block, ContinuationBase continuation) {
        ConnectionHandle handle = (ConnectionHandle)this.delegate.delegate;
        handle.getClass();
        return block.invoke(new StateMachine(new ConnectionWrapper(handle.unwrap())), continuation);
    }
}
