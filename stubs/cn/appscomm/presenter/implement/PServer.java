/*
 * Replaces the watch vendor's cloud for this app (its client side in the SDK, and the service it
 * reached): the account work is done for real in the replacement's own store on this phone
 * (CloudStore); the weather and city answers come from a stand-in (WeatherStandIn).
 */
package cn.appscomm.presenter.implement;

import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obmedex.watch.cloudlibrary.entity.City;
import com.obmedex.watch.cloudlibrary.entity.DeviceDetails;
import com.obmedex.watch.cloudlibrary.entity.SupportedWeatherType;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import cn.appscomm.db.mode.SleepDB;
import cn.appscomm.db.mode.SportDB;
import cn.appscomm.ota.mode.OTAPathVersion;
import cn.appscomm.presenter.PresenterAppContext;
import cn.appscomm.presenter.interfaces.PVServerCall;
import cn.appscomm.presenter.interfaces.PVServerCallback;
import cn.appscomm.presenter.interfaces.PVServerCallback.RequestType;
import cn.appscomm.presenter.mode.UIModuleCallBackInfo;
import cn.appscomm.presenter.util.ImageUtil;
import cn.appscomm.presenter.util.LogUtil;
import cn.appscomm.presenter.util.TimeUtil;
import cn.appscomm.sp.SPKey;

/**
 * {@link PVServerCall} over {@link CloudStore}. Each request is answered on the main thread, as
 * a network answer would be: the work and the answer run in one task posted to the main looper,
 * so {@link #cancelRequest(boolean)} drops a request that has not run yet. Requests of an account
 * carry the session token kept in the preferences; without a valid one they fail with 401 (and
 * an expired one also posts "MSG_TYPE_TOKEN_EXPIRED"). Failure codes: 401 no session, 403 wrong
 * e-mail or password / unknown migration code, 404 nothing of that name, 409 taken or already
 * sent, 422 a value the cloud cannot take.
 * <p>
 * The replacement's own API, for tests and the example only (never called by app code): {@link
 * #addMigrationCode}, {@link #setNewestFirmware}, {@link #setBannerList}, {@link #validateEmail},
 * {@link #failNext}.
 * They put in place what only the cloud's operators, or the user outside the app, could;
 * {@link #setAnswerDelay} makes the network slow.
 */
public enum PServer implements PVServerCall {
    INSTANCE;

    private static final String TAG = PServer.class.getSimpleName();

    public static final int CODE_NO_SESSION = 401;
    public static final int CODE_FORBIDDEN = 403;
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_CONFLICT = 409;
    public static final int CODE_UNPROCESSABLE = 422;

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern BIRTHDAY = Pattern.compile("\\d{4}-\\d{1,2}-\\d{1,2}");

    private Handler handler;
    private final List<Runnable> pending = new ArrayList<>();
    private long answerDelay;
    /** failNext: the code the next request of a type fails with (main thread only). */
    private final Map<RequestType, Integer> failNext = new EnumMap<>(RequestType.class);

    /** A failed request: its code. */
    private static class Failure extends Exception {
        final int code;

        Failure(int code) {
            super("code " + code);
            this.code = code;
        }
    }

    /** The work of one request; returns the success payload. */
    private interface Work {
        Object[] run() throws Failure;
    }

