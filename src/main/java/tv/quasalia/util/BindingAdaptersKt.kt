/*
 * Extension functions that push bound values into Android views: text spans, inset-driven padding,
 * sizes and margins converted from dp, visibility, and state-dependent styles for follow buttons,
 * ranks and badges. Most setters return without touching the view when an argument is null. The
 * movie title path has the most steps. setMovieTitle waits for a layout pass, setSeeMoreEllipsis
 * trims the text to the line limit and appends a see-more label, and setHashTagLinks then lays
 * bold clickable spans over hashtag ranges of that result. The leveled setters share
 * getLeveledValue, which maps a 1-based level to an array entry.
 */
@file:JvmName("BindingAdaptersKt")

package tv.quasalia.util

import android.content.Intent
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.format.DateFormat
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsetsController
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.transition.TransitionManager
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import tv.quasalia.android.HashTagMovieListActivity
import tv.quasalia.android.R
import tv.quasalia.android.liveviewcomponent.LivePointView
import tv.quasalia.android.streamerrank.StreamerRankBadgeView
import tv.quasalia.service.data.Coin
import tv.quasalia.service.data.EventGenre
import tv.quasalia.service.data.EventRecruit
import tv.quasalia.service.data.ItemSet
import tv.quasalia.service.data.LiveComment
import tv.quasalia.service.data.LiveKind
import tv.quasalia.service.data.Tag
import tv.quasalia.service.data.fanrank.SuperfanRank
import tv.quasalia.service.data.streamerrank.StreamerRankStatus
import tv.quasalia.service.log.ClickMoviePageHashtagLog
import tv.quasalia.widget.CircleNetworkImageView
import tv.quasalia.widget.DotsIndicatorView
import tv.quasalia.widget.EventGenreListView
import tv.quasalia.widget.FaceFilterSeekBar
import tv.quasalia.widget.ItemSetView
import tv.quasalia.widget.RecruitEventBannerSlider
import tv.quasalia.widget.SmallLevelView
import tv.quasalia.widget.SuperfanRankLargeBadgeView
import tv.quasalia.widget.SuperfanRankSmallBadgeView
import tv.quasalia.widget.UnitTextView
import unnamed.AnalyticsLogger
import unnamed.BackgroundModel
import unnamed.ErrorReporter
import unnamed.EventPoint
import unnamed.FanStatus
import unnamed.GenreSelectListener
import unnamed.HashtagClickHandler
import unnamed.HashtagClickListener
import unnamed.LivePoint
import unnamed.LiveTimeInfo
import unnamed.RecruitBannerListener
import unnamed.SeekBarListener
import unnamed.StreamerRankUiState
import unnamed.TeamEventPoint
import unnamed.UserProfileState
import unnamed.ValueWrapper
import unnamed.ak1

/**
 * Spans only the first match found by indexOf. For text "Terms and Privacy" and underlineText
 * "Privacy", index is 10 and end is 17. A null or empty underlineText, a null color, or no match
 * reassigns the current text unchanged. The default color is read from currentTextColor at call
 * time.
 */
fun TextView.applyUnderlineText(underlineText: String?, underlineColor: Int? = currentTextColor) {
  var spannedText: CharSequence = text
  if (!underlineText.isNullOrEmpty() && underlineColor != null) {
    val index = text.toString().indexOf(underlineText)
    if (index >= 0) {
      val end = index + underlineText.length
      spannedText = SpannableString(text).apply {
        setSpan(UnderlineSpan(), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(ForegroundColorSpan(underlineColor), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
    }
  }
  text = spannedText
}

/**
 * When enabled, each inset dispatch replaces only the top padding with the status bar inset. The
 * insets are returned unconsumed, so children still receive them. Disabling removes the listener
 * but leaves the last padding in place.
 */
fun View.fitsFullScreenSystemTopUi(enable: Boolean) {
  if (!enable) {
    ViewCompat.setOnApplyWindowInsetsListener(this, null)
    return
  }
  ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
    val statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
    setPadding(paddingLeft, statusInsets.top, paddingRight, paddingBottom)
    insets
  }
}

/**
 * When neither flag is true, the function returns without installing or removing a listener, so
 * any earlier listener stays active.
 */
fun View.fitsSystemBottomUi(
  fitsSystemBottomUi: Boolean?,
  clearFocusOnImeHidden: Boolean?,
) {
  if (fitsSystemBottomUi != true && clearFocusOnImeHidden != true) {
    return
  }
  ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
    if (fitsSystemBottomUi == true) {
      var imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
      // From API 35, when the bars are not in show-transient-by-swipe mode and the keyboard is up,
      // the navigation bar height is taken off. For example, an ime inset of 900 px with a 48 px
      // navigation bar gives 852 px of bottom padding. A null windowInsetsController compares
      // unequal, so it also takes the subtracting path.
      if (Build.VERSION.SDK_INT >= 35) {
        val isEdgeToEdgeEnabled = windowInsetsController?.systemBarsBehavior == WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        if (isEdgeToEdgeEnabled.not() && imeInsets > 0) {
          imeInsets -= insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        }
      }

      // ime(软键盘)高度，作为底部 padding
      setPadding(paddingLeft, paddingTop, paddingRight, imeInsets)
    }
    // Checked on every dispatch, so focus is cleared each time insets arrive while the keyboard is
    // hidden and this view or a descendant holds focus.
    if (clearFocusOnImeHidden == true && insets.isVisible(WindowInsetsCompat.Type.ime()).not()) {
      if (v.hasFocus()) {
        v.clearFocus() // 软键盘被收起来时，清除edit text focus
      }
    }
    insets
  }
}

/**
 * Level 1 reads index 0. Any level outside 1..size, including 0 and negatives, falls back to the
 * default, which is the last element. With values [4, 6, 8], level 2 gives 6, and levels 5 or 0
 * give 8.
 */
private fun getLeveledValue(values: IntArray, level: Int, defaultValue: Int = if (values.isNotEmpty()) values[values.size - 1] else values[0]): Int {
  val levelIndex = level - 1
  val levelValue = if (levelIndex in values.indices) {
    values[levelIndex]
  } else {
    defaultValue
  }
  return levelValue
}

fun CompoundButton.onCheckedChangedListener(onCheckedChangeListener: CompoundButton.OnCheckedChangeListener) {
  setOnCheckedChangeListener(onCheckedChangeListener)
}

/**
 * A null argument does nothing. The parent must be a ViewGroup, because the cast is unchecked.
 */
fun View.setAnimatedVisibility(animatedVisibility: Int?) {
  if (animatedVisibility != null) {
    val group = parent as ViewGroup
    TransitionManager.beginDelayedTransition(group, ak1().apply {
      duration = 180L
      addTarget(this@setAnimatedVisibility)
    })
    // Visibility is changed after beginDelayedTransition so that the transition records this
    // change on the parent.
    visibility = animatedVisibility
    // Showing slides the view up from one own-height below into place. Hiding slides it from place
    // down by one own-height. Both last 180 ms, the same as the transition.
    val animation: Animation = if (visibility == View.VISIBLE) {
      TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
      )
    } else {
      TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
      )
    }
    animation.duration = 180L
    startAnimation(animation)
  }
}

