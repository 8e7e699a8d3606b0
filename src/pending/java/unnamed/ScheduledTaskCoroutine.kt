/*
 * Dispatches on taskId: 0 runs a WidgetJob through runSuspending, 1 passes a ScheduledTaskLambda
 * to the loader's runScoped, and any other value registers four callbacks through observe.
 */
package unnamed

// Runs one of three suspend actions on the loader, selected by taskId.
suspend fun ScheduledTaskCoroutine(
      taskId: Int,
      taskRepo: ResourceLoader,
      taskScope: CoroutineScope) {
  when (taskId) {
    0 -> {
      runSuspending(WidgetJob(taskRepo, taskScope, null, 27))
    }
    1 -> {
      taskRepo.runScoped(ScheduledTaskLambda(taskScope, null, 1))
    }
    else -> {
      val startCallback = TaskCallbackA(taskScope, 0)
      val endCallback = TaskCallbackB(taskScope, 0)
      val cancelCallback = TaskCallbackB(taskScope, 1)
      val eventCallback = TaskCallbackC(15, taskScope)
      taskRepo.observe(startCallback, endCallback, cancelCallback, eventCallback)
    }
  }
}
