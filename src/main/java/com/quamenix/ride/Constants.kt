/*
 * Gathers app-wide constants and a little shared mutable state in nested holder classes, whose
 * companion objects act as static scopes. Base holds a date pattern, hex command strings,
 * replaceable web links and the gear-name list with its walk flag. Base's two methods both rewrite
 * levelList and isHasWalkKey together, so the flag always describes the current list. Local,
 * BusTag and API hold only string constants: storage key names, event tags and relative server
 * paths. Nothing here is synchronized, so the mutable Base values are plain shared fields that any
 * caller can read or overwrite.
 */
package com.quamenix.ride

import com.alibaba.fastjson.JSON

/**
 * Constants has no members of its own and only namespaces the four nested classes, so callers
 * write Constants.Base.X, Constants.API.X and so on.
 */
class Constants {

    /**
     * Base is never meant to hold instance state; every value and method sits in its companion
     * object.
     */
    class Base {

        /**
         * const vals here are compile-time constants inlined at each use site, while the vars are
         * single shared values, so a write is seen by every later reader in the process.
         */
        companion object {
            /**
             * Uses a 24-hour clock (HH), so 13:05 is formatted as 13:05:00, not 01:05:00.
             */
            const val DefaultDateFormat = "yyyy-MM-dd HH:mm:ss" //日期格式

            //父级[lv1]：0x03[lv2]：0x01 [长度][内容]：0x00 00
            const val CheckStatusBLE = "000000000003000100" //初始状态
            //父级[lv1]：0x00[lv2]：0x05 [长度][内容]：0x01 01 0001 01
            const val OpenBLE = "00000000000200050101000101" //打开 leaf休眠
            //父级[lv1]：0x00[lv2]：0x05 [长度][内容]：0x01 01 0001 00
            const val CloseBLE = "00000000000200050101000100" //关闭
            //父级[lv1]：0x00[lv2]：0x05 [长度][内容]：0x05 01 0001 01
            const val OpenSearchBLE = "00000000000200050501000101" //自动搜索
            //父级[lv1]：0x00[lv2]：0x05 [长度][内容]：0x0E 01 0001 01
            const val OpenLightBLE = "00000000000200050E01000101" //打开灯光
            //父级[lv1]：0x00[lv2]：0x05 [长度][内容]：0x2F 01 0001 01
            const val OpenRideStatusBLE = "00000000000200052F01000101" //打开获取骑行状态
            //父级[lv1]：0x00[lv2]：0x05 [长度][内容]：0x05 01 0001 00
            const val CloseSearchBLE = "00000000000200050501000100" //关闭自动搜索
            //父级[lv1]：0x00[lv2]：0x05 [长度][内容]：0x0E 01 0001 00
            const val CloseLightBLE = "00000000000200050E01000100" //关闭灯光
            //父级[lv1]：0x00[lv2]：0x05 [长度][内容]：0x2F 01 0001 00
            const val CloseRideStatusBLE = "00000000000200052F01000100" //关闭获取骑行状态

            // 隐私政策
            private var PrivacyUrlCN = "https://static.vendor.example/common/Privacy.html"
            /**
             * The CN and US links are kept as separate fields, and the caller picks one; nothing
             * here selects by locale.
             */
            private var PrivacyUrlUS = "https://static.vendor.example/common/PrivacyEn.html"

            /**
             * The public property is only a pass-through to the private field, and assigning it
             * replaces the link for all later readers.
             */
            var privacyUrlCN: String
                get() = PrivacyUrlCN
                set(value) { PrivacyUrlCN = value }

            /**
             * Works the same way as privacyUrlCN, but for the US link.
             */
            var privacyUrlUS: String
                get() = PrivacyUrlUS
                set(value) { PrivacyUrlUS = value }
            // 用户条款
            private var UserAgreementCN = "https://static.vendor.example/common/UserAgreement.html"
            /**
             * Also split into CN and US fields, with no selection logic in this class.
             */
            private var UserAgreementUS = "https://static.vendor.example/common/UserAgreementEn.html"

            /**
             * Pass-through to the private field; a new value lasts only in memory, because nothing
             * here persists it.
             */
            var userAgreementCN: String
                get() = UserAgreementCN
                set(value) { UserAgreementCN = value }

            /**
             * Pass-through for the US agreement link.
             */
            var userAgreementUS: String
                get() = UserAgreementUS
                set(value) { UserAgreementUS = value }

            // 社交媒体链接
            private var InstagramUrl = "https://www.instagram.com/examplebrand/"
            /**
             * Each social link below follows the same private-field-plus-property pattern and can
             * be replaced at runtime.
             */
            var instagramUrl: String
                get() = InstagramUrl
                set(value) { InstagramUrl = value }

            /**
             * The query string is part of the stored value and is returned exactly as written.
             */
            private var LinkedinUrl = "https://www.linkedin.com/company/examplebrand/?viewAsMember=true"
            var linkedinUrl: String
                get() = LinkedinUrl
                set(value) { LinkedinUrl = value }

            private var FacebookUrl = "https://www.facebook.com/ExampleBrand"
            /**
             * Pass-through accessor; reading it before any write gives the default above.
             */
            var facebookUrl: String
                get() = FacebookUrl
                set(value) { FacebookUrl = value }

            private var YoutubeUrl = "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"
            /**
             * Pass-through accessor; setting an empty string is stored as is, with no validation.
             */
            var youtubeUrl: String
                get() = YoutubeUrl
                set(value) { YoutubeUrl = value }

            // 挡位名称列表
            var levelList = arrayListOf("OFF", "ECO", "TOUR", "SPORT", "TURBO", "BOOST")

            // 是否有walk挡位
            var isHasWalkKey = false

            // 按 walk、level0 ~ level8 的顺序取出json中存在的档位名，有的就添加，没有就不添加
            // 一个档位名都没有取到时（包括json为null），保持原来的levelList不变
            fun changeLevelList(levelStr: String) {

                // A malformed string makes fastjson throw here, before the walk flag or the list
                // is touched. When parseObject returns null, both stay as they were.
                val dataJson = JSON.parseObject(levelStr)
                // 保存取到的档位名
                val levelArray = arrayListOf<String>()

                // A null dataJson leaves levelArray empty, so the size check below skips the
                // update and the old list and flag survive.
                if (dataJson != null) {
                    // The order of these checks fixes the order of the list: walk first, then
                    // level0 to level8, whatever the key order in the JSON. Missing keys are
                    // skipped, so gaps close up. For example,
                    // {"level2":"B","walk":"W","level0":"A"} gives ["W","A","B"] with isHasWalkKey
                    // true.
                    if (dataJson.containsKey("walk")) {
                        // getString turns a non-string value into text, so {"walk": 1} adds "1".
                        levelArray.add(dataJson.getString("walk"))
                    }
                    // When walk is present, level0 lands at index 1 rather than index 0, so list
                    // positions shift by one.
                    if (dataJson.containsKey("level0")) {
                        levelArray.add(dataJson.getString("level0"))
                    }
                    if (dataJson.containsKey("level1")) {
                        levelArray.add(dataJson.getString("level1"))
                    }
                    if (dataJson.containsKey("level2")) {
                        levelArray.add(dataJson.getString("level2"))
                    }
                    if (dataJson.containsKey("level3")) {
                        levelArray.add(dataJson.getString("level3"))
                    }
                    // Keys only need to be present, not consecutive; {"level4":"X"} alone yields
                    // the one-item list ["X"].
                    if (dataJson.containsKey("level4")) {
                        levelArray.add(dataJson.getString("level4"))
                    }
                    if (dataJson.containsKey("level5")) {
                        levelArray.add(dataJson.getString("level5"))
                    }
                    if (dataJson.containsKey("level6")) {
                        levelArray.add(dataJson.getString("level6"))
                    }
                    if (dataJson.containsKey("level7")) {
                        levelArray.add(dataJson.getString("level7"))
                    }
                    // level8 is the last key read, so at most ten names are collected, and a key
                    // such as level9 is ignored.
                    if (dataJson.containsKey("level8")) {
                        levelArray.add(dataJson.getString("level8"))
                    }
                }

                // 如果取到了档位名，那么就赋值
                if (levelArray.size > 0) {
                    // The walk flag changes only together with the list, so it always tells
                    // whether index 0 of the current list is walk.
                    isHasWalkKey = dataJson!!.containsKey("walk")
                    // The list is replaced with a new object, not edited in place, so anyone still
                    // holding the old reference keeps the old names. JSON containing only unknown
                    // keys, such as {"level9":"Z"}, collects nothing and leaves the list
                    // unchanged.
                    levelList = levelArray
                }

            }

            // 切换为KDS的档位名称 0 ~ 6，不带walk挡位
            fun changeToKdsLevelName() {
                // The flag is cleared together with the list swap, so index 0 is never mistaken
                // for a walk entry.
                isHasWalkKey = false
                // Seven numeric names replace whatever changeLevelList set; a later
                // changeLevelList call that finds names overrides these again.
                levelList = arrayListOf("0", "1", "2", "3", "4", "5", "6")
            }

        }

    }

