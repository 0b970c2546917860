/*
 * Keeps a local SQLite copy of service records, service types, saved addresses and expense-manager
 * rows, and reads them back as `Service` and `Address` objects or as single values. Service rows
 * live in three parallel tables keyed by `fingel_service_id`. The language code picks the table: 0
 * is `services_ma`, 1 is `services` and 2 is `services_hi`. For any other code, most lookups fall
 * through to an empty list, "", 0 or null. Every method works through the database handle the
 * constructor opens, so a failed constructor leaves each later call without a usable handle.
 * Inserts catch and drop their errors, while the delete methods let SQL errors reach the caller.
 */
package com.teltavia.user.common;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.teltavia.user.R;
import com.teltavia.user.classes.Address;
import com.teltavia.user.classes.Service;
import com.teltavia.user.database.DataBaseHelper;
import com.teltavia.user.expensemanger.ExpensesSubDetails;
import com.teltavia.user.expensemanger.SubCategory;

import java.util.ArrayList;

/**
 * Used as a plain data-access object built from a `Context`; none of the shown methods depend on
 * activity state.
 */
public class MeghDootManager extends BaseActivity {

	/**
	 * Static, so every instance shares one handle, and each new instance reassigns it to whatever
	 * `openDataBase()` returns.
	 */
	private static SQLiteDatabase sqliteDatabase;
	private DataBaseHelper dataBaseHelper;
	private Context applicationContext;
	private int intDefault;
	private String strGuidFromDb, strAgentPassword, strOperName;
	private static int counter;
	SharedPrefrences sharedPrefrences;


	/**
	 * Gets the shared `DataBaseHelper` and opens the database before building the preferences
	 * wrapper. Any exception is printed and swallowed, so construction never fails visibly even
	 * when the database did not open.
	 */
	public MeghDootManager(Context context) {
		try 
		{
			applicationContext = context;
			dataBaseHelper = DataBaseHelper.getInstance(applicationContext);
			sqliteDatabase = dataBaseHelper.openDataBase();
			sharedPrefrences = new SharedPrefrences(applicationContext);
		} 
		catch (Exception e) 
		{
			System.out.println("Exception e" + e.toString());
		}
	}

	/**
	 * Writes one row into the English `services` table, binding the 17 values in the same order as
	 * the column list. Numbers, flags and coordinates are bound as text through `String.valueOf`,
	 * so a service id of 12 is sent as "12". A null name, description or type name makes `trim()`
	 * throw; the catch only builds a string, so the row is silently not written.
	 */
	public void addService(Service service)
	{
		String strSQL;
		strSQL = "";
		try 
		{

			strSQL = "INSERT INTO services(fingel_service_id,service_name,service_description,service_type_name,fingel_service_type_id,"
					+ "is_paid,dblCharges, need_pickup,need_verification,pickup_lat,pickup_lang,filler1,intIsIndirect,service_priority,intIsServiceOffer,strShortServiceOffer,intProductId)values"
					+ "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			// Only the name, description and type name are trimmed. Nullable text fields like
			// `filler1` and `strShortServiceOffer` pass through `String.valueOf` instead, so a
			// null becomes the four-letter text "null" rather than SQL NULL.
			sqliteDatabase.execSQL(strSQL, new Object[] {
					String.valueOf(service.getIntFingelServiceId()),
					service.getStrName().trim(),
					service.getStrDescription().trim(),
					service.getStrServiceTypeName().trim(),
					String.valueOf(service.getIntFingelServiceTypeId()),
					String.valueOf(service.getIntIsPaid()),
					String.valueOf(service.getDoubleCharges()),
					String.valueOf(service.getIntNeedPickup()),
					String.valueOf(service.getIntNeedVerification()),
					String.valueOf(service.getDblPickupLat()),
					String.valueOf(service.getDblPickupLng()),
					String.valueOf(service.getStrFiller1()),
					String.valueOf(service.getIntIsIndirect()),
					String.valueOf(service.getIntServicePriority()),
					String.valueOf(service.getIntIsServiceOffer()),
					String.valueOf(service.getStrShortServiceOffer()),
					String.valueOf(service.getIntProductId())
			});


		} catch (Exception exception) {
			exception.toString();
		}
	}
	
