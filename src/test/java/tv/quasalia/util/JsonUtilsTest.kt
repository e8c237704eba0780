package tv.quasalia.util

import android.graphics.Color
import java.io.File
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How server answers are read (JsonUtils): 0/1 flags, colours, strings with defaults, object lists, gift resource files, error texts. */
@RunWith(RobolectricTestRunner::class)
class JsonUtilsTest {
    @Test
    fun flagsAreTrueOnlyForOneAndMissingKeysTakeTheDefault() {
        val json = JSONObject("""{"on":1,"off":0,"two":2,"nil":null}""")
        assertTrue(json.optBooleanInt("on"))
        assertFalse(json.optBooleanInt("off", true))
        assertFalse(json.optBooleanInt("two"))
        assertTrue(json.optBooleanInt("missing", true))
        assertFalse((null as JSONObject?).optBooleanInt("on"))
    }

    @Test
    fun coloursParseOrFallBackToTheDefault() {
        val json = JSONObject("""{"color":"#ff0000","bad":"reddish"}""")
        assertEquals(Color.RED, json.optColor("color", Color.BLACK))
        assertEquals(Color.BLACK, json.optColor("bad", Color.BLACK))
        assertEquals(Color.TRANSPARENT, json.optColor("missing"))
    }

    @Test
    fun stringsDefaultWhenMissingOrNull() {
        val json = JSONObject("""{"name":"Aya","count":5,"nil":null}""")
        assertEquals("Aya", json.optStringOrDefault("name"))
        assertEquals("5", json.optStringOrDefault("count"))
        assertEquals("-", json.optStringOrDefault("nil", "-"))
        assertEquals("-", json.optStringOrDefault("missing", "-"))
        assertEquals("-", (null as JSONObject?).optStringOrDefault("name", "-"))
    }

    @Test
    fun objectListsSkipOtherElementsAndKeepPositions() {
        val array = JSONArray("""[{"id":1},2,{"id":3},null]""")
        assertEquals(listOf(1, 3), array.mapEachObject { it.getInt("id") })
        assertEquals(listOf("0:1", "2:3"), array.mapEachObjectIndexed { i, o -> "$i:${o.getInt("id")}" })
        assertEquals(emptyList<Int>(), (null as JSONArray?).mapEachObject { it.getInt("id") })
        assertEquals(2, array.toListOf<JSONObject>(ignoreNull = true).size)
        val seen = mutableListOf<Int?>()
        array.forEachObject { seen += it?.getInt("id") }
        assertEquals(listOf(1, null, 3, null), seen)
    }

    /** An error answer's text (the error toasts): the message in the device's language, else an error object's message or the error string, else the status. */
    @Test
    fun errorTextsComeFromTheAnswerOrNameTheStatus() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.ENGLISH)
        try {
            assertEquals("full", JsonUtils.extractErrorMessage(403, """{"message": {"ja": "満員", "en": "full"}}"""))
            assertEquals("nested", JsonUtils.extractErrorMessage(400, """{"error": {"message": "nested"}}"""))
            assertEquals("plain", JsonUtils.extractErrorMessage(400, """{"error": "plain"}"""))
            assertEquals("Error 400", JsonUtils.extractErrorMessage(400, """{"error": {"code": 7}}"""))
            assertEquals("Error 502", JsonUtils.extractErrorMessage(502, "<html>"))
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun filesReadAsOneObjectOrEmptyWhenUnreadable() {
        val file = File.createTempFile("gift", ".json").apply { writeText("{\"a\":\n1}\n"); deleteOnExit() }
        assertEquals(1, readJsonFromFile(file.path).getInt("a"))
        file.writeText("[1]")
        assertEquals(0, readJsonFromFile(file.path).length())
        assertEquals(0, readJsonFromFile(file.path + ".none").length())
    }
}
