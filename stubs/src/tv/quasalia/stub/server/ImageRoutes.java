package tv.quasalia.stub.server;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import org.json.JSONObject;

import tv.quasalia.stub.server.ServerState.User;
import tv.quasalia.stub.server.StandInServer.ApiException;

/**
 * Part of the API server stand-in: the signed-in user's three images as the profile edit screens
 * set them (unnamed.ImageCropper's CropTask: a multipart "image" part; its delete task: an empty
 * POST). Each upload gives the image a new URL, answered under the key the app's callback reads;
 * a delete clears it. The stand-in keeps no image bytes. Registered before the Router's own image
 * routes, so these answer.
 */
final class ImageRoutes {
    private ImageRoutes() {
    }

    static void add(ServerState state, BiConsumer<String, Router.Handler> post) {
        // The live thumbnail has no field in the stand-in's user: kept here by user id.
        Map<Long, String> thumbnails = new HashMap<>();
        post.accept("/v1/settings/profile_image", (r, u, ids) -> {
            requireImage(r);
            u.profileImageUrl = "/images/users/" + u.id + "/profile_" + (++u.imageUploads) + ".jpg";
            return new JSONObject().put("profile_image_url", u.profileImageUrl)
                    .put("profile_image_normal_url", u.profileImageUrl.replace(".jpg", "_normal.jpg"));
        });
        post.accept("/v1/settings/wallpaper_image", (r, u, ids) -> {
            requireImage(r);
            u.wallpaperImageUrl = "/images/users/" + u.id + "/wallpaper_" + (++u.imageUploads) + ".jpg";
            return new JSONObject().put("wallpaper_image_url", u.wallpaperImageUrl);
        });
        // GUESS: the upload path follows the delete path /v4/settings/delete_live_thumbnail_image.
        post.accept("/v4/settings/live_thumbnail_image", (r, u, ids) -> {
            requireImage(r);
            String url = "/images/users/" + u.id + "/thumbnail_" + (++u.imageUploads) + ".jpg";
            synchronized (thumbnails) {
                thumbnails.put(u.id, url);
            }
            return new JSONObject().put("live_thumbnail_image_url", url);
        });
        post.accept("/v1/settings/delete_profile_image", (r, u, ids) -> {
            String had = u.profileImageUrl;
            u.profileImageUrl = "";
            return new JSONObject().put("deleted", had != null && !had.isEmpty());
        });
        post.accept("/v1/settings/delete_wallpaper_image", (r, u, ids) -> {
            String had = u.wallpaperImageUrl;
            u.wallpaperImageUrl = "";
            return new JSONObject().put("deleted", had != null && !had.isEmpty());
        });
        post.accept("/v4/settings/delete_live_thumbnail_image", (r, u, ids) -> {
            synchronized (thumbnails) {
                return new JSONObject().put("deleted", thumbnails.remove(u.id) != null);
            }
        });
    }

    private static void requireImage(StandInServer.Request r) {
        String size = r.param("image_size");
        if (size == null || Long.parseLong(size) == 0) {
            throw new ApiException(400, "image is required");
        }
    }
}
