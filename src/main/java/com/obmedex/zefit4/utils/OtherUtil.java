/*
 * Holds public URL and e-mail string constants, lenient integer helpers over numeric strings, and
 * a helper that opens a URL in another app. The two numeric helpers parse each entry on its own
 * and skip any entry that fails to parse, so one bad value never aborts the whole result.
 * goToWebsite hands the URL to the system through a VIEW intent.
 */
package com.obmedex.zefit4.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.appscomm.bluetoothscan.util.LogUtil;

public class OtherUtil {


    /**
     * These link fields are public static but not final, so any code can reassign them at runtime
     * and every later reader sees the new value.
     */
    public static String OBMEDEX_WEBSITE_FR="https://www.vendor.example/fr/fr/";
    public static String OBMEDEX_WEBSITE_EN="https://www.vendor.example/eu/en/";
    public static String USER_GUIDE_WEBSITE_ZEFIT4="https://www.vendor.example//media/wysiwyg/swatches/zefit4/zefit4-userguide.pdf";
    public static String USER_GUIDE_WEBSITE_ZEFIT4HR="https://www.vendor.example//media/wysiwyg/swatches/zefit4hr/zefit4hr-userguide.pdf";
    public static String USER_GUIDE_WEBSITE_ZETIME="https://www.vendor.example/media/wysiwyg/swatches/zetime/zetime-userguide.pdf";

    public static String QUESTION_WEBSITE="https://help.vendor.example/hc/en-us";
    public static String SUPPORT_WEBSITE_FR="https://help.vendor.example/hc/fr/requests/new";
    public static String SUPPORT_WEBSITE_EN="https://help.vendor.example/hc/en-us/requests/new";


    public static String TERMS_SERVICE_WEBSITE="https://www.vendor.example/eu/en/index.php/general-terms/";
    public static String TERMS_SERVICE_WEBSITE_EN="https://www.vendor.example/eu/en/general-terms/";
    public static String TERMS_SERVICE_WEBSITE_FR="https://www.vendor.example/ch/fr/general-terms/";
    public static String TERMS_SERVICE_WEBSITE_CN="https://www.vendor.example/cn/cn/general-terms/";
    public static String TERMS_SERVICE_WEBSITE_IT="https://www.vendor.example/eu/it/general-terms/";
    public static String TERMS_SERVICE_WEBSITE_JA="https://www.vendor.example/jp/ja/general-terms/";
    public static String TERMS_SERVICE_WEBSITE_DE="https://www.vendor.example/de/de/general-terms/";
    public static String TERMS_SERVICE_WEBSITE_RU="https://www.vendor.example/ru/ru/general-terms/";
    public static String POLICY_WEBSITE="https://www.vendor.example/eu/en/index.php/privacy-policy/";
    public static String POLICY_WEBSITE_EN="https://www.vendor.example/eu/en/privacy-policy/";
    public static String POLICY_WEBSITE_FR="https://www.vendor.example/ch/fr/privacy-policy/";
    public static String POLICY_WEBSITE_CN="https://www.vendor.example/cn/cn/privacy-policy/";
    public static String POLICY_WEBSITE_IT="https://www.vendor.example/eu/it/privacy-policy/";
    public static String POLICY_WEBSITE_JA="https://www.vendor.example/jp/ja/privacy-policy/";
    public static String POLICY_WEBSITE_DE="https://www.vendor.example/de/de/privacy-policy/";
    public static String POLICY_WEBSITE_RU="https://www.vendor.example/ru/ru/privacy-policy/";

    public static String LEARN_MORE_WEBSITE_FR="https://www.vendor.example/fr/fr/";
    public static String LEARN_MORE_WEBSITE_EN="https://www.vendor.example/eu/en/";

    public static String OBMEDEX_FEEDBACK="feedback@vendor.example";


    /**
     * Returns 0 for a null or empty array and never returns a negative number, because max starts
     * at 0. For example {"3","x","7"} gives 7, with "x" skipped, while {"-5"} gives 0.
     */
    public static int getMaxByStringArray(String[] strArray){
        int max =0;
        if(strArray!=null&&strArray.length!=0){
            for(String str:strArray){
                // Integer.parseInt does not trim, so an entry such as " 4" fails and is skipped
                // here, just like a null entry.
                try {
                    int nowInt=Integer.parseInt(str);
                    if(nowInt>max){
                        max=nowInt;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return max;
    }

    /**
     * Sums every entry that parses and returns 0 for a null or empty array; the sum follows plain
     * int arithmetic, so it wraps silently on overflow. For example {"2","a","5"} gives 7.
     */
    public static int getTotalByStringArray(String [] strArray){

        int total=0;
        if(strArray!=null&&strArray.length!=0){
            for(String str:strArray){
                try {
                    int nowInt=Integer.parseInt(str);
                    total+=nowInt;
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return total;
    }

    /**
     * A null detail throws NullPointerException, because it is dereferenced outside any try.
     * Blanks are not stripped, so "1, 2" splits into "1" and " 2", the second fails to parse, and
     * the total is 1.
     */
    public static int getTotalByStringArray(String detail){
        return getTotalByStringArray(detail.split(","));
    }


    /**
     * The URL is not validated; Uri.parse accepts any string. Only ActivityNotFoundException,
     * raised when no installed app handles the intent, is caught; any other exception from
     * startActivity reaches the caller.
     */
    public static void goToWebsite(Context context,String url){
        LogUtil.e("OtherUtil","--->"+url);
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
