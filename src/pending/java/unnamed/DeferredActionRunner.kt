/*
 * Runs one of six actions on a worker, chosen by kind, and casts its four untyped slots to
 * whatever that branch needs. Kinds 1 and 2 build a dynamic proxy for a listener interface and
 * call a target method through reflection. Kind 3 cancels and reschedules work, kind 4 tears down
 * a texture surface, and any other kind runs a language-aware prediction over a JSON object. The
 * branches that use CrashGuard return early once their class is in its crash set, and they hand
 * thrown errors back to it.
 */
package unnamed

import android.view.Surface
import androidx.work.impl.WorkDatabase
import org.json.JSONObject
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.Executor

/**
 * 按 [kind] 分派执行不同逻辑的 Runnable。
 */
class DeferredActionRunner(
    val owner: Any?,
    val input: Any?,
    val extra: Any?,
    val extraTwo: Any?,
    val kind: Int, // 分派类型标记，用于在 run() 中选择要执行的逻辑分支
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> with(owner!! as CallbackRegistry) {
                this.register(input as MultiRoleHolder, extra as Executor, extraTwo as RegistrationCallback)
            }
            1 -> with(owner!! as ListenerProxyCall) dispatch@{
                // These casts run before the crash check and outside the try, so a mismatched
                // argument escapes run instead of reaching CrashGuard.
                val ru = input as Runnable
                val v = extra as QueryRequest
                val v1 = extraTwo as ArrayList<*>

                // 已被标记为崩溃的类不再执行
                if (ListenerProxyCall::class.java in CrashGuard.crashingObjects) return@dispatch

                try {
                    val arrayOfObjects = arrayOfNulls<Any?>(2)
                    val arrayOfClasses = arrayOfNulls<Class<*>?>(1)
                    val i = 0
                    arrayOfClasses[i] = this.listenerClass

                    // The proxy uses the listener class's own loader and implements only that one
                    // interface. ProxyHandler receives this call object, the runnable and the
                    // constant 0.
                    val newProxyInstance = Proxy.newProxyInstance(
                        /* loader = */ arrayOfClasses[i]!!.classLoader,
                        /* interfaces = */ arrayOfClasses,
                        /* h = */ ProxyHandler(this, ru, 0)
                    )

                    // The target method receives the built params first and the proxy second.
                    arrayOfObjects[0] = this.paramsFactory.create(v, v1)
                    arrayOfObjects[1] = newProxyInstance
                    CommonUtils.invokeMethod(this.targetClass, this.getTarget(), this.targetMethod, *arrayOfObjects)
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(ListenerProxyCall::class.java, e)
                }
            }
            2 -> with(owner!! as ParamsProxyCall) dispatch@{
                val ru = input as Runnable
                val variable = extra as QueryRequest
                val listOfVariables = extraTwo as ArrayList<*>

                // 已被标记为崩溃的类不再执行
                if (ParamsProxyCall::class.java in CrashGuard.crashingObjects) return@dispatch

                try {
                    val arrayOfClasses = arrayOfNulls<Class<*>>(1)
                    arrayOfClasses[0] = this.listenerClass
                    val newProxyInstance = Proxy.newProxyInstance(
                        /* loader = */ arrayOfClasses[0]!!.classLoader,
                        /* interfaces = */ arrayOfClasses,
                        /* h = */ ProxyHandler(this, arrayOf<Any?>(ru), 1),
                    )

                    val obtainedObject = this.buildParams(variable, listOfVariables)
                    // Unlike kind 1, a null result from buildParams skips the reflective call
                    // entirely.
                    if (obtainedObject != null) {
                        CommonUtils.invokeMethod(
                            this.targetClass, this.getTarget(), this.targetMethod, obtainedObject, newProxyInstance
                        )
                    }

                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(ParamsProxyCall::class.java, e)
                }
            }
            3 -> {
                val list = owner!! as List<WorkScheduler>
                val environment = input as WorkIdentifier
                val config = extra as WorkConfig
                val db = extraTwo as WorkDatabase
                // 先在各调度器中取消该任务，再重新调度
                for (`item` in list) {
                    `item`.cancel(environment.specId)
                }
                SchedulerUtils.schedule(config, db, list)
            }
            4 -> with(owner!! as TextureViewController) {
                val surface = input as Surface
                val callback = extra as SurfaceCallback
                val listener = extraTwo as SurfaceListener
                LogUtils.log(3, "TextureViewImpl")
                // A pending frame completer is completed and cleared before the surface is
                // released, so it is not reused afterwards.
                val completerSurface = frameCompleter
                if (completerSurface != null) {
                    completerSurface.complete()
                    frameCompleter = null
                }
                surface.release()
                // The callback and listener are cleared only while they are still the same
                // instances this task was built with, so a newer one set in the meantime is kept.
                if (surfaceCallback === callback) {
                    surfaceCallback = null
                }
                if (surfaceListener === listener) {
                    surfaceListener = null
                }
            }
            else -> with(owner!! as JSONObject) dispatch@{
                val p = input as String
                val tracker = extra as SuggestedEventTracker
                val adPlacement = extraTwo as String

                if (SuggestedEventTracker::class.java in CrashGuard.crashingObjects) return@dispatch

                // Ordinary exceptions from the prediction are swallowed by the inner catch. Only
                // other Throwables, such as errors, reach CrashGuard.
                try {
                    try {
                        // The language is lowercased with the default locale. It feeds both the
                        // dense features of this JSON object and the text features of p, which
                        // also use the tracker's domain.
                        val language = WelcomeScreen.getLanguage(AppContextHolder.get()).lowercase(Locale.getDefault())
                        val afs = FeatureExtractor.extractDenseFeatures(language, this)
                        val prnm = FeatureExtractor.extractTextFeature(p, tracker.domain, language)

                        // Prediction runs only when dense features exist. Its first result is
                        // always recorded against adPlacement, and only a label other than "other"
                        // is sent.
                        if (afs != null) {
                            val valArray = ModelRunner.predict(2, arrayOf(afs), arrayOf(prnm))
                            if (valArray != null) {
                                val value1 = valArray[0]

                                PredictionHistory.add(adPlacement, value1)

                                if (value1 != "other") {
                                    val set = SuggestedEventTracker.handledIds
                                    SuggestedEventSender.send(value1, p, afs)
                                }
                            }
                        }


                    } catch (e: Exception) {
                        // 忽略预测过程中的异常
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(SuggestedEventTracker::class.java, e)
                }
            }
        }
    }
}
