/*
 * Holds a flat set of compile-time string keys for screens, buttons and switches, grouped by the
 * feature each group covers: settings, timer, floating window, camera, recycle bin, tools, video
 * editing, saved page and notification bar. The object has no state or methods, so callers read
 * the constants directly. Each key is a const val, so its string is copied into the calling code
 * at compile time. Java callers compiled separately keep an old value until they are rebuilt.
 * Values are lowercase snake_case and mostly mirror the constant name, so a logged string usually
 * leads straight back to its constant; the exceptions are noted where they occur.
 */
package com.zalvoto.lsdd.adv

/**
 * Declared as a Kotlin object, so Java code reaches each key as a static final field with no
 * instance; it holds nothing but these constants.
 */
object UMValueConstant {
    /**
     * Suffixes follow one convention throughout: _show for a page or popup being displayed, _click
     * for a tap, _status for a switch state, and _confirm or _cancel for dialog buttons.
     */
    const val SETTINGS_SHOW: String = "settings_show"
    const val SETTINGS_PURCHASE_CLICK: String = "settings_purchase_click"
    /**
     * These video_* keys name recording settings such as frame rate, resolution, orientation and
     * name, not taps, so they sit apart from the _click keys around them.
     */
    const val VIDEO_FPS: String = "video_fps" //帧率
    const val VIDEO_RESOLUTION: String = "video_resolution" //分辨率
    const val VIDEO_DIRECTION: String = "video_direction" //水平/竖直
    const val VIDEO_NAME: String = "video_name" //视频名称
    const val SETTING_AUDIO_CLICK: String = "setting_audio_click" //音频

    //计时器
    const val COUNTDOWN_STATUS: String = "countdown_status" //计时器开关
    const val SOUND_STATUS: String = "sound_status" //提示音开关
    const val SPLIT_STATUS: String = "split_status" //段落开关
    /**
     * Pairs with SPLIT_STATUS on the line above, giving one switch key and one count key for the
     * same segment feature.
     */
    const val SPLIT_NUMBER: String = "split_number" //段落数量
    const val TRANS_CONFIRM_CLICK: String = "trans_confirm_click" //转场确认按钮
    /**
     * The value is spelled "cencel" as it stands, so any lookup of this key must use that exact
     * string and not "cancel".
     */
    const val TRANS_CENCEL_CLICK: String = "trans_cencel_click" //转场取消按钮
    const val TRANS_EXAMPLE_CLICK: String = "trans_example_click" //转场概览事件
    const val EDGE_CONFIRM: String = "edge_confirm" //边框确认事件
    const val CANVAS_CONFIRM: String = "canvas_confirm" //画布选择确认事件

    //背景设置
    const val BACKGROUND_CONFIRM_CLICK: String = "background_confirm_click" //背景设置_确认

    /**
     * Separate from FLOAT_HIDDEN further down: the two values differ in both prefix and spelling
     * ("floating_hiden" vs "float_hidden"), so they are counted as different keys.
     */
    const val FLOATING_HIDEN: String = "floating_hiden" //点击隐藏浮窗

    //浮窗
    const val BOARD_DRAW_CLICK: String = "board_draw_click" //画笔开关
    const val BOARD_ARROW_CLICK: String = "board_arrow_click" //箭头开关
    const val BOARD_CIRCLE_CLICK: String = "board_circle_click" //圆圈开关
    const val BOARD_FLOAT_CLICK: String = "board_float_click" //浮窗操作区开关
    const val BOARD_REC_CLICK: String = "board_rec_click" //录屏开始键
    const val BOARD_CLOSE_CLICK: String = "board_close_click" //关闭按钮


    const val FP_BOARD_CLICK: String = "fp_board_click" //白板键开关
    const val FP_HOW_CLICK: String = "fp_how_click" //HOW教程
    const val FP_KS_TAB_SHOW: String = "fp_ks_tab_show" //快手tab展示
    const val FP_RECORD_CLICK: String = "fp_record_click" //浮窗录制按钮
    const val FP_VIP_NO_AD_BANNER_CLICK: String = "fp_vip_no_ad_banner_click" //VIP无广告banner点击事件（PRO态）
    const val FP_VIP_UNPAID_BANNER_CLICK: String = "fp_vip_unpaid_banner_click" //VIP未开通banner点击事件（PRO态）

    /**
     * In this group and the tool group below, the (PRO态) tag in the notes marks keys tied to the
     * paid state, while the untagged ones are not.
     */
    const val RECYCLE_SHOW: String = "recycle_show" //回收站页面点击数量
    const val RECYCLE_MOVEBACK: String = "recycle_moveback" //回收站_恢复点击数量（PRO态）
    const val RECYCLE_VIDEO_DELETE: String = "recycle_video_delete" //回收站_删除按钮点击数量（PRO态）
    const val RECYCLE_CLEAR: String = "recycle_clear" //回收站_范围清理点击数量（PRO态）