	/**
	 * Same 17-column insert as `addService`, but into `services_ma` with `service_name` taken from
	 * the Marathi name. Rows across the language tables line up by sharing `fingel_service_id`,
	 * which the localized lookups and joins below rely on. Failures print a stack trace and skip
	 * the row.
	 */
	public void addServiceMarathi(Service service)
	{
		String strSQL;
		strSQL = "";
		try 
		{

			strSQL = "INSERT INTO services_ma(fingel_service_id,service_name,service_description,service_type_name,fingel_service_type_id,"
					+ "is_paid,dblCharges, need_pickup,need_verification,pickup_lat,pickup_lang,filler1,intIsIndirect,service_priority,intIsServiceOffer,strShortServiceOffer,intProductId)values"
					+ "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			sqliteDatabase.execSQL(strSQL, new Object[] {
					String.valueOf(service.getIntFingelServiceId()),
					service.getStrServiceMarathi().trim(),
					service.getStrDescription().trim(),
					service.getStrServiceTypeName().trim(),
					String.valueOf(service.getIntFingelServiceTypeId()),
					String.valueOf(service.getIntIsPaid()),
					String.valueOf(service.getDoubleCharges()),
					String.valueOf(service.getIntNeedPickup()),
					String.valueOf(service.getIntNeedVerification()),
					String.valueOf(service.getDblPickupLat()),
					String.valueOf(service.getDblPickupLng()),
					String.valueOf(service.getStrFiller1()),
					String.valueOf(service.getIntIsIndirect()),
					String.valueOf(service.getIntServicePriority()),
					String.valueOf(service.getIntIsServiceOffer()),
					String.valueOf(service.getStrShortServiceOffer()),
					String.valueOf(service.getIntProductId())
			});


		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Same insert again for `services_hi`, with the Hindi name as `service_name`; the other 16
	 * values are the same ones `addService` writes.
	 */
	public void addServiceHindi(Service service)
	{
		String strSQL;
		strSQL = "";
		try 
		{

			strSQL = "INSERT INTO services_hi(fingel_service_id,service_name,service_description,service_type_name,fingel_service_type_id,"
					+ "is_paid,dblCharges, need_pickup,need_verification,pickup_lat,pickup_lang,filler1,intIsIndirect,service_priority,intIsServiceOffer,strShortServiceOffer,intProductId)values"
					+ "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			sqliteDatabase.execSQL(strSQL, new Object[] {
					String.valueOf(service.getIntFingelServiceId()),
					service.getStrServiceHindi().trim(),
					service.getStrDescription().trim(),
					service.getStrServiceTypeName().trim(),
					String.valueOf(service.getIntFingelServiceTypeId()),
					String.valueOf(service.getIntIsPaid()),
					String.valueOf(service.getDoubleCharges()),
					String.valueOf(service.getIntNeedPickup()),
					String.valueOf(service.getIntNeedVerification()),
					String.valueOf(service.getDblPickupLat()),
					String.valueOf(service.getDblPickupLng()),
					String.valueOf(service.getStrFiller1()),
					String.valueOf(service.getIntIsIndirect()),
					String.valueOf(service.getIntServicePriority()),
					String.valueOf(service.getIntIsServiceOffer()),
					String.valueOf(service.getStrShortServiceOffer()),
					String.valueOf(service.getIntProductId())
			});


		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
	/**
	 * Inserts one row into `services_types` keyed by the service's type id, with six bound values
	 * in column order. `filler1` is trimmed here, so a null filler aborts the insert through the
	 * swallowed exception.
	 */
	public void addServiceTypeService(Service service)
	{
		String strSQL;
		strSQL = "";
		try 
		{

			strSQL = "INSERT INTO services_types(fingel_service_type_id,service_name,service_description,"
					+ "service_type_name,is_paid,filler1)values"
					+ "(?,?,?,?,?,?)";
			sqliteDatabase.execSQL(strSQL, new Object[] {
					String.valueOf(service.getIntFingelServiceTypeId()),
					service.getStrName().trim(),
					service.getStrDescription().trim(),
					service.getStrServiceHindi().trim(),
					String.valueOf(service.getIntIsPaid()),
					service.getStrFiller1().trim()
			});
		} catch (Exception exception) {
			exception.toString();
		}
	}

	/**
	 * Removes every row from the English services table. There is no try/catch, so an SQL error
	 * propagates to the caller, unlike the add methods.
	 */
	public void deleteService(){
		String strDeleteService = "";
		strDeleteService = ("delete from services");

		sqliteDatabase.execSQL(strDeleteService);
		System.out.println("Data deleted English Sucessfully");
		Log.i("DeleteServices", "Data deleted English Sucessfully");
	}

	/**
	 * Clears `services_ma`; errors propagate, as in `deleteService`.
	 */
	public void deleteServiceMarathi(){
		String strDeleteService = "";
		strDeleteService = ("delete from services_ma");

		sqliteDatabase.execSQL(strDeleteService);
		System.out.println("Data deleted Marathi Sucessfully");
		Log.i("DeleteServices", "Data deleted Marathi Sucessfully");
	}

	/**
	 * Clears `services_hi`; errors propagate.
	 */
	public void deleteServiceHindi(){
		String strDeleteService = "";
		strDeleteService = ("delete from services_hi");

		sqliteDatabase.execSQL(strDeleteService);
		Log.i("DeleteServices", "Data deleted Hindi Sucessfully");
	}

	/**
	 * Clears `services_types`; errors propagate.
	 */
	public void deleteServiceTypes(){
		String strDeleteService = "";
		strDeleteService = ("delete from services_types");

		sqliteDatabase.execSQL(strDeleteService);
		System.out.println("Data deleted Sucessfully");
	}

	/**
	 * Returns every row of the language's service table in cursor order. Only id, name,
	 * description, type name, type id, paid flag and charges are copied, so the remaining
	 * `Service` fields keep their defaults. For a language other than 0–2 the cursor stays null
	 * and the empty list is returned.
	 */
	public ArrayList<Service> getServiceList(int language){
		String strSQL="";
		ArrayList<Service> arrListService = new ArrayList<Service>();
		Cursor c=null;

		if (language == 0) {
			arrListService = new ArrayList<Service>();
			strSQL = "SELECT * FROM services_ma";
			c = sqliteDatabase.rawQuery(strSQL, null);
		}
		else if (language == 1) {
			arrListService = new ArrayList<Service>();
			strSQL = "SELECT * FROM services";
			c = sqliteDatabase.rawQuery(strSQL, null);
		}
		else if (language == 2) {
			arrListService = new ArrayList<Service>();
			strSQL = "SELECT * FROM services_hi";
			c = sqliteDatabase.rawQuery(strSQL, null);
		}
		// On an empty result `moveToFirst` leaves the cursor after the last row, so the loop body
		// never runs and the list stays empty.
		if (c != null) 
		{
			System.out.println("null ");
			c.moveToFirst();
			while (!c.isAfterLast()) {
				System.out.println(c.getString(c.getColumnIndex("service_name")));

				Service service = new Service();
				service.setIntFingelServiceId(c.getInt(c.getColumnIndex("fingel_service_id")));
				// The stored name is trimmed; a null `service_name` would throw here, and this
				// method has no catch.
				service.setStrName(c.getString(c.getColumnIndex("service_name")).trim());
				service.setStrDescription(c.getString(c.getColumnIndex("service_description")));
				service.setStrServiceTypeName(c.getString(c.getColumnIndex("service_type_name")));
				service.setIntFingelServiceTypeId(c.getInt(c.getColumnIndex("fingel_service_type_id")));
				service.setIntIsPaid(c.getInt(c.getColumnIndex("is_paid")));
				// Charges are read as text and handed to the setter as a string, not converted to
				// a double here.
				service.setDoubleCharges((c.getString(c.getColumnIndex("dblCharges"))));

				arrListService.add(service);
				c.moveToNext();
			}
			c.close();
		}
		return arrListService;
	}


