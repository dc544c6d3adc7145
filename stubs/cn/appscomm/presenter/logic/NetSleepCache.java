/*
 * Replaces part of the watch vendor's SDK for this app: the upload of the sleep records kept on
 * the phone to the cloud, here to the cloud replacement (CloudStore).
 */
package cn.appscomm.presenter.logic;

import java.util.Calendar;
import java.util.List;

import cn.appscomm.db.mode.SleepDB;
import cn.appscomm.presenter.implement.CloudStore;
import cn.appscomm.presenter.implement.PDB;
import cn.appscomm.presenter.implement.PServer;
import cn.appscomm.presenter.util.LogUtil;
import cn.appscomm.presenter.util.TimeUtil;

/**
 * Sends the phone's sleep records of the last {@link NetSportCache#CACHE_DAYS} days (today
 * included) to the signed-in account; a day with records replaces the cloud's records of that
 * day, a day without leaves them. Without a valid session nothing is sent.
 */
public enum NetSleepCache {
    INSTANCE;

    private static final String TAG = NetSleepCache.class.getSimpleName();

    public void init() {
        long accountId = PServer.INSTANCE.sessionAccountId();
        if (accountId <= 0) {
            return;
        }
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1 - NetSportCache.CACHE_DAYS);
        int count = 0;
        for (int i = 0; i < NetSportCache.CACHE_DAYS; i++) {
            String date = TimeUtil.timeStampToString(day.getTimeInMillis(), 2);
            List<SleepDB> sleepDBList = PDB.INSTANCE.getSleepList(date);
            if (!sleepDBList.isEmpty()) {
                CloudStore.INSTANCE.replaceSleep(accountId, date, sleepDBList);
                count += sleepDBList.size();
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        LogUtil.i(TAG, count + " records sent");
    }
}
