/*
 * Shows a user's financial health score as a percentage gauge with a breakdown of score groups
 * under it. onCreate sets up the views and back button, then posts the user's ID and language to a
 * web service on a background task. The reply comes back through the three-argument
 * getAsynchResult with connection id 2, where a JSON array of score groups is parsed, summed into
 * one percentage for LinearChart, and split between two lists. Groups with more than one subgroup
 * go to the expandable list and the rest go to the recycler view. The view fields must be set by
 * initializeComponents before that reply is handled.
 */
package com.teltavia.user.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anychart.AnyChart;
import com.anychart.AnyChartView;
import com.anychart.chart.common.dataentry.SingleValueDataSet;
import com.anychart.charts.CircularGauge;
import com.anychart.charts.LinearGauge;
import com.anychart.enums.Anchor;
import com.anychart.enums.Layout;
import com.anychart.enums.MarkerType;
import com.anychart.enums.Orientation;
import com.anychart.enums.Position;
import com.anychart.graphics.vector.text.HAlign;
import com.anychart.scales.OrdinalColor;
import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.adapter.CustomPointsRecyclerAdapter;
import com.teltavia.user.classes.SimfiMainPointDetails;
import com.teltavia.user.classes.SimfiSubPointDetails;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.DetectHtml;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.expandablelistview.CustomExpandableListAdapter;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

/**
 * This Activity is to show chart and breakdown of points
 * 
 */

public class SimfiPoints extends BaseActivity implements AsynchResult {

	private static final String TAG = "SimfiPoints";
	/**
	 * Refreshed from the connection detector on every getSimfiPointsDetails call; when false, no
	 * request is sent and the screen keeps its initial views.
	 */
	private boolean isInternetPresent = false;
	SharedPrefrences sharedPrefrences;
	private RecyclerView recyclerView;
	/**
	 * Assigned only in setExpandableListAdapter, so it stays null when no group in the reply has
	 * more than one subgroup.
	 */
	ExpandableListAdapter expandableListAdapter;
	ExpandableListView expandableListView;
	List<String> expandableListTitle;
	HashMap<String, List<String>> expandableListDetail;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Android requires window features to be requested before setContentView, otherwise the
		// call throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_simfi_points);
		sharedPrefrences = new SharedPrefrences(SimfiPoints.this);

		// initializeComponents runs before the request so recyclerView and expandableListView are
		// assigned by the time the asynchronous reply arrives.
		checkLanguageResource();
		initializeComponents();
		backButtonPressed();
		getSimfiPointsDetails();