fun View.setBackgroundResourceId(id: Int) {
  // Resolving with the context theme lets theme attributes inside the drawable take effect.
  background = resources.getDrawable(id, context.theme)
}

fun View.setBgModel(model: BackgroundModel?) {
  model?.applyTo(this)
}

fun CircleNetworkImageView.setCircleBorder(circleBorderWidthDp: Float?, borderColor: Int?) {
  if (circleBorderWidthDp != null && borderColor != null) {
    setBorder(Display.dpToPx(context, circleBorderWidthDp), borderColor)
  }
}

fun TextView.setCoinExpire(coinExpire: Long) {
  // Sentinel expiry values show a fixed label instead of a date
  text = if (coinExpire != 2147483647L && coinExpire != 4294967295L) {
    // The expiry is in seconds, so it is multiplied by 1000. One millisecond is subtracted so an
    // expiry falling exactly on local midnight shows the preceding day.
    DateFormat.format("yyyy/M/d", coinExpire * 1000L - 1L).toString()
  } else {
    context?.getString(R.string.coin_expire_unlimited) ?: ""
  }
}

fun ImageView.setColorHighlight(@ColorInt color: Int?) {
  color?.let { colorValue ->
    setColorFilter(LightingColorFilter(colorValue, resources.getColor(R.color.black_transparent, null)))
  }
}

fun SuperfanRankLargeBadgeView.setData(rank: SuperfanRank?, isManagerEditing: Boolean?) {
  // Both values are needed. A null on either side keeps the previous rank and background.
  if (rank != null && isManagerEditing != null) {
    bindRank(rank, isManagerEditing)
    setCornerBackground(rank.colorResId)
  }
}

fun RecruitEventBannerSlider.setDataList(list: List<EventRecruit>, listener: RecruitBannerListener?) {
  setBanners(list)
  setListener(listener)
}

fun FaceFilterSeekBar.setDefaultProgressValue(defaultValue: Float) {
  this.defaultProgressValue = defaultValue
}

fun TextView.setDrawableLeft(@DrawableRes drawableResId: Int?, sizeDp: Int?) {
  if (drawableResId != null && sizeDp != null) {
    setTextIcon(drawableResId, sizeDp, Gravity.LEFT)
  }
}

fun TextView.setEditingTextStyle(isEditing: Boolean) {
  setTypeface(null, if (isEditing) Typeface.BOLD else Typeface.NORMAL)
}

/**
 * Hidden when there is no coin or its expire is 0. Otherwise it is shown, with the expire compared
 * in epoch seconds.
 */
fun TextView.setExpireCoinText(fainting: Coin?) {
  if (fainting == null || fainting.expire == 0L) {
    visibility = View.GONE
    return
  }
  visibility = View.VISIBLE
  val now = System.currentTimeMillis() / 1000L
  // Integer division truncates toward zero. 100000 s remaining gives 1 day, and 50000 s gives 0. A
  // coin that expired less than a day ago also gives 0. One expired longer ago gives a negative
  // count and takes the else branch.
  val remainingDays = ((fainting.expire - now) / 86400L).toInt()
  text = String.format(
    context.getString(R.string.coin_expire_format),
    NumberUtils.formatAsExpire(context, fainting.expire),
    fainting.balance
  )
  // 0 days is shown in red bold, 1 day in the expire-soon color, and anything else in the normal
  // expire color. The typeface is reset in each branch so that a recycled view does not keep bold.
  when (remainingDays) {
    0 -> {
      setTextColor(Color.RED)
      setTypeface(null, Typeface.BOLD)
    }
    1 -> {
      setTextColor(resources.getColor(R.color.coin_expire_soon_text, null))
      setTypeface(null, Typeface.NORMAL)
    }
    else -> {
      setTextColor(resources.getColor(R.color.coin_expire_text, null))
      setTypeface(null, Typeface.NORMAL)
    }
  }
}

fun TextView.setFaceFilterSettingButtonStyle(isSelected: Boolean) {
  setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
  // Selected buttons are bold in white. Unselected buttons use normal weight and the grey literal.
  setTextColor(Color.parseColor(if (isSelected) "#ffffff" else "#cacaca"))
}

/**
 * kind picks the screen style and status picks the label. If any argument is null, the view is
 * left unchanged. For "profile_dialog" and "userpage", a true yourpage also leaves the view
 * unchanged. Branches that clear the background set background to null, so a recycled view does
 * not keep a previous gradient.
 */
