/*
 * Keeps the color filter settings in a mutable list of ColorFilterParam and persists them as JSON
 * in AppPreferences. loadRatioValues fills the list from stored JSON or, when nothing is stored,
 * from the presets. getParam and getRatio then read the list, and saveRatio writes one value back
 * and saves the whole list.
 */
package tv.quasalia.media.facesetting

import android.content.Context

import com.tencent.xmagic.XmagicProperty.XmagicPropertyValues

import java.io.File

import tv.quasalia.media.broadcast.beauty.ColorFilterParam
import tv.quasalia.service.data.moshi.adapter.StringHashMapAdapter

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import unnamed.Annotations
import unnamed.AppPreferences
import unnamed.JsonAdapter
import unnamed.MoshiBuilder
import unnamed.MoshiTypes

/**
 * カラーフィルタ制御クラス
 */
data class ColorFilterParameter(private val parameters: MutableList<ColorFilterParam> = mutableListOf()) {
  companion object {
    /**
     * プログレスバーの初期値
     */
    const val DEFAULT_PROGRESS_VALUE = 60F
  }

  /**
   * Moshiアダプタ
   */
  private val moshiAdapter: JsonAdapter<Any> by lazy {
    // JSONAdapterの生成
    val builder = MoshiBuilder()
    builder.add(StringHashMapAdapter.Factory)
    builder.addLast(KotlinJsonAdapterFactory())
    builder.build().adapter(
      MoshiTypes.newParameterizedType(List::class.java, ColorFilterParam::class.java),
      Annotations.NONE,
      null
    )
  }

  /**
   * カラーフィルタを取得する
   *
   * @param colorFilter カラーフィルタ
   * @return カラーフィルタパラメータ
   */
  fun getParam(colorFilter: ColorFilter?): ColorFilterParam {
    // An unknown or null filter yields the NONE preset param rather than null.
    return parameters.find { it.colorFilter == colorFilter } ?: ColorFilterParam.Preset.NONE.param
  }

  /**
   * シークバーの割合を取得する
   *
   * @return シークバーの値
   */
  fun getRatio(colorFilter: ColorFilter?): Float {
    // Falls back to DEFAULT_PROGRESS_VALUE when the filter is absent, so an unloaded list reads 60
    // for every filter.
    return parameters.find { it.colorFilter == colorFilter }?.property?.run {
      (effValue as XmagicPropertyValues?)?.run { currentDisplayValue }
    } ?: DEFAULT_PROGRESS_VALUE
  }

  /**
   * カラーフィルタ設定のロード
   *
   * @param context Context
   */
  fun loadRatioValues(context: Context) {
    val json = AppPreferences.getInstance(context).getLiveColorFilterParams()

    parameters.clear()

    // Only an empty string selects the presets. Stored JSON that fails to parse leaves the list
    // empty instead.
    if (json.isEmpty()) {
      val defaultParameters = ColorFilterParam.Preset.values()
        .map {
          (it.param.property.effValue as XmagicPropertyValues).run {
            currentDisplayValue = it.defaultValue
          }

          val libPath = File(
            context.filesDir, "xmagic"
          ).absolutePath
          val resourcePath = it.param.property.resPath
          // Prefixes the resource path with filesDir/xmagic. The startsWith check stops an already
          // prefixed path from being prefixed twice.
          if (!resourcePath.startsWith(libPath)) {
            it.param.property.resPath = libPath +
              File.separator +
              it.param.property.resPath
          }
          it.param
        }

      parameters.addAll(defaultParameters)
      return
    }
    val params = runCatching { moshiAdapter.fromJson(json) as? List<ColorFilterParam> }.getOrNull() ?: listOf()
    parameters.addAll(params)
  }

  /**
   * カラーフィルタ設定の値を保存する
   *
   * @param context Context
   * @param colorFilter カラーフィルタ
   * @param ratio 設定値
   */
  fun saveRatio(context: Context, colorFilter: ColorFilter, ratio: Float) {
    val param = parameters.find { it.colorFilter == colorFilter }
    param?.property?.also {
      val effValue = it.effValue as XmagicPropertyValues?
      effValue?.apply {
        // The ratio is stored as given, with no displayMinValue offset as BeautyParameter applies.
        // An unknown filter still triggers a save.
        currentDisplayValue = ratio
      }
    }
    val json = moshiAdapter.toJson(parameters)
    AppPreferences.getInstance(context).setLiveColorFilterParams(json)
  }

}
