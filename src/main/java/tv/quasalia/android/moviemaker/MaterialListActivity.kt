/*
 * Shows a grid of MediaStore items and imports the chosen ones into Session. In image mode, taps
 * build a multi-selection that is kept both in the grid's checked state and in selectedPositions.
 * The options menu then opens a dialog whose seek bar sets a per-image duration, and beginImport
 * converts each selected image into a movie on one background thread. In video mode, a tap
 * resolves the item's uri and starts an importer activity with request code 3; a RESULT_OK from it
 * also finishes this activity with RESULT_OK. The importing flag is shared by the worker thread,
 * the back button and the progress dialog's cancel listener, so any of them can stop the loop.
 */
package tv.quasalia.android.moviemaker

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.AbsListView
import android.widget.SeekBar
import java.io.IOException
import timber.log.Timber
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import tv.quasalia.android.BaseActivity2
import tv.quasalia.android.ImageImporterActivity
import tv.quasalia.android.MovieImporterActivity
import tv.quasalia.android.R
import tv.quasalia.android.databinding.ActivityMaterialListBinding
import tv.quasalia.android.databinding.DialogMultiImageImportBinding
import tv.quasalia.media.Session
import tv.quasalia.media.base.NativeBackend
import tv.quasalia.service.MediaStoreService
import tv.quasalia.service.tracking.Analytics
import tv.quasalia.util.ActivityBindingProperty
import tv.quasalia.util.Display
import tv.quasalia.util.ImageUtils
import tv.quasalia.util.ViewUtils
import tv.quasalia.util.setupStatusBarMovieCreate
import tv.quasalia.widget.MaterialGridAdapter

class MaterialListActivity : BaseActivity2() {
  companion object IntentFactory {
    /**
     * The fields below read these extras back under the same keys; with isBucket false, a bucketId
     * of "1" or "2" selects all images or all videos.
     */
    fun createIntent(ctx: Context, isBucket: Boolean, bucketId: String?, bucketName: String?, isVideo: Boolean): Intent {
      val intent = Intent(ctx, MaterialListActivity::class.java)
      intent.putExtra("isBucket", isBucket)
      intent.putExtra("bucketId", bucketId)
      intent.putExtra("bucketName", bucketName)
      intent.putExtra("isVideo", isVideo)
      return intent
    }
  }

  private val bindingProperty = ActivityBindingProperty<ActivityMaterialListBinding>(R.layout.activity_material_list)
  private val binding by bindingProperty

  /**
   * Each extra is read once, on first access; a missing bucketName becomes "", so setTitleText
   * always gets a non-null title.
   */
  private val isBucket: Boolean by lazy { intent.getBooleanExtra("isBucket", false) }
  private val bucketId: String? by lazy { intent.getStringExtra("bucketId") }
  private val bucketName: String by lazy { intent.getStringExtra("bucketName") ?: "" }
  private val isVideo: Boolean by lazy { intent.getBooleanExtra("isVideo", false) }

  private val gridAdapter by lazy { MaterialGridAdapter(this) }

  /**
   * beginImport sets this, and the back button or dialog cancel clears it; the worker checks it
   * before each item, so clearing it stops the import at the next item.
   */
  private val importing = AtomicBoolean(false)
  /**
   * Keys and values are both grid positions; insertion order is the order of taps, which becomes
   * the import order, and a position that is untapped and tapped again moves to the end.
   */
  private val selectedPositions = linkedMapOf<Int, Int>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    NativeBackend.load()
    // Reading the delegated property here sets up the layout before the grid is configured below.
    binding // setup
    setupStatusBarMovieCreate(this)

    setTitleText(bucketName)

    binding.gridView.numColumns = 4
    binding.gridView.horizontalSpacing = 2
    binding.gridView.verticalSpacing = 3
    val display = Display(this)
    // Each column gets a quarter of the screen width and each adapter cell 2 px less: a 1080 px
    // wide screen gives 270 px columns and 268 px cells.
    binding.gridView.columnWidth = display.widthPixels / 4
    gridAdapter.setColumnWidth(display.widthPixels / 4 - 2)
    gridAdapter.hasStableIds()

    binding.gridView.adapter = gridAdapter
    // Only image grids allow multiple selection; in a video grid a single tap imports that item at
    // once.
    if (!isVideo) {
      binding.gridView.choiceMode = AbsListView.CHOICE_MODE_MULTIPLE
      binding.gridView.setOnItemClickListener { parent, view, position, id ->
        if (selectedPositions.containsKey(position)) {
          selectedPositions.remove(position)
        } else {
          selectedPositions[position] = position
        }
        gridAdapter.toggleChecked(position, view, binding.gridView)
        if (binding.gridView.checkedItemCount > 0) {
          setTitleText(String.format(getString(R.string.material_import_selecting), binding.gridView.checkedItemCount))
        } else {
          setTitleText(bucketName)
        }
        // Rebuilds the menu so that the multi-add action is present only while something is
        // checked.
        invalidateOptionsMenu()
      }
    } else {
      binding.gridView.setOnItemClickListener { parent, _, position, _ ->
        val item = parent.getItemAtPosition(position) as MediaStoreService.MediaObject
        processUri(item.uri)
      }
    }

