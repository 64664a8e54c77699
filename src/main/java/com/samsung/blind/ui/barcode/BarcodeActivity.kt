/*
 * Shows a full-screen camera barcode scanner and returns the first decoded text to the caller as
 * an activity result. The camera runs only between onResume and onPause, and this activity handles
 * each scan.
 */
package com.samsung.blind.ui.barcode

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView

class BarcodeActivity : Activity(), ZXingScannerView.ResultHandler {
    val scannerView: ZXingScannerView by lazy { ZXingScannerView(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(scannerView)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // The request is made only when camera permission is missing; the answer arrives in
            // onRequestPermissionsResult.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_ASK_PERMISSION)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CODE_ASK_PERMISSION) {
            grantResults.forEach {
                // Any single entry that was not granted closes the screen; results for other
                // request codes are ignored.
                if (it != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show()
                    finish()
                    return
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The handler is set on every resume, before the camera starts, so that scans reach
        // handleResult.
        scannerView.setResultHandler(this)
        scannerView.startCamera()
    }

    override fun onPause() {
        super.onPause()
        scannerView.stopCamera()
    }

    override fun handleResult(rawResult: Result) {
        Log.v("GifHeaderParser", rawResult.text)
        Log.v("GifHeaderParser", rawResult.barcodeFormat.toString())

        // A caller that gets RESULT_OK reads the scanned text under EXTRA_BARCODE; the screen
        // closes after the first scan.
        setResult(Activity.RESULT_OK, Intent().apply { putExtra(EXTRA_BARCODE, rawResult.text) })
        finish()
    }

    companion object {
        val REQUEST_CODE_ASK_PERMISSION = 1000
        val EXTRA_BARCODE = "EXTRA_BARCODE"
    }
}
