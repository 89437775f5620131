package app.ui.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w0_2;
import androidx.recyclerview.widget.x1_2;

import com.ys.yunfan.R;
import com.ys.yunfan.data.response.AIData;

import java.util.ArrayList;
import java.util.List;

import app.input.DispatchingCallback;

/**
 * List adapter over data. Built without a list it shows the customer-service menu (icon and
 * title; a tap goes to ClickHandler 0); built with the chat's message list it shows messages.
 */
public final class AiMessageAdapter extends w0_2 {
    public final List data;
    public DispatchingCallback clickHandler;
    public Object itemCallback;

    public AiMessageAdapter() {
        this.data = new ArrayList();
    }

    public AiMessageAdapter(List messages) {
        this.data = messages;
    }

    @Override
    public final int a() {
        return this.data.size();
    }

    /** 0 is a menu row; a chat message uses its mode, 1 the user's and 2 the AI's. */
    @Override
    public final int getItemViewType(int position) {
        Object item = this.data.get(position);
        return item instanceof AIData ? ((AIData) item).getMode() : 0;
    }

    @Override
    public final void g(x1_2 holder, int position) {
        if (this.data.get(position) instanceof AIData) {
            AIData message = (AIData) this.data.get(position);
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.chat_text)).setText(message.getContent());
            // The AI's reply shows a speaker while it is being spoken.
            View playing = row.findViewById(R.id.chat_playing);
            if (playing != null) {
                playing.setVisibility(message.isPlay() ? View.VISIBLE : View.GONE);
            }
            return;
        }
        CustomerMenuItem item = (CustomerMenuItem) this.data.get(position);
        View row = holder.itemView;
        ((ImageView) row.findViewById(R.id.menu_icon)).setImageResource(item.iconRes);
        ((TextView) row.findViewById(R.id.menu_title)).setText(item.title);
        row.setOnClickListener(new ClickHandler(this.clickHandler, 0, item));
    }

    @Override
    public final x1_2 h(RecyclerView parent, int viewType) {
        int layout = viewType == 1 ? R.layout.item_chat_user : viewType == 2 ? R.layout.item_chat_ai : R.layout.item_customer_menu;
        View row = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new x1_2(row) {
        };
    }
}