    /**
     * Local holds only key names, not stored values. The string itself is what gets matched, so
     * changing a value would stop anything saved under the old text from being found.
     */
    class Local {
        companion object {
            // 是否登录
            const val IS_LOGIN = "IS_LOGIN"
            // 用户信息
            const val USER_BEAN = "USER_BEAN"
            // 蓝牙是否已授权
            const val BLUETOOTH_IS_AUTH = "BLUETOOTH_IS_AUTH"
            // 绑定的蓝牙设备
            const val BIND_DEVICE_INFO = "BIND_DEVICE_INFO"

            /**
             * Its value is identical to the constant name, as most keys in this class are.
             */
            const val LOCAL_BIKE_MOMENTCOEFFICIENT = "LOCAL_BIKE_MOMENTCOEFFICIENT"
            // 缓存 单位
            const val LOCAL_DEVICE_UNIT = "Local_DEVICE_UNIT"
            // 本地骑行记录
            const val LOCAL_RIDE_RECORD = "LOCAL_RIDE_RECORD"
            // 上次上传本地数据的时间
            const val LOCAL_UPLOAD_RECORD_TIME = "LOCAL_UPLOAD_RECORD_TIME"

            // 本地搜索记录
            const val LOCAL_SEARCH_KEY = "local_search_key"

            // 上次登录手机号和邮箱
            const val LOCAL_LOGIN_PHONE = "LOCAL_LOGIN_PHONE"
            /**
             * The phone code has its own key, separate from LOCAL_LOGIN_PHONE, so the two are read
             * and written independently.
             */
            const val LOCAL_LOGIN_PHONE_CODE = "LOCAL_LOGIN_PHONE_CODE"
            const val LOCAL_LOGIN_EMAIL = "LOCAL_LOGIN_EMAIL"

        }
    }

