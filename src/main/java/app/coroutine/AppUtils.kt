/*
 * Gathers stateless helpers under one companion object, plus abstract node, compare-and-set and
 * view hooks that subclasses must implement. The helpers cover argument checks, range and capacity
 * arithmetic, byte reversal, tagged logging, routing coroutine exceptions, Android view and window
 * helpers, MediaStore queries and media metadata, and image header sniffing. The logging helpers
 * run in a fixed order: extractThrowable, then formatMessage, then makeTag, then android.util.Log.
 * The stream sniffers first make the stream markable, then mark it, then wrap it in a reader and
 * try each parser in list order until one gives a definite answer. The only mutable shared state
 * is the companion's toast and pendingList fields.
 */
package app.coroutine

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.MimeTypeMap
import android.widget.Toast
import bufferedio.MarkableInputStream
import bitmappool.ByteArrayPool as BufferPool
import factory.ObjectFactory as RequestCallback
import com.bumptech.glide.load.ImageHeaderParser
import coroutinecore.DispatchingContinuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler as CrashHandler
import kotlinx.coroutines.CoroutineExceptionHandler as CrashHandlerImpl
import kotlinx.coroutines.Dispatchers
import androidx.viewbinding.ViewBindings
import futures.Listener
import futures.Node
import futures.NodeAtomic
import imageload.HeaderParser
import imageload.OrientationReader
import imageheader.HeaderParser as TypeHeaderParser
import imageheader.ImageTypeReader as TypeReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.URLConnection
import java.nio.ByteBuffer
import java.util.Collections
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import media.MediaInfo
import mediautil.MediaHelper
import readers.StreamOrientationReader
import requests.Request
import streams.StreamTypeReader
import systembars.SystemBarsHelper
import tasks.ResumeTask
import ui.MessageRunnable
import values.IntValue

/**
 * None of the companion helpers call the abstract members, because a companion has no instance to
 * call them on.
 */
abstract class AppUtils(p: Int) {
    abstract fun claimNode(node: Node, nextNode: Node?)
    abstract fun isAttached(): Boolean
    abstract fun swapNodes(currentNode: Node, thread: Thread?)

    abstract fun casNodes(
        nodeAtomic: NodeAtomic,
        node1: Listener?,
        node2: Listener?
    ): Boolean

    companion object {
        /**
         * Applies a new positive step to a range while keeping its direction, and throws
         * IllegalArgumentException for a step of zero or less.
         */
        fun stepOf(range: IntRange, step: Int): IntProgression {
            val isPositive = step > 0
            if (!isPositive) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            // A descending range such as 10 downTo 1 has step -1, so stepOf(10 downTo 1, 3) builds
            // 10, 7, 4, 1; an ascending 1..10 with step 3 gives 1, 4, 7, 10.
            val signedStep = if (range.step <= 0) -step else step
            return IntProgression.fromClosedRange(range.first, range.last, signedStep)
        }

        /**
         * Holds the last toast shown; showToast cancels it before posting a new message, but
         * nothing in this class assigns it.
         */
        var toast: Toast? = null
        var pendingList: ArrayList<Any?>? = null

        /**
         * Created once when the companion is initialised and passed unchanged into every Request
         * built by newRequest.
         */
        val config = com.bytedance.ttnet.config.i_2()
        /**
         * Compares offs bytes of bs starting at s with dest starting at oty and returns false at
         * the first difference; offs of 0 returns true, and an index past either array's end
         * throws ArrayIndexOutOfBoundsException.
         */
        fun regionMatches(bs: ByteArray, s: Int, oty: Int, dest: ByteArray, offs: Int): Boolean {
            for (i in 0..<offs) {
                val aty = bs[s + i]
                val bate = dest[oty + i]
                if (aty != bate) return false
            }
            return true
        }
        val ioContext = Dispatchers.IO
        /**
         * Normalises a log tag to the cr_ prefix: "cr_net" is returned unchanged, "cr.net" becomes
         * "cr_net", and "net" becomes "cr_net".
         */
        fun makeTag(s: String): String {
            if (s.startsWith("cr_")) return s
            val startIndex = if (s.startsWith("cr.")) 3 else 0
            return "cr_${s.substring(startIndex)}"
        }
        suspend fun resumeWithException(exception: Exception) {
            // Hands the continuation and the exception to a ResumeTask dispatched on
            // Dispatchers.Default, then returns COROUTINE_SUSPENDED so the caller stays suspended
            // until something resumes that continuation.
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                Dispatchers.Default.dispatch(continuation.context, ResumeTask(continuation, exception, 1))
                COROUTINE_SUSPENDED
            }
        }

