/*
 * Collects local audio as Music items for CutRingsBaseFragment, from one of two sources: a
 * folder's files, read through MediaMetadataRetriever, or the device's media store, read through a
 * cursor. Both paths fill name, artist, duration and path. Each hands the whole list to
 * showRingsData once, even when the list is empty.
 */
package com.zalvoto.lsdd.present;

import android.app.Activity;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.zalvoto.lsdd.fragment.CutRingsBaseFragment;
import com.zalvoto.lsdd.model.Music;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads local rings for CutRingsBaseFragment: the audio files of one folder, or the audio of the
 * device's media store. Durations are in seconds.
 */
public class PCutPager extends XPresent<CutRingsBaseFragment> {

    /**
     * Matched against the lower-cased text from the last dot onward, so each entry must be lower
     * case and include the dot.
     */
    private static final String[] AUDIO_SUFFIXES = {".aac", ".mp3", ".m4a", ".wav", ".ogg", ".amr", ".flac"};

    /**
     * The audio files directly inside folder, named by their file name without the suffix. A
     * folder that does not exist yet gives an empty list.
     */
    public void loadLocalRingByPath(Activity activity, String folder) {
        List<Music> musics = new ArrayList<>();
        // listFiles returns null for a missing folder or for a path that is not a folder, and the
        // null check then leaves the list empty. It does not descend into subfolders.
        File[] files = new File(folder).listFiles();
        if (files != null) {
            for (File file : files) {
                String fileName = file.getName();
                int dot = fileName.lastIndexOf('.');
                // Skips folders, names without a dot, and other suffixes. "Song.MP3" passes as
                // ".mp3" and "a.tar.gz" fails as ".gz".
                if (!file.isFile() || dot < 0 || !isAudio(fileName.substring(dot).toLowerCase())) {
                    continue;
                }
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(file.getPath());
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                Music music = new Music();
                // "Song.MP3" becomes "Song"; a file named ".mp3" gets an empty name.
                music.setName(fileName.substring(0, dot));
                music.setArtist(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
                // The metadata gives milliseconds, and integer division cuts the remainder:
                // "184999" gives 184. A file without a duration gets 0.
                music.setDuration(duration == null ? 0 : (int) (Long.parseLong(duration) / 1000));
                music.setPath(file.getPath());
                // The Music item is already filled, so a failure to release is ignored.
                try {
                    retriever.release();
                } catch (IOException ignored) {
                }
                musics.add(music);
            }
        }
        getV().showRingsData(musics);
    }

    /**
     * Every audio entry of the external media store, in the store's default order.
     */
    public void loadLocalRing(Activity activity) {
        List<Music> musics = new ArrayList<>();
        Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA},
                null, null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
        // With a null cursor the fragment still gets an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Music music = new Music();
                // The indexes follow the projection order above: title, artist, duration, data.
                music.setName(cursor.getString(0));
                music.setArtist(cursor.getString(1));
                // The store gives milliseconds, and the division drops the remainder: 29999
                // becomes 29.
                music.setDuration((int) (cursor.getLong(2) / 1000));
                music.setPath(cursor.getString(3));
                musics.add(music);
            }
            cursor.close();
        }
        getV().showRingsData(musics);
    }

    private boolean isAudio(String suffix) {
        for (String audioSuffix : AUDIO_SUFFIXES) {
            if (audioSuffix.equals(suffix)) {
                return true;
            }
        }
        return false;
    }
}
