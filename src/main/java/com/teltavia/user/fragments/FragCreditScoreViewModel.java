/*
 * Empty ViewModel that FragCreditScore obtains; it holds no state.
 */
package com.teltavia.user.fragments;

import androidx.lifecycle.ViewModel;

public class FragCreditScoreViewModel extends ViewModel {
}
