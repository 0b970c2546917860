/*
 * Empty ViewModel that the upload page obtains; it holds no state.
 */
package com.teltavia.user.docuements;

import androidx.lifecycle.ViewModel;

public class DocumentUploadViewModel extends ViewModel {
}