        /**
         * A DispatchingContinuation uses its own toString; any other continuation gets its text
         * followed by "@" and its identity hash in hex.
         */
        fun toDebugString(continuation: Continuation<*>): String {
            return if (continuation is DispatchingContinuation) {
                continuation.toString()
            } else {
                // The continuation's toString may itself throw, so a failure falls back to the
                // class name, which cannot fail.
                runCatching { "$continuation@${identityHex(continuation)}" }
                    .getOrElse { continuation.javaClass.name + "@" + identityHex(continuation) }
            }
        }

        fun identityHex(o: Any?): String {
            return Integer.toHexString(System.identityHashCode(o))
        }

        fun checkNonNegative(p: Int) {
            if (p < 0) {
                throw IllegalArgumentException()
            }
        }

        fun checkArgument(s: String, b: Boolean) {
            if (!b) {
                throw IllegalArgumentException(s)
            }
        }

        fun requireNonNull(attachActivity: Any?, s: String) {
            if (attachActivity == null) {
                throw NullPointerException(s)
            }
        }

        /**
         * Sends the exception to the CoroutineExceptionHandler in the context when there is one;
         * with no handler, or when the handler throws, the exception goes to c_2.s instead.
         */
        fun handleCoroutineException(context: CoroutineContext, e: Throwable) {
            var exception = e
            try {
                val handler = context[CoroutineExceptionHandler] as CrashHandler?
                if (handler != null) {
                    (handler as CrashHandlerImpl).handleException(context, exception)
                    return
                }
            } catch (t: Throwable) {
                // If the handler threw something other than the exception it was given, the
                // throwable is wrapped in a RuntimeException, c_2.d receives the wrapper together
                // with the original, and the wrapper replaces the original for the c_2.s call.
                if (exception !== t) {
                    val runtimeException = RuntimeException("Exception while trying to handle coroutine exception", t)

                    com.bumptech.glide.c_2.d(runtimeException, exception)
                    exception = runtimeException
                }
                com.bumptech.glide.c_2.s(context, exception)
                return
            }
            // Reached only when the context holds no CoroutineExceptionHandler.
            com.bumptech.glide.c_2.s(context, exception)
        }

        val tooLateToCancel = com.google.gson.internal.f_2("TOO_LATE_TO_CANCEL", 1)
        val completingAlready = com.google.gson.internal.f_2("COMPLETING_ALREADY", 1)
        val completingWaitingChildren = com.google.gson.internal.f_2("COMPLETING_WAITING_CHILDREN", 1)
        val completingRetry = com.google.gson.internal.f_2("COMPLETING_RETRY", 1)
        /**
         * emptyOn is the state that JobNode.dispose installs on a job when it removes itself as
         * the job's sole state.
         */
        val emptyOn = Empty(true)
        val emptyOff = Empty(false)
        val sealed = com.google.gson.internal.f_2("SEALED", 1)
        val conditionFalse = com.google.gson.internal.f_2("CONDITION_FALSE", 1)
        /**
         * Wraps the code in an IntValue and builds a Request with the shared config and the fixed
         * arguments 6 and 0.
         */
        @JvmStatic
        fun newRequest(code: Int, callback: RequestCallback): Request {
            val value = IntValue(code)
            val requestConfig = config
            return Request(value, callback, requestConfig, 6, 0)
        }

