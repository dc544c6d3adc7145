/*
 * Static helpers that validate email text, pad and restyle numbers and strings, build localized
 * date, weekday, month and heart-rate time labels, pick legal page addresses by app language,
 * shift an hour value by one inside a daylight-saving window, and pack an int into little-endian
 * bytes. Several methods branch on PublicVar.INSTANCE.getLanguage() and read string resources
 * through GlobalApplication.getContext(), so the application context and language must be set
 * before they are called. The only state shared between calls is the lazily built daylight-saving
 * table.
 */
package com.obmedex.zefit4.utils;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import cn.appscomm.presenter.util.LogUtil;
import cn.appscomm.presenter.util.TimeUtil;

import com.obmedex.zefit4.GlobalApplication;
import com.obmedex.zefit4.PublicVar;
import com.obmedex.zefit4.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FormatUtil
{

    /**
     * @param emailStr 待检查的邮箱地址
     * @description 判断email格式是否正确
     * @return 正确返回true, 错误返回false
     */
    public static boolean checkEmailFormat(String emailStr)
    {
        // Any exception, such as a null input or a missing part after splitting, is turned into
        // false instead of propagating.
        try
        {
            if (emailStr.contains("> "))
            {
                return false;
            }
            if (countChar(emailStr, "<") == 1 && countChar(emailStr, ">") == 1 && emailStr.indexOf(">") > emailStr.indexOf("<"))
            {
                emailStr = emailStr.substring(emailStr.indexOf("<") + 1, emailStr.indexOf(">"));
            }
            // Exactly one '@' is required, and a dot may not be doubled, follow the '@', or open
            // or close the address.
            if (!emailStr.contains("@") || countChar(emailStr, "@") > 1 || emailStr.contains("@.")
                    || emailStr.contains("..") || emailStr.startsWith(".") || emailStr.endsWith("."))
            {
                return false;
            }
            String[] strEmal = emailStr.split("@");
            // The local part must be non-empty with no leading space, the domain must hold a dot,
            // and neither side may contain a character from containSpecialChar; "a@" splits into
            // one part, so index 1 throws and the catch returns false.
            if (containSpecialChar(strEmal[0]) || TextUtils.isEmpty(strEmal[0]) || strEmal[0].substring(0, 1).equals(" ") || !strEmal[1].contains(".")
                    || containSpecialChar(strEmal[1]))
            {
                return false;
            }
        } catch (Exception e)
        {
            return false;
        }
        return true;
    }

    /**
     * Compares each one-character substring with c, so a c longer than one character never matches
     * and the count is 0.
     */
    private static int countChar(String str, String c)
    {
        int i = 0;
        for (int j = 0; j < str.length(); j++)
        {
            if (str.substring(j, j + 1).equals(c))
            {
                i++;
            }
        }
        return i;
    }

    /**
     * True if value holds any listed bracket, separator, backslash, double quote or space.
     */
    private static boolean containSpecialChar(String value)
    {
        String[] specialChars = {"(", ")", "[", "]", ";", ":", ",", "\\", "\"", " "};
        for (String specialChar : specialChars)
        {
            if (value.contains(specialChar))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops at the first upper-case character; an empty string gives false.
     */
    public static boolean checkIsContainCapital(String str)
    {
        for (int i = 0; i < str.length(); i++)
        {
            char c = str.charAt(i);
            if (Character.isUpperCase(c))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Pads values below 10 to two characters, e.g. 7 gives "07" while 12 gives "12".
     */
    public static String addZero(int number)
    {
        return number < 10 ? "0" + number : "" + number;
    }

    /**
     * Wraps the text in superscript with two small-size steps so it renders as a reduced raised
     * suffix; the text goes into the HTML as is, so any markup in it is interpreted.
     */
    public static Spanned stringToSup(String stringSup)
    {
        return Html.fromHtml("<sup><small><small>" + stringSup + "</small></small></sup>");
    }

    /**
     * Like stringToSup but lowered and reduced by three size steps.
     */
    public static Spanned stringToSub(String stringSub)
    {
        return Html.fromHtml("<sub><small><small><small>" + stringSub + "</small></small></small></sub>");
    }

    public static Spanned setTextSmall(String s)
    {
        return Html.fromHtml("<small><small>" + s + "</small></small>");
    }

    /**
     * Writes a localized date label into tv. Chinese uses one format and unlisted languages format
     * type 2. English picks an ordinal suffix from the day text and appends it as superscript.
     * French joins two capitalized pieces. For both, year decides the ending: 0 appends another
     * formatted piece, while any other value replaces the whole label with a single formatted
     * string.
     */
    public static void getDayFormatInActivity(TextView tv, Date date, int year)
    {
        String day;
        String leftTime;
        switch (PublicVar.INSTANCE.getLanguage())
        {
            case "zh":
                tv.setText(TimeUtil.getSimpleDateFormatByType(14).format(date));
                break;
            case "en":
                day = TimeUtil.getSimpleDateFormatByType(7).format(date);
                leftTime = TimeUtil.getSimpleDateFormatByType(10).format(date);

                tv.setText(TimeUtil.getSimpleDateFormatByType(11).format(date));
                // The day text picks the suffix, e.g. "22" takes the "nd" branch, changing "th" in
                // leftTime to "nd" and appending a superscript "nd"; "11" to "13" match none of
                // the exact strings and get "th".
                if (day.equals("1") || day.equals("01") || day.equals("21") || day.equals("21") || day.equals("31") || day.equals("31"))
                {
                    leftTime = leftTime.replace("th", "st");
                    tv.append(FormatUtil.stringToSup("st"));
                } else if (day.equals("2") || day.equals("02") || day.equals("22") || day.equals("22"))
                {
                    leftTime = leftTime.replace("th", "nd");
                    tv.append(FormatUtil.stringToSup("nd"));
                } else if (day.equals("3") || day.equals("03") || day.equals("23") || day.equals("23"))
                {
                    leftTime = leftTime.replace("th", "rd");
                    tv.append(FormatUtil.stringToSup("rd"));
                } else
                {
                    tv.append(FormatUtil.stringToSup("th"));
                }
                // With year 0 the superscript label is kept and extended; otherwise setText
                // discards it in favour of leftTime with the matching suffix.
                if (year == 0)
                {
                    tv.append(" " + TimeUtil.getSimpleDateFormatByType(5).format(date));
                } else
                {
                    tv.setText(leftTime);
                }
                break;
            case "fr":
                leftTime = TimeUtil.getSimpleDateFormatByType(12).format(date);

                // captureName raises only the first ASCII lowercase letter of each piece, so a
                // first letter outside 'a' to 'z' is left as it is.
                tv.setText(captureName(TimeUtil.getSimpleDateFormatByType(23).format(date)) + " " + captureName(TimeUtil.getSimpleDateFormatByType(24).format(date)));
                if (year == 0)
                {
                    tv.append(" " + captureName(TimeUtil.getSimpleDateFormatByType(5).format(date)));
                } else
                {
                    tv.setText(captureName(leftTime));
                }
                break;
            default:
                tv.setText(TimeUtil.getSimpleDateFormatByType(2).format(date));
                break;
        }

    }

    /**
     * weekNum uses Calendar.DAY_OF_WEEK values, where SUNDAY is 1; anything outside 1 to 7 returns
     * the empty string.
     */
    public static String getWeekString(int weekNum)
    {
        String result_str = "";
        switch (weekNum)
        {
            case Calendar.SUNDAY:
                result_str = GlobalApplication.getContext().getString(R.string.s_sunday);
                break;
            case Calendar.MONDAY:
                result_str = GlobalApplication.getContext().getString(R.string.s_monday);
                break;
            case Calendar.TUESDAY:
                result_str = GlobalApplication.getContext().getString(R.string.s_tuesday);
                break;
            case Calendar.WEDNESDAY:
                result_str = GlobalApplication.getContext().getString(R.string.s_wednesday);
                break;
            case Calendar.THURSDAY:
                result_str = GlobalApplication.getContext().getString(R.string.s_thursday);
                break;
            case Calendar.FRIDAY:
                result_str = GlobalApplication.getContext().getString(R.string.s_friday);
                break;
            case Calendar.SATURDAY:
                result_str = GlobalApplication.getContext().getString(R.string.s_saturday);
                break;
            default:
                break;
        }
        return result_str;
    }

    /**
     * monthNum is one-based, unlike Calendar.MONTH, so 1 maps to January's short name; values
     * outside 1 to 12 return an empty string.
     */
    public static String getMonthString(int monthNum)
    {
        String result_str = "";
        switch (monthNum)
        {
            case Calendar.JANUARY + 1:
                result_str = GlobalApplication.getContext().getString(R.string.s_public_short_month_Jan);
                break;
            case Calendar.FEBRUARY + 1:
                result_str = GlobalApplication.getContext().getString(R.string.s_public_short_month_Feb);
                break;
            case Calendar.MARCH + 1:
                result_str = GlobalApplication.getContext().getString(R.string.s_public_short_month_Mar);
                break;
            case Calendar.APRIL + 1:
                result_str = GlobalApplication.getContext().getString(R.string.s_public_short_month_Apr);
                break;
            case Calendar.MAY + 1:
                result_str = GlobalApplication.getContext().getString(R.string.s_public_short_month_May);
                break;
            case Calendar.JUNE + 1:
                result_str = GlobalApplication.getContext().getString(R.string.s_public_short_month_Jun);
                break;
            case Calendar.JULY + 1:
                result_str = GlobalApplication.getContext().getString(R.string.s_public_short_month_Jul);
                break;
            case Calendar.AUGUST + 1:
                result_str = GlobalApplication.getContext().getString(R.string.s_public_short_month_Aug);
                break;
            case Calendar.SEPTEMBER + 1:
                result_str = GlobalApplication.getContext().getString(R.string.s_public_short_month_Sep);
                break;
            case Calendar.OCTOBER + 1:
                result_str = GlobalApplication.getContext().getString(R.string.s_public_short_month_Oct);
                break;
            case Calendar.NOVEMBER + 1:
                result_str = GlobalApplication.getContext().getString(R.string.s_public_short_month_Nov);
                break;
            case Calendar.DECEMBER + 1:
                result_str = GlobalApplication.getContext().getString(R.string.s_public_short_month_Dec);
                break;

            default:
                break;
        }
        return result_str;
    }

    /**
     * Lower-cased country name mapped to a "MMdd,MMdd" start and end pair; filled on first use by
     * checkSummerTime and then kept for the life of the process.
     */
    private static Map<String, String> summerTimeMap;

    /**
     * Returns time plus 1 when type is 1 and time minus 1 otherwise, but only if today lies inside
     * the country's listed window, or the country contains "canada" and the city contains none of
     * the excluded names; in all other cases time comes back unchanged.
     */
    public static int checkSummerTime(String cityCountry, int time, int type)
    {
        // Rebuilt only while the map is absent or empty; keys are lower-cased so the lookup can
        // lower-case and trim the country.
        if (summerTimeMap == null || summerTimeMap.size() == 0)
        {
            summerTimeMap = new HashMap<>();
            summerTimeMap.put("U.S.A.".toLowerCase(), "0312,1105");
            summerTimeMap.put("Switzerland".toLowerCase(), "0326,1029");
            summerTimeMap.put("England".toLowerCase(), "0326,1029");
            summerTimeMap.put("France".toLowerCase(), "0326,1029");
            summerTimeMap.put("Germany".toLowerCase(), "0326,1029");
            summerTimeMap.put("Italy".toLowerCase(), "0326,1029");
            summerTimeMap.put("Netherlands".toLowerCase(), "0326,1029");
            summerTimeMap.put("Belgium".toLowerCase(), "0326,1029");
            summerTimeMap.put("Spain".toLowerCase(), "0326,1029");
            summerTimeMap.put("Rimania".toLowerCase(), "0326,1029");
            summerTimeMap.put("Ireland".toLowerCase(), "0326,1029");
            summerTimeMap.put("Scotland".toLowerCase(), "0326,1029");
            summerTimeMap.put("Sweden".toLowerCase(), "0326,1029");
            summerTimeMap.put("Finland".toLowerCase(), "0326,1029");
            summerTimeMap.put("Greece".toLowerCase(), "0326,1029");
            summerTimeMap.put("Poland".toLowerCase(), "0326,1029");
            summerTimeMap.put("Portugal".toLowerCase(), "0326,1029");
            summerTimeMap.put("Norway".toLowerCase(), "0326,1029");
            summerTimeMap.put("CzechRepublic".toLowerCase(), "0326,1029");
            summerTimeMap.put("Croatia".toLowerCase(), "0326,1029");
            summerTimeMap.put("Antwerp".toLowerCase(), "0326,1029");
            summerTimeMap.put("Heraklion".toLowerCase(), "0326,1029");
            summerTimeMap.put("Longyearbyen".toLowerCase(), "0326,1029");
        }
        try
        {
            // cityCountry must be "city,country"; without a comma, index 1 throws, the catch
            // handles it and time is returned unadjusted.
            String city = cityCountry.split(",")[0];
            String country = cityCountry.split(",")[1];

            int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
            int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            // Zero-padded MMdd makes plain string comparison follow date order, e.g. 5 July gives
            // "0705", which falls between "0326" and "1029".
            String sMonthDay = FormatUtil.addZero(month) + FormatUtil.addZero(day);

            String summerTime = summerTimeMap.get(country.toLowerCase().trim());
            LogUtil.i("test", "---summerTime : " + summerTime + " " + country);
            if (!TextUtils.isEmpty(summerTime))
            {
                String sTime = summerTime.split(",")[0];
                String eTime = summerTime.split(",")[1];
                // Both ends are inclusive, so the start and end days themselves count as inside
                // the window.
                if (sMonthDay.compareTo(sTime) >= 0 && sMonthDay.compareTo(eTime) <= 0)
                {
                    if (type == 1)
                    {
                        time = time + 1;
                    } else
                    {
                        time = time - 1;
                    }
                }
            } else if (country.toLowerCase().contains("Canada".toLowerCase()))
            {
                // Canada has no table entry; any Canadian city not matching these names is shifted
                // with no date check at all.
                if (!city.toLowerCase().contains("Blanc-Sablon".toLowerCase()) &&
                        !city.toLowerCase().contains("Creston".toLowerCase()) &&
                        !city.toLowerCase().contains("Dawson Creek".toLowerCase()) &&
                        !city.toLowerCase().contains("Fort St.John".toLowerCase()) &&
                        !city.toLowerCase().contains("Regina".toLowerCase()) &&
                        !city.toLowerCase().contains("Saskatoon".toLowerCase()))
                {
                    if (type == 1)
                    {
                        time = time + 1;
                    } else
                    {
                        time = time - 1;
                    }
                }
            }
        } catch (Exception e)
        {
            // Errors are printed and swallowed, and time is returned as adjusted so far.
            e.printStackTrace();
        }
        return time;
    }

    //将整数转换为byte[]类型
    public static byte[] intToByteArray(int value, int length)
    {
        // Little-endian: byte i takes bits 8*i to 8*i+7, e.g. 0x1234 with length 2 gives {0x34,
        // 0x12}; a length below 4 drops the higher bytes.
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++)
        {
            bytes[i] = (byte) ((value >> 8 * i) & 0xFF);
        }
        return bytes;
    }

    public static String getFormatBirthDay(int day, int month, int year)
    {
        // Passes isSameShow as false, so the app language chooses the format.
        return getFormatBirthDay(day, month, year, false);
    }

    /**
     * month is one-based and converted to Calendar's zero-based field. Fields are set on a
     * Calendar for the current instant, so the time of day is kept from now, and a lenient
     * Calendar rolls an out-of-range day forward, e.g. day 31 of month 4 becomes 1 May.
     */
    public static String getFormatBirthDay(int day, int month, int year, boolean isSameShow)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, day);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.YEAR, year);
        Date date = calendar.getTime();

        String result = "";
        // isSameShow switches on "ts", which matches no case, so that path always uses format type
        // 2 whatever the language.
        switch ((isSameShow ? "ts" : PublicVar.INSTANCE.getLanguage()))
        {
            case "zh":
                result = TimeUtil.getSimpleDateFormatByType(14).format(date);
                break;
            case "en":
                result = TimeUtil.getSimpleDateFormatByType(12).format(date);
                break;
            case "fr":
                result = TimeUtil.getSimpleDateFormatByType(12).format(date);
                break;
            default:
                result = TimeUtil.getSimpleDateFormatByType(2).format(date);
                break;
        }
        return result;
    }

    /**
     * Chooses the terms-of-service or privacy-policy address constant from OtherUtil by language;
     * any unlisted language gets the English pair.
     */
    public static String getServiceOrPolicyUrl(boolean isServiceUrl)
    {
        String url;
        switch (PublicVar.INSTANCE.getLanguage())
        {
            case "fr":
                url = isServiceUrl ? OtherUtil.TERMS_SERVICE_WEBSITE_FR : OtherUtil.POLICY_WEBSITE_FR;
                break;
            case "zh":
                url = isServiceUrl ? OtherUtil.TERMS_SERVICE_WEBSITE_CN : OtherUtil.POLICY_WEBSITE_CN;
                break;
            case "it":
                url = isServiceUrl ? OtherUtil.TERMS_SERVICE_WEBSITE_IT : OtherUtil.POLICY_WEBSITE_IT;
                break;
            case "ja":
                url = isServiceUrl ? OtherUtil.TERMS_SERVICE_WEBSITE_JA : OtherUtil.POLICY_WEBSITE_JA;
                break;
            case "de":
                url = isServiceUrl ? OtherUtil.TERMS_SERVICE_WEBSITE_DE : OtherUtil.POLICY_WEBSITE_DE;
                break;
            case "ru":
                url = isServiceUrl ? OtherUtil.TERMS_SERVICE_WEBSITE_RU : OtherUtil.POLICY_WEBSITE_RU;
                break;
            default:
                url = isServiceUrl ? OtherUtil.TERMS_SERVICE_WEBSITE_EN : OtherUtil.POLICY_WEBSITE_EN;
                break;
        }
        return url;
    }

    /**
     * Raises only the first character found in 'a' to 'z', even if it is not at index 0, by
     * subtracting the ASCII case gap of 32; e.g. "3 mars" becomes "3 Mars".
     */
    public static String captureName(String name)
    {
        char[] cs = name.toCharArray();
        for (int i = 0; i < cs.length; i++)
        {
            if (cs[i] >= 'a' && cs[i] <= 'z')
            {
                cs[i] -= 32;
                break;
            }
        }
        return String.valueOf(cs);

    }

    /**
     * hour_minute is split on ':' into hour and minute text, and the weekday name is taken from
     * calendar's DAY_OF_WEEK.
     */
    public static String getHeartRateTime(String hour_minute, boolean is24, Calendar calendar)
    {
        int hour = Integer.parseInt(hour_minute.split(":")[0]);
        StringBuilder result = new StringBuilder();
        result.append(getWeekString(calendar.get(Calendar.DAY_OF_WEEK))).append(" ");
        int hourForMinus = hour;

        // In 12-hour mode only hours above 12 are reduced and padded, e.g. "15:05" gives "03:05
        // pm", while hours 0 to 12 keep their value unpadded, so "09:30" gives "9:30 am".
        if (!is24 && hour > 12)
        {
            hour = hour - 12;
            if (hour < 10)
            {
                result.append("0");
            }
        }

        // In 24-hour mode the parsed hour is restored and printed without padding.
        hour = is24 ? hourForMinus : hour;
        result.append(hour).append(":").append(hour_minute.split(":")[1]).append(" ");
        if (!is24)
        {
            // Decided from the unreduced hour: below 12 is am, 12 and above is pm.
            result.append(hourForMinus < 12 ? "am" : "pm");
        }

        return result.toString();
    }
}
