/*
 * Exercises app pieces one at a time, without the main screen. It covers the about panel, the
 * local rings adapter, the storage permission helpers, ring file uris and the media-store delete,
 * the two sign builders, the day-change check, and each Retrofit listener interface against the
 * ring API. The tests share no state beyond the application context in app. The API test calls
 * Host.start first, then sends each request through call, which applies the same XApi transformers
 * callers use. call waits on the main looper and fails on a NetError.
 */
package com.zalvoto.lsdd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.*;

import androidx.appcompat.app.AppCompatActivity;

import com.dotools.dtcommon.privacy.AgreementActivity;
import com.dotools.dtcommon.privacy.PrivacyPolicyActivity;
import com.pelverix.body.GlobalConfigMgr;
import com.pelverix.body.IAboutView;
import com.zalvoto.lsdd.adapter.LocalRingsAdapter;
import com.zalvoto.lsdd.contant.Constants;
import com.zalvoto.lsdd.encry.*;
import com.zalvoto.lsdd.listener.*;
import com.zalvoto.lsdd.model.*;
import com.zalvoto.lsdd.net.*;
import com.zalvoto.lsdd.utils.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;

import cn.droidlover.xdroidmvp.net.*;
import io.reactivex.Flowable;

/** The pieces callers use directly. */
@RunWith(RobolectricTestRunner.class)
public class PublicPiecesTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aboutPanelShowsAppAndKeepsPersonalisedSwitch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IAboutView about = new IAboutView(activity);
        ImageView personalized = about.findViewById(R.id.personalized_img);
        // A fresh panel shows the personalised switch as open.
        assertEquals(R.drawable.switchopen_bg, shadowOf(personalized.getDrawable()).getCreatedFromResId());
        // One click turns personalisation off in the stored config and swaps the drawable.
        personalized.performClick();
        assertFalse(GlobalConfigMgr.getPersonalized(activity));
        assertEquals(R.drawable.switchclose_bg, shadowOf(personalized.getDrawable()).getCreatedFromResId());
        // A second panel reads the stored value, so it opens showing the switch closed.
        ImageView again = new IAboutView(activity).findViewById(R.id.personalized_img);
        assertEquals(R.drawable.switchclose_bg, shadowOf(again.getDrawable()).getCreatedFromResId());

        assertEquals(View.GONE, about.findViewById(R.id.sound_switch_layout).getVisibility());
        assertEquals(View.GONE, about.findViewById(R.id.shock_switch_layout).getVisibility());
        // The three texts are the app label, the version label, and the version name with its
        // channel.
        assertEquals(Arrays.asList("铃声", "版本号", "1.1.1  default"), Arrays.asList(text(about, R.id.more_name),
                text(about, R.id.more_info_about_name), text(about, R.id.more_info_about_info_text)));

        ShadowActivity shadow = shadowOf(activity);
        about.findViewById(R.id.more_privacy_ry).performClick();
        // getNextStartedActivity takes each started intent off the queue, so each click is checked
        // against its own intent.
        assertEquals(PrivacyPolicyActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        about.findViewById(R.id.more_agreement_ry).performClick();
        assertEquals(AgreementActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        about.findViewById(R.id.contact_Layout).performClick();
        Intent mail = shadow.getNextStartedActivity();
        assertEquals(Arrays.asList(Intent.ACTION_SENDTO, "mailto:contact@mail.example", "意见反馈"),
                Arrays.asList(mail.getAction(), mail.getDataString(), mail.getStringExtra(Intent.EXTRA_SUBJECT)));
    }

    @Test
    public void localRingsAdapterShowsNameAndArtist() {
        LocalRingsAdapter adapter = new LocalRingsAdapter(app);
        Music named = new Music();
        named.setName("晨跑时光");
        named.setArtist("闹闹");
        // The second Music has no fields set, to show how blanks bind.
        adapter.setData(Arrays.asList(named, new Music()));
        assertEquals(2, adapter.getItemCount());
        String[] shown = new String[4];
        for (int i = 0; i < 2; i++) {
            // Each row gets a fresh holder, with a FrameLayout as the parent the inflation needs.
            LocalRingsAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
            adapter.onBindViewHolder(holder, i);
            shown[2 * i] = text(holder.itemView, R.id.name);
            shown[2 * i + 1] = text(holder.itemView, R.id.artist);
        }
        // An unset name shows as an empty text, while an unset artist shows as the text "null".
        assertEquals(Arrays.asList("晨跑时光", "闹闹", "", "null"), Arrays.asList(shown));
    }

    @Test
    public void storagePermissionAtSdk35UsesAllFilesAccess() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // At this SDK level the storage permission is the app-op kind, so the checks read
        // AppOpsManager modes rather than runtime grants.
        assertEquals("android:manage_external_storage", PermissionUtils.getStoragePermissionName());
        AppOpsManager ops = activity.getSystemService(AppOpsManager.class);
        int uid = activity.getApplicationInfo().uid;
        String op = PermissionUtils.MANAGE_EXTERNAL_STORAGE_PERMISSION;
        // MODE_DEFAULT counts as not granted. Only MODE_ALLOWED makes the status "true".
        shadowOf(ops).setMode(op, uid, activity.getPackageName(), AppOpsManager.MODE_DEFAULT);
        assertFalse(PermissionUtils.checkStoragePermission(activity));
        shadowOf(ops).setMode(op, uid, activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertEquals("true", PermissionUtils.getPermissionStatus(activity));

        ShadowActivity shadow = shadowOf(activity);
        // Both calls open the all-files access settings screen for a result. The loop reads the
        // two requests in the order they were made.
        PermissionUtils.requestStoragePermission(activity);
        PermissionUtils.openPermissionSettings(activity);
        for (int i = 0; i < 2; i++) {
            ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.intent.getAction());
            // The settings screen is aimed at this app through a package: uri.
            assertEquals("package:com.zalvoto.lsdd", request.intent.getDataString());
            assertEquals(PermissionUtils.MANAGE_EXTERNAL_STORAGE_PERMISSION_REQUEST, request.requestCode);
        }

        // the read-permission pair used below R, callable directly
        assertFalse(PermissionUtils.checkStoragePermissionApi19(activity));
        PermissionUtils.requestStoragePermissionApi19(activity);
        // The older path asks for READ_EXTERNAL_STORAGE alone, with its own request code.
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(PermissionUtils.READ_EXTERNAL_STORAGE_PERMISSION_REQUEST, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, asked.requestedPermissions);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(PermissionUtils.checkStoragePermissionApi19(activity));
    }

    @Test
    public void ringFileUrisAndMediaStoreDelete() {
        // A file under the files directory maps to the provider's "files" path. Its non-ASCII name
        // is percent-encoded by Uri.encode.
        String inFiles = new File(app.getFilesDir(), "iRings/晨跑时光.mp3").getPath();
        assertEquals(Uri.parse("content://com.zalvoto.lsdd.fileprovider/files/iRings/" + Uri.encode("晨跑时光.mp3")),
                SetRingsManager.toUri(app, inFiles));
        // A file on external storage maps to the provider's "external" path instead.
        String onCard = Environment.getExternalStorageDirectory().getPath() + "/iRings/600001.wav";
        assertEquals(Uri.parse("content://com.zalvoto.lsdd.fileprovider/external/iRings/600001.wav"),
                SetRingsManager.toUri(app, onCard));

        // the host's media store fake deletes by row uri only, so a plain provider takes the delete
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaRows());
        Uri audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // A relative file. Its absolute path, resolved against the working directory, must be the
        // selection argument.
        File relative = new File("iRings/600001.wav");
        SetRingsManager.deleteRingtone(app, audio, relative);
        List<ShadowContentResolver.DeleteStatement> deletes = shadowOf(app.getContentResolver()).getDeleteStatements();
        assertEquals(1, deletes.size());
        assertEquals(audio, deletes.get(0).getUri());
        // The delete selects by the data column, with the path as its one argument.
        assertEquals(MediaStore.MediaColumns.DATA + "=?", deletes.get(0).getWhere());
        assertArrayEquals(new String[]{relative.getAbsolutePath()}, deletes.get(0).getSelectionArgs());
    }

    @Test
    public void signFollowsTheDocumentedRuleInBothUtilities() throws Exception {
        EncryptionUtil util = new EncryptionUtil();
        Map<String, Object> params = new HashMap<>();
        params.put("w", "ringtone");
        params.put("px", 0);
        // appSign never appears in the query.
        params.put("appSign", "secret");
        // An array value is joined with commas.
        params.put("ids", new Object[]{"600001", "600002"});
        // A null value is dropped from the query.
        params.put("skip", null);
        params.put("a", "key");
        String query = util.transformationUri(util.sortMapByKey(params));
        // Keys come out in sorted order: a, ids, px, w.
        assertEquals("a=key&ids=600001,600002&px=0&w=ringtone", query);
        // An empty map gives null rather than an empty map.
        assertNull(util.sortMapByKey(new HashMap<>()));

        // MD5(SHA1(secret + time + secret) + params), as EncryptionUtil's doc gives it
        String expected = hex("MD5", hex("SHA-1", "k1502682004k", 40) + query, 32);
        assertEquals(expected, util.makeSign(query, "k", "1502682004"));
        // This version takes the time as a long and must give the same sign.
        assertEquals(expected, EncryptionSupportsUtil.makeSign(query, "k", 1502682004L));
    }

    @Test
    public void globalConfigDayChange() {
        // With nothing stored yet, a day change is reported.
        assertTrue(GlobalConfig.isOverDay(app));
        GlobalConfig.setLongMillisPraise(app, System.currentTimeMillis());
        assertFalse(GlobalConfig.isOverDay(app));
        // A stored time of yesterday counts as over a day.
        GlobalConfig.setLongMillisPraise(app, shifted(Calendar.DAY_OF_MONTH, -1));
        assertTrue(GlobalConfig.isOverDay(app));
        // The same calendar day one year back still counts, so the year must be compared too.
        GlobalConfig.setLongMillisPraise(app, shifted(Calendar.YEAR, -1));
        assertTrue(GlobalConfig.isOverDay(app));
        // A stored time in the future does not count as a day change.
        GlobalConfig.setLongMillisPraise(app, shifted(Calendar.DAY_OF_MONTH, 1));
        assertFalse(GlobalConfig.isOverDay(app));
    }

    @Test
    public void everyListenerMethodAnswersFromTheRingApi() {
        Host.start();
        // The sign is built over an empty parameter string with Constants.APP_TIME, and t carries
        // the same time.
        String a = "YOUR_API_KEY", id = "YOUR_APP_ID", sign = EncryptionSupportsUtil.makeSign("", "YOUR_APP_SECRET", Constants.APP_TIME);
        long t = Constants.APP_TIME;
        SearchRingsListener search = SearchRingsApi.getSearchRingsListener();
        // Page size 2 at px 1. This second page reports more as "0", while px 0 below reports "1".
        SearchRingsModel.DataBeanX found = call(search.getSearchRingsModels(a, id, sign, t, 2, 1, "林小夏")).getData();
        assertEquals(Arrays.asList("搜索成功", "0", "1"), Arrays.asList(found.getDesc(), found.getMore(), found.getPx()));
        assertEquals("你好明天", found.getData().get(0).getTitle());
        assertEquals("1", call(search.getSearchRingsModels(a, id, sign, t, 2, 0, "林小夏")).getData().getMore());
        // A keyword with no hits gives the no-result description and an empty list.
        SearchRingsModel.DataBeanX none = call(search.getSearchRingsModels(a, id, sign, t, 20, 0, "无此铃声")).getData();
        assertTrue("搜索无结果".equals(none.getDesc()) && none.getData().isEmpty());

        SearchRingsResourcesListener res = SearchRingsResourcsApi.getSearchRingsResourcesListener();
        SearchRingsResourcesModel.DataBeanX page = call(res.getSearchRingsResources(a, id, sign, t, Constants.Hot_Bells, 20, 1)).getData();
        // The hot-bells column at px 1 reports 25 rings in total.
        assertEquals(25, page.getTotal());
        assertEquals("追光的人", page.getData().get(0).getTitle());
        assertEquals(5, call(res.getRingsResources(a, id, sign, t, Constants.First_Five, 20, 0)).getData().getData().getCols().size());
        SearchColumnRingsListener cols = SearchColumnRingApi.getSearchColumnRingsListener();
        assertEquals("245737", call(cols.getBannerModel(a, id, sign, t, Constants.FIRST_PAGE_BANNER, 20, 0))
                .getData().getData().getCols().get(0).getTargetid());
        // A limit of 2 returns 2 of the 5 columns, each with 2 works.
        SearchColumnRingsModel.DataBeanX columns = call(cols.getSearchColumnRingsModel(a, id, sign, t, Constants.First_Five, 2, 0)).getData();
        assertEquals(5, columns.getTotal());
        assertEquals(2, columns.getData().getCols().size());
        assertEquals(2, columns.getData().getCols().get(0).getWks().size());

        BatchSearchRingsInformationListener batch = BatchSearchRingsImformationApi.getBatchSearchRingsInformationListener();
        assertEquals("晚安小星星", call(batch.getSearchRingsInformations(a, id, sign, t, "600003")).getData().getData().getTitle());
        // An unknown id comes back with null data rather than as a failure.
        assertNull(call(batch.getSearchRingsInformations(a, id, sign, t, "699999")).getData().getData());
        SearchRingsInformationListener ring = api(SearchRingsInformationListener.class);
        assertEquals("苏木", call(ring.getSearchRingsInformations(a, id, sign, t, 600005)).getData().getData().getSinger());
        // Id 1 answers with a return code instead of a ring.
        assertEquals("0001", call(ring.getSearchRingsInformations(a, id, sign, t, 1)).getData().getRetcode());

        List<String> hot = call(api(QuerySearchWordListener.class).getSearchWord(a, id, sign, t)).getData().getData();
        assertEquals(10, hot.size());
        assertEquals(Arrays.asList("叮咚短信", "来电请接听"), hot.subList(0, 2));
        assertEquals(Arrays.asList("夜色电台"),
                call(api(QueryAssociativeWordListener.class).getQueryAssociativeWord(a, id, sign, t, "夜")).getData().getData());
        ExistSearchWordListener exist = api(ExistSearchWordListener.class);
        assertTrue(call(exist.getExistWordModels(a, id, sign, t, "苏木")).getData().isExist());
        // Only a whole stored word counts as existing. A prefix of it does not.
        assertFalse(call(exist.getExistWordModels(a, id, sign, t, "苏")).getData().isExist());
    }

    private static <T> T api(Class<T> type) {
        // Builds the listener interfaces that have no Api holder straight from XApi's Retrofit for
        // BASE_URL.
        return XApi.getInstance().getRetrofit(Constants.BASE_URL, true).create(type);
    }

    /** Subscribes as the app's callers do and runs the main looper until the answer is there. */
    private static <T extends IModel> T call(Flowable<T> request) {
        // A one-slot array, because the subscriber cannot assign to a local. It holds either the
        // model or the NetError.
        Object[] answer = new Object[1];
        request.compose(XApi.<T>getApiTransformer()).compose(XApi.<T>getScheduler()).subscribe(new ApiSubscriber<T>() {
            @Override
            public void onNext(T model) {
                answer[0] = model;
            }

            @Override
            protected void onFail(NetError error) {
                answer[0] = error;
            }
        });
        // Neither callback fires until the main looper runs, so this waits on Host.waitUntil.
        Host.waitUntil(() -> answer[0] != null);
        if (answer[0] instanceof NetError) {
            throw new AssertionError((NetError) answer[0]);
        }
        @SuppressWarnings("unchecked") T model = (T) answer[0];
        return model;
    }

    private static String hex(String algorithm, String data, int length) throws Exception {
        byte[] digest = MessageDigest.getInstance(algorithm).digest(data.getBytes(StandardCharsets.UTF_8));
        // BigInteger drops leading zero bytes, so the hex is left-padded with zeros to length
        // digits.
        return String.format("%0" + length + "x", new BigInteger(1, digest));
    }

    private static long shifted(int field, int amount) {
        // Shifts the current time by amount units of field, in the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, amount);
        return calendar.getTimeInMillis();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Answers every delete with one row and nothing else. The other operations return null or 0.
     */
    private static final class MediaRows extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 1; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
}
