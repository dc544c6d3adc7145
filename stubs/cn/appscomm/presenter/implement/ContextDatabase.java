/*
 * Replaces part of the watch vendor's SDK for this app: the opening of its SQLite databases, shared
 * by the local database (PDB) and the cloud replacement's store (CloudStore).
 */
package cn.appscomm.presenter.implement;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import cn.appscomm.db.mode.SportDB;
import cn.appscomm.presenter.PresenterAppContext;

/**
 * An SQLite database (version 1) of the context kept by {@link PresenterAppContext}, made with the
 * given CREATE statements; reopened when init gave a new context.
 */
final class ContextDatabase {

    private final String name;
    private final String[] createStatements;
    private Helper helper;

    ContextDatabase(String name, String... createStatements) {
        this.name = name;
        this.createStatements = createStatements;
    }

    private class Helper extends SQLiteOpenHelper {
        final Context context;

        Helper(Context context) {
            super(context, name, null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (String statement : createStatements) {
                db.execSQL(statement);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /** The database of the current application context. */
    synchronized SQLiteDatabase get() {
        Context context = PresenterAppContext.INSTANCE.getContext();
        if (helper == null || helper.context != context) {
            if (helper != null) {
                helper.close();
            }
            helper = new Helper(context);
        }
        return helper.getWritableDatabase();
    }

    /** A sport detail column; {@link SportDB#EMPTY_DETAIL} when empty. */
    static String sportDetail(Cursor cursor, String column) {
        String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
        return TextUtils.isEmpty(value) ? SportDB.EMPTY_DETAIL : value;
    }
}