    const val TOOL_PAGE_SHOW: String= "tool_page_show" //工具页面点击数量
    const val TOOL_PAGE_VIDEO_EDIT_CLICK: String = "tool_page_video_edit_click" //视频编辑点击数量
    const val TOOL_PAGE_PICEDIT_CLICK: String = "tool_page_picedit_click" //图片编辑点击数量
    const val TOOL_PAGE_PICEDIT_SAVE_CLICK: String = "tool_page_picedit_save_click" //图片编辑保存点击数量
    const val TOOL_PAGE_GIF_CLICK: String = "tool_page_gif_click" //GIF工具点击数量
    const val TOOL_PAGE_GIF_SAVE_CLICK:String = "tool_page_gif_save_click" //GIF工具保存点击数量
    const val TOOL_PAGE_COMPRESSION_CLICK:String = "tool_page_compression_click" //视频压缩点击数量
    const val TOOL_PAGE_COMPRESSION_START_CLICK:String = "tool_page_compression_start_click" //视频压缩 开始点击数量（PRO态）

    const val FLASH_SHOW_IN_APP:String = "flash_show_in_app" //录屏中FLASH页面展示
    const val FLASH_VIP_NO_AD_CLICK:String = "flash_vip_no_ad_click" //录屏中FLASH页面，PRO态按钮点击数量

    /**
     * Unlike its neighbours, the note here describes a play duration, so the figure tied to this
     * key is a length of time and not a tally.
     */
    const val HOW_VIDEO_PLAY:String = "how_video_play" //教程视频播放时长

    const val FLOATING_WINDOW_ACCESS_SHOW:String = "floating_window_access_show" //开启无障碍弹窗点击数
    const val FLOATING_WINDOW_ACCESS_OPEN:String = "floating_window_access_open" //打开无障碍服务点击数

    //悬浮按钮细分统计
    const val FLOATING_WINDOW_HOME_CLICK:String = "floating_window_home_click" //悬浮按钮_回到首页
    const val FLOATING_WINDOW_RESUME_CLICK:String = "floating_window_resume_click" //悬浮按钮_录制继续
    const val FLOATING_WINDOW_PAUSE_CLICK:String = "floating_window_pause_click" //悬浮按钮_录制暂停
    const val FLOATING_WINDOW_RECORD_CLICK:String = "floating_window_record_click" //悬浮按钮_录制开始
    const val FLOATING_WINDOW_STOP_CLICK:String = "floating_window_stop_click" //悬浮按钮_录制结束
    const val FULL_ROM_POP_SHOW:String = "full_rom_pop_show" //全面屏手势冲突弹窗

    /**
     * Like COUNTDOWN_STATUS and SPLIT_STATUS, this is a _status key that names a switch and not a
     * tap.
     */
    const val PREVIEW_STATUS:String =  "preview_status" //录制预览开关
    const val SHARE_LIMIT_SHOW:String =  "share_limit_show" //无使用权限提示


    const val CAM_ON: String = "cam_on" //摄像头开启数
    const val CAM_ZOOM_CLICK: String = "cam_zoom_click" //放大缩小按钮点击数
    const val CAM_CLOSE_CLICK: String = "cam_close_click" //关闭按钮点击数
    const val FLOAT_SCREENSHOT_CLICK: String = "float_screenshot_click" //浮窗截屏数
    const val FLOAT_POP_SCREENSHOT_CLICK: String = "float_pop_screenshot_click" //浮窗arrow截屏数
    /**
     * Not the same key as FLOATING_HIDEN above, although the notes on the two describe similar
     * hide actions.
     */
    const val FLOAT_HIDDEN: String = "float_hidden" //悬浮球隐藏数
    const val PREPAGE_SHOW: String = "prepage_show" //录制预览次数
    const val PREPAGE_PLAY_CLICK: String = "prepage_play_click" //录制预览播放次数
    const val PREPAGE_SHARE_CLICK: String = "prepage_share_click" //录制预览分享次数
    const val PREPAGE_DELETE_CLICK: String = "prepage_delete_click" //录制预览页删除次数
    const val VIDEOPAGE_PLAY_CLICK: String = "videopage_play_click" //视频播放次数
    const val VIDEOPAGE_PLAY_EDIT_CLICK: String = "videopage_play_edit_click" //进入编辑界面次数
    const val VIDEOPAGE_DELETE_CLICK: String = "videopage_delete_click" //视频删除次数
    const val VIDEOPAGE_SHARE_CLICK: String = "videopage_share_click" //视频分享次数
    const val SCREENSHOT_PAGE_SHOW: String = "screenshot_page_show" //截图弹窗次数
    const val PIC_DELETE_CLICK: String = "pic_delete_click" //图片删除次数
    const val PIC_SHARE_CLICK: String = "pic_share_click" //图片分享次数
    const val PIC_EDIT_CLICK: String = "pic_edit_click" //图片编辑次数