fun TextView.setFanStatus(status: FanStatus?, kind: String?, yourpage: Boolean?) {
  if (status == null || kind == null || yourpage == null) {
    return
  }
  // Resolved once, because several branches reuse these colors.
  val pink = resources.getColor(R.color.live_topic_pink, null)
  val white = resources.getColor(R.color.follow_btn_text_white, null)
  val gray = resources.getColor(R.color.follow_btn_text_grey, null)

  when (kind) {
    "live_schedule" -> {
      when (status) {
        FanStatus.NOTFAN -> {
          setText(R.string.live_follow)
          setTextColor(resources.getColor(R.color.live_button_follow_text, null))
          // Not-following in the schedule style gets a 22 dp rounded gradient background.
          // setGradient receives a 1 dp size, red, and the follow gradient start and end colors.
          BackgroundModel().apply {
            cornerRadius = Display.dpToPx(context, 22)
            setGradient(Display.dpToPx(context, 1), Color.RED, intArrayOf(resources.getColor(R.color.live_button_follow_gradient_start, null), resources.getColor(R.color.live_button_follow_gradient_end, null)))
          }.applyTo(this)
        }
        FanStatus.FAN -> {
          setText(R.string.live_unfollow)
          setTextColor(pink)
          background = null
        }
        FanStatus.FANCLUBFAN -> {
          setText(R.string.live_is_fan)
          setTextColor(pink)
          background = null
        }
        FanStatus.ALL_STATUS -> {
          setText(R.string.live_fan_all)
          setTextColor(pink)
          background = null
        }
      }
    }
    "profile_dialog" -> {
      // Every status except ALL_STATUS shares the same 19 dp gradient background here. ALL_STATUS
      // gets a pink 2 dp outline instead.
      if (!yourpage) {
        when (status) {
          FanStatus.NOTFAN -> {
            setText(R.string.live_follow)
            setTextColor(resources.getColor(R.color.live_button_follow_text, null))
            BackgroundModel().apply {
              cornerRadius = Display.dpToPx(context, 19)
              setGradient(Display.dpToPx(context, 2), Color.RED, intArrayOf(resources.getColor(R.color.live_button_follow_gradient_start, null), resources.getColor(R.color.live_button_follow_gradient_end, null)))
            }.applyTo(this)
          }
          FanStatus.FAN -> {
            setText(R.string.live_unfollow)
            setTextColor(resources.getColor(R.color.live_button_follow_text, null))
            BackgroundModel().apply {
              cornerRadius = Display.dpToPx(context, 19)
              setGradient(Display.dpToPx(context, 2), Color.RED, intArrayOf(resources.getColor(R.color.live_button_follow_gradient_start, null), resources.getColor(R.color.live_button_follow_gradient_end, null)))
            }.applyTo(this)
          }
          FanStatus.FANCLUBFAN -> {
            setText(R.string.live_is_fan)
            setTextColor(resources.getColor(R.color.live_button_follow_text, null))
            BackgroundModel().apply {
              cornerRadius = Display.dpToPx(context, 19)
              setGradient(Display.dpToPx(context, 2), Color.RED, intArrayOf(resources.getColor(R.color.live_button_follow_gradient_start, null), resources.getColor(R.color.live_button_follow_gradient_end, null)))
            }.applyTo(this)
          }
          FanStatus.ALL_STATUS -> {
            setText(R.string.live_fan_all)
            setTextColor(pink)
            BackgroundModel().apply {
              cornerRadius = Display.dpToPx(context, 19)
              strokeWidth = Display.dpToPx(context, 2)
              strokeColor = pink
            }.applyTo(this)
          }
        }
      }
    }
    "userpage" -> {
      // Same shape as the profile dialog but with 22 dp corners. ALL_STATUS uses white text with a
      // grey outline.
      if (!yourpage) {
        when (status) {
          FanStatus.NOTFAN -> {
            setText(R.string.live_follow)
            setTextColor(resources.getColor(R.color.live_button_follow_text, null))
            BackgroundModel().apply {
              cornerRadius = Display.dpToPx(context, 22)
              setGradient(Display.dpToPx(context, 2), Color.RED, intArrayOf(resources.getColor(R.color.live_button_follow_gradient_start, null), resources.getColor(R.color.live_button_follow_gradient_end, null)))
            }.applyTo(this)
          }
          FanStatus.FAN -> {
            setText(R.string.live_unfollow)
            setTextColor(resources.getColor(R.color.live_button_follow_text, null))
            BackgroundModel().apply {
              cornerRadius = Display.dpToPx(context, 22)
              setGradient(Display.dpToPx(context, 2), Color.RED, intArrayOf(resources.getColor(R.color.live_button_follow_gradient_start, null), resources.getColor(R.color.live_button_follow_gradient_end, null)))
            }.applyTo(this)
          }
          FanStatus.FANCLUBFAN -> {
            setText(R.string.live_is_fan)
            setTextColor(resources.getColor(R.color.live_button_follow_text, null))
            BackgroundModel().apply {
              cornerRadius = Display.dpToPx(context, 22)
              setGradient(Display.dpToPx(context, 2), Color.RED, intArrayOf(resources.getColor(R.color.live_button_follow_gradient_start, null), resources.getColor(R.color.live_button_follow_gradient_end, null)))
            }.applyTo(this)
          }
          FanStatus.ALL_STATUS -> {
            setText(R.string.live_fan_all)
            setTextColor(white)
            BackgroundModel().apply {
              cornerRadius = Display.dpToPx(context, 22)
              strokeWidth = Display.dpToPx(context, 2)
              strokeColor = gray
            }.applyTo(this)
          }
        }
      }
    }
    "my_followers" -> {
      when (status) {
        FanStatus.NOTFAN -> {
          setText(R.string.live_follow)
          setTextColor(resources.getColor(R.color.live_button_follow_text, null))
          BackgroundModel().apply {
            cornerRadius = Display.dpToPx(context, 22)
            setGradient(Display.dpToPx(context, 1), Color.RED, intArrayOf(resources.getColor(R.color.live_button_follow_gradient_start, null), resources.getColor(R.color.live_button_follow_gradient_end, null)))
          }.applyTo(this)
        }
        FanStatus.FAN -> {
          setText(R.string.live_unfollow)
          setTextColor(pink)
          background = null
        }
        FanStatus.FANCLUBFAN -> {
          setText(R.string.live_is_fan)
          setTextColor(pink)
          BackgroundModel().apply {
            cornerRadius = Display.dpToPx(context, 3)
            strokeWidth = Display.dpToPx(context, 1)
            strokeColor = pink
          }.applyTo(this)
        }
        FanStatus.ALL_STATUS -> {
          setText(R.string.live_fan_all)
          setTextColor(pink)
          BackgroundModel().apply {
            cornerRadius = Display.dpToPx(context, 3)
            strokeWidth = Display.dpToPx(context, 1)
            strokeColor = pink
          }.applyTo(this)
        }
      }
    }
    else -> {
      // Any other kind uses a 3 dp rounded 1 dp outline for every status. Not-following uses the
      // follow start color for both the text and the outline.
      when (status) {
        FanStatus.NOTFAN -> {
          setText(R.string.live_follow)
          setTextColor(resources.getColor(R.color.live_button_follow_gradient_start, null))
          BackgroundModel().apply {
            cornerRadius = Display.dpToPx(context, 3)
            val stroke = Display.dpToPx(context, 1)
            val followColor = resources.getColor(R.color.live_button_follow_gradient_start, null)
            strokeWidth = stroke
            strokeColor = followColor
          }.applyTo(this)
        }
        FanStatus.FAN -> {
          setText(R.string.live_unfollow)
          setTextColor(pink)
          BackgroundModel().apply {
            cornerRadius = Display.dpToPx(context, 3)
            strokeWidth = Display.dpToPx(context, 1)
            strokeColor = pink
          }.applyTo(this)
        }
        FanStatus.FANCLUBFAN -> {
          setText(R.string.live_is_fan)
          setTextColor(pink)
          BackgroundModel().apply {
            cornerRadius = Display.dpToPx(context, 3)
            strokeWidth = Display.dpToPx(context, 1)
            strokeColor = pink
          }.applyTo(this)
        }
        FanStatus.ALL_STATUS -> {
          setText(R.string.live_fan_all)
          setTextColor(pink)
          BackgroundModel().apply {
            cornerRadius = Display.dpToPx(context, 3)
            strokeWidth = Display.dpToPx(context, 1)
            strokeColor = pink
          }.applyTo(this)
        }
      }
    }
  }
}

