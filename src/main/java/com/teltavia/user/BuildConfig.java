package com.teltavia.user;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.homeloan.com";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dealsloan";
  public static final int VERSION_CODE = 10018;
  public static final String VERSION_NAME = "1.0.18";
  // Fields from build type: release
  public static final String SUBSCRIPTION_TYPE = "DOLUSER";
  // Each host the app calls is read from a Java system property, its coded value as the default, so that
  // a run can point it at another machine (the tests and the start point them at the server stand-in).
  public static final String SERVER_URL = System.getProperty("app.server.url", "http://203.0.113.10:20342/");
  public static final String TESTING_SERVER_URL = System.getProperty("app.testing.server.url", "http://203.0.113.10:20312/");
  public static final String BASE_URL = SERVER_URL + "Example_Service.svc/";
  public static final String CRM_LENDER_URL = System.getProperty("app.crm.lender.url", "https://crm.lender.example/");
  public static final String CRM_URL = System.getProperty("app.crm.url", "https://crm.example/");
  public static final String API_BACKEND_URL = System.getProperty("app.api.backend.url", "https://api.backend.example/");
  public static final String DEMO_PROVIDER_URL = System.getProperty("app.demo.provider.url", "https://demo.provider.example/");
  public static final String OPERATOR_LOOKUP_URL = System.getProperty("app.operator.lookup.url", "https://api.datayuge.com/");
  public static final String LOAN_DB_URL = System.getProperty("app.loan.db.url", "https://loan-db.example/");
  public static final String MASTERS_DB_URL = System.getProperty("app.masters.db.url", "https://masters-db.example/");
  public static final String APP_DATABASE_URL = System.getProperty("app.app.database.url", "https://app-database.example/");
  public static final String APP_DATA_URL = System.getProperty("app.app.data.url", "https://app-data.example/");
  public static final String SAMPLE_DB_URL = System.getProperty("app.sample.db.url", "https://sample-db.firebaseio.example/");
  public static final String PROJECT_DATA_URL = System.getProperty("app.project.data.url", "https://project-data.example/");
  public static final String PROJECT_DB_URL = System.getProperty("app.project.db.url", "https://YOUR_PROJECT_ID.firebaseio.com/");
  public static final String APP_TYPE = "2";
}
