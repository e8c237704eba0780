/*
 * One-argument callback whose behavior is chosen by kind, 0 through 14 plus a default. Each branch
 * casts target and the argument to its own types and uses id as a key, generation, offset, time
 * limit or request parameter. Branches return Unit, except kind 0 which returns emitDebounced's
 * result, kind 6 which returns null, kind 7 which returns a Boolean, and kinds 12 and 14 which
 * return newly built holders. A kind paired with the wrong target or argument type fails with
 * ClassCastException.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

import tv.quasalia.android.HashTagMovieListActivity;
import tv.quasalia.android.MoviePlayerFragment;
import tv.quasalia.android.TeamMemberListActivity;
import tv.quasalia.service.data.LiveTeam;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.StructuredTitle;
import tv.quasalia.service.data.StructuredTitleElement;
import tv.quasalia.service.data.fanclub.Fanclub;
import tv.quasalia.service.data.fanclub.FanclubKt;
import tv.quasalia.util.DebounceFirstLiveData;
import tv.quasalia.util.DialogUtilsKt;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.CircleNetworkImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ResultHandler implements Function1 {
   public final int kind;
   public final long id;
   public final Object target;


    /**
     * This constructor and the (long, Object, int) one store the same three fields; only the
     * parameter order differs.
     */
    public ResultHandler(Object obj, long j, int i) {
        this.kind = i;
        this.target = obj;
        this.id = j;
    }

    /**
     * Always uses kind 13; the Bundle parameter is not read.
     */
    public ResultHandler(TeamMemberListActivity teamMemberListActivity, long j, Bundle bundle) {
        this.kind = 13;
        this.target = teamMemberListActivity;
        this.id = j;
    }

    public ResultHandler(long j, Object obj, int i) {
        this.kind = i;
        this.id = j;
        this.target = obj;
    }


    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean z;
        Object found;
        switch (this.kind) {
            case 0:
                Object result = obj;
                DebounceFirstLiveData<?> debounceFirstLiveData = (DebounceFirstLiveData) this.target;
                long j = this.id;
                return DebounceFirstLiveData.emitDebounced(debounceFirstLiveData, j, result);
            case 1:
                JSONObject it = (JSONObject) obj;
                FanclubDialogFragment fanclubMembersViewModel = (FanclubDialogFragment) this.target;
                long id = this.id;
                FanclubDialogFragment.Companion companion2 = FanclubDialogFragment.Companion;

                // The fanclub id is stored even when the response turns out unusable and the
                // dialog is dismissed.
                fanclubMembersViewModel.setFanclubId(id);
                Fanclub createDefaultFanclub = it != null ? FanclubKt.createDefaultFanclub(it) : null;
                // A null response, or one from which no Fanclub can be built, dismisses the dialog
                // instead of filling the views.
                if (createDefaultFanclub == null) {
                    DialogUtilsKt.dismissSafely(fanclubMembersViewModel);
                } else {

                    FanclubDialogBinding eventLiveBinding = fanclubMembersViewModel.getBinding();
                    eventLiveBinding.getClass();
                    ((CircleNetworkImageView) eventLiveBinding.iconView).setImageUrl(createDefaultFanclub.getIconUrl());
                    ((TextView) eventLiveBinding.nameView).setText(createDefaultFanclub.getName());
                    ((TextView) eventLiveBinding.ownerView).setText(createDefaultFanclub.getOwnerName());
                    ((TextView) eventLiveBinding.memoView).setText(createDefaultFanclub.getMemo());
                }
                return Unit.INSTANCE;
            case 2:
                Long it2 = (Long) obj;
                androidx.fragment.app.FragmentActivity fragmentManager = (androidx.fragment.app.FragmentActivity) this.target;
                long j2 = this.id;

                // The argument is only null-checked; the dialog is opened for this handler's id,
                // not for the argument's value.
                it2.getClass();
                FanclubDialogFragment.Companion.getClass();
                DialogUtilsKt.show(FanclubDialogFragment.newInstance(j2), fragmentManager, "FanclubInfoDialog");
                return Unit.INSTANCE;
            case 3:
                Object result2 = obj;
                LoadGenerationOwner drawScope = (LoadGenerationOwner) this.target;
                long j3 = this.id;
                // Only a result for the current generation marks the load as failed. With
                // generation 5 and id 4, nothing changes, so a late callback from an older load
                // cannot overwrite newer status.
                if (j3 == drawScope.getGeneration()) {

                    drawScope.getStatusLive().setValue(LoadState4.Failure);
                }
                return Unit.INSTANCE;
            case 4:
                JSONObject it3 = (JSONObject) obj;
                HashTagMovieListActivity hashTagMovieListActivity = (HashTagMovieListActivity) this.target;
                long j4 = this.id;
                HashTagMovieListActivity.Companion liveviewKey = HashTagMovieListActivity.Companion;

                it3.getClass();
                JSONObject optJSONObject = it3.optJSONObject("movie");
                // A response without a "movie" object throws NullPointerException here.
                optJSONObject.getClass();
                Movie movie = Movie.Companion.fromJson(optJSONObject);
                if (movie != null) {

                    StructuredTitle structuredTitle = movie.getStructuredTitle();
                    if (structuredTitle != null) {

                        Iterable elements = structuredTitle.getElements();
                        if (elements != null) {

                            Iterator it4 = elements.iterator();
                            while (true) {
                                if (!it4.hasNext()) {
                                    found = null;
                                    break;
                                }
                                Object next = it4.next();
                                // Takes the first title element whose tag id equals id; when none
                                // matches, the title state is left unchanged.
                                if (((StructuredTitleElement) next).getTagId() == j4) {
                                    found = next;
                                    break;
                                }
                            }
                            StructuredTitleElement structuredTitleElement = (StructuredTitleElement) found;
                            if (structuredTitleElement != null) {

                                MovieListViewModel hashTagViewModel = hashTagMovieListActivity.getViewModel();
                                // Removes a single leading "#", so "#music" becomes "music"; a
                                // body without one is used as is.
                                String substringFrom = StringsKt.startsWith(structuredTitleElement.getBody(), "#", false) ? StringSearchKt.substringFrom(1, structuredTitleElement.getBody()) : structuredTitleElement.getBody();

                                hashTagViewModel.getClass();
                                substringFrom.getClass();
                                kotlinx.coroutines.flow.MutableStateFlow floFlowState = hashTagViewModel.titleState;

                                floFlowState.getClass();

                                floFlowState.setValue(substringFrom);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 5:
                Object p = obj;
                OffsetSink offsetSink = (OffsetSink) this.target;
                long j5 = this.id;

                // Shifts the argument's position by id as a packed offset. The new offset is set
                // before onChanged runs, so listeners see the updated value.
                offsetSink.setOffset(PackedOffset.plus(((PackedOffset) ((AttemptOwner) p).getPosition()).value, j5));
                offsetSink.onChanged.invoke();
                return Unit.INSTANCE;
            case 6:
                AdBonusTimerOwner liveActivity = (AdBonusTimerOwner) this.target;
                long j6 = this.id;

                ((ApiClient) obj).getLiveSession(j6, liveActivity.getAdBonusTimer().callback);
                // Unlike most branches, this one returns null rather than Unit.
                return null;
            case 7:
                Long it5 = (Long) obj;
                long j7 = this.id;
                AnimationValue animationValue = (AnimationValue) this.target;

                // Elapsed time since startValue is compared against id. With startValue 1000,
                // argument 1400 and id 500, 400 < 500 gives true.
                z = it5.longValue() - animationValue.startValue < j7;
                return Boolean.valueOf(z);
            case 8:
                Boolean obj2 = (Boolean) obj;
                long j8 = this.id;
                Function2 function2 = (Function2) this.target;

                // A null Boolean throws before the function is called; otherwise id and the flag
                // are forwarded in that order.
                obj2.getClass();
                function2.invoke(Long.valueOf(j8), obj2);
                return Unit.INSTANCE;
            case 9:
                androidx.compose.ui.graphics.drawscope.DrawScope drawingScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                long j9 = this.id;

                androidx.compose.runtime.State valueSource = (androidx.compose.runtime.State) this.target;
                // The state value is clamped into [0, 1] before drawing, so 1.3 draws as 1.0 and
                // -0.2 as 0.0.
                ResultHandlerNamesKt.drawFill(drawingScope, j9, kotlin.ranges.RangesKt.coerceIn(((Number) valueSource.getValue()).floatValue(), 0.0f, 1.0f));
                return Unit.INSTANCE;
            case 10:
                Long it6 = (Long) obj;
                FanclubInfoObserver moviePlayerFragment = (FanclubInfoObserver) this.target;
                long j10 = this.id;


                // The argument is only null-checked; observation uses this handler's id with the
                // flag false.
                it6.getClass();
                moviePlayerFragment.observeFanclubInfo(j10, false);
                return Unit.INSTANCE;
            case 11:
                tv.quasalia.service.ApiCallback handler = (tv.quasalia.service.ApiCallback) obj;
                StringList stringList = (StringList) this.target;
                long j11 = this.id;


                handler.getClass();
                ApiClient apiClient = (ApiClient) stringList.client;
                Locale locale = Locale.US;
                // Builds the request key from id and the two path pieces with AppUtils.hashKey,
                // then runs it with the given handler; the locale value is not used.
                apiClient.execute(AppUtils.hashKey(j11, "/v5/live/event/", "/movie/users/ranking"), handler);
                return Unit.INSTANCE;
            case 12:
                Object p2 = obj;
                CollabEndRequest collabEndRequest = (CollabEndRequest) this.target;
                long j12 = this.id;


                ((CreationExtras) p2).getClass();
                return new StateFlowHolder(j12, collabEndRequest);
            case 13:
                JSONObject it7 = (JSONObject) obj;
                TeamMemberListActivity teamMemberListActivity = (TeamMemberListActivity) this.target;
                long j13 = this.id;
                int i = TeamMemberListActivity.defaultValue;
                // A null response finishes the activity without any error toast.
                if (it7 != null) {

                    Iterator<LiveTeam> it8 = LiveTeam.Companion.toTeam(it7.optJSONArray("teams")).iterator();
                    while (true) {
                        if (!it8.hasNext()) {
                            found = null;
                            break;
                        }
                        Object next2 = it8.next();
                        if (((LiveTeam) next2).getId() == j13) {
                            found = next2;
                            break;
                        }
                    }
                    LiveTeam liveTeam = (LiveTeam) found;
                    // When no team in the response has this id, an error toast is shown and the
                    // activity finishes.
                    if (liveTeam == null) {
                        ViewUtilsKt.showErrorToast(teamMemberListActivity, 2131952272);
                        teamMemberListActivity.finish();
                        return Unit.INSTANCE;
                    }
                    teamMemberListActivity.setLiveTeam(liveTeam);

                    // The team is set before the pager is built.
                    teamMemberListActivity.setupPager();
                    return Unit.INSTANCE;
                }

                teamMemberListActivity.finish();
                return Unit.INSTANCE;
            case 14:
                Object p3 = obj;
                GridItem LiveDrawState = (GridItem) this.target;
                long j14 = this.id;


                ((CreationExtras) p3).getClass();
                return new FlowStateHolder(j14, LiveDrawState);
            default:
                tv.quasalia.service.ApiCallback handler2 = (tv.quasalia.service.ApiCallback) obj;
                StreamerRankSource streamerRankRepository = (StreamerRankSource) this.target;
                long j15 = this.id;


                handler2.getClass();
                ApiClient apiClient2 = streamerRankRepository.dataSource;
                Locale locale2 = Locale.US;
                // Same request pattern as kind 11 but with the v3 event path and a different
                // suffix.
                apiClient2.execute(AppUtils.hashKey(j15, "/v3/live/event/", "/users/ranking"), handler2);
                return Unit.INSTANCE;
        }
    }
}
