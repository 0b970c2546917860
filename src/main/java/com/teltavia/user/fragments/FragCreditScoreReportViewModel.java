/*
 * Empty ViewModel for FragCreditScoreReport; it holds no state.
 */
package com.teltavia.user.fragments;

import androidx.lifecycle.ViewModel;

public class FragCreditScoreReportViewModel extends ViewModel {
}
