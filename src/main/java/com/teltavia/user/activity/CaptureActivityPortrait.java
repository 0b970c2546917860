/*
 * Portrait capture screen passed to the QR scanner.
 */
package com.teltavia.user.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

public class CaptureActivityPortrait extends CaptureActivity {
}
