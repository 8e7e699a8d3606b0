package unnamed

import androidx.sqlite.SQLiteConnection
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The to-do items and their categories (todo_entity, todo_category in the resource database), as
 * the to-do list last loaded them (LoadTodoCategoryAction).
 */
object TodoRepository {
    @JvmField
    val dao: Lazy<TodoDao> = lazy { ResourceDatabase.get().todoDao }

    @JvmField
    val categoryDao: Lazy<TodoCategoryDao> = lazy { ResourceDatabase.get().categoryDao }

    private val todoState = MutableStateFlow<List<TodoEntity>>(emptyList())
    val todos: StateFlow<List<TodoEntity>> = todoState.asStateFlow()

    private val categoryState = MutableStateFlow<List<TodoCategoryEntity>>(emptyList())
    val categories: StateFlow<List<TodoCategoryEntity>> = categoryState.asStateFlow()

    /** Writes the item's text, category and completion over its stored row. */
    @JvmStatic
    suspend fun update(todo: TodoEntity) {
        dao.value.update(todo)
    }

    /** The id of the to-do category saved under [category], or null when there is none. */
    suspend fun fetchCount(category: String): Long? = categoryDao.value.findIdByKey(category)

    /** Reads the categories and every item (open ones first) again. */
    suspend fun reload() {
        categoryState.value = categoryDao.value.getAll()
        todoState.value = dao.value.getAll()
    }
}

/** Loads the to-do categories and items for the to-do list (InstallStateViewModel.loadSubjects). */
class LoadTodoCategoryAction(val viewModel: InstallStateViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        TodoRepository.reload()
    }
}

/** Runs one of the view models' load actions. */
suspend fun action(block: suspend () -> Unit) {
    block()
}

/** Writes a to-do item in the transaction Room opens for it; kind 1 inserts it (a new item, id 0). */
class TodoDaoBlock(private val dao: TodoDao, private val todo: TodoEntity, private val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        1 -> dao.insertAdapter.insertAndReturnId(connection, todo)
        else -> throw IllegalArgumentException("TodoDaoBlock kind $kind")
    }
}

/** Writes a to-do category in the transaction Room opens for it; kind 1 inserts it (a new category, id 0). */
class CategoryWriteLambda(private val dao: TodoCategoryDao, private val category: TodoCategoryEntity, private val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        1 -> dao.insertAdapter.insertAndReturnId(connection, category)
        else -> throw IllegalArgumentException("CategoryWriteLambda kind $kind")
    }
}

/** A statement keyed by one row id, run on Room's connection; kind 16 deletes that to-do item. */
class LongKeyedBlock(private val kind: Int, private val key: Long) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        16 -> connection.prepare("DELETE FROM todo_entity WHERE id = ?").use {
            it.bindLong(1, key)
            it.step()
            Unit
        }
        else -> throw IllegalArgumentException("LongKeyedBlock kind $kind")
    }
}
