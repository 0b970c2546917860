package com.teltavia.user.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's local database fingel.db, creating on first use the tables MeghDootManager reads
 * and writes: the service catalogue in English, Marathi and Hindi (services, services_ma,
 * services_hi), the service types, the saved addresses and the expense manager entries.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "fingel.db";
	private static final int DATABASE_VERSION = 1;

	private static DataBaseHelper dataBaseHelper;
	private Context context;

	// The three services tables share these columns.
	private static final String SERVICE_COLUMNS = "(fingel_service_id INTEGER, service_name TEXT, service_description TEXT, "
			+ "service_type_name TEXT, fingel_service_type_id INTEGER, is_paid INTEGER, dblCharges TEXT, need_pickup INTEGER, "
			+ "need_verification INTEGER, pickup_lat REAL, pickup_lang REAL, filler1 TEXT, intIsIndirect TEXT, "
			+ "service_priority INTEGER, intIsServiceOffer INTEGER, strShortServiceOffer TEXT, intProductId INTEGER)";

	private DataBaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	/**
	 * One helper per application, built on the application context.
	 */
	public static synchronized DataBaseHelper getInstance(Context context) {
		if (dataBaseHelper == null || dataBaseHelper.context != context.getApplicationContext()) {
			dataBaseHelper = new DataBaseHelper(context.getApplicationContext());
		}
		return dataBaseHelper;
	}

	public SQLiteDatabase openDataBase() {
		return getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE services " + SERVICE_COLUMNS);
		db.execSQL("CREATE TABLE services_ma " + SERVICE_COLUMNS);
		db.execSQL("CREATE TABLE services_hi " + SERVICE_COLUMNS);
		db.execSQL("CREATE TABLE services_types (fingel_service_type_id INTEGER, service_name TEXT, "
				+ "service_description TEXT, service_type_name TEXT, is_paid INTEGER, filler1 TEXT)");
		db.execSQL("CREATE TABLE saved_address (address_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT, "
				+ "lat REAL, log REAL, nick_name TEXT)");
		db.execSQL("CREATE TABLE expense_manger_details (intId INTEGER, intCategoryTypeId INTEGER, "
				+ "strSubCategoryName TEXT, dblAmount REAL, isVisible TEXT, strDate TEXT, "
				+ "category_doubleAmount REAL, main_category_type INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