/**
 * A null periodCount selects the no-duration text. A null periodResId returns and leaves the
 * previous text. periodCount both picks the plural form and fills its placeholder. A null
 * screenPrice is inserted as an empty string.
 */
fun TextView.setFanclubInfoDialogPrecautionaryNote(freeTrialPeriod: ValueWrapper?, screenPrice: String?) {
  val context = this.context
  if (context == null || freeTrialPeriod == null) {
    return
  }
  val periodCount = freeTrialPeriod.periodCount
  if (periodCount == null) {
    text = context.getString(R.string.fanclub_description_no_duration)
  } else {
    val periodResId = freeTrialPeriod.periodResId ?: return
    text = context.getString(
      R.string.fanclub_description,
      context.resources.getQuantityString(periodResId, periodCount, periodCount),
      screenPrice ?: ""
    )
  }
}

fun TextView.setFanclubScreenFreeTrialPeriod(freeTrialPeriod: ValueWrapper?) {
  val context = this.context
  if (context == null || freeTrialPeriod == null) {
    return
  }
  val periodCount = freeTrialPeriod.periodCount
  if (periodCount == null) {
    text = context.getString(R.string.fanclub_free_trial_period_usage_confirmation)
  } else {
    val periodResId = freeTrialPeriod.periodResId ?: return
    // The period phrase is nested as the argument of the fanclub_free_trial_period plural. The
    // usage confirmation then goes on a second line.
    text = String.format("%s\n%s", context.resources.getQuantityString(
      R.plurals.fanclub_free_trial_period,
      periodCount,
      context.resources.getQuantityString(periodResId, periodCount, periodCount)
    ), context.getString(R.string.fanclub_free_trial_period_usage_confirmation))
  }
}

fun TextView.setFanclubScreenPrice(price: String?) {
  // A null price keeps the previous text.
  price?.let {
    val context = this.context ?: return
    text = context.getString(R.string.fanclub_create_price, price)
  }
}

fun EventGenreListView.setGenreList(genreList: List<EventGenre>, defaultKind: String, listener: GenreSelectListener) {
  // The data is set first, so the dataSize and getItem lookups below search the new list.
  setData(genreList)

  // The comparison is made before selectedSwitch is overwritten. Scrolling therefore happens only
  // when the selected kind actually changes, not on every rebind.
  val isSameKind = selectedSwitch.value == defaultKind
  selectedSwitch.value = defaultKind
  if (!isSameKind) {
    // Finds the first genre whose kind matches. With no match, nothing scrolls. Every item is cast
    // to EventGenre.
    val position = (0 until dataSize).firstOrNull { (getItem(it) as EventGenre).kind == defaultKind }
    if (position != null) {
      if (isAttachedToWindow) {
        scrollToCenter(position)
      } else {
        // A detached view cannot scroll yet, so the target position is stored in
        // pendingScrollPosition instead.
        pendingScrollPosition = position
      }
    }
  }
  this.listener = listener
}

/**
 * hashTagHashMap maps a tag id to its (start, end) ranges in fullTitle. spannable is the output of
 * setSeeMoreEllipsis, which may hold zero-width markers and a trailing see-more line. Each range
 * is handled inside its own try, so one bad range does not stop the others.
 */