        /**
         * Gives the half-open range start until end as a closed IntRange: intRangeUntil(2, 5) is
         * 2..4. end at Int.MIN_VALUE returns EMPTY, because end - 1 would wrap around to
         * Int.MAX_VALUE.
         */
        fun intRangeUntil(start: Int, end: Int): IntRange {
            if (end <= Int.Companion.MIN_VALUE) return IntRange.EMPTY
            return IntRange(start, end - 1)
        }

        fun isNullOrEmpty(input: String?): Boolean {
            return input == null || input.isEmpty()
        }
        /**
         * The message is posted to the main looper, so this may be called from any thread; the
         * cancel runs at once on the calling thread.
         */
        @JvmStatic
        fun showToast(context: Context, message: String) {
            toast?.cancel()
            Handler(Looper.getMainLooper()).post(MessageRunnable(context, message, 0, 7))
        }
        /**
         * Grows a capacity: a negative value is returned unchanged, 0 to 2 grow by one, and 12
         * becomes (12 / 0.75 + 1) = 17. From 1073741824 upward it returns Int.MAX_VALUE so the
         * float step cannot overflow.
         */
        fun expandCapacity(oldCapacity: Int): Int {
            var newCapacity = oldCapacity
            if (newCapacity >= 0) {
                if (newCapacity < 3) {
                    newCapacity++
                } else if (newCapacity < 1073741824) {
                    newCapacity = ((newCapacity / 0.75f) + 1.0f).toInt()
                } else {
                    newCapacity = Int.Companion.MAX_VALUE
                }
            }
            return newCapacity
        }

        /**
         * Reverses the byte order of a 64-bit value: 0x0102030405060708 becomes
         * 0x0807060504030201. Each byte is masked, then shifted to its mirror position, and ushr
         * keeps the sign bit from spreading in from the top byte.
         */
        fun reverseBytes(i: Long): Long {
            return ((i and 0xFFL) shl 56) or
                    ((i and 0xFF00L) shl 40) or
                    ((i and 0xFF0000L) shl 24) or
                    ((i and 0xFF000000L) shl 8) or
                    ((i and 0xFFFFFFFFFFFFFFL.inv()) ushr 56) or
                    ((i and 0xFF000000000000L) ushr 40) or
                    ((i and 0xFF0000000000L) ushr 24) or
                    ((i and 0xFF00000000L) ushr 8)
        }

        @JvmStatic
        fun <T : View> findChildViewById(rootView: View, id: Int): T? {
            return ViewBindings.findChildViewById(rootView, id)
        }

