/*
 * Suspend lambda that turns a MyPage value and a boolean into medal UI state. Each invoke builds a
 * fresh instance holding the two inputs and runs it at once. invokeSuspend first rethrows a failed
 * result. It then copies the page's total medals, expiring medals and their expiration time,
 * together with the flag.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import tv.quasalia.service.data.myPage.MyPage;
import kotlin.jvm.functions.Function3;

public final class MyPageMedalCollector extends SuspendLambdaBase implements Function3<Object, Object, Object, Object> {
    public boolean flag;
    public MyPage page;
    public final MyPageViewModel viewModel;

    public MyPageMedalCollector(MyPageViewModel myPageViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = myPageViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MyPage myPage = (MyPage) obj;
        boolean booleanValue = (Boolean) obj2;
        Continuation continuation = (Continuation) obj3;
        MyPageMedalCollector collector = new MyPageMedalCollector(this.viewModel, continuation);
        collector.page = myPage;
        collector.flag = booleanValue;
        // The fields belong to the new instance, so separate calls never share page or flag.
        return collector.invokeSuspend((Object) kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MyPage myPage = this.page;
        boolean z = this.flag;
        ViewUtils2.throwIfFailure(obj);
        return new MyPageMedalUiState(myPage.getTotalMedal(), myPage.getExpiringTotalMedal(), myPage.getExpirationTimeTotalMedal(), z);
    }
}
