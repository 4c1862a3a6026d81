/*
 * Records liked items as LikePal rows in a LitePal database and removes them again, showing a
 * toast for each change and sending an analytics event when a like is removed.
 */
package com.zalvoto.lsdd.utils;

import android.content.Context;
import android.widget.Toast;

import com.dotools.umlibrary.UMPostUtils;
import com.zalvoto.lsdd.litepal.LikePal;

import java.util.List;

import org.litepal.LitePal;

public class LikeManager {




    public static void likeRadios(String id, Context context) {
        // The check keeps one row per id, so liking an id that is already stored does nothing and
        // shows no toast.
        if (!isLike(id)) {
            LikePal ringsPal = new LikePal();
            ringsPal.setId(id);
            ringsPal.save();
            Toast.makeText(context, "已加入收藏", Toast.LENGTH_SHORT).show();
        }
    }


    public static void disLikeRadios(String id, Context context) {
        // Deletes every row whose ringsId column equals id; the toast and event are sent even when
        // no row matched.
        LitePal.deleteAll(LikePal.class, "ringsId=?", id);
        Toast.makeText(context, "已取消收藏", Toast.LENGTH_SHORT).show();
        UMPostUtils.INSTANCE.onEvent(context, "cancel_lick_click");
    }

    public static boolean isLike(String id) {
        // Loads every saved row and scans the whole list, so the cost grows with the number of
        // likes; an empty table returns false early.
        List<LikePal> list = LitePal.findAll(LikePal.class);
        if (list.size() == 0) {
            return false;
        }
        boolean isExist = false;
        for(int i = 0;i<list.size();i++){
            if(list.get(i).getId().equals(id)){
                isExist = true;
            }
        }
        return isExist;
    }
}
