package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TodoListTest {

    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
    }

    private fun shown(content: String): TodoEntity? = TodoRepository.todos.value.firstOrNull { it.content == content }

    @Test
    fun aTodoIsAddedTickedAndDeleted() {
        val viewModel = InstallStateViewModel()

        awaitWithMainLooper { TodoActions.add(viewModel, "Buy milk", "life") }
        idleMainUntil { shown("Buy milk") != null }
        val added = shown("Buy milk")!!
        assertTrue(added.id > 0)
        assertEquals(false, added.completed)

        awaitWithMainLooper { TodoActions.tick(viewModel, added, true) }
        idleMainUntil { shown("Buy milk")?.completed == true }
        // Stored, not only shown
        val stored = runBlocking { TodoRepository.dao.value.getByCategory("life") }.single { it.id == added.id }
        assertTrue(stored.completed)
        assertTrue(stored.completeTime != null)

        awaitWithMainLooper { TodoActions.delete(viewModel, stored) }
        idleMainUntil { shown("Buy milk") == null }
        assertNull(runBlocking { TodoRepository.dao.value.getAll() }.firstOrNull { it.id == added.id })
    }
}
