/*
 * Lets an activity pick one image from the camera or the gallery, crop it square and hand its Uri
 * to a one-shot callback. showImagePicker stores the callback, then asks for camera permission if
 * it is missing. The host activity must forward onRequestPermissionsResult and onActivityResult to
 * this module, because the permission answer, the camera capture and the cropper all report back
 * through them. Both sources end in openCrop, and the cropper's result Uri goes to the callback,
 * which is then cleared.
 */
package com.samsung.common.plugin

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.canhub.cropper.CropImage
import com.samsung.blind.R
import com.samsung.common.extension.listDialog
import com.samsung.common.util.ImageUtils
import java.lang.ref.WeakReference

class ImagePickerModule(activity: ComponentActivity) {
    companion object {
        val REQUEST_CODE_TAKE_PHOTO = 500
        val REQUEST_CODE_GALLERY = 501
        val REQUEST_CODE_ASK_PERMISSION = 1000
    }

    /**
     * Held weakly so the module does not keep the activity alive; each step that needs it does
     * nothing once it has been collected.
     */
    private val weakAct = WeakReference(activity)
    /**
     * Where the camera writes its full-size photo; kept in a field because the camera branch of
     * onActivityResult reads this Uri and ignores the returned intent.
     */
    private var uriTakePhoto: Uri? = null
    private var cropImageUri: Uri? = null
    /**
     * Pending caller callback: set by showImagePicker and cleared after delivery, on gallery
     * cancel or on permission denial.
     */
    private var onImageUri: ((Uri) -> Unit)? = null
    /**
     * Registered at construction because the Activity Result API rejects registration once the
     * activity is started, so the module must be created during activity setup, for example as a
     * field or in onCreate.
     */
    private val pickMediaLauncher =
        activity.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                openCrop(uri)
            } else {
                onImageUri = null
            }
        }

    fun showImagePicker(callback: (uri: Uri) -> Unit) {
        onImageUri = callback
        // Camera permission is checked before the dialog appears, whichever source the user then
        // picks; when it is missing, the dialog waits for onRequestPermissionsResult.
        weakAct.get()?.also { act ->
            if (ContextCompat.checkSelfPermission(
                    act,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                act.requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA
                    ), REQUEST_CODE_ASK_PERMISSION
                )
            } else {
                _showImageDialog()
            }
        }
    }

    private fun _showImageDialog() {
        weakAct.get()?.also { act ->
            act.listDialog(
                R.string.dialog_image_picker_title,
                listOf(
                    R.string.dialog_image_picker_take_photo,
                    R.string.dialog_image_picker_choose_gallery
                ).map {
                    act.getString(it)
                }) { which, _ ->
                when (which) {
                    // Indexes follow the order of the list above: 0 is the take-photo item and 1
                    // the gallery item.
                    0 -> openTakePhoto()
                    1 -> openGallery()
                }
            }
        }
    }

    private fun openTakePhoto() {
        weakAct.get()?.also { act ->
            uriTakePhoto = ImageUtils.getOutputMediaFileUri(act)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // A fresh FileProvider Uri is made for each capture and passed as EXTRA_OUTPUT, so the
            // camera writes into that file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriTakePhoto)
            // The result comes back through the host's onActivityResult under
            // REQUEST_CODE_TAKE_PHOTO, and on success that Uri is sent to openCrop.
            act.startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO)
        }
    }

    private fun openGallery() {
        pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    private fun openCrop(uri: Uri) {
        weakAct.get()?.also { act ->
            try {
                cropImageUri = ImageUtils.getOutputMediaFileUri(act)
                // Starts the cropper on the host activity with a 1:1 frame and a 300x300 requested
                // size; its result arrives in onActivityResult under
                // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity(uri)
                    .setRequestedSize(300, 300)
                    .setAspectRatio(1, 1)
                    .start(act)
            } catch (e: ActivityNotFoundException) {
                // If no crop activity can be started, the uncropped image Uri is delivered
                // instead.
                onImageUriResponse(uri)
            }
        }
    }

    private fun onImageUriResponse(uri: Uri) {
        // Invoke, then clear, so the callback fires at most once per showImagePicker call.
        onImageUri?.invoke(uri)
        onImageUri = null
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE_ASK_PERMISSION -> {
                // Any denied permission drops the pending callback without showing the dialog; an
                // empty grantResults array passes the loop and shows it.
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        onImageUri = null
                        return
                    }
                }
                _showImageDialog()
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_GALLERY -> {}
            REQUEST_CODE_TAKE_PHOTO -> {
                if (resultCode == Activity.RESULT_OK && uriTakePhoto != null) {
                    // The !! is needed because a mutable property cannot be smart-cast after its
                    // null check.
                    openCrop(uriTakePhoto!!)
                }
            }
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                // A non-OK crop result, or one without a content Uri, invokes nothing.
                if (resultCode == Activity.RESULT_OK) {
                    cropImageUri = CropImage.getActivityResult(data)?.uriContent
                    if (cropImageUri != null) {
                        onImageUriResponse(cropImageUri!!)
                    }
                }
            }
        }
    }
}
