package app.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.q_2
import androidx.fragment.app.s0_2
import androidx.fragment.app.t0_2
import androidx.lifecycle.ViewModelProvider

import com.bytedance.common.wschannel.utils.b_2
import com.bytedance.ttnet.config.g_2
import com.bytedance.ttnet.config.i_2
import com.hjq.shape.layout.ShapeLinearLayout

import java.io.File
import java.lang.ref.SoftReference
import java.util.ArrayList

import app.compress.CompressBuilder
import app.compress.CompressItem
import app.compress.CompressTask
import app.compress.Compressor
import app.compress.ImageItem
import app.coroutine.AppUtils
import app.ui.listener.DispatchCallback
import app.http.Headers
import app.http.RequestBody
import app.http.multipart.MultipartParts
import app.picker.CameraRequest
import app.picker.GalleryRequest
import app.picker.PickerHost
import app.picker.config.PickerConfig
import app.picker.dialog.CameraPickerFragment
import app.picker.dialog.GalleryPickerFragment
import app.state.ChooseState
import app.util.RequestGate
import app.validation.HeaderNames
import app.device2.UploadPicCallback
import app.device2.UserViewModel

/**
 * hostActivity must be set before V() runs, and viewModel before uploadImage, because both are
 * dereferenced with !!.
 */
open class ChoosePhotoDialogFragment : q_2() {

    @JvmField
    var viewModel: UserViewModel? = null

    @JvmField
    var fragmentManager: s0_2? = null

    @JvmField
    var hostActivity: Activity? = null

    @JvmField
    var listener: ChoosePhotoListener? = null

    @JvmField
    val progressDialog = MessageDialog()

    @JvmField
    val pickerDialog = ConfirmDialogFragment()

    final override fun G() {
        super.G()

        // Both the dialog and its window can be absent. Styling is skipped in that case.
        val dialog = u0 ?: return

        val window = dialog.window ?: return
        // The window background is transparent so that only the root layout's own shape is drawn.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val dm = DisplayMetrics()
        N().windowManager.defaultDisplay.getMetrics(dm)
        val attributes = window.attributes
        // The dialog is pinned to the bottom edge at full width, and its height follows the
        // content.
        attributes.gravity = Gravity.BOTTOM
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
    }