	/**
	 * Filters the language's table down to rows whose `service_name` equals one of eight string
	 * resources. The resources resolve in the app's current locale, and the same eight are used
	 * for all three tables, so rows only match when the table's names equal the resource text for
	 * that locale.
	 */
	public ArrayList<Service>  getServiceTypeList(Context mContext,int language){
		String strSQL="";
		ArrayList<Service> arrListService = new ArrayList<Service>();


		Cursor c=null;

		if (language == 0) {
			arrListService = new ArrayList<Service>();
			// Each resource string is wrapped in single quotes and joined with commas, giving
			// `IN('a','b',…,'h')` with exactly eight entries.
			strSQL = "SELECT * FROM services_ma where "
					+ "service_name in('"
					+ mContext.getResources().getString(R.string.money_transfer1)  + "',"
					+ "'"
					+ mContext.getResources().getString(R.string.loan1)  + "',"
					+ "'"
					+ mContext.getResources().getString(R.string.bank_deposit1)  + "',"
					+ "'"
					+ mContext.getResources().getString(R.string.bank_withdrawal1)  + "',"
					+ "'"
					+ mContext.getResources().getString(R.string.mutual_fund1)  + "',"
					+ "'"
					+ mContext.getResources().getString(R.string.insurance1)  + "',"
					+ "'"
					+ mContext.getResources().getString(R.string.forex1)  + "',"
					+ "'"
					+ mContext.getResources().getString(R.string.tax1)  + "')";

			c = sqliteDatabase.rawQuery(strSQL, null);
		}
		else if (language == 1) {
			arrListService = new ArrayList<Service>();
			strSQL = "SELECT * FROM services where "
					+ "service_name in('"
					+ mContext.getResources().getString(R.string.money_transfer1)  + "',"
					+ "'"
					+ mContext.getResources().getString(R.string.loan1)  + "',"
					+ "'"
					+ mContext.getResources().getString(R.string.bank_deposit1)  + "',"
					+ "'"
					+ mContext.getResources().getString(R.string.bank_withdrawal1)  + "',"
					+ "'"
					+ mContext.getResources().getString(R.string.mutual_fund1)  + "',"
					+ "'"
					+ mContext.getResources().getString(R.string.insurance1)  + "',"
					+ "'"
					+ mContext.getResources().getString(R.string.forex1)  + "',"
					+ "'"
					+ mContext.getResources().getString(R.string.tax1)  + "')";
			c = sqliteDatabase.rawQuery(strSQL, null);
		}
		else if (language == 2) {
			arrListService = new ArrayList<Service>();

			strSQL = "SELECT * FROM services_hi where "
					+ "service_name in('"
					+ mContext.getResources().getString(R.string.money_transfer1)  + "',"
					+ "'"
					+ mContext.getResources().getString(R.string.loan1)  + "',"
					+ "'"
					+ mContext.getResources().getString(R.string.bank_deposit1)  + "',"
					+ "'"
					+ mContext.getResources().getString(R.string.bank_withdrawal1)  + "',"
					+ "'"
					+ mContext.getResources().getString(R.string.mutual_fund1)  + "',"
					+ "'"
					+ mContext.getResources().getString(R.string.insurance1)  + "',"
					+ "'"
					+ mContext.getResources().getString(R.string.forex1)  + "',"
					+ "'"
					+ mContext.getResources().getString(R.string.tax1)  + "')";
			c = sqliteDatabase.rawQuery(strSQL, null);
		}
		// The inner try lets one bad row print its error; the outer catch discards any error from
		// the cursor as a whole. `fingel_service_id` is not copied, so those objects carry only
		// the type id.
		if (c != null) {
			try
			{
				c.moveToFirst();
				while (!c.isAfterLast()) {
					try
					{
						System.out.println(c
								.getString(c.getColumnIndex("service_name")));

						Service service = new Service();
						service.setIntFingelServiceTypeId(c.getInt(c.getColumnIndex("fingel_service_type_id")));
						service.setStrName(c.getString(c.getColumnIndex("service_name")).trim());
						service.setStrDescription(c.getString(c.getColumnIndex("service_description")));
						service.setStrServiceTypeName(c.getString(c.getColumnIndex("service_type_name")));
						service.setIntIsPaid(c.getInt(c.getColumnIndex("is_paid")));
						service.setDoubleCharges(c.getString(c.getColumnIndex("dblCharges")));
						arrListService.add(service);
						c.moveToNext();
					}catch (Exception exception) {
						System.out.println("Exception" + exception.toString());
					}
				}
				c.close();
			}catch (Exception exception) {
			}
		}

		return arrListService;
	}

