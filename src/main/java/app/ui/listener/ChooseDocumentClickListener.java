package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.ys.yunfan.ui.ChooseDocumentActivity;
import com.ys.yunfan.ui.DocumentDetailsActivity;

/**
 * Clicks of the dossier list: 0 the title bar (back), 1 the label (shows or hides the delete
 * icons), 2 the row that adds a dossier (a blank one on the details screen).
 */
public final class ChooseDocumentClickListener implements View.OnClickListener {
    public final int index;
    public final ChooseDocumentActivity activity;

    public ChooseDocumentClickListener(ChooseDocumentActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.documentAdapter.flag = !activity.documentAdapter.flag;
                activity.documentAdapter.d();
                return;
            default:
                activity.startActivity(new Intent(activity, DocumentDetailsActivity.class));
        }
    }
}
