package com.teltavia.user.docuements;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.teltavia.user.adapter.FragmentLoyaltyHistoryAdapter;

import java.util.List;

/**
 * Pager of the document pages. It is the fragment-list pager of the loyalty tabs; its callers pass
 * no titles.
 */
public class AdapterViewPager extends FragmentLoyaltyHistoryAdapter {

    public AdapterViewPager(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
