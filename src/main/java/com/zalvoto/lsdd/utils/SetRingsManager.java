/*
 * Makes an audio file the device's ringtone, notification or alarm sound by registering it in
 * MediaStore and pointing the chosen RingtoneManager default at the new entry. setRing first
 * requires write-settings permission on Android M and later. On Q and later it copies the file's
 * bytes into a newly inserted external audio entry; below Q it hands off to setRingApi28Low, which
 * replaces any MediaStore row for the same path and rewrites all three defaults. Each successful
 * path ends with a toast naming the category. deleteRingtone removes the MediaStore rows for a
 * path, and toUri builds a URI for a file.
 */
package com.zalvoto.lsdd.utils;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SetRingsManager {





    /**
     * 设置铃声，type 为 RingtoneManager 的铃声类型
     */
    public static void setRing(Context context, int type, String ringPath , String ringTitle) {
        // Stays false below M, but the next check is also gated on M, so older versions go
        // straight on to setting the sound.
        boolean canWriteSettings = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            canWriteSettings = Settings.System.canWrite(context);
        }
        if (!canWriteSettings && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Without the permission, the system settings page for this package opens and the
                // method returns without setting anything, so the caller must call again after the
                // user grants it. If no activity handles the intent, execution falls through and
                // tries to set the sound anyway.
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
            }

        }
        // At most one flag is true. Any type other than these three leaves all of them false, so
        // on Q and later an entry is still inserted but no default is set and no toast is shown.
        boolean isSetrRingtone = type == RingtoneManager.TYPE_RINGTONE;
        boolean isSetrNotification = type == RingtoneManager.TYPE_NOTIFICATION;
        boolean isSetrAlarm = type == RingtoneManager.TYPE_ALARM;

        File file = new File(ringPath);
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The same string is read here as a Uri and below as a File path, for the size and the
            // bytes.
            retr.setDataSource(context, Uri.parse(ringPath));
            // Duration and artist are stored as the retriever returns them, which is null when the
            // file lacks that metadata.
            String DURATION = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            String ARTIST = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
            try {
                retr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }

            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.TITLE, ringTitle);
            // The size in bytes, taken from the file's length.
            values.put(MediaStore.MediaColumns.SIZE, file.length());
            values.put(MediaStore.Audio.AudioColumns.ARTIST, ARTIST);
            values.put(MediaStore.Audio.AudioColumns.DURATION, DURATION);

            values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, isSetrRingtone);
            values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, isSetrNotification);
            values.put(MediaStore.Audio.AudioColumns.IS_ALARM, isSetrAlarm);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The entry is labelled audio/mpeg whatever the file's actual format is.
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
                // Inserting only metadata creates an empty item in the external audio collection;
                // its content is written through the stream that follows.
                Uri uri = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream os = context.getContentResolver().openOutputStream(uri);) {
                    //Read file into byte array
                    int size = (int) file.length();
                    // The whole file is loaded into one array sized from its length and written to
                    // the entry in a single call.
                    byte[] bytes = new byte[size];
                    try {
                        BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
                        buf.read(bytes, 0, bytes.length);
                        buf.close();

                        os.write(bytes);
                        os.close();
                        os.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e) {
                    return;
                }

                // Only the requested category is pointed at the new entry. The other two defaults
                // stay as they were. A failed insert or copy returns above, so no default is changed
                // and no toast is shown.
                if (isSetrRingtone) {
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri);
                } else if (isSetrNotification) {
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, uri);
                } else if (isSetrAlarm) {
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, uri);
                }

                switch (type) {
                    case RingtoneManager.TYPE_RINGTONE:
                        Toast.makeText(context.getApplicationContext(), "设置来电铃声成功！", Toast.LENGTH_SHORT).show();
                        break;
                    case RingtoneManager.TYPE_NOTIFICATION:
                        Toast.makeText(context.getApplicationContext(), "设置通知铃声成功！", Toast.LENGTH_SHORT).show();
                        break;
                    case RingtoneManager.TYPE_ALARM:
                        Toast.makeText(context.getApplicationContext(), "设置闹钟铃声成功！", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        } else {
            // Below Q, the file is registered by its path instead of by copying its bytes.
            setRingApi28Low(context, ringPath, ringTitle, type);
        }
    }

    public static void setRingApi28Low(Context context, String filepath, String title, int type) {
        // The current defaults are captured before the old row is deleted, so that any default
        // pointing at that row can be redirected below.
        Uri oldRingtone = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
        Uri oldNotification = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION);
        Uri oldAlarm = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM);

        File ringFile = new File(filepath);
        ContentValues values = new ContentValues();
        // Storing the path in DATA makes the row refer to the file in place. All usage flags are
        // set true, so the row is offered in every category whatever the type is.
        values.put(MediaStore.MediaColumns.DATA, ringFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, true);
        Uri newSoundUri;
        //获取文件存储时的Uri
        Uri newUri = MediaStore.Audio.Media.getContentUriForPath(ringFile.getAbsolutePath());
        // Stays null when no row existed for the path.
        String deleteId = null;
        try {

            Cursor cursor = context.getContentResolver()
                    .query(
                            newUri,
                            null,
                            MediaStore.MediaColumns.DATA + "=?",
                            new String[]{filepath},
                            null);
            // Only the first matching row's id is kept.
            if (cursor.moveToFirst()) {
                deleteId = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            }
            cursor.close();
            Log.e("AGameRing", "deleteId:" + deleteId);
            // The old row is removed before the insert, so the path ends up with a single
            // MediaStore row under a new id.
            context.getContentResolver()
                    .delete(newUri, MediaStore.MediaColumns.DATA + "=?", new String[]{ringFile.getAbsolutePath()});

            newSoundUri = context.getContentResolver()
                    .insert(newUri, values);
        } catch (Exception e) {
            e.printStackTrace();
            newSoundUri = null;
        }
        // The ids start empty rather than null, so equals never matches a missing deleteId, and a
        // default that fails its prefix test keeps its old value unless its type was requested.
        String oldRingId = "";
        String oldNotificationId = "";
        String oldAlarmId = "";
        if (newSoundUri != null) {
            // Only a default on the same volume as the deleted row can refer to it.
            if (oldRingtone != null && oldRingtone.toString().startsWith(newUri.toString())) {
                oldRingId = oldRingtone.getLastPathSegment();
            }

            if (oldNotification != null && oldNotification.toString().startsWith(newUri.toString())) {
                oldNotificationId = oldNotification.getLastPathSegment();
            }
            if (oldAlarm != null && oldAlarm.toString().startsWith(newUri.toString())) {
                oldAlarmId = oldAlarm.getLastPathSegment();
            }
            Uri setRingtoneUri;
            Uri setNotificationUri;
            Uri setAlarmUri;
            // Example: old notification default ending in "42" and deleted row id "42" means the
            // notification default is also moved to the new URI, even when type is the ringtone.
            // With no deleted row (deleteId null) only the requested default changes.
            setRingtoneUri = (type == RingtoneManager.TYPE_RINGTONE || oldRingId.equals(deleteId)) ? newSoundUri : oldRingtone;
            setNotificationUri = (type == RingtoneManager.TYPE_NOTIFICATION || oldNotificationId.equals(deleteId)) ? newSoundUri : oldNotification;
            setAlarmUri = (type == RingtoneManager.TYPE_ALARM || oldAlarmId.equals(deleteId)) ? newSoundUri : oldAlarm;

            // All three defaults are written every time; those not redirected are written back
            // with the values captured at the start.
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, setRingtoneUri);
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, setNotificationUri);
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, setAlarmUri);

            switch (type) {
                case RingtoneManager.TYPE_RINGTONE:
                    Toast.makeText(context.getApplicationContext(), "设置来电铃声成功！", Toast.LENGTH_SHORT).show();
                    break;
                case RingtoneManager.TYPE_NOTIFICATION:
                    Toast.makeText(context.getApplicationContext(), "设置通知铃声成功！", Toast.LENGTH_SHORT).show();
                    break;
                case RingtoneManager.TYPE_ALARM:
                    Toast.makeText(context.getApplicationContext(), "设置闹钟铃声成功！", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    public static void deleteRingtone(Context context, Uri newSoundUri, File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, true);
        // Removes every row under newSoundUri whose DATA matches the file's absolute path.
        context.getContentResolver().delete(newSoundUri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
    }

    public static Uri toUri(Context context, String media) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On N and later, FileProvider builds a content URI whose authority is the package
            // name plus ".fileprovider". getUriForFile throws IllegalArgumentException when the
            // file lies outside the provider's configured paths.
            return FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".fileprovider", new File(media));
        } else {
            return Uri.fromFile(new File(media));
        }
    }
}