private fun TextView.setHashTagLinks(
  spannable: SpannableString,
  collapsed: Boolean,
  hashTagHashMap: LinkedHashMap<Long, List<Pair<Int, Int>>>,
  onClickHashtagListener: HashtagClickListener?,
  fullTitle: String
) {
  // The leading space makes this the same length as the "\n" plus label that setSeeMoreEllipsis
  // appends.
  val seeMore = " " + resources.getString(R.string.see_more)
  // Zero-width spaces were inserted before line breaks and are not part of the title
  val markerCount = spannable.count { it == '\u200b' }
  // Counts visible title characters. For example, a length of 50 with 3 markers and a 9-character
  // seeMore gives 38 when collapsed and 47 when expanded.
  val visibleEnd = if (collapsed) {
    spannable.length - markerCount - seeMore.length
  } else {
    spannable.length - markerCount
  }
  for (hashtag in hashTagHashMap.entries) {
    for (range in hashtag.value) {
      try {
        val start = range.first
        val end = range.second
        // The character at start is dropped, so the tag text begins at start + 1. end is clamped
        // to the title length.
        val hashtagString = fullTitle.subSequence(start + 1, min(end, fullTitle.length)).toString()
        // This leaves only the inner loop, so later ranges of the same tag are skipped while other
        // tags are still processed.
        if (start > visibleEnd) {
          break
        }
        // Each '\n' before end has one zero-width marker in front of it in the displayed text.
        // Both span edges therefore shift right by the number of breaks. A range 10..15 with one
        // earlier break becomes 11..16.
        val plainText = spannable.toString().replace("\u200b", "").subSequence(0, min(end, spannable.length))
        val lineBreakCount = plainText.count { it == '\n' }
        // A range that runs past the visible text is cut at visibleEnd + 1, without the line-break
        // shift.
        val spanEnd = if (end > visibleEnd) visibleEnd + 1 else end + lineBreakCount
        val spanStart = start + lineBreakCount
        // An empty or inverted span is skipped, and the remaining hashtags are still processed.
        if (spanEnd - spanStart <= 0) {
          continue
        }
        // The bold span and the clickable span cover exactly the same range.
        spannable.setSpan(StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(object : ClickableSpan() {
          override fun onClick(v: View) {
            // The tag id is the map key truncated to Int. The click does nothing without a
            // listener. It also returns quietly when the fragment has no context or its binding
            // has no movie.
            val tag = Tag(hashtag.key.toInt(), hashtagString)
            if (onClickHashtagListener != null) {
              val fragment = (onClickHashtagListener as HashtagClickHandler).fragment
              val context = fragment.context ?: return
              val movie = fragment.binding.movie ?: return
              // The click is logged with the movie's userId, secret and tag id before the hashtag
              // list activity opens.
              AnalyticsLogger.send(ClickMoviePageHashtagLog(movie.userId, movie.secret, tag.id))
              fragment.startActivity(HashTagMovieListActivity.createIntent(context, tag))
            }
          }

          override fun updateDrawState(ds: TextPaint) {
            // super applies the link color. The underline it turns on is switched off again, so
            // only the bold span marks the tag.
            super.updateDrawState(ds)
            ds.isUnderlineText = false
          }
        }, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      } catch (e: Exception) {
        // The failure is reported and the loop moves on to the next range.
        ErrorReporter.report(e, null)
      }
    }
  }
  // Assigned even when every range failed, so the trimmed text is still shown.
  text = spannable
}

fun View.setHeightDp(dp: Float?) {
  dp?.let {
    val heightPx = Display.dpToPx(context, it)
    setHeightPx(heightPx)
  }
}

fun View.setHeightPx(px: Int?) {
  px?.let {
    // Changes the existing LayoutParams object in place, so the view must already have
    // LayoutParams. A null value does nothing.
    layoutParams.height = it
  }
}

fun ImageView.setImagePath(path: String?) {
  // Null and empty paths are ignored. Loading is handed to the GiftResourceManager singleton.
  if (!path.isNullOrEmpty()) {
    GiftResourceManager.getInstance().setImageBitmap(path, this)
  }
}

fun ImageView.setImageResourceId(resourceId: Int) {
  setImageResource(resourceId)
}

fun ImageView.setImageTint(@ColorInt color: Int?) {
  if (color != null) {
    TintColorUtil.tintImage(this, color)
  }
}

fun View.setIsExist(isExist: Boolean) {
  // GONE removes the view from layout, while setIsVisible uses INVISIBLE and keeps its space.
  setVisibility(if (isExist) View.VISIBLE else View.GONE)
}

fun View.setIsVisible(isVisible: Boolean) {
  setVisibility(if (isVisible) View.VISIBLE else View.INVISIBLE)
}

fun ItemSetView.setItems(items: List<ItemSet>, eventEndTime: Long) {
  // Both fields are set before requestRefresh, so the refresh sees the end time and the items
  // together.
  this.eventEndTime = eventEndTime
  this.items = items
  requestRefresh()
}

fun View.setLayoutConstraintBottomToTopOf(endId: Int) {
  // Negative ids are ignored, which includes View.NO_ID. Cloning the parent's current constraints
  // keeps all other connections when the set is applied back. A parent that is not a
  // ConstraintLayout makes this a no-op.
  if (endId >= 0) {
    (parent as? ConstraintLayout)?.let { parent ->
      ConstraintSet().also {
        it.clone(parent)
        it.connect(getId(), ConstraintSet.BOTTOM, endId, ConstraintSet.TOP)
        it.applyTo(parent)
      }
    }
  }
}

fun View.setLayoutConstraintRightToLeftOf(id: Int) {
  if (id >= 0) {
    (parent as? ConstraintLayout)?.let { parent ->
      ConstraintSet().also {
        it.clone(parent)
        it.connect(getId(), ConstraintSet.RIGHT, id, ConstraintSet.LEFT)
        it.applyTo(parent)
      }
    }
  }
}

fun View.setLayoutHeightDp(height: Int) {
  layoutParams.height = getDp(height)
}

fun RelativeLayout.setLayoutToLeftOf(isManagerEditing: Boolean) {
  (layoutParams as RelativeLayout.LayoutParams).also {
    it.addRule(RelativeLayout.LEFT_OF, if (isManagerEditing) R.id.layout_video else R.id.hashtag)
  }
}

fun SmallLevelView.setLevel(level: Int) {
  this.level = level
}

/**
 * Sets padding, not margins. horizontalPadding goes on both sides, and the vertical padding comes
 * from the level table.
 */
fun View.setLeveledMarginVertical(
  level: Int?,
  horizontalPadding: Int?,
  values: IntArray?) {
  if (level != null && horizontalPadding != null && values != null) {
    val horizontalPaddingPx = Display.dpToPx(context, horizontalPadding)
    // This is the same as level <= values.size. With values [10, 8], level 1 gives top 6 dp + 10
    // dp and bottom 10 dp, level 2 gives 8 dp on each side, and level 3 gives no vertical padding.
    if (level < values.size + 1) {
      val padding = getLeveledValue(values, level)
      val padding2 = Display.dpToPx(context, padding)
      val padding3 = if (level == 1) getDp(6) else 0
      setPadding(horizontalPaddingPx, padding3 + padding2, horizontalPaddingPx, padding2)
    } else {
      setPadding(horizontalPaddingPx, 0, horizontalPaddingPx, 0)
    }
  }
}

fun View.setLeveledPadding(level: Int?, values: IntArray?) {
  if (level != null && values != null) {
    // The same leveled value is applied to all four sides.
    val padding = getLeveledValue(values, level)
    val padding2 = Display.dpToPx(context, padding)
    setPadding(padding2, padding2, padding2, padding2)
  }
}

fun TextView.setLeveledTextSizeDp(level: Int?, values: IntArray?) {
  if (level != null && values != null) {
    // Table entries are text sizes in dp, and they use the same out-of-range fallback to the last
    // entry.
    setTextSize(TypedValue.COMPLEX_UNIT_DIP, getLeveledValue(values, level).toFloat())
  }
}

fun LivePointView.setLivePointUiState(
  point: Long = 0,
  eventPoint: Long = 0,
  isEvent: Boolean = false,
  isTeamEvent: Boolean = false
) {
  // When isEvent is false, isTeamEvent is ignored and the plain point is shown. Otherwise
  // eventPoint feeds the team or individual variant.
  updateUiState(if (!isEvent) LivePoint(point) else if (isTeamEvent) TeamEventPoint(eventPoint) else EventPoint(eventPoint))
}

fun TextView.setManagerCountRemainingText(available: Boolean, managersCount: Int, managersRemaining: Int) {
  if (available) {
    val smallTextPrefix = context.getString(R.string.video_click_manage)
    // Locale.US keeps the digits ASCII regardless of device locale, so the character offsets below
    // stay predictable.
    val smallTextMiddle = String.format(Locale.US, context.getString(R.string.manager_count), managersCount)
    val smallTextMiddle2 = String.format(Locale.US, context.getString(R.string.manager_remaining), managersRemaining)
    val description = smallTextPrefix + smallTextMiddle + smallTextMiddle2

    val sp = SpannableStringBuilder(description)
    // Sizes are set by offset from the prefix length. For a 10-character prefix and a 6-character
    // middle, the spans are 11 dp over 0..10, 13 dp bold over 11..12, 7 dp over 12..16, and 10 dp
    // from 16 to the end. Offset 10 gets no size span.
    sp.setSpan(AbsoluteSizeSpan(11, true), 0, smallTextPrefix.length, 0)
    sp.setSpan(AbsoluteSizeSpan(13, true), smallTextPrefix.length + 1, smallTextPrefix.length + 2, 0)
    sp.setSpan(StyleSpan(Typeface.BOLD), smallTextPrefix.length + 1, smallTextPrefix.length + 2, 0)
    if (smallTextMiddle.length > 2) {
      sp.setSpan(AbsoluteSizeSpan(7, true), smallTextPrefix.length + 2, smallTextPrefix.length + smallTextMiddle.length, 0)
    }
    sp.setSpan(AbsoluteSizeSpan(10, true), smallTextPrefix.length + smallTextMiddle.length, smallTextPrefix.length + smallTextMiddle.length + smallTextMiddle2.length, 0)

    text = sp
  } else {
    text = context.getString(R.string.manager_cannot_add)
  }
}

fun View.setManagerEnterBg(type: LiveComment.Type) {
  // The type's start color is used as a solid fill.
  setSingleColorBgComment(type.bgStartColor)
}

fun View.setMarginBottomDp(marginDp: Int?) {
  marginDp?.let {
    val marginPx = Display.dpToPx(context, it)
    setMarginBottomPx(marginPx)
  }
}

fun View.setMarginBottomPx(marginPx: Int?) {
  marginPx?.let {
    (layoutParams as ViewGroup.MarginLayoutParams).also {
      // Only the bottom margin changes. The cast requires MarginLayoutParams.
      it.setMargins(it.leftMargin, it.topMargin, it.rightMargin, marginPx)
    }.also {
      // Reassigning layoutParams makes the view request a new layout pass, which a plain in-place
      // edit would not do.
      layoutParams = it
    }
  }
}

fun View.setMarginLeftDp(marginDp: Int?) {
  marginDp?.let {
    val marginPx = Display.dpToPx(context, it)
    setMarginLeftPx(marginPx)
  }
}

fun View.setMarginLeftPx(marginPx: Int?) {
  marginPx?.let {
    (layoutParams as ViewGroup.MarginLayoutParams).also {
      it.setMargins(marginPx, it.topMargin, it.rightMargin, it.bottomMargin)
    }.also {
      layoutParams = it
    }
  }
}

fun View.setMarginRightDp(marginDp: Int?) {
  marginDp?.let {
    val marginPx = Display.dpToPx(context, it)
    setMarginRightPx(marginPx)
  }
}

fun View.setMarginRightPx(marginPx: Int?) {
  marginPx?.let {
    (layoutParams as ViewGroup.MarginLayoutParams).also {
      it.setMargins(it.leftMargin, it.topMargin, marginPx, it.bottomMargin)
    }.also {
      layoutParams = it
    }
  }
}

fun View.setMarginTopDp(marginDp: Int?) {
  marginDp?.let {
    val marginPx = Display.dpToPx(context, it)
    setMarginTopPx(marginPx)
  }
}

fun View.setMarginTopPx(marginPx: Int?) {
  marginPx?.let {
    (layoutParams as ViewGroup.MarginLayoutParams).also {
      it.setMargins(it.leftMargin, marginPx, it.rightMargin, it.bottomMargin)
    }.also {
      layoutParams = it
    }
  }
}

/**
 * Line counts need a finished layout, so all work is deferred to the next global layout pass. Each
 * call registers its own pair of listeners.
 */
fun TextView.setMovieTitle(
  expanded: Boolean,
  fullTitle: String,
  hashTagHashMap: LinkedHashMap<Long, List<Pair<Int, Int>>>,
  onClickHashtagListener: HashtagClickListener?
) {
  // Declared before the layout listener so onGlobalLayout can refer to it. It is assigned before
  // the listeners are added, so it is set by the time any callback runs.
  lateinit var attachStateListener: View.OnAttachStateChangeListener
  val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
      // Both listeners are removed on the first callback, so each call processes exactly one
      // layout pass.
      viewTreeObserver.removeOnGlobalLayoutListener(this)
      removeOnAttachStateChangeListener(attachStateListener)
      if (fullTitle.isEmpty() || layout == null) {
        return
      }
      val lineCount = layout.lineCount
      val maxLines = resources.getInteger(R.integer.movie_title_max_lines)
      val collapsed = !expanded && maxLines < lineCount
      // Each line break is preceded by a zero-width space, and one more ends the title
      val markedTitle = fullTitle.replace("\n", "\u200b\n") + "\u200b"
      // The order matters: setSeeMoreEllipsis assigns trimmed text to the view while measuring,
      // then setHashTagLinks assigns the final spanned text.
      val spannable = setSeeMoreEllipsis(collapsed, markedTitle)
      setHashTagLinks(spannable, collapsed, hashTagHashMap, onClickHashtagListener, fullTitle)
    }
  }
  viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
  attachStateListener = object : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
      // If the view detaches before layout runs, the pending layout listener is dropped so it
      // never fires on a detached view.
      viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
      removeOnAttachStateChangeListener(this)
    }
  }
  addOnAttachStateChangeListener(attachStateListener)
}

