/*
 * Callback for an AIFragment chat request. On a response it clears waitingReply and copies the
 * first choice's content and msg into the AIData. When e_2.w returns false for that content, it
 * sets mode 2, appends the data to the fragment's messages, notifies the adapter at the new last
 * index and scrolls down. On an error it clears waitingReply and shows a toast for code 408.
 */
package app.device.report;

import android.util.Log;
import android.widget.Toast;

import com.ys.yunfan.data.response.AIData;
import com.ys.yunfan.ui.fragment.AIFragment;

public final class AIChatCallback extends org.chromium.b_2 {
    /**
     * When true, both outcomes also post a task to the fragment's handler, run 50 ms later.
     */
    public final boolean scrollToEnd;
    public final AIFragment fragment;

    public AIChatCallback(AIFragment aiFragment, boolean z) {
        super(22, 0);
        this.fragment = aiFragment;
        this.scrollToEnd = z;
    }

    @Override // org.chromium.b_2
    public final void x(Object o) {
        AIData data = (AIData) o;
        // Cleared before anything else, so sending is unblocked even when the response has no
        // usable choice.
        this.fragment.waitingReply = false;
        // Only the first choice is read. With null or empty choices, or a null message, the AIData
        // keeps whatever content it arrived with.
        if (data.getChoices() != null && data.getChoices().length > 0 && data.getChoices()[0].getMessage() != null) {
            String content = data.getChoices()[0].getMessage().getContent();
            boolean exit = data.getChoices()[0].getMessage().isExit();
            String msg = data.getChoices()[0].getMessage().getMsg();
            Log.i("AIManager", "返回内容：" + content);
            // An exit flag sets willStartRecord to false on this data; the reply is still added
            // below.
            if (exit) {
                data.setWillStartRecord(false);
                Log.i("AIManager", "播放完毕后退出AI: " + content);
            }
            data.setContent(content);
            data.setPlayContent(msg);
        }
        if (!com.bumptech.glide.e_2.w(data.getContent())) {
            data.setMode(2);
            this.fragment.messages.add(data);
            // Index of the element just added, e.g. 4 once the list holds five messages.
            this.fragment.adapter.e(this.fragment.messages.size() - 1);
            if (this.scrollToEnd) {
                this.fragment.handler.postDelayed(new androidx.activity.d_2(27, data), 50L);
            }
            // Runs whether or not scrollToEnd is set; the flag only adds the delayed task.
            this.fragment.scrollToBottom();
        }
    }

    @Override // org.chromium.b_2
    public final void v(int i, String str) {
        this.fragment.waitingReply = false;
        // Only code 408 produces a toast. Other codes just clear the flag and, if requested, post
        // the delayed task.
        if (i == 408) {
            String text = this.fragment.getString(2131755065);
            Toast.makeText(this.fragment.N(), text, 1).show();
        }
        if (this.scrollToEnd) {
            this.fragment.handler.postDelayed(new androidx.activity.d_2(28, this), 50L);
        }
    }
}
