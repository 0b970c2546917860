/*
 * Fragment-scoped ViewModel for the summary screen; it declares no state.
 */
package com.teltavia.user.docuements;

import androidx.lifecycle.ViewModel;

public class SummeryViewModel extends ViewModel {
}
