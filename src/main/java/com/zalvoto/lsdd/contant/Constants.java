/*
 * Holds static configuration for the app: API credentials and base address, signing values,
 * numeric ids grouped by screen and category, two reassignable banner strings and three list-type
 * codes. Some ids repeat under different names, so those names are interchangeable.
 */
package com.zalvoto.lsdd.contant;

public class Constants {

    public static final String ANDROID_API = "YOUR_ANDROID_API_KEY";

    //铃声接口地址: the ring API replacement (stubs/ringapi) on this machine
    public static final String BASE_URL = "http://127.0.0.1:18686/";


    public static final long APP_TIME = 1502682004;

    public static final String APPID = "YOUR_WECHAT_APP_ID";
    /**
     * sigin key
     */
    public static final String APPSIGN = "YOUR_APP_SIGN_KEY";

    public static final int ColumnNumber = 244113;
    //第一页
    public static final int FIRST_PAGE_BANNER = 244115;
    public static final int FIRST_PAGE_TOP = 244119;
    public static final int FIRST_PAGE_RINGS = 244121;
    //排序
    public static final int SORT = 244125;
    //排序-内层
    public static final int SORT_CHINESE_GOLDEN_MELODY = 244127;
    public static final int SORT_NETWORK_POPULARITY = 244129;
    public static final int SORT_EUROPE = 244131;
    public static final int SORT_DJ = 244133;
    public static final int SORT_ELEGANT_ANCIENT = 244135;
    public static final int SORT_ABSOLUTE_MUSIC = 244137;
    //goto category
    public static final int NEWEST = 244123;
    /**
     * Same value as FIRST_PAGE_BANNER, so either name selects the same id.
     */
    public static final int BANNER = 244115;
    /**
     * Same value as FIRST_PAGE_RINGS.
     */
    public static final int TOP_HURDEL = 244121;
    /**
     * Same value as SORT.
     */
    public static final int FAST_ENTRY = 244125;



    //===================================================//
    //首页
    //每个人的彩铃列表
    public static final int Massive_calls= 245713;
    //每个人的特色彩铃
    public static final int Characteristic_SMS= 245717;
    //火爆铃声
    public static final int Fire_bells= 245721;
    //最热铃声
    public static final int Hot_Bells= 245729;
    //铃声飙升榜
    public static final int Soaring_list= 245733;
    //颤音神曲
    public static final int Tremolo_Divine_Comedy= 245737;
    //影视剧
    public static final int Movies_and_TV_dramas= 245741;
    //最新彩铃
    public static final int Ringtone= 245745;
    public static final int Sweet_Love_Song= 245749;
    public static final int Fresh_alarm_clock= 245725;
    //第1-5行特色彩铃
    public static final int First_Five= 305289;

    /**
     * Unlike the constants, this field is not final, so any code can reassign it and every reader
     * in the process sees the latest value.
     */
    public static String BANNER_TAGETID = "";

    public static String BANNER_TAGETID_NAME = "";

    /**
     * Downloaded, MyClippings and LocalResources hold the distinct values 1 to 3, so an int switch
     * or == comparison tells them apart.
     */
    public static final int Downloaded = 1;

    public static final int MyClippings = 2;

    public static final int LocalResources = 3;
}
