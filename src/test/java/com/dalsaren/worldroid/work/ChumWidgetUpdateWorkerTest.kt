/*
 * Runs the chum widget update worker end to end against a stub server. Alice sends Bob a moment;
 * then, signed in as Bob, the worker is run with Alice as the friend. It must store her message
 * and broadcast a redraw for the given widget id and size. A missing size makes the worker fail.
 */
package com.dalsaren.worldroid.work

import android.appwidget.AppWidgetManager
import androidx.lifecycle.ViewModelStore
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServer
import unnamed.ChumShareViewModel
import unnamed.ChumTestSupport
import unnamed.ChumTestSupport.asFriend
import unnamed.ChumTestSupport.newUser
import unnamed.ChumTestSupport.pairWith
import unnamed.ChumTestSupport.signIn
import unnamed.ChumTestSupport.viewModel
import unnamed.MessageRepository
import unnamed.TestWork
import unnamed.sendMomentPushJob

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ChumWidgetUpdateWorkerTest {
    /**
     * Started fresh for each test in setUp and stopped in tearDown.
     */
    private lateinit var server: StubServer
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = ChumTestSupport.start()
        TestWork.init(context)
    }

    @After
    fun tearDown() = ChumTestSupport.stop(server)

    /**
     * Enqueues one worker with the given pairs as input data. It polls the work info until its
     * state is finished and returns that state.
     */
    private fun run(vararg data: Pair<String, Any?>): WorkInfo.State {
        val request = OneTimeWorkRequestBuilder<ChumWidgetUpdateWorker>().setInputData(workDataOf(*data)).build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request).result.get()
        return ChumTestSupport.await({ workManager.getWorkInfoById(request.id).get()!!.state }) { it.isFinished }
    }

    @Test
    fun fetchesTheFriendsNewMessageAndRedrawsTheChumWidget() = runBlocking<Unit> {
        val alice = newUser()
        val bob = newUser()
        // Bob pairs using Alice's identity code, so the two are friends before any message is
        // sent.
        pairWith(bob, alice.identityCode)
        signIn(alice)
        val store = ViewModelStore()
        // With Alice signed in, a moment with an image link is sent to Bob as her friend. The view
        // model lives in its own store, cleared right after.
        sendMomentPushJob(0, viewModel<ChumShareViewModel>(store), "https://media-bucket-example.oss.example/image/a.png", alice, bob.asFriend())
        store.clear()

        // The worker runs as Bob, the receiver, so it fetches the message Alice sent.
        signIn(bob)
        assertEquals(WorkInfo.State.SUCCEEDED, run("friendId" to alice.userId, "appWidgetId" to 7, "sizeType" to "small"))

        // Exactly one message between Alice and Bob lands in the local repository.
        assertEquals(1, MessageRepository.dao.getMessages(alice.userId, bob.userId).size)
        // Takes the last matching update broadcast, so earlier updates from the same run do not
        // count.
        val update = shadowOf(context).broadcastIntents.last { it.action == "com.dalsaren.worldroid.appwidget.ACTION_UPDATE" }
        assertArrayEquals(intArrayOf(7), update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS))
        assertEquals("small", update.getStringExtra("sizeType"))
    }

    @Test
    fun failsWithoutAWidgetSize() {
        newUser()
        // Only friendId and appWidgetId are given, with no sizeType, so the worker ends FAILED.
        assertEquals(WorkInfo.State.FAILED, run("friendId" to 1, "appWidgetId" to 7))
    }
}
