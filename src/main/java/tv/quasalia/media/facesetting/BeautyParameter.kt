/*
 * Holds the user's beauty filter values in a mutable list of BeautyParam and persists them as JSON
 * in AppPreferences. loadParameter fills the list from stored JSON. reset replaces the list with
 * presets and saves it, and updateParameter changes one value and saves the whole list. The seek
 * bar helpers translate between the stored display value and a bar position offset from
 * displayMinValue.
 */
package tv.quasalia.media.facesetting

import android.content.Context

import com.tencent.xmagic.XmagicProperty.XmagicPropertyValues

import tv.quasalia.media.broadcast.beauty.BeautyParam
import tv.quasalia.media.broadcast.beauty.BeautyParam.Preset
import tv.quasalia.service.data.moshi.adapter.StringHashMapAdapter

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import unnamed.Annotations
import unnamed.AppPreferences
import unnamed.JsonAdapter
import unnamed.MoshiBuilder
import unnamed.MoshiTypes

/**
 * 美的フィルタ制御クラス
 */
data class BeautyParameter(private val parameters: MutableList<BeautyParam> = mutableListOf()) {

  /**
   * Moshiアダプタ
   */
  private val moshiAdapter: JsonAdapter<Any> by lazy {
    // JSONAdapterの生成
    val listType = MoshiTypes.newParameterizedType(List::class.java, BeautyParam::class.java)
    // Built on first use only. The list type makes the adapter read and write a JSON array of
    // BeautyParam.
    val builder = MoshiBuilder()
    builder.add(StringHashMapAdapter.Factory)
    builder.addLast(KotlinJsonAdapterFactory())
    builder.build().adapter(listType, Annotations.NONE, null)
  }

  /**
   * JSON文字列をFilterリストに変換
   *
   * @param json Filterリストから変換したJSON文字列
   * @return jsonからパースしたFilterリスト
   */
  private fun jsonToLiveBeautyFilterParams(json: String): List<BeautyParam> {
    // An empty string, unparsable JSON or a non-list result all give an empty list, which leaves
    // isUnset true.
    return json.takeIf { it.isNotEmpty() }
      ?.let { runCatching { moshiAdapter.fromJson(json) as? List<BeautyParam> }.getOrNull() }
      ?: listOf()
  }

  /**
   * 美的フィルタのパラメータを取得する
   *
   * @param beautyFilter 美的フィルタ
   * @return 美的フィルタパラメータ
   */
  fun getBeautyParam(beautyFilter: BeautyFilter): BeautyParam? {
    return parameters.find { it.beautyFilter == beautyFilter }
  }

  /**
   * シークバーのデフォルト値の割合を取得する
   *
   * @return シークバーの値
   */
  fun getDefaultSeekBarValue(beautyFilter: BeautyFilter?): Float {
    if (beautyFilter == null) return 0F
    val preset = Preset.values().find { it.param.beautyFilter == beautyFilter }
    // Scales the preset default into a percentage of the display range. For example, a default of
    // 30 in the range 0..60 gives 50. A filter with no preset returns 0.
    return preset?.run {
      val minValue = (param.property.effValue as XmagicPropertyValues).displayMinValue
      val maxValue = (param.property.effValue as XmagicPropertyValues).displayMaxValue
      (defaultValue - minValue) / (maxValue - minValue) * 100
    } ?: 0F
  }

  /**
   * シークバーの最小値・最大値の範囲を取得する
   *
   * @param beautyFilter 取得対象の美的フィルタ
   * @return シークバーの最小値＆最大値
   */
  fun getSeekBarRange(beautyFilter: BeautyFilter?): Pair<Float, Float> {
    if (beautyFilter == null) return 0F to 100F

    // Only a missing parameter or a null value reaches the 0 to 100 fallback.
    val effValue = parameters.find { it.beautyFilter == beautyFilter }?.property?.effValue as XmagicPropertyValues?
    return when (effValue) {
      is XmagicPropertyValues -> Pair(
        effValue.displayMinValue,
        effValue.displayMaxValue
      )
      else -> 0f to 100f
    }
  }

  /**
   * シークバーの値を取得する
   *
   * @param beautyFilter 取得対象の美的フィルタ
   * @return  シークバーの現在値
   */
  fun getSeekBarValue(beautyFilter: BeautyFilter?): Float {
    if (beautyFilter == null) return 0F
    return parameters.find { it.beautyFilter == beautyFilter }?.property?.run {
      val effValue = (effValue as XmagicPropertyValues?)
      effValue?.run {
        // Returns the offset from the minimum. For example, display value 10 with minimum -20
        // gives 30, and updateParameter adds the minimum back.
        currentDisplayValue - displayMinValue
      }
    } ?: 0F
  }

  /**
   * 美的フィルタの設定値を読み込むか
   *
   * @return true 設定値が未だに読み込まれていない / false 設定値が読み込まれている
   */
  fun isUnset(): Boolean = parameters.isEmpty()

  /**
   * 美的フィルタの設定値をロード
   *
   * @param context Context
   */
  fun loadParameter(context: Context) {
    val data = AppPreferences.getInstance(context).getLiveBeautyFilterParams()
    // The list is cleared before adding, so a failed parse leaves it empty rather than keeping
    // older values.
    parameters.clear()
    parameters.addAll(jsonToLiveBeautyFilterParams(data))
  }

  /**
   * デフォルト設定に戻す
   *
   * @param context Context
   */
  fun reset(context: Context) {
    setPresetParameters(context)
  }

  /**
   * 現在の美的フィルタ設定を返却する
   *
   * @return 美的フィルタの設定値
   */
  fun restoreBeautyParams(): List<BeautyParam> {
    // Returns the live backing list, not a copy.
    return parameters
  }

  /**
   * 美的フィルタの値をアップデートする
   *
   * @param context Context
   * @param beautyFilter 美的フィルタ
   * @param value 美的フィルタの値
   */
  fun updateParameter(context: Context, beautyFilter: BeautyFilter, value: Float) {
    val param = parameters.find { it.beautyFilter == beautyFilter }
    param?.property?.apply {
      val effValue = effValue as XmagicPropertyValues?
      effValue?.apply {
        // The bar position is shifted back by displayMinValue. An unknown filter changes nothing,
        // but the list is still saved.
        currentDisplayValue = value + displayMinValue
      }
    }
    val json = moshiAdapter.toJson(parameters)
    AppPreferences.getInstance(context).setLiveBeautyFilterParams(json)
  }

  /**
   * 初期値を設定
   * @param context Context
   */
  private fun setPresetParameters(context: Context) {
    // Replaces every entry with the Preset params at their default values and persists them.
    parameters.clear()

    val defaultParameters = Preset.values()
      .map {
        (it.param.property.effValue as XmagicPropertyValues).run {
          currentDisplayValue = it.defaultValue
        }
        it.param
      }

    parameters.addAll(defaultParameters)

    // 保存
    val json = moshiAdapter.toJson(parameters)
    AppPreferences.getInstance(context).setLiveBeautyFilterParams(json)
  }
}
