package com.zalvoto.lsdd.adv

import android.content.Context
import com.dotools.switchmodel.SMADVTypeEnum
import com.dotools.switchmodel.SMHolder

object ADVConstant {

    // 快手 开屏广告
    const val KS_SPLASH_ID = -1

    // 快手信息流广告
    const val KS_IMG_INFO_ID = ""
    // 快手视频流广告
    const val KS_VIDEO_INFO_ID = ""
    // 快手编辑页面中信息流广告
    const val KS_EDIT_INFO_ID = ""
    // 快手分享页面中信息流广告
    const val KS_SHARE_INFO_ID = ""
    // 快手分享页面底部全屏视频广告
    const val KS_FULLVIDEO_INFO_ID = ""

    // 华为 开屏广告
    const val HW_SPLASH_ID = ""
    // 华为信息流广告
    const val HW_IMG_INFO_ID = ""
    // 华为视频流广告
    const val HW_VIDEO_INFO_ID = ""
    // 华为编辑页面中信息流广告
    const val HW_EDIT_INFO_ID = ""
    // 华为分享页面中信息流广告
    const val HWS_SHARE_INFO_ID = ""
    // 华为分享页面底部全屏视频广告
    const val HW_FULLVIDEO_INFO_ID = ""

    // 广点通 开屏广告
    const val GDT_SPLASH_ID = "YOUR_GDT_SPLASH_ID"
    // 广点通全屏视频广告
    const val GDT_FULLVIDEO_INFO_ID = ""

    // 穿山甲 开屏广告
    const val JRTT_SPLASH_ID = "YOUR_JRTT_SPLASH_ID"
    // 穿山甲全屏视频广告
    const val JRTT_FULLVIDEO_HOT_ID = "YOUR_JRTT_FULLVIDEO_HOT_ID"
    // 穿山甲半屏视频广告
    const val JRTT_CHARTS_RESULT_ID = ""
    // 穿山甲 更多格式开屏广告
    const val JRTT_MORE_SPLASH_ID = "YOUR_JRTT_MORE_SPLASH_ID"
    // 穿山甲 更多格式开全屏视频广告
    const val JRTT_MORE_FULLVIDEO_HOT_ID = "YOUR_JRTT_MORE_FULLVIDEO_HOT_ID"
    // 穿山甲 更多格式半屏视频广告
    const val JRTT_MORE_HALF_SCREEN_ID = "YOUR_JRTT_MORE_HALF_SCREEN_ID"

    // 主界面信息流图片广告ID
    const val LIST_IMG_ADV_TYPE = "list_img"
    // 主界面信息流图片服务端广告标志
    const val LIST_IMG_MORE_ADV_TYPE = "list_more_img"
    // 主界面信息流视频广告ID
    const val LIST_VIDEO_ADV_TYPE = "list_video"
    // 主界面信息流视频服务端广告标志
    const val LIST_VIDEO_MORE_ADV_TYPE = "list_more_video"
    // 主界面按类型清理广告ID
    const val MAIN_INTERACTION_ADV_TYPE = "interaction"
    // 主界面按类型清理服务端控制广告标志
    const val MAIN_INTERACTION_MORE_ADV_TYPE = "interaction_more"
    // 主界面全屏视频广告ID
    const val FULLVIDEO_ADV_TYPE = "full_video"
    // 主界面全屏视频服务端广告标志
    const val FULLVIDEO_MORE_ADV_TYPE = "full_video_more"
    // 主界面半屏广告ID
    const val HALFSCREEN_ADV_TYPE = "half_screen"
    // 主界面半屏服务端广告标志
    const val HALFSCREEN_MORE_ADV_TYPE = "half_screen_gromore"
    // 图片编辑界面广告ID
    const val EDIT_ADV_TYPE = "edit"
    // 图片编辑界面服务端标志
    const val EDIT_MORE_ADV_TYPE = "edit_more"
    // 图片分享界面广告
    const val SHARE_ADV_TYPE = "share"
    // 图片分享界面服务端标志
    const val SHARE_ADV_MORE_TYPE = "share_more"
    // 开屏广告ID
    const val SPLASH_ADV_TYPE = "splash"
    // 开屏服务端广告标志
    const val SPLASH_MORE_ADV_TYPE = "splash_more"

