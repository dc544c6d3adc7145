/*
 * Replaces the watch vendor's cloud for this app: the cloud's own data (accounts, the watches
 * paired to them, uploaded sport, sleep and heart-rate data, migration codes, banners, newest
 * firmware), kept on this phone in the SQLite database cloud_replacement.db and the folder
 * app_cloud_replacement, apart from the app's preferences and from appscomm.db.
 */
package cn.appscomm.presenter.implement;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import cn.appscomm.db.mode.SleepDB;
import cn.appscomm.db.mode.SportDB;
import cn.appscomm.ota.mode.OTAPathVersion;
import cn.appscomm.presenter.PresenterAppContext;
import cn.appscomm.presenter.util.ImageUtil;

/**
 * The cloud replacement's store, used by {@link PServer}, {@link PThirdPartyLoginShare} and the
 * {@code presenter.logic} Net classes. Accounts are rows of the table account (id = account id);
 * a session is a signed JWT-shaped token naming the account. Values go into SQL as parameters.
 */
public enum CloudStore {
    INSTANCE;

    public static final String DB_NAME = "cloud_replacement.db";
    /** Folder (Context.getDir) holding uploaded avatars and the newest firmware files. */
    public static final String DIR_NAME = "cloud_replacement";

    /** accountOfToken: no token, or one this store did not sign, or its account is gone. */
    public static final long NO_SESSION = -1;
    /** accountOfToken: the token's exp has passed. */
    public static final long EXPIRED = -2;

    /** How long a session token is valid. */
    public static final long TOKEN_VALIDITY_SECONDS = 30L * 24 * 60 * 60;

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final int BASE64_URL = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private final ContextDatabase database = new ContextDatabase(DB_NAME,
            "CREATE TABLE account (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " email TEXT UNIQUE NOT NULL COLLATE NOCASE, password TEXT NOT NULL, provider TEXT,"
                    + " email_validated INTEGER NOT NULL DEFAULT 0, name TEXT, first_name TEXT, last_name TEXT,"
                    + " gender INTEGER, birthday TEXT, height REAL, weight REAL, unit INTEGER, country TEXT,"
                    + " extra TEXT, time_zone TEXT, locale TEXT, image TEXT)",
            "CREATE TABLE device (account_id INTEGER NOT NULL, watch_id TEXT NOT NULL, name TEXT,"
                    + " paired_at INTEGER, PRIMARY KEY (account_id, watch_id))",
            "CREATE TABLE sport (account_id INTEGER NOT NULL, date TEXT NOT NULL, step INTEGER,"
                    + " distance INTEGER, calories INTEGER, sport_time INTEGER, step_detail TEXT,"
                    + " distance_detail TEXT, calories_detail TEXT, sport_time_detail TEXT,"
                    + " PRIMARY KEY (account_id, date))",
            "CREATE TABLE sleep (id INTEGER PRIMARY KEY AUTOINCREMENT, account_id INTEGER NOT NULL,"
                    + " date TEXT NOT NULL, start_time INTEGER, end_time INTEGER, total INTEGER, deep INTEGER,"
                    + " light INTEGER, awake INTEGER, awake_count INTEGER, detail TEXT)",
            "CREATE TABLE heart_rate (account_id INTEGER NOT NULL, date TEXT NOT NULL, detail TEXT,"
                    + " PRIMARY KEY (account_id, date))",
            "CREATE TABLE migration_code (code TEXT PRIMARY KEY, email TEXT COLLATE NOCASE, used_by INTEGER)",
            "CREATE TABLE banner (position INTEGER PRIMARY KEY, path TEXT NOT NULL)",
            "CREATE TABLE firmware (update_type TEXT PRIMARY KEY, version TEXT NOT NULL, nordic TEXT,"
                    + " touch_panel TEXT, free_scale TEXT, heart_rate TEXT, pictures TEXT)",
            "CREATE TABLE setting (name TEXT PRIMARY KEY, value TEXT)");

