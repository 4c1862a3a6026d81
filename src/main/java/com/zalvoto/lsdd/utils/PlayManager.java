/*
 * Plays one audio URL at a time through a single MediaPlayer held by a lazily created singleton,
 * and drives a row's progress bar from a timer. playRings toggles: a repeat call for the playing
 * URL pauses, a new URL replaces the source and starts once async preparation ends, and a paused
 * URL resumes. isPrepared and mCurPlayUrl together record which source is loaded. stopRings,
 * setPlayComplete and release clear isPrepared so that the next playRings reloads. release also
 * frees the player and cancels the timer; afterwards getMediaPlayer or playRings builds a new
 * player, and setSeekProgress builds a new timer.
 */
package com.zalvoto.lsdd.utils;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.zalvoto.lsdd.R;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class PlayManager {

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile PlayManager playManager;
    private boolean isPrepared = false;
    private String mCurPlayUrl = "";

    private MediaPlayer mediaPlayer = new MediaPlayer();


    TimerTask mTimerTask;

    public static PlayManager getInstance() {
        if (playManager == null) {
            synchronized (PlayManager.class) {
                if (playManager == null) {
                    playManager = new PlayManager();
                }
            }
        }
        return playManager;
    }

    public void playRings(String path) throws IOException {

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }

        // Calls within 300 ms of the last accepted one are dropped, so a double tap does not pause
        // and resume at once. Example: a call at 1000 ms after one accepted at 800 ms returns
        // here, and lastTime stays 800.
        if (System.currentTimeMillis() - lastTime < 300) {
            return;
        }
        lastTime = System.currentTimeMillis();

        if (mediaPlayer.isPlaying()) {
            if (mCurPlayUrl.equals(path)) {
                mediaPlayer.pause();
                return;
            } else {
                mediaPlayer.stop();
                isPrepared = false;
            }
        }


        if (!isPrepared || !mCurPlayUrl.equals(path)) {
            // MediaPlayer accepts setDataSource only after reset has returned it to the idle
            // state. Playback of the new source begins in the prepared listener once asynchronous
            // preparation finishes, so start is not called while it is still preparing.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mCurPlayUrl = path;
            mediaPlayer.setVolume(65, 65);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
            });
            // isPrepared is set before preparation completes; it only marks that mCurPlayUrl is
            // the loaded source.
            isPrepared = true;
            return;
        }

        // Reached only for the loaded URL while it is not playing, such as after a pause, so
        // playback continues from the paused position.
        mediaPlayer.start();

    }


    public void setPlayComplete() {
        // Clearing the flag makes the next playRings reset and reload, even for the same URL.
        isPrepared = false;
    }



    public void stopRings() {
        if (mediaPlayer == null)
            return;
        mediaPlayer.stop();
        isPrepared = false;

    }

    /**
     * Time of the last playRings call that passed the 300 ms check.
     */
    long lastTime = 0;



    public boolean isPlay() {
        try {
            if (mediaPlayer == null)
                return false;
            return mediaPlayer.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public void pause() {
        if (mediaPlayer == null)
            return;
        mediaPlayer.pause();
    }

    public void resume() {
        if (mediaPlayer == null)
            return;
        mediaPlayer.start();
    }

    public void release() {
        if (mediaPlayer == null)
            return;
        mediaPlayer.release();
        mediaPlayer = null;
        isPrepared = false;
        timerCannel();
    }

    Timer mTimer = new Timer();

    public MediaPlayer getMediaPlayer() {
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
        return mediaPlayer;
    }

    /**
     * 显示播放进度
     *
     * @param seekProgress 播放进度条
     */
    public void setSeekProgress(Activity act, SeekBar seekProgress, ImageView playBtn,String url) {
        if (seekProgress == null) {
            return;
        }
        // timerCannel cancels and nulls the Timer, and a cancelled Timer cannot schedule tasks
        // again, so a new one is created here.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        // Only one update task runs at a time: the previous row's task is cancelled before the new
        // one is made.
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                act.runOnUiThread(() -> {
                    if (isPlay() && mCurPlayUrl.equals(url)){
                        seekProgress.setMax(mediaPlayer.getDuration());
                        seekProgress.setProgress(mediaPlayer.getCurrentPosition());
                        playBtn.setImageResource(R.drawable.rings_item_stop);
                    }else {
                        playBtn.setImageResource(R.drawable.rings_item_start);
                    }
                });

            }
        };
        // Runs at once and then every 10 ms; each run posts to the UI thread, where a row whose
        // url is not the one playing shows the start icon.
        mTimer.schedule(mTimerTask, 0, 10);

    }

    public void timerCannel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    public enum PlayStatus {
        STOP, PLAY, PAUSE
    }
}
