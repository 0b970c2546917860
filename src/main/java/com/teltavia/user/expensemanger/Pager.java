/*
 * Supplies the two tab fragments of the month screen: position 0 gets a Tab1 with the expense list
 * and position 1 a tab2 with the income list, each with the shared date string in its arguments
 * bundle. Each call to getItem builds a fresh fragment from the lists held here.
 */
package com.teltavia.user.expensemanger;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class Pager extends FragmentStatePagerAdapter {
    int tabCount;
    ArrayList<ExpensesSubDetails> expensesSubDetails;
    ArrayList<ExpensesSubDetails> incomeSubDetails;
    String strDate;

    public Pager(FragmentManager fm, int tabCount, ArrayList<ExpensesSubDetails> expensesSubDetails, ArrayList<ExpensesSubDetails> arrayList, String strDate) {
        super(fm);
        //Initializing tab count
        this.tabCount = tabCount;
        this.expensesSubDetails = expensesSubDetails;
        this.incomeSubDetails = arrayList;
        this.strDate = strDate;
    }

    /**
     * FragmentStatePagerAdapter calls this again for any page whose fragment it destroyed, so a
     * new fragment is built each time; positions other than 0 and 1 return null.
     */
    @Override
    public Fragment getItem(int position) {
        //Returning the current tabs

        switch (position) {
            case 0:
                Bundle bundle = new Bundle();
                // The fragment reads its data back under these key names, so changing a key here
                // breaks that lookup.
                bundle.putSerializable("expensesSubDetails", expensesSubDetails);
                bundle.putSerializable("strDate", strDate);

                Tab1 tab1 = new Tab1();
                tab1.setArguments(bundle);
                return tab1;
            case 1:
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("incomeSubDetails", incomeSubDetails);
                bundle1.putSerializable("strDate", strDate);

                tab2 tab2 = new tab2();
                tab2.setArguments(bundle1);
                return tab2;

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