fun TextView.setNoManagerMessage(isMyFollowers: Boolean) {
  text = if (isMyFollowers) context.getString(R.string.live_manager_search_mine) else context.getString(R.string.live_manager_search_friend)
}

fun FaceFilterSeekBar.setOnProgressChangedListener(onSeekBarChangeListener: SeekBarListener) {
  this.onSeekBarChangeListener = onSeekBarChangeListener
}

fun EditText.setOnTextChangedListener(textWatcher: TextWatcher) {
  addTextChangedListener(textWatcher)
}

fun View.setOnTouchListener(onTouchListener: View.OnTouchListener) {
  setOnTouchListener(onTouchListener)
}

fun View.setPaddingBottomDp(padding: Int) {
  setPadding(paddingLeft, paddingTop, paddingRight, getDp(padding))
}

fun View.setPaddingHorizontalDp(paddingDp: Int?) {
  paddingDp?.let {
    val padding = getDp(it)
    setPadding(padding, paddingTop, padding, paddingBottom)
  }
}

fun View.setPaddingLeftDp(padding: Int) {
  setPadding(getDp(padding), paddingTop, paddingRight, paddingBottom)
}

fun View.setPaddingRightDp(padding: Int) {
  setPadding(paddingLeft, paddingTop, getDp(padding), paddingBottom)
}

