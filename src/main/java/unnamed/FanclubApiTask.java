/*
 * Packs many unrelated callbacks into one Function1: invoke switches on caseIndex and casts
 * payload, target and its argument to the types that case expects, reading offset as a cursor,
 * page start or id. Many cases build an HttpUrl and pass it to an API client with the
 * updateRunnable of a DelayedLifecycleObserver as the listener. Others apply a JSON response to a
 * fragment or view model, open dialogs for a FanclubAction, or bind values into a SQLite
 * statement. The caseIndex given at construction must match the objects supplied, because each
 * case casts without checking.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.HttpUrl;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import org.json.JSONObject;

import tv.quasalia.android.FanclubChatActivity;
import tv.quasalia.android.FanclubListFragment;
import tv.quasalia.service.data.BoardComment;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.fanclub.Fanclub;
import tv.quasalia.service.data.fanclub.FanclubKt;
import tv.quasalia.service.data.fanrank.MonthRankingPage;
import tv.quasalia.service.data.streamerrank.StreamerRankGroup;
import tv.quasalia.util.DialogUtilsKt;
import tv.quasalia.util.FragmentArgumentDelegate;
import tv.quasalia.util.JsonUtils;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.BoardCommentListView;
import tv.quasalia.widget.NetworkRefreshLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * Runs one of several request or response bodies, chosen by caseIndex.
 */
public final class FanclubApiTask implements Function1 {
    /**
     * Values 0 to 15 have their own cases; any other value falls to the default user-movies
     * request.
     */
    public final int caseIndex;
   /**
    * Meaning depends on the case: a paging cursor or start, a fanclub, room, user or event id, or
    * a bound SQL value; 0 marks a first page in cases 0, 1 and 15.
    */
   public final long offset;
   /**
    * Its runtime type is set by caseIndex and is cast in invoke without a check.
    */
   public final Object payload;
   /**
    * Like payload, cast per case in invoke.
    */
   public final Object target;

   /**
    * Fixes caseIndex to 15, so invoke treats its argument as a JSON response carrying a users
    * array for the given view model.
    */
   public FanclubApiTask(DataViewModel target, long offset, PageAppender payload, Object host) {
      this.caseIndex = 15;
      this.target = target;
      this.offset = offset;
      this.payload = payload;
   }

   /**
    * This constructor and the two after its next one differ only in parameter order; the caller
    * supplies caseIndex directly.
    */
   public FanclubApiTask(long offset, Object payload, Object target, int caseIndex) {
      this.caseIndex = caseIndex;
      this.offset = offset;
      this.payload = payload;
      this.target = target;
   }

   /**
    * Fixes caseIndex to 1, the board request that uses payload's updateRunnable as the listener.
    */
   public FanclubApiTask(long offset, BoardFragment target, DelayedLifecycleObserver payload) {
      this.caseIndex = 1;
      this.offset = offset;
      this.target = target;
      this.payload = payload;
   }

   public FanclubApiTask(Object payload, long offset, Object target, int caseIndex) {
      this.caseIndex = caseIndex;
      this.payload = payload;
      this.offset = offset;
      this.target = target;
   }

   public FanclubApiTask(Object payload, Object target, long offset, int caseIndex) {
      this.caseIndex = caseIndex;
      this.payload = payload;
      this.target = target;
      this.offset = offset;
   }