		// Simfi analytics
		sendEventToFCMAnalytical(getFCMSelectEventObj("content_type",
				"Financial Health Score"), SimfiPoints.this, "Simfi Points");
	}

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("****************+++++++++"
				+ (getResources().getConfiguration().locale.getDisplayName()));
	}

	/**
	 * Draws a horizontal 0–100 linear gauge for the share of earned points out of possible points,
	 * shows the raw counts in the score text, and puts the percentage in the title.
	 */
	private void LinearChart(int intTotalPoints, int fromTotalPoint) {

		LinearLayout linearLayoutPoints = (LinearLayout) findViewById(R.id.linear_layout_points);
		linearLayoutPoints.setVisibility(View.VISIBLE);

		AnyChartView linearGaugeView = (AnyChartView) findViewById(R.id.any_chart_view);
		TextView textViewScore = (TextView) findViewById(R.id.text_view_score);

		textViewScore.setText(getString(R.string.scote_lable1) + " "
				+ intTotalPoints + " " + getString(R.string.scote_lable2) + " "
				+ fromTotalPoint);

		LinearGauge linearGauge = AnyChart.linear();

		linearGauge.animation().duration(5);
		double dbTotalPoint = 0.00;
		try {
			// Scales to a percentage before dividing. For 37 of 80: 3700 / 80 = 46 in integer
			// division, plus (3700 % 80) / 80.0 = 20 / 80.0 = 0.25, giving 46.25. A fromTotalPoint
			// of zero throws ArithmeticException in the integer division, and the catch turns that
			// into 0.0.
			int caTotalPoints = intTotalPoints * 100;
			dbTotalPoint = caTotalPoints / fromTotalPoint + caTotalPoints % fromTotalPoint / (double) fromTotalPoint;
		} catch (Exception e) {
			dbTotalPoint = 0.00;
		}

		// Replaces the "Health Score" title set in initializeComponents with the computed
		// percentage.
		TextView textViewTitle = (TextView) findViewById(R.id.text_view_title);
		textViewTitle.setText(BaseActivity.toSentenceCase(getResources()
				.getString(R.string.your_score_1)
				+ " "
				+ dbTotalPoint
				+ "%"));

		// Set data to the Gauge axis
		linearGauge.data(new SingleValueDataSet(
				new Double[] { dbTotalPoint }));

		// Settings
		linearGauge.layout(Layout.HORIZONTAL);
		linearGauge.label(Integer.parseInt("0")).position(Position.CENTER)
				.anchor(Anchor.LEFT_CENTER).offsetY(Integer.valueOf(20))
				.offsetY("-40px").offsetX("-80px").fontColor("#3a3737")
				.fontSize(Integer.valueOf(17));

		// Label 0 is styled above but shown with only a blank text, so no caption appears on the
		// gauge.
		linearGauge.label(Integer.parseInt("0")).text(" ");

		// Set color ranges
		OrdinalColor scaleBarColorScale = OrdinalColor.instantiate();
		// Colors the scale bar by band: 0–25 red, 25–50 yellow, 50–100 green. These bands line up
		// with the 0–100 scale set below, so the percentage falls on the matching color.
		scaleBarColorScale
				.ranges(new String[] {
						"{ from: 0, to: 25, color: ['red 1.0'] }",
						"{ from: 25, to: 50, color: ['yellow 1.5'] }",
						"{ from: 50, to: 100, color: ['green 2.5'] }" });
		linearGauge.scaleBar(Integer.parseInt("0")).colorScale(scaleBarColorScale);

		linearGauge.background().stroke("#000000").corners(Integer.valueOf(0))
				.fill("#FFFFFF");

		// Initial marker style
		linearGauge.marker(Integer.parseInt("0"))
				.type(MarkerType.TRIANGLE_DOWN).color("red").width("30")
				.offset("-10.5%").zIndex(Integer.valueOf(50));

		linearGauge.scale().minimum(Integer.valueOf(0))
				.maximum(Integer.valueOf(100));

		linearGauge.axis(Integer.parseInt("0")).minorTicks(Boolean.valueOf(false))
				.width("25%");

		linearGauge.axis(Integer.parseInt("0")).offset("-1.5%")
				.orientation(Orientation.BOTTOM).stroke("#000000")
				.ticks("{stroke: '#000000'}").labels("{fontColor:'#000000'}");

		linearGauge.padding(Integer.valueOf(30), Integer.valueOf(30),
				Integer.valueOf(30), Integer.valueOf(30));

		// The chart is built fully before being attached, so the view renders the finished
		// configuration.
		linearGaugeView.setChart(linearGauge);

		LinearLayout linearLayoutView = (LinearLayout) findViewById(R.id.view);
		linearLayoutView.setBackgroundColor(getResources().getColor(
				R.color.white));
	}

	/**
	 * Call for the initialize circular gause chart
	 * 
	 */
	private void initializeChart() {

		AnyChartView anyChartView = (AnyChartView) findViewById(R.id.any_chart_view);

		CircularGauge circularGauge = AnyChart.circular();

		circularGauge
				.fill("#fff")
				.stroke(null)
				.padding(Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0),
						Integer.valueOf(0)).margin(Integer.valueOf(30), Integer.valueOf(30),
						Integer.valueOf(30), Integer.valueOf(30));

		// The gauge body covers a full circle, while the axis below spans only 180 degrees
		// starting at -75.
		circularGauge.startAngle(Integer.valueOf(0)).sweepAngle(Integer.valueOf(360));

		circularGauge.data(new SingleValueDataSet(new Double[] { 13.8 }));

		circularGauge.axis(Integer.parseInt("0")).startAngle(Integer.valueOf(-75))
				.radius(Integer.valueOf(80)).sweepAngle(Integer.valueOf(180))
				.width(Integer.valueOf(3));
		circularGauge.axis(Integer.parseInt("0")).ticks(
				"{ type: 'line', length: 4, position: 'outside' }");
		circularGauge.axis(Integer.parseInt("0")).labels().position("outside");
		circularGauge.axis(Integer.parseInt("0")).scale()
				.minimum(Integer.valueOf(0)).maximum(Integer.valueOf(100));
		circularGauge.axis(Integer.parseInt("0")).scale()
				.ticks("{interval: 10}").minorTicks("{interval: 10}");

		circularGauge.needle(Integer.parseInt("0")).stroke(null)
				.startRadius("6%").endRadius("38%").startWidth("2%")
				.endWidth(Integer.valueOf(0));

		circularGauge.cap().radius("4%").enabled(Boolean.valueOf(true)).stroke(null);

		// Label 0 holds the caption and label 1 holds the value. The two are pushed apart
		// vertically by offsets of +100 and -100.
		circularGauge.label(Integer.parseInt("0")).text("<span style=\"font-size: 25\">"
				+ "Loan EMI" + "</span>")
				.useHtml(Boolean.valueOf(true)).hAlign(HAlign.CENTER);
		circularGauge.label(Integer.parseInt("0")).anchor(Anchor.CENTER_TOP)
				.offsetY(Integer.valueOf(100))
				.padding(Integer.valueOf(15), Integer.valueOf(20), Integer.valueOf(0),
						Integer.valueOf(0));

		circularGauge.label(Integer.parseInt("1")).text("<span style=\"font-size: 20\">" + 13.8 + "</span>")
				.useHtml(Boolean.valueOf(true)).hAlign(HAlign.CENTER);

		circularGauge
				.label(Integer.parseInt("1"))
				.anchor(Anchor.CENTER_TOP)
				.offsetY(Integer.valueOf(-100))
				.padding(Integer.valueOf(5), Integer.valueOf(10), Integer.valueOf(0),
						Integer.valueOf(0))
				.background(
						"{fill: 'none', stroke: '#c1c1c1', corners: 3, cornerType: 'ROUND'}");

		circularGauge
				.range(Integer.parseInt("0"),
						"{\n"
								+ "    from: 0,\n"
								+ "    to: 25,\n"
								+ "    position: 'inside',\n"
								+ "    fill: 'red 0.5',\n"
								+ "    stroke: '1 #000',\n"
								+ "    startSize: 6,\n"
								+ "    endSize: 6,\n"
								+ "    radius: 80,\n"
								+ "    zIndex: 1\n" + "  }");

		circularGauge
				.range(Integer.parseInt("1"),
						"{\n"
								+ "    from: 80,\n"
								+ "    to: 140,\n"
								+ "    position: 'inside',\n"
								+ "    fill: 'green 0.5',\n"
								+ "    stroke: '1 #000',\n"
								+ "    startSize: 6,\n"
								+ "    endSize: 6,\n"
								+ "    radius: 80,\n"
								+ "    zIndex: 1\n" + "  }");

		anyChartView.setChart(circularGauge);
		anyChartView.setBackgroundColor(getResources().getColor(
				R.color.golden));
	}

	/**
	 * Call for the Simfi points web-service
	 * 
	 */

	private void getSimfiPointsDetails() {

		// Only the online path sends anything; offline, the method returns without any message or
		// UI change.
		isInternetPresent = connectionDetector.isConnectingToInternet();
		if (isInternetPresent) {
			try {

				final String STR_SIMFI_POINTS = BuildConfig.SERVER_URL + "Meghdoot_Service.svc/GetScoreGroup";

				JSONObject jsonObject = null;
				String strInput = "";
				// The request body carries the stored mobile number as the user ID and the
				// converted language preference. If building it fails, strInput stays an empty
				// string and is still sent.
				try {
					jsonObject = new JSONObject();
					jsonObject.accumulate("intFingelUserID", sharedPrefrences.getPrefUserMobileNo());
					jsonObject.accumulate("intPreferredLanguage", sharedPrefrences.getPrefrencesConvertLanguage());
					strInput = jsonObject.toString();
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Connection id 2 tags this call, and getAsynchResult checks for that same id to
				// route the reply here.
				ServiceCallByAsyncTask loadTour = new ServiceCallByAsyncTask(
						SimfiPoints.this, SimfiPoints.this, strInput,
						2, "");
				loadTour.execute(STR_SIMFI_POINTS);

			} catch (Exception e) {
			}
		}

	}

	/**
	 * Call for the initialize controls
	 * 
	 */
	private void initializeComponents() {

		System.out.println("****************---------"
				+ (getResources().getConfiguration().locale.getDisplayName()));
		
		TextView textViewTitle = (TextView) findViewById(R.id.text_view_title);
		// Placeholder title, later overwritten by LinearChart once a score arrives.
		textViewTitle.setText(BaseActivity.toSentenceCase("Health Score"));

		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);

	}

	/**
	 * Back button.
	 */
	private void backButtonPressed() {
		LinearLayout linearLayoutBack = (LinearLayout) findViewById(R.id.linear_layout_back);
		linearLayoutBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// overridePendingTransition is called right after finish so the exit animation
				// applies to this transition.
				finish();
				overridePendingTransition(R.anim.right_in, R.anim.left_out);
			}
		});
	}

	/**
	 * Groups keep their list order as indexes, and each index is expanded so every group's
	 * subgroups show without a tap. Any exception while expanding is swallowed, leaving the
	 * adapter already set.
	 */
	private void setExpandableListAdapter(ArrayList<SimfiMainPointDetails> simfiPointsDetailsArrayListMain,
										  HashMap<String, List<SimfiSubPointDetails>> hashMap) {
		expandableListAdapter = new CustomExpandableListAdapter(this,
				simfiPointsDetailsArrayListMain, hashMap);
		expandableListView.setAdapter(expandableListAdapter);

		try {
			for (int i = 0; i < simfiPointsDetailsArrayListMain.size(); i++) {
				boolean isExpanded = true;
				expandableListView.expandGroup(i, isExpanded);
			}
		}catch (Exception e){

		}
	}

	/**
	 * Gives the recycler view a vertical layout manager with an adapter over the groups that have
	 * zero or one subgroup.
	 */
	private void setAdapter(ArrayList<SimfiMainPointDetails> simfiPointsDetailsArrayListMain)
	{
		CustomPointsRecyclerAdapter adapter = new CustomPointsRecyclerAdapter(this,
				simfiPointsDetailsArrayListMain);
		LinearLayoutManager mManager = new LinearLayoutManager(this);
		mManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(mManager);
		recyclerView.setAdapter(adapter);
	}

	/**
	 * This overload does nothing; only the three-argument version below handles replies.
	 */
	@Override
	public void getAsynchResult(String asynchResult) {

	}

	@Override
	public void getAsynchResult(String response,
			int callingConnectionId, String strTransactionType) {

		try {

			// Replies tagged with any other connection id are ignored.
			if (callingConnectionId == 2) {
				// An empty reply leaves the screen unchanged.
				if (response.length() == 0) {

				} else {

					// An HTML body is parsed with Jsoup but produces no chart or lists.
					boolean isHtml = DetectHtml.isHtml(response);

					if (isHtml) {
						String htmlResponse = response.toString();

						org.jsoup.nodes.Document doc = Jsoup
								.parse(htmlResponse);

					} else {

						HashMap<String, List<SimfiSubPointDetails>> hashMap = new HashMap<String, List<SimfiSubPointDetails>>();

						ArrayList<SimfiMainPointDetails> simfiPointsDetailsArrayListMain = new ArrayList<SimfiMainPointDetails>();

						ArrayList<SimfiMainPointDetails> simfiPointsDetailsArrayListMainNew = new ArrayList<SimfiMainPointDetails>();

						// Expects an array of group objects. Each has intScoreGroupId, strName,
						// intTotalPoints, intFromTotalPoint and a ScoreSubGroup array. A missing
						// key throws JSONException, which reaches the outer catch before anything
						// is drawn.
						JSONArray jsonArrayMain = new JSONArray(response);

						int intTotalPoint = 0;
						int intFromTotalPoint = 0;
						for (int i=0;i<jsonArrayMain.length();i++) {

							JSONObject jsonObject = jsonArrayMain.getJSONObject(i);
							JSONArray jsonArray = jsonObject
									.getJSONArray("ScoreSubGroup");

							JSONObject jsonObjectSub = null;
							// Both lists receive the same subgroup objects. arrayListGroup is
							// attached to the group record, and arrayList is stored in the map for
							// the expandable list.
							ArrayList<SimfiSubPointDetails> arrayList = new ArrayList<SimfiSubPointDetails>();
							List<SimfiSubPointDetails> arrayListGroup = new ArrayList<SimfiSubPointDetails>();
							SimfiSubPointDetails simfiPointsDetails = null;
							for (int j = 0; j < jsonArray.length(); j++) {
								jsonObjectSub = jsonArray.getJSONObject(j);

								simfiPointsDetails = new SimfiSubPointDetails();

								simfiPointsDetails.setIntScoreGroupId(jsonObjectSub
										.getInt("intScoreGroupId"));

								simfiPointsDetails
										.setIntScoreSubGroupId(jsonObjectSub
												.getInt("intScoreSubGroupId"));

								simfiPointsDetails
										.setStrFormula(jsonObjectSub
												.getString("strFormula"));

								simfiPointsDetails.setStrName(jsonObjectSub
										.getString("strName"));

								simfiPointsDetails
										.setStrBtnColor(jsonObjectSub
												.getString("strBtnColor"));

								simfiPointsDetails
										.setStrButtonText(jsonObjectSub
												.getString("strButtonText"));

								simfiPointsDetails.setStrIconURL(jsonObjectSub
										.getString("strIconURL"));

								arrayListGroup.add(simfiPointsDetails);

								arrayList.add(simfiPointsDetails);
								Log.e("SimfiPoints", "*** " + jsonObjectSub);

							}
							SimfiMainPointDetails simfiPointsDetailsMain = new SimfiMainPointDetails();

							simfiPointsDetailsMain.setIntScoreGroupId(jsonObject
									.getInt("intScoreGroupId"));
							simfiPointsDetailsMain.setStrName(jsonObject
									.getString("strName"));
							simfiPointsDetailsMain.setIntTotalPoints(jsonObject
									.getInt("intTotalPoints"));
							simfiPointsDetailsMain
									.setSimfiSubPointDetails(arrayListGroup);

							// Totals add up across every group, whichever list the group ends up
							// in. For groups scoring 30 of 50 and 10 of 30, the chart gets 40 of
							// 80, which is 50.0%.
							intTotalPoint += jsonObject.getInt("intTotalPoints");
							intFromTotalPoint += jsonObject.getInt("intFromTotalPoint");

							// A group with two or more subgroups goes to the expandable list,
							// keyed by strName, so a later group with the same name replaces the
							// earlier entry in the map. A group with zero or one subgroup goes to
							// the recycler view.
							if (arrayListGroup.size() > 1) {
								hashMap.put(jsonObject.getString("strName"), arrayList);
								simfiPointsDetailsArrayListMainNew.add(simfiPointsDetailsMain);
							} else {
								simfiPointsDetailsArrayListMain
										.add(simfiPointsDetailsMain);
							}
						}
						System.out.println("----------------------- lll " + intTotalPoint);
						// The chart is drawn before the lists. If setAdapter or LinearChart
						// throws, the remaining steps are skipped by the outer catch.
						LinearChart(intTotalPoint, intFromTotalPoint);
						setAdapter(simfiPointsDetailsArrayListMain);
						// The expandable list gets an adapter only when at least one group had
						// more than one subgroup.
						if (hashMap.size() > 0) {
							setExpandableListAdapter(simfiPointsDetailsArrayListMainNew,hashMap);
						}

						Log.i(TAG, jsonArrayMain.toString());
					}
				}

			}
		} catch (Exception e) {
			// Every parse or display failure ends here and is only logged, so the screen stays as
			// it was.
			Log.e("LoyaltyRewards", e.toString());
		}
	}
}