    val colorBg = ContextCompat.getColor(this, R.color.background_more_dark)
    binding.gridView.setBackgroundColor(colorBg)

    // The MediaStore is queried off the main thread, and items and notifyDataSetChanged are set on
    // the UI thread. If isBucket is true but bucketId is null, items is never set.
    Thread(Runnable {
      // With isBucket false and a bucketId other than "1" or "2", items is also left unset, but
      // notifyDataSetChanged still runs.
      val albums = MediaStoreService(this@MaterialListActivity)
      if (isBucket) {
        bucketId?.let {
          albums.queryBucket(it, isVideo).let { items -> runOnUiThread { gridAdapter.items = items } }
        }
      } else if ("1" == bucketId) {
        albums.queryAllImages().let { items -> runOnUiThread { gridAdapter.items = items } }
      } else if ("2" == bucketId) {
        albums.queryAllVideos().let { items -> runOnUiThread { gridAdapter.items = items } }
      }
      runOnUiThread { gridAdapter.notifyDataSetChanged() }
    }).start()
  }

  /**
   * Returns true only when there was a selection to clear; otherwise the decision is left to
   * BaseActivity2.
   */
  override fun clearSelection(): Boolean {
    if (binding.gridView.checkedItemCount > 0) {
      binding.gridView.refreshVisibleItems()
      selectedPositions.clear()
      setTitleText(bucketName)
      invalidateOptionsMenu()
      return true
    }
    return super.clearSelection()
  }

  override fun onBackPressed() {
    // During an import, a back press only clears the flag, so the worker dismisses its progress
    // dialog and stops while this screen stays open.
    if (importing.get()) {
      importing.set(false)
      return
    }
    // With no import running, back first clears a selection, and only an empty selection finishes
    // the activity.
    if (binding.gridView.checkedItemCount > 0) {
      binding.gridView.refreshVisibleItems()
      selectedPositions.clear()
      setTitleText(bucketName)
      invalidateOptionsMenu()
    } else {
      finish()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode != Activity.RESULT_OK) {
      return
    }
    // Every importer started from processUri uses request code 3, so any successful import closes
    // this screen and passes RESULT_OK on to its caller.
    when (requestCode) {
      3 -> {
        setResult(Activity.RESULT_OK)
        finish()
        return
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    // The menu stays empty in video mode or when nothing is checked; returning true still lets it
    // be shown.
    if (!isVideo && binding.gridView.checkedItemCount > 0) {
      menuInflater.inflate(R.menu.menu_material_list, menu)
    }
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.action_material_list_multi_add -> {
        showImportDialog()
        return true
      }
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Works out a file path and whether the item is an image. A file uri uses its path and a
   * lowercase, case-sensitive extension check; a content uri reads the DATA and MIME_TYPE columns
   * of its first row.
   */
  private fun processUri(uri: Uri) {
    var filepath: String? = null
    var isImage = false
    if ("file" == uri.scheme) {
      filepath = uri.path
      if (filepath != null) {
        isImage = filepath.endsWith(".jpg") || filepath.endsWith(".jpeg") ||
          filepath.endsWith(".png") || filepath.endsWith(".gif") ||
          filepath.endsWith(".bmp") || filepath.endsWith(".webp")
      }
    } else if ("content" == uri.scheme) {
      val cursor = contentResolver.query(uri, arrayOf(MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE), null, null, null)
      if (cursor != null) {
        try {
          if (cursor.moveToFirst()) {
            filepath = cursor.getString(0)
            val type = cursor.getString(1)
            if (type != null) {
              isImage = type.startsWith("image/")
            }
          }
        } finally {
          cursor.close()
        }
      }
    }
    // A path plus an image goes to the image importer by uri string, and a path without an image
    // goes to the movie importer by path. No path, from another scheme or an empty cursor, goes to
    // the image importer by Uri. For example, a content uri of type video/mp4 with a DATA path
    // opens MovieImporterActivity.
    if (filepath != null) {
      if (isImage) {
        startActivityForResult(ImageImporterActivity.createIntentFromFile(this, uri.toString()), 3)
        return
      }
      Analytics.tracker.trackEvent(Analytics.EventCategory.Import, Analytics.EventAction.Movie)
      startActivityForResult(MovieImporterActivity.createIntent(this, filepath), 3)
      return
    }
    startActivityForResult(ImageImporterActivity.createIntentFromUri(this, uri), 3)
  }

  /**
   * Seconds per imported image, in milliseconds; it keeps its value across dialog openings, and
   * once the seek bar moves it is a multiple of 100 from 100 to 1000.
   */
  private var durationMs = 300

  private fun showImportDialog() {
    val builder = AlertDialog.Builder(this@MaterialListActivity)
    builder.setTitle(R.string.material_import_photo_dialog_title)
    builder.setPositiveButton(R.string.material_import_photo_dialog_action_title) { _, _ ->
      beginImport()
      Analytics.tracker.trackEvent(Analytics.EventCategory.Import, Analytics.EventAction.Picture)
    }
    builder.setNegativeButton(R.string.cancel, NoOpClickListener)
    builder.setCancelable(true)

    val dialog = builder.create()

    val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val v: DialogMultiImageImportBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_multi_image_import, null, false)
    v.description.text = String.format(getString(R.string.material_import_photo_dialog_description), binding.gridView.checkedItemCount)

    val durationText = v.selectedDuration
    val seekBar = v.seekBar
    seekBar.max = 100
    // Progress 0..100 maps to 0.1..1.0 s. The stored 300 ms starts the bar at 22.
    seekBar.progress = ((durationMs - 100) / 900.toFloat() * 100).toInt()
    durationText.text = String.format("%.1f", durationMs / 1000f) + getString(R.string.material_import_photo_dialog_duration_unit)
    seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // For example, progress 45 gives about 505 ms, which the rounding below brings to 500;
        // progress 100 gives 1000 ms even if the float product falls just below it.
        val durationSecond = progress * 0.009f + 0.1f
        durationMs = (durationSecond * 1000).toInt()
        // Round to the nearest 100 ms
        var remainder = durationMs % 100
        durationMs -= remainder
        remainder = if (remainder >= 50) 100 else 0
        durationMs += remainder
        durationText.text = String.format("%.1f", durationSecond) + getString(R.string.material_import_photo_dialog_duration_unit)
      }

      override fun onStartTrackingTouch(seekBar: SeekBar) {
      }

      override fun onStopTrackingTouch(seekBar: SeekBar) {
      }
    })
    // Adds 20 px of spacing around the custom view on every side.
    dialog.setView(v.root, 20, 20, 20, 20)
    dialog.show()
  }

  /**
   * A single thread runs imports one at a time; a second beginImport call queues behind the first.
   */
  private val executor = Executors.newSingleThreadExecutor()

  private fun beginImport() {
    // The flag is set before the dialog shows, so a back press at any point during the import sees
    // it.
    importing.set(true)
    val b = ProgressDialog(this@MaterialListActivity).also {
      it.setTitle(R.string.material_import_photo_progress_dialog_title)
      it.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
      it.max = binding.gridView.checkedItemCount
      it.progress = 0
      it.setCanceledOnTouchOutside(false)
    }
    b.setOnCancelListener { importing.set(false) }
    b.show()
    // The snapshot is taken on the UI thread, so the worker's list does not change if
    // selectedPositions does.
    val positions = selectedPositions.values.toList()

    executor.execute {
      System.gc()

      var warning = false
      for ((index, pos) in positions.withIndex()) {
        val item = gridAdapter.getItem(pos) as MediaStoreService.MediaObject
        // A cleared flag dismisses the dialog and returns without setting a result or finishing,
        // so the selection stays on screen.
        if (!importing.get()) {
          runOnUiThread { b.dismiss() }
          return@execute
        }
        // Selected videos are skipped silently and do not raise the warning.
        if (item.isVideo) {
          continue
        }
        val mo = try {
          // A bitmap in which a QR code is found is skipped and sets warning, shown as a toast at
          // the end; a null from loadImageToMovie also skips the item. durationMs is passed times
          // 1000 as a Long, so 300 ms gives 300000.
          val bitmap = ImageUtils.load(this@MaterialListActivity, item.uri, 480).bitmap
          if (ImageUtils.isContainsQrCode(bitmap)) {
            warning = true
            continue
          }
          ImageUtils.loadImageToMovie(this@MaterialListActivity, bitmap, item.uri, durationMs * 1000L) ?: continue
        } catch (e: IOException) {
          Timber.e(e, null)
          continue
        } catch (e: RuntimeException) {
          Timber.e(e, null)
          continue
        }
        // Only converted images reach Session, in the order they were selected.
        Session.addMovie(mo)
        runOnUiThread { b.progress = index }
      }

      // Runs only when the loop was not cancelled, and it returns RESULT_OK even if every item was
      // skipped.
      runOnUiThread {
        if (warning) {
          ViewUtils.showErrorToast(applicationContext, R.string.alert_qr_code)
        }

        b.dismiss()
        setResult(Activity.RESULT_OK)
        finish()
      }
    }
  }
}
