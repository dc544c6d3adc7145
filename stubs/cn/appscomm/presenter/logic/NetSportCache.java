/*
 * Replaces part of the watch vendor's SDK for this app: the upload of the sport and heart-rate
 * records kept on the phone to the cloud, here to the cloud replacement (CloudStore).
 */
package cn.appscomm.presenter.logic;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.Map;
import java.util.TreeMap;

import cn.appscomm.db.mode.HeartRateDB;
import cn.appscomm.db.mode.SportDB;
import cn.appscomm.presenter.implement.CloudStore;
import cn.appscomm.presenter.implement.PDB;
import cn.appscomm.presenter.implement.PServer;
import cn.appscomm.presenter.util.LogUtil;
import cn.appscomm.presenter.util.TimeUtil;

/**
 * Sends the phone's records of the last {@link #CACHE_DAYS} days (today included) to the signed-in
 * account: each day's sport record, and each day's heart rate as the watch gave it, merged by minute
 * into what the cloud has of that day (a row holding only data fetched from the cloud is not sent
 * back). A day's sport sent again replaces what the cloud had. Without a valid session nothing is sent.
 */
public enum NetSportCache {
    INSTANCE;

    private static final String TAG = NetSportCache.class.getSimpleName();

    /** Days of records sent on each run. */
    public static final int CACHE_DAYS = 30;

    public void init() {
        long accountId = PServer.INSTANCE.sessionAccountId();
        if (accountId <= 0) {
            return;
        }
        Calendar day = Calendar.getInstance();
        String today = TimeUtil.timeStampToString(day.getTimeInMillis(), 2);
        day.add(Calendar.DAY_OF_MONTH, 1 - CACHE_DAYS);
        String first = TimeUtil.timeStampToString(day.getTimeInMillis(), 2);
        int count = 0;
        for (SportDB sportDB : PDB.INSTANCE.getSportAndSportCache(first, today)) {
            CloudStore.INSTANCE.saveSport(accountId, sportDB);
            count++;
        }
        for (int i = 0; i < CACHE_DAYS; i++) {
            String date = TimeUtil.timeStampToString(day.getTimeInMillis(), 2);
            for (HeartRateDB heartRateDB : PDB.INSTANCE.getHeartRateList(date)) {
                if (!TextUtils.isEmpty(heartRateDB.getSubmit())) {
                    CloudStore.INSTANCE.saveHeartRate(accountId, date,
                            merge(CloudStore.INSTANCE.heartRate(accountId, date), heartRateDB.getSubmit()));
                    count++;
                }
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        LogUtil.i(TAG, count + " records sent");
    }

    /** "minute&bpm," entries of both, by minute; the watch's value wins at a minute in both. */
    private static String merge(String stored, String submit) {
        TreeMap<Integer, String> byMinute = new TreeMap<>();
        for (String list : new String[]{stored, submit}) {
            for (String entry : list.split(",")) {
                String[] pair = entry.split("&");
                if (pair.length == 2) {
                    byMinute.put(Integer.parseInt(pair[0].trim()), pair[1].trim());
                }
            }
        }
        StringBuilder merged = new StringBuilder();
        for (Map.Entry<Integer, String> entry : byMinute.entrySet()) {
            merged.append(entry.getKey()).append('&').append(entry.getValue()).append(',');
        }
        return merged.toString();
    }
}
