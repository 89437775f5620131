package app.thread

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainThreadHandler {

    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // Builds the main-thread context once; a failure is swallowed and the result is not kept
            val result =
                runCatching { HandlerContext(Looper.getMainLooper().run(::createHandler)) }
            result.getOrNull()
        }

        /**
         * Creates an asynchronous handler for the given `looper`, falling back to a plain
         * handler when the asynchronous constructor is not available.
         */
        @SuppressLint("NewApi", "PrivateApi", "DiscouragedPrivateApi")
        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            return when {
                // From API 28 the createAsync factory is used. Messages on an async handler are
                // not held back by sync barriers.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
                    Handler::class.java.getDeclaredMethod(
                        "createAsync",
                        Looper::class.java
                    ).invoke(null, looper) as Handler

                else -> {
                    // Below API 28 the hidden (Looper, Callback, Boolean) constructor is used with
                    // async set to true. If that constructor is absent, a plain handler is
                    // returned.
                    val constructor =
                        try {
                            Handler::class.java.getDeclaredConstructor(
                                Looper::class.java,
                                Handler.Callback::class.java,
                                Boolean::class.javaPrimitiveType
                            )
                        } catch (e: NoSuchMethodException) {
                            // Fall back to a plain handler
                            return Handler(looper)
                        }
                    constructor.newInstance(looper, null, true)
                }
            }
        }
    }
}
