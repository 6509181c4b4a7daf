package com.galrerel.foursituation.common.global;

/**
 * 全局参数
 */
public class Parameters {

    /** 检查主机是否合法的url */
    public static final String URL_CHECK_PLATFORM = "http://plat.platform.example/login/PlatformVerify";

    /** 提交密码到服务器 */
    public static final String URL_UPDATE_PASSWORD = "http://{host}/user/AppUpdatePwd";

    /** 提交登录信息至服务器 */
    public static final String URL_USER_LOGIN = "http://{host}/User/UserLogin";

    /** 检查App版本是否需要更新 */
    public static final String URL_CHECK_VERSION = "http://plat.platform.example/Platform/GetAppVersion";

    /** 获取预警列表数据 */
    public static final String URL_GET_EARLY_WARN_LIST = "http://{host}/WarnRecord/GetMonthWarnRecord";

    /** 获取设备列表数据 */
    public static final String URL_GET_DEVICE_LIST = "http://{host}/Equipment/GetEquipmentInfoList";

    /** 获取虫情测报列表数据 */
    public static final String URL_GET_CHONG_QING_IMAGE_LIST = "http://{host}/CQCheck/GetCQImageList";

    /** 获取虫情监测详细信息 */
    public static final String URL_GET_IMG_CHONG_QING_INFO = "http://{host}/CQCheck/GetCQCheck";

    /** 获取虫情测报类型列表 */
    public static final String URL_GET_PEST_TYPE_LIST = "http://{host}/CQList/GetCQListList";

    /** 添加虫情测报类型列表 */
    public static final String URL_ADD_PEST_TYPE_LIST = "http://{host}/CQList/AddCQList";

    /** 编辑虫情测报类型列表 */
    public static final String URL_UPDATE_PEST_TYPE_LIST = "http://{host}/CQList/UpdateCQList";

    /** 修改虫情测报信息 */
    public static final String URL_UPDATE_CHONG_QING_INFO = "http://{host}/CQCheck/UpdateCQCheck";

    /** 定时刷新时间延迟（120秒) */
    public static final int REFRESH_PERIODIC = 2 * 60 * 1000;

    /** 刷新列表数据 */
    public static final int MSG_REFRESH_UI_DATA = 201;

    /** 延迟刷列表数据 */
    public static final int MSG_REFRESH_UI_DATA_DELAYED = 202;

    /** 执行刷新数据 */
    public static final int MSG_ON_REFRESH = 203;

    /** 停止刷新列表数据 */
    public static final int MSG_STOP_REFRESHING = 204;

    /** 四情平台服务协议地址 */
    public static final String SQ_SERVICE_POLICY_URL = "http://plat.platform.example/policy/sq/protocol.html";

    /** 四情平台隐私协议地址 */
    public static final String SQ_PRIVACY_POLICY_URL = "http://plat.platform.example/policy/sq/privacy.html";
}
