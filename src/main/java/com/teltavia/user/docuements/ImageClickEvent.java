/*
 * Callbacks from document pages to their host; intPosition moves the pager to a given page.
 */
package com.teltavia.user.docuements;

import android.app.Activity;
import android.view.View;

import java.util.List;

public interface ImageClickEvent {
    public void getDocViewClicked(ListDoc docToView, List<ListDoc> listDocs, View sharedImageView, Activity activity);

    public void intPosition(int position);
}
