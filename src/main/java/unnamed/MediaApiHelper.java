/*
 * Thin static wrappers around platform calls from newer Android API levels: blur effects, render
 * nodes, surface transactions, scroll capture, expedited jobs, media metrics builders and text
 * selection requests. Each method forwards its arguments to one framework call.
 */
package unnamed;

import android.app.job.JobInfo;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.AttachedSurfaceControl;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.SurfaceControl;
import android.view.textclassifier.TextSelection;

public abstract class MediaApiHelper {
   public static RenderEffect blurEffect(float radiusX, float radiusY, RenderEffect input) {
      // CLAMP extends the edge pixels past the content bounds instead of repeating or mirroring
      // the image.
      return RenderEffect.createBlurEffect(radiusX, radiusY, input, Shader.TileMode.CLAMP);
   }

   public static void applyRenderEffect(RenderNode node, RenderEffect effect) {
      node.setRenderEffect(effect);
   }

   public static void applyTransactionOnDraw(AttachedSurfaceControl control, SurfaceControl.Transaction transaction) {
      // The transaction is applied together with the next frame drawn for this control, not right
      // away.
      control.applyTransactionOnDraw(transaction);
   }

   public static ScrollCaptureTarget newScrollCaptureTarget(TouchDispatcher view, Rect rect, Point point, ScrollCaptureCallback callback) {
      // TouchDispatcher is passed where the platform constructor expects a View, so it is a View
      // subtype.
      return new ScrollCaptureTarget(view, rect, point, callback);
   }

   public static void setExpeditedJob(JobInfo.Builder builder) {
      builder.setExpedited(true);
   }

   public static boolean isNoneSession(LogSessionId id) {
      // Compares with equals against the platform's no-session constant.
      return id.equals(LogSessionId.LOG_SESSION_ID_NONE);
   }

   public static PlaybackErrorEvent.Builder newPlaybackErrorBuilder() {
      return new PlaybackErrorEvent.Builder();
   }

   public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
      return new PlaybackMetrics.Builder();
   }

   public static void applyLanguageRegion(TrackChangeEvent.Builder builder, String languageRegion) {
      builder.setLanguageRegion(languageRegion);
   }

   public static void setLanguage(TrackChangeEvent.Builder builder, String language) {
      builder.setLanguage(language);
   }

   public static void clearTrackState(TrackChangeEvent.Builder builder) {
      builder.setTrackState(0);
   }

   public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float frameRate) {
      builder.setVideoFrameRate(frameRate);
   }

   public static void enableTextClassification(TextSelection.Request.Builder builder) {
      builder.setIncludeTextClassification(true);
   }
}
