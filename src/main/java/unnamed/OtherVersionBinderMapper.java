package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding layouts that the screens name under their other-version binding classes
 * (ActivityEntranceBinding, ...) and the app's own mapper does not list; the androidx mapper
 * (androidx.databinding.DataBinderMapperImpl) asks it after the app's.
 */
public final class OtherVersionBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.activity_entrance && "layout/activity_entrance_0".equals(tag)) {
            return new ActivityEntranceBinding(view);
        }
        if (layoutId == R.layout.activity_signup_finish && "layout/activity_signup_finish_0".equals(tag)) {
            return new ActivitySignupFinishBinding(view);
        }
        if (layoutId == R.layout.activity_reenter_attribute && "layout/activity_reenter_attribute_0".equals(tag)) {
            return new ActivityReenterAttributeBinding(view);
        }
        if (layoutId == R.layout.activity_music_menu && "layout/activity_music_menu_0".equals(tag)) {
            return new ActivityMusicMenuBinding(view);
        }
        if (layoutId == R.layout.view_signup_step_point && "layout/view_signup_step_point_0".equals(tag)) {
            return new ViewSignupStepPointBinding(view);
        }
        if (layoutId == R.layout.cell_event_bonus_row && "layout/cell_event_bonus_row_0".equals(tag)) {
            return new CellEventBonusRowBinding(view);
        }
        // The event bonus calendar (BonusCalendarDialog) and its days.
        if (layoutId == R.layout.popup_bonus_calendar && "layout/popup_bonus_calendar_0".equals(tag)) {
            return new PopupBonusCalendarBinding(view);
        }
        if (layoutId == R.layout.row_day && "layout/row_day_0".equals(tag)) {
            return new RowDayBinding(view);
        }
        if (layoutId == R.layout.activity_channel && "layout/activity_channel_0".equals(tag)) {
            return new ActivityChannelBinding(view);
        }
        if (layoutId == R.layout.activity_broadcast_select && "layout/activity_broadcast_select_0".equals(tag)) {
            return new ActivityBroadcastSelectBinding(view);
        }
        if (layoutId == R.layout.activity_comment_edit && "layout/activity_comment_edit_0".equals(tag)) {
            return new CommentEditBinding(view);
        }
        if (layoutId == R.layout.activity_follow && "layout/activity_follow_0".equals(tag)) {
            return new FollowBinding(view);
        }
        if (layoutId == R.layout.activity_tag_movie && "layout/activity_tag_movie_0".equals(tag)) {
            return new TagMovieBinding(view);
        }
        // The event details' team ranking page (TieredRankingFragment).
        if (layoutId == R.layout.ranking && "layout/ranking_0".equals(tag)) {
            return new RankingBindingImpl(view);
        }
        if (layoutId == R.layout.activity_ranking && "layout/activity_ranking_0".equals(tag)) {
            return new ActivityRankingBinding(view);
        }
        if (layoutId == R.layout.activity_fanclub_movies && "layout/activity_fanclub_movies_0".equals(tag)) {
            return new FanclubMoviesBinding(view);
        }
        if (layoutId == R.layout.fragment_face_morph_setting && "layout/fragment_face_morph_setting_0".equals(tag)) {
            return new FaceMorphBinding(view);
        }
        if (layoutId == R.layout.activity_movie_publish && "layout/activity_movie_publish_0".equals(tag)) {
            return new ActivityMoviePublishBinding(view);
        }
        if (layoutId == R.layout.activity_material_import && "layout/activity_material_import_0".equals(tag)) {
            return new ActivityMaterialImportBinding(view);
        }
        if (layoutId == R.layout.superfan_rank_large_badge_view && "layout/superfan_rank_large_badge_view_0".equals(tag)) {
            return new SuperfanRankLargeBadgeViewBinding(view);
        }
        // The mirroring guide (BottomSheetDialog) inflates dialog_mirroring_broadcast_tutorial under its other name, mirroring_prepare.
        if (layoutId == R.layout.mirroring_prepare && "layout/dialog_mirroring_broadcast_tutorial_0".equals(tag)) {
            return new MirroringPrepareBindingImpl(view);
        }
        // ReviewNavigationDialog inflates the layout under its other name, review_navigation.
        if ((layoutId == R.layout.review_navigation || layoutId == R.layout.dialog_review_navigation)
                && "layout/dialog_review_navigation_0".equals(tag)) {
            return new ReviewNavigationBinding(view);
        }
        if (layoutId == R.layout.fragment_navi_movies && "layout/fragment_navi_movies_0".equals(tag)) {
            return new FragmentNaviMoviesBinding(view);
        }
        if (layoutId == R.layout.navi_movies && "layout/navi_movies_0".equals(tag)) {
            return new NaviMoviesBinding(view);
        }
        // SuperfanRankSmallBadgeView's badge.
        if (layoutId == R.layout.superfan_rank_small_badge_view && "layout/superfan_rank_small_badge_view_0".equals(tag)) {
            return new MovieItemBinding(view);
        }
        // The hub's HOME tab.
        if (layoutId == R.layout.home && "layout/home_0".equals(tag)) {
            return new HomeBinding(view);
        }
        // The MY_PAGE tab's participated events (ParticipatedEventView).
        if (layoutId == R.layout.participated_event && "layout/participated_event_0".equals(tag)) {
            return new ParticipatedEventBinding(view);
        }
        // The my page's profile section (MyPageProfileFragment).
        if (layoutId == R.layout.profile && "layout/profile_0".equals(tag)) {
            return new ProfileBinding(view);
        }
        // (the fragment inflates it under its second name, post_movie)
        if ((layoutId == R.layout.fragment_my_page_post_movie || layoutId == R.layout.post_movie) && "layout/fragment_my_page_post_movie_0".equals(tag)) {
            return new MyPagePostMovieBinding(view);
        }
        // NotificationActivity's section lists' notice rows.
        if (layoutId == R.layout.item_notification_v2 && "layout/item_notification_v2_0".equals(tag)) {
            return new NotificationItemBinding(view);
        }
        // The month superfan ranking page (MonthRankingFragment2).
        if (layoutId == R.layout.month_ranking_fragment && "layout/fragment_fans_ranking_superfan_0".equals(tag)) {
            return new MonthRankingFragmentBinding(view);
        }
        // A live's ranking page (RankingUserListFragment3).
        if (layoutId == R.layout.fragment_live_event && "layout/fragment_live_event_0".equals(tag)) {
            return new RankingUserListBinding(view);
        }
        // The my page's account sections (MyPagePaidTicketFragment, MyPageSubscribedFanClubFragment and its cells, MyPageMedalFragment, MyPageCoinFragment).
        if (layoutId == R.layout.paid_ticket && "layout/paid_ticket_0".equals(tag)) {
            return new MyPagePaidTicketBinding(view);
        }
        if (layoutId == R.layout.subscribed_fan_club && "layout/subscribed_fan_club_0".equals(tag)) {
            return new MyPageSubscribedFanClubBinding(view);
        }
        if (layoutId == R.layout.expire_info && "layout/fragment_my_page_medal_0".equals(tag)) {
            return new ExpireInfoBinding(view);
        }
        // The favourite movies list (MovieListFragment).
        if (layoutId == R.layout.movie_list && "layout/fragment_movies_list_renewal_0".equals(tag)) {
            return new MovieListBinding(view);
        }
        // The camera/radio broadcast screens' (LiveBroadcastActivity2) bottom controller and its volume panel.
        if (layoutId == R.layout.layout_live_broadcast_bottom_controller && "layout/layout_live_broadcast_bottom_controller_0".equals(tag)) {
            return new BottomControllerBinding(view);
        }
        if (layoutId == R.layout.fragment_liveapp_volume && "layout/fragment_liveapp_volume_0".equals(tag)) {
            return new VolumeControllerState(view);
        }
        // The live viewer's ad bonus draw dialog (AdBonusDialogFragment).
        if (layoutId == R.layout.ad_bonus_dialog_fragment && "layout/ad_bonus_dialog_fragment_0".equals(tag)) {
            return new AdBonusDialogFragmentBinding(view);
        }
        if (layoutId == R.layout.activity_movie_player_add_link && "layout/activity_movie_player_add_link_0".equals(tag)) {
            return new tv.quasalia.android.databinding.ActivityMoviePlayerAddLinkBinding(view);
        }
        if (layoutId == R.layout.activity_movie_comment && "layout/activity_movie_comment_0".equals(tag)) {
            return new tv.quasalia.android.databinding.ActivityMovieCommentBinding(view);
        }
        if (layoutId == R.layout.view_comment_row && "layout/view_comment_row_0".equals(tag)) {
            return new tv.quasalia.android.databinding.ViewCommentRowBinding(view);
        }
        // The tag search screen's found tags (TagSearchActivity).
        if (layoutId == R.layout.activity_tag_search && "layout/activity_tag_search_0".equals(tag)) {
            return new ActivityTagSearchBinding(view);
        }
        // UserFavActivity's screen (the users who faved a movie).
        if (layoutId == R.layout.activity_user_fav && "layout/activity_user_fav_0".equals(tag)) {
            return new tv.quasalia.android.databinding.ActivityUserFavBinding(view);
        }
        // The audio importer's screen (AudioImporterActivity).
        if (layoutId == R.layout.activity_audio_importer && "layout/activity_audio_importer_0".equals(tag)) {
            return new tv.quasalia.android.databinding.ActivityAudioImporterBinding(view);
        }
        if (layoutId == R.layout.activity_movie_editor2 && "layout/activity_movie_editor2_0".equals(tag)) {
            return new tv.quasalia.android.databinding.ActivityMovieEditor2Binding(view);
        }
        // The movie recorder (MovieRecorder2Activity).
        if (layoutId == R.layout.activity_movie_recorder2 && "layout/activity_movie_recorder2_0".equals(tag)) {
            return new tv.quasalia.android.databinding.ActivityMovieRecorder2Binding(view);
        }
        // The material import's bucket grid and its batch import dialog (MaterialListActivity).
        if (layoutId == R.layout.activity_material_list && "layout/activity_material_list_0".equals(tag)) {
            return new tv.quasalia.android.databinding.ActivityMaterialListBinding(view);
        }
        if (layoutId == R.layout.dialog_multi_image_import && "layout/dialog_multi_image_import_0".equals(tag)) {
            return new tv.quasalia.android.databinding.DialogMultiImageImportBinding(view);
        }
        // The web dialog (WebViewDialogFragment).
        if (layoutId == R.layout.comp_webview_dialog && "layout/comp_webview_dialog_0".equals(tag)) {
            return new CompWebviewDialogBinding(view);
        }
        // The coin-back dialog (LiveEndDialogFragment; the layout is named title_bg in the tree).
        if (layoutId == R.layout.title_bg && "layout/dialog_bonus_coin_back_0".equals(tag)) {
            return new TitleBgBinding(view);
        }
        if (layoutId == R.layout.activity_record_list && "layout/activity_record_list_0".equals(tag)) {
            return new tv.quasalia.android.databinding.ActivityRecordListBinding(view);
        }
        if (layoutId == R.layout.cell_record_list && "layout/cell_record_list_0".equals(tag)) {
            return new tv.quasalia.android.databinding.CellRecordListBinding(view);
        }
        if (layoutId == R.layout.activity_record_player && "layout/activity_record_player_0".equals(tag)) {
            return new tv.quasalia.android.databinding.RecordPlayerBinding(view);
        }
        if (layoutId == R.layout.view_user_page_movies && "layout/view_user_page_movies_0".equals(tag)) {
            return new MovieItemViewHolderImpl(view);
        }
        // The movie player's comment overlay (MovieCommentFragment).
        if (layoutId == R.layout.movie_fragment && "layout/fragment_movie_comment_dialog_0".equals(tag)) {
            return new MovieFragmentBinding(view);
        }
        // The movie player's gift sheet (MovieGiftDialogFragment).
        if (layoutId == R.layout.fragment_movie_gift && "layout/fragment_movie_gift_0".equals(tag)) {
            return new MovieGiftDialogBinding(view);
        }
        if (layoutId == R.layout.month_ranking && "layout/month_ranking_0".equals(tag)) {
            return new MonthRankingBinding(view);
        }
        if (layoutId == R.layout.orientation && "layout/orientation_0".equals(tag)) {
            return new OrientationBinding(view);
        }
        if (layoutId == R.layout.livegame && "layout/livegame_0".equals(tag)) {
            return new LivegameBinding(view);
        }
        if (layoutId == R.layout.mco_creator_live_promote && "layout/mco_creator_live_promote_0".equals(tag)) {
            return new LivePromoteBinding(view);
        }
        if (layoutId == R.layout.dialog_event_bonus && "layout/dialog_event_bonus_0".equals(tag)) {
            return new tv.quasalia.android.databinding.DialogEventBonusBinding(view);
        }
        if (layoutId == R.layout.layout_home_category_list_category_cell_item && "layout/layout_home_category_list_category_cell_item_0".equals(tag)) {
            return new tv.quasalia.android.databinding.LayoutHomeCategoryListCategoryCellItemBinding(view);
        }
        if (layoutId == R.layout.view_make_with_bgm && "layout/view_make_with_bgm_0".equals(tag)) {
            return new tv.quasalia.android.databinding.ViewMakeWithBgmBinding(view);
        }
        if (layoutId == R.layout.cell_movie_tag_tab && "layout/cell_movie_tag_tab_0".equals(tag)) {
            return new tv.quasalia.android.databinding.TagTabBinding(view);
        }
        if (layoutId == R.layout.cell_movie_channel_tab && "layout/cell_movie_channel_tab_0".equals(tag)) {
            return new tv.quasalia.android.databinding.ChannelTabBinding(view);
        }
        if (layoutId == R.layout.list_cell_switch && "layout/list_cell_switch_0".equals(tag)) {
            return new tv.quasalia.android.databinding.CategoryCellBinding(view);
        }
        if (layoutId == R.layout.list_cell_follow_lives && "layout/list_cell_follow_lives_0".equals(tag)) {
            return new tv.quasalia.android.databinding.FollowLivesCellBinding(view);
        }
        if (layoutId == R.layout.fragment_home_follow && "layout/fragment_home_follow_0".equals(tag)) {
            return new tv.quasalia.android.databinding.HomeFollowBinding(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/comp_webview_dialog_0".equals(tag)) {
            return R.layout.comp_webview_dialog;
        }
        if ("layout/activity_entrance_0".equals(tag)) {
            return R.layout.activity_entrance;
        }
        if ("layout/fragment_live_event_0".equals(tag)) {
            return R.layout.fragment_live_event;
        }
        if ("layout/activity_signup_finish_0".equals(tag)) {
            return R.layout.activity_signup_finish;
        }
        if ("layout/activity_reenter_attribute_0".equals(tag)) {
            return R.layout.activity_reenter_attribute;
        }
        if ("layout/activity_music_menu_0".equals(tag)) {
            return R.layout.activity_music_menu;
        }
        if ("layout/view_signup_step_point_0".equals(tag)) {
            return R.layout.view_signup_step_point;
        }
        if ("layout/cell_event_bonus_row_0".equals(tag)) {
            return R.layout.cell_event_bonus_row;
        }
        if ("layout/activity_channel_0".equals(tag)) {
            return R.layout.activity_channel;
        }
        if ("layout/activity_broadcast_select_0".equals(tag)) {
            return R.layout.activity_broadcast_select;
        }
        if ("layout/activity_comment_edit_0".equals(tag)) {
            return R.layout.activity_comment_edit;
        }
        if ("layout/activity_follow_0".equals(tag)) {
            return R.layout.activity_follow;
        }
        if ("layout/activity_tag_movie_0".equals(tag)) {
            return R.layout.activity_tag_movie;
        }
        if ("layout/activity_ranking_0".equals(tag)) {
            return R.layout.activity_ranking;
        }
        if ("layout/activity_fanclub_movies_0".equals(tag)) {
            return R.layout.activity_fanclub_movies;
        }
        if ("layout/fragment_face_morph_setting_0".equals(tag)) {
            return R.layout.fragment_face_morph_setting;
        }
        if ("layout/activity_movie_publish_0".equals(tag)) {
            return R.layout.activity_movie_publish;
        }
        if ("layout/activity_material_import_0".equals(tag)) {
            return R.layout.activity_material_import;
        }
        if ("layout/superfan_rank_large_badge_view_0".equals(tag)) {
            return R.layout.superfan_rank_large_badge_view;
        }
        if ("layout/fragment_navi_movies_0".equals(tag)) {
            return R.layout.fragment_navi_movies;
        }
        if ("layout/navi_movies_0".equals(tag)) {
            return R.layout.navi_movies;
        }
        if ("layout/superfan_rank_small_badge_view_0".equals(tag)) {
            return R.layout.superfan_rank_small_badge_view;
        }
        if ("layout/home_0".equals(tag)) {
            return R.layout.home;
        }
        if ("layout/participated_event_0".equals(tag)) {
            return R.layout.participated_event;
        }
        if ("layout/profile_0".equals(tag)) {
            return R.layout.profile;
        }
        if ("layout/fragment_my_page_post_movie_0".equals(tag)) {
            return R.layout.fragment_my_page_post_movie;
        }
        if ("layout/item_notification_v2_0".equals(tag)) {
            return R.layout.item_notification_v2;
        }
        if ("layout/fragment_movies_list_renewal_0".equals(tag)) {
            return R.layout.movie_list;
        }
        if ("layout/layout_live_broadcast_bottom_controller_0".equals(tag)) {
            return R.layout.layout_live_broadcast_bottom_controller;
        }
        if ("layout/fragment_liveapp_volume_0".equals(tag)) {
            return R.layout.fragment_liveapp_volume;
        }
        if ("layout/ad_bonus_dialog_fragment_0".equals(tag)) {
            return R.layout.ad_bonus_dialog_fragment;
        }
        if ("layout/activity_movie_player_add_link_0".equals(tag)) {
            return R.layout.activity_movie_player_add_link;
        }
        if ("layout/activity_movie_comment_0".equals(tag)) {
            return R.layout.activity_movie_comment;
        }
        if ("layout/view_comment_row_0".equals(tag)) {
            return R.layout.view_comment_row;
        }
        if ("layout/activity_tag_search_0".equals(tag)) {
            return R.layout.activity_tag_search;
        }
        if ("layout/activity_record_list_0".equals(tag)) {
            return R.layout.activity_record_list;
        }
        if ("layout/cell_record_list_0".equals(tag)) {
            return R.layout.cell_record_list;
        }
        if ("layout/activity_record_player_0".equals(tag)) {
            return R.layout.activity_record_player;
        }
        if ("layout/view_user_page_movies_0".equals(tag)) {
            return R.layout.view_user_page_movies;
        }
        if ("layout/month_ranking_0".equals(tag)) {
            return R.layout.month_ranking;
        }
        if ("layout/orientation_0".equals(tag)) {
            return R.layout.orientation;
        }
        if ("layout/livegame_0".equals(tag)) {
            return R.layout.livegame;
        }
        if ("layout/mco_creator_live_promote_0".equals(tag)) {
            return R.layout.mco_creator_live_promote;
        }
        if ("layout/dialog_event_bonus_0".equals(tag)) {
            return R.layout.dialog_event_bonus;
        }
        if ("layout/layout_home_category_list_category_cell_item_0".equals(tag)) {
            return R.layout.layout_home_category_list_category_cell_item;
        }
        if ("layout/view_make_with_bgm_0".equals(tag)) {
            return R.layout.view_make_with_bgm;
        }
        if ("layout/cell_movie_tag_tab_0".equals(tag)) {
            return R.layout.cell_movie_tag_tab;
        }
        if ("layout/cell_movie_channel_tab_0".equals(tag)) {
            return R.layout.cell_movie_channel_tab;
        }
        if ("layout/list_cell_switch_0".equals(tag)) {
            return R.layout.list_cell_switch;
        }
        if ("layout/list_cell_follow_lives_0".equals(tag)) {
            return R.layout.list_cell_follow_lives;
        }
        if ("layout/fragment_home_follow_0".equals(tag)) {
            return R.layout.fragment_home_follow;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