fun DotsIndicatorView.setPageCount(value: Int) {
  pageCount = value
}

fun TextView.setPaidStreamingStartDate(time: Long) {
  val context = this.context ?: return
  // The time is in seconds. The pattern comes from a string resource and is formatted in the
  // default locale.
  text = SimpleDateFormat(context.getString(R.string.live_start_at), Locale.getDefault()).format(time * 1000)
}

fun CircleNetworkImageView.setPlaceholder(id: Int) {
  setDefaultImageResId(id)
}

fun FaceFilterSeekBar.setProgress(value: Float) {
  progressValue = value
}

fun UnitTextView.setProportion(proportion: Float, unitPaddingDp: Int) {
  val dp = getDp(unitPaddingDp)
  initialize(proportion, dp)
}

fun FaceFilterSeekBar.setRange(value: Pair<Float, Float>?) {
  // A null range falls back to 0..100.
  this.range = value ?: Pair(0f, 100f)
}

fun ImageView.setRank(rank: Int?) {
  rank?.let {
    // Ranks 1 to 3 get their own crown. Any other rank, including 0 and negatives, reuses the
    // third crown.
    when (rank) {
      1 -> setImageResource(R.drawable.icn_crown1)
      2 -> setImageResource(R.drawable.icn_crown2)
      3 -> setImageResource(R.drawable.icn_crown3)
      else -> setImageResource(R.drawable.icn_crown3)
    }
  }
}

private fun TextView.setRankDefault(rank: Int) {
  // The top three ranks are bold in the follow start color. All others use the default typeface in
  // grey.
  val (typeface, color) = when (rank) {
    1, 2, 3 -> Pair(Typeface.DEFAULT_BOLD, resources.getColor(R.color.live_button_follow_gradient_start, null))
    else -> Pair(Typeface.DEFAULT, Color.GRAY)
  }
  setTextColor(color)
  setTypeface(typeface)
}

fun TextView.setRankIcon(rank: Int?, values: IntArray?) {
  if (rank != null && values != null) {
    setRankNumericIcon(rank)
    // The top margin comes from the table by rank, using the same out-of-range fallback as the
    // other leveled setters.
    val marginTop = Display.dpToPx(context, getLeveledValue(values, rank))
    (layoutParams as ViewGroup.MarginLayoutParams).also {
      it.topMargin = marginTop
    }.also {
      layoutParams = it
    }
  }
}

private fun TextView.setRankNumericIcon(rank: Int) {
  val rankBackground = resources.getDrawable(R.drawable.rank_background, null)
  // The drawable's level is set to the rank number. Text color, 10 dp size and centering are
  // reapplied every time.
  rankBackground?.level = rank
  background = rankBackground
  text = rank.toString()
  setTextColor(resources.getColor(R.color.white, null))
  setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
  gravity = Gravity.CENTER
}

