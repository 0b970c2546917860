package com.teltavia.user;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.teltavia.user.common.MyApplication;

import org.robolectric.Robolectric;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The app's own Application as the host starts it for every run. Android creates the manifest's
 * content providers (here the Firebase and Facebook SDK start-up providers) before the Application's
 * onCreate; Robolectric doesn't, so this does. Robolectric starts one Application per test in the
 * same class loader, while Firebase keeps its apps in a static map: each test ends by clearing it.
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {

    @Override
    public void onCreate() {
        // Retrofit (and OkHttp) choose their Android platform by the VM's name: on Android, Retrofit
        // calls back on the main thread; on the JVM's platform it would call back on OkHttp's threads.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class), info.authority);
            }
            // Facebook's SDK starts once per class loader and keeps that first Application as its
            // context (FacebookSdk.getApplicationContext(), read by fragments): this test's takes its place.
            Field facebookContext = FacebookSdk.class.getDeclaredField("applicationContext");
            facebookContext.setAccessible(true);
            facebookContext.set(null, this);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        FirebaseApp.clearInstancesForTest();
    }
}