        /**
         * Only a ViewGroup is searched, and only through its children, so the root view's own id
         * never matches; the first child whose subtree contains the id wins, and a non-group or
         * null view gives null.
         */
        @JvmStatic
        fun findViewByIdDeep(view: View?, id: Int): View? {
            return if (view is ViewGroup) {
                (0 until view.childCount).firstNotNullOfOrNull {
                    view.getChildAt(it).findViewById<View>(id)
                }
            } else null
        }
        /**
         * A ColorDrawable becomes a single-colour list, and a ColorStateListDrawable, which exists
         * only from API 29, returns its own list; any other drawable, or null, gives null.
         */
        fun getColorStateList2(drawable: Drawable?): ColorStateList? {
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.color)
            }
            return if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable)
                drawable.colorStateList
            else
                null
        }
        /**
         * Copies only the first entry the iterator returns into an immutable one-entry map; an
         * empty map throws NoSuchElementException from next().
         */
        fun singletonEntry(map: Map<*, *>): Map<*, *> {
            val single = map.entries.iterator().next()
            val map: Map<*, *> = Collections.singletonMap(single.key, single.value)
            return map

        }
        /**
         * From API 30 the work goes to SystemBarsHelper; below that, the three layout flags are
         * toggled on the decor view's systemUiVisibility.
         */
        fun setLightStatusBar(window: Window, light: Boolean) {
            if (Build.VERSION.SDK_INT >= 30) {
                SystemBarsHelper.applyToWindow(window, light)
            } else {
                window.decorView.run {
                    // light clears the stable, hide-navigation and fullscreen layout flags and
                    // keeps all other bits; otherwise the same three flags are ORed in.
                    systemUiVisibility = if (light) {
                        systemUiVisibility and (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).inv()
                    } else {
                        systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    }
                }
            }
        }
        /**
         * ORing offset with byteCount gives a negative result when either is negative, so one
         * comparison covers both; with size 10, offset 4 and byteCount 7 it throws because 10 - 4
         * < 7.
         */
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            if ((offset or byteCount) < 0 || offset > size || size - offset < byteCount) throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }

        /**
         * Builds ContentResolver query arguments; below API 26 the bundle stays empty, so
         * selection, arguments, sort order and limit are all dropped.
         */
        @JvmStatic
        @JvmName("createQueryBundle")
        fun queryArgsBundle(
            selectionString: String?,
            selectionArgs: Array<String>?,
            limit: Int,
            offset: Int,
            sortString: String?
        ): Bundle {
            val bundle = Bundle()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selectionString)
                bundle.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
                bundle.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortString)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // From API 30 the limit and offset share one string, so limit 20 and offset 40
                    // give "20 offset 40".
                    bundle.putString(ContentResolver.QUERY_ARG_SQL_LIMIT, "${limit} offset ${offset}")
                }
            }
            return bundle
        }

        /**
         * logInfo, logWarning and logError differ only in the Log level; a Throwable as the last
         * argument is passed to Log as well as being a format argument.
         */
        fun logInfo(tag: String, message: String, vararg args: Any?) {
            val throwable = extractThrowable(args)
            val formattedMessage = formatMessage(message, throwable, *args)
            val childTag = makeTag(tag)
            if (throwable != null) {
                Log.i(childTag, formattedMessage, throwable)
            } else {
                Log.i(childTag, formattedMessage)
            }
        }
        fun logWarning(tag: String, message: String, vararg args: Any?) {
            val throwable = extractThrowable(args)
            val formattedMessage = formatMessage(message, throwable, *args)
            val childTag = makeTag(tag)
            if (throwable != null) {
                Log.w(childTag, formattedMessage, throwable)
            } else {
                Log.w(childTag, formattedMessage)
            }
        }
        fun logError(tag: String, message: String, vararg args: Any?) {
            val throwable = extractThrowable(args)
            val formattedMessage = formatMessage(message, throwable, *args)
            val childTag = makeTag(tag)
            if (throwable != null) {
                Log.e(childTag, formattedMessage, throwable)
            } else {
                Log.e(childTag, formattedMessage)
            }
        }

        /**
         * Only the last vararg is checked, so a Throwable in any other position is treated as an
         * ordinary format argument.
         */
        fun extractThrowable(args: Array<out Any?>): Throwable? {
            return if (args.isNotEmpty() && args[args.lastIndex] is Throwable) args[args.lastIndex] as Throwable else null
        }

        fun formatMessage(
            message: String, throwable: Throwable?, vararg args: Any?
        ): String {
            // Formats with Locale.US when there are arguments and no trailing throwable, or more
            // than one argument. A lone Throwable argument leaves the message raw, while ("%d", 5,
            // ex) is formatted and the throwable is simply an unused extra argument.
            return if (throwable == null && args.isNotEmpty() || args.size > 1) {
                String.format(Locale.US, message, *args)
            } else {
                message
            }
        }
        /**
         * Picks the images, video or audio collection by MIME type, or the general external files
         * collection otherwise, then appends the id, so image id 42 gives the images collection
         * URI ending in /42.
         */
        fun getMediaUri(id: Long, mimeType: String?): String {
            val uri = when {
                MediaHelper.isImage(mimeType) -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI

                MediaHelper.isVideo(mimeType) -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI

                MediaHelper.isAudio(mimeType) -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

                else -> MediaStore.Files.getContentUri("external")
            }
            return ContentUris.withAppendedId(uri, id).toString()
        }
        /**
         * Fills width, height, rotation and duration from the file or content URI; an invalid path
         * returns an empty MediaInfo, and any failure is printed and leaves the fields set so far.
         */
        fun getVideoMetadata(context: Context, path: String?): MediaInfo {
            val info = MediaInfo()
            if (MediaHelper.isInvalidPath(path)) return info
            
            val retriever = MediaMetadataRetriever()
            try {
                if (MediaHelper.isContentUri(path)) {
                    retriever.setDataSource(context, Uri.parse(path))
                } else {
                    retriever.setDataSource(path)
                }
                val rotationRaw = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                
                // A clip stored as 1920x1080 with rotation "90" or "270" is displayed upright, so
                // it is reported as width 1080 and height 1920.
                if (TextUtils.equals("90", rotationRaw) || TextUtils.equals("270", rotationRaw)) {
                    info.width = com.bytedance.common.wschannel.utils.a_2.G(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
                    info.height = com.bytedance.common.wschannel.utils.a_2.G(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
                } else {
                    info.width = com.bytedance.common.wschannel.utils.a_2.G(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
                    info.height = com.bytedance.common.wschannel.utils.a_2.G(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
                }
                info.rotation = rotationRaw
                info.duration = com.bytedance.common.wschannel.utils.a_2.H(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // release runs in finally whether setup succeeded or not, and its own failure is
                // only printed so the partly filled info is still returned.
                try {
                    retriever.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return info
        }
        /**
         * Same source and error handling as getVideoMetadata, but only the duration is read.
         */
        fun getVideoDuration(context: Context, path: String?): MediaInfo {
            val info = MediaInfo()
            if (MediaHelper.isInvalidPath(path)) return info
            
            val retriever = MediaMetadataRetriever()
            try {
                if (MediaHelper.isContentUri(path)) {
                    retriever.setDataSource(context, Uri.parse(path))
                } else {
                    retriever.setDataSource(path)
                }
                info.duration = com.bytedance.common.wschannel.utils.a_2.H(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    retriever.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return info
        }
        /**
         * Reads image dimensions from a file path or content URI without building a bitmap; if
         * decoding fails, width and height keep whatever values the catch left behind, and the
         * stream is always closed quietly.
         */
        fun getImageSize(context: Context, path: String?): MediaInfo {
            val info = MediaInfo()
            if (MediaHelper.isInvalidPath(path)) return info
            
            var istream: InputStream? = null
            try {
                // With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight and
                // returns no bitmap.
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                istream = if (MediaHelper.isContentUri(path)) {
                    com.ttnet.org.chromium.base.k_2.K(context, Uri.parse(path))
                } else {
                    FileInputStream(path)
                }
                BitmapFactory.decodeStream(istream, null, options)
                info.width = options.outWidth
                info.height = options.outHeight
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                MediaHelper.closeQuietly(istream)
            }
            return info
        }

        /**
         * Looks the extension up in MimeTypeMap, then in the JDK file-name map, so the result is
         * never null.
         */
        fun getMimeType(path: String): String {
            val extension = MimeTypeMap.getFileExtensionFromUrl(path)
            val singleton = MimeTypeMap.getSingleton()
            val lowercaseExtension = extension.lowercase(Locale.getDefault())
            var mimeType = singleton.getMimeTypeFromExtension(lowercaseExtension)
            if (TextUtils.isEmpty(mimeType)) {
                val file = File(path)
                mimeType = URLConnection
                    .getFileNameMap()
                    .getContentTypeFor(file.name)
            }
            // Any path that neither lookup recognises is reported as "image/jpeg".
            if (TextUtils.isEmpty(mimeType)) {
                mimeType = "image/jpeg"
            }
            return mimeType!!
        }
        /**
         * Treats null and "" as equal, so (null, "") is true, while ("a", "a") is true and ("a",
         * null) is false.
         */
        fun equalsOrBothEmpty(str1: String?, str2: String?): Boolean {
            return isNullOrEmpty(str1) && isNullOrEmpty(str2) || (str1 != null && str1 == str2)
        }
        /**
         * Deletes only content URIs; empty strings and file paths are ignored, and resolver errors
         * are printed rather than thrown.
         */
        fun deleteUri(context: Context, uriString: String?) {
            try {
                if (!TextUtils.isEmpty(uriString) && MediaHelper.isContentUri(uriString)) {
                    context.contentResolver.delete(Uri.parse(uriString), null, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        /**
         * Returns -1 for a null stream; otherwise the stream is made markable, marked, and read
         * through a StreamOrientationReader by each parser in turn.
         */
        @Throws(IOException::class)
        fun getImageOrientationFromStream(handler: BufferPool, `is`: InputStream?, parsers: List<HeaderParser?>): Int {
            if (`is` == null) {
                return -1
            } else {
                var adapter: InputStream = `is`
                // A stream without mark support is wrapped in a MarkableInputStream that draws its
                // buffers from the given pool.
                if (!adapter.markSupported()) {
                    adapter = MarkableInputStream(`is`, handler)
                }
                // The mark is set before any parser reads, so the stream's start position is
                // recorded first.
                adapter.mark(5242880)
                val reader = StreamOrientationReader(adapter, 4, handler)
                return getOrientation(parsers, reader)
            }
        }

        /**
         * Tries each parser in order and stops at the first result other than -1; an empty list,
         * or no parser succeeding, gives -1, and a null entry throws at parser!!.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getOrientation(parsers: List<HeaderParser?>, reader: OrientationReader): Int {
            val size = parsers.size
            var result = -1
            var i = 0
            while (i < size) {
                val parser = parsers.get(i)
                result = reader.readOrientation(parser!!)
                if (result != -1) {
                    break
                } else {
                    i++
                }
            }
            return result
        }

        /**
         * Same markable-stream preparation as the orientation path, but read through a
         * StreamTypeReader; a null stream gives UNKNOWN.
         */
        @Throws(IOException::class)
        fun getImageTypeFromStream(handler: BufferPool, `is`: InputStream?, parsers: List<TypeHeaderParser?>): ImageHeaderParser.ImageType {
            if (`is` == null) {
                return ImageHeaderParser.ImageType.UNKNOWN
            } else {
                var adapter: InputStream = `is`
                if (!adapter.markSupported()) {
                    adapter = MarkableInputStream(`is`, handler)
                }
                adapter.mark(5242880)
                val reader = StreamTypeReader(12, adapter)
                return getImageType(parsers, reader)
            }
        }

        /**
         * Asks each parser in list order and returns the first type other than UNKNOWN; an empty
         * list gives UNKNOWN, and a null entry throws at parser!!.
         */
        @JvmStatic
        @JvmName("getType")
        @Throws(IOException::class)
        fun getImageType(parsers: List<TypeHeaderParser?>, reader: TypeReader): ImageHeaderParser.ImageType {
            val size = parsers.size
            var result = ImageHeaderParser.ImageType.UNKNOWN
            var i = 0
            while (i < size) {
                val parser = parsers.get(i)
                result = reader.getImageType(parser!!)
                if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                    break
                } else {
                    i++
                }
            }
            return result
        }

        /**
         * A null buffer gives UNKNOWN; otherwise the buffer is wrapped in a reader and handed to
         * getImageType.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getImageTypeFromBuffer(parsers: List<TypeHeaderParser?>, buffer: ByteBuffer?): ImageHeaderParser.ImageType {
            if (buffer == null) {
                return ImageHeaderParser.ImageType.UNKNOWN
            } else {
                val reader = org.chromium.a_2(10, buffer)
                return getImageType(parsers, reader)
            }
        }
    }

    abstract fun casState(ss: NodeAtomic, shouldAddNia: Any?, newNia: Any?): Boolean
    abstract fun findViewById2(id: Int): View?
    abstract fun casNext(n: NodeAtomic, x: Node?, next: Node?): Boolean
}
