/*
 * Network and SIM helpers. getNetworkType reports connectivity as one of four int codes, but
 * returns the WiFi code without checking anything when the player is not limited to WiFi. The
 * other helpers cache the WifiManager, read the WiFi MAC address with a fixed fallback, and map
 * the SIM operator's numeric code to an enum.
 */
package com.quaviza.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.quaviza.activity.articles.utils.PlayerConfig;

public class NetworkUtils {


    public static final int NET_TYPE_NO = 0;//无网络
    public  static final int NET_TYPE_WIFI = 1;//wifi状态
    public  static final int NET_TYPE_CMWAP = 2;//cmwap接入点下的网络
    public  static final int NET_TYPE_CMNET = 3;//cmnet接入点下的网络
    /**
     * Cached after the first lookup and shared by getWifiManager and getMacAddress.
     */
    private static WifiManager wifiManager;

    /**
     * 获取网络连接状态和连接类型
     *
     * @param context
     * @return 网络状态<br>0代表无网络;1代表WiFi网络(未开启仅WiFi播放时也返回1)<br/>
     *         移动数据细分:2代表WAP接入点;3代表cmnet接入点
     */
    public static int getNetworkType(Context context) {
        // When isOnlyWifiPlay is false, the connection is never examined, so even an offline
        // device gets NET_TYPE_WIFI.
        if(!PlayerConfig.getInstance().isOnlyWifiPlay()){
            return NET_TYPE_WIFI;
        }
        int netType = NET_TYPE_NO;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
            if (ni == null) {
                netType = NET_TYPE_NO;
            } else {
                int nType = ni.getType();
                if (nType == ConnectivityManager.TYPE_MOBILE) {
                    // For mobile networks, the APN name in extraInfo decides the result. "cmnet"
                    // in any letter case gives 3, any other non-empty name gives 2, and a null or
                    // empty name leaves 0.
                    String extraInfo = ni.getExtraInfo();
                    if (!TextUtils.isEmpty(extraInfo)) {
                        if (extraInfo.toLowerCase().equals("cmnet")) {
                            netType = NET_TYPE_CMNET;
                        } else {
                            netType = NET_TYPE_CMWAP;
                        }
                    }

                } else if (nType == ConnectivityManager.TYPE_WIFI) {
                    // Other connection types, such as Ethernet, leave the result at 0.
                    netType = NET_TYPE_WIFI;
                }
            }
        } catch (Exception e) {
            netType = NET_TYPE_NO;
        }
        return netType;
    }

    public static WifiManager getWifiManager(Context context) {
        try {
            if (wifiManager == null)
                wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            return wifiManager;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getMacAddress(Context context) {
        try {
            getWifiManager(context);
            // Any failure, such as a null connection info or MAC, returns the fixed fallback
            // string instead.
            return wifiManager.getConnectionInfo().getMacAddress().toUpperCase();
        } catch (Exception e) {
            return "80:5c:39:44:22";
        }
    }

    public static NetworkOperator getSimOperator(Context context) {
        try {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getSimOperator returns the MCC and MNC digits, so "46001" parses to 46001 and maps
            // to Unicom. An empty value goes through -1 and maps to Other.
            String iNumeric = telManager.getSimOperator();
            if (TextUtils.isEmpty(iNumeric)) return NetworkOperator.formCode(-1);
            return NetworkOperator.formCode(Integer.parseInt(iNumeric));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Reached only after the operator code fails to parse as an int.
        return NetworkOperator.Other;
    }


    public enum NetworkOperator {
        Mobile("移动"),
        Unicom("联通"),
        Telecom("电信"),
        Tietong("铁通"),
        Other("其他");

        public String opName;

        NetworkOperator(String opName) {
            this.opName = opName;
        }

        /**
         * Any code not listed, including -1, gives Other.
         */
        public static NetworkOperator formCode(int code) {
            switch (code) {
                case 46000: //以下IMSI号属于中国移动
                case 46002:
                case 46004:
                case 46007:
                case 46008:
                    return Mobile;
                case 46001: //以下IMSI号属于中国联通
                case 46006:
                case 46009:
                    return Unicom;
                case 46003://中国电信
                case 46005://中国电信
                case 46011://中国电信
                    return Telecom;
                default:
                    return Other;
            }
        }
    }
}
