/*
 * Stores user profiles in one SQLite table, one row per profile, with an integer id and text
 * columns for name, birth date and time, gender, language, place, place JSON, daily horoscope,
 * chart style and horoscope. Callers insert, read, update and delete rows by id, list or count all
 * rows, clear the table, or test whether a name exists; each of these calls opens the database
 * itself. Changing the schema version discards all rows, because upgrades drop and recreate the
 * table.
 */
package com.alvorio.dailyhoroscope.utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alvorio.dailyhoroscope.profile.UserProfile;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Raising this number makes onUpgrade run on existing installs, which deletes every stored
     * profile.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "DailyHoroscope_database";
    private static final String TABLE_USERS = "User_table";
    private static final String KEY_ID = "userId";
    private static final String USER_NAME = "userName";
    private static final String USER_DOB = "userDob";
    private static final String USER_TOB = "userTob";
    private static final String USER_GENDER = "userGender";
    private static final String USER_LANG = "userLang";
    private static final String USER_POB = "userPlace";
    private static final String USER_PLACE_JSON = "userPlaceJson";
    private static final String USER_DAILYHORO = "userDailyHoro";
    private static final String USER_HOROSCOPE = "userHoroscope";
    private static final String USER_HOROSCOPE_STYLE = "userHoroscopeStyle";
    Context context;

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // ListAllUsers reads SELECT * by index and relies on this column order: style is column 9
        // and horoscope column 10. KEY_ID as INTEGER PRIMARY KEY takes the rowid, so inserts get
        // their id from SQLite.
        String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_USERS + "(" + KEY_ID + " INTEGER PRIMARY KEY,"
                + USER_NAME + " TEXT," + USER_DOB + " TEXT," + USER_TOB + " TEXT," + USER_GENDER + " TEXT,"
                + USER_LANG + " TEXT," + USER_POB + " TEXT," + USER_PLACE_JSON + " TEXT," + USER_DAILYHORO + " TEXT," + USER_HOROSCOPE_STYLE + " TEXT," + USER_HOROSCOPE + " TEXT" + ")";
        db.execSQL(CREATE_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USERS);
        onCreate(db);
    }

    public long addNewUser(UserProfile profile) {
        // No id is put, so SQLite assigns one, and after the table is emptied the next id is 1.
        // The result is insert's row id, which SQLiteDatabase returns as -1 when the insert fails.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(USER_NAME, profile.getName());
        values.put(USER_DOB, profile.getDob());
        values.put(USER_TOB, profile.getTob());
        values.put(USER_GENDER, profile.getGender());
        values.put(USER_LANG, profile.getLang());
        values.put(USER_POB, profile.getPlaceName());
        values.put(USER_PLACE_JSON, profile.getPlaceJson());
        values.put(USER_DAILYHORO, profile.getDailyHoro());
        values.put(USER_HOROSCOPE, profile.getHoroscope());
        values.put(USER_HOROSCOPE_STYLE, profile.getHoroscopeStyle());

        long id = db.insert(TABLE_USERS, null, values);

        db.close();

        return id;

    }

    public List<UserProfile> ListAllUsers() {
        // Walks the cursor from the first row and maps columns by position, so an empty table
        // yields an empty list. The id is read as text and parsed with Integer.parseInt.
        List<UserProfile> userList = new ArrayList<UserProfile>();

        String selectQuery = "SELECT  * FROM " + TABLE_USERS;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {

                do {
                    UserProfile userDetails = new UserProfile();
                    userDetails.setId(Integer.parseInt(cursor.getString(0)));
                    userDetails.setName(cursor.getString(1));
                    userDetails.setDob(cursor.getString(2));
                    userDetails.setTob(cursor.getString(3));
                    userDetails.setGender(cursor.getString(4));
                    userDetails.setLang(cursor.getString(5));
                    userDetails.setPlaceName(cursor.getString(6));
                    userDetails.setPlaceJson(cursor.getString(7));
                    userDetails.setDailyHoro(cursor.getString(8));
                    userDetails.setHoroscopeStyle(cursor.getString(9));
                    userDetails.setHoroscope(cursor.getString(10));
                    userList.add(userDetails);

                } while (cursor.moveToNext());
            }
            cursor.close();

        }
        db.close();
        return userList;
    }

    public UserProfile getUserDetails(long id) {
        // This projection lists horoscope before chart style, so indices 8 and 9 are the reverse
        // of the table order. When no row has this id, getString throws on the unpositioned
        // cursor; the exception is printed and a profile with only the id set is returned.
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;


        cursor = db.query(TABLE_USERS, new String[]{USER_NAME, USER_DOB, USER_TOB, USER_GENDER,
                        USER_LANG, USER_POB, USER_PLACE_JSON, USER_DAILYHORO, USER_HOROSCOPE,USER_HOROSCOPE_STYLE},
                KEY_ID + "=?", new String[]{String.valueOf(id)}, null, null, null, null);


        UserProfile userDetails = new UserProfile();
        userDetails.setId(id);

        if (cursor != null) {
            try {

                cursor.moveToFirst();
                userDetails.setName(cursor.getString(0));
                userDetails.setDob(cursor.getString(1));
                userDetails.setTob(cursor.getString(2));
                userDetails.setGender(cursor.getString(3));
                userDetails.setLang(cursor.getString(4));
                userDetails.setPlaceName(cursor.getString(5));
                userDetails.setPlaceJson(cursor.getString(6));
                userDetails.setDailyHoro(cursor.getString(7));
                userDetails.setHoroscope(cursor.getString(8));
                userDetails.setHoroscopeStyle(cursor.getString(9));

            } catch (Exception e) {
                e.printStackTrace();

            }

        }
        return userDetails;
    }

    public int deleteUser(long uid) {
        // Returns how many rows were removed: 1 for an existing id, 0 when none matches.
        SQLiteDatabase db = this.getWritableDatabase();

        int i = db.delete(TABLE_USERS, KEY_ID + " = ?", new String[]{String.valueOf(uid)});
        db.close();

        return i;
    }

    public int updateUserDetails(UserProfile profile) {
        // Matches on the profile's id and overwrites every other column with the profile's current
        // values, nulls included; returns the number of rows changed, 0 for an unknown id.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(USER_NAME, profile.getName());
        values.put(USER_DOB, profile.getDob());
        values.put(USER_TOB, profile.getTob());
        values.put(USER_GENDER, profile.getGender());
        values.put(USER_LANG, profile.getLang());
        values.put(USER_POB, profile.getPlaceName());
        values.put(USER_PLACE_JSON, profile.getPlaceJson());
        values.put(USER_DAILYHORO, profile.getDailyHoro());
        values.put(USER_HOROSCOPE, profile.getHoroscope());
        values.put(USER_HOROSCOPE_STYLE, profile.getHoroscopeStyle());

        int i = db.update(TABLE_USERS, values, KEY_ID +
                        " = ?",
                new String[]{String.valueOf(profile.getId())});

        return i;
    }

    public void dropAllUsers() {
        // Removes every row but keeps the table, so ids start again from 1 on the next insert.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_USERS);
    }

    public long getUserCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Counts rows without loading them; an empty table gives 0.
        long count = android.database.DatabaseUtils.queryNumEntries(db, TABLE_USERS);
        db.close();
        return count;
    }

    public boolean findUserWithName(String userName){
        // Exact name match, case-sensitive under SQLite's default comparison; any match count
        // above zero, such as two profiles sharing a name, gives true.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cur = db.query(TABLE_USERS,new String[]{USER_NAME, USER_DOB, USER_TOB, USER_GENDER,
                        USER_LANG, USER_POB, USER_PLACE_JSON, USER_DAILYHORO, USER_HOROSCOPE,USER_HOROSCOPE_STYLE},
                USER_NAME + "=?", new String[]{String.valueOf(userName)}, null, null, null,
                null);

        if( cur.getCount() != 0) {
            cur.close();
            db.close();
            return true;
        }
        else
        {
            cur.close();
            db.close();
            return false;
        }
    }
}
