/*
 * A suspend lambda of three arguments that reduces a recent notice count and a flag to one
 * Boolean. The result is true when the count reports unread notices or the flag is set.
 */
package tv.quasalia.android;

import kotlin.coroutines.Continuation;

import tv.quasalia.service.data.notice.NoticeRecentCount;

import unnamed.LambdaContinuation;
import unnamed.ViewUtils2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class NoticeUnreadSuspendFunction extends LambdaContinuation implements Function3<Object, Object, Object, Object> {
    public boolean forceShow;
    public NoticeRecentCount recentCount;

    public NoticeUnreadSuspendFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object recentCount, Object forceShow, Object continuation) {
        NoticeRecentCount noticeRecentCount = (NoticeRecentCount) recentCount;
        boolean z = (Boolean) forceShow;
        // A fresh instance per call holds the arguments, so separate invocations share no state. A
        // null forceShow throws when it is unboxed.
        NoticeUnreadSuspendFunction k1 = new NoticeUnreadSuspendFunction(3, (Continuation) continuation);
        k1.recentCount = noticeRecentCount;
        k1.forceShow = z;
        return k1.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        NoticeRecentCount noticeRecentCount = this.recentCount;
        boolean z = this.forceShow;
        ViewUtils2.throwIfFailure(obj);
        // A null count is treated as no unread notices, so then only forceShow can make the result
        // true.
        return (noticeRecentCount != null && noticeRecentCount.getHasUnread()) || z;
    }
}