	/**
	 * Returns the services flagged for a campaign, meaning English rows with `filler1 = 1`, in
	 * `service_priority` order, as seen in the selected language. For Marathi and Hindi the
	 * localized rows are joined to the English table on `fingel_service_id`, so the flag is always
	 * read from the English row. For example, if English id 4 has `filler1 = 1`, the Hindi row
	 * with id 4 is returned.
	 */
	public ArrayList<Service>  getServiceTypeListAccourdingToCampain(Context mContext,int language){
		String strSQL="";
		ArrayList<Service> arrListService = new ArrayList<Service>();

		Cursor c = null;

		if (language == 0) {
			arrListService = new ArrayList<Service>();

			strSQL = "SELECT a.* FROM services_ma as a Inner Join  services ON  a.fingel_service_id== services.fingel_service_id AND services.filler1=1 ORDER BY service_priority";
			c = sqliteDatabase.rawQuery(strSQL, null);
		}
		else if (language == 1) {
			arrListService = new ArrayList<Service>();
			// The condition compares `fingel_service_id` with itself, which is true for any
			// non-null id, so in practice only `filler1 = 1` filters rows here.
			strSQL = "SELECT * FROM services where services.fingel_service_id== services.fingel_service_id AND services.filler1=1 ORDER BY service_priority";
			c = sqliteDatabase.rawQuery(strSQL, null);
		}else if (language == 2) {
			arrListService = new ArrayList<Service>();

			strSQL = "SELECT a.* FROM services_hi as a Inner Join  services ON  a.fingel_service_id== services.fingel_service_id AND services.filler1=1 ORDER BY service_priority";
			c = sqliteDatabase.rawQuery(strSQL, null);
		}
		if (c != null) {
			try
			{
				c.moveToFirst();
				while (!c.isAfterLast()) {
					try
					{
						System.out.println(c
								.getString(c.getColumnIndex("service_name")));

						// Unlike the other list readers, this one also copies `filler1`, the offer
						// flag and the short offer text for display.
						Service service = new Service();
						service.setIntFingelServiceId(c.getInt(c.getColumnIndex("fingel_service_id")));
						service.setIntFingelServiceTypeId(c.getInt(c.getColumnIndex("fingel_service_type_id")));
						service.setStrName(c.getString(c.getColumnIndex("service_name")).trim());
						service.setStrDescription(c.getString(c.getColumnIndex("service_description")));
						service.setStrServiceTypeName(c.getString(c.getColumnIndex("service_type_name")));
						service.setIntIsPaid(c.getInt(c.getColumnIndex("is_paid")));
						service.setDoubleCharges(c.getString(c.getColumnIndex("dblCharges")));
						service.setStrFiller1(c.getString(c.getColumnIndex("filler1")));
						service.setIntIsServiceOffer(c.getInt(c.getColumnIndex("intIsServiceOffer")));
						service.setStrShortServiceOffer(c.getString(c.getColumnIndex("strShortServiceOffer")));
						arrListService.add(service);
						c.moveToNext();
					}catch (Exception exception) {
						System.out.println("Exception" + exception.toString());
					}
				}
				c.close();
			}catch (Exception exception) {
				exception.toString();
			}
		}

		return arrListService;
	}

	/**
	 * Returns all English service rows without a language switch. Names are not trimmed here,
	 * unlike `getServiceList(int)`.
	 */
	public ArrayList<Service> getServiceList(){
		String strSQL="";
		ArrayList<Service> arrListService = new ArrayList<Service>();
		strSQL = "SELECT * FROM services";
		Cursor c=null;

		c = sqliteDatabase.rawQuery(strSQL, null);
		if (c != null) 
		{
			System.out.println("null ");
			c.moveToFirst();
			while (!c.isAfterLast()) {
				Service service = new Service();
				service.setIntFingelServiceId(c.getInt(c.getColumnIndex("fingel_service_id")));
				service.setStrName(c.getString(c.getColumnIndex("service_name")));
				service.setStrDescription(c.getString(c.getColumnIndex("service_description")));
				service.setStrServiceTypeName(c.getString(c.getColumnIndex("service_type_name")));
				service.setIntFingelServiceTypeId(c.getInt(c.getColumnIndex("fingel_service_type_id")));
				service.setIntIsPaid(c.getInt(c.getColumnIndex("is_paid")));
				service.setDoubleCharges(c.getString(c.getColumnIndex("dblCharges")));

				arrListService.add(service);
				c.moveToNext();
			}
			c.close();
		}
		return arrListService;
	}


	/**
	 * Returns every English service that shares a type with any service whose name matches
	 * `strName`. No `%` is appended, so `LIKE` acts as an equality test that ignores ASCII case
	 * unless `strName` itself contains `%` or `_`. For example, "loan" matching a row of type 5
	 * returns all rows of type 5. A null name is bound as the text "null".
	 */
	public ArrayList<Service> getServiceList(String strName){
		ArrayList<Service> arrListService = new ArrayList<Service>();

		Cursor c=null;



		c = sqliteDatabase.rawQuery("Select * from services where fingel_service_type_id IN(SELECT fingel_service_type_id from services where service_name like ?)", new String[] { String.valueOf(strName) });
		if (c != null) 
		{
			System.out.println("null ");
			c.moveToFirst();
			while (!c.isAfterLast()) {
				Service service = new Service();
				service.setIntFingelServiceId(c.getInt(c.getColumnIndex("fingel_service_id")));
				service.setStrName(c.getString(c.getColumnIndex("service_name")));
				service.setStrDescription(c.getString(c.getColumnIndex("service_description")));
				service.setStrServiceTypeName(c.getString(c.getColumnIndex("service_type_name")));
				service.setIntFingelServiceTypeId(c.getInt(c.getColumnIndex("fingel_service_type_id")));
				service.setIntIsPaid(c.getInt(c.getColumnIndex("is_paid")));
				service.setDoubleCharges(c.getString(c.getColumnIndex("dblCharges")));

				arrListService.add(service);
				c.moveToNext();
			}
			c.close();
		}
		return arrListService;
	}

	/**
	 * Prefix match: `strName + "%"` turns "Bank" into `Bank%`. The loop overwrites the result on
	 * every row, so if "Bank Deposit" and "Bank Withdrawal" both match, the type id of the last
	 * row the cursor yields wins. The method returns 0 when nothing matches.
	 */
	public int getServiceType(String strName){
		int intServiceTypeId = 0;
		Cursor c=null;



		c = sqliteDatabase.rawQuery("Select fingel_service_type_id from services where service_name like ?", new String[] { strName + "%" });
		if (c != null) 
		{
			System.out.println("null ");
			c.moveToFirst();
			while (!c.isAfterLast()) {
				intServiceTypeId = c.getInt(c.getColumnIndex("fingel_service_type_id"));
				c.moveToNext();
			}
			c.close();
		}
		return intServiceTypeId;
	}

	/**
	 * Same prefix lookup as `getServiceType`, but against the table named by the caller. The name
	 * is spliced into the SQL text, so it must be an existing table that has `service_name` and
	 * `fingel_service_type_id` columns.
	 */
	public int getRequestServiceType(String strName,String tableName){
		int intServiceTypeId = 0;
		Cursor c=null;
		String strQuery = "";
		strQuery = "Select fingel_service_type_id from " +tableName + " where service_name like ?";
		System.out.println("*********** Query " + strQuery);
		c = sqliteDatabase.rawQuery(strQuery, new String[] { strName + "%" });
		if (c != null) 
		{
			System.out.println("null ");
			c.moveToFirst();
			while (!c.isAfterLast()) {
				intServiceTypeId = c.getInt(c.getColumnIndex("fingel_service_type_id"));
				c.moveToNext();
			}
			c.close();
		}
		return intServiceTypeId;
	}

