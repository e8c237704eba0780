/*
 * Lists the adjustable face beauty settings, grouped by skin, contour, eyes, nose and mouth. Each
 * entry is tied to a string resource for its label and a mipmap icon.
 */
package tv.quasalia.media.facesetting

import android.content.Context

import com.tencent.qcloud.ugckit.R

import unnamed.EnumUtils

/**
 * 美的フィルタ
 */
enum class BeautyFilter(private val styleNameResId: Int, val iconResId: Int) {
  BEAUTY_SET(R.string.beauty_style_basic_face, R.mipmap.beauty_basic_face),

  //美顔
  SKIN_SMOOTHING(R.string.beauty_style_smooth, R.mipmap.beauty_smooth),
  SKIN_BRIGHTENING(R.string.beauty_style_whitening, R.mipmap.beauty_whiten),
  RUDDY(R.string.beauty_style_ruddy, R.mipmap.image_saturation),

  //輪郭
  THIN_FACE(R.string.beauty_style_face_thin, R.mipmap.beauty_thin_face1),
  V_FACE(R.string.beauty_style_vface, R.mipmap.beauty_v_face),
  SHORT_FACE(R.string.beauty_style_chin, R.mipmap.beauty_short_face),

  NARROW_FACE(R.string.beauty_style_cheekbone, R.mipmap.beauty_narrow_face),

  //目
  ENLARGE_EYE(R.string.beauty_style_big_eye, R.mipmap.beauty_enlarge_eye),
  LIGHTEN_EYE(R.string.beauty_style_bright_eye, R.mipmap.beauty_eye_lighten),
  EYE_DISTANCE(R.string.beauty_style_wide_eye_distance, R.mipmap.beauty_eye_distance),
  REMOVE_EYE_BAGS(R.string.beauty_style_eye_pouch, R.mipmap.beauty_remove_eye_pouch),

  // 鼻
  NOSE_WING(R.string.beauty_style_cheek_size, R.mipmap.beauty_nose_wing),
  THIN_NOSE(R.string.beauty_style_beauty_nose, R.mipmap.beauty_thin_nose),

  // 口
  MOUTH_SIZE(R.string.beauty_style_mouth_size, R.mipmap.beauty_mouth_size),
  MOUTH_HEIGHT(R.string.beauty_style_mouth_shape_height, R.mipmap.beauty_mouth_height),
  TOOTH_WHITEN(R.string.beauty_style_whiten_teeth, R.mipmap.beauty_tooth_beauty);

  /**
   * Delegates to EnumUtils.enumId with this entry and the whole values() array. values() allocates
   * a new array on every read.
   */
  val id: Int
    get() = EnumUtils.enumId(this, BeautyFilter.values())

  /**
   * Resolves the label through the given context at call time, so it follows that context's
   * current resources and locale.
   */
  fun getStyleName(context: Context): String = context.getText(styleNameResId).toString()
}