fun TextView.setSearchGameTitleDescriptionText(hasMakerData: Boolean) {
  text = if (!hasMakerData) {
    val description = context.getString(R.string.search_game_title_description)
    val boldText = context.getString(R.string.search_game_title_description_bold)
    // Only the first occurrence of the bold phrase inside the description is bolded.
    val start = description.indexOf(boldText)
    SpannableStringBuilder(description).apply {
      setSpan(StyleSpan(Typeface.BOLD), start, start + boldText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
  } else {
    context.getString(R.string.search_game_title_description_maker)
  }
}

/**
 * Requires a current layout, which setMovieTitle provides by calling this from onGlobalLayout. Any
 * exception returns the text reached so far without spans.
 */
private fun TextView.setSeeMoreEllipsis(collapsed: Boolean, fullText: String): SpannableString {
  if (fullText.isEmpty()) {
    return SpannableString("")
  }
  val maxLines = resources.getInteger(R.integer.movie_title_max_lines)
  val seeMore = resources.getString(R.string.see_more)
  var displayText = fullText
  try {
    if (collapsed) {
      // Starts from the end offset of the line at index maxLines, capped by graphemeLength, and
      // adds an ellipsis. The loop then reads layout.lineCount after each assignment of text.
      var end = min(layout.getLineEnd(maxLines), graphemeLength(displayText))
      displayText = displayText.subSequence(0, max(end, 0)).toString() + "\u2026"
      text = displayText
      // Shorten until the text fits, stepping back over whole graphemes
      while (layout.lineCount > maxLines && end > 0) {
        var previousLength = graphemeLength(displayText)
        end--
        displayText = displayText.subSequence(0, end).toString() + "\u2026"
        // Whenever dropping one char leaves graphemeLength unchanged, more chars are dropped until
        // it falls. A character made of several code units is therefore removed whole rather than
        // split.
        while (graphemeLength(displayText) >= previousLength && end > 0) {
          previousLength = graphemeLength(displayText)
          end--
          displayText = displayText.subSequence(0, end).toString() + "\u2026"
        }
        text = displayText
      }
      // The label goes on its own line, and the view temporarily shows this trimmed text until
      // setHashTagLinks assigns the spanned version.
      displayText = displayText + "\n" + seeMore
      text = displayText
    } else {
      // In the expanded case displayText stays the full marked title.
      displayText.subSequence(0, layout.getLineEnd(lineCount - 1)).toString()
    }
  } catch (e: Exception) {
    return SpannableString(displayText)
  }
  val spannable = SpannableString(displayText)
  if (collapsed) {
    // The label is found with indexOf and styled bold at 11 dp.
    val start = displayText.indexOf(seeMore)
    val end = start + seeMore.length
    spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(AbsoluteSizeSpan(11, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
  }
  return spannable
}

fun View.setSingleColorBgComment(color: Int) {
  BackgroundModel().apply {
    cornerRadius = Display.dpToPx(context, 13)
    // Two identical gradient colors give a solid fill. The built drawable is assigned directly
    // instead of going through applyTo.
    gradientColors = intArrayOf(color, color)
  }.also { background = it.build() }
}

fun StreamerRankBadgeView.setStreamerRankUiState(
  streamerRankStatus: StreamerRankStatus? = null,
  level: Int = 0,
  kind: Int = LiveKind.Live.value,
  alive: Boolean = false
) {
  // The Int kind is converted with LiveKind.fromLiveKind. The defaults describe a non-alive live
  // broadcast at level 0.
  updateUiState(StreamerRankUiState(streamerRankStatus, level, LiveKind.fromLiveKind(kind), alive))
}

fun SuperfanRankSmallBadgeView.setSuperfanRank(rank: SuperfanRank?) {
  rank ?: return

  val label = rank.getSupportRankText(context, true)
  val imageResId = rank.badgeResId
  // isLargeIcon drives the binding's selected state.
  val selected = rank.isLargeIcon()

  binding.also { it.setLabel(label); it.setImageResId(imageResId); it.setSelected(selected) }
  setCornerBackground(rank.colorResId)
}

fun TextView.setTextColorById(resId: Int) {
  setTextColor(resources.getColor(resId, null))
}

fun TextView.setTextIcon(@DrawableRes drawableResId: Int?, sizeDp: Int?, gravity: Int?) {
  if (drawableResId == null || sizeDp == null || gravity == null) {
    return
  }
  // Returns without changes if any argument is null or the drawable cannot be loaded.
  resources.getDrawable(drawableResId, null)?.also { drawable ->
    val drawableSize = Display.dpToPx(context, sizeDp)
    // compoundDrawables returns a fresh array, so writes to it take effect only through the setter
    // call below.
    var drawableArray = compoundDrawables
    // Maps gravity to the compound drawable slot order left, top, right, bottom. Any other gravity
    // uses the left slot.
    val drawableIndex = when (gravity) {
      Gravity.LEFT -> 0
      Gravity.TOP -> 1
      Gravity.RIGHT -> 2
      Gravity.BOTTOM -> 3
      else -> 0
    }
    // A positive size places and resizes the drawable. A size of 0 or less clears that slot.
    // Drawables in the other slots are kept.
    if (drawableSize > 0) {
      drawableArray[drawableIndex] = drawable
      drawableArray = DrawableUtil.getResizedDrawables(context, drawableArray, gravity, drawableSize, drawableSize)
    } else {
      drawableArray[drawableIndex] = null
    }
    setCompoundDrawablesWithIntrinsicBounds(drawableArray[0], drawableArray[1], drawableArray[2], drawableArray[3])
  }
}

fun TextView.setTextSizeDp(textSizeDp: Float) {
  // Enforces a floor on text size that is lower at 480 dpi and above. A request of 6 becomes 7.25
  // at 480 dpi and 8 at 420 dpi.
  val minTextSize = if (context.resources.displayMetrics.densityDpi >= 480) 7.25f else 8f
  setTextSize(TypedValue.COMPLEX_UNIT_DIP, max(textSizeDp, minTextSize))
}

fun TextView.setTextStyle(typeface: Int) {
  setTypeface(null, typeface)
}

fun TextView.setTopTintDrawable(@ColorInt color: Int?) {
  if (color != null) {
    TintColorUtil.tintCompound(this, color, Gravity.TOP)
  }
}

fun View.setTranslationXDp(translationXDp: Int?) {
  translationXDp?.let {
    // The dp value is converted with getDp and applied as a float translation.
    translationX = getDp(it).toFloat()
  }
}

fun TextView.setUnderlineText(underlineText: String?) {
  // The color defaults to the text color at the time of the call.
  applyUnderlineText(underlineText)
}

fun View.setVisibilityGoneWhenMine(user: UserProfileState?) {
  val currentUserId = LiveTimeInfo.getCurrent(context)?.currentUserId
  // Hidden only when a current user id is known and matches the profile. A null user or an unknown
  // current user leaves the view visible.
  visibility = if (currentUserId != null && user?.userId == currentUserId) View.GONE else View.VISIBLE
}

fun View.setWidthDp(dp: Float?) {
  dp?.let {
    val widthPx = Display.dpToPx(context, it)
    setWidthPx(widthPx)
  }
}

fun View.setWidthPx(px: Int?) {
  px?.let {
    // Like setHeightPx, this edits the existing LayoutParams in place.
    layoutParams.width = it
  }
}

fun ImageView.srcCompat(@DrawableRes resId: Int) {
  setImageResource(resId)
}

fun TextView.setUnderlineText(underlineText: String?, underlineColor: Int?) {
  applyUnderlineText(underlineText, underlineColor)
}

fun SuperfanRankLargeBadgeView.setSuperfanRank(rank: SuperfanRank?) {
  rank ?: return
  // Always binds as not editing, unlike setData.
  bindRank(rank, false)
  setCornerBackground(rank.colorResId)
}

fun TextView.setRank(rank: Int?, kind: String?) {
  if (rank != null && kind != null) {
    // Any kind other than "default" or "numericIcon" leaves the view unchanged.
    when (kind) {
      "default" -> setRankDefault(rank)
      "numericIcon" -> setRankNumericIcon(rank)
    }
  }
}

fun TextView.setRank(rank: Int?) {
  if (rank != null) {
    // Uses the default style.
    setRank(rank, "default")
  }
}

fun TextView.setFanStatus(status: FanStatus?, kind: String?) {
  if (status != null && kind != null) {
    // yourpage is passed as false, so the profile dialog and userpage styles are always applied.
    setFanStatus(status, kind, false)
  }
}