    /** The database of the current application context; reopened when init gave a new context. */
    public SQLiteDatabase db() {
        return database.get();
    }

    /** The store's folder for files. */
    public File dir() {
        return PresenterAppContext.INSTANCE.getContext().getDir(DIR_NAME, Context.MODE_PRIVATE);
    }

    // ---------------------------------------------------------------- accounts

    /** An account row. Profile fields are null until set. */
    public static class Account {
        public long id;
        public String email;
        public String password;
        /** "facebook", "twitter", "google" for a third-party identity, null for e-mail accounts. */
        public String provider;
        public boolean emailValidated;
        public String name;
        public String firstName;
        public String lastName;
        public Integer gender;
        /** "y-m-d", unpadded. */
        public String birthday;
        public Float height;
        public Float weight;
        public Integer unit;
        public String country;
        /** Path of the uploaded avatar in {@link #dir()}, or null. */
        public String image;
    }

    public Account accountById(long id) {
        return queryAccount("id = ?", String.valueOf(id));
    }

    /** The account of an e-mail, compared without case. */
    public Account accountByEmail(String email) {
        return queryAccount("email = ?", email);
    }

    public Account accountByProvider(String provider) {
        return queryAccount("provider = ?", provider);
    }

    private Account queryAccount(String selection, String arg) {
        try (Cursor c = db().query("account", null, selection, new String[]{arg}, null, null, "id", "1")) {
            if (!c.moveToFirst()) {
                return null;
            }
            Account account = new Account();
            account.id = c.getLong(c.getColumnIndexOrThrow("id"));
            account.email = string(c, "email");
            account.password = string(c, "password");
            account.provider = string(c, "provider");
            account.emailValidated = c.getInt(c.getColumnIndexOrThrow("email_validated")) != 0;
            account.name = string(c, "name");
            account.firstName = string(c, "first_name");
            account.lastName = string(c, "last_name");
            account.gender = c.isNull(c.getColumnIndexOrThrow("gender")) ? null : c.getInt(c.getColumnIndexOrThrow("gender"));
            account.birthday = string(c, "birthday");
            account.height = c.isNull(c.getColumnIndexOrThrow("height")) ? null : c.getFloat(c.getColumnIndexOrThrow("height"));
            account.weight = c.isNull(c.getColumnIndexOrThrow("weight")) ? null : c.getFloat(c.getColumnIndexOrThrow("weight"));
            account.unit = c.isNull(c.getColumnIndexOrThrow("unit")) ? null : c.getInt(c.getColumnIndexOrThrow("unit"));
            account.country = string(c, "country");
            account.image = string(c, "image");
            return account;
        }
    }

    private static String string(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    /** Creates an account and returns its id. */
    public long addAccount(String email, String password, String provider, boolean emailValidated) {
        ContentValues values = new ContentValues();
        values.put("email", email);
        values.put("password", password);
        values.put("provider", provider);
        values.put("email_validated", emailValidated ? 1 : 0);
        return db().insertOrThrow("account", null, values);
    }

    /** Writes the given columns of an account. */
    public void updateAccount(long id, ContentValues values) {
        db().update("account", values, "id = ?", new String[]{String.valueOf(id)});
    }

    // ---------------------------------------------------------------- session tokens

    /**
     * A token "header.payload.signature" (Base64-URL without padding) whose payload is
     * {"sub": "id", "iat": now, "exp": now + 30 days, "context": {"email_validated": bool}},
     * signed with HMAC-SHA256 under this store's own key.
     */
    public String issueToken(Account account) {
        try {
            long now = System.currentTimeMillis() / 1000;
            JSONObject context = new JSONObject();
            context.put("email_validated", account.emailValidated);
            JSONObject payload = new JSONObject();
            payload.put("sub", String.valueOf(account.id));
            payload.put("iat", now);
            payload.put("exp", now + TOKEN_VALIDITY_SECONDS);
            payload.put("context", context);
            String body = base64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(UTF_8)) + "."
                    + base64(payload.toString().getBytes(UTF_8));
            return body + "." + base64(sign(body));
        } catch (Exception e) {
            throw new IllegalStateException("cannot make a token", e);
        }
    }

