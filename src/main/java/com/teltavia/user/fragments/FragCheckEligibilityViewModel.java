/*
 * Empty ViewModel that the eligibility fragment binds to its layout.
 */
package com.teltavia.user.fragments;

import androidx.lifecycle.ViewModel;

public class FragCheckEligibilityViewModel extends ViewModel {
}
