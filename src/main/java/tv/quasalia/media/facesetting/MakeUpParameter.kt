/*
 * Keeps the live makeup state: a map from each MakeUpFilter to its selected MakeUpFilterColor,
 * plus a list of MakeUpParam settings, both saved in AppPreferences as JSON through two lazily
 * built Moshi adapters. loadParameter reads both back, reset writes preset params and default
 * colors, and the update methods change one entry and then save the whole collection again. Reads
 * pair a filter with its selected color, then take the first MakeUpParam whose filter equals that
 * color. Seek bar values are currentDisplayValue minus displayMinValue, and updateParameter adds
 * the minimum back. parameters starts empty, so loadParameter or reset must run before reads
 * return stored values.
 */
package tv.quasalia.media.facesetting

import android.content.Context
import tv.quasalia.media.broadcast.beauty.MakeUpParam
import tv.quasalia.service.data.moshi.adapter.StringHashMapAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import unnamed.AppPreferences
import unnamed.Annotations
import unnamed.JsonAdapter
import unnamed.MoshiTypes

/**
 * As a data class, equals, hashCode and copy cover only makeUpColorSelect; parameters is left out.
 */
data class MakeUpParameter (private val makeUpColorSelect: MutableMap<MakeUpFilter, MakeUpFilterColor> = mutableMapOf()) {
    /**
     * Public and mutable; loadParameter and setPresetParameters clear it and refill it in place.
     */
    val parameters: MutableList<MakeUpParam> = mutableListOf()
    private val makeUpFilterMoshiAdapter: JsonAdapter<Map<MakeUpFilter, MakeUpFilterColor>> by lazy {
        val type = MoshiTypes.newParameterizedType(Map::class.java, MakeUpFilter::class.java, MakeUpFilterColor::class.java)
        val builder = Moshi.Builder()
        builder.addLast(KotlinJsonAdapterFactory())
        builder.build()
            .adapter<Map<MakeUpFilter, MakeUpFilterColor>>(type, Annotations.NONE, null)
    }

    private val makeUpParamMoshiAdapter: JsonAdapter<List<MakeUpParam>> by lazy {
        val makeUpParamType =
            MoshiTypes.newParameterizedType(
                List::class.java,
                MakeUpParam::class.java
            )
        val builder = Moshi.Builder()
        // Factories added with add are consulted before those added with addLast, so
        // StringHashMapAdapter.Factory takes precedence over KotlinJsonAdapterFactory for any type
        // it handles.
        builder.add(StringHashMapAdapter.Factory)
        builder.addLast(KotlinJsonAdapterFactory())
        builder.build()
            .adapter<List<MakeUpParam>>(makeUpParamType, Annotations.NONE, null)
    }

    private fun setPresetParameters(context: Context, defaultColors: List<MakeUpFilterColor>) {
        parameters.clear()
        // Each preset's own param object is set to its default and placed in the list as is, so
        // later edits through updateParameter change those same preset objects.
        val list = MakeUpParam.Preset.values().map {
            it.param.property.effValue.currentDisplayValue = it.defaultValue
            it.param
        }
        parameters.addAll(list)
        // The params are saved before the colors are replaced.
        makeUpParamMoshiAdapter.toJson(parameters).let {
            AppPreferences.forContext(context).setLiveMakeUpFilterParams(it)
        }

        makeUpColorSelect.clear()
        // Keyed by each color's type; if two colors share a type, the later one in the list wins.
        val map = defaultColors.associateBy { it.type }
        makeUpColorSelect.putAll(map)
        makeUpFilterMoshiAdapter.toJson(makeUpColorSelect).let {
            AppPreferences.forContext(context).setLiveMakeUpFilterColorSelected(it)
        }
    }

    /**
     * 加载数据
     *
     * @param context
     */
    fun loadParameter(context: Context) {
        // An empty or unparsable stored string leaves the map empty, so isUnset then returns true.
        AppPreferences.forContext(context).getLiveMakeUpFilterColorSelected().let {
            makeUpColorSelect.clear()
            makeUpColorSelect.putAll(jsonToMakeUpFilter(it))
        }

        // Cleared first, so a failed parse leaves the list empty rather than keeping older
        // entries.
        parameters.clear()
        AppPreferences.forContext(context).getLiveMakeUpFilterParams().let {
            parameters.addAll(jsonToMakeUpParam(it))
        }
    }

    /**
     * 获取所有色号的配置
     */
    fun restoreMakeUpParams(): List<MakeUpParam> {
        val result = mutableListOf<MakeUpParam>()
        // Each selected color adds at most its first matching param; a color with no matching
        // param is dropped by listOfNotNull.
        makeUpColorSelect.entries.forEach {
            result += listOfNotNull(parameters.find { param ->
                it.value == param.filter
            })
        }
        return result
    }

    /**
     * 更新选中的色号
     *
     * @param context
     * @param makeUpFilterColor
     */
    fun updateMakeUpColorSelect(context: Context, makeUpFilterColor: MakeUpFilterColor) {
        // Overwrites any earlier color of the same type, then persists the entire map.
        makeUpColorSelect[makeUpFilterColor.type] = makeUpFilterColor
        makeUpFilterMoshiAdapter.toJson(makeUpColorSelect).let {
            AppPreferences.forContext(context).setLiveMakeUpFilterColorSelected(it)
        }
    }

    /**
     * 更新配置
     *
     * @param context
     * @param makeUpFilterColor
     * @param value
     */
    fun updateParameter(context: Context, makeUpFilterColor: MakeUpFilterColor, value: Float) {
        // value is an offset from displayMinValue. For example, value 40 with a minimum of -50
        // stores -10, and getSeekBarValue turns that back into 40. If no param matches, nothing
        // changes, but the list is still saved.
        parameters.find { it.filter == makeUpFilterColor }?.let {
            it.property?.effValue?.run {
                currentDisplayValue = value + displayMinValue
            }
        }

        makeUpParamMoshiAdapter.toJson(parameters).let {
            AppPreferences.forContext(context).setLiveMakeUpFilterParams(it)
        }
    }