    @Override
    public final Object invoke(Object apiClient) {
      Unit u = UnitResult.INSTANCE;
      long offset = this.offset;
        Object target;
      Object payload;
      switch (this.caseIndex) {
         // Applies a board comment response: the comments go to the appender, the refresh layout
         // is finished, and on a first page of the logged-in user's own board the newest id is
         // saved.
         case 0: {
            payload = this.payload;
            PageAppender comments = (PageAppender)payload;
            target = this.target;
            BoardFragment fragmentBoard = (BoardFragment)target;
            JSONObject response = (JSONObject)apiClient;
            
             ArrayList<BoardComment> up = BoardComment.toComments(response);
             comments.setItems(up);
             
             RefreshHolder refreshHolder = fragmentBoard.binding;
             if (refreshHolder != null) {
                BoardCommentListView listView = (BoardCommentListView)refreshHolder.content;
                NetworkRefreshLayout refreshLayout = (NetworkRefreshLayout)refreshHolder.refreshView;
               // The refresh layout is updated only while the fragment's binding exists, so a
               // response after the view is gone still updates the appender.
               refreshLayout.finishRefresh(FanclubApiTaskNames.canLoadMore(listView));
                boolean noMoreContent;
                
                // Fewer than 10 comments marks the end of the list, matching the page size of 10
                // requested in case 1; for example, 7 returned sets noMoreContent to true.
                if(up.size() < 10) {
                    noMoreContent = true;
               } else noMoreContent = false;
                
                FanclubApiTaskNames.setNoMoreContent(listView, noMoreContent);
            }
             
             // The stored id is updated only for the first page (offset 0) and only when the
             // board's user is the logged-in user.
             if (offset == 0L && AuthTokenStore.Companion.isLoggedInUser(fragmentBoard.getActivity(), ((User)fragmentBoard.userArgument.getValue(fragmentBoard, BoardFragment.properties[1])).id)) {
                // lastOrNull yields null for an empty page, so an empty response leaves the stored
                // id unchanged.
                BoardComment bc = (BoardComment)kotlin.collections.CollectionsKt.lastOrNull(up);
                if(bc != null) {
                     DialogShape supportBoardPreference = AppPreferences.companion;
                     
                     AppPreferences appPref = supportBoardPreference.getInstance(AppHolder.getApp());
                     long ucid = bc.ucid;
                     appPref.latestBoardCommentId.setValue(AppPreferences.properties[18], ucid);
                  }
               }
               
             return u;
         }
         // Requests a page of board comments for the fragment's user, showing the refresh spinner
         // first when loading from offset 0.
         case 1: {
             ApiClient2 ap = (ApiClient2)apiClient;
             BoardFragment fragmentBoard = (BoardFragment)this.target;
             DelayedLifecycleObserver io = (DelayedLifecycleObserver)this.payload;

            if(offset == 0L) {
               RefreshHolder refreshHolder = fragmentBoard.binding;
               if (refreshHolder != null) {
                  NetworkRefreshLayout refreshLayout = (NetworkRefreshLayout)refreshHolder.refreshView;
                  if (refreshLayout != null) {
                     refreshLayout.startRefresh(false);
                  }
               }
            }

            // boardAll is the default; a non-zero tab argument switches the request to
            // boardPickup.
            ApiMethodReference subBoard = new ApiMethodReference(4, ap, ApiClient.class, "boardAll", "boardAll(JJILtv/quasalia/service/ApiListener;)V", 0, 1);
               FragmentArgumentDelegate ag = fragmentBoard.tabArgument;
               KProperty descSpNumRow = BoardFragment.properties[0];
               if (((Number)ag.getValue(fragmentBoard, descSpNumRow)).intValue() != 0) {
                  subBoard = new ApiMethodReference(4, ap, ApiClient.class, "boardPickup", "boardPickup(JJILtv/quasalia/service/ApiListener;)V", 0, 2);
               }

            // Arguments are user id, offset, a page size of 10 and the observer's listener.
            subBoard.call(((User)fragmentBoard.userArgument.getValue(fragmentBoard, BoardFragment.properties[1])).id, offset, 10, io.updateRunnable);
            return u;
         }
         // Requests fanclub messages for the payload's room, with offset sent as the cursor.
         case 2: {
            payload = this.payload;
            tv.quasalia.service.FanclubChatApiOrigin lm = (tv.quasalia.service.FanclubChatApiOrigin)payload;
            target = this.target;
            DelayedLifecycleObserver owner = (DelayedLifecycleObserver)target;
            ApiClient2 apiClient2 = (ApiClient2)apiClient;
             HttpUrl.Builder pt = ApiUrls.withId(lm.getRoomId(), "/v4/fanclub/", "/messages");
             pt.addQueryParameter("cursor", String.valueOf(offset));
             apiClient2.execute(pt.build(), owner.updateRunnable);
            return u;
         }

         // Here offset is the fanclub id placed in the path; the cursor comes from the view model,
         // with a fixed limit of 36.
         case 3: {
            payload = this.payload;
             FanclubEnterViewModel ge = (FanclubEnterViewModel)payload;
            target = this.target;
             DelayedLifecycleObserver owner = (DelayedLifecycleObserver)target;
             ApiClient2 client = (ApiClient2)apiClient;
             long liveId = FanclubApiTaskNames.getNextCursor(ge);
             HttpUrl.Builder liveInfo = ApiUrls.withId(offset, "/v4/fanclub/", "/contents");
             liveInfo.addQueryParameter("cursor", String.valueOf(liveId));
             liveInfo.addQueryParameter("limit", String.valueOf(36));
             client.execute(liveInfo.build(), owner.updateRunnable);
            return u;
         }

         // Handles a failed fanclub request: reports the error, records offset as the dialog's
         // fanclub id, shows a toast and dismisses the dialog.
         case 4: {
            payload = this.payload;
             FanclubDialogFragment ol = (FanclubDialogFragment)payload;
            target = this.target;
             Context context = (Context)target;
             tv.quasalia.service.KtApiError response = (tv.quasalia.service.KtApiError)apiClient;

            // A null response still reaches the reporter, with a null error.
            ErrorReporter.report(response != null ? response.getError() : null, null);
            ol.setFanclubId(offset);
             if (response != null) {
                tv.quasalia.service.ApiError error = response.getError();
                String message = JsonUtils.extractErrorMessage(error.getCode(), error.readBody());
                // Throws NullPointerException if no message could be extracted, so the toast never
                // receives null.
                message.getClass();
                ViewUtilsKt.showErrorToast(context, message);
            } else {
               // Without a response, a fixed string resource is shown instead of a server message.
               ViewUtilsKt.showErrorToast(context, 2131953286);
            }

            // The dialog is dismissed on both paths, after the toast is shown.
            DialogUtilsKt.dismissSafely(ol);
            return u;
         }

         // Applies a fanclub detail response to the fragment; a missing or unparseable body posts
         // an error message, and the refresh layout is finished in every case.
         case 5: {
            payload = this.payload;
             FanclubDetailFragment s = (FanclubDetailFragment)payload;
            target = this.target;
             Context context = (Context)target;
            JSONObject json = (JSONObject)apiClient;
             Fanclub fc = null;
             // A null response and a response that createDefaultFanclub rejects both leave fc null
             // and take the error path below.
             if(json != null) {
                fc = FanclubKt.createDefaultFanclub(json);
                if(fc != null) {

                  // The fanclub is stored on the fragment first, since getFanclub below reads it
                  // back to find the movie.
                  s.fanclubDelegate.setValue(s, FanclubDetailFragment.properties[1], fc);

                   FanclubInfoViews binding = s.binding;
                   if (binding != null) {
                      FanclubInfoState viewModel3 = new FanclubInfoState();
                      viewModel3.bind(fc);
                      binding.setFanclubState(viewModel3);
                   }

                   LiveStatsItem viewModel = new LiveStatsItem();
                   Movie movie = s.getFanclub().getMovie();
                   if (movie != null) {
                      viewModel.setMovie(movie);
                      // The click listener is set only when the fanclub has a movie; without one
                      // the movie state is bound with no movie and no listener.
                      viewModel.setClickListener(new TaggedHolder2(s, movie, 21));
                   }

                   FanclubInfoViews movieBinding = s.binding;
                   if (movieBinding != null) {
                      movieBinding.setMovieState(viewModel);
                   }

                     // Launches two coroutines on the fragment: a price fetch and one that
                     // receives the fanclub id from offset.
                     CoroutineUtils.launch(s, null, null, new FanclubPriceFetch(s, context), 3);
                     long fanclubId = this.offset;
                     CoroutineUtils.launch(s, null, null, new LiveApiCoroutine(s, fanclubId, null, 23), 3);
                  }
               }

             if (fc == null) {
                tv.quasalia.model.FanclubSubscriptionViewModel subscribeViewModel = s.getSubscribeViewModel();
                 if (subscribeViewModel != null) {
                     androidx.lifecycle.MutableLiveData errorMessage = subscribeViewModel.errorMessage;
                    // throwUninitialized throws, so the following throw is not reached in
                    // practice.
                    if (errorMessage == null) {
                         NullChecks.throwUninitialized("errorMessage");
                        throw null;
                     }

                    errorMessage.postValue(context.getString(2131952484));
                }
             }

             // Finishing the refresh runs on success and failure alike, so the spinner stops
             // either way.
             FanclubInfoViews infoBinding = s.binding;
             if (infoBinding != null) {
                NetworkRefreshLayout layout = infoBinding.refreshLayout;
                if (layout != null) {
                   layout.finishRefresh(false);
                }
            }

            return u;
         }

         // Requests the user's fanclub profile movies with the fragment's page limit.
         case 6: {
             ApiClient2 event = (ApiClient2)apiClient;
             MovieGridFragment ju = (MovieGridFragment)this.payload;
             DelayedLifecycleObserver io = (DelayedLifecycleObserver)this.target;

             String ko = "/v4/fanclub/profile/movies";
             HttpUrl.Builder getMe = ApiClient.urlOf(ko);
             // The cursor is sent only for a positive offset, so offset 0 asks for the first page
             // without one.
             if (offset > 0L) {
                getMe.addQueryParameter("cursor", String.valueOf(offset));
             }

             getMe.addQueryParameter("limit", String.valueOf(ju.getLimit()));
             event.execute(getMe.build(), io.updateRunnable);
            return u;
         }

         // Dispatches a FanclubAction from an activity: info and member actions open dialogs, an
         // enabled chat action opens the chat, and an other action runs the callback in target.
         case 7: {
             androidx.fragment.app.FragmentActivity host = (androidx.fragment.app.FragmentActivity)this.payload;
             Function0 cu = (Function0)this.target;
            FanclubAction action = (FanclubAction)apiClient;
             boolean isInfo = action instanceof FanclubInfoAction;
             if (isInfo) {
               FanclubDialogFragment.Companion.getClass();
             // Offset is passed as the fanclub id for the info dialog.
             DialogUtilsKt.show(FanclubDialogFragment.newInstance(offset), host, "FanclubInfoDialog");
            } else if (action instanceof FanclubMemberAction) {
               FanclubMemberFragment.Companion g = FanclubMemberFragment.Companion;
             int number = ((FanclubMemberAction)action).memberNumber;
            Fanclub fanclub = ((FanclubMemberAction)action).fanclub;
               g.getClass();
             DialogUtilsKt.show(FanclubMemberFragmentCompanion.newInstance(number, fanclub), host, "FanclubMemberInfoDialog");
            } else if (action instanceof FanclubChatAction) {
            // A chat action that is not enabled does nothing here.
            if(((FanclubChatAction) action).enabled) {
                FanclubChatOpener.openFanclubChat(FanclubChatActivity.Companion, host, offset, new ChatOpenCallback(offset, host, 2));
            }
            } else {
            // Any other subtype reaches ExhaustiveCheck.fail; if that returns, invoke yields null
            // instead of Unit.
            if(!(action instanceof FanclubOtherAction)) {
                ExhaustiveCheck.fail();
                return null;
            }

            cu.invoke();
            }

             u = UnitResult.INSTANCE;
            return u;
         }
         // Posts a form to leave the group chat whose id is offset, carrying the message id from
         // target.
         case 8: {
             GroupchatMessageRepository repository = (GroupchatMessageRepository)this.payload;
            String messageId = (String)this.target;
            ApiCallback ev = (ApiCallback)apiClient;
            ev.getClass();
             ApiClient client = repository.apiClient;
             client.getClass();
             HttpUrl.Builder ac = ApiUrls.withId(offset, "/v5/groupchat/", "/leave");
            ArrayList names = new ArrayList();
            ArrayList values = new ArrayList();
            messageId.getClass();
             // The name and value lists stay parallel: index 0 of each forms the single message_id
             // field, both encoded with the same reserved character set.
             names.add(UrlEncoder.encode(0, 0, 91, "message_id", " \"':;<=>@[]^`{}|/\\?#&!$(),~", false));
             values.add(UrlEncoder.encode(0, 0, 91, messageId, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false));
             client.post(ac.build(), new okhttp3.FormBody(names, values), ev);
            return u;
         }
         // Handles a FanclubAction from the fanclub list: like case 7, but the member dialog is
         // shown on the list fragment and a disabled chat action refreshes the list.
         case 9: {
            payload = this.payload;
             androidx.fragment.app.FragmentActivity host = (androidx.fragment.app.FragmentActivity)payload;
             FanclubListFragment cr = (FanclubListFragment)this.target;
            FanclubAction action = (FanclubAction)apiClient;
             boolean isInfo = action instanceof FanclubInfoAction;
             if (isInfo) {
               FanclubDialogFragment.Companion.getClass();
             DialogUtilsKt.show(FanclubDialogFragment.newInstance(offset), host, "FanclubInfoDialog");
            } else if (action instanceof FanclubMemberAction) {
               FanclubMemberFragment.Companion g = FanclubMemberFragment.Companion;
             int count = ((FanclubMemberAction)action).memberNumber;
             Fanclub f = ((FanclubMemberAction)action).fanclub;
               g.getClass();
             DialogUtilsKt.show(FanclubMemberFragmentCompanion.newInstance(count, f), cr, "FanclubMemberInfoDialog");
            } else if (action instanceof FanclubChatAction) {
            if(((FanclubChatAction) action).enabled) {
                // An enabled chat action opens the chat through the list fragment, using offset as
                // the fanclub id.
                FanclubApiTaskNames.openChat(cr, offset);
            } else {
                 // A disabled chat action shows the spinner when the binding exists and always
                 // reloads the list.
                 ListFragmentBinding holder = cr.binding;
               if (holder != null) {
                  NetworkRefreshLayout refreshLayout = holder.refreshLayout;
                  if (refreshLayout != null) {
                     refreshLayout.startRefresh(false);
                  }
               }

                cr.refresh();
            }
            } else {
            // An other action does nothing here; any other subtype goes to ExhaustiveCheck.fail.
            if(!(action instanceof FanclubOtherAction)) {
                ExhaustiveCheck.fail();
                return null;
            }
            }

             u = UnitResult.INSTANCE;
            return u;
         }
         // Acts as a view model factory: the creation extras are only checked for null, and the
         // new PagingViewModel is returned instead of Unit.
         case 10: {
            payload = this.payload;
             LiveEventSource io = (LiveEventSource)payload;
            target = this.target;
             ItemFetcher lm = (ItemFetcher)target;
            androidx.lifecycle.viewmodel.CreationExtras params = (androidx.lifecycle.viewmodel.CreationExtras)apiClient;
             params.getClass();
             PagingViewModel viewModel = new PagingViewModel(offset, io, lm);
            return viewModel;
         }
         // Requests a monthly ranking for the user with id offset: the superfan page adds a limit
         // of 40 and an optional cursor, and any other page sends only the optional period.
         case 11: {
            payload = this.payload;
             SuperfanRankViewModel2 cl = (SuperfanRankViewModel2)payload;
            target = this.target;
             ApiCallback oa = ((DelayedLifecycleObserver)target).updateRunnable;
            ApiClient2 client = (ApiClient2)apiClient;
             Object page = SuperfanRankNamesKt.getPage(cl).getValue();
             long period = SuperfanRankNamesKt.getPeriod(cl);
            if(page == MonthRankingPage.SUPERFAN) {
                long cursor = SuperfanRankNamesKt.getCursor(cl);
                HttpUrl.Builder ly = ApiUrls.withId(offset, "/v5/user/", "/superfans/ranking/monthly");
                ly.addQueryParameter("limit", Integer.toString(40));
                // A value of -1 or less leaves the parameter out; for example, period -1 with
                // cursor 80 sends limit=40&cursor=80.
                if(period > -1L) {
                    ly.addQueryParameter("period", Long.toString(period));
                }

                if(cursor > -1L) {
                    ly.addQueryParameter("cursor", Long.toString(cursor));
                }

                client.execute(ly.build(), oa);
            } else {
                HttpUrl.Builder ly = ApiUrls.withId(offset, "/v5/user/", "/fans/ranking/monthly");
                if(period > -1L) {
                    ly.addQueryParameter("period", Long.toString(period));
                }

                client.execute(ly.build(), oa);
            }

            return u;
         }
         // Returns whatever saveItems returns for the DAO, offset, items and continuation, not
         // Unit.
         case 12: {
            payload = this.payload;
             NoticeDao mc = (NoticeDao)payload;
            target = this.target;
             ArrayList items = (ArrayList)target;
             Continuation continuation = (Continuation)apiClient;
             mc.getClass();
             return FanclubApiTaskNames.saveItems(mc, offset, items, continuation);
         }
         // Here payload is the SQL text to prepare and target supplies the strings bound after
         // offset.
         case 13: {
            payload = this.payload;
             String dbName = (String)payload;
            target = this.target;
             ArrayList values = (ArrayList)target;
            SQLiteConnection sql = (SQLiteConnection)apiClient;
             SQLiteStatement stmt = sql.prepare(dbName);
            // Index 1 holds the offset; list values are bound from index 2 on
            int i = 2;

                try {
                  stmt.bindLong(1, offset);
                  // For example, values ["a", null] bind "a" at index 2 and NULL at index 3.
                  for (String string : (ArrayList<String>)values) {
                        if (string == null) {
                           stmt.bindNull(i);
                        } else {
                           stmt.bindText(i, string);
                        }

                        i++;
                  }

                  stmt.step();
               } finally {
                     // The statement is closed even when a bind or step throws.
                     stmt.close();
               }

               return u;
         }
         // Requests the user ranking of one rank group within the live event whose id is offset.
         case 14: {
            payload = this.payload;
             EventRankRepository mr = (EventRankRepository)payload;
            target = this.target;
             StreamerRankGroup fs = (StreamerRankGroup)target;
            tv.quasalia.service.ApiCallback em = (tv.quasalia.service.ApiCallback)apiClient;
             em.getClass();
             ApiClient ap = mr.apiClient;
            long eventId = this.offset;
             // The path is built by concatenation, with the event id and the group's value
             // inserted as plain text.
             String path = "/v5/live/event/" + eventId + "/rank/" + fs.getValue() + "/users/ranking";
             HttpUrl.Builder streamerRank = ApiClient.urlOf(path);
             ap.execute(streamerRank.build(), em);
            return u;
         }

         // Applies a users response to the view model: a first page replaces the list, later pages
         // append to it, then the load state and the update signal are set.
         case 15: {
             DataViewModel dv = (DataViewModel)this.target;
             PageAppender comments = (PageAppender)this.payload;
            JSONObject json = (JSONObject)apiClient;
             json.getClass();
             ArrayList<User> users = User.Companion.toUsers(json.optJSONArray("users"));
            if(offset == 0L) {
                 dv.users.setValue(users);
             } else {
                 // Later pages are appended to the existing list in place, without a new setValue;
                 // when no list exists yet, the page is dropped from dv.users.
                 List current = (List)dv.users.getValue();
               if (current != null) {
                  current.addAll(users);
               }
            }

             ObservableField statePost = dv.state;
             List loaded = (List)dv.users.getValue();
            // EMPTY is chosen only for a non-null empty list; a null list counts as SUCCESS.
            if (loaded != null && loaded.isEmpty()) {
                statePost.setValue(LoadState12.EMPTY);
            } else {
                statePost.setValue(LoadState12.SUCCESS);
            }
             // The appender receives only this page's users, not the whole accumulated list.
             comments.setItems(users);

             dv.updated.postValue(u);
             return u;
         }

         // Requests the movies of the fragment's user, with offset sent as "old" and a limit of
         // 40.
         default: {
            payload = this.payload;
             MovieListFragment2 stmt = (MovieListFragment2)payload;
            target = this.target;
             DelayedLifecycleObserver desc = (DelayedLifecycleObserver)target;
             ApiClient2 client = (ApiClient2)apiClient;

             long id = stmt.getUserId();

             HttpUrl.Builder map = ApiUrls.withId(id, "/v3/user/", "/movies");
             map.addQueryParameter("old", String.valueOf(offset));
             map.addQueryParameter("limit", String.valueOf(40));
             client.execute(map.build(), desc.updateRunnable);
            return u;
         }
      }
   }
}
