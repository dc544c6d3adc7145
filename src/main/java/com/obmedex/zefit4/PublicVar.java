/*
 * Process-wide singleton holding state shared by the UI: a lazily created calendar, the two camera
 * setting screens, OTA version flags and locale-dependent lists. initCountry builds a country-name
 * array and a parallel abbreviation array ordered for the device language. initTimeZone picks the
 * city/country names for that language and the time-zone array. Both read Locale.getDefault() each
 * time they run.
 */
package com.obmedex.zefit4;

import cn.appscomm.ota.mode.OTAPathVersion;
import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.utils.CityCountryCNUtil;
import com.obmedex.zefit4.utils.CityCountryDEUtil;
import com.obmedex.zefit4.utils.CityCountryENUtil;
import com.obmedex.zefit4.utils.CityCountryESUtil;
import com.obmedex.zefit4.utils.CityCountryFRUtil;
import com.obmedex.zefit4.utils.CityCountryITUtil;
import com.obmedex.zefit4.utils.CityCountryJAUtil;
import com.obmedex.zefit4.utils.CityCountryNLUtil;
import com.obmedex.zefit4.utils.CityCountryRUUtil;
import com.obmedex.zefit4.utils.CityCountryTWUtil;
import com.obmedex.zefit4.utils.CityCountryTimeZoneUtil;
import com.obmedex.zefit4.utils.Countrys;
import com.obmedex.zefit4.view.ui.setting.SettingCameraBackUI;
import com.obmedex.zefit4.view.ui.setting.SettingCameraFrontUI;

import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * 对外部公开的变量
 */

public enum PublicVar {

    INSTANCE;

    private String TAG = PublicVar.class.getSimpleName();

    private Calendar calendar;
    public SettingCameraBackUI settingCameraBackUI;
    public SettingCameraFrontUI settingCameraFrontUI;

    public String serverVersion = "";

    public boolean existNewVersion = false;
    public OTAPathVersion otaPathVersion = null;

    public boolean isAlreadySendEmail = false;


    /**
     * Created on the first call with the default time zone and locale; the same instance is then
     * returned until setCalendar replaces it.
     */
    public Calendar getCalendar() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        // The argument is stored before its time zone is reset to the device default, so a null
        // argument clears the field and then throws here.
        this.calendar = calendar;
        calendar.setTimeZone(TimeZone.getDefault());
    }


    public String getLanguage(){
        return Locale.getDefault().getLanguage();
    }





    // ===============================================
    // country
    // ===============================================
    public String[] arrCountry;
    public String[] countryABs;
    public boolean experienceOrValidateProcessing = false;


    public void initCountry() {
        // The body runs only once, while arrCountry is still null, so a later language change does
        // not rebuild the lists.
        if (arrCountry == null) {

            // Each name is keyed to its abbreviation, so sorting the keys keeps every pair
            // together. For French, a leading É is compared as E and Î as IA, so "Égypte" sorts as
            // "Egypte" among the E names.
            Map<String, String> tempCountryMaps = new TreeMap<>(new Comparator<String>() {

                /**
                 * 重新定义字符排序规则
                 */
                @Override
                public int compare(String lhs, String rhs) {
                    if (getLanguage().equals("fr")) {
                        lhs = replace(lhs, "É", "E");
                        rhs = replace(rhs, "É", "E");
                        lhs = replace(lhs, "Î", "IA");
                        rhs = replace(rhs, "Î", "IA");
                    }
                    return (lhs.compareTo(rhs));
                }

            });

            switch (getLanguage()) {
                case "zh":
                    arrCountry = Countrys.cn;// 中文
                    // Chinese names keep the order of the source array, because a LinkedHashMap
                    // does not sort.
                    tempCountryMaps = new LinkedHashMap<>();
                    break;
                case "fr":
                    arrCountry = Countrys.fr;// 法语
                    break;
                case "ko":
                    arrCountry = Countrys.ko;//韩语
                    break;
                default://英语
                    arrCountry = Countrys.en;
            }

            countryABs = new String[arrCountry.length];
            for (int i = 0; i < arrCountry.length; i ++) {
                // Index i pairs a name with its abbreviation, so Countrys.countryABs must be at
                // least as long as the chosen name array. A repeated name would keep only its last
                // abbreviation and shrink the map.
                tempCountryMaps.put(arrCountry[i], Countrys.countryABs[i]);
            }

            // The map is no longer than the target array, so toArray fills the chosen Countrys
            // array itself and reorders it in place. If the map were shorter, the slot after its
            // last entry would be set to null.
            arrCountry = tempCountryMaps.keySet().toArray(arrCountry);
            countryABs = tempCountryMaps.values().toArray(countryABs);
        }
    }

    /**
     * Only the first character is swapped, and only when the string starts with oldChar; for
     * example "Îles" becomes "IAles".
     */
    private String replace(String str, String oldChar, String newChar) {
        if (str.startsWith(oldChar)) {
            return newChar + str.substring(1);
        }
        return str;
    }




    // ===============================================
    // city & timezone
    // ===============================================
    public String[] cityCountryArray;
    public String[] timezoneArray;

    public void initTimeZone() {
        // English is the fallback: it is assigned first and kept by the default branch.
        cityCountryArray = CityCountryENUtil.cityCountryArray;
        String lan = getLanguage();
        LogUtil.i(TAG, "language : " + lan);
        switch (lan.toLowerCase()) {
            case "zh":
                String defaultLanguage = Locale.getDefault().toString().toLowerCase();
                // For Chinese, the full locale string decides: "zh_cn" picks the CN list, and any
                // other form, such as "zh_tw", picks the TW list.
                if (defaultLanguage.contains("cn")) {
                    cityCountryArray = CityCountryCNUtil.cityCountryArray;
                }else {
                    cityCountryArray = CityCountryTWUtil.cityCountryArray;
                }
                break;
            case "nl":
                cityCountryArray = CityCountryNLUtil.cityCountryArray;
                break;
            case "fr":
                cityCountryArray = CityCountryFRUtil.cityCountryArray;
                break;
            case "de":
                cityCountryArray = CityCountryDEUtil.cityCountryArray;
                break;
            case "it":
                cityCountryArray = CityCountryITUtil.cityCountryArray;
                break;
            case "ja":
                cityCountryArray = CityCountryJAUtil.cityCountryArray;
                break;
            case "ru":
                cityCountryArray = CityCountryRUUtil.cityCountryArray;
                break;
            case "es":
                cityCountryArray = CityCountryESUtil.cityCountryArray;
                break;
            default://英语
                break;
        }
        timezoneArray = CityCountryTimeZoneUtil.timeZoneArray;

        LogUtil.i(TAG, cityCountryArray.length + " " + timezoneArray.length);

    }

}