    private synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** Posts a request: its work and then its answer, on the main thread. */
    private void request(final RequestType requestType, final PVServerCallback callback, final Work work) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                synchronized (pending) {
                    if (!pending.remove(this)) {
                        return;
                    }
                }
                Object[] result;
                try {
                    if (failNext.containsKey(requestType)) {
                        throw new Failure(failNext.remove(requestType));
                    }
                    result = work.run();
                } catch (Failure failure) {
                    LogUtil.i(TAG, requestType + " failed: " + failure.code);
                    if (callback != null) {
                        callback.onFail(requestType, failure.code);
                    }
                    return;
                }
                LogUtil.i(TAG, requestType + " done");
                if (callback != null) {
                    callback.onSuccess(requestType, result);
                }
            }
        };
        synchronized (pending) {
            pending.add(task);
        }
        handler().postDelayed(task, answerDelay);
    }

    /** Posts an EventBus message on the main thread (also used by the Net classes). */
    public void post(final UIModuleCallBackInfo info) {
        handler().post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(info);
            }
        });
    }

    /**
     * Drops every request not answered yet: its work is not done and its callback not called.
     * The argument is not used by this replacement.
     */
    public void cancelRequest(boolean cancel) {
        synchronized (pending) {
            for (Runnable task : pending) {
                handler().removeCallbacks(task);
            }
            pending.clear();
        }
    }

    // ---------------------------------------------------------------- session

    /**
     * The account of the session token in the preferences. Throws 401 without a valid one, and
     * posts "MSG_TYPE_TOKEN_EXPIRED" when it has expired.
     */
    private long session() throws Failure {
        long id = sessionAccountId();
        if (id == CloudStore.EXPIRED) {
            post(new UIModuleCallBackInfo("MSG_TYPE_TOKEN_EXPIRED"));
        }
        if (id <= 0) {
            throw new Failure(CODE_NO_SESSION);
        }
        return id;
    }

    /** The account of the session in the preferences, or a value of at most 0 (no answer, no event). */
    public long sessionAccountId() {
        return CloudStore.INSTANCE.accountOfToken(PSP.INSTANCE.getToken());
    }

    /**
     * Keeps a signed-in account in the preferences, as the app reads it: e-mail, password,
     * account id, a new token, auto-login on, and whether it is a third-party sign-in; then
     * offers the account's migration code, if any.
     */
    void startSession(CloudStore.Account account) {
        PSP.INSTANCE.setSPValue(SPKey.EMAIL, account.email);
        PSP.INSTANCE.setSPValue(SPKey.PASSWORD, account.password);
        PSP.INSTANCE.setSPValue(SPKey.ACCOUNT_ID, String.valueOf(account.id));
        PSP.INSTANCE.setSPValue(SPKey.TOKEN, CloudStore.INSTANCE.issueToken(account));
        PSP.INSTANCE.setAutoLogin(true);
        PSP.INSTANCE.setThirdPartLogin(account.provider != null);
        offerMigrationCode(account);
    }

    /**
     * As the SDK hands on a migration code the cloud holds for the account: an unused one is kept
     * in the preference "ACCOUNT_MIGRATION_CODE" (read by the dashboard) and
     * "MSG_TYPE_ACCOUNT_MIGRATION" is posted.
     */
    private void offerMigrationCode(CloudStore.Account account) {
        String code = CloudStore.INSTANCE.unusedMigrationCode(account.email);
        if (code != null) {
            PSP.INSTANCE.setSPValue("ACCOUNT_MIGRATION_CODE", code);
            post(new UIModuleCallBackInfo("MSG_TYPE_ACCOUNT_MIGRATION"));
        }
    }

    // ---------------------------------------------------------------- account

    @Override
    public void login(final String email, final String password, PVServerCallback pvServerCallback) {
        request(RequestType.LOGIN, pvServerCallback, new Work() {
            @Override
            public Object[] run() throws Failure {
                if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
                    throw new Failure(CODE_UNPROCESSABLE);
                }
                CloudStore.Account account = CloudStore.INSTANCE.accountByEmail(email.trim());
                if (account == null || !account.password.equals(password)) {
                    throw new Failure(CODE_FORBIDDEN);
                }
                startSession(account);
                return null;
            }
        });
    }

    @Override
    public void register(final String email, final String password, PVServerCallback pvServerCallback) {
        request(RequestType.REGISTER, pvServerCallback, new Work() {
            @Override
            public Object[] run() throws Failure {
                if (email == null || !EMAIL.matcher(email.trim()).matches() || TextUtils.isEmpty(password)) {
                    throw new Failure(CODE_UNPROCESSABLE);
                }
                if (CloudStore.INSTANCE.accountByEmail(email.trim()) != null) {
                    throw new Failure(CODE_CONFLICT);
                }
                long id = CloudStore.INSTANCE.addAccount(email.trim(), password, null, false);
                startSession(CloudStore.INSTANCE.accountById(id));
                return null;
            }
        });
    }

    @Override
    public void checkAccountIsExist(final String email, PVServerCallback pvServerCallback) {
        request(RequestType.CHECK_ACCOUNT_IS_EXIST, pvServerCallback, new Work() {
            @Override
            public Object[] run() throws Failure {
                boolean exists = !TextUtils.isEmpty(email) && CloudStore.INSTANCE.accountByEmail(email.trim()) != null;
                return new Object[]{exists};
            }
        });
    }

    @Override
    public void modifyPassword(final String newPassword, PVServerCallback pvServerCallback) {
        request(RequestType.MODIFY_PASSWORD, pvServerCallback, new Work() {
            @Override
            public Object[] run() throws Failure {
                long id = session();
                if (TextUtils.isEmpty(newPassword)) {
                    throw new Failure(CODE_UNPROCESSABLE);
                }
                ContentValues values = new ContentValues();
                values.put("password", newPassword);
                CloudStore.INSTANCE.updateAccount(id, values);
                PSP.INSTANCE.setSPValue(SPKey.PASSWORD, newPassword);
                return null;
            }
        });
    }

    /**
     * No mail can be sent from here: a reset for an account the cloud holds is accepted; 404 for
     * an e-mail no account has, 422 for one that is not an e-mail address.
     */
    @Override
    public void forgetPassword(final String email, PVServerCallback pvServerCallback) {
        request(RequestType.FORGET_PASSWORD, pvServerCallback, new Work() {
            @Override
            public Object[] run() throws Failure {
                if (email == null || !EMAIL.matcher(email.trim()).matches()) {
                    throw new Failure(CODE_UNPROCESSABLE);
                }
                if (CloudStore.INSTANCE.accountByEmail(email.trim()) == null) {
                    throw new Failure(CODE_NOT_FOUND);
                }
                return null;
            }
        });
    }

    /** No mail can be sent from here: the request is accepted, the link is "clicked" by validateEmail. */
    @Override
    public void resendEmail(PVServerCallback pvServerCallback) {
        request(RequestType.RESEND_EMAIL, pvServerCallback, new Work() {
            @Override
            public Object[] run() throws Failure {
                session();
                return null;
            }
        });
    }

    /** The new e-mail is not validated yet; the session gets a token that says so. */
    @Override
    public void changeEmail(final String newEmail, PVServerCallback pvServerCallback) {
        request(RequestType.CHANGE_EMAIL, pvServerCallback, new Work() {
            @Override
            public Object[] run() throws Failure {
                long id = session();
                if (newEmail == null || !EMAIL.matcher(newEmail.trim()).matches()) {
                    throw new Failure(CODE_UNPROCESSABLE);
                }
                CloudStore.Account holder = CloudStore.INSTANCE.accountByEmail(newEmail.trim());
                if (holder != null && holder.id != id) {
                    throw new Failure(CODE_CONFLICT);
                }
                ContentValues values = new ContentValues();
                values.put("email", newEmail.trim());
                values.put("email_validated", 0);
                CloudStore.INSTANCE.updateAccount(id, values);
                CloudStore.Account account = CloudStore.INSTANCE.accountById(id);
                PSP.INSTANCE.setSPValue(SPKey.EMAIL, account.email);
                PSP.INSTANCE.setSPValue(SPKey.TOKEN, CloudStore.INSTANCE.issueToken(account));
                return null;
            }
        });
    }

    /** 403 for a code the cloud never gave, 409 for one already used. */
    @Override
    public void accountMigration(final String code, PVServerCallback pvServerCallback) {
        request(RequestType.ACCOUNT_MIGRATION, pvServerCallback, new Work() {
            @Override
            public Object[] run() throws Failure {
                long id = session();
                long user = TextUtils.isEmpty(code) ? -1 : CloudStore.INSTANCE.migrationCodeUser(code);
                if (user < 0) {
                    throw new Failure(CODE_FORBIDDEN);
                }
                if (user > 0) {
                    throw new Failure(CODE_CONFLICT);
                }
                CloudStore.INSTANCE.useMigrationCode(code, id);
                return null;
            }
        });
    }

    /**
     * Writes the account's profile into the preferences (name, first and last name, gender,
     * birthday, height, weight, unit, country; fields never set are left alone) and puts its
     * uploaded avatar at filesDir/accountID.jpg when that file is missing.
     */
    @Override
    public void getUserInfo(PVServerCallback pvServerCallback) {
        request(RequestType.GET_USER_INFO, pvServerCallback, new Work() {
            @Override
            public Object[] run() throws Failure {
                CloudStore.Account account = CloudStore.INSTANCE.accountById(session());
                PSP sp = PSP.INSTANCE;
                sp.setSPValue(SPKey.EMAIL, account.email);
                if (account.name != null) {
                    sp.setName(account.name);
                }
                if (account.firstName != null) {
                    sp.setFirstName(account.firstName);
                }
                if (account.lastName != null) {
                    sp.setLastName(account.lastName);
                }
                if (account.gender != null) {
                    sp.setGender(account.gender);
                }
                if (account.birthday != null) {
                    String[] ymd = account.birthday.split("-");
                    sp.setBirthdayYear(Integer.parseInt(ymd[0]));
                    sp.setBirthdayMonth(Integer.parseInt(ymd[1]));
                    sp.setBirthdayDay(Integer.parseInt(ymd[2]));
                }
                if (account.height != null) {
                    sp.setHeight(account.height);
                }
                if (account.weight != null) {
                    sp.setWeight(account.weight);
                }
                if (account.unit != null) {
                    sp.setUnit(account.unit);
                }
                if (account.country != null) {
                    sp.setCountry(account.country);
                }
                if (account.image != null && new File(account.image).exists()) {
                    File avatar = new File(PresenterAppContext.INSTANCE.getContext().getFilesDir(), account.id + ".jpg");
                    if (!avatar.exists()) {
                        ImageUtil.copyFile(account.image, avatar.getAbsolutePath());
                    }
                }
                return null;
            }
        });
    }

    /** birthday "y-m-d" (unpadded); 422 otherwise. */
    @Override
    public void setUserInfo(final String name, final int gender, final String birthday, final float height,
                            final float weight, final int unit, final String country, final String extra,
                            PVServerCallback pvServerCallback) {
        request(RequestType.SET_USER_INFO, pvServerCallback, new Work() {
            @Override
            public Object[] run() throws Failure {
                long id = session();
                if (birthday == null || !BIRTHDAY.matcher(birthday).matches()) {
                    throw new Failure(CODE_UNPROCESSABLE);
                }
                ContentValues values = new ContentValues();
                values.put("name", name);
                values.put("gender", gender);
                values.put("birthday", birthday);
                values.put("height", height);
                values.put("weight", weight);
                values.put("unit", unit);
                values.put("country", country);
                values.put("extra", extra);
                CloudStore.INSTANCE.updateAccount(id, values);
                return null;
            }
        });
    }

    @Override
    public void setUserDetail(PVServerCallback pvServerCallback, final String firstName, final String lastName,
                              final String timeZone, final String locale) {
        request(RequestType.SET_USER_DETAIL, pvServerCallback, new Work() {
            @Override
            public Object[] run() throws Failure {
                long id = session();
                ContentValues values = new ContentValues();
                values.put("first_name", firstName);
                values.put("last_name", lastName);
                values.put("time_zone", timeZone);
                values.put("locale", locale);
                CloudStore.INSTANCE.updateAccount(id, values);
                return null;
            }
        });
    }

    /** Keeps a copy of the image as the account's avatar; 404 when the file is missing. */
    @Override
    public void uploadImage(final String path, PVServerCallback pvServerCallback) {
        request(RequestType.UPLOAD_IMAGE, pvServerCallback, new Work() {
            @Override
            public Object[] run() throws Failure {
                long id = session();
                if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
                    throw new Failure(CODE_NOT_FOUND);
                }
                File copy = new File(CloudStore.INSTANCE.dir(), "avatar_" + id + ".jpg");
                ImageUtil.copyFile(path, copy.getAbsolutePath());
                ContentValues values = new ContentValues();
                values.put("image", copy.getAbsolutePath());
                CloudStore.INSTANCE.updateAccount(id, values);
                return null;
            }
        });
    }

    // ---------------------------------------------------------------- paired watches

    /** The account's watches: DeviceDetails(watch ID, device name), in pairing order. */
    @Override
    public void getPairDevice(PVServerCallback pvServerCallback) {
        request(RequestType.GET_PAIR_DEVICE, pvServerCallback, new Work() {
            @Override
            public Object[] run() throws Failure {
                List<DeviceDetails> list = new ArrayList<>();
                for (String[] device : CloudStore.INSTANCE.devices(session())) {
                    list.add(new DeviceDetails(device[0], device[1]));
                }
                return new Object[]{list};
            }
        });
    }

    /**
     * Records the watch just bound in the account: its watch ID and device name, as the binding
     * left them in the preferences; 422 without them.
     */
    @Override
    public void pair(PVServerCallback pvServerCallback) {
        request(RequestType.PAIR, pvServerCallback, new Work() {
            @Override
            public Object[] run() throws Failure {
                long id = session();
                String watchID = PSP.INSTANCE.getWatchID();
                String name = PSP.INSTANCE.getDeviceName();
                if (TextUtils.isEmpty(watchID) || TextUtils.isEmpty(name)) {
                    throw new Failure(CODE_UNPROCESSABLE);
                }
                CloudStore.INSTANCE.pairDevice(id, watchID, name);
                return null;
            }
        });
    }

    /** Removes the watch of the preferences' watch ID from the account; 404 when it has none. */
    @Override
    public void unPair(PVServerCallback pvServerCallback) {
        request(RequestType.UN_PAIR, pvServerCallback, new Work() {
            @Override
            public Object[] run() throws Failure {
                long id = session();
                String watchID = PSP.INSTANCE.getWatchID();
                if (TextUtils.isEmpty(watchID) || !CloudStore.INSTANCE.unpairDevice(id, watchID)) {
                    throw new Failure(CODE_NOT_FOUND);
                }
                return null;
            }
        });
    }

    // ---------------------------------------------------------------- banners

    /** Posts the banners the replacement holds (maybe none) as "MSG_TYPE_UPDATE_ACTIVITY_IMAGE". */
    @Override
    public void getImage() {
        request(null, null, new Work() {
            @Override
            public Object[] run() {
                UIModuleCallBackInfo info = new UIModuleCallBackInfo("MSG_TYPE_UPDATE_ACTIVITY_IMAGE");
                info.bannerList = CloudStore.INSTANCE.banners();
                EventBus.getDefault().post(info);
                return null;
            }
        });
    }

    // ---------------------------------------------------------------- data

    /**
     * Uploads a night entered by hand, filed under the given day; 409 when the account already
     * has sleep of that day. It is also added to the phone's own records of that day (which the
     * sleep screens read) and "MSG_TYPE_UPDATE_SLEEP_DATA" is posted.
     */
    @Override
    public void addSleepData(final Calendar day, final SleepDB sleepDB, PVServerCallback pvServerCallback) {
        request(RequestType.ADD_SLEEP_DATA, pvServerCallback, new Work() {
            @Override
            public Object[] run() throws Failure {
                long id = session();
                if (day == null || sleepDB == null) {
                    throw new Failure(CODE_UNPROCESSABLE);
                }
                String date = TimeUtil.timeStampToString(day.getTimeInMillis(), 2);
                if (CloudStore.INSTANCE.hasSleep(id, date)) {
                    throw new Failure(CODE_CONFLICT);
                }
                CloudStore.INSTANCE.addSleep(id, date, Collections.singletonList(sleepDB));
                List<SleepDB> local = new ArrayList<>(PDB.INSTANCE.getSleepList(date));
                local.add(sleepDB);
                PDB.INSTANCE.saveSleepList(date, local);
                EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_UPDATE_SLEEP_DATA"));
                return null;
            }
        });
    }

    /**
     * The uploaded heart rate of a day: {"-1&avg,minute&bpm,...", day}, or {"", day} when there
     * is none.
     */
    @Override
    public void getHeartRateData(final Calendar day, PVServerCallback pvServerCallback) {
        request(RequestType.GET_HEART_RATE_DATA, pvServerCallback, new Work() {
            @Override
            public Object[] run() throws Failure {
                long id = session();
                String detail = CloudStore.INSTANCE.heartRate(id, TimeUtil.timeStampToString(day.getTimeInMillis(), 2));
                int sum = 0;
                int count = 0;
                StringBuilder points = new StringBuilder();
                for (String entry : detail.split(",")) {
                    String[] pair = entry.split("&");
                    if (pair.length == 2) {
                        sum += Integer.parseInt(pair[1].trim());
                        count++;
                        points.append(entry).append(',');
                    }
                }
                String answer = count == 0 ? "" : "-1&" + Math.round((float) sum / count) + "," + points;
                return new Object[]{answer, day};
            }
        });
    }

    @Override
    public void getSportDetailData(final Calendar day, final int dateType, final int sportType,
                                   PVServerCallback pvServerCallback) {
        final RequestType requestType = dateType == 1 ? RequestType.GET_SPORT_DETAIL_DATA_WEEK
                : dateType == 2 ? RequestType.GET_SPORT_DETAIL_DATA_MONTH : RequestType.GET_SPORT_DETAIL_DATA_DAY;
        request(requestType, pvServerCallback, new Work() {
            @Override
            public Object[] run() throws Failure {
                long id = session();
                if (dateType < 0 || dateType > 2 || (sportType != 0 && sportType != 1 && sportType != 2 && sportType != 5)) {
                    throw new Failure(CODE_UNPROCESSABLE);
                }
                String date = TimeUtil.timeStampToString(day.getTimeInMillis(), 2);
                if (dateType == 0) {
                    List<SportDB> list = CloudStore.INSTANCE.sport(id, date, date);
                    return new Object[]{list.isEmpty() ? SportDB.EMPTY_DETAIL : detail(list.get(0), sportType)};
                }
                String start;
                String end;
                int count;
                if (dateType == 1) {
                    start = TimeUtil.timeStampToString(TimeUtil.getFirstDayOfWeek(day.getTime()), 2);
                    end = TimeUtil.timeStampToString(TimeUtil.getLastDayOfWeek(day.getTime()), 2);
                    count = 7;
                } else {
                    start = TimeUtil.getFirstDayOfMonth(date);
                    end = TimeUtil.getLastDayOfMonth(date);
                    count = day.getActualMaximum(Calendar.DAY_OF_MONTH);
                }
                String[] values = new String[count];
                Arrays.fill(values, "0");
                for (SportDB sportDB : CloudStore.INSTANCE.sport(id, start, end)) {
                    int index = TimeUtil.getDayOfTwo(start, sportDB.getDate());
                    if (index >= 0 && index < count) {
                        values[index] = String.valueOf(total(sportDB, sportType));
                    }
                }
                return new Object[]{TextUtils.join(",", values)};
            }
        });
    }

    private static String detail(SportDB sportDB, int sportType) {
        switch (sportType) {
            case 1:
                return sportDB.getDistanceDetail();
            case 2:
                return sportDB.getCaloriesDetail();
            case 5:
                return sportDB.getSportTimeDetail();
            default:
                return sportDB.getStepDetail();
        }
    }

    private static int total(SportDB sportDB, int sportType) {
        switch (sportType) {
            case 1:
                return sportDB.getDistance();
            case 2:
                return sportDB.getCalories();
            case 5:
                return sportDB.getSportTime();
            default:
                return sportDB.getStep();
        }
    }

    // ---------------------------------------------------------------- cities and weather

    @Override
    public void getCityListByCityName(final String cityName, PVServerCallback pvServerCallback) {
        request(RequestType.GET_CITY_BY_OBMEDEX, pvServerCallback, new Work() {
            @Override
            public Object[] run() {
                return new Object[]{WeatherStandIn.findCities(cityName)};
            }
        });
    }

    /** 404 for a city the stand-in does not know. */
    @Override
    public void getCityByEnglishName(final String cityName, PVServerCallback pvServerCallback) {
        request(RequestType.GET_CITY_BY_ENGLISH, pvServerCallback, new Work() {
            @Override
            public Object[] run() throws Failure {
                City city = WeatherStandIn.cityByName(cityName);
                if (city == null) {
                    throw new Failure(CODE_NOT_FOUND);
                }
                return new Object[]{city};
            }
        });
    }

    /** Forecast of a place, named after the nearest listed city; 422 for impossible coordinates. */
    @Override
    public void getWeather(final double latitude, final double longitude, SupportedWeatherType supportedWeatherType,
                           PVServerCallback pvServerCallback) {
        request(RequestType.GET_WEATHER_BY_LATITUDE_LONGITUDE, pvServerCallback, new Work() {
            @Override
            public Object[] run() throws Failure {
                if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180) {
                    throw new Failure(CODE_UNPROCESSABLE);
                }
                String name = WeatherStandIn.nearestCity(latitude, longitude).getCityName();
                return new Object[]{WeatherStandIn.forecast(name, latitude, longitude)};
            }
        });
    }

    @Override
    public void getWeather(final City city, SupportedWeatherType supportedWeatherType,
                           PVServerCallback pvServerCallback) {
        request(RequestType.GET_WEATHER_BY_CITY, pvServerCallback, new Work() {
            @Override
            public Object[] run() throws Failure {
                if (city == null) {
                    throw new Failure(CODE_UNPROCESSABLE);
                }
                return new Object[]{WeatherStandIn.forecast(city.getCityName(), city.getLatitude(), city.getLongitude())};
            }
        });
    }

    /** The phone's real network state. */
    @Override
    public boolean checkNetWork() {
        ConnectivityManager manager = (ConnectivityManager) PresenterAppContext.INSTANCE.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // ---------------------------------------------------------------- the replacement's own API

    /**
     * Test API: makes a migration code known to the cloud, unused, for the account of an e-mail;
     * it reaches the app at that account's next login.
     */
    public void addMigrationCode(String email, String code) {
        CloudStore.INSTANCE.addMigrationCode(email, code);
    }

    /**
     * Test API: the newest firmware of an update type (as {@code AppUtil.getUpdateType()} names
     * it): its version and files; each file given ("" = none) is copied into the replacement's
     * folder, from where NetOTA delivers it.
     */
    public void setNewestFirmware(String updateType, OTAPathVersion firmware) {
        File folder = new File(CloudStore.INSTANCE.dir(), "firmware_" + Math.abs(updateType.hashCode()));
        CloudStore.INSTANCE.setFirmware(updateType, CloudStore.copyFirmware(firmware, folder));
    }

    /** Test API: each request made from now on is answered this many ms later (0, the default: at once). */
    public void setAnswerDelay(long millis) {
        answerDelay = millis;
    }

    /** Test API: the dashboard banners (image paths or URLs) the cloud hands out, in order. */
    public void setBannerList(List<String> banners) {
        CloudStore.INSTANCE.setBanners(banners);
    }

    /**
     * Test API: the user clicked the validation link of an e-mail; tokens issued from then on say
     * email_validated true. False when no account has that e-mail.
     */
    public boolean validateEmail(String email) {
        CloudStore.Account account = CloudStore.INSTANCE.accountByEmail(email);
        if (account == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("email_validated", 1);
        CloudStore.INSTANCE.updateAccount(account.id, values);
        return true;
    }

    /**
     * Test API: the next request of this type fails with this code, its work not done, as when
     * the cloud cannot take it at that moment. Call it on the main thread.
     */
    public void failNext(RequestType requestType, int code) {
        failNext.put(requestType, code);
    }
}
