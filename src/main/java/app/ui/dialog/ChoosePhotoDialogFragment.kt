/*
 * Shows a photo-source dialog anchored to the bottom of the screen and drives capture, compression
 * and upload of images. V() inflates the layout, gives its three text views
 * PermissionClickListener instances with indices 0, 1 and 2, fetches the UserViewModel and returns
 * an AlertDialog. G() then restyles that dialog's window. The camera and gallery methods open
 * PictureSelector with a PhotoCallbackHolder as the compress engine. In the companion,
 * compressImages hands files to Luban, and uploadImage sends one file as a multipart part through
 * the view model's api. hostActivity must be set before V() runs, and uploadImage relies on the
 * viewModel that V() assigns.
 */
package app.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.q_2
import androidx.fragment.app.FragmentManager as s0_2
import androidx.lifecycle.ViewModelProvider

import com.hjq.shape.layout.ShapeLinearLayout
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.ys.yunfan.R

import java.io.File
import java.util.ArrayList

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import top.zibin.luban.Luban

import app.coroutine.AppUtils
import app.ui.listener.DispatchCallback
import app.ui.dialog.SelectionCallback
import app.state.ChooseState
import app.device2.UploadPicCallback
import app.device2.UserViewModel

open class ChoosePhotoDialogFragment : q_2() {

    /**
     * This is assigned in V(). uploadImage dereferences it with !!, so calling uploadImage before
     * the dialog is created throws NullPointerException.
     */
    @JvmField
    var viewModel: UserViewModel? = null

    /**
     * uploadImage passes this to the progress dialog's X call, together with a fixed tag.
     */
    @JvmField
    var fragmentManager: s0_2? = null

    /**
     * V() throws NullPointerException when this is null. It is also the PictureSelector host for
     * both the camera and the gallery.
     */
    @JvmField
    var hostActivity: Activity? = null

    @JvmField
    var callback: SelectionCallback? = null

    /**
     * There is one instance per fragment, and every upload reuses it.
     */
    @JvmField
    val progressDialog = MessageDialog()

    @JvmField
    val pickerDialog = ConfirmDialogFragment()

    /**
     * Returns without changes when u0 or its window is null. Otherwise the window gets a
     * transparent background and is pinned to the bottom edge, with full width and content height.
     */
    final override fun G() {
        super.G()

        val dialog = u0 ?: return

        val window = dialog.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val dm = DisplayMetrics()
        N().windowManager.defaultDisplay.getMetrics(dm)
        val attributes = window.attributes
        attributes.gravity = Gravity.BOTTOM
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
    }

    final override fun V(): Dialog {
        val builder = AlertDialog.Builder(hostActivity)
        val rootView = hostActivity!!.layoutInflater
            .inflate(R.layout.dialog_choose_photo, null, false)

        // Each required view is looked up by ID. A missing view throws NullPointerException naming
        // its resource, so a layout mismatch fails when the dialog is created rather than on a
        // click.
        val takePhoto = AppUtils.findChildViewById(rootView, R.id.message_text_view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.message_text_view)))

        val cancelChoose = AppUtils.findChildViewById(rootView, R.id.cancel_btn) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.cancel_btn)))

        val chooseGallery = AppUtils.findChildViewById(rootView, R.id.title_text_view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.title_text_view)))

        val root = rootView as ShapeLinearLayout

        takePhoto.setOnClickListener(
            PermissionClickListener(
                this,
                0
            )
        )

        chooseGallery.setOnClickListener(
            PermissionClickListener(
                this,
                1
            )
        )

        cancelChoose.setOnClickListener(
            PermissionClickListener(
                this,
                2
            )
        )

        // The view model is obtained from a provider built on N(), not on this fragment.
        viewModel = ViewModelProvider(N()).get(UserViewModel::class.java)

        builder.setView(root)

        val dialog = builder.create()
        // Touching outside the dialog cancels it. The dim amount is set after create(), when the
        // window already exists.
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setDimAmount(0.4f)
        return dialog
    }

    /**
     * Opens the camera limited to images. Compression goes through a PhotoCallbackHolder with
     * index 0, and the result is delivered to PhotoPickListener.
     */
    fun requestCameraPermission() {
        val callback = PhotoCallbackHolder(this, 0)
        val pickListener = PhotoPickListener(this)
        PictureSelector.create(hostActivity).openCamera(SelectMimeType.ofImage()).setCompressEngine(callback).forResult(pickListener)
    }

    /**
     * Follows the same flow for the system gallery, using index 1 and forSystemResult with
     * PhotoPermissionListener.
     */
    fun requestStoragePermission() {
        val callback = PhotoCallbackHolder(this, 1)
        val permissionListener = PhotoPermissionListener(this)
        PictureSelector.create(hostActivity).openSystemGallery(SelectMimeType.ofImage()).setCompressEngine(callback).forSystemResult(permissionListener)
    }

    companion object {

        const val INITIAL_STATE = 0

        /**
         * Returns once launch() is called, and Luban reports its outcome to the ChooseState
         * listener, which carries the dialog and the caller's callback. ignoreBy(100) leaves files
         * of 100 KB or less uncompressed.
         */
        @JvmStatic
        fun compressImages(
            chooseDialog: ChoosePhotoDialogFragment,
            context: Context,
            files: ArrayList<*>,
            callback: OnKeyValueResultCallbackListener
        ) {
            // An unsupported element throws before any compression starts.
            Luban.with(context).load(files).ignoreBy(100).setCompressListener(ChooseState(chooseDialog, callback, 18)).launch()
        }

        @JvmStatic
        fun uploadImage(
            chooseDialog: ChoosePhotoDialogFragment,
            filePath: String
        ) {

            val dialog = chooseDialog.progressDialog

            // X is called only when o() returns false.
            if (!dialog.o()) {
                dialog.X(chooseDialog.fragmentManager, "ChoosePhotoDialogFragment")
            }

            val callback = DispatchCallback(18, chooseDialog)

            // viewModel must already be set. When its api is null, the method returns before any
            // request is built, after the progress dialog step above.
            val service = chooseDialog.viewModel!!.api ?: return

            val file = File(filePath)

            val mimeType = "image/*"

            // The file is not read here. OkHttp reads it when the body is written, so a missing or
            // unreadable path surfaces only once the request is sent.
            val requestBody = file.asRequestBody(mimeType.toMediaTypeOrNull())

            // Example: for photo.jpg the part is sent as form-data with name "image" and filename
            // "photo.jpg".
            val multipartBody = MultipartBody.Part.createFormData("image", file.name, requestBody)

            val uploadCallback = UploadPicCallback(callback)

            // The request is enqueued, and its outcome goes to UploadPicCallback, which wraps the
            // DispatchCallback built above.
            service.uploadPicture(multipartBody).enqueue(uploadCallback)
        }
    }
}