    /**
     * 视频编辑页埋点统计
     */
    const val VIDEO_EDIT_TRANS_CLICK: String = "video_edit_trans_click" //转场
    const val VIDEO_EDIT_EDGE_CLICK: String = "video_edit_edge_click" //边框
    const val VIDEO_EDIT_BACKGROUND_CLICK: String = "video_edit_background_click" //背景
    const val VIDEO_EDIT_CANVAS_CLICK: String = "video_edit_canvas_click" //画布

    /**
     * The name says CLIP but the value says cut, which matches the CUT cancel and confirm keys a
     * few lines down; search for "cut" to find all three.
     */
    const val VIDEO_EDIT_CLIP_CLICK: String = "video_edit_cut_click" //剪辑 cut_click
    const val VIDEO_EDIT_ROTATE_CLICK: String = "video_edit_rotate_click" //旋转
    const val VIDEO_EDIT_SAVE_CLICK: String = "video_edit_save_click" //保存
    const val VIDEO_EDIT_CUT_CANCEL_CLICK: String = "video_edit_cut_cancel_click" //剪辑取消按钮
    const val VIDEO_EDIT_CUT_CONFIRM_CLICK: String = "video_edit_cut_confirm_click" //剪辑确认按钮


    /**
     * Crop, filter and rotate each have an entry key plus a _cancel and a _confirm key. Rotate's
     * entry key is VIDEO_EDIT_ROTATE_CLICK, placed with the clip keys above.
     */
    const val VIDEO_EDIT_CROP_CLICK: String = "video_edit_crop_click" //裁剪
    const val VIDEO_EDIT_CROP_CANCEL_CLICK: String = "video_edit_crop_cancel_click" //裁剪取消按钮
    const val VIDEO_EDIT_CROP_CONFIRM_CLICK: String = "video_edit_crop_confirm_click" //裁剪确认按钮

    const val VIDEO_EDIT_FILTER_CLICK: String = "video_edit_filter_click" //渲染
    const val VIDEO_EDIT_FILTER_CANCEL_CLICK: String = "video_edit_filter_cancel_click" //渲染取消按钮
    const val VIDEO_EDIT_FILTER_CONFIRM_CLICK: String = "video_edit_filter_confirm_click" //渲染确认按钮


    const val VIDEO_EDIT_BACKFORWARD_CLICK: String = "video_edit_backforward_click" //回删
    const val VIDEO_EDIT_ROTATE_CANCEL_CLICK: String = "video_edit_rotate_cancel_click" //旋转取消按钮
    const val VIDEO_EDIT_ROTATE_CONFIRM_CLICK: String = "video_edit_rotate_confirm_click" //旋转确认按钮


    const val VIDEO_EDIT_ADD_VIDEO_CLICK: String = "video_edit_add_video_click" //添加视频点击数量
    const val VIDEO_EDIT_VIDEO_MOVE: String = "video_edit_video_move" //素材移动数量
    const val VIDEO_EDIT_VIDEO_DELETE_CLICK: String = "video_edit_video_delete_click" //素材删除数量

    /**
     * These two keys have no note; they use the same _show/_click pair as other keys that mark a
     * display and a tap on one element.
     */
    const val EDIT_HUAWEI_AD_SHOW: String = "edit_huawei_ad_show"
    const val EDIT_HUAWEI_AD_CLICK: String = "edit_huawei_ad_click"


    /**
     * 视频保存页统计
     */
    const val SAVED_PAGE_SHOW:String = "saved_page_show"
    const val SAVED_PAGE_PLAY:String = "saved_page_play"
    const val SAVED_PAGE_GIF_CLICK:String = "saved_page_gif_click"
    const val SAVED_PAGE_COMPRESSION_CLICK:String = "saved_page_compression_click"

    const val SAVED_PAGE_VIDEO_EDIT_CLICK:String = "saved_page_video_edit_click" //视频编辑
    const val SAVED_PAGE_SHARE_CLICK:String = "saved_page_share_click" //分享按钮
    const val SAVED_PAGE_RENAME_CLICK:String = "saved_page_rename_click" //重命名


    /**
     * 录屏中弹窗统计
     */
    const val RECORDING_POP_SHOW:String = "recording_pop_show" // 录屏中弹窗弹出次数


    /**
     * 视频剪辑统计
     */
    const val VIDEO_TIP_WITHDRAW:String = "video_tip_withdraw" //贴纸撤销点击次数


    /**
     * 保活相关准确率统计
     */
    const val ADRXP:String = "adrxp" //重启手机值，记录一整天
    const val NOTIBAR_HOME_CLICK:String = "notibar_home_click" //通知栏_返回首页
    const val NOTIBAR_SCREENSHOT_CLICK:String = "notibar_screenshot_click" //通知栏_截屏
    const val NOTIBAR_RECORD_CLICK:String = "notibar_record_click" //通知栏_启动录屏

    /**
     * Separate from the NOTIBAR_* keys above: this one is a tap in settings, while those are taps
     * in the notification bar itself.
     */
    const val SETTINGS_NOTIBAR_ON_CLICK:String = "settings_notibar_on_click" //设置中点击通知栏按钮（开启）

}
