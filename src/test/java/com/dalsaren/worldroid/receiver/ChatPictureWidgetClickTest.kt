package com.dalsaren.worldroid.receiver

import com.dalsaren.worldroid.ui.WidgetSkipType
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppContextHolder
import unnamed.TestWork

/** A chat-picture widget's tap. Its own class (one JVM per class): after a tap, widget 7 pinned again in the same JVM stays blank. */
@RunWith(RobolectricTestRunner::class)
class ChatPictureWidgetClickTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.application = context
        TestWork.init(context)
    }

    @Test
    fun aChatPictureWidgetsTapOpensItsFriendsPhotograph() {
        TestWidgets.pinSavedWidget(context, widgetType = "chatPicture", customize = """{"friendId":42}""")

        val (_, params) = TestWidgets.tap(context, 7, "Hello widget")
        assertEquals(WidgetSkipType.CHUM_PHOTOGRAPH, params.widgetSkipType)
        assertEquals(42, params.friendId)
        assertEquals(7, params.appWidgetId)
    }
}
