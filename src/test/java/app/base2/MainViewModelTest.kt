/*
 * Robolectric tests of MainViewModel against a local StubServer. setUp starts the server, stores a
 * user id, logs in over HTTP for a token and marks the user as logged in, so the cache holds a
 * signed-in user before any view model exists. Each test fires one view model request and polls
 * the main looper with waitUntil until a result appears. It then checks which pop-up codes
 * dialogInfoList holds and, where needed, which requests the server recorded. tearDown stops the
 * server and clears ContextHolder.
 */
package app.base2

import android.os.Looper
import app.base.ContextHolder
import app.download.okhttp.SystemUserCache
import app.ui.util.RequestParams
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The start-up pop-up queue the main screen shows in order: each answer of the server puts its
 * pop-up type in the queue (2 VIP notice without picture, 3 returning user, 6 update).
 */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // The server must be running before signIn, which posts to its port.
        server = StubServer.start()
        SystemUserCache.companion.putId(10001L)
        SystemUserCache.companion.putToken(signIn())
        SystemUserCache.companion.putLoginStatus(true)
    }

    @After
    fun tearDown() {
        StubServer.stop()
        // the view model reached the application through ContextHolder, which keeps it; the next
        // test has its own application
        ContextHolder.init(null)
    }

    /**
     * Posts the login form to the stub server and returns the first "token" found anywhere in the
     * JSON answer, or null if there is none.
     */
    private fun signIn(): String? {
        val request = Request.Builder()
            .url("http://127.0.0.1:${StubServer.port()}/api/user/v1/login/phone-or-username")
            .post(FormBody.Builder().add("accountNumber", "player01").add("password", "abc123").build())
            .build()
        // use closes the response once the body is read; a missing body throws through the !!
        // here.
        OkHttpClient().newCall(request).execute().use { return findToken(JsonParser.parseString(it.body!!.string())) }
    }

    /**
     * Searches depth first: an object's own primitive "token" wins, otherwise its entries are
     * searched in order. Arrays and primitives yield null, so a token held only inside an array is
     * not found.
     */
    private fun findToken(e: JsonElement?): String? {
        if (e == null || !e.isJsonObject) return null
        val o = e.asJsonObject
        if (o.has("token") && o.get("token").isJsonPrimitive) return o.get("token").asString
        return o.entrySet().firstNotNullOfOrNull { findToken(it.value) }
    }

    /**
     * Up to 500 rounds of running queued main-looper tasks with a 20 ms sleep between them, so
     * roughly 10 s at most. It never fails by itself; a timeout shows up only in the caller's
     * asserts. The final idle delivers tasks posted after the condition became true.
     */
    private fun waitUntil(done: () -> Boolean) {
        var i = 0
        while (i++ < 500 && !done()) {
            // Under Robolectric's paused main looper, callbacks posted to the main thread run only
            // when the looper is idled here.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun newestUnreadNoticeWithoutPictureQueuesTheVipPopUp() {
        val vm = MainViewModel()
        vm.getVipCustomerInfo()
        waitUntil { vm.newVipCustomerInfo != null }
        assertEquals(2, vm.newVipCustomerInfo?.id)
        assertTrue(vm.dialogInfoList.contains(2))
        // Code 4 must not be queued beside code 2 for this answer.
        assertFalse(vm.dialogInfoList.contains(4))
        assertTrue(server.received().any { it.contains("notice/last-unread") })
    }

    @Test
    fun newerPackageQueuesTheUpdateAndCarriesIt() {
        val vm = MainViewModel()
        vm.checkAppVersion("com.torvenix.pellanix", "", 1, HashMap())
        // checkVer stays null until the answer arrives, so its value is the wait condition.
        waitUntil { vm.checkVer.value != null }
        val version = vm.checkVer.value
        assertNotNull(version)
        assertTrue(version!!.isRequestSuccess)
        assertNotNull(version.content)
        assertTrue(vm.dialogInfoList.contains(6))
    }

    @Test
    fun returningUserAnswerQueuesItsPopUp() {
        val vm = MainViewModel()
        val params = RequestParams.getCommonParams(RuntimeEnvironment.getApplication())
        // activityCode is added to the common request parameters before the request is made.
        params["activityCode"] = "2020-LostUserFeedback"
        vm.recurringUser(params)
        // The queue is the only result this request exposes, so the wait polls for code 3 itself.
        waitUntil { vm.dialogInfoList.contains(3) }
        assertTrue(vm.dialogInfoList.contains(3))
    }
}
