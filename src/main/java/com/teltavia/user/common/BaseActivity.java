package com.teltavia.user.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputType;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.teltavia.user.activity.FloatLabelEditTextView1;
import com.teltavia.user.activity.SplashScreen;
import com.teltavia.user.classes.LoyaltyRewards;
import com.teltavia.user.classes.NotificationLoyaltyRewards;
import com.teltavia.user.classes.OrderList;
import com.teltavia.user.classes.PaymentResponse;
import com.teltavia.user.classes.Response;
import com.teltavia.user.classes.Service;
import com.teltavia.user.classes.UserDetails;
import com.teltavia.user.classes.WhatsAppShare;
import com.teltavia.user.firebaseAnalyticsClasses.SimfiUserDetails;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.interfaces.FileUploadResult;
import com.teltavia.user.interfaces.SearchResult;
import com.teltavia.user.validation.Validation;
import com.teltavia.user.webservices.GetJSONObject;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.UUID;

/**
 * Subclasses inherit the onCreate setup, so sharedPreferences, connectionDetector, ctx-independent
 * helpers and the typeface fields are ready once super.onCreate returns; several helpers below
 * read those fields and would throw a NullPointerException if called before that point.
 */
@SuppressLint("InlinedApi")
public class BaseActivity extends AppCompatActivity 
{
	public BaseActivity() 
	{
		super();
	}

