/*
 * Builds the server URLs the app opens, each with the query string from buildQueryParams, and an
 * MD5-hashed device identifier, both resting on the md5 helper at the bottom. buildQueryParams and
 * getDriverId cast the application context to MyApplication, so they only work inside this app.
 */
package com.torvedor.util;

import android.content.Context;

import com.torvedor.estate.MyApplication;

import java.security.MessageDigest;

public class Md5Util {
    public static final String SHARE_PACKAGE = "com.umeng.share";

    public static class ApiUrls {
        public static String apiBase = "http://www.estate-listings.example/api.php/";

        public static String getHouseManageUrl(Context context) {
            return "http://www.estate-listings.example/wap.php/admin_user/house_manage" + buildQueryParams(context);
        }

        public static String getWapUrl(Context context) {
            return "http://www.estate-listings.example/wap.php" + buildQueryParams(context);
        }

        public static String getAdminIndexUrl(Context context) {
            return "http://www.estate-listings.example/wap.php/admin_user/index" + buildQueryParams(context);
        }

        public static String getCustomerIndexUrl(Context context) {
            return "http://www.estate-listings.example/wap.php/admin_customer/index" + buildQueryParams(context);
        }

        /**
         * Gives "?app=android&version=" plus the version code, then "&driver_id=" plus the MD5 of
         * getImei(). If hashing throws, the driver_id part is dropped and the rest is still
         * returned.
         */
        public static String buildQueryParams(Context context) {
            MyApplication application = (MyApplication) context.getApplicationContext();
            String params = "?app=android&version=" + application.getVersionCode();
            try {
                return params + "&driver_id=" + Md5Util.md5(application.getImei(), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return params;
            }
        }

        /**
         * Same hash as the driver_id parameter, with an empty string in place of the value when
         * hashing throws.
         */
        public static String getDriverId(Context context) {
            MyApplication application = (MyApplication) context.getApplicationContext();
            try {
                return Md5Util.md5(application.getImei(), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Hashes the string's bytes in the given charset and returns 32 lowercase hex characters. A
     * null input comes back as null, and an unknown charset throws.
     */
    public static String md5(String str, String charset) throws Exception {
        if (str != null) {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(str.getBytes(charset));
            byte[] resultByte = messageDigest.digest();
            StringBuffer sb = new StringBuffer();
            // (b & 255) | -256 sets every bit above the low byte, so toHexString always gives
            // eight characters. For the byte 0x0a that is "ffffff0a", and substring(6) keeps "0a"
            // with its leading zero.
            for (int i = 0; i < resultByte.length; i++) {
                // Two lowercase hex digits per byte
                sb.append(Integer.toHexString(resultByte[i] & 255 | -256).substring(6));
            }
            str = sb.toString();
        }
        return str;
    }
}