	/**
	 * Returns `need_verification` for the given English service id, or 0 when the id has no row;
	 * the id is concatenated into the SQL as an integer.
	 */
	public int getServiceVerificationType(int intServiceId){

		int intServiceVerificationType = 0;
		Cursor c=null;

		String strSQL = "Select * from services where fingel_service_id="+intServiceId;

		System.out.println(strSQL);

		c = sqliteDatabase.rawQuery(strSQL, null);
		if (c != null) 
		{
			System.out.println("null ");
			c.moveToFirst();
			while (!c.isAfterLast()) {
				intServiceVerificationType = c.getInt(c.getColumnIndex("need_verification"));
				c.moveToNext();
			}
			c.close();
		}
		return intServiceVerificationType;
	}
	/**
	 * Builds a partial `Service` that holds only the pickup flag and the pickup latitude and
	 * longitude for the id; the method returns null when no row exists. Callers must not expect
	 * the name, charges or ids to be set.
	 */
	public Service getServiceObject(int intServiceId){

		String strSQL = "Select * from services where fingel_service_id="+intServiceId;

		Cursor c = sqliteDatabase.rawQuery(strSQL, null);

		Service service = null;
		if (c != null) 
		{
			c.moveToFirst();
			while (!c.isAfterLast())
			{
				service = new Service();
				service.setIntNeedPickup(c.getInt(c.getColumnIndex("need_pickup")));
				service.setDblPickupLat(c.getDouble(c.getColumnIndex("pickup_lat")));
				service.setDblPickupLng(c.getDouble(c.getColumnIndex("pickup_lang")));
				c.moveToNext();
			}
			c.close();
		}
		return service;
	}

	/**
	 * Looks up the id of a service by exact name in the language's table, returning the last match
	 * or 0. `strName.trim()` runs before any query, so a null name throws.
	 */
	public int getServiceId(String strName, int language){
		int intServiceTypeId = 0;
		Cursor c=null;
		String strQuery = "";

		System.out.println("---------------- " + strName.trim());
		if (language == 0) {
			strQuery = "Select fingel_service_id from services_ma where service_name=?";
		}
		else if (language == 1) {
			strQuery = "Select fingel_service_id from services where service_name=?";
		}
		else if (language == 2) {
			strQuery = "Select fingel_service_id from services_hi where service_name=?";
		}


		// The bound name is trimmed and upper-cased, so with SQLite's default case-sensitive
		// comparison only stored names already in upper case can match. For a language outside 0–2
		// the query string stays empty and no arguments are bound.
		c = sqliteDatabase.rawQuery(strQuery, strQuery.length() == 0 ? null : new String[] { strName.trim().toUpperCase() });
		if (c != null) 
		{
			System.out.println("null ");
			c.moveToFirst();
			while (!c.isAfterLast()) {
				intServiceTypeId = c.getInt(c.getColumnIndex("fingel_service_id"));
				c.moveToNext();
			}
			c.close();
		}
		return intServiceTypeId;
	}

	/**
	 * Same exact, upper-cased name lookup as `getServiceId`, but it returns `intProductId`
	 * instead; the result is 0 when nothing matches.
	 */
	public int getProductID(String strName, int language){
		int intServiceTypeId = 0;
		Cursor c=null;
		String strQuery = "";

		System.out.println("---------------- " + strName.trim());
		if (language == 0) {
			strQuery = "Select intProductId from services_ma where service_name=?";
		}
		else if (language == 1) {
			strQuery = "Select intProductId from services where service_name=?";
		}
		else if (language == 2) {
			strQuery = "Select intProductId from services_hi where service_name=?";
		}


		c = sqliteDatabase.rawQuery(strQuery, strQuery.length() == 0 ? null : new String[] { strName.trim().toUpperCase() });
		if (c != null)
		{
			System.out.println("null ");
			c.moveToFirst();
			while (!c.isAfterLast()) {
				intServiceTypeId = c.getInt(c.getColumnIndex("intProductId"));
				c.moveToNext();
			}
			c.close();
		}
		return intServiceTypeId;
	}



	/**
	 * Translates a name into the selected language through the shared `fingel_service_id`. The
	 * subquery's join condition tests only `services.service_name`, so it pairs each English row
	 * with that name with every `services_types` row. If `services_types` is empty, the subquery
	 * yields no ids and "" is returned.
	 */
	public String getServiceName(String strName, int language){
		String strServiceName = "";
		Cursor c=null;



		if (language == 0) {
			c = sqliteDatabase.rawQuery("Select service_name from services_ma where services_ma.fingel_service_id IN(Select services.fingel_service_id from services Inner join services_types ON services.service_name=?)", new String[] { String.valueOf(strName) });
		}
		else if (language == 1) {
			c = sqliteDatabase.rawQuery("Select service_name from services where services.fingel_service_id IN(Select services.fingel_service_id from services Inner join services_types ON services.service_name=?)", new String[] { String.valueOf(strName) });
		}
		else if(language == 2)
		{
			c = sqliteDatabase.rawQuery("Select service_name from services_hi where services_hi.fingel_service_id IN(Select services.fingel_service_id from services Inner join services_types ON services.service_name=?)", new String[] { String.valueOf(strName) });
		}
		if (c != null) 
		{
			System.out.println("null ");
			c.moveToFirst();
			while (!c.isAfterLast()) {
				strServiceName = c.getString(c.getColumnIndex("service_name"));

				c.moveToNext();
			}
			c.close();
		}
		return strServiceName;
	}

