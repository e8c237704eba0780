/*
 * Lists the selectable color filters, each with an English display name and a preview drawable.
 * NONE stands for the original, unfiltered look.
 */
package tv.quasalia.media.facesetting

import com.tencent.liteav.demo.beauty.R

enum class ColorFilter(val filterName: String, val previewResId: Int) {
  NONE("Original", R.drawable.beauty_orginal),

  NATURAL("Natural", R.drawable.beauty_ziran),
  SUPER("Super", R.drawable.beauty_chaotuo),
  WHITE("White", R.drawable.beauty_fwhite),
  CHERRY("Cherry", R.drawable.beauty_yinghong),
  ROSY("Rosy", R.drawable.beauty_fennen),
  BLUES("Blues", R.drawable.beauty_landiao),
  SWEET("Sweet", R.drawable.beauty_rixi),
  ROMANTIC("Romantic", R.drawable.beauty_langman),
  AESTHETIC("Aesthetic", R.drawable.beauty_weimei),
  NOSTALGIC("Nostalgic", R.drawable.beauty_huaijiu)
}
