/*
 * Stores favourite places in a local SQLite table named fav_data and reads them back as
 * FavouritePlace objects. The nested DatabaseHelper creates the fav_data and custom_place_data
 * tables on first use, and drops and recreates both on upgrade. Callers must call open() before
 * insertPlace or removePlace, because those two use the database field directly. getAllPlaces and
 * hasPlace fetch a readable handle themselves and store it in that same field.
 */
package fenratec.appoinment.book.dr.montage.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import fenratec.appoinment.book.dr.montage.llc.model.FavouritePlace;

public class FavouritesDatabase {
	/**
	 * Reused by getAllPlaces, which assigns a new object here for each row, so after a load it
	 * refers to the last row read.
	 */
	FavouritePlace currentPlace;
	
	/**
	 * Null until open(), openReadable(), getAllPlaces() or hasPlace() assigns a handle from
	 * dbHelper.
	 */
	private SQLiteDatabase database;
	private DatabaseHelper dbHelper;
	private Context context = null;
	String tag = "SqliteFavourites";

	public FavouritesDatabase(Context context) {
		this.context = context;
		dbHelper = new DatabaseHelper(this.context, "book_dr_appoinment.db", null, 1);
	}

	// The array data column is always stored empty.
	public long insertPlace(String place_id, String place_type, String place_name, String place_address, String place_latitude, String place_longitude, String place_array_data) {
		// Every value except the array data is trimmed first, so a null argument throws
		// NullPointerException before anything is written.
		ContentValues contentValues = new ContentValues();
		contentValues.put("place_id", place_id.trim());
		contentValues.put("place_type", place_type.trim());
		contentValues.put("place_name", place_name.trim());
		contentValues.put("place_address", place_address.trim());
		contentValues.put("place_latitude", place_latitude.trim());
		contentValues.put("place_longitude", place_longitude.trim());
		contentValues.put("place_array_data", "");
		// Returns the new place_row_id or throws SQLException on failure; a second row with the
		// same place_id is accepted.
		return database.insertOrThrow("fav_data", null, contentValues);
	}

	public FavouritesDatabase open() throws SQLException {
		database = dbHelper.getWritableDatabase();
		return this;
	}
	
	public FavouritesDatabase openReadable() throws SQLException {
		dbHelper = new DatabaseHelper(context, "book_dr_appoinment.db", null, 1);
		database = dbHelper.getReadableDatabase();
		return this;
	}

	public void close() {
		dbHelper.close();
	}

	public void removePlace(String placeId) {
		// Deletes every row whose place_id matches, so duplicates added by insertPlace all go at
		// once; a null id is sent as the text "null".
		database.delete("fav_data", "place_id=?", new String[]{String.valueOf(placeId)});
	}
	
	public List getAllPlaces() {
        List<FavouritePlace> placesList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Replaces the database field with a readable handle, so this works even if open() was
            // never called.
            database = dbHelper.getReadableDatabase();
            cursor = database.rawQuery("SELECT * FROM fav_data", null);

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            currentPlace = new FavouritePlace();
                            // Columns are looked up by name, so their order in the create table
                            // statement does not matter.
                            currentPlace.rowId = cursor.getInt(cursor.getColumnIndex("place_row_id"));
                            currentPlace.placeId = cursor.getString(cursor.getColumnIndex("place_id"));
                            currentPlace.placeType = cursor.getString(cursor.getColumnIndex("place_type"));
                            currentPlace.placeName = cursor.getString(cursor.getColumnIndex("place_name"));
                            currentPlace.placeAddress = cursor.getString(cursor.getColumnIndex("place_address"));
                            currentPlace.arrayData = cursor.getString(cursor.getColumnIndex("place_array_data"));
                            currentPlace.latitude = cursor.getString(cursor.getColumnIndex("place_latitude"));
                            currentPlace.longitude = cursor.getString(cursor.getColumnIndex("place_longitude"));
                            placesList.add(currentPlace);
                        } while (cursor.moveToNext());
                    }
                } else {
                    Log.e("Cursor ::", "Cursor null...");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return placesList;
	}
	
	public boolean hasPlace(String placeId) {
		database = dbHelper.getReadableDatabase();
		String selectQuery = "SELECT * FROM fav_data WHERE place_id=?";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(placeId)});
        boolean placeExists = false;
        if (cursor != null) {
            // Any number of matching rows, duplicates included, counts as present.
            if (cursor.getCount() != 0) {
            	placeExists = true;
            }
            cursor.close();
        }
      
		return placeExists;
	}

	public class DatabaseHelper extends SQLiteOpenHelper {
		
		/**
		 * The name, factory and version arguments are not passed on; super always receives the
		 * fixed file name and version 1.
		 */
		public DatabaseHelper(Context context, String name,	SQLiteDatabase.CursorFactory factory, int version) {
			super(context, "book_dr_appoinment.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase sqLiteDatabase) {			
			// place_id has no unique constraint, and coordinates are stored as text.
			sqLiteDatabase.execSQL("create table fav_data (place_row_id integer primary key autoincrement, place_id VARCHAR,place_type VARCHAR,place_name VARCHAR,place_address VARCHAR,place_latitude VARCHAR,place_longitude VARCHAR,place_array_data VARCHAR);");
			sqLiteDatabase.execSQL("create table custom_place_data (place_row_id integer primary key autoincrement, place_type_code VARCHAR,place_type_name VARCHAR);");
		}

		@Override
		public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
			// Both tables are dropped and onCreate rebuilds them empty, so every stored favourite
			// is lost.
			Log.w(tag, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
			sqLiteDatabase.execSQL("DROP TABLE IF EXISTS fav_data;");
			sqLiteDatabase.execSQL("DROP TABLE IF EXISTS custom_place_data;");
			onCreate(sqLiteDatabase);
		}
	}
}
