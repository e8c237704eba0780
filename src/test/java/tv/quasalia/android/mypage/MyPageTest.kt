package tv.quasalia.android.mypage

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.android.EntranceActivity
import tv.quasalia.android.ProfileEditActivity
import tv.quasalia.android.MyFollowsActivity
import tv.quasalia.android.MyFollowingUsersActivity
import tv.quasalia.android.MyMoviesActivity
import tv.quasalia.android.PaidStreamingTicketsActivity
import tv.quasalia.android.SettingActivity
import tv.quasalia.android.livegame.MedalHistoryActivity
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.User
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.closeHubs
import tv.quasalia.testing.openMyPage
import tv.quasalia.testing.overlappingTexts
import tv.quasalia.testing.shownTextBoxes
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.nodeWithText
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.texts
import tv.quasalia.testing.viewTexts
import tv.quasalia.testing.visibleTexts
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.waitFrames
import tv.quasalia.widget.ProfileEditView
import tv.quasalia.widget.user.UserListView
import unnamed.AppPreferences
import unnamed.AuthTokenStore
import unnamed.UserListFragment2
import unnamed.gridView
import unnamed.moreButton
import org.robolectric.android.controller.ActivityController
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.shownSpinnersAndErrors
import tv.quasalia.testing.unseenControl

/**
 * The MY_PAGE tab, opened from the hub as the user does:
 * - The profile section: it shows the signed-in user's name and level from the page the
 *   stand-in answers; its share button copies the user's profile link.
 * - Its edit button opens the profile edit screen with the signed-in user's name; a new name is stored
 *   by the stand-in when the screen is left, and the screen completes.
 * - Its follow count opens the follows screen for the signed-in user; its page lists the users the
 *   stand-in says the user follows.
 * - Its settings button opens the settings screen; it shows the user's push notice switches as the
 *   stand-in holds them, and switching one off is stored by the stand-in.
 * - The other section fragments, each showing its part of the page the stand-in answers; the paid
 *   ticket and medal sections open the tickets screen and the medal history, which list what the
 *   stand-in holds for the user.
 */
