/*
 * One click listener class serving eleven unrelated actions chosen by kind. Each kind expects its
 * own types for target and argument, and the casts throw a ClassCastException if a caller pairs
 * the wrong types with a kind. The actions open a fanclub URL, forward event and level clicks to
 * their controllers, and open a ranking web page. Others forward a movie click with a movie built
 * from an id, open a hash-tag movie list, or swap in a game-maker fragment. The rest publish a
 * selected game title, run a snackbar action and dismiss it, or start a social login.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.tencent.qcloud.ugckit.R;

import io.repro.android.Repro;

import java.util.Collections;
import java.util.Map;

import tv.quasalia.android.CrossSearchActivity;
import tv.quasalia.android.HashTagMovieListActivity;
import tv.quasalia.android.ProfileEditActivity;
import tv.quasalia.android.WebActivity;
import tv.quasalia.controller.PublishAvailableEventController;
import tv.quasalia.controller.PublishLevelsController;
import tv.quasalia.service.data.GameMaker;
import tv.quasalia.service.data.GameTitle;
import tv.quasalia.service.data.EventSessionStatus;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.Tag;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.fanclub.Fanclub;
import tv.quasalia.service.data.movie.SimpleEvent;
import tv.quasalia.service.log.ClickHashTagLog;
import tv.quasalia.widget.RankView;

public final class ClickActionListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ClickActionListener2(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ProfileEditActivity profileEditActivity = (ProfileEditActivity) this.target;
                User user = (User) this.argument;
                int i = ProfileEditActivity.$stable;
                // Only the first entry of the user's fanclub list is used for the URL.
                profileEditActivity.openUrl(((Fanclub) CollectionUtils.firstElement(user.fanclubs)).getFanclubUrl());
                break;
            case 1:
                PublishAvailableEventController.handleEventClick((PublishAvailableEventController) this.target, (SimpleEvent) this.argument, view);
                break;
            case 2:
                PublishLevelsController.handleLevelClick((PublishLevelsController) this.target, (PublishLevel) this.argument, view);
                break;
            case 3:
                Context context = (Context) this.target;
                RankView rankView = (RankView) this.argument;
                int i2 = RankView.DEFAULT_RANK;
                WebActivity.Companion companion = WebActivity.Companion;
                NetworkHeaders networkHeaders = NetworkHeaders.INSTANCE;
                // The page address is a fixed prefix with the rank view's category key appended as
                // the value of the category query parameter.
                context.startActivity(companion.createIntent(context,
                        "https://video.example/webview/ranking?category=".concat(rankView.webRankingCategory.key)));
                break;
            case 4:
                RecommendMovieAdapter recommendMovieAdapter = (RecommendMovieAdapter) this.target;
                String str = (String) this.argument;
                MovieClickListener movieClickListener = recommendMovieAdapter.movieClickListener;
                // Both movie cases do nothing when the adapter has no listener set.
                if (movieClickListener != null) {
                    view.getClass();
                    // The movie handed on carries only the id string. Every other field is zero,
                    // false, null or NOT_JOINED, so the id is the only information the listener
                    // receives.
                    movieClickListener.onMovieClick(view,
                            new Movie(0L, str, null, null, 0, 0, 0L, 0L, false, false, false, 0L, 0L, null, null, 0L, null, null, EventSessionStatus.NOT_JOINED, 0, 0L, 0L, 0L, false, null, 0L, 0L, null, null, null));
                }
                break;
            case 5:
                TagChipAdapter tagChipAdapter = (TagChipAdapter) this.target;
                Tag tag = (Tag) this.argument;
                NotificationParams notificationParams = tagChipAdapter.delegate;
                // A null delegate or null navigator ends the click with no effect.
                if (notificationParams != null) {
                    SearchNavigator searchNavigator = (SearchNavigator) ((TagListController) notificationParams.target).navigator;
                    if (searchNavigator != null) {
                        // The click is logged with the RECOMMEND context and tracked with the tag
                        // name under the key hashtag, and only then does the hash-tag movie list
                        // open.
                        AnalyticsLogger.log(new ClickHashTagLog(tag.id, ClickHashTagLog.Context.RECOMMEND));
                        Map mapSingletonMap = Collections.singletonMap("hashtag", tag.name);
                        mapSingletonMap.getClass();
                        Repro.track("【タップ】もっと見る_おすすめハッシュタグ", mapSingletonMap);
                        Context context2 = searchNavigator.activity;
                        int i3 = CrossSearchActivity.DEFAULT_MODE;
                        HashTagMovieListActivity.Companion.getClass();
                        context2.startActivity(ActivityCompanion.createHashTagIntent(context2, tag));
                    }
                }
                break;
            case 6:
                RelatedMovieAdapter relatedMovieAdapter = (RelatedMovieAdapter) this.target;
                String str2 = (String) this.argument;
                MovieClickListener movieClickListener2 = relatedMovieAdapter.movieClickListener;
                if (movieClickListener2 != null) {
                    view.getClass();
                    movieClickListener2.onMovieClick(view,
                            new Movie(0L, str2, null, null, 0, 0, 0L, 0L, false, false, false, 0L, 0L, null, null, 0L, null, null, EventSessionStatus.NOT_JOINED, 0, 0L, 0L, 0L, false, null, 0L, 0L, null, null, null));
                }
                break;
            case 7:
                GameMakerItem gameMakerItem = (GameMakerItem) this.target;
                GameMaker gameMaker = (GameMaker) this.argument;
                TargetCallbackDispatcher targetCallbackDispatcher = gameMakerItem.clickDispatcher;
                // The click walks from the item's dispatcher to the search result adapter's
                // listener and on to the fragment that owns it. A null dispatcher or listener ends
                // the click with no effect.
                if (targetCallbackDispatcher != null) {
                    gameMaker.getClass();
                    ObjectWrapper objectWrapper = (ObjectWrapper) ((SearchResultAdapter) targetCallbackDispatcher.target).listener;
                    if (objectWrapper != null) {
                        SearchResultFragment searchResultFragment = (SearchResultFragment) objectWrapper.target;
                        ActivityViewModel activityViewModel = searchResultFragment.activityViewModel;
                        // Unlike the null links above, an uninitialized view model is an error and
                        // throws.
                        if (activityViewModel == null) {
                            NullChecks.throwUninitialized("activityViewModel");
                            throw null;
                        }
                        activityViewModel.showSearchPanel.postValue(Boolean.FALSE);
                        FragmentManager fragmentManager = searchResultFragment.getFragmentManager();
                        if (fragmentManager != null) {
                            // The game-maker fragment replaces the container's content. The
                            // transaction goes on the back stack under the name
                            // SearchGameTitleFragment, so going back returns to the search result.
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            GameMakerFragment.companion.getClass();
                            transaction.replace(R.id.container, GameMakerFragmentFactory.create(gameMaker), null);
                            transaction.addToBackStack("SearchGameTitleFragment");
                            transaction.commit();
                        }
                    }
                }
                break;
            case 8:
                GameTitleItem gameTitleItem = (GameTitleItem) this.target;
                GameTitle gameTitle = (GameTitle) this.argument;
                NotificationParams notificationParams2 = gameTitleItem.onItemClick;
                if (notificationParams2 != null) {
                    gameTitle.getClass();
                    GameTitleAdapter gameTitleAdapter = (GameTitleAdapter) notificationParams2.target;
                    ItemClickListener4 sectionController = gameTitleAdapter.binding;
                    if (sectionController != null) {
                        ActivityViewModel activityViewModel2 = ((GameMakerFragment) sectionController.delegate).activityViewModel;
                        if (activityViewModel2 == null) {
                            NullChecks.throwUninitialized("activityViewModel");
                            throw null;
                        }
                        // postValue hands the title to LiveData observers on the main thread
                        // later, not at once.
                        activityViewModel2.selectedGameTitle.postValue(gameTitle);
                    }
                }
                break;
            case 9:
                // The snackbar's own action listener runs first, and then the snackbar is
                // dismissed with code 1.
                TransientBar transientBar = (ActionSnackbar) this.target;
                ((View.OnClickListener) this.argument).onClick(view);
                transientBar.dispatchDismiss(1);
                break;
            // Every kind not matched above starts login with the given account service.
            default:
                ((SocialLoginActivity) this.target).onLoginRequested((AccountService2) this.argument);
                break;
        }
    }
}
