/*
 * Turns a numeric response code into a JsonResponseInfo constant that pairs a code with
 * user-facing text. Callers pass the code from a response and read value and desc from the
 * returned constant.
 */
package com.quaviza.utils;

import com.quaviza.http.JVolleyUtils;

public class KekeErrorHelper {
    /**
     * Some cases use JVolleyUtils constants and others use literals, and switch labels must be
     * distinct compile-time constants, so a duplicate would not compile. Any code that is not
     * listed, for example 12345, falls through to the default CODE_UNKNOW_ERROR.
     */
    public static JsonResponseInfo dealWithResponseException(int code) {
        JsonResponseInfo responseInfo = JsonResponseInfo.CODE_UNKNOW_ERROR;
        switch (code) {
            case JVolleyUtils.SUCCESS://没问题
                responseInfo = JsonResponseInfo.CODE_SUCCESS;
                break;
            case JVolleyUtils.SERVER_ERROR://服务器异常
                responseInfo = JsonResponseInfo.CODE_SERVER_ERROR;

                break;
            case JVolleyUtils.PARAMS_ERROR://参数错误
                responseInfo = JsonResponseInfo.CODE_PARAM_ERROR;

                break;
            case 50001://用户名不存在
                responseInfo = JsonResponseInfo.CODE_USER_INFO_ERROR;

                break;
            case 50002://密码不正确
                responseInfo = JsonResponseInfo.CODE_USER_PASSWORD_ERROR;

                break;
            case 50003://用户名已经存在
                responseInfo = JsonResponseInfo.CODE_USER_NAME_ERROR;

                break;
            case JVolleyUtils.TOKEN_ERROR://会话失效
                responseInfo = JsonResponseInfo.CODE_SESSION_ERROR;

                break;
            case 50005://小组不存在
                responseInfo = JsonResponseInfo.CODE_GROUP_NOT_EXIST;

                break;
            case JVolleyUtils.PROHIBIT_ERROR://禁止访问
                responseInfo = JsonResponseInfo.CODE_PROHIBIT_ERROR;

                break;
            case 404://未找到资源
                responseInfo = JsonResponseInfo.CODE_RESOURCES_ERROR;

                break;

        }
        return responseInfo;
    }


    /**
     * Each constant stores its code in value and its message in desc. CODE_UNKNOW_ERROR carries
     * 111111 for every code the helper does not match, so callers should not expect value to echo
     * the code they passed in.
     */
    public enum JsonResponseInfo {
        CODE_SUCCESS(200,"成功"),
        CODE_PARAM_ERROR(40001,"参数错误"),
        CODE_USER_INFO_ERROR(50001,"用户名不存在"),
        CODE_USER_PASSWORD_ERROR(50002,"密码不正确"),
        CODE_USER_NAME_ERROR(50003,"用户名已经存在"),
        CODE_SESSION_ERROR(50004,"会话失效"),
        CODE_GROUP_NOT_EXIST(50005,"小组不存在啦"),
        CODE_PROHIBIT_ERROR(403,"禁止访问"),
        CODE_RESOURCES_ERROR(404,"未找到资源"),
        CODE_SERVER_ERROR(500,"服务器异常,请稍后重试"),
        CODE_UNKNOW_ERROR(111111,"未知异常,请稍后重试");

        public int value;
        public String desc;

        JsonResponseInfo(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }
    }
}
