/*
 * A coroutine body with two kinds chosen by constructor. Kind 0 pushes a rendered Lottie bitmap
 * into a Compose frame state, and kind 1 starts a paged game-maker search on a FragmentViewModel.
 * create copies the stored fields into a new instance bound to the given continuation, and invoke
 * runs that copy's invokeSuspend at once. Neither body suspends, so each call finishes
 * synchronously and returns Unit. The search reply arrives later through GameListCallback, and the
 * started ApiClient2 is kept on the view model.
 */
package unnamed;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import okhttp3.HttpUrl;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class GameMakerSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean refresh;
    public final Object holder;
    public final Object bitmapOrState;
    public final Object firstValue;
    public final Object secondValue;
    public final int kind;

    /**
     * Kind 0 stores the frame callback in holder, the bitmap in bitmapOrState and the animate flag
     * in refresh. The frame and animating states go in firstValue and secondValue.
     */
    public GameMakerSearchCoroutine(DotLottieFrameCallback dotLottieFrameCallback, Bitmap bitmapSelector, boolean animate, MutableState currentFrame, MutableState isAnimatingState, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.holder = dotLottieFrameCallback;
        this.bitmapOrState = bitmapSelector;
        this.refresh = animate;
        this.firstValue = currentFrame;
        this.secondValue = isAnimatingState;
    }

    public GameMakerSearchCoroutine(boolean refresh, FragmentViewModel viewModel, ValueHolder4 result, String version, String name, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.refresh = refresh;
        this.holder = viewModel;
        this.bitmapOrState = result;
        this.firstValue = version;
        this.secondValue = name;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new GameMakerSearchCoroutine((DotLottieFrameCallback) this.holder, (Bitmap) this.bitmapOrState, this.refresh, (MutableState) this.firstValue, (MutableState) this.secondValue, continuation);
            default:
                return new GameMakerSearchCoroutine(this.refresh, (FragmentViewModel) this.holder, (ValueHolder4) this.bitmapOrState, (String) this.firstValue, (String) this.secondValue, continuation);
        }
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a fresh instance through create and runs that instance's invokeSuspend.
        switch (this.kind) {
            case 0:
                ((GameMakerSearchCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((GameMakerSearchCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                Bitmap bitmap = (Bitmap) this.bitmapOrState;
                ViewUtils2.throwOnFailure(result);
                // A frame is published only while the callback reports running and the bitmap is
                // not recycled. Otherwise nothing changes, not even the animating flag.
                if (((DotLottieFrameCallback) this.holder).isRunning && !bitmap.isRecycled()) {
                    MutableState currentFrame = (MutableState) this.firstValue;
                    BitmapWrapper frame = new BitmapWrapper(bitmap);
                    LottieScope scope = DotLottieAnimationKt.scope;
                    currentFrame.setValue(frame);
                    // When animate is set, each published frame also sets the animating state to
                    // false.
                    if (this.refresh) {
                        ((MutableState) this.secondValue).setValue(Boolean.FALSE);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                FragmentViewModel viewModel = (FragmentViewModel) this.holder;
                ViewUtils2.throwOnFailure(result);
                // A refresh posts LOADING first, so observers see the loading state before the
                // request starts.
                if (this.refresh) {
                    viewModel.loadState.postValue(LoadStatus.LOADING);
                }
                ValueHolder4 pageHolder = (ValueHolder4) this.bitmapOrState;
                PageInfo pageInfo = (PageInfo) pageHolder.value;
                // without a previous page the search starts at page 1
                int page = pageInfo != null ? pageInfo.page : 1;
                GameListCallback callback = new GameListCallback(viewModel, pageHolder, page, (String) this.firstValue, this.refresh, 0);
                ApiClient2 client = new ApiClient2(Objects.requireNonNull(viewModel.context));
                String word = (String) this.secondValue;
                HttpUrl.Builder builder = ApiClient2.newApiUrlBuilder("/v4/game/makers/search");
                // An empty or null word leaves the word parameter out, so only page and limit are
                // sent. For example, word abc with no previous page gives
                // /v4/game/makers/search?word=abc&page=1&limit=100.
                if (!TextUtils.isEmpty(word)) {
                    builder.addQueryParameter("word", word);
                }
                builder.addQueryParameter("page", String.valueOf(page));
                builder.addQueryParameter("limit", String.valueOf(100));
                client.execute(builder.build(), callback);
                // The client is stored after execute is called, replacing any client the view
                // model held.
                viewModel.client = client;
                return Unit.INSTANCE;
            }
        }
    }
}