    // 主界面领金币广告类型
    const val MAIN_GIFT_ADV_TYPE = "gif"
    // 开屏广告开关
    // open 用来获取广告位开关, 在list_video和list_more_video的处理中, 有一个为开 则为开
    //在list_img和list_more_img的处理中, 有一个为开 则为开
    // orderadv 获取的是广告位列表中靠前的一个(这样就实现了双重保险, 服务端list_more_video 开关没打开源码内的list_video会执行,反之同理list_more_img)
    fun getSpOpen(context: Context): Boolean =
        SMHolder.getInstance().isOpen(context, SPLASH_MORE_ADV_TYPE) ||
                SMHolder.getInstance().isOpen(context, SPLASH_ADV_TYPE)

    // 开屏广告顺序
    fun getSpOrder(context: Context): Array<SMADVTypeEnum>? =
        SMHolder.getInstance()
            .getADVModeOrder(context, SPLASH_MORE_ADV_TYPE) ?: SMHolder.getInstance()
            .getADVModeOrder(context, SPLASH_ADV_TYPE)

    // 主界面按类型清理开关
    // open 用来获取广告位开关, 在list_video和list_more_video的处理中, 有一个为开 则为开
    //在list_img和list_more_img的处理中, 有一个为开 则为开
    // orderadv 获取的是广告位列表中靠前的一个(这样就实现了双重保险, 服务端list_more_video 开关没打开源码内的list_video会执行,反之同理list_more_img)
    fun getMainInteractionOpen(context: Context): Boolean =
        SMHolder.getInstance().isOpen(context, MAIN_INTERACTION_MORE_ADV_TYPE) ||
                SMHolder.getInstance().isOpen(context, MAIN_INTERACTION_ADV_TYPE)

    // 主界面按类型清理广告顺序
    fun getMainInteractionOrder(context: Context): Array<SMADVTypeEnum>? =
        SMHolder.getInstance()
            .getADVModeOrder(context, MAIN_INTERACTION_MORE_ADV_TYPE) ?: SMHolder.getInstance()
            .getADVModeOrder(context, MAIN_INTERACTION_ADV_TYPE)

    // 主界面全屏视频
    // open 用来获取广告位开关, 在list_video和list_more_video的处理中, 有一个为开 则为开
    //在list_img和list_more_img的处理中, 有一个为开 则为开
    // orderadv 获取的是广告位列表中靠前的一个(这样就实现了双重保险, 服务端list_more_video 开关没打开源码内的list_video会执行,反之同理list_more_img)
    fun getFullVideoOpen(context: Context): Boolean =
        SMHolder.getInstance().isOpen(context, FULLVIDEO_MORE_ADV_TYPE) ||
                SMHolder.getInstance().isOpen(context, FULLVIDEO_ADV_TYPE)

    // 主界面全屏视频顺序
    fun getFullVideoOrder(context: Context): Array<SMADVTypeEnum>? =
        SMHolder.getInstance().getADVModeOrder(context, FULLVIDEO_MORE_ADV_TYPE)
            ?: SMHolder.getInstance().getADVModeOrder(context, FULLVIDEO_ADV_TYPE)

    // 主界面半屏顺序(只该版本 不需要开关)
    fun getHalfScreenOrder(context: Context): Array<SMADVTypeEnum>? =
        SMHolder.getInstance().getADVModeOrder(context, HALFSCREEN_MORE_ADV_TYPE)
            ?: SMHolder.getInstance().getADVModeOrder(context, HALFSCREEN_ADV_TYPE)


