/*
 * Plays one audio clip described by a JSON EditDesktopAudio from the input data. It can show a
 * notification floater for the clip's minimum duration while it plays. The future returned by
 * startWork stays open until playback completes, fails or is stopped. startWork, the completion
 * listener and onStopped all share the mediaPlayer and future fields. releasePlayer is the single
 * teardown path used by each of them.
 */
package com.dalsaren.worldroid.work

import android.content.Context
import android.media.MediaPlayer
import android.provider.Settings
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import unnamed.Gson
import unnamed.TypeToken
import com.dalsaren.worldroid.widget.entity.widget.EditDesktopAudio
import java.io.File
import unnamed.BitmapLoader2
import unnamed.NotificationFloater
import unnamed.appContext

/**
 * Extends ListenableWorker instead of CoroutineWorker because its result arrives later, from a
 * MediaPlayer callback, not from a returned value.
 */
class PlayAudioWorker(ctx: Context, params: WorkerParameters) : ListenableWorker(ctx, params) {
    /**
     * Holds the one player for this run. It is set to null by releasePlayer, so the ?. calls
     * elsewhere do nothing once the player is released.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Completed by whichever comes first: playback completion, an error, or onStopped. Later set
     * calls have no effect once it holds a result.
     */
    private var future: SettableFuture<Result>? = null

    override fun startWork(): ListenableFuture<Result> {
        // 拿到传递的数据
        val audioConfigUnit = inputData.getString("play_audio_worker_data")
        // With no input, an already-failed future is returned and the shared future is never
        // created, so onStopped has nothing to complete.
        if (audioConfigUnit.isNullOrEmpty()) {
            return CallbackToFutureAdapter.getFuture { completer ->
                completer.set(Result.failure())
            }
        }
        // 开始干活，初始化 future，播放完成或出错时给出结果
        future = SettableFuture.create()
        try {
            // json 转换成 音乐元素实体
            val audio = Gson().fromJson(audioConfigUnit, TypeToken.get(EditDesktopAudio::class.java))
            applicationContext.run {
                // 音频时长
                val audioDuration = when {
                    // 没有填时长则按照5秒
                    audio.audioDuration == null -> {
                        5_000L
                    }
                    // 给的10秒，就用10秒
                    audio.audioDuration!! >= 5_000L -> {
                        // Example: 12000 stays 12000, while 3000 and a missing value both become
                        // 5000.
                        audio.audioDuration!!
                    }
                    // 此处为配置给的比较小的，但是也得保证最低5秒
                    else -> {
                        5_000L
                    }
                }
                // 判断是否开启了通知，并且是否有悬浮窗权限
                if (audio.notificationOpen && Settings.canDrawOverlays(this)) {
                    // The floater is independent of playback: it appears even if the player later
                    // fails to prepare.
                    NotificationFloater.show(
                        this,
                        notitficationCover = audio.notificationCover,
                        notificationText = audio.notificationText,
                        duration = audioDuration,
                    )
                }

                // audioPath 为空则播放默认音乐，否则播放指定的音乐
                when {
                    // 有音乐，播放音乐
                    !audio.audioPath.isNullOrEmpty() -> {
                        // The player is stored before setDataSource and prepare, so if either
                        // throws, the catch below can still release it.
                        MediaPlayer().also { mediaPlayer = it }.apply {
                            // 播放路径要拼接一下绝对路径
                            // 从应用的外部文件目录里取
                            val externalMediaDir = appContext().getExternalFilesDir(null)
                            // Example: an audioPath of "sounds/a.mp3" resolves to that relative
                            // path under the app's external files directory.
                            val path = "${externalMediaDir?.path}${File.separator}${audio.audioPath}"
                            setDataSource(path)
                            // prepare is the synchronous form, so the file is loaded before start
                            // is called below.
                            prepare()
                        }
                    }
                    // 没有音乐，播放默认音乐
                    else -> {
                        // MediaPlayer.create returns null when the resource cannot be prepared;
                        // the future then fails, and the listener and start calls below are
                        // skipped.
                        mediaPlayer = MediaPlayer.create(this, BitmapLoader2.defaultAudioRes())
                        if (mediaPlayer == null) {
                            future?.set(Result.failure())
                        }
                    }
                }
                // Completion releases the player before reporting success, so nothing is held
                // after the future resolves.
                mediaPlayer?.setOnCompletionListener {
                    releasePlayer()
                    future?.set(Result.success())
                }
                mediaPlayer?.start()
            }
        } catch (e: Exception) {
            // Any failure while parsing, preparing or starting releases the partly set-up player
            // and fails the run.
            e.printStackTrace()
            releasePlayer()
            future?.set(Result.failure())
        }
        // The future is set before the try, so it is non-null here whichever path ran.
        return future as ListenableFuture<Result>
    }

    /**
     * Releasing first and then completing the future keeps a stopped run from waiting for a
     * completion callback that will never come. A future that already holds a result stays as it
     * was.
     */
    override fun onStopped() {
        super.onStopped()
        releasePlayer()
        // onStopped后mediaPlayer可能已经销毁，无法收到播放完成的回调，所以要手动结束future，否则future的block无法结束
        future?.set(Result.success())
    }

    /**
     * Stops the player only when it is playing, then releases it. The finally block clears the
     * field even if stop or release throws, so calling this again does nothing.
     */
    private fun releasePlayer() {
        try {
            mediaPlayer?.let { player ->
                // 停止播放
                if (player.isPlaying) {
                    player.stop()
                }
                // 释放资源
                player.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mediaPlayer = null
        }
    }

}
