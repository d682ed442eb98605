package com.quaviza.entity;

import com.quaviza.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Ajax请求公共参数实体类
 */

public class RequestParamsEntity {
    /**
     * Terminal	int	状态码 3
     * Token	string	访问令牌
     * Method	string	请求方法名
     * Version	string	接口版本	1.0
     */
    private RequestParamsEntity() {
    }

    /**
     * 标准参数
     *
     * @return
     */
    public static Map<String, Object> getStandardParams() {
        // Each call builds a new mutable map, so a caller may add or override keys without
        // touching other requests. UID is read from BaseApplication at call time.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Token", "");//访问令牌
        params.put("Method", "thread_threadlist");//请求方法
        params.put("Terminal", "3");
        params.put("Version", "1.0");//接口版本
        params.put("Lat", "100");
        params.put("Lng", "444");
        params.put("UID", BaseApplication.getInstance().userID);//UID
        return params;
    }

    /**
     * 标准参数
     *
     * @param version
     * @param method
     * @return
     */
    public static Map<String, Object> getStandardParams(String version, String method) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Token", "");//访问令牌
        // Concatenating "" turns a null method or version into the literal text "null", never a
        // null value.
        params.put("Method", method+"");//请求方法
        params.put("Terminal", "3");
        params.put("Version", version+"");//接口版本
        params.put("Lat", "100");
        params.put("Lng", "444");
        params.put("UID", BaseApplication.getInstance().userID);//UID
        return params;
    }

}
