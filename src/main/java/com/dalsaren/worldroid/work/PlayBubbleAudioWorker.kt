/*
 * Plays one audio file, named by the "play_bubble_audio_worker_data" input, from the app's
 * external files directory, and keeps the work running until playback ends. startWork creates a
 * MediaPlayer and a ResultFuture, stores both in fields and returns the future while it is still
 * pending. Later, the completion listener or onStopped releases the player and sets success on
 * that same future. A setup error releases the player and sets failure instead.
 */
package com.dalsaren.worldroid.work

import android.content.Context
import android.media.MediaPlayer
import androidx.work.WorkerParameters
import java.io.File
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import com.google.common.util.concurrent.ListenableFuture
import unnamed.ResultFuture
import androidx.work.ListenableWorker.Result.Failure
import androidx.work.ListenableWorker.Result

class PlayBubbleAudioWorker(ctx: Context, params: WorkerParameters) : ListenableWorker(ctx, params){

    /**
     * Null before startWork and after any release, so calling releasePlayer a second time does
     * nothing.
     */
    var player :MediaPlayer? = null
     var resultFuture :ResultFuture<Result>? = null

    /**
     * Stops playback only if it is still running, then releases; exceptions are printed and
     * swallowed, and the field is always cleared in finally.
     */
    fun releasePlayer(){
        try {
            player?.run {
                if (isPlaying) {
                    stop();
                }
                release()
            }
        }catch (e : Exception){
            e.printStackTrace();
        }finally {
            player = null;
        }
    }
    override fun onStopped() {
        super.onStopped()
        releasePlayer()
         // Stopping the worker counts as success; the future is only set if startWork had already
         // created one.
         resultFuture?.let {
             future ->
             future.set(Result.success())
         }
    }
    override fun startWork(): ListenableFuture<Result> {
        val audio = inputData.getString("play_bubble_audio_worker_data")
        // A missing or empty file name fails at once, with no player or resultFuture created.
        if (audio.isNullOrEmpty()){
            return CallbackToFutureAdapter.getFuture { it.set(Failure()) }
        }
        resultFuture = ResultFuture()
        try {
            val newPlayer = MediaPlayer()
            player = newPlayer
            newPlayer.setDataSource(applicationContext.getExternalFilesDir(null)?.path + File.separator + audio)
            // prepare is synchronous, so a missing or unreadable file throws here and is handled
            // by the catch below.
            newPlayer.prepare()
            // Playback that ends on its own releases the player and completes the work with
            // success.
            newPlayer.setOnCompletionListener {
                        player ->
                releasePlayer()
                resultFuture?.let {
                    future -> future.set(Result.success())
                }
            }
            // start returns immediately; the future returned below stays pending until completion
            // or onStopped.
            newPlayer.start()
        }catch (e : Exception){
            e.printStackTrace();
            // Any setup error releases the partly built player, then fails the same future that is
            // returned.
            releasePlayer()
            resultFuture?.set(Failure())
                return@startWork resultFuture!!
        }
        return resultFuture!!
    }
}