    final override fun V(): Dialog {
        val builder = AlertDialog.Builder(hostActivity)
        val rootView = hostActivity!!.layoutInflater
            .inflate(R.layout.dialog_choose_photo, null, false)

        val takePhoto = AppUtils.findChildViewById(rootView, R.id.message_text_view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.message_text_view)))

        val cancelChoose = AppUtils.findChildViewById(rootView, R.id.cancel_btn) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.cancel_btn)))

        val chooseGallery = AppUtils.findChildViewById(rootView, R.id.title_text_view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.title_text_view)))

        val root = rootView as ShapeLinearLayout

        // One listener class serves all three buttons. The second argument picks the action.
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

        // ViewModelProvider returns the same UserViewModel for repeated calls on the same owner.
        viewModel = ViewModelProvider(N()).get(UserViewModel::class.java)

        builder.setView(root)

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setDimAmount(0.4f)
        return dialog
    }

    fun requestCameraPermission() {
        val activity = e()
        val host = PickerHost(activity)
        val request = CameraRequest(host)
        // Code 0 here and code 1 in the gallery path let the shared callback class tell the two
        // paths apart.
        val callback = PhotoCallbackHolder(this, 0)
        val config = request.config as PickerConfig
        config.callback = callback
        config.callbackEnabled = true
        val pickListener = PhotoPickListener(this)
        // When RequestGate reports blocked, nothing is shown, even though the callback is already
        // attached to the config.
        if (!RequestGate.isBlocked()) {
            // The activity is held through a SoftReference and may already be cleared. In that
            // case this throws.
            val targetActivity = ((request.host as PickerHost).activityRef as SoftReference<*>).get() as Activity?
                ?: throw NullPointerException("Activity cannot be null")
            val pickerConfig = request.config as PickerConfig
            pickerConfig.listenerEnabled = true
            pickerConfig.listener = pickListener
            // Only a FragmentActivity can host the picker. Any other activity throws below.
            val manager: t0_2? = if (targetActivity is FragmentActivity) {
                targetActivity.u()
            } else {
                null
            }
            if (manager == null) {
                throw NullPointerException("FragmentManager cannot be null")
            }
            // Remove a picker fragment left over under the same tag before showing a new one
            val existing = manager.D("a")
            if (existing != null) {
                val transaction = androidx.fragment.app.a_2(manager)
                transaction.i(existing)
                transaction.d()
            }
            // Tag "a" here must match the lookup above, so the next call finds and removes this
            // fragment.
            com.bytedance.common.wschannel.utils.a_2.u(manager, "a", CameraPickerFragment())
        }
    }

    fun requestStoragePermission() {
        val host = PickerHost(this)
        val request = GalleryRequest(host)
        val callback = PhotoCallbackHolder(this, 1)
        val config = request.config as PickerConfig
        config.callback = callback
        config.callbackEnabled = true
        val permissionListener = PhotoPermissionListener(this)
        if (!RequestGate.isBlocked()) {
            val targetActivity = ((request.host as PickerHost).activityRef as SoftReference<*>).get() as Activity?
                ?: throw NullPointerException("Activity cannot be null")
            val pickerConfig = request.config as PickerConfig
            pickerConfig.listener = permissionListener
            pickerConfig.listenerEnabled = true
            val manager: t0_2? = if (targetActivity is FragmentActivity) {
                targetActivity.u()
            } else {
                null
            }
            if (manager == null) {
                throw NullPointerException("FragmentManager cannot be null")
            }
            // Remove a picker fragment left over under the same tag before showing a new one
            val existing = manager.D("s")
            if (existing != null) {
                val transaction = androidx.fragment.app.a_2(manager)
                transaction.i(existing)
                transaction.d()
            }
            // Tag "s" must match the lookup above for the same reason.
            com.bytedance.common.wschannel.utils.a_2.u(manager, "s", GalleryPickerFragment())
        }
    }

    companion object {

        const val INITIAL_STATE = 0

        @JvmStatic
        fun compressImages(
            chooseDialog: ChoosePhotoDialogFragment,
            context: Context,
            files: ArrayList<*>,
            callback: b_2
        ) {
            var index = 0
            val builder = CompressBuilder(context)
            // Indices follow input order over the accepted items, from 0 to n-1. An unsupported
            // element throws before any compression starts.
            for (any in files) {
                when (any) {
                    is String -> builder.items.add(ImageItem(builder, any, index++, 1))
                    is File -> builder.items.add(ImageItem(builder, any, index++, 0))
                    is Uri -> builder.items.add(ImageItem(builder, any, index++, 2))
                    else -> throw IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap")
                }
            }
            builder.quality = 100
            builder.listener = ChooseState(chooseDialog, callback, 18)
            val compressor = Compressor(builder)
            val tasks = compressor.tasks

            // With no tasks, the listener, if there is one, gets an error rather than nothing.
            if (tasks == null || tasks.size == 0) {
                compressor.listener?.onError("", NullPointerException("image file cannot be null"))
            } else {
                val iterator = tasks.iterator()
                while (iterator.hasNext()) {
                    val task = iterator.next() as CompressItem
                    // SERIAL_EXECUTOR runs the tasks one at a time in the order they were
                    // submitted. Each task is removed from the list once it is queued.
                    AsyncTask.SERIAL_EXECUTOR.execute(CompressTask(compressor, builder.context, task))
                    iterator.remove()
                }
            }
        }

        @JvmStatic
        fun uploadImage(
            chooseDialog: ChoosePhotoDialogFragment,
            filePath: String
        ) {

            val dialog = chooseDialog.progressDialog

            if (!dialog.o()) {
                dialog.X(chooseDialog.fragmentManager, "ChoosePhotoDialogFragment")
            }

            val callback = DispatchCallback(18, chooseDialog)

            // The upload is skipped when the view model has no service. viewModel itself must be
            // non-null.
            val service = chooseDialog.viewModel!!.apiService ?: return

            val file = File(filePath)

            // A wildcard image type is sent whatever the file's actual format is.
            val mimeType = "image/*"

            val requestBody = RequestBody.create(g_2.s(mimeType), file)

            val name = file.name

            // Example: for photo.jpg this gives form-data; name= followed by image, then ;
            // filename= followed by photo.jpg, each written by i_2.x.
            val disposition = buildString {
                append("form-data; name=")
                i_2.x("image", this)
                if (name != null) {
                    append("; filename=")
                    i_2.x(name, this)
                }
            }

            // The list holds each name and its value in alternating order, as passed to Headers.
            val headerValues = ArrayList<String>(20)
            HeaderNames.checkName("Content-Disposition")
            headerValues.add("Content-Disposition")
            headerValues.add(disposition.trim())

            val multipartBody = MultipartParts.createPart(Headers(headerValues.toTypedArray()), requestBody)

            val uploadCallback = UploadPicCallback(callback)

            service.uploadPicture(multipartBody).enqueue(uploadCallback)
        }
    }
}