@RunWith(RobolectricTestRunner::class)
class MyPageTest {
    private val screens = mutableListOf<ActivityController<*>>()
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        AppPreferences.instance = null
    }

    @After
    fun tearDown() {
        destroyOpened(screens)
        closeHubs()
        server.stop()
        AuthTokenStore.current = null
        // ML Kit's context is a static that its provider refuses to set twice (MlKitContext.zzb, its instance).
        com.google.mlkit.common.sdkinternal.MlKitContext::class.java.getDeclaredField("zzb").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun profileShowsTheUserAndItsShareAndEditButtonsAct() {
        val userId = signUp(context, "google-token-profile")
        server.state.user(userId).name = "Page Owner"
        server.state.streamerRanks[userId] = 9
        val (hub, tab) = openMyPage(context)
        val profile = tab.childFragmentManager.fragments.filterIsInstance<MyPageProfileFragment>().single()

        waitFor("no profile name") { profile.binding.profileView.nameText.text.toString() == "Page Owner" }
        assertEquals("Lv. 1", profile.binding.profileView.levelText.text.toString())
        // The user's streamer rank as the server holds it (A2; the server keeps no stars).
        waitFor("no streamer rank") { findComposeRoot(profile.binding.composeRank)?.let { texts(it).isNotEmpty() } == true }
        assertEquals(listOf("Streamer rank: A2 (0 stars)"), texts(findComposeRoot(profile.binding.composeRank)!!))
        // The page has loaded: no spinner left on it.
        assertEquals(emptyList<String>(), shownSpinnersAndErrors(tab.binding.root))

        profile.binding.shareButton.performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        waitFor("nothing copied") { clipboard.primaryClip != null }
        assertEquals("https://app.example/u/$userId", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun profileEditScreenSavesTheNewName() {
        val userId = signUp(context, "google-token-profile-edit")
        val (hub, tab) = openMyPage(context)
        val profile = tab.childFragmentManager.fragments.filterIsInstance<MyPageProfileFragment>().single()
        waitFor("no profile") { profile.binding.profileView.nameText.text.toString().isNotEmpty() }

        profile.binding.editButton.performClick()
        waitFor("no profile edit screen") { shadowOf(hub).peekNextStartedActivity() != null }
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals(ProfileEditActivity::class.java.name, intent.component!!.className)
        val edit = Robolectric.buildActivity(ProfileEditActivity::class.java, intent).setup().also { screens += it }.get()
        val view = edit.findViewById<ProfileEditView>(tv.quasalia.android.R.id.profile_edit_view)!!
        assertEquals("Aoi", view.binding.nameInput.text.toString())

        view.binding.nameInput.setText("Aoi Sky")
        val toolbar = edit.findViewById<androidx.appcompat.widget.Toolbar>(tv.quasalia.android.R.id.toolbar)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<android.widget.ImageButton>().single().performClick()
        waitFor("name not stored") { server.state.user(userId).name == "Aoi Sky" }
        waitFor("screen not completed") { edit.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(edit).resultCode)
    }

    /**
     * The profile edit screen shows the user's own profile fields as the server holds them (bio,
     * gender, birth year: the my page's answer), and a gender change sends the stored birth year along.
     */
    @Test
    fun profileEditScreenShowsTheStoredFieldsAndKeepsTheYearOnAGenderChange() {
        val userId = signUp(context, "google-token-profile-fields")
        server.state.user(userId).apply { bio = "Cat lover"; gender = 2; year = 1990 }
        val (hub, tab) = openMyPage(context)
        val profile = tab.childFragmentManager.fragments.filterIsInstance<MyPageProfileFragment>().single()
        waitFor("no profile") { profile.binding.profileView.nameText.text.toString().isNotEmpty() }

        profile.binding.editButton.performClick()
        waitFor("no profile edit screen") { shadowOf(hub).peekNextStartedActivity() != null }
        val edit = Robolectric.buildActivity(ProfileEditActivity::class.java, shadowOf(hub).nextStartedActivity).setup().also { screens += it }.get()
        val view = edit.findViewById<ProfileEditView>(tv.quasalia.android.R.id.profile_edit_view)!!
        assertEquals("Cat lover", view.binding.bioText.text.toString())
        assertEquals(1, view.binding.genderSpinner.selectedItemPosition)
        assertEquals("1990" + edit.getString(tv.quasalia.android.R.string.label_year), view.binding.birthSpinner.selectedItem.toString())

        // On a device the spinner's first report comes posted after binding and is let go; here it
        // came during binding, so the view's next report is the user's choice.
        // The third entry ("Other", as the sign-up screens name it) is gender 0.
        view.binding.genderSpinner.isFocusable = true
        view.binding.genderSpinner.setSelection(2)
        waitFor("gender not stored") { server.state.user(userId).gender == 0 }
        assertEquals(1990, server.state.user(userId).year)
    }

    /**
     * The profile edit screen's bio row opens the text editor for a result; the editor's text comes
     * back to the screen, which shows and stores it.
     */
    @Test
    fun profileEditsBioComesBackFromTheTextEditorAndIsStored() {
        val userId = signUp(context, "google-token-profile-bio")
        val me = server.state.user(userId).apply { bio = "old bio" }
        val edit = Robolectric.buildActivity(ProfileEditActivity::class.java, ProfileEditActivity.newIntent(context, User(server.state.userJson(me, me)))).setup().also { screens += it }.get()
        val view = edit.findViewById<ProfileEditView>(tv.quasalia.android.R.id.profile_edit_view)!!

        view.binding.bio.performClick()
        val started = shadowOf(edit).nextStartedActivityForResult
        assertEquals(tv.quasalia.android.TextEditActivity::class.java.name, started.intent.component!!.className)
        val editor = Robolectric.buildActivity(tv.quasalia.android.TextEditActivity::class.java, started.intent).setup().also { screens += it }.get()
        val field = (editor.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as android.widget.EditText
        assertEquals("old bio", field.text.toString())
        field.setText("new bio")
        shadowOf(Looper.getMainLooper()).idle()
        tv.quasalia.testing.tapShownMenuItem(editor, editor.findViewById<androidx.appcompat.widget.Toolbar>(androidx.appcompat.R.id.action_bar)!!.menu.getItem(0).itemId)

        shadowOf(edit).receiveResult(started.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        waitFor("bio not stored") { me.bio == "new bio" }
        assertEquals("new bio", view.binding.bioText.text.toString())
    }

    /**
     * The profile edit screen's refusals show the stored value again: the blank gender entry (there for a user
     * with no gender), picked after a gender was saved, is refused ("Select gender") and brings that gender back;
     * a name past 20 characters as the user sees them (an accented letter typed as two code points counts once) is refused (the stored
     * name is kept), and exactly 20 is stored; the blank birth year entry (there for a user with no year),
     * picked after a year was saved, brings that year back.
     */
    @Test
    fun profileEditRefusalsShowTheStoredValueAgain() {
        val userId = signUp(context, "google-token-profile-limits")
        val me = server.state.user(userId).apply { gender = -1 }
        val edit = Robolectric.buildActivity(ProfileEditActivity::class.java, ProfileEditActivity.newIntent(context, User(server.state.userJson(me, me)))).setup().also { screens += it }.get()
        val view = edit.findViewById<ProfileEditView>(tv.quasalia.android.R.id.profile_edit_view)!!
        val year = edit.getString(tv.quasalia.android.R.string.label_year)

        val gender = view.binding.genderSpinner
        gender.isFocusable = true
        gender.setSelection(1)
        // The screen holds a stored value once it says so (its toast comes after its own user took the value; a later toast doesn't hide it).
        fun saved(label: Int) = org.robolectric.shadows.ShadowToast.showedToast(
            String.format(edit.getString(tv.quasalia.android.R.string.updated_format), edit.getString(label)))
        waitFor("gender not stored") { me.gender == 1 && saved(tv.quasalia.android.R.string.profile_gender) }
        gender.setSelection(0)
        waitFor("the blank entry was not refused") { org.robolectric.shadows.ShadowToast.showedToast(edit.getString(tv.quasalia.android.R.string.select_gender)) }
        assertEquals(edit.getString(tv.quasalia.android.R.string.gender_male), gender.selectedItem.toString())
        assertEquals(1, me.gender)

        val birth = view.binding.birthSpinner
        assertEquals("", birth.selectedItem.toString())
        birth.isFocusable = true
        birth.setSelection((0 until birth.adapter.count).first { birth.adapter.getItem(it).toString() == "2000$year" })
        waitFor("year not stored") { me.year == 2000 && saved(tv.quasalia.android.R.string.birth_year) }
        birth.setSelection(0)
        waitFor("the blank year was not refused") { org.robolectric.shadows.ShadowToast.showedToast(edit.getString(tv.quasalia.android.R.string.birth_year_input)) }
        assertEquals("2000$year", birth.selectedItem.toString())

        val stored = me.name
        val toolbar = edit.findViewById<androidx.appcompat.widget.Toolbar>(tv.quasalia.android.R.id.toolbar)!!
        val back = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<android.widget.ImageButton>().single()
        view.binding.nameInput.setText("e\u0301".repeat(21))
        back.performClick()
        assertEquals(edit.getString(tv.quasalia.android.R.string.number_of_valid_characters_has_been_exceeded),
            tv.quasalia.testing.dialogMessage(org.robolectric.shadows.ShadowDialog.getLatestDialog()))
        assertEquals(stored, view.binding.nameInput.text.toString())
        assertEquals(stored, me.name)
        view.binding.nameInput.setText("e\u0301".repeat(20))
        back.performClick()
        waitFor("name not stored") { me.name == "e\u0301".repeat(20) }
    }

    /**
     * The profile edit screen's copy buttons put the user's profile link and the user's fan club link on
     * the clipboard (the toast shows the copied link).
     */
    @Test
    fun profileEditCopiesTheProfileAndFanclubLinks() {
        val userId = signUp(context, "google-token-profile-copy")
        val me = server.state.user(userId)
        val json = server.state.userJson(me, me).put("fanclubs", org.json.JSONArray().put(org.json.JSONObject().put("id", 77).put("user_id", userId)))
        val edit = Robolectric.buildActivity(ProfileEditActivity::class.java, ProfileEditActivity.newIntent(context, User(json))).setup().also { screens += it }.get()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        edit.findViewById<android.view.View>(tv.quasalia.android.R.id.copy_url_button)!!.performClick()
        assertEquals("https://app.example/u/$userId", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied: https://app.example/u/$userId", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        edit.findViewById<android.view.View>(tv.quasalia.android.R.id.fanclub_button)!!.performClick()
        assertEquals("https://livestream.example/fc/77", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /**
     * A picked image (the media store's, as the photo picker answers it) for ImageCropper's crop
     * journeys; ML Kit's QR check needs its context (released again in tearDown, for the tests that start its provider).
     */
    private fun pickedImage(image: android.graphics.Bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)): android.net.Uri {
        com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(context)
        tv.quasalia.testing.MediaRows.install()
        // FileProvider keeps its paths per authority in a static: an earlier test's app directories otherwise.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        val png = java.io.File(context.cacheDir, "picked.png")
        png.outputStream().use { image.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        return context.contentResolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, android.content.ContentValues().apply {
            put(android.provider.MediaStore.Images.Media.DATA, png.path)
            put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/png")
        })!!
    }

    /**
     * ImageCropper's choice dialog's gallery entry opens the photo picker; the picked image goes to
     * the crop screen, which writes its output to the file the crop intent names (a cancelled crop
     * leaves nothing to upload).
     */
    private fun pickAndCrop(screen: android.app.Activity, picked: android.net.Uri, cropResult: Int = android.app.Activity.RESULT_OK) {
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val pick = shadowOf(screen).nextStartedActivity
        assertEquals(android.provider.MediaStore.ACTION_PICK_IMAGES, pick.action)
        shadowOf(screen).receiveResult(pick, android.app.Activity.RESULT_OK, android.content.Intent().setData(picked))
        val crop = shadowOf(screen).nextStartedActivity
        assertEquals("com.android.camera.action.CROP", crop.action)
        val output = tv.quasalia.util.ImageUtils.getTempCacheFile(screen)
        assertEquals(tv.quasalia.util.ImageUtils.getProviderUriFromFile(screen, output),
            crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, android.net.Uri::class.java))
        java.io.File(context.cacheDir, "picked.png").copyTo(output, overwrite = true)
        shadowOf(screen).receiveResult(crop, cropResult, null)
    }

    /**
     * The icon journey: the icon's choice dialog, the picker, the crop; the crop's output is uploaded
     * and shown, and leaving asks the caller to reload.
     */
    @Test
    fun profileEditScreenUploadsTheCroppedIcon() {
        val userId = signUp(context, "google-token-profile-icon")
        val me = server.state.user(userId)
        val picked = pickedImage()
        val screen = Robolectric.buildActivity(ProfileEditActivity::class.java, ProfileEditActivity.newIntent(context, User(server.state.userJson(me, me)))).setup().also { screens += it }
        val edit = screen.get()
        val view = edit.findViewById<ProfileEditView>(tv.quasalia.android.R.id.profile_edit_view)!!

        view.binding.profile.performClick()
        pickAndCrop(edit, picked)
        waitFor("icon not uploaded") { me.imageUploads == 1 }
        waitFor("icon not shown") { view.getViewUser()!!.profileImagePath.endsWith("/profile_1.jpg") }

        edit.onBackPressed()
        waitFor("screen not completed") { edit.isFinishing }
        assertEquals(true, shadowOf(edit).resultIntent.getBooleanExtra("reload", false))
        screen.pause().stop().destroy()
    }

    /** A picked image that holds a QR code is refused before the crop, with its message; nothing is uploaded. */
    @Test
    fun profileEditScreenRefusesAnImageWithAQrCode() {
        val userId = signUp(context, "google-token-profile-qr")
        val me = server.state.user(userId)
        val matrix = com.google.zxing.qrcode.QRCodeWriter().encode("quasalia", com.google.zxing.BarcodeFormat.QR_CODE, 120, 120)
        val qr = android.graphics.Bitmap.createBitmap(120, 120, android.graphics.Bitmap.Config.ARGB_8888)
        for (x in 0 until 120) for (y in 0 until 120) qr.setPixel(x, y, if (matrix[x, y]) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
        val picked = pickedImage(qr)
        val screen = Robolectric.buildActivity(ProfileEditActivity::class.java, ProfileEditActivity.newIntent(context, User(server.state.userJson(me, me)))).setup().also { screens += it }
        val edit = screen.get()

        edit.findViewById<ProfileEditView>(tv.quasalia.android.R.id.profile_edit_view)!!.binding.profile.performClick()
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivity, android.app.Activity.RESULT_OK, android.content.Intent().setData(picked))
        assertNull(shadowOf(edit).nextStartedActivity)
        assertEquals(edit.getString(tv.quasalia.android.R.string.error_message_camera_qr_detected), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(0, me.imageUploads)
    }

    /** The choice dialog's other entry removes the image: the header's removes the wallpaper on the server and on the screen. */
    @Test
    fun profileEditScreenRemovesTheWallpaper() {
        val userId = signUp(context, "google-token-profile-wallpaper")
        val me = server.state.user(userId).apply { wallpaperImageUrl = "/images/old_wallpaper.jpg" }
        val screen = Robolectric.buildActivity(ProfileEditActivity::class.java, ProfileEditActivity.newIntent(context, User(server.state.userJson(me, me)))).setup().also { screens += it }
        val view = screen.get().findViewById<ProfileEditView>(tv.quasalia.android.R.id.profile_edit_view)!!

        view.binding.wallpaper.performClick()
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        waitFor("wallpaper not removed") { me.wallpaperImageUrl.isEmpty() }
        waitFor("wallpaper still shown") { view.getViewUser()!!.wallpaperImagePath.isEmpty() }
    }

    /**
     * The cover journey from the hub: the banner opens the cover's choice dialog, the picker and the
     * crop; the crop's output is uploaded as the wallpaper and the page is told; a cancelled crop
     * uploads nothing.
     */
    @Test
    fun bannerUploadsTheCroppedCover() {
        val userId = signUp(context, "google-token-cover")
        val me = server.state.user(userId)
        val picked = pickedImage()
        val (hub, tab) = openMyPage(context)
        val profile = tab.childFragmentManager.fragments.filterIsInstance<MyPageProfileFragment>().single()
        waitFor("no profile") { profile.binding.profileView.nameText.text.toString().isNotEmpty() }

        for (cropResult in listOf(android.app.Activity.RESULT_CANCELED, android.app.Activity.RESULT_OK)) {
            profile.binding.bannerView.performClick()
            pickAndCrop(hub, picked, cropResult)
        }
        waitFor("the page was not told") { EntranceActivity.getEntranceViewModelOf(hub).profileImageEditResult.value != null }
        assertEquals(true, me.wallpaperImageUrl.endsWith("/wallpaper_1.jpg"))
        assertEquals(1, me.imageUploads)
    }

    @Test
    fun followsScreenListsTheFollowedUsers() {
        val userId = signUp(context, "google-token-follows")
        val me = server.state.user(userId)
        server.state.follow(me, server.state.createUser("mika"), false)
        server.state.follow(me, server.state.createUser("bob"), false)
        server.state.createUser("stranger")
        val (hub, tab) = openMyPage(context)
        val profile = tab.childFragmentManager.fragments.filterIsInstance<MyPageProfileFragment>().single()
        waitFor("no profile") { profile.binding.profileView.nameText.text.toString().isNotEmpty() }

        profile.binding.followView.textView.performClick()
        waitFor("no follows screen") { shadowOf(hub).peekNextStartedActivity() != null }
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals(MyFollowsActivity::class.java.name, intent.component!!.className)
        assertEquals(userId, intent.getParcelableExtra<User>("user")!!.id)

        val followsScreen = Robolectric.buildActivity(MyFollowsActivity::class.java, intent).setup().also { screens += it }
        val follows = followsScreen.get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = follows.supportFragmentManager.fragments.filterIsInstance<UserListFragment2>().single()
        val list = page.view!!.findViewById<UserListView>(tv.quasalia.R.id.follow_list)!!
        waitFor("no followed users") { list.dataSet.size == 2 }
        // The rows show the followed users' names.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertTrue(viewTexts(list).toString(), viewTexts(list).containsAll(listOf("mika", "bob")))
        // Each row's tap area (cell_user_list's binding_2) holds its icon and name, and opens that user's page.
        val row = (list.getChildAt(0) as android.view.ViewGroup).getChildAt(1)
        assertNull(unseenControl(row))
        row.performClick()
        val opened = shadowOf(follows).nextStartedActivity
        assertEquals(tv.quasalia.android.UserActivity::class.java.name, opened.component!!.className)
        // Closing the screen drops the list's adapter (UserListFragment2.onDestroyView).
        followsScreen.pause().stop().destroy()
    }

    @Test
    fun settingsSwitchStoresTheNoticeSetting() {
        val userId = signUp(context, "google-token-settings")
        server.state.user(userId).notificationSettings["comment"] = false
        val (hub, tab) = openMyPage(context)
        val profile = tab.childFragmentManager.fragments.filterIsInstance<MyPageProfileFragment>().single()
        waitFor("no profile") { profile.binding.profileView.nameText.text.toString().isNotEmpty() }

        profile.binding.settingsButton.performClick()
        waitFor("no settings screen") { shadowOf(hub).peekNextStartedActivity() != null }
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, intent.component!!.className)

        val settings = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().also { screens += it }.get()
        val root = findComposeRoot(settings.window.decorView)!!
        fun switch(name: String) = run {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            root.measureAndLayoutForTest()
            semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "notice_$name" }
        }
        fun state(name: String) = switch(name)?.config?.getOrNull(SemanticsProperties.ToggleableState)
        waitFor("no notice switches") { state("like") != null }
        assertEquals(ToggleableState.On, state("like"))
        assertEquals(ToggleableState.Off, state("comment"))

        switch("like")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("switch not stored") { server.state.user(userId).notificationSettings["like"] == false }
        waitFor("switch still on") { state("like") == ToggleableState.Off }
    }

    @Test
    fun followersSectionCountsTheFansAndItsLinkOpensTheList() {
        val userId = signUp(context, "google-token-followers")
        val fan = server.state.createUser("Fan One")
        server.state.follow(fan, server.state.user(userId), false)
        val (hub, tab) = openMyPage(context)
        val followers = tab.childFragmentManager.fragments.filterIsInstance<MyPageFollowersFragment>().single()
        val binding = followers.view!!.let { androidx.databinding.DataBindingUtil.getBinding<unnamed.ViewUserFollowersBinding2>(it) }!!

        waitFor("no follower count") { binding.followersLayout.countView.text.toString().trim() == "1" }
        // The grid shows a cell per fan, with the fan's name.
        waitFor("no fan cell") { viewTexts(binding.followersLayout.gridView as android.view.View).contains("Fan One") }

        binding.followersLayout.moreButton.performClick()
        waitFor("no followers list") { shadowOf(hub).peekNextStartedActivity() != null }
        val list = shadowOf(hub).nextStartedActivity
        assertEquals("tv.quasalia.android.MyFollowersActivity", list.component!!.className)
        assertEquals(userId, list.getParcelableExtra<tv.quasalia.service.data.User>("user")!!.id)

        // The screen lists the users who follow the signed-in user.
        server.state.createUser("Not A Fan")
        val screen = Robolectric.buildActivity(tv.quasalia.android.MyFollowersActivity::class.java, list).setup().also { screens += it }.get()
        waitFor("no followers page") { screen.supportFragmentManager.fragments.any { it is unnamed.RankingUserFragment && it.view != null } }
        val page = screen.supportFragmentManager.fragments.filterIsInstance<unnamed.RankingUserFragment>().single()
        val users = page.view!!.findViewById<UserListView>(tv.quasalia.R.id.follow_list)!!
        waitFor("no followers listed") { users.dataSet.isNotEmpty() }
        assertEquals(listOf("Fan One"), users.dataSet.map { (it as User).name })
        // A row (cell_user_list's binding_2) opens the fan's page.
        waitFor("no row") { users.childCount > 0 }
        // The list is the Followers tab's (the screen opens on Superfan).
        (screen.binding.tabLayout as tv.quasalia.widget.tab.QuasaliaTabLayout).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val row = (users.getChildAt(0) as android.view.ViewGroup).getChildAt(1)
        assertNull(unseenControl(row))
        row.performClick()
        assertEquals(fan.id, tv.quasalia.android.UserActivity.getUserId(shadowOf(screen).nextStartedActivity))
    }

    @Test
    fun paidTicketSectionListsTheTicketAndItsButtonOpensTheTickets() {
        val userId = signUp(context, "google-token-paid")
        server.state.user(userId).liveViewTickets.add(org.json.JSONObject().put("liveview_ticket_id", 7).put("ticket_name", "Summer live").put("liveview_name", "Summer live stage").put("live_start", 4_102_444_800L)
            .put("liveview_link", "exampleapp://liveview_archive/9"))
        val (hub, tab) = openMyPage(context)
        val section = tab.childFragmentManager.fragments.filterIsInstance<MyPagePaidTicketFragment>().single()

        waitFor("no ticket") { section.binding.list.childCount == 1 }
        assertEquals("Summer live", (section.binding.list.getChildAt(0) as android.widget.TextView).text.toString())

        section.binding.button.performClick()
        waitFor("no tickets screen") { shadowOf(hub).peekNextStartedActivity() != null }
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals(PaidStreamingTicketsActivity::class.java.name, intent.component!!.className)

        // A failed load offers the retry view (not the "no tickets" one), whose tap loads the tickets the stand-in holds.
        server.faults.fail("/v4/liveview/tickets", 500)
        val screen = Robolectric.buildActivity(PaidStreamingTicketsActivity::class.java, intent).setup().also { screens += it }.get()
        waitFor("no retry view") { screen.binding.emptyView.visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.GONE, screen.binding.statusView.visibility)
        server.faults.fail(null, 0)
        screen.binding.emptyView.performClick()
        waitFor("no ticket listed") { viewTexts(screen.binding.recyclerView).contains("Summer live stage") }
        // The live's start (the server's seconds) as its day and its time, in the device's zone.
        val start = java.util.Date(4_102_444_800_000)
        assertEquals(listOf("Summer live stage", java.text.SimpleDateFormat("'Starts' M/d", java.util.Locale.getDefault()).format(start),
            "START" + java.text.SimpleDateFormat("H:mm", java.util.Locale.getDefault()).format(start) + "\u301c"),
            viewTexts(screen.binding.recyclerView).filter { it.isNotBlank() })
        assertEquals(android.view.View.VISIBLE, screen.binding.recyclerView.visibility)
        // The loading view (shown from the start) goes once the load ends (PaidTicketsLambda kind 1).
        waitFor("loading view still shown") { screen.binding.loadingView.visibility == android.view.View.GONE }
        // A ticket's tap opens the link it carries through the app's router: its live view in the official player.
        screen.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(tv.quasalia.android.official.OfficialPlayerActivity::class.java.name, opened.component!!.className)
        assertEquals(9L, opened.getLongExtra("official_archive_id", -1))
    }

    @Test
    fun subscribedFanClubSectionListsTheClubsAndACellOpensItsMemberCard() {
        val userId = signUp(context, "google-token-subscribed")
        val idol = server.state.createUser("Idol")
        // The member who joined first signed up after the user: the number is the order of joining.
        server.state.joinFanclub(server.state.createUser("Early"), idol)
        server.state.joinFanclub(server.state.user(userId), idol)
        val (_, tab) = openMyPage(context)
        val section = tab.childFragmentManager.fragments.filterIsInstance<MyPageSubscribedFanClubFragment>().single()

        waitFor("no fan club") { section.binding.list.dataSet.size == 1 }
        assertEquals("Idol's fanclub", (section.binding.list.dataSet.single() as tv.quasalia.service.data.fanclub.SubscribedFanclub).name)

        waitFor("no cell") { section.binding.list.childCount == 1 }
        // The card shows the user's number among the club's members (the second to join).
        val cellTexts = viewTexts(section.binding.list.getChildAt(0))
        assertTrue(cellTexts.toString(), cellTexts.contains("No.002"))
        section.binding.list.getChildAt(0).performClick()
        // The card shows the tapped club and the user's number in it.
        waitFor("no member card of the club") {
            section.childFragmentManager.findFragmentByTag("FanclubMemberCardDialog")?.view?.let(::viewTexts)?.containsAll(listOf("Idol's fanclub", "No.002")) == true
        }
    }

    @Test
    fun medalSectionShowsTheMedalsAndItsTitleOpensTheHistory() {
        val userId = signUp(context, "google-token-medal")
        server.state.user(userId).medal = 1234
        server.state.user(userId).expiringMedal = 30
        server.state.user(userId).medalExpiresAt = System.currentTimeMillis() / 1000 + 3 * 86_400 + 3_600
        server.state.user(userId).medalHistory.add(org.json.JSONObject().put("id", 1).put("reason", "Game win").put("amount", 1300).put("created", 1_700_000_000))
        server.state.user(userId).medalHistory.add(org.json.JSONObject().put("id", 2).put("reason", "Exchange").put("amount", -66).put("created", 1_700_000_100))
        val (hub, tab) = openMyPage(context)
        val section = tab.childFragmentManager.fragments.filterIsInstance<MyPageMedalFragment>().single()

        waitFor("no medal count") { section.binding.titleView.text.toString() == "%,d".format(1234) }
        // The soonest-expiring medals: the expiry as formatAsExpire words it, then their count.
        assertEquals("Expires in 3 days: 30 medals", section.binding.expireView.text.toString())

        section.binding.titleView.performClick()
        waitFor("no medal screen") { shadowOf(hub).peekNextStartedActivity() != null }
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals(MedalHistoryActivity::class.java.name, intent.component!!.className)

        // The history shows the medals held and each change the stand-in holds, newest first.
        val screen = Robolectric.buildActivity(MedalHistoryActivity::class.java, intent).setup().also { screens += it }.get()
        val root = findComposeRoot(screen.findViewById<android.view.View>(tv.quasalia.R.id.list)!!)!!
        waitFor("no medal changes") { texts(root).contains("Game win") }
        assertEquals(listOf("Exchange", "Game win"), texts(root).filter { it == "Exchange" || it == "Game win" })
        assertEquals(listOf("+1300", "-66").toSet(), texts(root).filter { it.startsWith("+") || it.startsWith("-") }.toSet())
        // Each change's time: the server's seconds, in the device's zone.
        val minute = java.text.SimpleDateFormat("yyyy/MM/dd HH:mm", java.util.Locale.getDefault())
        assertEquals(listOf(1_700_000_100_000, 1_700_000_000_000).map { minute.format(java.util.Date(it)) }, texts(root).filter { it.contains('/') })
        assertEquals(true, texts(findComposeRoot(screen.findViewById<android.view.View>(tv.quasalia.R.id.popular)!!)!!).contains("Medals: 1234"))
        // The title bar shows the title, and its back closes the history.
        val bar = findComposeRoot(screen.findViewById<android.view.View>(tv.quasalia.R.id.toolbar)!!)!!
        assertEquals(true, texts(bar).contains("Medal history"))
        semanticsNodes(bar.semanticsOwner.rootSemanticsNode)
            .first { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription)?.contains("Back") == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(true, screen.isFinishing)
    }

    @Test
    fun medalHistoryNextPageComesAfterTheFirst() {
        val userId = signUp(context, "google-token-medal-pages")
        for (id in 1..25) server.state.user(userId).medalHistory.add(org.json.JSONObject().put("id", id).put("reason", "Win $id").put("amount", id).put("created", 1_700_000_000 + id))
        val screen = Robolectric.buildActivity(MedalHistoryActivity::class.java).setup().also { screens += it }.get()
        val source = screen.viewModel.value.source
        waitFor("no first page") { source.state.value.history != null }
        assertEquals((25 downTo 6).toList(), source.state.value.history!!.details.map { it.id.toInt() })
        // Scrolled to the list's end, its end item asks for the page after the first, put after the entries already listed.
        val root = findComposeRoot(screen.findViewById<android.view.View>(tv.quasalia.R.id.list)!!)!!.also { it.measureAndLayoutForTest() }
        semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(20)
        waitFrames("no next page") { source.state.value.history!!.details.size == 25 }
        assertEquals((25 downTo 1).toList(), source.state.value.history!!.details.map { it.id.toInt() })
        assertEquals(false, source.state.value.history!!.hasNext)
    }

    @Test
    fun coinSectionCountsTheCoinsAndItsButtonsOpenTheCoinScreenBillingAndARewardVideo() {
        val userId = signUp(context, "google-token-coin")
        server.state.user(userId).apply { coin = 20; freeCoin = 5; coinHistory.add(org.json.JSONObject().put("kind", "purchase").put("coin", 20)) }
        val (hub, tab) = openMyPage(context)
        val section = tab.childFragmentManager.fragments.filterIsInstance<MyPageCoinFragment>().single()
        val binding = androidx.databinding.DataBindingUtil.getBinding<unnamed.CoinExpireItemBinding>(section.view!!)!!

        // The stand-in adds the day's log-in bonus to the free coins.
        fun coins() = server.state.user(userId).let { it.coin + it.freeCoin }.toString()
        waitFor("no coin count") { binding.coinCountText.text.toString() == coins() }

        binding.labelText.performClick()
        waitFor("no coin screen") { shadowOf(hub).peekNextStartedActivity() != null }
        val coins = shadowOf(hub).nextStartedActivity
        assertEquals(tv.quasalia.android.CoinActivity::class.java.name, coins.component!!.className)
        assertEquals(userId, coins.getParcelableExtra<User>("user")!!.id)
        // The coin screen: the total, bought and free coins of the user it was given, and the histories' tabs.
        val coinScreen = Robolectric.buildActivity(tv.quasalia.android.CoinActivity::class.java, coins).setup().also { screens += it }.get()
        assertEquals(coins(), coinScreen.binding.tertiaryView.let { it as android.widget.TextView }.text.toString().trim())
        assertEquals("20", (coinScreen.binding.primaryView as android.widget.TextView).text.toString().trim())
        assertEquals(2, (coinScreen.binding.tabLayout as com.google.android.material.tabs.TabLayout).tabCount)
        // The first tab lists the bought coins' history (GET /v2/coins/billing).
        waitFor("no bought coins' history") {
            coinScreen.supportFragmentManager.fragments.filterIsInstance<unnamed.CoinHistoryListFragment>().any { it.view?.let(::viewTexts)?.contains("purchase: 20") == true }
        }

        binding.titleText.performClick()
        waitFor("no billing dialog") { section.childFragmentManager.findFragmentByTag("BillingDialog") != null }
        val billing = section.childFragmentManager.findFragmentByTag("BillingDialog") as androidx.fragment.app.DialogFragment
        billing.dismiss()

        // The reward video: the ad stand-in shows a placeholder; closing it earns the reward, which the server grants.
        binding.container.performClick()
        // The load waits for the availability answer (polled every 500 ms) and the ad.
        waitFrames("no video", 100) { adVideo() != null }
        val before = server.state.user(userId).freeCoin
        adVideo()!!.dismiss()
        waitFor("reward not granted") { server.state.user(userId).freeCoin == before + 1 }
        waitFor("coin count not updated") { binding.coinCountText.text.toString() == coins() }
    }

    /** The coin section's coin purchase dialog: its top's coin counts and message each have their own place. */
    @Test
    fun coinSectionsPurchaseDialogShowsItsCountsApartFromItsMessage() {
        val userId = signUp(context, "google-token-coin")
        server.state.user(userId).apply { coin = 20; freeCoin = 5 }
        val (_, tab) = openMyPage(context)
        val section = tab.childFragmentManager.fragments.filterIsInstance<MyPageCoinFragment>().single()
        val binding = androidx.databinding.DataBindingUtil.getBinding<unnamed.CoinExpireItemBinding>(section.view!!)!!
        // The dialog opens with the page's user, which comes with the page's load (a tap before it opens nothing).
        waitFor("no coin count") { binding.coinCountText.text.toString() == server.state.user(userId).let { it.coin + it.freeCoin }.toString() }
        binding.titleText.performClick()
        waitFor("no billing dialog") { section.childFragmentManager.findFragmentByTag("BillingDialog") != null }
        val billing = section.childFragmentManager.findFragmentByTag("BillingDialog") as unnamed.BillingDialogFragment
        val top = billing.binding as unnamed.BillingRowBinding
        fun shown() = shownTextBoxes(billing.requireView())
        waitFrames("the billing dialog's counts and message were not shown") {
            top.subtitleView.text.isNotEmpty() && shown().map { it.first }.containsAll(listOf(top.totalCountView.text.toString(), top.subtitleView.text.toString()))
        }
        assertEquals("${shown()}", emptyList<String>(), overlappingTexts(billing.requireView()))
    }

    /** The reward video the ad stand-in shows (a dialog with its "Ad" placeholder), while it shows. */
    private fun adVideo() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { d ->
        d.isShowing && (d.findViewById<android.view.ViewGroup>(android.R.id.content)?.getChildAt(0) as? android.widget.TextView)?.text?.toString() == "Ad"
    }

    @Test
    fun noRewardVideoLoadsPastTheDaysFive() {
        val userId = signUp(context, "google-token-coin")
        val today = java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString()
        repeat(5) { server.state.rewards["earlier-$it"] = org.json.JSONObject().put("user_id", userId).put("point", 1).put("day", today) }
        val (_, tab) = openMyPage(context)
        val section = tab.childFragmentManager.fragments.filterIsInstance<MyPageCoinFragment>().single()
        val binding = androidx.databinding.DataBindingUtil.getBinding<unnamed.CoinExpireItemBinding>(section.view!!)!!

        // The availability check (GET /v3/reward/admob/available) answers none: no video loads, the screen says so.
        binding.container.performClick()
        waitFrames("the failed load was not told", 100) { org.robolectric.shadows.ShadowToast.showedToast(context.getString(tv.quasalia.R.string.common_error_message)) }
        assertNull(adVideo())
        assertEquals(5, server.state.rewards.size)
    }

    @Test
    fun aPurchaseOffersTheVipLineUntilItIsTurnedOff() {
        signUp(context, "google-token-vip")
        // The remote config's VIP LINE link, as a fetch would activate it.
        val remote = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().values
        remote["lineat_url_vip"] = "https://line.example/vip"
        try {
            val (hub, tab) = openMyPage(context)
            val section = tab.childFragmentManager.fragments.filterIsInstance<MyPageCoinFragment>().single()
            val item = tv.quasalia.service.iab.BillingItem(org.json.JSONObject().put("product_id", "coin_1000").put("amount", 1000))
            fun purchased(): androidx.appcompat.app.AlertDialog? {
                // What the billing dialog tells its parent when it closes after a purchase.
                section.onItemSelected(item)
                shadowOf(Looper.getMainLooper()).idle()
                val shown = section.childFragmentManager.findFragmentByTag("vip_line_navigation") as androidx.fragment.app.DialogFragment?
                return shown?.dialog as androidx.appcompat.app.AlertDialog?
            }

            // A purchase of fewer than 1000 coins offers nothing.
            section.onItemSelected(tv.quasalia.service.iab.BillingItem(org.json.JSONObject().put("product_id", "coin_100").put("amount", 100)))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(null, section.childFragmentManager.findFragmentByTag("vip_line_navigation"))
            // "Open" opens the link, and the next purchase offers it again.
            purchased()!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("https://line.example/vip", shadowOf(hub).nextStartedActivity.dataString)
            // "Don't show again": no later purchase offers it.
            purchased()!!.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(null, purchased())
        } finally {
            remote.remove("lineat_url_vip")
        }
    }

    /** A grid's first cell, once the grid is laid out (the sections stack in the page; lay the grid out on its own). */
    private fun firstCell(grid: androidx.recyclerview.widget.RecyclerView): android.view.View? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (grid.findViewHolderForAdapterPosition(0) == null) {
            grid.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED))
            grid.layout(0, 0, grid.measuredWidth, grid.measuredHeight)
        }
        return grid.findViewHolderForAdapterPosition(0)?.itemView
    }

    @Test
    fun followSectionShowsTheFollowedUsersAndItsButtonOpensTheList() {
        val userId = signUp(context, "google-token-follow-section")
        val me = server.state.user(userId)
        val mika = server.state.createUser("Mika")
        server.state.follow(me, mika, false)
        val (hub, tab) = openMyPage(context)
        val follow = tab.childFragmentManager.fragments.filterIsInstance<MyPageFollowFragment>().single()
        val binding = androidx.databinding.DataBindingUtil.getBinding<unnamed.MyPageFollowBinding>(follow.view!!)!!

        waitFor("no followed user") { binding.followGrid.dataSet.size == 1 }
        waitFor("no cell") { firstCell(binding.followGrid) != null }
        val cell = firstCell(binding.followGrid)!!
        assertEquals("Mika", (cell as android.view.ViewGroup).getChildAt(0).let { it as android.widget.TextView }.text.toString())
        cell.performClick()
        waitFor("no user page") { shadowOf(hub).peekNextStartedActivity() != null }
        assertEquals(mika.id, shadowOf(hub).nextStartedActivity.getLongExtra(tv.quasalia.android.UserActivity.KEY_USER_ID, -1))

        binding.followButton.performClick()
        waitFor("no follows list") { shadowOf(hub).peekNextStartedActivity() != null }
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals(MyFollowingUsersActivity::class.java.name, intent.component!!.className)

        // The list shows the users the stand-in says the user follows; a row opens that user's page.
        server.state.createUser("Stranger")
        val list = Robolectric.buildActivity(MyFollowingUsersActivity::class.java, intent).setup().also { screens += it }.get()
        val root = findComposeRoot(list.window.decorView)!!
        waitFor("no followed users listed") { followingNames(root) == listOf("Mika") }
        node(root, "my_following_user_${mika.id}")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("no user page from the list") { shadowOf(list).peekNextStartedActivity() != null }
        assertEquals(mika.id, shadowOf(list).nextStartedActivity.getLongExtra(tv.quasalia.android.UserActivity.KEY_USER_ID, -1))
    }

    private fun node(root: RootForTest, tag: String) = run {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        root.measureAndLayoutForTest()
        semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    }

    /** The follows list's user names, in its order. */
    private fun followingNames(root: RootForTest): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        root.measureAndLayoutForTest()
        return semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .filter { it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith("my_following_user_") == true }
            .map { row -> semanticsNodes(row).firstNotNullOf { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } } }
            .toList()
    }

    @Test
    fun followsListSortsByNotificationsAndUnfollowsAtTheStandIn() {
        val userId = signUp(context, "google-token-following-list")
        val me = server.state.user(userId)
        val bob = server.state.createUser("Bob")
        val mika = server.state.createUser("Mika")
        server.state.follow(me, bob, true)
        server.state.follow(me, mika, false)
        val list = Robolectric.buildActivity(MyFollowingUsersActivity::class.java).setup().also { screens += it }.get()
        val root = findComposeRoot(list.window.decorView)!!

        // Newest follow first; the notifications order puts the users whose lives notify first.
        waitFor("no follows") { followingNames(root) == listOf("Mika", "Bob") }
        semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == "Notifications on" }
            .let { chip -> generateSequence(chip) { it.parent }.first { SemanticsActions.OnClick in it.config } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("not sorted by notifications") { followingNames(root) == listOf("Bob", "Mika") }

        // Unfollowing a row is stored by the stand-in; the row then offers Follow and a toast says so.
        node(root, "my_following_follow_${mika.id}")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("unfollow not stored") { mika.id !in me.follows }
        waitFor("no unfollow toast") { org.robolectric.shadows.ShadowToast.showedToast("Unfollowed") }
        waitFor("row does not offer Follow") {
            node(root, "my_following_follow_${mika.id}")?.let { b -> semanticsNodes(b).any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == "Follow" } } == true
        }
        assertEquals(setOf(bob.id), me.follows.toSet())
    }

    @Test
    fun favMovieSectionShowsTheFavouritesAndItsButtonOpensTheList() {
        val userId = signUp(context, "google-token-fav-section")
        val me = server.state.user(userId)
        val movie = server.state.addMovie(server.state.createUser("Poster"), "A favourite", 1)
        me.favMovies.add(movie.id)
        movie.favs.add(me.id)
        val (hub, tab) = openMyPage(context)
        val favs = tab.childFragmentManager.fragments.filterIsInstance<MyPageFavMovieFragment>().single()
        val binding = androidx.databinding.DataBindingUtil.getBinding<unnamed.MyPageFavMovieBinding>(favs.view!!)!!

        waitFor("no favourite movie") { binding.movieGrid.dataSet.size == 1 }
        assertEquals(movie.id, (binding.movieGrid.dataSet[0] as tv.quasalia.service.data.Movie).id)
        waitFor("no cell") { firstCell(binding.movieGrid) != null }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), shownSpinnersAndErrors(binding.root))
        val cell = androidx.databinding.DataBindingUtil.getBinding<unnamed.LiveItemBinding2>(firstCell(binding.movieGrid)!!)!!
        // The cell counts the movie's favourites.
        cell.executePendingBindings()
        assertEquals("1", cell.tagView.text.toString())
        (cell.profileImageOrPresenter as android.view.View).performClick()
        waitFor("no player") { shadowOf(hub).peekNextStartedActivity() != null }
        assertEquals(movie.id, shadowOf(hub).nextStartedActivity.getParcelableExtra<tv.quasalia.service.data.Movie>("movie")!!.id)

        binding.moreButton.performClick()
        waitFor("no favourites list") { shadowOf(hub).peekNextStartedActivity() != null }
        val list = Robolectric.buildActivity(tv.quasalia.android.FavMoviesActivity::class.java, shadowOf(hub).nextStartedActivity).setup().also { screens += it }.get()
        val fragment = list.supportFragmentManager.fragments.filterIsInstance<unnamed.MovieListFragment>().single()
        val listBinding = androidx.databinding.DataBindingUtil.getBinding<unnamed.MovieListBinding>(fragment.view!!)!!
        val grid = listBinding.movieGrid
        waitFor("favourites not listed") { grid.dataSet.size == 1 }
        assertEquals(movie.id, (grid.dataSet[0] as tv.quasalia.service.data.Movie).id)
        assertFalse("the empty text shows over the favourites", listBinding.movieEmptyBinding.root.isShown)
        waitFor("no list cell") { firstCell(grid) != null }
        (androidx.databinding.DataBindingUtil.getBinding<unnamed.LiveItemBinding2>(firstCell(grid)!!)!!.profileImageOrPresenter as android.view.View).performClick()
        waitFor("no player from the list") { shadowOf(list).peekNextStartedActivity() != null }
        assertEquals(movie.id, shadowOf(list).nextStartedActivity.getParcelableExtra<tv.quasalia.service.data.Movie>("movie")!!.id)
    }

    @Test
    fun favouritesListOfANewUserShowsItsEmptyTextAndNoSpinner() {
        signUp(context, "google-token-no-favs")
        val list = Robolectric.buildActivity(tv.quasalia.android.FavMoviesActivity::class.java).setup().also { screens += it }.get()
        val fragment = list.supportFragmentManager.fragments.filterIsInstance<unnamed.MovieListFragment>().single()
        val binding = androidx.databinding.DataBindingUtil.getBinding<unnamed.MovieListBinding>(fragment.view!!)!!
        waitFor("the empty text does not show") { binding.movieEmptyBinding.root.isShown }
        assertEquals("No movies yet.", viewTexts(binding.movieEmptyBinding.root).single())
        assertFalse("the pull spinner stays", binding.refreshLayout.isRefreshing)
    }

    @Test
    fun postMovieSectionShowsThePostedMoviesAndItsButtonOpensTheList() {
        val userId = signUp(context, "google-token-post-section")
        val movie = server.state.addMovie(server.state.user(userId), "My post", 1)
        server.state.movieComments.add(org.json.JSONObject().put("id", 9000).put("movie_id", movie.id).put("user_id", userId).put("comment", "hi"))
        val (hub, tab) = openMyPage(context)
        val posts = tab.childFragmentManager.fragments.filterIsInstance<MyPagePostMovieFragment>().single()

        waitFor("no posted movie") { posts.binding.grid.dataSet.size == 1 }
        assertEquals(movie.id, (posts.binding.grid.dataSet[0] as tv.quasalia.service.data.Movie).id)
        waitFor("no cell") { firstCell(posts.binding.grid) != null }
        val cell = androidx.databinding.DataBindingUtil.getBinding<unnamed.LiveItemBinding2>(firstCell(posts.binding.grid)!!)!!
        // The cell counts the movie's comments as the server keeps them.
        cell.executePendingBindings()
        assertEquals("1", cell.subtitleView.text.toString())
        (cell.profileImageOrPresenter as android.view.View).performClick()
        waitFor("no movie detail") { shadowOf(hub).peekNextStartedActivity() != null }
        val detail = shadowOf(hub).nextStartedActivity
        assertEquals(PostMovieDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(movie.id, detail.getParcelableExtra<PostShortcutItem>(PostMovieDetailActivity.POST_MOVIE_ID_KEY)!!.shortMovieId)

        posts.binding.button.performClick()
        waitFor("no movies list") { shadowOf(hub).peekNextStartedActivity() != null }
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals(MyMoviesActivity::class.java.name, intent.component!!.className)

        // The screen's first tab lists the user's published movies; a tap opens the movie in the player.
        val hidden = server.state.addMovie(server.state.user(userId), "My private one", 1).apply { published = false }
        server.state.addMovie(server.state.createUser("Other"), "Not mine", 1)
        val screen = Robolectric.buildActivity(MyMoviesActivity::class.java, intent).setup().also { screens += it }.get()
        assertEquals(listOf("Public", "Private"), viewTexts(screen.binding.tabLayout).filter { it.isNotEmpty() })
        val grid = moviesGrid(screen, 0)
        waitFor("public movies not listed") { grid.dataSet.map { (it as tv.quasalia.service.data.Movie).id } == listOf(movie.id) }
        assertFalse("the empty text shows over the movies", androidx.databinding.DataBindingUtil.findBinding<unnamed.MovieListBinding>(grid)!!.movieEmptyBinding.root.isShown)
        waitFor("no movie cell") { firstCell(grid) != null }
        (androidx.databinding.DataBindingUtil.getBinding<unnamed.LiveItemBinding2>(firstCell(grid)!!)!!.profileImageOrPresenter as android.view.View).performClick()
        waitFor("no player from my movies") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(movie.id, shadowOf(screen).nextStartedActivity.getParcelableExtra<tv.quasalia.service.data.Movie>("movie")!!.id)

        // The second tab lists the private ones.
        screen.binding.pager.currentItem = 1
        val privateGrid = moviesGrid(screen, 1)
        waitFor("private movies not listed") { privateGrid.dataSet.map { (it as tv.quasalia.service.data.Movie).id } == listOf(hidden.id) }
    }

    /** The movie grid of MyMoviesActivity's page [index] (its pager's pages are laid out on demand). */
    private fun moviesGrid(screen: MyMoviesActivity, index: Int): tv.quasalia.widget.MovieGridView2 {
        waitFor("no page $index") {
            screen.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            screen.supportFragmentManager.fragments.filterIsInstance<unnamed.MyMoviesPageFragment>().size > index
        }
        val page = screen.supportFragmentManager.findFragmentByTag("f$index")!!
        return androidx.databinding.DataBindingUtil.getBinding<unnamed.MovieListBinding>(page.view!!)!!.movieGrid
    }

    @Test
    fun myMoviesReloadsAfterThePlayerDeletedAMovieAndAsksTheMyPageToRefresh() {
        val userId = signUp(context, "google-token-my-movies-delete")
        val kept = server.state.addMovie(server.state.user(userId), "Kept", 1)
        val deleted = server.state.addMovie(server.state.user(userId), "Deleted", 1)
        val screen = Robolectric.buildActivity(MyMoviesActivity::class.java).setup().also { screens += it }.get()
        val grid = moviesGrid(screen, 0)
        waitFor("movies not listed") { grid.dataSet.size == 2 }
        waitFor("no movie cell") { firstCell(grid) != null }
        (androidx.databinding.DataBindingUtil.getBinding<unnamed.LiveItemBinding2>(firstCell(grid)!!)!!.profileImageOrPresenter as android.view.View).performClick()
        waitFor("no player") { shadowOf(screen).peekNextStartedActivity() != null }
        val player = shadowOf(screen).nextStartedActivity
        assertEquals(deleted.id, player.getParcelableExtra<tv.quasalia.service.data.Movie>("movie")!!.id)

        // The player deleted the movie at the stand-in and answers OK with keyMovieDeleted.
        server.state.movies.remove(deleted.id)
        shadowOf(screen).receiveResult(player, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("keyMovieDeleted", true))
        waitFor("list not reloaded") { grid.dataSet.map { (it as tv.quasalia.service.data.Movie).id } == listOf(kept.id) }
        waitFor("no refresh result") { shadowOf(screen).resultCode == android.app.Activity.RESULT_OK }
        assertEquals(true, shadowOf(screen).resultIntent.getBooleanExtra("keyRefresh", false))
    }

    @Test
    fun myMoviesWithNoMoviesShowsNoNetworkError() {
        signUp(context, "google-token-my-movies-none")
        val controller = Robolectric.buildActivity(MyMoviesActivity::class.java).setup().also { screens += it }
        val grid = moviesGrid(controller.get(), 0)
        val page = androidx.databinding.DataBindingUtil.getBinding<unnamed.MovieListBinding>(controller.get().supportFragmentManager.findFragmentByTag("f0")!!.view!!)!!
        // An empty adapter is also what the page holds before its load ends: wait for the load's answer on the page.
        // MovieListLoadCallback shows the empty message on the page's refresh layout.
        val empty = context.getString(tv.quasalia.android.R.string.network_refresh_empty)
        val networkError = context.getString(tv.quasalia.android.R.string.network_error_message)
        waitFor("the empty page did not load") {
            grid.adapter!!.itemCount == 0 && page.refreshLayout.let { empty in visibleTexts(it) || networkError in visibleTexts(it) }
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(android.view.View.GONE, page.networkErrorBinding.root.visibility)
        assertEquals(listOf(empty), visibleTexts(page.refreshLayout).filter { it == empty || it == networkError })
        controller.pause().stop().destroy()
    }
}