	/**
	 * Returns `strName` itself when the language's table has a row with exactly that name, and ""
	 * otherwise, so it works as an existence check. Cursor errors are printed and the current
	 * value is returned.
	 */
	public String getServiceName1(String strName, int language) {
		String strServiceName = "";
		Cursor c = null;
		String strQuery;

		if (language == 0) {
			strQuery = "Select service_name from services_ma where service_name=?";
			c = sqliteDatabase.rawQuery(strQuery, new String[] { String.valueOf(strName) });
		} else if (language == 1) {
			c = sqliteDatabase.rawQuery(
					"Select service_name from services where service_name=?",
					new String[] { String.valueOf(strName) });
		} else if (language == 2) {
			c = sqliteDatabase.rawQuery(
					"Select service_name from services_hi where service_name=?",
					new String[] { String.valueOf(strName) });
		}
		if (c != null) {
			try
			{
				c.moveToFirst();
				while (!c.isAfterLast()) {
					strServiceName = c.getString(c.getColumnIndex("service_name"));

					c.moveToNext();
				}
				c.close();		
			}
			catch(Exception e)
			{
				System.out.print("" + e.toString());
			}
		}
		return strServiceName;
	}

	/**
	 * Maps an English service name to its name in the selected language: the subquery finds the
	 * English row's id, and the outer query reads that id from the chosen table. For example,
	 * English "Loan" with id 7 becomes the `service_name` of `services_hi` row 7 when the language
	 * is 2. The method returns "" when there is no match.
	 */
	public String getServiceNameFromEnglish(String strName, int language){
		String strServiceName = "";
		Cursor c=null;



		if (language == 0) {
			c = sqliteDatabase.rawQuery("Select service_name from services_ma where services_ma.fingel_service_id IN(Select services.fingel_service_id from services where services.service_name=?)", new String[] { String.valueOf(strName) });
		}
		else if (language == 1) {
			c = sqliteDatabase.rawQuery("Select service_name from services where services.fingel_service_id IN(Select services.fingel_service_id from services where services.service_name=?)", new String[] { String.valueOf(strName) });
		}
		else if(language == 2)
		{
			c = sqliteDatabase.rawQuery("Select service_name from services_hi where services_hi.fingel_service_id IN(Select services.fingel_service_id from services where services.service_name=?)", new String[] { String.valueOf(strName) });
		}
		if (c != null) 
		{

			c.moveToFirst();
			while (!c.isAfterLast()) {
				strServiceName = c.getString(c.getColumnIndex("service_name"));

				c.moveToNext();
			}
			c.close();
		}
		return strServiceName;
	}

	/**
	 * Matches rows whose stored name, with both ends trimmed, starts with `strName`. Only the
	 * first matching row is turned into a `Service`; the cursor is closed before returning it. The
	 * method returns null when nothing matches or the language code is outside 0–2.
	 */
	public Service getServiceObject(String strName, int language){

		Service service = null;
		Cursor c=null;
		if (language == 0) {
			c = sqliteDatabase.rawQuery("Select * from services_ma where ltrim(rtrim(service_name)) like ?", new String[] { strName + "%" });
		}
		else if (language == 1) {
			c = sqliteDatabase.rawQuery("Select * from services where ltrim(rtrim(service_name)) like ?", new String[] { strName + "%" });
		}
		else if(language == 2)
		{
			c = sqliteDatabase.rawQuery("Select * from services_hi where ltrim(rtrim(service_name)) like ?", new String[] { strName + "%" });
		}
		if (c != null) 
		{
			c.moveToFirst();
			while (!c.isAfterLast()) {
				service = new Service();
				service.setIntFingelServiceId(c.getInt(c.getColumnIndex("fingel_service_id")));
				service.setStrName(c.getString(c.getColumnIndex("service_name")));
				service.setStrDescription(c.getString(c.getColumnIndex("service_description")));
				service.setStrServiceTypeName(c.getString(c.getColumnIndex("service_type_name")));
				service.setIntFingelServiceTypeId(c.getInt(c.getColumnIndex("fingel_service_type_id")));
				service.setIntIsPaid(c.getInt(c.getColumnIndex("is_paid")));
				service.setDoubleCharges(c.getString(c.getColumnIndex("dblCharges")));
				c.moveToNext();

				c.close();
				return service;
			}
			c.close();
		}
		return null;
	}

	/**
	 * Returns the first row for `serviceId` as a `Service` with the seven common fields, or null
	 * when the id is absent.
	 */
	public Service getServiceObject(String strName, int language, int serviceId){

		Service service = null;
		Cursor c=null;
		// name and language are ignored; the lookup is always by id in the English table
		c = sqliteDatabase.rawQuery("Select * from services where fingel_service_id="+serviceId, null);
		if (c != null) 
		{
			c.moveToFirst();
			while (!c.isAfterLast()) {
				service = new Service();
				service.setIntFingelServiceId(c.getInt(c.getColumnIndex("fingel_service_id")));
				service.setStrName(c.getString(c.getColumnIndex("service_name")));
				service.setStrDescription(c.getString(c.getColumnIndex("service_description")));
				service.setStrServiceTypeName(c.getString(c.getColumnIndex("service_type_name")));
				service.setIntFingelServiceTypeId(c.getInt(c.getColumnIndex("fingel_service_type_id")));
				service.setIntIsPaid(c.getInt(c.getColumnIndex("is_paid")));
				service.setDoubleCharges(c.getString(c.getColumnIndex("dblCharges")));
				c.moveToNext();

				c.close();
				return service;
			}
			c.close();
		}
		return null;
	}

	/**
	 * Returns the `intIsIndirect` value of the first row for the id, parsed from its text form;
	 * the result is 0 when the id has no row. The cursor is closed on the successful path before
	 * returning.
	 */
	public int getPartnerAllowcationType(int intServiceId){

		Cursor c=null;
		c = sqliteDatabase.rawQuery("Select * from services where fingel_service_id="+intServiceId, null);
		int intServiceType=0;

		if (c != null) 
		{
			c.moveToFirst();
			while (!c.isAfterLast()) {
				try 
				{
					intServiceType = Integer.parseInt(c.getString(c.getColumnIndex("intIsIndirect")));
					System.out.println("******************  intIsIndirect=" + intServiceType);
					c.close();
					return intServiceType;
				} catch (Exception e) {
					e.toString();
				}
			}
			c.close();
		}
		return intServiceType;
	}