    /** The account id a token names, or {@link #NO_SESSION} / {@link #EXPIRED}. */
    public long accountOfToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return NO_SESSION;
        }
        String[] parts = token.split("\\.");
        if (parts.length != 3) {
            return NO_SESSION;
        }
        try {
            byte[] expected = sign(parts[0] + "." + parts[1]);
            if (!MessageDigest.isEqual(expected, Base64.decode(parts[2], BASE64_URL))) {
                return NO_SESSION;
            }
            JSONObject payload = new JSONObject(new String(Base64.decode(parts[1], BASE64_URL), UTF_8));
            if (payload.getLong("exp") <= System.currentTimeMillis() / 1000) {
                return EXPIRED;
            }
            long id = Long.parseLong(payload.getString("sub"));
            return accountById(id) != null ? id : NO_SESSION;
        } catch (Exception e) {
            return NO_SESSION;
        }
    }

    private static String base64(byte[] bytes) {
        return Base64.encodeToString(bytes, BASE64_URL);
    }

    private byte[] sign(String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(Base64.decode(signingKey(), Base64.NO_WRAP), "HmacSHA256"));
        return mac.doFinal(data.getBytes(UTF_8));
    }

    /** The store's signing key, made at first use. */
    private synchronized String signingKey() {
        String key = setting("signing_key");
        if (key == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            key = Base64.encodeToString(bytes, Base64.NO_WRAP);
            setSetting("signing_key", key);
        }
        return key;
    }

    private String setting(String name) {
        try (Cursor c = db().query("setting", new String[]{"value"}, "name = ?", new String[]{name}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private void setSetting(String name, String value) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("value", value);
        db().insertWithOnConflict("setting", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // ---------------------------------------------------------------- paired watches

    /** An account's watches as {watch ID, device name}, in pairing order. */
    public List<String[]> devices(long accountId) {
        List<String[]> list = new ArrayList<>();
        try (Cursor c = db().query("device", new String[]{"watch_id", "name"}, "account_id = ?",
                new String[]{String.valueOf(accountId)}, null, null, "paired_at, rowid")) {
            while (c.moveToNext()) {
                list.add(new String[]{c.getString(0), c.getString(1)});
            }
        }
        return list;
    }

    /** Records a watch in the account; the same watch ID again takes the new name. */
    public void pairDevice(long accountId, String watchId, String name) {
        ContentValues values = new ContentValues();
        values.put("account_id", accountId);
        values.put("watch_id", watchId);
        values.put("name", name);
        values.put("paired_at", System.currentTimeMillis());
        db().insertWithOnConflict("device", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Removes a watch of the account; false when the account has no watch of that ID. */
    public boolean unpairDevice(long accountId, String watchId) {
        return db().delete("device", "account_id = ? AND watch_id = ?",
                new String[]{String.valueOf(accountId), watchId}) > 0;
    }

    // ---------------------------------------------------------------- uploaded data

    /** Stores the sport of a day (replacing what the day had). */
    public void saveSport(long accountId, SportDB sportDB) {
        ContentValues values = new ContentValues();
        values.put("account_id", accountId);
        values.put("date", sportDB.getDate());
        values.put("step", sportDB.getStep());
        values.put("distance", sportDB.getDistance());
        values.put("calories", sportDB.getCalories());
        values.put("sport_time", sportDB.getSportTime());
        values.put("step_detail", sportDB.getStepDetail());
        values.put("distance_detail", sportDB.getDistanceDetail());
        values.put("calories_detail", sportDB.getCaloriesDetail());
        values.put("sport_time_detail", sportDB.getSportTimeDetail());
        db().insertWithOnConflict("sport", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Stored sport of the days from start to end (type-2 dates, inclusive), by date. */
    public List<SportDB> sport(long accountId, String start, String end) {
        List<SportDB> list = new ArrayList<>();
        try (Cursor c = db().query("sport", null, "account_id = ? AND date >= ? AND date <= ?",
                new String[]{String.valueOf(accountId), start, end}, null, null, "date")) {
            while (c.moveToNext()) {
                SportDB sportDB = new SportDB();
                sportDB.setDate(string(c, "date"));
                sportDB.setStep(c.getInt(c.getColumnIndexOrThrow("step")));
                sportDB.setDistance(c.getInt(c.getColumnIndexOrThrow("distance")));
                sportDB.setCalories(c.getInt(c.getColumnIndexOrThrow("calories")));
                sportDB.setSportTime(c.getInt(c.getColumnIndexOrThrow("sport_time")));
                sportDB.setStepDetail(ContextDatabase.sportDetail(c, "step_detail"));
                sportDB.setDistanceDetail(ContextDatabase.sportDetail(c, "distance_detail"));
                sportDB.setCaloriesDetail(ContextDatabase.sportDetail(c, "calories_detail"));
                sportDB.setSportTimeDetail(ContextDatabase.sportDetail(c, "sport_time_detail"));
                list.add(sportDB);
            }
        }
        return list;
    }

    /** Whether the account has sleep stored for the day. */
    public boolean hasSleep(long accountId, String date) {
        try (Cursor c = db().query("sleep", new String[]{"id"}, "account_id = ? AND date = ?",
                new String[]{String.valueOf(accountId), date}, null, null, null, "1")) {
            return c.moveToFirst();
        }
    }

    /** Adds sleep records to a day. */
    public void addSleep(long accountId, String date, List<SleepDB> sleepDBList) {
        for (SleepDB sleepDB : sleepDBList) {
            ContentValues values = new ContentValues();
            values.put("account_id", accountId);
            values.put("date", date);
            values.put("start_time", sleepDB.getStartTime());
            values.put("end_time", sleepDB.getEndTime());
            values.put("total", sleepDB.getTotal());
            values.put("deep", sleepDB.getDeep());
            values.put("light", sleepDB.getLight());
            values.put("awake", sleepDB.getAwake());
            values.put("awake_count", sleepDB.getAwakeCount());
            values.put("detail", sleepDB.getDetail());
            db().insertOrThrow("sleep", null, values);
        }
    }

    /** Replaces the sleep records of a day. */
    public void replaceSleep(long accountId, String date, List<SleepDB> sleepDBList) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            db.delete("sleep", "account_id = ? AND date = ?", new String[]{String.valueOf(accountId), date});
            addSleep(accountId, date, sleepDBList);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Stores the heart rate of a day as "minute&bpm," entries. */
    public void saveHeartRate(long accountId, String date, String detail) {
        ContentValues values = new ContentValues();
        values.put("account_id", accountId);
        values.put("date", date);
        values.put("detail", detail);
        db().insertWithOnConflict("heart_rate", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The stored heart rate of a day, "" when none. */
    public String heartRate(long accountId, String date) {
        try (Cursor c = db().query("heart_rate", new String[]{"detail"}, "account_id = ? AND date = ?",
                new String[]{String.valueOf(accountId), date}, null, null, null)) {
            return c.moveToFirst() && c.getString(0) != null ? c.getString(0) : "";
        }
    }

    // ---------------------------------------------------------------- migration codes

    /** The account that used a code: 0 = known and unused, -1 = unknown code. */
    public long migrationCodeUser(String code) {
        try (Cursor c = db().query("migration_code", new String[]{"used_by"}, "code = ?", new String[]{code},
                null, null, null)) {
            if (!c.moveToFirst()) {
                return -1;
            }
            return c.isNull(0) ? 0 : c.getLong(0);
        }
    }

    public void useMigrationCode(String code, long accountId) {
        ContentValues values = new ContentValues();
        values.put("used_by", accountId);
        db().update("migration_code", values, "code = ?", new String[]{code});
    }

    /** Makes a code known, unused, for the account of an e-mail. */
    public void addMigrationCode(String email, String code) {
        ContentValues values = new ContentValues();
        values.put("code", code);
        values.put("email", email);
        db().insertWithOnConflict("migration_code", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /** An unused code held for the account of an e-mail, or null. */
    public String unusedMigrationCode(String email) {
        try (Cursor c = db().query("migration_code", new String[]{"code"}, "email = ? AND used_by IS NULL",
                new String[]{email}, null, null, "rowid", "1")) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    // ---------------------------------------------------------------- banners

    public List<String> banners() {
        List<String> list = new ArrayList<>();
        try (Cursor c = db().query("banner", new String[]{"path"}, null, null, null, null, "position")) {
            while (c.moveToNext()) {
                list.add(c.getString(0));
            }
        }
        return list;
    }

    public void setBanners(List<String> banners) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            db.delete("banner", null, null);
            for (int i = 0; i < banners.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("position", i);
                values.put("path", banners.get(i));
                db.insertOrThrow("banner", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // ---------------------------------------------------------------- newest firmware

    /** The newest firmware of an update type, its paths in {@link #dir()} ("" = none), or null. */
    public OTAPathVersion firmware(String updateType) {
        try (Cursor c = db().query("firmware", null, "update_type = ?", new String[]{updateType}, null, null, null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            OTAPathVersion firmware = new OTAPathVersion(string(c, "version"));
            firmware.nordicPath = string(c, "nordic");
            firmware.touchPanelPath = string(c, "touch_panel");
            firmware.freeScalePath = string(c, "free_scale");
            firmware.heartRatePath = string(c, "heart_rate");
            String pictures = string(c, "pictures");
            firmware.picturePathArray = TextUtils.isEmpty(pictures) ? new String[0] : pictures.split("\n");
            return firmware;
        }
    }

    /**
     * A firmware with its files copied into a folder: the same version and the copies' paths, ""
     * for a path that is no file.
     */
    public static OTAPathVersion copyFirmware(OTAPathVersion firmware, File folder) {
        OTAPathVersion copy = new OTAPathVersion(firmware.getVersion());
        copy.nordicPath = copyFile(folder, firmware.nordicPath);
        copy.touchPanelPath = copyFile(folder, firmware.touchPanelPath);
        copy.freeScalePath = copyFile(folder, firmware.freeScalePath);
        copy.heartRatePath = copyFile(folder, firmware.heartRatePath);
        copy.picturePathArray = new String[firmware.picturePathArray.length];
        for (int i = 0; i < copy.picturePathArray.length; i++) {
            copy.picturePathArray[i] = copyFile(folder, firmware.picturePathArray[i]);
        }
        return copy;
    }

    private static String copyFile(File folder, String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return "";
        }
        File copy = new File(folder, new File(path).getName());
        ImageUtil.copyFile(path, copy.getAbsolutePath());
        return copy.getAbsolutePath();
    }

    /** Keeps a firmware whose paths already lie in {@link #dir()}. */
    public void setFirmware(String updateType, OTAPathVersion firmware) {
        ContentValues values = new ContentValues();
        values.put("update_type", updateType);
        values.put("version", firmware.getVersion());
        values.put("nordic", firmware.nordicPath);
        values.put("touch_panel", firmware.touchPanelPath);
        values.put("free_scale", firmware.freeScalePath);
        values.put("heart_rate", firmware.heartRatePath);
        values.put("pictures", TextUtils.join("\n", firmware.picturePathArray));
        db().insertWithOnConflict("firmware", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
