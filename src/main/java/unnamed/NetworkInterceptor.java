/*
 * Interceptor with two behaviours picked by kind. Kind 0, the shared DEFAULT instance, checks the
 * call's state under its lock and obtains a connection and codec from the call's finder. It
 * records the resulting Exchange on the call and continues the chain with it. Any other kind sets
 * the User-Agent header from NetworkHeaders on a rebuilt request and continues with that.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkInterceptor implements Interceptor {
    public static final NetworkInterceptor DEFAULT = new NetworkInterceptor(0);
    public final int kind;

    public NetworkInterceptor(int i) {
        this.kind = i;
    }

    @Override
    public final Response intercept(InterceptorChain interceptorChain) {
        int i = this.kind;
        Response response = null;
        if (i == 0) {
            RealInterceptorChain realInterceptorChain = (RealInterceptorChain) interceptorChain;
            ConnectionHolder call = realInterceptorChain.call;
            synchronized (call) {
                if (!call.released) {
                    throw new IllegalStateException("released".toString());
                } else if (call.exchangeFinished) {
                    throw new IllegalStateException("Check failed.".toString());
                } else if (call.exchangeStarted) {
                    throw new IllegalStateException("Check failed.".toString());
                }
            }
            ExchangeFinder finder = call.finder;
            HttpClientConfig d = call.config;
            StreamCodec codec;
            try {
                // Timeouts come from the chain and the ping interval from the client config; the
                // last argument is true for every method other than GET.
                codec = finder.findConnection(realInterceptorChain.connectTimeoutMillis, realInterceptorChain.readTimeoutMillis, realInterceptorChain.writeTimeoutMillis, d.pingIntervalMillis, !Intrinsics.areEqual(realInterceptorChain.request.method, "GET")).newCodec(d, realInterceptorChain);
            } catch (RetryableException e) {
                // Both failure paths record the underlying IOException on the finder before
                // throwing a RetryableException; a plain IOException is wrapped first.
                finder.trackFailure(e.cause);
                throw e;
            } catch (IOException e2) {
                finder.trackFailure(e2);
                throw new RetryableException(e2);
            }
            Exchange exchange = new Exchange(call, call.eventListener, finder, codec);
            call.exchange = exchange;
            call.exchangeRef = exchange;
            synchronized (call) {
                call.exchangeStarted = true;
                call.exchangeFinished = true;
            }
            // Cancellation is checked only after the exchange is stored, so a canceled call still
            // has its exchange set when the error is thrown.
            if (call.canceled) {
                ErrorReporter.report("Canceled");
                throw new RetryableException(new IOException("Canceled"));
            } else {
                response = RealInterceptorChain.proceedWithExchange(realInterceptorChain, 0, exchange, (Request) null, 61).proceed(realInterceptorChain.request);
            }
            return response;
        } else {
            RealInterceptorChain realInterceptorChain2 = (RealInterceptorChain) interceptorChain;
            // The request is rebuilt through its builder, and the rebuilt copy, not the original,
            // is passed down the chain.
            RequestHeaders b = realInterceptorChain2.request.newBuilder();
            b.set("User-Agent", NetworkHeaders.INSTANCE.getUserAgent());
            return realInterceptorChain2.proceed(b.build());
        }
    }
}