	/**
	 * Loads the first row for the id from the language's table. The try/catch surrounds only the
	 * field reads. The method returns null for an absent id or a language outside 0–2.
	 */
	public Service getServiceObject(int intServiceId, int language){

		Service service = null;
		Cursor c=null;
		if (language == 0) {
			c = sqliteDatabase.rawQuery("Select * from services_ma where fingel_service_id="+intServiceId, null);
		}
		else if (language == 1) {
			c = sqliteDatabase.rawQuery("Select * from services where fingel_service_id="+intServiceId, null);
		}
		else if(language == 2)
		{
			c = sqliteDatabase.rawQuery("Select * from services_hi where fingel_service_id="+intServiceId, null);
		}
		if (c != null) 
		{
			c.moveToFirst();
			while (!c.isAfterLast()) {
				try {
					service = new Service();
					service.setIntFingelServiceId(c.getInt(c.getColumnIndex("fingel_service_id")));
					service.setStrName(c.getString(c.getColumnIndex("service_name")));
					service.setStrDescription(c.getString(c.getColumnIndex("service_description")));
					service.setStrServiceTypeName(c.getString(c.getColumnIndex("service_type_name")));
					service.setIntFingelServiceTypeId(c.getInt(c.getColumnIndex("fingel_service_type_id")));
					service.setIntIsPaid(c.getInt(c.getColumnIndex("is_paid")));
					service.setDoubleCharges(c.getString(c.getColumnIndex("dblCharges")));
					c.moveToNext();

					c.close();
					return service;
				} catch (Exception e) {
					e.toString();
				}

			}
			c.close();
		}
		return service;
	}


	/**
	 * Returns every saved address in cursor order, copying id, text, latitude, longitude and
	 * nickname.
	 */
	public ArrayList<Address> getAddressList(){
		String strSQL="";
		ArrayList<Address> arrListAddress = new ArrayList<Address>();
		strSQL = "Select * from saved_address";
		Cursor c=null;

		c = sqliteDatabase.rawQuery(strSQL, null);
		if (c != null) 
		{
			c.moveToFirst();
			while (!c.isAfterLast()) {
				Address address = new Address();
				address.setIntAddressId(c.getInt(c.getColumnIndex("address_id")));
				address.setStrAddress(c.getString(c.getColumnIndex("address")));
				address.setDoubleLat(c.getDouble(c.getColumnIndex("lat")));
				address.setDoubleLog(c.getDouble(c.getColumnIndex("log")));
				address.setStrNickname(c.getString(c.getColumnIndex("nick_name")));

				arrListAddress.add(address);
				c.moveToNext();
			}
			c.close();
		}
		return arrListAddress;
	}

	/**
	 * Inserts an address without `address_id`, leaving that column to the table's default.
	 * Coordinates are bound as `Double` objects, while the address and nickname go through
	 * `String.valueOf`, so a null becomes "null". The method returns true after a successful
	 * insert and false on any exception.
	 */
	public boolean addAddress(Address address){

		String strSQL = "";
		try 
		{

			strSQL = "INSERT INTO saved_address(address,lat,log,nick_name)"
					+ " VALUES (?,?,?,?)";
			sqliteDatabase.execSQL(strSQL, new Object[] {
					String.valueOf(address.getStrAddress()),
					address.getDoubleLat(),
					address.getDoubleLog(),
					String.valueOf(address.getStrNickname())
			});
			System.out.println("Data added in serice types Sucessfully");
			return true;
		} catch (Exception exception) {
			exception.toString();
			return false;
		}
	}


	/**
	 * Returns the name stored for an id in the language's table, or "" if there is none; the last
	 * row read wins.
	 */
	public String getServiceNameFromServiceId(int intServiceId, int language){
		String strServiceName = "";
		Cursor c=null;



		if (language == 0) {
			c = sqliteDatabase.rawQuery("Select service_name from services_ma where services_ma.fingel_service_id="+ intServiceId, null);
		}
		else if (language == 1) {
			c = sqliteDatabase.rawQuery("Select service_name from services where services.fingel_service_id="+ intServiceId, null);
		}
		else if(language == 2)
		{
			c = sqliteDatabase.rawQuery("Select service_name from services_hi where services_hi.fingel_service_id="+ intServiceId, null);
		}
		if (c != null) 
		{
			System.out.println("null ");
			c.moveToFirst();
			while (!c.isAfterLast()) {
				strServiceName = c.getString(c.getColumnIndex("service_name"));

				c.moveToNext();
			}
			c.close();
		}
		return strServiceName;
	}

	/**
	 * Same result as `getServiceObject(int, int)`: the first row for the id with seven fields, or
	 * null. This version has no try/catch, so a read error propagates.
	 */
	public Service getServiceDetails(int intServiceId, int language){

		Service service = null;
		Cursor c=null;
		if (language == 0) {
			c = sqliteDatabase.rawQuery("Select * from services_ma where fingel_service_id="+intServiceId, null);
		}
		else if (language == 1) {
			c = sqliteDatabase.rawQuery("Select * from services where fingel_service_id="+intServiceId, null);
		}
		else if(language == 2)
		{
			c = sqliteDatabase.rawQuery("Select * from services_hi where fingel_service_id="+intServiceId, null);
		}
		if (c != null) 
		{
			c.moveToFirst();
			while (!c.isAfterLast()) {
				service = new Service();
				service.setIntFingelServiceId(c.getInt(c.getColumnIndex("fingel_service_id")));
				service.setStrName(c.getString(c.getColumnIndex("service_name")));
				service.setStrDescription(c.getString(c.getColumnIndex("service_description")));
				service.setStrServiceTypeName(c.getString(c.getColumnIndex("service_type_name")));
				service.setIntFingelServiceTypeId(c.getInt(c.getColumnIndex("fingel_service_type_id")));
				service.setIntIsPaid(c.getInt(c.getColumnIndex("is_paid")));
				service.setDoubleCharges(c.getString(c.getColumnIndex("dblCharges")));
				c.moveToNext();

				c.close();
				return service;
			}
			c.close();
		}
		return null;
	}

	/**
	 * Removes every expense-manager row; errors propagate to the caller.
	 */
	public void deleteExpensemangerDetails(){
		sqliteDatabase.execSQL("delete from expense_manger_details");
	}

