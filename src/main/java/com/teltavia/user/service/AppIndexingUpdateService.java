/*
 * Publishes the app's service list to Firebase App Indexing as searchable entries. enqueueWork
 * loads the services through MeghDootManager on the calling thread, stores them in a static field,
 * then queues a job. onHandleWork runs later on the job's worker thread: it reads that field
 * (reloading it when null, as after a process restart), builds Indexable entries and sends them
 * all in one update call. getAllRecipes turns a failed load into an empty list.
 */
package com.teltavia.user.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.teltavia.user.classes.Service;
import com.teltavia.user.common.MeghDootManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;

import java.util.ArrayList;
import java.util.List;

public class AppIndexingUpdateService extends JobIntentService {

    /**
     * JobIntentService needs the same job id for every enqueue of this class, and it must differ
     * from other jobs in the app.
     */
    private static final int UNIQUE_JOB_ID = 42;
    /**
     * Written on the caller's thread and read on the worker thread; each enqueueWork call replaces
     * it before the job is queued.
     */
    private static List<Service> serviceArrayList;

    public static void enqueueWork(Context context) {

        System.out.println("**************************** start index "+Thread.currentThread().getName());
        // Loading before enqueueing lets the work use this list instead of fetching it again.
        serviceArrayList = getAllRecipes(new MeghDootManager(context));


        enqueueWork(context, AppIndexingUpdateService.class, UNIQUE_JOB_ID,
                new Intent());

    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        try {
            List<Indexable> mRecipeList = new ArrayList<>();

            System.out.println("*************** THeead "+Thread.currentThread().getName());

            if (serviceArrayList == null) {
                serviceArrayList = getAllRecipes(new MeghDootManager(this));
            }

            for (Service model : serviceArrayList) {
                if (model != null) {

                    String strURL = "https://portal-c.example";

                    // Type id 3 picks the first base address, 4 the second, and every other id (5,
                    // 9 and 13 included) the third; for example, a type-4 service named Loans is
                    // indexed at the second base plus "/Loans".
                    switch (model.getIntFingelServiceTypeId()) {
                        case 3:
                            strURL = "https://portal-a.example";
                            break;
                        case 4:
                            strURL = "https://portal-b.example";
                            break;
                        case 9:
                        case 13:
                        case 5:
                            strURL = "https://portal-c.example";
                            break;

                        default:
                            strURL = "https://portal-c.example";
                            break;
                    }

                    try {

                        // This fixed INSURANCE entry is built inside the loop, so it is added once
                        // per non-null service, ahead of that service's own entry.
                        Indexable recipe = new Indexable.Builder()
                                .setName("INSURANCE")
                                .setUrl("https://portal-a.example/INSURANCE")
                                .setKeywords("Finance", "Doorstep")
                                .build();
                        mRecipeList.add(recipe);


                        // A null service name throws at toLowerCase; the catch below then skips
                        // only this service, and the fixed entry already added stays in the list.
                        Indexable mRecipe = new Indexable.Builder()
                                .setName(model.getStrName())
                                .setDescription("Request for "+model.getStrName().toLowerCase()+" from app")
                                .setUrl(strURL + "/" + model.getStrName())
                                .build();
                        System.out.println("******** add service "+model.getStrName());

                        mRecipeList.add(mRecipe);


                    } catch (Exception e) {
                        System.out.println("Exception " + e);

                    }
                }

            }

            System.out.println("******------- size " + mRecipeList.size());

            // An empty list, from no services or a failed load, sends nothing; otherwise one
            // update carries every entry and its listeners only print the outcome.
            if (mRecipeList.size() > 0) {
                //Update the App Indexing API
                Indexable[] recipes = mRecipeList.toArray(new Indexable[mRecipeList.size()]);
                FirebaseAppIndex.getInstance().update(recipes).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        System.out.println("*************----- Failure " + e);
                    }
                }).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        System.out.println("*************----- Success ");
                    }
                });
            }
        }
        catch (Exception e){
            Log.e("AppIndexError", e.toString());
        }
    }


    /**
     * Exceptions from getServiceList are logged and an empty list is returned; a null result is
     * passed on, and onHandleWork treats it as not yet loaded.
     */
    private static List<Service> getAllRecipes(MeghDootManager meghDootManager) {
        ArrayList<Service> list = new ArrayList<>();
        try {
            list = meghDootManager.getServiceList();
        } catch (Exception e) {
            Log.e("AppIndexError", e.toString());
        }
        return  list;
    }

}