    /**
     * json解析
     *
     * @param jsonStr
     */
    private fun jsonToMakeUpFilter(jsonStr: String): Map<MakeUpFilter, MakeUpFilterColor> {
        return if (jsonStr.isNotEmpty()) {
            // A parse exception and a null result both fall back to an empty map.
            runCatching {
                makeUpFilterMoshiAdapter.fromJson(jsonStr)
            }.getOrNull() ?: emptyMap()
        } else {
            emptyMap()
        }
    }

    private fun jsonToMakeUpParam(jsonStr: String): List<MakeUpParam> {
        return if (jsonStr.isNotEmpty()) {
            runCatching {
                makeUpParamMoshiAdapter.fromJson(jsonStr)
            }.getOrNull() ?: emptyList()
        } else {
            emptyList()
        }
    }

    /**
     * 获取默认值
     *
     * @param makeUpFilter
     * @return
     */
    fun getDefaultSeekBarValue(makeUpFilter: MakeUpFilter?) = with(makeUpFilter) {
        // This when is used as a value and is exhaustive over the enum plus null, so a new
        // MakeUpFilter constant needs its own branch here. A null filter gives 0.
        when (this) {
            null -> {
                0f
            }
            MakeUpFilter.LIPSTICK -> {
                LIPSTICK_DEFAULT_SEEK_BAR_VALUE
            }

            MakeUpFilter.CHEEK -> {
                CHEEK_DEFAULT_SEEK_BAR_VALUE
            }
        }
    }

    /**
     * 获取色号
     *
     * @param makeUpFilter
     * @return
     */
    fun getMakeUpColorSelect(makeUpFilter: MakeUpFilter): MakeUpFilterColor {
        // When nothing is selected, CHEEK falls back to CHEEK_OFF and every other filter falls
        // back to LIPSTICK_OFF.
        return makeUpColorSelect[makeUpFilter] ?: with(makeUpFilter) {
            when (this) {
                MakeUpFilter.CHEEK -> {
                    MakeUpFilterColor.CHEEK_OFF
                }
                else -> {
                    MakeUpFilterColor.LIPSTICK_OFF
                }
            }
        }
    }

    /**
     * 获取配置
     *
     * @param makeUpFilterColor
     * @return
     */
    fun getBeautyParam(makeUpFilterColor: MakeUpFilterColor): MakeUpParam? {
        return parameters.find { it.filter == makeUpFilterColor }
    }

    /**
     * 获取滑动条的值
     *
     * @param makeUpFilter
     * @return
     */
    fun getSeekBarValue(makeUpFilter: MakeUpFilter?): Float {
        return if (makeUpFilter == null)
            0f
        else
            parameters.find {
                // Returns 0 when no param matches the selected color, or when the param's property
                // or effValue is null.
                it.filter == makeUpColorSelect[makeUpFilter]
            }?.property?.effValue?.let { it.currentDisplayValue - it.displayMinValue } ?: 0f
    }

    /**
     * 是否有效色号
     *
     * @param makeUpFilter
     * @return
     */
    fun isActiveColor(makeUpFilter: MakeUpFilter): Boolean {
        // True only when the selected color cannot set a ratio and the seek value is strictly
        // above 0. A value of 0, or no selected color, gives false.
        val value = getSeekBarValue(makeUpFilter)
        return makeUpColorSelect[makeUpFilter]?.let {
            value > 0f && !it.canSetRatio()
        } ?: false
    }

    fun isUnset(): Boolean {
        return makeUpColorSelect.isEmpty()
    }

    /**
     * 重置到默认值
     *
     * @param context
     */
    fun reset(context: Context) {
        // Writes the preset params and these two default colors to both the fields and
        // AppPreferences.
        setPresetParameters(
            context, listOf(
                MakeUpFilterColor.CHEEK_NATURAL, MakeUpFilterColor.LIPSTICK_CORAL
            )
        )
    }

    companion object {
        /**
         * Default seek bar positions returned by getDefaultSeekBarValue.
         */
        private const val CHEEK_DEFAULT_SEEK_BAR_VALUE = 45f

        private const val LIPSTICK_DEFAULT_SEEK_BAR_VALUE = 40f

        /** makeUpFilterMoshiAdapter's builder, the class's first lazy (ProviderFactory kind 4). */
        @JvmStatic
        fun defaultParameter(): JsonAdapter<Map<MakeUpFilter, MakeUpFilterColor>> {
            // Each call builds a new Moshi instance and adapter, and nothing here caches the
            // result.
            val type = MoshiTypes.newParameterizedType(Map::class.java, MakeUpFilter::class.java, MakeUpFilterColor::class.java)
            val builder = Moshi.Builder()
            builder.addLast(KotlinJsonAdapterFactory())
            return builder.build().adapter(type, Annotations.NONE, null)
        }

        /** makeUpParamMoshiAdapter's builder, the class's second lazy (ProviderFactory kind 5). */
        @JvmStatic
        fun initialParameter(): JsonAdapter<List<MakeUpParam>> {
            // Registers StringHashMapAdapter.Factory ahead of the Kotlin reflection factory, in
            // the same order as the instance adapter.
            val type = MoshiTypes.newParameterizedType(List::class.java, MakeUpParam::class.java)
            val builder = Moshi.Builder()
            builder.add(StringHashMapAdapter.Factory)
            builder.addLast(KotlinJsonAdapterFactory())
            return builder.build().adapter(type, Annotations.NONE, null)
        }
    }


}