    // open 用来获取广告位开关, 在list_video和list_more_video的处理中, 有一个为开 则为开
    //在list_img和list_more_img的处理中, 有一个为开 则为开
    // orderadv 获取的是广告位列表中靠前的一个(这样就实现了双重保险, 服务端list_more_video 开关没打开源码内的list_video会执行,反之同理list_more_img)
    fun getVideoInfoOpen(context: Context): Boolean =
        SMHolder.getInstance().isOpen(context, LIST_VIDEO_MORE_ADV_TYPE) ||
                SMHolder.getInstance().isOpen(context, LIST_VIDEO_ADV_TYPE)

    // 获取主页视频广告顺序
    fun getVideoInfoOrder(context: Context): Array<SMADVTypeEnum>? =
        SMHolder.getInstance().getADVModeOrder(context, LIST_VIDEO_MORE_ADV_TYPE)
            ?: SMHolder.getInstance().getADVModeOrder(context, LIST_VIDEO_ADV_TYPE)

    // open 用来获取广告位开关, 在list_video和list_more_video的处理中, 有一个为开 则为开
    //在list_img和list_more_img的处理中, 有一个为开 则为开
    // orderadv 获取的是广告位列表中靠前的一个(这样就实现了双重保险, 服务端list_more_video 开关没打开源码内的list_video会执行,反之同理list_more_img)
    fun getImgInfoOpen(context: Context): Boolean =
        SMHolder.getInstance().isOpen(context, LIST_IMG_MORE_ADV_TYPE) ||
                SMHolder.getInstance().isOpen(context, LIST_IMG_ADV_TYPE)

    // 主界面图片广告顺序
    fun getImgInfoOrder(context: Context): Array<SMADVTypeEnum>? =
        SMHolder.getInstance().getADVModeOrder(context, LIST_IMG_MORE_ADV_TYPE)
            ?: SMHolder.getInstance().getADVModeOrder(context, LIST_IMG_ADV_TYPE)

    // 分享页面
    // open 用来获取广告位开关, 在list_video和list_more_video的处理中, 有一个为开 则为开
    //在list_img和list_more_img的处理中, 有一个为开 则为开
    // orderadv 获取的是广告位列表中靠前的一个(这样就实现了双重保险, 服务端list_more_video 开关没打开源码内的list_video会执行,反之同理list_more_img)
    fun getShareInfoOpen(context: Context): Boolean =
        SMHolder.getInstance().isOpen(context, SHARE_ADV_MORE_TYPE) ||
                SMHolder.getInstance().isOpen(context, SHARE_ADV_TYPE)

    // 分享页面顺序
    fun getShareInfoOrder(context: Context): Array<SMADVTypeEnum>? =
        SMHolder.getInstance().getADVModeOrder(context, SHARE_ADV_MORE_TYPE)
            ?: SMHolder.getInstance().getADVModeOrder(context, SHARE_ADV_TYPE)

    // 编辑页面
    // open 用来获取广告位开关, 在list_video和list_more_video的处理中, 有一个为开 则为开
    //在list_img和list_more_img的处理中, 有一个为开 则为开
    // orderadv 获取的是广告位列表中靠前的一个(这样就实现了双重保险, 服务端list_more_video 开关没打开源码内的list_video会执行,反之同理list_more_img)
    fun getEditInfoOpen(context: Context): Boolean =
        SMHolder.getInstance().isOpen(context, EDIT_MORE_ADV_TYPE) ||
                SMHolder.getInstance().isOpen(context, EDIT_ADV_TYPE)

    // 编辑页面顺序
    fun getEditInfoOrder(context: Context): Array<SMADVTypeEnum>? =
        SMHolder.getInstance().getADVModeOrder(context, EDIT_MORE_ADV_TYPE)
            ?: SMHolder.getInstance().getADVModeOrder(context, EDIT_ADV_TYPE)

}
