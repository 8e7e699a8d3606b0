package unnamed

suspend fun uiRestoreLambda() {
    // Runs the task in the executor's context and waits for it to finish
    CoroutineBuilders.runInContext(ContextConverters.asContext(AppExecutors.executor()), BackgroundTasks(2, null, 7))
}