	protected Locale myLocale;
	protected ConnectionDetector connectionDetector;
	protected Context ctx;
	protected SharedPrefrences sharedPreferences;
	protected Resources res;
	/**
	 * Static, so the callback set by setListener is shared by every instance of every subclass;
	 * the most recent call wins, and the reference stays in place after the activity that set it
	 * is gone.
	 */
	protected static AsynchResult asynchInterfaceDate;
	protected int intFromAccType;
	/**
	 * Written by mDateSetListener; intMonth holds the month already shifted to the 1 to 12 range,
	 * unlike the zero-based value the picker reports.
	 */
	protected int intYear;
	protected int intMonth;
	protected int intDay;
	protected int year;
	protected int month;
	protected int day;
	/**
	 * Static selector set together with asynchInterfaceDate by setListener; mDateSetListener uses
	 * it both to choose a branch and as the code handed back with the date. The parameter of the
	 * same name in getSearchCriteriaDate shadows it inside that method.
	 */
	static int intType;
	private static ArrayList<Double> arrayList;
	AsynchResult asynchResult;
	/**
	 * Codes compared by getInputType; callers pass "1", "2" or "3" to pick text, decimal number or
	 * date-time input.
	 */
	protected String strTextInput = "1"; 
	protected String strNumberInput = "2"; 
	protected String strDateInput = "3"; 
	protected LinearLayout linearLayout;
	protected ImageView imageView;
	protected Button buttonOk, buttonCancel;
	protected TextView textViewTitle,textViewMsg;
	protected int languageLocalization;
	/**
	 * Filled by getSearchCriteriaDate in dd-MM-yyyy form; being static, the pair is shared by all
	 * instances and keeps its last values until the next call with a known type.
	 */
	protected static String strCriteriaFromDate;
	protected static String strCriteriaToDate;
	private ImageView imageViewUpload;
	private RadioGroup radioGroupSelectOption;
	private RadioButton radioButtonCamera, radioButtonGallary;
	private int RESULT_CHOSE_IMG1 = 1;
	private int RESULT_CHOSE_IMG2 = 2;
	private int RESULT_CHOSE_IMG3 = 3;
	/**
	 * Request codes for the upload flow: 7 marks the camera path and 6 the gallery path for
	 * startActivityForResult, and 7 is also the code of the storage permission request made before
	 * the camera is asked for.
	 */
	private final int  RESULT_CAPTURE_PHOTO_PROOF_IMG = 7;
	private final int  RESULT_SELECT_PHOTO_PROOF_IMG = 6;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature has to be requested before any content view is set, so subclasses
		// should call setContentView only after super.onCreate has returned.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		initilizNetworkConnection();
		// Preferences must exist before checkLanguageResource, alertAppUpdate and
		// alertRewardPoints run, since all three read sharedPreferences.
		initilizSharedPrefrence();
		// Loaded before alertAppUpdate, which applies tfNormal to the update dialog's views.
		initilizTypeFace();
		// Applies the stored language to the shared Resources before any dialog below loads its
		// strings.
		checkLanguageResource();
		simfiUserDetails = new SimfiUserDetails(BaseActivity.this);
		// Shows the update dialog only when the version code stored in preferences is above the
		// installed one.
		alertAppUpdate();
		deviceUniqueID();
		// Runs on every onCreate, so records still stored from earlier sessions are shown again
		// until one of their buttons deletes them.
		alertRewardPoints();
	}

	/**
	 * Writes the device's ANDROID_ID as both key and value under the Simfi_User_Unique_Users node,
	 * so repeated launches on one device overwrite the same entry instead of adding new ones. Any
	 * exception is swallowed so that startup continues without it.
	 */
	private void deviceUniqueID() {
		try {
			String android_id = Settings.Secure.getString(getContentResolver(),
					Settings.Secure.ANDROID_ID);
			(FirebaseDatabase.getInstance().getReference())
					.child("Simfi_User_Unique_Users")
					.child(android_id).setValue(android_id);
		} catch (Exception e) {

		}
	}
	/**
	 * Created once per activity in initilizTypeFace and applied by the font helpers below;
	 * tfNormal and tfItalic are loaded from the same asset file.
	 */
	protected Typeface tfNormal,tfItalic,tfBold,tfNunitoLight,tfNunitoExtraLight,tfNunitoBold,tfSemiBold,tfOpenSansRegular,tfOpenSansSemiBold;

	/**
	 * Side effect of getCurrentDate: holds the last string it built in either of the two known
	 * formats.
	 */
	protected String strDateFormat;
	protected SQLiteDatabase sqLiteDatabase;
	/**
	 * Holds the dialog from dialogBoxForUploadDocument so its button listeners can dismiss it;
	 * each call replaces it. uploadImagedialogBox uses a local variable of the same name instead.
	 */
	protected Dialog dialogBox;
	protected int mobileSignal;
	protected int j;
	public SimfiUserDetails simfiUserDetails;

	/**
	 * Registered by DownloadFile for ACTION_DOWNLOAD_COMPLETE. It does not read the download id
	 * from the intent, so each completion broadcast it receives shows the same toast.
	 */
	private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Toast.makeText(context, "Dowanloading Completed", Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * Registered in onResume and unregistered in onPause, so the loyalty broadcast only raises
	 * reward dialogs while the activity is in the foreground; each broadcast re-reads every stored
	 * reward record.
	 */
	BroadcastReceiver broadcastReceiverLoyalty = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			alertRewardPoints();
		}
	};

	/**
	 * Compares the version code stored in preferences with the installed versionCode; with stored
	 * 12 and installed 12 nothing is shown.
	 */
	public void alertAppUpdate() {
		if (checkUpdateAvailable(BaseActivity.this.sharedPreferences.getPrefAppNewAvailableVersion())) {
			alertUpdateApp();
		}
	}

	/**
	 * Skipped on the splash screen. Otherwise one non-cancelable dialog is built and shown per
	 * stored record, so three records stack three dialogs with the last one on top. Every button
	 * deletes its own record by id before closing, so a record is not shown again on the next
	 * onCreate or loyalty broadcast.
	 */
	private void alertRewardPoints() {
		if (!(BaseActivity.this instanceof SplashScreen)) {
			System.out.println("******************************data " + BaseActivity.this.sharedPreferences.getLoyaltyData());
			final NotificationLoyaltyRewards notificationLoyaltyRewards = new NotificationLoyaltyRewards(BaseActivity.this);
			// Reads every pending reward record; an empty list shows nothing.
			List<LoyaltyRewards> totalLoyaltyRewardsAlertData = notificationLoyaltyRewards.getTotalLoyaltyData();
			for (final LoyaltyRewards loyaltyRewards1 : totalLoyaltyRewardsAlertData) {
				Log.i("NotificationLoyaltyR", "Date-" + loyaltyRewards1.getStrTransactionDate());
				final Dialog dialogLogout = new Dialog(BaseActivity.this, R.style.Theme_Dialog);
				dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialogLogout.setContentView(R.layout.rewoard_dialogbox);
				// Back presses and outside taps do nothing, so the dialog closes only through one
				// of its four buttons.
				dialogLogout.setCancelable(false);
				ImageView imageViewCloseReward = dialogLogout.findViewById(R.id.image_view_close);
				imageViewCloseReward.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The delete call takes the id as a string, hence the concatenation with
						// an empty string.
						notificationLoyaltyRewards.deleteTotalLoyaltyData(loyaltyRewards1.getIntId() + "");
						dialogLogout.dismiss();
					}
				});
				Button buttonProceed = dialogLogout.findViewById(R.id.button_proceed);
				buttonProceed.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						notificationLoyaltyRewards.deleteTotalLoyaltyData(loyaltyRewards1.getIntId() + "");
						dialogLogout.dismiss();

					}
				});
				Button buttonTotalReward = dialogLogout.findViewById(R.id.button_total_reward);
				buttonTotalReward.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							notificationLoyaltyRewards.deleteTotalLoyaltyData(loyaltyRewards1.getIntId() + "");
							// Targets the LoyaltyRewards activity class, which is a different type
							// from the LoyaltyRewards data record in the loop; the fully qualified
							// name keeps the two apart.
							Intent loyalctyIntent = new Intent(BaseActivity.this.getBaseContext(), com.teltavia.user.activity.LoyaltyRewards.class);
							BaseActivity.this.startActivity(loyalctyIntent);
						}catch(Exception e){

						}
						dialogLogout.dismiss();

					}
				});

				// This local buttonOk shadows the protected field of the same name, so the field
				// is left untouched.
				Button buttonOk = dialogLogout.findViewById(R.id.button_share);
				buttonOk.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						notificationLoyaltyRewards.deleteTotalLoyaltyData(loyaltyRewards1.getIntId() + "");
						// Defaults for the share text and subject; the strExtra and strSubject
						// extras of the intent that started this activity replace them when
						// present.
						String strShareAppMsg = "I Won cash back from Acme service , you can download Acme application from google play store. https://share.example/share";
						String shareAppSubject = "Won cash back from Acme door-step service";
						try {
							if (BaseActivity.this.getIntent().getStringExtra("strExtra") != null) {
								strShareAppMsg = BaseActivity.this.getIntent().getStringExtra("strExtra");

							}
							if (BaseActivity.this.getIntent().getStringExtra("strSubject") != null) {
								shareAppSubject = BaseActivity.this.getIntent().getStringExtra("strSubject");

							}
						} catch (Exception e) {

						}
						Intent intent = new Intent(Intent.ACTION_SEND);
						// createChooser keeps a reference to intent and the extras are only packed
						// when the chooser is started, so the text, subject and type set below
						// still reach the share target.
						Intent chooser = Intent.createChooser(intent,
								"Tell your friends");
						intent.putExtra(Intent.EXTRA_TEXT, strShareAppMsg);
						intent.putExtra(Intent.EXTRA_SUBJECT, shareAppSubject);
						intent.setType("text/plain");
						// The check is made on the bare send intent; when no app can handle text
						// sharing, a styled toast is shown and nothing is started.
						if (intent.resolveActivity(getPackageManager()) != null) {
							startActivityForResult(chooser, 0);
						} else {
							BaseActivity.this.showOperatorCircleToastMessage("Not available");


						}
						dialogLogout.dismiss();
					}
				});
				TextView textViewPint = dialogLogout.findViewById(R.id.test_view_points);
				// The points value is concatenated as a double, so 50.0 shows as "50.0" followed
				// by a space and the localized points string.
				textViewPint.setText(loyaltyRewards1.getDblPointsEarn() + " " + getString(R.string.points));

				TextView textViewReward = dialogLogout.findViewById(R.id.text_view_reward);
				textViewReward.setText(loyaltyRewards1.getStrRemark());

				TextView textViewDate = dialogLogout.findViewById(R.id.text_view_date);
				textViewDate.setText(loyaltyRewards1.getStrTransactionDate());
				dialogLogout.show();

			}
		}

	}
	/**
	 * Priority 2 from preferences makes the update optional: the dialog is cancelable and shows
	 * its cancel button. Any other priority hides cancel and blocks back and outside taps, and the
	 * update button opens the store without dismissing, so the dialog stays up on return.
	 */
	private void alertUpdateApp() {
		final Dialog dialogLogout = new Dialog(this);
		dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogLogout.setContentView(R.layout.update_application_dialog);
		if (sharedPreferences.getPrefAppNewAvailableVersionPriority() == 2) {
			dialogLogout.setCancelable(true);
			Button  buttonLogoutCancel= (Button) dialogLogout.findViewById(R.id.dialog_cancel);
			buttonLogoutCancel.setVisibility(View.VISIBLE);
		} else {
			dialogLogout.setCancelable(false);
			Button  buttonLogoutCancel= (Button) dialogLogout.findViewById(R.id.dialog_cancel);
			buttonLogoutCancel.setVisibility(View.GONE);
		}
		dialogLogout.show();
		LinearLayout linearLayout = dialogLogout.findViewById(R.id.linearLayout1);
		linearLayout.getLayoutParams();
		// The layout is already inflated by setContentView, so these lookups succeed even though
		// they follow show().
		Button buttonOk = (Button) dialogLogout.findViewById(R.id.dialog_ok);
		Button buttonLogoutCancel= (Button) dialogLogout.findViewById(R.id.dialog_cancel);
		TextView textViewHeading = (TextView) dialogLogout.findViewById(R.id.text_view_heading);
		TextView textViewMSG = (TextView) dialogLogout.findViewById(R.id.text_view_msg);
		textViewMSG.setText(getText(R.string.update_app_msg));
		TextView textViewMSG2 = (TextView) dialogLogout.findViewById(R.id.text_view_msg2);
		textViewMSG2.setVisibility(View.GONE);
		buttonOk.setText(getText(R.string.update));
		buttonOk.setTypeface(tfNormal);
		textViewHeading.setTypeface(tfNormal);
		textViewMSG.setTypeface(tfNormal);
		textViewMSG2.setTypeface(tfNormal);
		buttonLogoutCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogLogout.dismiss();
			}
		});
		buttonOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				redirectToPlayStore();

			}
		});
	}
	/**
	 * Opens the store page for this app's own package name through a VIEW intent on a web URL,
	 * which a store app or a browser can handle; if nothing can, startActivity throws and the
	 * exception is only printed.
	 */
	private void redirectToPlayStore() {
		final String appPackageName = getPackageName();
		try {
			BaseActivity.this
					.startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id="
									+ appPackageName)));
			BaseActivity.this.overridePendingTransition(
					R.anim.right_out, R.anim.left_in);

		} catch (Exception e) {
			System.out.println("** Exception in Update Notification- "+e);
		}
	}

	/**
	 * Strictly less than: installed 40 with stored 41 returns true, installed 41 with stored 41
	 * returns false. getCurrentVersion returns 0 when the lookup fails, which makes any positive
	 * stored code count as newer.
	 */
	private boolean checkUpdateAvailable(int newAvailableVersionCode) {
		int currentVersionCode = getCurrentVersion();
		Log.i("app update priority", BaseActivity.this.sharedPreferences.getPrefAppNewAvailableVersionPriority() + "");
		if (currentVersionCode < newAvailableVersionCode) {
			return true;
		}
		return false;
	}

	/**
	 * Each createFromAsset reads a font from the APK assets and throws a RuntimeException when the
	 * file is missing; nothing here catches it, so onCreate would stop.
	 */
	private void initilizTypeFace() {
		tfNormal = Typeface.createFromAsset(this.getAssets(),"fonts/normal_font.ttf");
		tfItalic = Typeface.createFromAsset(this.getAssets(),"fonts/normal_font.ttf");
		tfBold = Typeface.createFromAsset(this.getAssets(), "fonts/open_sans_bold.ttf");
		tfNunitoLight=Typeface.createFromAsset(this.getAssets(),"fonts/nunito_light.ttf");
		tfNunitoExtraLight=Typeface.createFromAsset(this.getAssets(),"fonts/nunito_extralight.ttf");
		tfNunitoBold=Typeface.createFromAsset(this.getAssets(),"fonts/nunito_bold.ttf");
		tfSemiBold = Typeface.createFromAsset(this.getAssets(), "fonts/OpenSans-SemiBold.ttf");
		tfSemiBold = Typeface.createFromAsset(this.getAssets(), "fonts/OpenSans-SemiBold.ttf");
		tfOpenSansRegular = Typeface.createFromAsset(this.getAssets(), "fonts/OpenSans-Regular.ttf");
		tfOpenSansSemiBold = Typeface.createFromAsset(this.getAssets(), "fonts/OpenSans-SemiBold.ttf");
		
	}
	/**
	 * Places the drable_left_for_rupess drawable on the left of each field and clears the other
	 * three sides, replacing whatever compound drawables they had; an empty array does nothing.
	 */
	public void setRupeesDrawableForEditBox(FloatLabelEditTextView[] floatLabelEditTextView)
	{
		for(FloatLabelEditTextView floatLabelEditTextView2:floatLabelEditTextView)
		{
			floatLabelEditTextView2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.drable_left_for_rupess, 0, 0, 0);
		}

	}

	/**
	 * Same as the overload above for the other floating-label field type.
	 */
	public void setRupeesDrawableForEditBox(FloatLabelEditTextView1[] floatLabelEditTextView)
	{
		for(FloatLabelEditTextView1 floatLabelEditTextView2:floatLabelEditTextView)
		{
			floatLabelEditTextView2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.drable_left_for_rupess, 0, 0, 0);
		}

	}
	private void initilizSharedPrefrence() 
	{
		// Built on the application context so the wrapper does not hold a reference to this
		// activity.
		sharedPreferences = new SharedPrefrences(getApplicationContext());
	}

	private void initilizNetworkConnection() 
	{
		connectionDetector = new ConnectionDetector(getApplicationContext());
	}

	/**
	 * 
	 * @param intent : activity class to bring to the top
	 */
	@SuppressLint("InlinedApi")
	public void refreshActivity(Class<?> intent)
	{
		// With FLAG_ACTIVITY_CLEAR_TOP, an existing instance of the target in the task has every
		// activity above it finished and is brought to the front; otherwise a new instance is
		// started.
		Intent rIntent = new Intent(getApplicationContext(),intent).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(rIntent);
	}

	/**
	 * Preference 0 selects locale "ma", 1 selects "en" and 2 selects "hi". Any other value leaves
	 * the resource locale unchanged and returns 0, the same as preference 0, so callers cannot
	 * tell the two apart.
	 */
	public int checkLanguageResource() 
	{
		int languageId=0;
		if(sharedPreferences.getPrefrencesConvertLanguage()==0)
		{
			languageId =0;
			setResourceLocal("ma");
		}
		else if(sharedPreferences.getPrefrencesConvertLanguage()==1)
		{
			languageId =1;
			setResourceLocal("en");
		}
		else if(sharedPreferences.getPrefrencesConvertLanguage()==2)
		{
			languageId =2;
			setResourceLocal("hi");
		}
		return languageId;
	}

	/**
	 * 
	 * @return : The globally unique Id
	 */
	public String getGuid()
	{
		// A random (version 4) UUID, returned as the usual 36-character hyphenated string, so two
		// calls practically never return the same key.
		UUID id=UUID.randomUUID();

		System.out.println("uniqueKey     "+id);
		String uniuqeKey=id.toString();
		return uniuqeKey;
	}

	/**
	 * 
	 * @param strInput : get from which edit need to get input
	 * @return : InputType
	 */
	public int getInputType(String strInput)
	{
		// Matching ignores case; an unknown code returns 0, which is InputType.TYPE_NULL. The
		// number branch adds the decimal flag so input such as "12.5" is accepted.
		if (strInput.equalsIgnoreCase(strTextInput)) 
		{
			return InputType.TYPE_CLASS_TEXT;
		} 
		else if(strInput.equalsIgnoreCase(strNumberInput))
		{
			return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
		}
		else if (strInput.equalsIgnoreCase(strDateInput)) 
		{
			return InputType.TYPE_CLASS_DATETIME;
		}
		return 0;

	}
	/**
	 * Logs the bundle as a SELECT_CONTENT event and tags the current screen with strScreenName;
	 * the analytics instance comes from ctx, but the screen name is always set on this activity.
	 */
	public void sendEventToFCMAnalytical(Bundle bundle,Context ctx, String strScreenName ) {
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ctx);
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
		mFirebaseAnalytics.setCurrentScreen(this, strScreenName, null);
	}
	/**
	 * The item id and name are fixed placeholder strings "ID" and "NAME"; the only varying entry
	 * is keyed by event with username as its value, so event "login" and user "u1" add login=u1.
	 */
	public Bundle getFCMSelectEventObj(String event,  String username ) {

		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "ID");
		bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "NAME");
		 bundle.putString(event, username);
		return bundle;
	}

	/**
	 * For day 5 of Calendar month 2 in year 2024 the formatted string is "5.3.2024"; the tokens
	 * give "5", "3" and "2024", the year is cut to "24" and day and month are padded.
	 * SystemCurrentDate then returns "05.03.24" and DBCurrentDate "24.03.05"; any other config
	 * returns "" and leaves strDateFormat as it was.
	 */
	@SuppressLint("DefaultLocale")
	public String getCurrentDate(String strMonthDateConfig)
	{
		Calendar cal = Calendar.getInstance();
		int currentYear = cal.get(Calendar.YEAR);
		int currentMonth = cal.get(Calendar.MONTH);
		int currentDay = cal.get(Calendar.DATE);
		String currentDate = String.format("%d.%d.%d" ,currentDay, currentMonth+1,currentYear);
		StringTokenizer st = new StringTokenizer(currentDate, ".");
		String date=st.nextToken();
		String  month=st.nextToken();
		// substring(2, 4) keeps the last two digits of a four-digit year.
		String strYear = st.nextToken().substring(2, 4); 
		StringBuffer sb = new StringBuffer(date);
		// Pads to two digits, so "5" becomes "05" while "12" is left alone.
		while (sb.length() < 2) 
		{
			sb.insert(0, '0');
		}
		date = sb.toString();
		System.out.println("date  "+date);
		StringBuffer sb1 = new StringBuffer(month);
		while (sb1.length() < 2) 
		{
			sb1.insert(0, '0');
		}

		month=sb1.toString();
		System.out.println("month  "+currentMonth);
		if (strMonthDateConfig.equalsIgnoreCase("SystemCurrentDate")) 
		{
			strDateFormat =date+"."+month+"."+strYear;
			System.out.println("System Date  "+strDateFormat);
			return strDateFormat;
		}
		else if(strMonthDateConfig.equalsIgnoreCase("DBCurrentDate"))
		{
			strDateFormat = strYear + "." + month+ "." + date;
			System.out.println("DB Date  "+strDateFormat);
			return strDateFormat;
		}
		else
		{
			return "";
		}
	}
	/**
	 * 
	 * @param strMonthDateConfig : "SystemCurrentDate" or "DBCurrentDate"
	 * @param seperator : not used
	 * @return the current date in the requested format
	 */
	@SuppressLint("DefaultLocale")
	public String getCurrentDate(String strMonthDateConfig,String seperator)
	{
		// Same steps as the one-argument form, except that SystemCurrentDate joins the parts with
		// slashes and writes "20" before the two-digit year, so the example above gives
		// "05/03/2024".
		Calendar cal = Calendar.getInstance();
		int currentYear = cal.get(Calendar.YEAR);
		int currentMonth = cal.get(Calendar.MONTH);
		int currentDay = cal.get(Calendar.DATE);
		String currentDate = String.format("%d.%d.%d" ,currentDay, currentMonth+1,currentYear);
		StringTokenizer st = new StringTokenizer(currentDate, ".");
		String date=st.nextToken();
		String  month=st.nextToken();
		String strYear = st.nextToken().substring(2, 4); 
		StringBuffer sb = new StringBuffer(date);
		while (sb.length() < 2) 
		{
			sb.insert(0, '0');
		}
		date = sb.toString();
		System.out.println("date  "+date);
		StringBuffer sb1 = new StringBuffer(month);
		while (sb1.length() < 2) 
		{
			sb1.insert(0, '0');
		}

		month=sb1.toString();
		System.out.println("month  "+currentMonth);
		if (strMonthDateConfig.equalsIgnoreCase("SystemCurrentDate")) 
		{
			strDateFormat =date+"/"+month+"/20"+strYear;
			System.out.println("System Date  "+strDateFormat);
			return strDateFormat;
		}
		else if(strMonthDateConfig.equalsIgnoreCase("DBCurrentDate"))
		{
			strDateFormat = strYear + "." + month+ "." + date;
			System.out.println("DB Date  "+strDateFormat);
			return strDateFormat;
		}
		else
		{
			return "";
		}
	}
	/**
	 * 
	 * @return the System Time with AMPM
	 */
	public String getCurrentTime()
	{
		// Calendar.HOUR runs 0 to 11, so half past noon reports hour 0. Neither hour nor minute is
		// padded and no space precedes the marker, so 3:05 in the afternoon yields "3:5PM".
		Calendar cal = Calendar.getInstance();
		int h = cal.get(Calendar.HOUR);    
		int m = cal.get(Calendar.MINUTE);
		StringBuilder currentTime = new StringBuilder().append(h)
				.append(":").append( m ); 
		System.out.println("CurrentTime      "+currentTime);
		String strTime=currentTime.toString(); 
		System.out.println("Time:   "+strTime);
		String median = null;
		if (cal.get(Calendar.AM_PM) == 0)
			median = "AM";
		else if (cal.get(Calendar.AM_PM) == 1)
			median = "PM";
		strTime=strTime+median;
		System.out.println("Time : "+strTime);
		return strTime;
	}
	/**
	 * Returns the text before the first space, so "05.03.24 10:30" gives "05.03.24". The second
	 * nextToken throws NoSuchElementException when there is no second token, so input must contain
	 * at least two space-separated parts.
	 */
	public String getDateByStringTokenizer(String strDate)
	{
		StringTokenizer st = new StringTokenizer(strDate, " ");
		String date=st.nextToken();
		st.nextToken();
		return date;
	}

	/**
	 * Great-circle distance between two points
	 * 
	 * @param lat_a
	 * @param lng_a
	 * @param lat_b
	 * @param lng_b
	 * @return distance in Kms
	 */
	public static String kilometers(double lat_a, double lng_a, double lat_b, double lng_b) {

		// Pi divided by 180. The formula is the spherical law of cosines on a sphere of radius
		// 6371.01 km: for points (0, 0) and (0, 1) the angle is one degree, 0.0174533 radians,
		// which gives about 111.19 km, returned as a string.
		double degreeToRadian = 0.017453292519943295;

		double a1 = lat_a * degreeToRadian;
		double b1 = lat_b * degreeToRadian;

		double tt = Math.acos(Math.sin(a1) * Math.sin(b1)
				+ Math.cos(a1) * Math.cos(b1) * Math.cos(lng_b * degreeToRadian - lng_a * degreeToRadian));

		return String.valueOf(tt * 6371.01);		
	}


	/**
	 * Calculate distance from lat,lng
	 * 
	 * @param latitude
	 *            latitude of first point
	 * @param longitude
	 *            longitude of first point
	 * @param otherLatitude
	 *            latitude of second point
	 * @param otherLongitude
	 *            longitude of second point
	 * @return float distance in Kms
	 */


	public static float CalculateDistance(double latitude, double longitude, double otherLatitude, double otherLongitude) {
		float[] result = new float[1];
		// distanceBetween writes the distance in metres into result[0]; dividing by 1000 gives
		// kilometres, so 2500 m returns 2.5.
		Location.distanceBetween(latitude, longitude, otherLatitude, otherLongitude, result);
		return result[0]  / 1000;
	}



	/**
	 * Expects three slash-separated parts with a four-digit last part and keeps their order:
	 * "3/5/2024" becomes "03.05.24". Fewer than three parts makes nextToken throw
	 * NoSuchElementException.
	 */
	public static String convertSmartPigmyDateFormat(String strDate)
	{
		StringTokenizer st = new StringTokenizer(strDate, "/");
		String  strMonth = st.nextToken();
		String strDateValue= st.nextToken(); 
		String strYear= st.nextToken();
		StringBuffer sb = new StringBuffer(strMonth);
		while (sb.length() < 2) 
		{
			sb.insert(0, '0');
		}
		strMonth=sb.toString();
		System.out.println("strMonth:  "+strMonth);
		StringBuffer sb1 = new StringBuffer(strDateValue);
		while (sb1.length() < 2) 
		{
			sb1.insert(0, '0');
		}
		strDateValue=sb1.toString();
		System.out.println("strDate:  "+strDateValue);

		strYear=strYear.substring(2, 4);

		String dateMonthYearFormat=strMonth+"."+strDateValue+"."+strYear;
		System.out.println("dateMonthYear Format:   "+dateMonthYearFormat);
		return dateMonthYearFormat;
	}



	/**
	 * Ids 0 and 2 open the picker at today and id 1 at 1 January 1990, the month being zero-based.
	 * Every case uses the same listener, so what happens to the chosen date depends on the static
	 * intType, not on the id. Any other id returns whatever dialog was built last, or null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		switch (id) 
		{
		case 0:
			// Get current date by calender

			final Calendar fromDatecalendar = Calendar.getInstance();
			int fromYear = fromDatecalendar.get(Calendar.YEAR);
			int fromMonth = fromDatecalendar.get(Calendar.MONTH);
			int fromDay = fromDatecalendar.get(Calendar.DAY_OF_MONTH);

			// Open the Date picker widget with current date
			datePickerDialog = new DatePickerDialog(this,
					mDateSetListener, fromYear, fromMonth, fromDay);
			break;

		case 1:
			// Open the Date picker widget with 1 January 1990
			datePickerDialog = new DatePickerDialog(this,
					mDateSetListener, 1990, 0, 1);
			break;
		case 2:
			final Calendar partnerDatecalendar = Calendar.getInstance();
			int partnerYear = partnerDatecalendar.get(Calendar.YEAR);
			int partnerMonth = partnerDatecalendar.get(Calendar.MONTH);
			int partnerDay = partnerDatecalendar.get(Calendar.DAY_OF_MONTH);

			// Open the Date picker widget with current date
			datePickerDialog = new DatePickerDialog(this,
					mDateSetListener, partnerYear, partnerMonth, partnerDay);
			break;

		}
		return datePickerDialog;

	}
	//Date picker listener method
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) 
		{
			// The picker reports the month as 0 to 11, hence the +1 on the next line.
			intYear = year;
			intMonth = monthOfYear+1;
			intDay = dayOfMonth;

			// All three branches build the same dd-MM-yyyy string and differ only in the code
			// passed back, which equals intType; day 7 of month index 0 in 2025 gives
			// "07-01-2025". Any other intType stores the fields and calls nothing.
			// asynchInterfaceDate must have been set through setListener first, or the call throws
			// a NullPointerException.
			if (intType==0) 
			{

				String strDate=getDayMonthFormat(intDay);
				String strMonth=getDayMonthFormat(intMonth);

				asynchInterfaceDate.getAsynchResult((strDate+"-"+strMonth+"-"+intYear).trim(),0,"");
				
			}
			else if(intType==1)
			{
				String strDate=getDayMonthFormat(intDay);
				String strMonth=getDayMonthFormat(intMonth);
				asynchInterfaceDate.getAsynchResult((strDate+"-"+strMonth+"-"+intYear).trim(),1,"");
			}
			else if (intType==2) 
			{
				String strDate=getDayMonthFormat(intDay);
				String strMonth=getDayMonthFormat(intMonth);

				asynchInterfaceDate.getAsynchResult((strDate+"-"+strMonth+"-"+intYear).trim(),2,"");
				
			}
		}
	};
	/**
	 * Holds the last dialog built by onCreateDialog, which is what the default case there returns.
	 */
	DatePickerDialog datePickerDialog;
	/**
	 * These match the case labels in onCreateDialog: 0 and 2 open at today, 1 opens at the 1990
	 * start date.
	 */
	protected static final int DATE_DIALOG_ID_FIRST = 0;
	protected static final int DATE_DIALOG_ID_SECOND = 1;
	protected static final int DATE_DIALOG_ID_THIRD = 2; 
	/**
	 * Static, so it must be called before the picker is shown; it replaces any earlier callback
	 * and type for every activity.
	 */
	public static void setListener(AsynchResult asynchInterfaceDate,int intType) 
	{            
		BaseActivity.asynchInterfaceDate=asynchInterfaceDate;
		BaseActivity.intType=intType;
	}

	/**
	 * Pads values below 10 with a leading zero: 7 gives "07" and 12 gives "12".
	 */
	static String getDayMonthFormat(int strDate) 
	{
		String newStrDate=null;
		if (strDate<10) 
		{
			 newStrDate="0"+strDate;
		}
		else
		{
			newStrDate=strDate+"";
		}
		return newStrDate;
	}
	/**
	 * Returns "01-01-1990", the same date the id 1 picker opens at, in the listener's dd-MM-yyyy
	 * form.
	 */
	public String getBirthDate()
	{
		String strDate=getDayMonthFormat(1);
		String strMonth=getDayMonthFormat(1);
		String dateofbirth=strDate+"-"+strMonth+"-"+"1990";
		return dateofbirth;
	}
	/**
	 * Parses with one SimpleDateFormat and writes with a second whose three fields are in reverse
	 * order; a ParseException is only printed.
	 */
	@SuppressLint("SimpleDateFormat")
	public  static String convertDBToSysDate(String strDBDate)
	{
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.mm.dd");
		
		Date date = null;
		try 
		{
			date = simpleDateFormat.parse(strDBDate);
		} 
		catch (ParseException e) 
		{
			e.printStackTrace();
		}
		SimpleDateFormat  format = new SimpleDateFormat("dd.mm.yyyy");  
		String convertDate = format.format(date);  
		System.out.println("Convert Date:  "+convertDate);
		return convertDate;
	}
	
	/**
	 * Copies the app's database file from its fixed private path into a simfiuser folder at the
	 * root of external storage, replacing any earlier copy, in 1 KB chunks. Any failure, such as
	 * missing storage permission or a missing source file, is printed and the copy is skipped.
	 */
	@SuppressLint("SdCardPath") public static void backupDatabase()
	{
		try 
		{
			File dbFile;
			FileInputStream fis;
			File folder = new File(Environment.getExternalStorageDirectory()+"/simfiuser");
			folder.mkdir(); 
			if (folder.exists() ? true : folder.mkdir()) 
			{
				dbFile = new File("/data/data/com.teltavia.user/databases/fingel.db");
				fis = new FileInputStream(dbFile);
				String outFileName = Environment.getExternalStorageDirectory()+"/simfiuser/fingel.db";
				OutputStream output = new FileOutputStream(outFileName);
				byte[] buffer = new byte[1024];
				int length;
				while ((length = fis.read(buffer)) > 0) 
				{
					output.write(buffer, 0, length);
				}
				output.flush();
				output.close();
				fis.close();
			}
		} 
		catch (Exception e) 
		{
			System.out.println("Exception"+e.toString());
			e.printStackTrace();
		}
	}
	/**
	 * Same steps as getCurrentDate but keeps the four-digit year, so day 5 of month 3 in year 2024
	 * gives "05.03.2024".
	 */
	@SuppressLint("DefaultLocale")
	public static String getSystemDate()
	{
		Calendar cal = Calendar.getInstance();
		int currentYear = cal.get(Calendar.YEAR);
		int currentMonth = cal.get(Calendar.MONTH);
		int currentDay = cal.get(Calendar.DATE);
		String currentDate = String.format("%d.%d.%d" ,currentDay, currentMonth+1,currentYear);
		StringTokenizer st = new StringTokenizer(currentDate, ".");
		String date=st.nextToken();
		String  month=st.nextToken();
		String strYear=st.nextToken(); 
		StringBuffer sb = new StringBuffer(date);
		while (sb.length() < 2) 
		{
			sb.insert(0, '0');
		}
		date = sb.toString();
		
		StringBuffer sb1 = new StringBuffer(month);
		while (sb1.length() < 2) 
		{
			sb1.insert(0, '0');
		}

		month=sb1.toString();
		
		return  date+"."+month+"."+strYear;
		
	}
	/**
	 * 
	 * @param strDate : Database data format
	 * @return the date with its three parts in reverse order
	 */
	public String convertDBDateFormat(String strDate) 
	{
		// Swaps the first and third dot-separated parts and trims each, so " 24 . 03 . 05" becomes
		// "05.03.24". Fewer than three parts makes nextToken throw NoSuchElementException.
		String dateMonthyear=null;
		StringTokenizer st = new StringTokenizer(strDate, ".");
		String strYear  = st.nextToken().trim();
		String  strMonth =st.nextToken().trim(); 
		String str1 = st.nextToken().trim(); 
		dateMonthyear=str1+"."+strMonth+"."+strYear;
		
		return dateMonthyear.trim();
	}

	/**
	 * Updates the shared Resources configuration in place, so strings loaded afterwards use the
	 * new language while views already inflated keep their text. The local myLocale shadows the
	 * field, which stays unchanged.
	 */
	public void setResourceLocal(String lang) 
	{
		Locale myLocale = new Locale(lang);
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = myLocale;
		res.updateConfiguration(conf, dm);
	}

	/**
	 * 
	 * @param strDate : Milli second string
	 * @return : return date
	 */
	public static String getDateFromMiliSecond(String strDate)
	{
		// Strips slashes, the word Date and parentheses, so "/Date(86400000+0530)/" becomes
		// "86400000+0530"; the part before "+" is read as milliseconds and the offset is dropped.
		// Input with no "+" part makes the second nextToken throw NoSuchElementException.
		strDate = strDate.replaceAll("\\/", "");
		strDate = strDate.replaceAll("Date", "");
		strDate = strDate.replaceAll("[()]", "");
		StringTokenizer stringTokenizer =new StringTokenizer(strDate, "+");
		String strTime=stringTokenizer.nextToken();
		stringTokenizer.nextToken();

		return getDate(Long.valueOf(strTime), "dd/MM/yyyy");
	}
	/**
	 * Formats in the device's default time zone and locale, so the same milliseconds can give
	 * different dates on devices in different zones.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getDate(long milliSeconds, String dateFormat) 
	{
		SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(milliSeconds);
		return formatter.format(calendar.getTime());
	}

	/**
	 * 
	 * @param intType : 1: Today, 2: This week, 3: This month, 4: Yesterday, 5: Last seven days, 6: Last month
	 */
	@SuppressLint("SimpleDateFormat")
	public static void getSearchCriteriaDate(int intType)
	{

		// Each known type writes both static range strings in dd-MM-yyyy form; any other type
		// leaves the previous values in place.
		if(intType==1) //Today
		{
			Calendar calendar = Calendar.getInstance();
			int currentYear = calendar.get(Calendar.YEAR);
			int currentMonth = calendar.get(Calendar.MONTH);
			int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
			currentMonth=currentMonth+1;
			String str_currentYear=""+currentYear;
			String str_currentMonth=getDayMonthFormat(currentMonth);
			String str_currentDay=getDayMonthFormat(currentDay);
			strCriteriaFromDate=(str_currentDay+"-"+str_currentMonth+"-"+str_currentYear).trim();
			strCriteriaToDate=(str_currentDay+"-"+str_currentMonth+"-"+str_currentYear).trim();

		}
		else if(intType==2) //This week
		{

			//Get the first day of the week
			Calendar weekStartDate= Calendar.getInstance();
			weekStartDate.setTime(new Date());
			final int dayOfWeek = weekStartDate.get(Calendar.DAY_OF_WEEK);

			// For a weekday other than Sunday, adding SUNDAY minus the day number steps back to
			// the Sunday of the same week, so Wednesday (4) moves back 3 days. On a Sunday it
			// moves back 6 days to the Monday before, making the range that Monday through the
			// current Sunday.
			if (dayOfWeek != Calendar.SUNDAY) 
			{
				weekStartDate.add(Calendar.DAY_OF_YEAR, Calendar.SUNDAY - dayOfWeek);
			} 
			else 
			{
				weekStartDate.add(Calendar.DAY_OF_YEAR, -6);
			}

			Date firstDate = weekStartDate.getTime();

			//Last day of the week, six days after the first
			weekStartDate.add(Calendar.DAY_OF_YEAR, 6);
			Date lastDate = weekStartDate.getTime();
			SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
			String strSunDay=sdf1.format(firstDate);
			String strSaturDay=sdf1.format(lastDate);

			strCriteriaFromDate=strSunDay;
			strCriteriaToDate=strSaturDay;
		}
		else if (intType==3) //This Month
		{
			//Set dates of month
			Calendar calendarMonth = Calendar.getInstance();
			// Moving to day 1 keeps the current month and year, giving the first day of this
			// month.
			calendarMonth.set(Calendar.DAY_OF_MONTH,1);
			final int firstClender = calendarMonth.get(Calendar.YEAR);
			final int monthFirstClender = calendarMonth.get(Calendar.MONTH);
			final int currentDayMonthClender = calendarMonth.get(Calendar.DAY_OF_MONTH);
			String str_firstClender=""+firstClender;
			String str_monthFirstClender=getDayMonthFormat(monthFirstClender+1);
			String str_currentDayMonthClender=getDayMonthFormat(currentDayMonthClender);
			strCriteriaFromDate=(str_currentDayMonthClender+"-"+str_monthFirstClender+"-"+str_firstClender).trim(); 

			//Get last date of month
			Calendar calenderLastDayMonth = Calendar.getInstance();
			// getActualMaximum gives the month's length, so February ends on 28 or 29 and April on
			// 30.
			calenderLastDayMonth.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH));
			final int lastDayCalender=calenderLastDayMonth.get(Calendar.YEAR);
			final int monthLastDayCalender=calenderLastDayMonth.get(Calendar.MONTH);

			final int currentDayLastMonthClender=calenderLastDayMonth.get(Calendar.DAY_OF_MONTH);
			String str_lastDayCalender=lastDayCalender+"";
			String str_monthLastDayCalender=getDayMonthFormat(monthLastDayCalender+1);
			String str_currentDayLastMonthClender=getDayMonthFormat(currentDayLastMonthClender);

			strCriteriaToDate=(str_currentDayLastMonthClender+"-"+str_monthLastDayCalender+"-"+str_lastDayCalender).trim(); 
		}
		else if (intType==4) //Yesterday
		{
			Calendar calendar = Calendar.getInstance();
			// add() rolls month and year over, so the first of a month becomes the last day of the
			// previous one.
			calendar.add(Calendar.DATE, -1);
			final int startYear=calendar.get(Calendar.YEAR);
			final int mothnCalender=calendar.get(Calendar.MONTH);
			final int currentDayCalender=calendar.get(Calendar.DAY_OF_MONTH);
			String giveDate=startYear+"";

			String str_mothnCalender=getDayMonthFormat(mothnCalender+1);
			String str_currentDayCalender=getDayMonthFormat(currentDayCalender);
			strCriteriaFromDate=(str_currentDayCalender+"-"+str_mothnCalender+"-"+giveDate).trim();
			strCriteriaToDate=strCriteriaFromDate;
		}

		// get  last week calculate
		else if (intType==5) 
		{ 
			Calendar calLastWeek = Calendar.getInstance();  
			//between last seven days  
			calLastWeek.add(Calendar.DAY_OF_YEAR, -6);  
			Date dateLastWeek = calLastWeek.getTime();  
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");  
			calLastWeek.add(Calendar.DAY_OF_YEAR, +6);  
			Date dateLastSevenDays = calLastWeek.getTime();  
			SimpleDateFormat sdfWeek = new SimpleDateFormat("dd-MM-yyyy");
			String strLastWeekStartDate=sdfWeek.format(dateLastWeek);
			String strLastWeekLastDate=sdf.format(dateLastSevenDays);
			strCriteriaFromDate=strLastWeekStartDate;
			strCriteriaToDate=strLastWeekLastDate;
			
		}
		else if (intType==6) 
		{
			//Last month first date 

			Calendar lastMonthStartDate = Calendar.getInstance();       
			// Going back one month and then setting day 1 gives the first day of the previous
			// month, including across a year boundary.
			lastMonthStartDate.add(Calendar.MONTH, -1);
			lastMonthStartDate.set(Calendar.DATE,1);
			final int lastMonthFirstClender = lastMonthStartDate.get(Calendar.YEAR);
			final int lastMonthMonth = lastMonthStartDate.get(Calendar.MONTH);
			final int currentDayMonthClenderLastmonthDate = lastMonthStartDate.get(Calendar.DAY_OF_MONTH);
			String str_lastMonthMonth=""+lastMonthFirstClender;
			String str_monthFirstClenderLastmonth=getDayMonthFormat(lastMonthMonth+1);
			String str_currentDayMonthClenderLastmonthDate=getDayMonthFormat(currentDayMonthClenderLastmonthDate);

			strCriteriaFromDate=(str_currentDayMonthClenderLastmonthDate+"-"+str_monthFirstClenderLastmonth+"-"+str_lastMonthMonth).trim();

			//Last Month last date 
			Calendar lastMonthLastDate = Calendar.getInstance();       
			// Day 0 of the current month is taken by the lenient Calendar as the last day of the
			// previous month, so in January it lands on 31 December of the year before.
			lastMonthLastDate.set(Calendar.DATE,0);
			final int lastMonthLastDateLendarris = lastMonthLastDate.get(Calendar.YEAR);
			final int lastMonthLastMonth = lastMonthLastDate.get(Calendar.MONTH);
			final int currentDayLastDayClenderLastmonthDate = lastMonthLastDate.get(Calendar.DAY_OF_MONTH);
			String str_lastMonthLastmonth=""+lastMonthLastDateLendarris;
			String str_lastMonth=getDayMonthFormat(lastMonthLastMonth+1);
			String str_currentDayLastDayClenderLastmonthDate=getDayMonthFormat(currentDayLastDayClenderLastmonthDate);

			strCriteriaToDate=(str_currentDayLastDayClenderLastmonthDate+"-"+str_lastMonth+"-"+str_lastMonthLastmonth).trim();
		}
	}
	/**
	 * Inflates the custom toast layout, using the linearList view of the current layout as root
	 * when it exists, shows the message in title case for the long duration, and prints any
	 * exception instead of failing. Title case lowercases everything after the first character, so
	 * "OTP SENT" shows as "Otp sent".
	 */
	public void showOperatorCircleToastMessage(String strMessage)
	{
		try
		{
			LayoutInflater inflater = getLayoutInflater();
			View layout = inflater.inflate(R.layout.custom_toast_message, (ViewGroup) findViewById(R.id.linearList));
			try
			{
				Typeface tfSemibold = Typeface.createFromAsset(getAssets(), "fonts/montserrat_semi_bold.ttf");
				TextView tvMessage = (TextView) layout.findViewById(R.id.textView1);
				tvMessage.setText(toTitleCase(strMessage));
				System.out.println(tvMessage.getText().toString());
				tvMessage.setTypeface(tfSemibold);
				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_LONG);
				toast.setView(layout);
				toast.show();
			}
			catch(Exception e)
			{
				System.out.println("Exception "+e);
			}
		}
		catch(Exception e)
		{
			System.out.println("Exception "+e);
		}
	}
	/**
	 * toggleSoftInput flips the keyboard state, so it shows the keyboard when hidden and hides it
	 * when shown.
	 */
	public void keyBoardHide()
	{
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
	}
	/**
	 * Uses the given view's window token; a null view throws inside the try and the exception is
	 * only printed.
	 */
	public void hideKeyBoard(View v)
	{
		try
		{
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
		catch(Exception e)
		{
			System.out.println(e);
		}
		
	}

	public String getOwnEmail()
	{
		UserEmailFetcher userEmailFetcher = new UserEmailFetcher(BaseActivity.this);
		String emailAddress = userEmailFetcher.getEmail();
		System.out.println("EMAIL: "+emailAddress);
		return emailAddress;		
	}
	/**
	 * Applies tfSemiBold to each view; an empty array does nothing, and tfSemiBold is null if
	 * onCreate has not run.
	 */
	public void setTextViewFont(TextView []  textViews)
	{
		for(TextView textView2:textViews)
		{
			textView2.setTypeface(tfSemiBold);
		}

	}

	/**
	 * Applies tfNunitoBold to each floating-label field.
	 */
	public void setEditTextFont(FloatLabelEditTextView []  editText)
	{
		for(FloatLabelEditTextView editTextView2:editText)
		{
			editTextView2.setTypeface(tfNunitoBold);
		}

	}

	/**
	 * Applies tfNunitoBold to each plain EditText.
	 */
	public void setEditTextFont(EditText []  editText)
	{
		for(EditText editTextView2:editText)
		{
			editTextView2.setTypeface(tfNunitoBold);
		}

	}

	/**
	 * Buttons and, in the next method, radio buttons get tfNormal.
	 */
	public void setButtonTextFont(Button []  button)
	{
		for(Button button2:button)
		{
			button2.setTypeface(tfNormal);
		}

	}

	public void setRadioButtonTextFont(RadioButton []  button)
	{
		for(RadioButton radioButton2:button)
		{
			radioButton2.setTypeface(tfNormal);
		}

	}

	/**
	 * Position 0 is styled as the placeholder in grey #757271 with the regular font, any other
	 * position with the edit_box_text_color resource and the semi-bold font; both use 14sp and
	 * sentence case. The two fonts are loaded from assets on every call, and a null item changes
	 * nothing.
	 */
	public void setFontForSpinner(Activity activity,TextView selectedTextViewItem, int position) 
	{
		try 
		{
			Typeface tfRegular = Typeface.createFromAsset(getAssets(), "fonts/montserrat_regular.ttf");
			Typeface tfMedium = Typeface.createFromAsset(getAssets(), "fonts/montserrat_semi_bold.ttf");

			if (selectedTextViewItem != null && position == 0) 
			{
				selectedTextViewItem.setTextColor(Color.parseColor("#757271"));
				selectedTextViewItem.setTypeface(tfRegular);
				selectedTextViewItem.setText(toSentenceCase(selectedTextViewItem.getText().toString()));
				selectedTextViewItem.setTextSize(14);
			} 
			else if (selectedTextViewItem != null) 
			{
				selectedTextViewItem.setTextColor(getResources().getColor(R.color.edit_box_text_color));
				selectedTextViewItem.setTypeface(tfMedium);
				selectedTextViewItem.setTextSize(14);
				selectedTextViewItem.setText(toSentenceCase(selectedTextViewItem.getText().toString()));
			} 
		} 
		catch (Exception exception) 
		{
			exception.toString();
		}
	}
	public void showMessageOKCancel(String message,DialogInterface.OnClickListener okListener) 
	{
		// A null listener on the negative button makes Cancel simply dismiss the dialog.
		new AlertDialog.Builder(this).setMessage(message).setPositiveButton("OK", okListener).setNegativeButton("Cancel", null).create().show(); 
	}

	/**
	 * Strips brackets, dashes, spaces and "+91", so "+91 12345-67890" becomes "1234567890". A
	 * leading 0 with 11 or more characters keeps the next ten, and with fewer characters clears
	 * the number. Under 10 characters, or a failed special-character check, returns "" with a
	 * toast; when Validation.isMobileLengthCount rejects the number, the first character is
	 * dropped and the next ten kept, which needs at least 11 characters.
	 */
	public String strConvertMobileNumber(String strMobileNo,Activity activity)
	{

		strMobileNo=strMobileNo.replace("(", "");
		strMobileNo=strMobileNo.replace(")", "");
		strMobileNo=strMobileNo.replace("-", "");
		strMobileNo=strMobileNo.replace(" ", "");
		strMobileNo=strMobileNo.replace("+91", "");

		if (strMobileNo.startsWith("0")) 
		{
			if (strMobileNo.length()>=11) 
			{
				strMobileNo=strMobileNo.substring(1,11);

			}
			else
			{
				strMobileNo = "";
			}
			// If 1st code is 0, then not consider
		}

		if (strMobileNo.length()<10) 
		{
			strMobileNo = "";
			Toast.makeText(activity, "Please check Mobile Number,Mobile No less than 10 Digit", Toast.LENGTH_SHORT).show();


		}
		else if(!Validation.isMobileNumberContainsSpecialCharacter(strMobileNo))
		{
			Toast.makeText(activity, "Please check Mobile Number,Mobile No not contains special character", Toast.LENGTH_SHORT).show();
			strMobileNo = "";
		}
		else
		{
			if(!Validation.isMobileLengthCount(strMobileNo))
			{
				strMobileNo=strMobileNo.substring(1,11);

			}
		}
		return strMobileNo;
	}
	/**
	 * 
	 * @param bitmapImage
	 * @return the Encoded Image to string
	 */
	public static String encodedImageToString(Bitmap bitmapImage)
	{
		// PNG is lossless, so the quality value 100 has no effect; Base64.DEFAULT breaks the
		// output into lines of 76 characters.
		ByteArrayOutputStream baoImageStream=new ByteArrayOutputStream();
		bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, baoImageStream);
		byte[] baImage=baoImageStream.toByteArray();
		return  Base64.encodeToString(baImage, Base64.DEFAULT);

	}

	/**
	 *
	 * @param bitmapImage
	 * @return the PDF bytes encoded as Base64
	 */
	public static String encodedPDFToString(byte[] bitmapImage)
	{
		// Encodes the given bytes directly with Base64.DEFAULT, line breaks included.
		ByteArrayOutputStream baoImageStream=new ByteArrayOutputStream();
		return  Base64.encodeToString(bitmapImage, Base64.DEFAULT);

	}
	/**
	 * Decodes Base64 with flags 0, which is Base64.DEFAULT, and scales the image to exactly 320 by
	 * 240, so a picture with a different aspect ratio is stretched.
	 */
	public static Bitmap convertStringToBitmap(String strPhotograph)
	{
		byte[] baImage = Base64.decode(strPhotograph, 0);
		Bitmap bitMapImage = BitmapFactory.decodeByteArray(baImage, 0, baImage.length);
		ByteArrayOutputStream baoImageStream = new ByteArrayOutputStream();
		bitMapImage.compress(Bitmap.CompressFormat.PNG, 0, baoImageStream);
		int resizeWidth = 320;
		int resizeHeight = 240;
		Bitmap resizedimageBitmap = Bitmap.createScaledBitmap(bitMapImage,resizeWidth, resizeHeight, true);
		return resizedimageBitmap;
	}
	/**
	 * The path is relative to the external storage root; mkdirs also creates missing parent
	 * folders. The File is returned whether or not creation succeeded, so callers should check
	 * exists().
	 */
	public static File createDirectory(String filepath)
	{
		File file2=null;
		try 
		{
			file2 = new File(Environment.getExternalStorageDirectory(),"/"+filepath+"/");

			if (!file2.exists()) 
			{   
				file2.mkdirs();
			}
		} 
		catch (Exception e) 
		{

		}
		return file2;
	}
	/**
	 * The destination is relative to external storage and its folder must already exist. A missing
	 * source is skipped silently, and other failures only print a stack trace.
	 */
	public static void copyFile(String sourcePath,String destinationPath,String fileName)
	{
		FileChannel inChannel;
		FileChannel outChannel;
		try 
		{
			File sourceFile = new File(sourcePath);
			File targetFile = new File(Environment.getExternalStorageDirectory()+"/"+destinationPath+"/"+fileName);

			if(sourceFile.exists()) 
			{
				inChannel = new FileInputStream(sourceFile).getChannel();
				outChannel = new FileOutputStream(targetFile).getChannel();
				outChannel.transferFrom(inChannel, 0, inChannel.size());
				inChannel.close();
				outChannel.close();
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * Closes both streams after copying, so callers must not use them afterwards; on an
	 * IOException neither stream is closed here.
	 */
	public static void copyFile1(FileInputStream in, FileOutputStream out)
	{ 
		byte[] buffer = new byte[1024];
		int read;
		try
		{
			while ((read = in.read(buffer)) > 0)
			{
				// write the output file (You have now copied the file)
				out.write(buffer, 0, read);
			}
			in.close();

			out.close();
			System.out.println("File copied successfully!!");
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}

	}
	/**
	 * buttonValue "1" hides OK, "2" shows it, "3" hides OK, Cancel and the image leaving only
	 * text, and "4" hides the image and OK; any other value keeps the layout defaults. OK finishes
	 * this activity, not the passed one, and then dismisses; Cancel only dismisses.
	 */
	public void dialogBoxForUploadDocument(Activity activity,String errorMsg,String title,String buttonValue,boolean cancelable,int myIcon)
	{
		dialogBox = new Dialog(activity);
		dialogBox.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogBox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialogBox.setContentView(R.layout.wallet_validation_dialog);
		dialogBox.setCancelable(cancelable);
		dialogBox.show();
		imageView = (ImageView) dialogBox.findViewById(R.id.imagesView);
		textViewTitle = (TextView) dialogBox.findViewById(R.id.textViewTitle);
		textViewMsg = (TextView) dialogBox.findViewById(R.id.textViewMsg);
		buttonOk = (Button) dialogBox.findViewById(R.id.dialog_ok);
		buttonCancel = (Button) dialogBox.findViewById(R.id.dialog_cancel);
		textViewTitle.setText(title);
		textViewMsg.setText(errorMsg);
		if (buttonValue.equalsIgnoreCase("1")) {
			buttonOk.setVisibility(View.GONE);
		} else if (buttonValue.equalsIgnoreCase("2")) {
			buttonOk.setVisibility(View.VISIBLE);
		} else if (buttonValue.equalsIgnoreCase("3")) {

			buttonOk.setVisibility(View.GONE);
			buttonCancel.setVisibility(View.GONE);
			imageView.setVisibility(View.GONE);
		} else if (buttonValue.equalsIgnoreCase("4")) {
			imageView.setVisibility(View.GONE);
			buttonOk.setVisibility(View.GONE);
		}
		buttonOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BaseActivity.this.finish();
				dialogBox.dismiss();
			}
		});
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogBox.dismiss();
			}
		});
	}
	/**
	 * 
	 * @return the currentDateTime
	 */
	public String getCurrentDateTime()
	{
		// The parts are joined without a separator, so "05.03.24" and "3:5PM" give
		// "05.03.243:5PM".
		return getCurrentDate("SystemCurrentDate")+getCurrentTime();
	}
	/**
	 * Files of 500 bytes or less come back unchanged. Larger ones are decoded twice, first for
	 * bounds and then at the computed sample size, and the same File object is returned;
	 * createNewFile does nothing for a file that already exists. Any exception returns null.
	 */
	public static File saveBitmapToFile(File file)
	{
		try 
		{ 
			// BitmapFactory options to downsize the image
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			o.inSampleSize = 6;
			// factor of downsizing the image                       
			if (file.length()>500)
			{
				FileInputStream inputStream = new FileInputStream(file);
				BitmapFactory.decodeStream(inputStream, null, o);
				inputStream.close();

				// The new size we want to scale to
				final int REQUIRED_SIZE=75;

				// Find the correct scale value. It should be the power of 2.
				int scale = 1;
				while(o.outWidth/scale/2>=REQUIRED_SIZE && o.outHeight/scale/2>=REQUIRED_SIZE) 
				{
					scale*=2;
				}

				// Decode with inSampleSize
				BitmapFactory.Options o2 = new BitmapFactory.Options();
				o2.inSampleSize=scale;
				inputStream = new FileInputStream(file);
				BitmapFactory.decodeStream(inputStream, null, o2);
				inputStream.close();

				file.createNewFile();
				return file;
			}
			else 
			{
				return file;
			}

		} 
		catch (Exception e)
		{
			return null;
		}

	}


	/**
	 * Files of 500 bytes or less come back unchanged. Otherwise the scale doubles while both
	 * halves stay at least 75 pixels: a 1000 by 800 image goes 1, 2, 4, 8 and stops at 8 because
	 * 62 is below 75, so about 125 by 100 is decoded and written back over the same file as JPEG
	 * at quality 100. Any exception returns null.
	 */
	public static File getBitMapFromFile(File file)
	{
		try
		{ 
			// BitmapFactory options to downsize the image
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			o.inSampleSize = 6;
			// factor of downsizing the image                       
			if (file.length()>500)
			{
				FileInputStream inputStream = new FileInputStream(file);
				Bitmap selectedBitmap = null;
				BitmapFactory.decodeStream(inputStream, null, o);
				inputStream.close();

				// The new size we want to scale to
				final int REQUIRED_SIZE=75;

				// Find the correct scale value. It should be the power of 2.
				int scale = 1;
				while(o.outWidth/scale/2>=REQUIRED_SIZE && o.outHeight/scale/2>=REQUIRED_SIZE)
				{
					scale*=2;
				}

				// Decode with inSampleSize
				BitmapFactory.Options o2 = new BitmapFactory.Options();
				o2.inSampleSize=scale;
				inputStream = new FileInputStream(file);
				Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, o2);
				inputStream.close();
				selectedBitmap = bitmap;

				file.createNewFile();
				FileOutputStream outputStream = new FileOutputStream(file); 
				selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
				return file;
			}
			else
			{
				return file;
			}

		} 
		catch (Exception e)
		{
			return null;
		}

	}
	/**
	 * 
	 * @param originalUri
	 * @param activity
	 * @return image id and file path, separated by "?"
	 */
	@SuppressWarnings("deprecation")
	public static String convertImageUriToFile(Uri originalUri, Activity activity)
	{
		// Returns the image id and the file path joined by "?", for example "42?" followed by the
		// path; an empty result gives "0?null". The URI must come from a provider that exposes
		// these MediaStore columns, because getColumnIndexOrThrow throws otherwise, and the
		// finally block still closes the cursor.
		int imageID = 0;
		String CapturedImageDetails=null;
		Cursor cursor = null;
		String path =null;
		try 
		{
			/*********** Which columns values want to get *******/
			String [] proj={
					MediaStore.Images.Media.DATA,
					MediaStore.Images.Media._ID,
					MediaStore.Images.Thumbnails._ID,
					MediaStore.Images.ImageColumns.ORIENTATION
			};

			cursor = activity.getContentResolver().query(
					originalUri,         //  Get data for specific image URI
					proj,     //  Which columns to return
					null,             //  WHERE clause; which rows to return (all rows)
					null,             //  WHERE clause selection arguments (none)
					null              //  Order-by clause (ascending by name)
					);


			//  Get Query Data

			int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
			int columnIndexThumb = cursor.getColumnIndexOrThrow(MediaStore.Images.Thumbnails._ID);
			int file_ColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

			int size = cursor.getCount();

			/*******  If size is 0, there are no images on the SD Card. *****/

			if (size != 0) 
			{

				int thumbID = 0;
				if (cursor.moveToFirst()) 
				{
					/**************** Captured image details ************/

					imageID     = cursor.getInt(columnIndex);

					thumbID     = cursor.getInt(columnIndexThumb);

					path = cursor.getString(file_ColumnIndex);

					CapturedImageDetails = " CapturedImageDetails : \n\n"
							+" ImageID :"+imageID+"\n"
							+" ThumbID :"+thumbID+"\n"
							+" Path :"+path+"\n";

					// Log captured image details
					System.out.println("Captured Image " + CapturedImageDetails);

				}
			} 
		}
		finally
		{
			if (cursor != null) 
			{
				cursor.close();
			}
		}
		return imageID+"?"+path;
	}
	/**
	 * getSelectedImage turns null and "" into "", so callers never get null back.
	 */
	private String strSelectedImage = "";
	public void setSelectedImage(String strSelectedImage)
	{
		this.strSelectedImage = strSelectedImage;
	}

	public String getSelectedImage()
	{
		if (strSelectedImage != null && !strSelectedImage.equalsIgnoreCase("")) {
			return strSelectedImage;
		}
		return "";
	}

	/**
	 * Stores the view that LoadImagesFromSDCard later fills, then opens the chooser dialog;
	 * uploadImage has to run before that task finishes.
	 */
	public void uploadImage(ImageView imageViewUpload)
	{
		this.imageViewUpload = imageViewUpload;
		uploadImagedialogBox();
	}

	/**
	 * Two routes start the upload: picking a radio button starts its permission chain at once and
	 * closes the dialog, while OK uses intDocType, which defaults to 1 and therefore leads to the
	 * camera when nothing was picked. The camera choice first asks for storage access with code 7,
	 * the gallery choice goes through askForStoragePermission with code 6.
	 */
	public void uploadImagedialogBox()
	{
		System.out.println("DialogBox from base activity");
		final Dialog dialogBox = new Dialog(this);
		dialogBox.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialogBox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

 		dialogBox.setContentView(R.layout.choose_photo);
		dialogBox.setCancelable(true);
		dialogBox.show();

		TextView textViewTitle = (TextView) dialogBox.findViewById(R.id.text_view_title);
		Button buttonOk = (Button) dialogBox.findViewById(R.id.dialog_ok);
		Button buttonCancel = (Button) dialogBox.findViewById(R.id.dialog_cancel);
		LinearLayout linearLayout = (LinearLayout) dialogBox.findViewById(R.id.linear_layout_radio_group);
		radioGroupSelectOption = (RadioGroup) dialogBox.findViewById(R.id.radio_group_select_option);
		radioButtonCamera = (RadioButton) dialogBox.findViewById(R.id.radio_button_camera);
		radioButtonGallary = (RadioButton) dialogBox.findViewById(R.id.radio_button_gallary);

		// The font is loaded from assets each time the dialog opens, not taken from the typeface
		// fields.
		Typeface tfSemibold = Typeface.createFromAsset(getAssets(), "fonts/normal_font.ttf");
		textViewTitle.setTypeface(tfSemibold);
		buttonOk.setTypeface(tfSemibold);
		buttonCancel.setTypeface(tfSemibold);
		radioButtonCamera.setTypeface(tfSemibold);
		radioButtonGallary.setTypeface(tfSemibold);

		buttonOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getDocumentType() == 1) {
					askForCameraPermission(RESULT_CAPTURE_PHOTO_PROOF_IMG);
				} else {
					askForStoragePermission(RESULT_SELECT_PHOTO_PROOF_IMG);
				}
				dialogBox.dismiss();
			}
		});

		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogBox.dismiss();
			}
		});

		radioGroupSelectOption.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// find which radio button is selected

				switch (checkedId) {
					case R.id.radio_button_camera:
						System.out.println("upload Type:1");
						setDocumentType(1);
						askForReadWriteStoragePermission(RESULT_CAPTURE_PHOTO_PROOF_IMG);
						dialogBox.dismiss();
						break;
					case R.id.radio_button_gallary:
						System.out.println("upload Type:2");
						askForStoragePermission(RESULT_SELECT_PHOTO_PROOF_IMG);
						setDocumentType(2);
						dialogBox.dismiss();
						break;
				}
			}
		});
	}


	private void setDocumentType(int uploadType){
		intDocType = uploadType;
	}
	/**
	 * 1 means camera and 2 gallery; it starts at 1 and keeps the last choice for later dialogs in
	 * the same activity.
	 */
	private int intDocType = 1;
	private int getDocumentType(){
		return intDocType;
	}
	/**
	 * The request is made only when both read and write access are missing; when either one is
	 * granted, the gallery opens straight away. A granted request comes back through the
	 * PERMISSIONS_REQUEST_STORAGE case, which calls this again with code 6.
	 */
	public void askForStoragePermission(int  value)
	{


		if ((ContextCompat.checkSelfPermission(getApplicationContext(),
				Manifest.permission.READ_EXTERNAL_STORAGE) !=
				PackageManager.PERMISSION_GRANTED) &&
				(ContextCompat.checkSelfPermission(getApplicationContext(),
						Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
								PackageManager.PERMISSION_GRANTED)){
			ActivityCompat.requestPermissions(BaseActivity.this,
					new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
							Manifest.permission.WRITE_EXTERNAL_STORAGE},
					Constant.PERMISSIONS_REQUEST_STORAGE);

		} else {
			loadImagefromGallery(value);
		}
	}

	/**
	 * Requests use code 7 so that onRequestPermissionsResult routes the answer to its
	 * RESULT_CAPTURE_PHOTO_PROOF_IMG case, which moves on to the camera permission; when storage
	 * is already held, that step is taken directly.
	 */
	public void askForReadWriteStoragePermission(int RESULT_PHOTO_PROOF_IMG)
	{

		if ((ContextCompat.checkSelfPermission(getApplicationContext(),
				Manifest.permission.READ_EXTERNAL_STORAGE) !=
				PackageManager.PERMISSION_GRANTED) &&
				(ContextCompat.checkSelfPermission(getApplicationContext(),
						Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
						PackageManager.PERMISSION_GRANTED)){
			ActivityCompat.requestPermissions(BaseActivity.this,
					new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
							Manifest.permission.WRITE_EXTERNAL_STORAGE},
					RESULT_CAPTURE_PHOTO_PROOF_IMG);

		} else {
			askForCameraPermission(RESULT_CAPTURE_PHOTO_PROOF_IMG);
		}
	}

	private void loadImagefromGallery(int requestCode) {

		// Create intent to Open Image applications like Gallery, Google Photos
		Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
		galleryIntent.setType("*/*");
		String[] mimeTypes = new String[]{"image/*", "application/pdf"};
		galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
		// Start the Intent
		startActivityForResult(galleryIntent, requestCode);
	}
	/**
	 * With the camera already granted it starts the capture with the given request code; otherwise
	 * the request's answer re-enters here with code 7.
	 */
	public void askForCameraPermission(int value) {

		if (ContextCompat.checkSelfPermission(getApplicationContext(),
				Manifest.permission.CAMERA) !=
				PackageManager.PERMISSION_GRANTED) {
			// The request code PERMISSIONS_REQUEST_CAMERA here is answered by its case branch of
			// onRequestPermissionsResult, not by the value passed in.
			ActivityCompat.requestPermissions(
					BaseActivity.this,
					new String[]{Manifest.permission.CAMERA},
					Constant.PERMISSIONS_REQUEST_CAMERA);

		} else {
			captureImage(value);
		}

	}

	/**
	 * Holds the MediaStore row the camera app writes into; with EXTRA_OUTPUT set the result intent
	 * usually carries no image data, so the result handling has to read the picture from this URI.
	 */
	public Uri imageUri = null;


	/**
	 * Inserts an empty MediaStore row first so the camera has a destination; each call creates a
	 * new row with the same title and replaces imageUri.
	 */
	private void captureImage(int requestCode) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.TITLE, "Camera_Example.jpg");
		values.put(MediaStore.Images.Media.DESCRIPTION, "Image capture by camera");

		imageUri = getContentResolver().insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		Intent photoCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		photoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		photoCaptureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		startActivityForResult(photoCaptureIntent, requestCode);
	}
	/**
	 * Granted answers re-enter the ask methods, which now find the permission held and move to the
	 * next step: storage, then camera, then capture; or storage, then gallery. A denial shows the
	 * explanation dialog only when the system says a rationale should be shown; otherwise nothing
	 * happens and the flow stops until the user starts it again.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults) {
		try {
			// Request codes route the answer back into the flow that asked. 7 is storage before
			// the camera, PERMISSIONS_REQUEST_CAMERA is the camera, and PERMISSIONS_REQUEST_STORAGE
			// is storage before the gallery; the ask methods and this switch share those constants.
			switch (requestCode) {
				// On the storage-before-camera path the rationale dialog's OK asks again for write
				// access alone, still with code 7, so a grant lands back in this case.
				case RESULT_CAPTURE_PHOTO_PROOF_IMG: {

					// If request is cancelled, the result arrays are empty.
					if (grantResults.length > 0
							&& grantResults[0] == PackageManager.PERMISSION_GRANTED
							&& grantResults[1] == PackageManager.PERMISSION_GRANTED) {
						askForCameraPermission(RESULT_CAPTURE_PHOTO_PROOF_IMG);

					} else {
						if (Build.VERSION.SDK_INT >= 23) {
							if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
									shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
								showMessageOKCancel("You need to allow access to both the permissions",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												if (Build.VERSION.SDK_INT >= 23) {
													requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
															RESULT_CAPTURE_PHOTO_PROOF_IMG);
												}

											}
										});


							}
						}



					}
					return;

				}

				// A grant calls askForCameraPermission, which now finds the camera allowed and
				// starts the capture with code 7.
				case Constant.PERMISSIONS_REQUEST_CAMERA: {

					// If request is cancelled, the result arrays are empty.
					if (grantResults.length > 0
							&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
						askForCameraPermission(RESULT_CAPTURE_PHOTO_PROOF_IMG);

					} else {
						if (Build.VERSION.SDK_INT >= 23) {
							if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
								showMessageOKCancel("You need to allow access to both the permissions",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												if (Build.VERSION.SDK_INT >= 23) {
													requestPermissions(new String[]{Manifest.permission.CAMERA},
															Constant.PERMISSIONS_REQUEST_CAMERA);
												}

											}
										});


							}
						}



					}
					return;

				}

				// A grant re-enters askForStoragePermission with code 6, which now opens the
				// gallery picker.
				case Constant.PERMISSIONS_REQUEST_STORAGE: {

					// If request is cancelled, the result arrays are empty.
					if (grantResults.length > 0
							&& grantResults[0] == PackageManager.PERMISSION_GRANTED
							&& grantResults[1] == PackageManager.PERMISSION_GRANTED) {
						askForStoragePermission(RESULT_SELECT_PHOTO_PROOF_IMG);



					} else {
						if (Build.VERSION.SDK_INT >= 23) {
							if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) &&
									shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
								showMessageOKCancel("You need to allow access to both the permissions",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												if (Build.VERSION.SDK_INT >= 23) {
													requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
														Constant.PERMISSIONS_REQUEST_STORAGE);
												}

											}
										});


							}
						}



					}
					return;

				}
			}
		}catch(Exception e){

		}
	}

	/**
	 * Null and blank strings are returned as given. Otherwise the text is trimmed, lowercased and
	 * only its first character uppercased, so "  HELLO World " gives "Hello world".
	 */
	public static String toTitleCase(String str) {

		if (str == null) {
			return str;
		} else if (str.trim().equals("")) {
			return str;
		}

		str = str.trim();
		str = str.toLowerCase();
		String firstStr, secondStr;

		firstStr = str.substring(0, 1);
		firstStr = firstStr.toUpperCase();
		secondStr = str.substring(1);

		return firstStr + secondStr;
	}

	/**
	 * 
	 * @param strSentenceCase : sentence which text need to convert
	 * @return : first capital letter of each word in sentense case 
	 */
	public static String toSentenceCase(String strSentenceCase)
	{
		// Lowercases and trims, then uppercases the first letter of each space-separated word:
		// "hello WORLD" gives "Hello World". An empty word, from two spaces in a row or empty
		// input, makes charAt throw; the exception is printed and the words built so far are
		// returned, so "ab  cd" gives "Ab". Null input returns "".
		StringBuffer stringBuffer = new StringBuffer();
		try 
		{
			if(strSentenceCase!=null) 
			{
				strSentenceCase=strSentenceCase.toLowerCase();
				strSentenceCase=strSentenceCase.trim();
			}
			String [] str=strSentenceCase.split(" "); 
			int wordLength=str.length; 

			for (int i = 0; i < wordLength; i++) 
			{
				stringBuffer.append((Character.toUpperCase(str[i].charAt(0))));
				stringBuffer.append(str[i].substring(1));
				stringBuffer.append(" ");
			}

			System.out.println("*******  "+stringBuffer);
		} 
		catch (Exception e) 
		{
			System.out.println(e);
		}
		return stringBuffer.toString().trim();
	}
	/**
	 * 
	 * @param file
	 * @return the Base64 content of the file, or an empty string on error
	 */
	public String getStringFile(File file)
	{  
		// Streams the file in 10 KB chunks through a Base64 encoder; closing that stream writes
		// the final padding, so it has to happen before output64 is read.
		InputStream myFile = null;
		try 
		{
			myFile = new FileInputStream(file.getAbsolutePath());

			byte[] buffer = new byte[10240];
			ByteArrayOutputStream output64 = new ByteArrayOutputStream();
			Base64OutputStream output64Stream = new Base64OutputStream(output64, Base64.DEFAULT);
			int read;
			while ((read = myFile.read(buffer)) != -1)
			{
				output64Stream.write(buffer, 0, read);
			}
			output64Stream.close();
			return output64.toString();

		} 
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		return "";


	}

	/**
	 * Writes the text plus a newline to a .txt file named after fileName at the external storage
	 * root, replacing any earlier content; a failure shows a toast with the exception text.
	 */
	public void jsonCollectionList(String jsonText,String fileName)
	{
		try
		{
			File file = new File(Environment.getExternalStorageDirectory() + "/"+fileName+".txt");
			file.createNewFile();
			FileOutputStream fout = new FileOutputStream(file);
			BufferedWriter out = new BufferedWriter(new OutputStreamWriter(fout));
			out.write(""+jsonText);
			out.write("\n");
			out.close();
			fout.close();
		}
		catch(Exception e)
		{
			showOperatorCircleToastMessage("file Not create for JSON : "+e.toString());
		}


	}
	/**
	 * Zero bytes gives 0, while a single byte already gives 1, because each step rounds up.
	 */
	protected long getFileSizeinMB(long fileSizeByteValue)
	{
		long fileSizeKb=0;
		long fileSizeMb=0;
		// Rounded up, so 1,572,864 bytes (1.5 MB) gives 2, and a file over 5 MB is over 5.
		fileSizeKb=(fileSizeByteValue+1023)/1024;
		fileSizeMb=(fileSizeKb+1023)/1024;
		return fileSizeMb;
	}

	/**
	 * Returns a file extension such as "pdf", not a MIME type. For content URIs it maps the
	 * resolver's MIME type to an extension, which can be null when the map has no entry; for other
	 * schemes it takes the extension from the encoded file path. A URI with no scheme throws
	 * inside the try and returns "".
	 */
	public static String getMimeType(Context context, Uri uri)
	{
		String extension = "";
		try
			{

			//check uri format to avoid null
			if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT))
			{
				//If scheme is a content
				final MimeTypeMap mime = MimeTypeMap.getSingleton();
				extension = mime.getExtensionFromMimeType(context.getContentResolver().getType(uri));
			}
			else
			{
				//If scheme is a File
				//This will replace white spaces with %20 and also other special characters. This will avoid returning null values on file name with spaces and special characters.
				extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File (uri.getPath())).toString());
			}
			System.out.println("Extension:"+extension);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return extension;
	}

	/**
	 * Reads four stored values into a new object; if reading fails, the fields already set stay
	 * and the object is still returned.
	 */
	public static UserDetails getUserDetails(Context context)
	{
		UserDetails userDetails = new UserDetails();
		try
		{

			SharedPrefrences sharedPrefrences = new SharedPrefrences(context);
			userDetails.setStrName(sharedPrefrences.getPrefUserName());
			userDetails.setStrNumber(sharedPrefrences.getPrefUserMobileNo());
			userDetails.setStrPanCard(sharedPrefrences.getPrefUserPanCard());
			userDetails.setStrAddress(sharedPrefrences.getPrefUserAddress());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return userDetails;
	}
	/**
	 * Only non-blank values overwrite what is stored, so null or whitespace-only fields keep the
	 * previous value and this method cannot clear a field.
	 */
	public static void setUserDetails(UserDetails userDetails,Context context)
	{
		try
		{

			SharedPrefrences sharedPrefrences = new SharedPrefrences(context);

			if(userDetails.getStrName()!=null && !userDetails.getStrName().trim().equals(""))
			{
				sharedPrefrences.setPrefUserName(userDetails.getStrName());
			}
			if(userDetails.getStrNumber()!=null && !userDetails.getStrNumber().trim().equals(""))
			{
				sharedPrefrences.setPrefUserMobileNo(userDetails.getStrNumber());
			}
			if(userDetails.getStrPanCard()!=null && !userDetails.getStrPanCard().trim().equals(""))
			{
				sharedPrefrences.setPrefUserPanCard(userDetails.getStrPanCard());
			}
			if(userDetails.getStrAddress()!=null && !userDetails.getStrAddress().trim().equals(""))
			{
				sharedPrefrences.setPrefUserAddress(userDetails.getStrAddress());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Asks the Geocoder for at most five matches; an IOException, for example with no geocoding
	 * backend or network, returns null. An empty list is returned as it is.
	 */
	public List<Address> getAddressList(Context context, String strAddress)
	{
		List<Address> addresses = null;
		Geocoder coder = new Geocoder(context);
		try {
			 addresses = coder.getFromLocationName(strAddress, 5);
			Log.d("ek no",addresses.toString());
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		if (addresses == null) {
			return null;
		}else{
			return addresses;
		}

	}

	/**
	 * A null address returns null; otherwise its latitude and longitude are copied into a new
	 * LatLng.
	 */
	public static LatLng getLatLong( Address address) {
		LatLng p1 = null;
		if (address == null) {
			return null;
		} else {
			try {


				p1 = new LatLng(address.getLatitude(), address.getLongitude());

			} catch (Exception e) {
				e.printStackTrace();
			}

			return p1;
		}
	}

	/**
	 * Uses colons between the date parts, an underscore before the time and a 24-hour clock, with
	 * every field zero-padded.
	 */
	public static String getCurrentDateAndTime(){
		String dateAndTime;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd_HH:mm:ss");
		String currentDateandTime = sdf.format(new Date());

		dateAndTime = currentDateandTime;

		return dateAndTime;

	}

	/**
	 * parent must be the id of a view in the current layout, since Snackbar.make throws
	 * IllegalArgumentException when it finds no suitable parent. The snackbar is indefinite, so it
	 * stays until its action button is tapped.
	 */
	protected void snackBar(int parent, String msgToSnackbar, String snackBtnMsg) {

		final Snackbar snackbar = Snackbar.make(findViewById(parent),msgToSnackbar, Snackbar.LENGTH_INDEFINITE);
		TextView text = (TextView)snackbar.getView().findViewById(R.id.snackbar_text);
		TextView buttontext = (TextView)snackbar.getView().findViewById(R.id.snackbar_action);
		Typeface font = ResourcesCompat.getFont(BaseActivity.this, R.font.opensans_regular);

		snackbar.getView().setBackgroundColor(ContextCompat.getColor(BaseActivity.this, R.color.layout_background_color));
		text.setTypeface(font);
		text.setTextColor(Color.parseColor("#858585"));
		text.setMaxLines(5);

		buttontext.setTextColor(Color.parseColor("#FFFFFF"));
		buttontext.setBackgroundResource(R.drawable.recharge_button_state_change);

		snackbar.setAction(snackBtnMsg, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				snackbar.dismiss();
			}
		});
		snackbar.show();
	}

	/**
	 * Reads versionCode of this app's own package; any failure is printed and 0 is returned.
	 */
	public int getCurrentVersion() {
		int versionCode = 0;
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			versionCode = pInfo.versionCode;
		} catch (Exception e) {
			System.out.println(e);
		}
		return versionCode;
	}

	/**
	 * Sets the service name and the icon matching its service type in the sub header
	 */
	protected void setSubHeaderDetails(int serviceId, MeghDootManager meghDootManager, TextView textViewServiceName, ImageView imageViewServiceIcon)
	{
		// The service is looked up in the stored language. Types 3, 4 and 14 choose an icon by
		// service id, with a per-type default, types 5, 9 and 16 have one icon each, and any other
		// type uses default_menu; type 4 with id 55 gives ic_deol_home_loan and type 4 with id 70
		// gives ic_deol_loan_default. Errors such as a missing service are logged and leave the
		// views unchanged.
		try
		{
			Service service = meghDootManager.getServiceDetails(serviceId, sharedPreferences.getPrefrencesConvertLanguage());
			textViewServiceName.setText(toSentenceCase(service.getStrName()));
			int serviceTypeId = service.getIntFingelServiceTypeId();
			int fingelServiceId = service.getIntFingelServiceId();
			System.out.println("***************** service type id " + serviceTypeId);
			int iconId;
			switch (serviceTypeId)
			{
				case 3:
					switch (fingelServiceId)
					{
						case 15:
							iconId = R.drawable.two_wheeler;
							break;
						case 16:
							iconId = R.drawable.four_wheeler;
							break;
						case 57:
							iconId = R.drawable.home_insurance;
							break;
						default:
							iconId = R.drawable.default_menu;
							break;
					}
					break;
				case 4:
					switch (fingelServiceId)
					{
						case 19:
							iconId = R.drawable.ic_deol_car_loan;
							break;
						case 55:
							iconId = R.drawable.ic_deol_home_loan;
							break;
						case 59:
							iconId = R.drawable.ic_deol_education_loan;
							break;
						case 61:
							iconId = R.drawable.ic_deol_business_loan;
							break;
						case 65:
							iconId = R.drawable.ic_deol_mortgage_loan;
							break;
						default:
							iconId = R.drawable.ic_deol_loan_default;
							break;
					}
					break;
				case 5:
					iconId = R.drawable.forex;
					break;
				case 9:
					iconId = R.drawable.mutual_fund;
					break;
				case 14:
					switch (fingelServiceId)
					{
						case 54:
							iconId = R.drawable.hdfc_credit_card;
							break;
						case 62:
							iconId = R.drawable.hdfc_check_eligibility;
							break;
						case 63:
							iconId = R.drawable.hdfc_offers;
							break;
						default:
							iconId = R.drawable.credit;
							break;
					}
					break;
				case 16:
					iconId = R.drawable.ic_rewards_2;
					break;
				default:
					iconId = R.drawable.default_menu;
					break;
			}
			imageViewServiceIcon.setImageDrawable(getResources().getDrawable(iconId));
		}
		catch (Exception e)
		{
			Log.e("Err setting sub-header", e.toString());
		}
	}

	protected void setDate(Context context, final TextView textView)
	{
		Calendar calendar = Calendar.getInstance();
		int currentYear = calendar.get(Calendar.YEAR);
		int currentMonth = calendar.get(Calendar.MONTH);
		int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
		// The chosen date is written without padding as day/month/year with the month shifted to 1
		// to 12, so day 5 of month index 2 in 2024 shows "5/3/2024".
		DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				String strSelectedDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
				textView.setText(strSelectedDate);
			}
		}, currentYear, currentMonth, currentDay);
		// Only dates from tomorrow onwards can be picked
		Calendar minDate = Calendar.getInstance();
		minDate.add(Calendar.DATE, 1);
		datePicker.getDatePicker().setMinDate(minDate.getTimeInMillis());
		datePicker.show();
	}

	protected void setTime(Context context, final TextView textView)
	{
		TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				// The dialog opens at 12:00 in 24-hour mode, and minutes are padded, so 9:05
				// gives "9:05".
				String strSelectedTime = hourOfDay + ":" + (minute < 10 ? "0" : "") + minute;
				textView.setText(strSelectedTime);
			}
		};
		// Opens at 12:00 in 24-hour mode on the passed context, not on this activity.
		new TimePickerDialog(context, timeSetListener, 12, 0, true).show();
	}

	/**
	 * A null view does nothing. Otherwise the icon is made visible and a tap opens the dialer
	 * prefilled with the help number; ACTION_DIAL lets the user confirm the call, so no call
	 * permission is needed.
	 */
	public void callHelp(ImageView imageViewHelp)
	{
		if (imageViewHelp != null)
		{
			try
			{
				imageViewHelp.setVisibility(View.VISIBLE);
				imageViewHelp.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100100"));
						startActivity(callIntent);
					}
				});
			}
			catch (Exception e)
			{

			}
		}
	}

	/**
	 * Rewrites each view's text through toSentenceCase; an exception stops the loop, leaving later
	 * views as they were.
	 */
	public void captializeFirstCharacter(TextView[] textViews)
	{
		try
		{
			for (TextView textView2 : textViews)
			{
				textView2.setText(toSentenceCase(textView2.getText().toString()));
			}
		}
		catch (Exception e)
		{

		}
	}

	/**
	 * The file name is taken from the last "/" onward, slash included, so ".../docs/p.pdf" gives
	 * "/p.pdf", used as the description and as the path under this app's external Downloads
	 * folder. downloadReceiver is registered on every call, and the returned value is the
	 * DownloadManager id for this request.
	 */
	public long DownloadFile(OrderList orderList, Activity activity)
	{
		String strPolicyDocPath = orderList.getStrPolicyDocPath();
		String strFileName = strPolicyDocPath.substring(strPolicyDocPath.lastIndexOf('/'), strPolicyDocPath.length());
		DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(strPolicyDocPath));
		request.setTitle("Example Finance");
		request.setDescription(strFileName);
		request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, strFileName);
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		long downloadId = downloadManager.enqueue(request);
		IntentFilter downloadFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		registerReceiver(downloadReceiver, downloadFilter);
		return downloadId;
	}

	@Override
	protected void onResume()
	{
		// Pairs with onPause so the loyalty receiver is registered only while the activity is in
		// the foreground.
		super.onResume();
		registerBroadCast();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		try
		{
			// Unregistering a receiver that was never registered throws IllegalArgumentException,
			// which is swallowed here.
			unregisterReceiver(broadcastReceiverLoyalty);
		}
		catch (Exception e)
		{

		}
	}

	private void registerBroadCast()
	{
		try
		{
			// RECEIVER_NOT_EXPORTED means only broadcasts from this app or the system reach the
			// receiver; the priority only affects ordered broadcasts.
			IntentFilter loyaltyFilter = new IntentFilter("com.simfi.receive.loyalty");
			loyaltyFilter.addAction("com.simfi.receive.loyalty");
			loyaltyFilter.setPriority(999);
			loyaltyFilter.addCategory(Intent.CATEGORY_DEFAULT);
			ContextCompat.registerReceiver(this, broadcastReceiverLoyalty, loyaltyFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
		}
		catch (Exception e)
		{
			System.out.println("Exception:" + e);
		}
	}

	/**
	 * Builds a failed Response with error code "00", the message as description and status code 0;
	 * a null message becomes the text "null" through the concatenation. The attached payment is
	 * marked FAILED with amount 0.0, reference "0" and the current date and time.
	 */
	public Response getExceptionObject(String strErrorMessage)
	{
		com.teltavia.user.model.Error error = new com.teltavia.user.model.Error();
		error.setStrErrorCode("00");
		error.setStrErrorDescription("" + strErrorMessage);
		PaymentResponse paymentResponse = new PaymentResponse();
		paymentResponse.setStrPaymentStatus("FAILED");
		paymentResponse.setDblAmount(0.0);
		paymentResponse.setStrPayRemark("FAILED");
		paymentResponse.setDtePaymentDate(getCurrentDateTime());
		paymentResponse.setStrReferenceNo("0");
		paymentResponse.setIntPaymentStatus(0);
		Response response = new Response();
		response.setIntStatusCode(0);
		response.setError(error);
		response.setPaymentResponse(paymentResponse);
		return response;
	}

	/**
	 * Same failed payment and error values as getExceptionObject, but the payment is attached to
	 * the Error and the Error itself is returned.
	 */
	public com.teltavia.user.model.Error getExceptionErrorObject(String strErrorMessage)
	{
		com.teltavia.user.model.Error error = new com.teltavia.user.model.Error();
		error.setStrErrorCode("00");
		error.setStrErrorDescription("" + strErrorMessage);
		PaymentResponse paymentResponse = new PaymentResponse();
		paymentResponse.setStrPaymentStatus("FAILED");
		paymentResponse.setDblAmount(0.0);
		paymentResponse.setStrPayRemark("FAILED");
		paymentResponse.setDtePaymentDate(getCurrentDateTime());
		paymentResponse.setStrReferenceNo("0");
		paymentResponse.setIntPaymentStatus(0);
		error.setPaymentResponse(paymentResponse);
		return error;
	}

	/**
	 * Chains the helper's steps in order: takeScreenshot, saveBitmap on that image, then
	 * shareOnWhatsApp with what saveBitmap returned.
	 */
	protected void sharedResultOnWhatsApp(Context context, Activity activity)
	{
		WhatsAppShare whatsAppShare = new WhatsAppShare(context, activity);
		whatsAppShare.shareOnWhatsApp(whatsAppShare.saveBitmap(whatsAppShare.takeScreenshot()));
	}

	/**
	 * Asks for one reverse-geocoding result and returns its first address line. No result makes
	 * get(0) throw, and any exception returns "".
	 */
	public static String getAddressFromLatLng(Context context, LatLng latLng)
	{
		com.teltavia.user.classes.Address address = new com.teltavia.user.classes.Address();
		Geocoder geocoder = new Geocoder(context, Locale.getDefault());
		try
		{
			List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
			address.setStrAddress(addresses.get(0).getAddressLine(0));
			address.setDoubleLog(addresses.get(0).getLongitude());
			address.setDoubleLat(addresses.get(0).getLatitude());
			return addresses.get(0).getAddressLine(0);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * 1 maps to "Pending", 2 to "Rejected" and 3 to "Close"; any other status returns "".
	 */
	public String getConnectionStatus(int intStatus)
	{
		String strStatus = "";
		if (intStatus == 1)
		{
			strStatus = "Pending";
		}
		else if (intStatus == 2)
		{
			strStatus = "Rejected";
		}
		else if (intStatus == 3)
		{
			strStatus = "Close";
		}
		return strStatus;
	}

	/**
	 * The file name keeps the leading slash of the last URL segment, so the request writes to the
	 * simfiuser folder under the external storage root, the same folder backupDatabase uses.
	 * booleanResults only records whether enqueue threw; the download itself carries on in
	 * DownloadManager after the completion toast is shown.
	 */
	public class DowanloadFile extends AsyncTask<String, Void, Void> {
		private GetJSONObject jsonObjectGet;
		private Context context;
		private String strUrl;
		private String strFilename;
		private int intType;
		boolean booleanResults;

		public DowanloadFile(Context context, String strUrl, int intType) {
			this.context = context;
			this.strUrl = strUrl;
			this.intType = intType;
			this.strFilename = strUrl.substring(strUrl.lastIndexOf('/'), strUrl.length());

		}

		@Override
		protected void onPreExecute() {
			Toast.makeText(context, "Dowanloading...", Toast.LENGTH_SHORT).show();

		}

		@Override
		protected Void doInBackground(String... params) {
			try {
				DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
				Uri uri = Uri.parse(strUrl);
				DownloadManager.Request request = new DownloadManager.Request(uri);


				request.setTitle(strFilename);
				request.setDescription("Downloading");
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

				request.setDestinationUri(Uri.fromFile(new File(Environment.getExternalStorageDirectory()+"/simfiuser/"+ strFilename)));
				downloadManager.enqueue(request);
				booleanResults = true;

			} catch (Exception e) {
				Log.d("Exception in asyntask:", e.toString());
				booleanResults = false;

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void unused) {
			try {
				if (booleanResults) {
					Toast.makeText(context, "Dowanloading Completed", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(context, "Dowanloading Failed", Toast.LENGTH_SHORT).show();
				}

			} catch (Exception exception) {
				exception.toString();

			}
		}
	}
	/**
	 * Runs the geocoder search off the main thread. Only intType 2 shows the progress dialog and
	 * the not-found toast; other types stay silent. The callback fires only when a non-null list
	 * comes back, and getAddressList already turns an IOException into null.
	 */
	public class SearchAdderss extends AsyncTask<String, Void, Void>
	{
		List<Address> searchAddersses;
		Context context;
		String strAddress;
		SearchResult searchResult;
		int intType;
		private ProgressDialog progressDialog;

		public SearchAdderss(Context context, String strAddress, SearchResult searchResult, int intType)
		{
			this.context = context;
			this.strAddress = strAddress;
			this.searchResult = searchResult;
			this.intType = intType;
			progressDialog = new ProgressDialog(context);
		}

		@Override
		protected void onPreExecute()
		{
			if (intType == 2)
			{
				progressDialog.setMessage("Searching...");
				progressDialog.show();
			}
		}

		@Override
		protected Void doInBackground(String... params)
		{
			try
			{
				searchAddersses = getAddressList(context, strAddress);
			}
			catch (Exception e)
			{
				this.cancel(true);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void unused)
		{
			if (progressDialog != null)
			{
				progressDialog.dismiss();
			}
			if (searchAddersses != null)
			{
				searchResult.getSearchResult(searchAddersses);
			}
			else if (intType == 2)
			{
				Toast.makeText(context, "Address Not Found", Toast.LENGTH_SHORT).show();
			}
		}
	}
	/**
	 * Copies the given stream into file on a background thread, then reports the file through
	 * fileUploadResult. When the copy throws, the task is cancelled, so AsyncTask calls
	 * onCancelled instead of onPostExecute and the callback below is not reached.
	 */
	public class CopyFileFromDatabase extends AsyncTask<String, Void, Void>
	{
		private ProgressDialog progressDialog;
		InputStream inputStream;
		File file;
		FileUploadResult fileUploadResult = null;
		Context context;
		public CopyFileFromDatabase(InputStream inputStream,File file, FileUploadResult fileUploadResult,Context context)
		{
			this.inputStream = inputStream;
			this.file = file;
			this.fileUploadResult = fileUploadResult;
			progressDialog = new ProgressDialog(context);
			this.context=context;
		}


		@Override
		protected void onPreExecute() 
		{
			progressDialog.setMessage("Copy File from Sdcard..");
			progressDialog.show();
		}
		@Override
		protected Void doInBackground(String... params) 
		{
			try 
			{
				InputStream in = inputStream;
				OutputStream out = new FileOutputStream(file);
				// Transfer bytes from in to out
				byte[] buf = new byte[1024];
				int len;
				while ((len = in.read(buf)) > 0) 
				{
					out.write(buf, 0, len);

				}
				out.close();
				in.close();

			} catch (IOException io) {

				showOperatorCircleToastMessage("Exception in loading File:"+io.toString());
				this.cancel(true);
				// Tell the AsyncTask to cancel running
			}

			return null;
		}// close doInBackground()


		/**
		 * Same locale change as the outer setResourceLocal, applied through the enclosing
		 * activity's Resources.
		 */
		public void setResourceLocal(String lang)
		{
			Locale myLocale = new Locale(lang);
			Resources res = getResources();
			DisplayMetrics dm = res.getDisplayMetrics();
			Configuration conf = res.getConfiguration();
			conf.locale = myLocale;
			res.updateConfiguration(conf, dm);
		}

		@Override
		protected void onPostExecute(Void unused) 
		{
			try 
			{
				progressDialog.dismiss();
				if (file != null) 
				{
					fileUploadResult.getFileResult(true, file);
				} 
				else 
				{
					showOperatorCircleToastMessage("File not selected");
				}
			} 
			catch (Exception ex) 
			{
				Log.e("Copy File", ex.toString());
			}
		}
	}
	/**
	 * urls[0] must be a MediaStore image id, such as the part of convertImageUriToFile's result
	 * before "?". The full image is decoded, scaled to 320 by 240, the original is recycled, and
	 * onPostExecute shows the result in the view passed to uploadImage and calls the callback with
	 * the extra argument 0.
	 */
	public class LoadImagesFromSDCard extends AsyncTask<String, Void, Void>
	{


		private ProgressDialog progressDialog;
		private Bitmap mBitmap;
		private int intCaptureType;
		FileUploadResult fileUploadResult = null;

		File file;

		public LoadImagesFromSDCard(int intCaptureType, File file,FileUploadResult fileUploadResult) 
		{
			progressDialog = new ProgressDialog(BaseActivity.this);
			this.intCaptureType = intCaptureType;
			this.fileUploadResult = fileUploadResult;
			this.file = file;

		}	                    

		@Override
		protected void onPreExecute() 
		{


			progressDialog.setMessage("Loading image from Sdcard..");
			progressDialog.show();
		}
		@Override
		protected Void doInBackground(String... urls) 
		{
			try 
			{
				// Image id passed as the first argument
				Uri selectedImageUri = Uri.withAppendedPath(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + urls[0]);

				InputStream is = getContentResolver().openInputStream(selectedImageUri);
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				if (bitmap != null) 
				{                                    
					Bitmap resizedimageBitmap = Bitmap.createScaledBitmap(bitmap, 320, 240, true);                                    
					bitmap.recycle();

					if (resizedimageBitmap != null) 
					{                                            
						mBitmap = resizedimageBitmap;                                            
					}

				}

			}catch (IOException io) {


				showOperatorCircleToastMessage("Exception in load image:"+io.toString());
				this.cancel(true);
			}
			return null;

		}// close doInBackground()

		public void setResourceLocal(String lang)
		{
			Locale myLocale = new Locale(lang);
			Resources res = getResources();
			DisplayMetrics dm = res.getDisplayMetrics();
			Configuration conf = res.getConfiguration();
			conf.locale = myLocale;
			res.updateConfiguration(conf, dm);
		}

		@Override
		protected void onPostExecute(Void unused)
		{
			progressDialog.dismiss();
			if (mBitmap != null)
			{
				// imageViewUpload is only set by uploadImage, so that method must have run in this
				// activity before the task completes.
				imageViewUpload.setImageBitmap(mBitmap);
				fileUploadResult.getFileResult(true, file,0);
			}
		}
	}

}