    /**
     * Every tag value here is identical to its constant name, so no two tags share a string, and a
     * listener matching one will not catch another.
     */
    class BusTag {
        companion object {

            const val BUS_TAG_BLE_OPEN = "BUS_TAG_BLE_OPEN" //开启关闭蓝牙
            const val BUS_TAG_FIRST_CONNECT = "BUS_TAG_FIRST_CONNECT" //第一次连接车辆时候的消息
            const val BUS_TAG_DELETE_DEVICE = "BUS_TAG_DELETE_DEVICE" //删除车辆
            const val BUS_TAG_CHANGE_DEVICE = "BUS_TAG_CHANGE_DEVICE" //切换车辆
            const val BUS_TAG_CANCEL_OTA = "BUS_TAG_CANCEL_OTA" //取消升级
            const val BUS_TAG_UPLOAD_DATA = "BUS_TAG_UPLOAD_DATA" //上传骑行数据
            const val BUS_TAG_CHANGE_LEVEL = "BUS_TAG_CHANGE_LEVEL" //实时修改档位 切换了档位也会发消息
            const val BUS_TAG_CURRENT_LOCATION = "BUS_TAG_CURRENT_LOCATION" //当前位置 手机的位置
            const val BUS_TAG_CHANGE_LANGUAGE = "BUS_TAG_CHANGE_LANGUAGE" //切换语言
            const val BUS_TAG_SYSTEM_ERROR = "BUS_TAG_SYSTEM_ERROR"  //主页系统错误SYSTEM ERROR
            const val BUS_TAG_MOMENT_CHANGE = "BUS_TAG_MOMENT_CHANGE" //实时修改马达力矩系数
            const val BUS_TAG_CHANGE_UNIT_TYPE = "BUS_TAG_CHANGE_UNIT_TYPE" //切换单位类型

            /**
             * This and the other DP tags below are separate strings with no shared payload format
             * defined here.
             */
            const val BUS_TAG_DP82 = "BUS_TAG_DP82"

            const val BUS_TAG_RIDE_SPEED = "BUS_TAG_RIDE_SPEED" //ride 骑行过程中的数据 实时速度
            const val BUS_TAG_RIDE_ODO = "BUS_TAG_RIDE_ODO" //ride 骑行过程中的数据 ODO
            const val BUS_TAG_RIDE_PEDAL_SPEED = "BUS_TAG_RIDE_PEDAL_SPEED" //ride 骑行过程中的数据 脚踏速度
            const val BUS_TAG_RIDE_HUMAN_POWER = "BUS_TAG_RIDE_HUMAN_POWER" //ride 骑行过程中的数据 人力值 human_power
            const val BUS_TAG_RIDE_MOTOR_POWER = "BUS_TAG_RIDE_MOTOR_POWER" //ride 骑行过程中的数据 车辆功率 motor_power
            const val BUS_TAG_RIDE_HELP_POWER = "BUS_TAG_RIDE_HELP_POWER" //ride 骑行过程中的数据 助力助力百分比 help_power
            const val BUS_TAG_RIDE_ENDURANCE = "BUS_TAG_RIDE_ENDURANCE" //ride 骑行过程中的数据 骑行续航
            /**
             * A separate string from BUS_TAG_SYSTEM_ERROR, so an event posted under one is not
             * received by listeners of the other.
             */
            const val BUS_TAG_SYSTEM_ERROR_DASHBOARD = "BUS_TAG_SYSTEM_ERROR_DASHBOARD"  //dashboard主页系统错误SYSTEM ERROR

            const val BUS_TAG_SET_PASS_WORD = "BUS_TAG_SET_PASS_WORD"  // 设备已设置成功密码

            const val BUS_TAG_UPLOAD_RESULT = "BUS_TAG_UPLOAD_RESULT"  // 上传骑行数据成功

            const val BUS_TAG_BUS_CURRENT_CHANGE = "BUS_TAG_BUS_CURRENT_CHANGE"  // 保存电流


            /**
             * Despite the shared prefix, this is a distinct tag from BUS_TAG_BUS_CURRENT_CHANGE.
             */
            const val BUS_TAG_BUS_CURRENT_CHANGE_DP81 = "BUS_TAG_BUS_CURRENT_CHANGE_DP81"
            const val BUS_TAG_DISPLAY_HEART_OPEN = "BUS_TAG_DISPLAY_HEART_OPEN"
            const val BUS_TAG_ACTIVITY_RECREATE = "BUS_TAG_ACTIVITY_RECREATE"
            const val BUS_TAG_DP20 = "BUS_TAG_DP20"
            const val BUS_TAG_DP21 = "BUS_TAG_DP21"
            const val BUS_TAG_DP40 = "BUS_TAG_DP40"
            const val BUS_TAG_SLEEP_TIME = "BUS_TAG_SLEEP_TIME"
            /**
             * A separate tag from BUS_TAG_CHANGE_LEVEL.
             */
            const val BUS_TAG_DP90_CHANGE_WALK = "BUS_TAG_DP90_CHANGE_WALK" //切换到walk

            const val BUS_TAG_UPLOAD_LOG_FILE = "BUS_TAG_UPLOAD_LOG_FILE" //上传蓝牙日志文件

            const val BUS_TAG_SAVE_DATA = "BUS_TAG_SAVE_DATA" //数据保存成功
            const val BUS_TAG_SEARCH_POI_LOCATION = "BUS_TAG_SEARCH_POI_LOCATION" //选择的POI位置
            /**
             * Kept apart from BUS_TAG_SEARCH_POI_LOCATION, so the two POI sources are posted under
             * different tags.
             */
            const val BUS_TAG_SEARCH_GOOGLE_POI_LOCATION = "BUS_TAG_SEARCH_GOOGLE_POI_LOCATION" //选择的google POI位置
        }
    }

