package unnamed;

import kotlin.Unit;
import tv.quasalia.service.data.notice.NoticeCategoryNode;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 builds a notice loader for the current category and stores it on the owner. Any other
 * kind resets the owner.
 */
public final class NoticeCategoryInitializer implements Function0 {
    public final int kind;
    public final NoticeViewedOwner owner;

    public NoticeCategoryInitializer(NoticeViewedOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        NoticeViewedOwner noticeViewedOwner = this.owner;
        switch (i) {
            case 0:
                Long idOrNull = null;
                NoticeCategoryNode category = ((NoticeListState) noticeViewedOwner.stateHolder.store.getValue()).category;
                // An empty category is treated as no category, so the loader gets a null id.
                if (NoticeCategoryUtils.isEmptyNoticeCategory(category)) {
                    category = null;
                }
                if (category != null) {
                    idOrNull = category.getId();
                }
                NoticePageLoader noticePageLoader = new NoticePageLoader(noticeViewedOwner.api, idOrNull, (kotlin.jvm.functions.Function1) new DispatchingLambda(noticeViewedOwner, idOrNull, 23));
                // The viewed callback is kind 1, which resets the owner.
                noticePageLoader.registerInvalidatedCallback(new NoticeCategoryInitializer(noticeViewedOwner, 1));
                noticeViewedOwner.noticeLoader = noticePageLoader;
                return noticePageLoader;
            default:
                noticeViewedOwner.reset();
                return Unit.INSTANCE;
        }
    }
}