	/**
	 * Inserts one expense-manager row; `intPrevData` picks which values go in. With 1, the
	 * subcategory's own id, name and amount are stored. With any other value, `intId` is fixed to
	 * '0' and the name and amount are left as empty strings, while the category type, visibility,
	 * date, main amount and main category are still bound. Booleans are stored as "true" or
	 * "false" text, and 1500.0 becomes "1500.0".
	 */
	public void addExpensemangerDetails(SubCategory subCategory,
			double dblMainCatAmt, int intMainCatId, int intPrevData) {

		String strSQL;
		strSQL = "";
		try {
			Object[] bindArgs;
			if (intPrevData == 1) {
				strSQL = "INSERT INTO expense_manger_details(intId,intCategoryTypeId,"
						+ "strSubCategoryName,dblAmount,isVisible,strDate"
						+ ",category_doubleAmount,main_category_type)values"
						+ "(?,?,?,?,?,?,?,?)";
				bindArgs = new Object[] {
						String.valueOf(subCategory.getIntId()),
						String.valueOf(subCategory.getIntCategoryTypeId()),
						String.valueOf(subCategory.getStrSubCategoryName()),
						String.valueOf(subCategory.getDoubleAmt()),
						String.valueOf(subCategory.isVisible()),
						String.valueOf(subCategory.getStrDate()),
						String.valueOf(dblMainCatAmt),
						String.valueOf(intMainCatId)
				};
			} else {
				// The placeholders here line up with the five remaining columns:
				// `intCategoryTypeId`, `isVisible`, `strDate`, `category_doubleAmount` and
				// `main_category_type`.
				strSQL = "INSERT INTO expense_manger_details(intId,intCategoryTypeId,"
						+ "strSubCategoryName,dblAmount,isVisible,strDate"
						+ ",category_doubleAmount,main_category_type)values"
						+ "('0',?,'','',?,?,?,?)";
				bindArgs = new Object[] {
						String.valueOf(subCategory.getIntCategoryTypeId()),
						String.valueOf(subCategory.isVisible()),
						String.valueOf(subCategory.getStrDate()),
						String.valueOf(dblMainCatAmt),
						String.valueOf(intMainCatId)
				};
			}

			sqliteDatabase.execSQL(strSQL, bindArgs);

			System.out.println("Expense manager data added Sucessfully:"
					+ strSQL);

		} catch (Exception exception) {
			exception.toString();
			System.out.println("Expense manager " + exception.toString());
		}
	}


	/**
	 * Inserts a category-level row built from `ExpensesSubDetails`, with `intId` and `dblAmount`
	 * fixed to '0'. Binding order: the item's id goes to `intCategoryTypeId` and its category type
	 * name to `strSubCategoryName`. The category-value flag goes to `isVisible`, then the date,
	 * and its amount goes to `category_doubleAmount`; the caller's main category id fills the last
	 * column.
	 */
	public void addExpensemangerDetails1(ExpensesSubDetails subCategory,
			double dblMainCatAmt, int intMainCatId, int intPrevData) {

		String strSQL;
		strSQL = "";
		try {
			strSQL = "INSERT INTO expense_manger_details(intId,intCategoryTypeId,"
					+ "strSubCategoryName,dblAmount,isVisible,strDate"
					+ ",category_doubleAmount,main_category_type)values"
					+ "('0',?,?,'0',?,?,?,?)";

			sqliteDatabase.execSQL(strSQL, new Object[] {
					String.valueOf(subCategory.getIntId()),
					String.valueOf(subCategory.getStrCategoryTypeName()),
					String.valueOf(subCategory.isBlnIsCategoryValue()),
					String.valueOf(subCategory.getStrDate()),
					String.valueOf(subCategory.getDoubleAmount()),
					String.valueOf(intMainCatId)
			});

		} catch (Exception exception) {
			exception.toString();
			System.out.println("Expense manager " + exception.toString());
		}
	}


	/**
	 * Writes the same category total into every row that has this category type under this main
	 * category; `getTotalExpense` depends on that when it takes one amount per pair. The double is
	 * concatenated using Java's `toString`, so 1500.0 appears as 1500.0 and 12,000,000 as 1.2E7,
	 * which SQLite also reads as a number.
	 */
	public void updateExpenseDetails(double dblCatTypeTotalAmt,
			int intCatTypeId, int intMainCatId) {

		try {
			String strSQL = "update expense_manger_details set category_doubleAmount="+dblCatTypeTotalAmt+" where intCategoryTypeId="+intCatTypeId+" AND main_category_type="+intMainCatId;
			System.out.println(strSQL);
			sqliteDatabase.execSQL(strSQL);
		} catch (Exception exception) {
			exception.toString();
			System.out.println("Expense manager " + exception.toString());
		}
	}

	/**
	 * The inner query groups rows by (category type, main category) and keeps one
	 * `category_doubleAmount` per group; since `updateExpenseDetails` writes one total to the
	 * whole group, any row of the group carries the same value. The outer query sums those group
	 * amounts for the requested main category. For example, type 1 rows at 300 and type 2 rows at
	 * 200 give 500. Errors are printed and 0 is returned.
	 */
	public double getTotalExpense(int intMainCatId) {
		String strSQL="";
		double dblTotalAmt = 0;
		Cursor c=null;
		try {
			strSQL = "Select SUM(a) from "
					+ "(select distinct intCategoryTypeId,main_category_type,category_doubleAmount as a "
					+ "from expense_manger_details group by intCategoryTypeId ,main_category_type) where main_category_type="
					+ intMainCatId;

			c = sqliteDatabase.rawQuery(strSQL, null);
			if (c != null) {
				c.moveToFirst();
				while (!c.isAfterLast()) {
					// The result column is named after the expression text, so the lookup must use
					// the exact string "SUM(a)". With no matching rows, SUM yields NULL rather
					// than a number.
					dblTotalAmt = c.getDouble(c
							.getColumnIndex("SUM(a)"));
					c.close();
					return dblTotalAmt;
				}
				c.close();
			}
		} catch (Exception exception) {
			exception.toString();
			System.out.println("Expense manager " + exception.toString());
		}
		return dblTotalAmt;
	}



}
