/*
 * Handles the result of a notifications page load for NotificationDetailActivity. Errors are
 * passed to the activity's handleLoadError. On success, a non-empty "notifications" array replaces
 * the holder's items. Then the refresh is finished, and the list is marked as having no more
 * content when the page came back short. pageSize sets that threshold.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.quasalia.android.NotificationDetailActivity;
import tv.quasalia.service.data.Notification;

public final class NotificationsCallback implements ResultCallback6 {
    public final NotificationPageHolder notificationAdapter;
    public final NotificationDetailActivity activity;
    public final int pageSize;

    public NotificationsCallback(NotificationPageHolder multiTypeHolder, NotificationDetailActivity notificationDetailActivity, int pageSize) {
        this.notificationAdapter = multiTypeHolder;
        this.activity = notificationDetailActivity;
        this.pageSize = pageSize;
    }

    @Override
    public final void onError(ApiError apiError) {
        NotificationDetailActivity.handleLoadError(this.activity, this.notificationAdapter, apiError);
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        NotificationDetailActivity notificationDetailActivity = this.activity;
        try {
            JSONArray optJSONArray = jSONObject.optJSONArray("notifications");
            // A missing or empty array leaves the existing items in place.
            if (optJSONArray != null) {
                if (optJSONArray.length() > 0) {
                    NotificationPageHolder multiTypeHolder = this.notificationAdapter;
                    multiTypeHolder.setItems(Notification.Companion.toNotifications(optJSONArray, null, null));
                }
            }
            NotificationDetailActivity.Companion companion = NotificationDetailActivity.Companion;
            // finishRefreshing receives whether the list is empty after the update.
            notificationDetailActivity.getBinding().refreshLayout.finishRefreshing(notificationDetailActivity.getBinding().list.isDataEmpty());
            // A missing array or fewer items than pageSize means there is no next page. For
            // example, with pageSize 20 a page of 12 sets no-more-content, and a page of 20 does
            // not.
            notificationDetailActivity.getBinding().list.setNoMoreContent(optJSONArray == null || optJSONArray.length() < this.pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