    /**
     * Every path starts with a slash and carries no host, so a base address must be put in front
     * before any request is made.
     */
    class API {
        /**
         * Two message paths, MESSAGE_READ_ID and MESSAGE_QUERY_BY_ID, end in a slash ready for an
         * id to be appended. For example, MESSAGE_READ_ID + 42 gives /app/message/update/42.
         */
        companion object {

            // 注册或登录-发送邮箱、手机验证码
            const val LOGIN_REGISTER = "/app/auth/register-or-login"

            // 注册/设置密码-发送邮箱、手机验证码
            const val SEND_CODE = "/app/auth/send-code"

            // 退出登录
            const val LOGOUT = "/app/auth/logout"

            // 刷新token
            const val GET_REFRESH_TOKEN = "/app/auth/refresh-token"

            // 注册/设置密码
            const val REGISTER = "/app/auth/register"

            // 登录
            const val LOGIN = "/app/auth/login"

            // 找回密码
            const val RESET_PASSWORD = "/app/auth/reset-password"

            // 获取用户信息
            const val GET_USER_INFO = "/app/auth/info"

            // 获取上传图片的url
            const val UPLOAD_IMAGE = "/app/upload-url"

            // 更新用户个人信息
            const val UPDATE_USER_INFO = "/app/auth/update"

            // 更新用户邮箱/手机号信息
            const val UPDATE_EMAIL_PHONE = "/app/auth/update-phone-email"

            // 绑定google登录
            const val UPDATE_GOOGLE_EMAIL = "/app/auth/bind-google-account"

            // 更新app 最新版本查询
            const val VERSION_UPDATE = "/app/version"

            //提交反馈信息
            const val FEED_BACK_SUBMIT = "/app/feedback"

            //注销账号
            const val DELETE_ACCOUNT = "/app/auth/delete-account"

            // google登录
            const val GOOGLE_LOGIN = "/app/auth/google-login"

            // 获取app配置
            const val GET_APP_CONFIG = "/app/common/config"

            // 车辆列表
            const val BIKE_BIND_LIST = "/app/ebike/list"

            // 更新车辆信息
            const val BIKE_INFO_UPDATE = "/app/ebike/update"

            // 绑定用户和车辆
            const val BIKE_BIND_USER = "/app/ebike/bind-ebike"

            // 解绑用户和车辆
            const val BIKE_UNBIND_USER = "/app/ebike/unbind-ebike"

            // 设置为默认车辆
            const val BIKE_UPDATE_CURRENT = "/app/ebike/update-current"

            //骑行记录,上传数据
            const val RIDE_RECORD_ADD = "/app/ride-record/add"

            //骑行记录,获取列表
            const val RIDE_RECORD_LIST = "/app/ride-record/list"

            //骑行记录,2d地图数据
            const val RIDE_RECORD_MAPS = "/app/ride-record/map-detail"

            // 检查车辆绑定
            const val GET_BIKE_CHECK_BIND = "/app/ebike/check-bind"

            // 消息查询列表
            const val MESSAGE_QUERY_LIST = "/app/message/list"

            // 查询车辆固件最新版本
            const val VERSION_UPDATE_OTA = "/app/device-software/last-version"

            // 上传蓝牙日志
            const val UPLOAD_LOG_FILE = "/app/app-log"

            // check code list查询
            const val CHECK_LIST_QUERY = "/app/self-test-code"

            // 根据code查询自检详情
            const val CHECK_CODE_DETAIL = "/app/self-test-code/detail-by-code"



            // 消息接口
            // 读取所有消息
            const val MESSAGE_READ_ALL = "/app/message/read-all"

            // 读取id对应消息
            const val MESSAGE_READ_ID = "/app/message/update/"

            // 查询对应id的消息的详情
            const val MESSAGE_QUERY_BY_ID = "/app/message/notification/"

            // 未读数消息查询
            const val MESSAGE_UNREAD_COUNT = "/app/message/unread-count"

        }
    }

}
