/*
 * Shows an image loaded through ApiService.loadImage and a message line, in a dialog that outside
 * taps do not close. The message is a local null, so whether the text view is shown depends only
 * on what e_2.w returns for null. V looks up the image and text views in turn and throws, naming
 * the first one missing.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.coroutine.AppUtils;
import app.service.ApiService;

public class MessageDialog extends androidx.fragment.app.q_2 {

    @Override
    public final void v(Bundle savedInstanceState) {
        super.v(savedInstanceState);
        new Handler();
    }

    @Override
    public final Dialog V() {
        AlertDialog.Builder builder = new AlertDialog.Builder(N());
        View view = N().getLayoutInflater().inflate(2131427418, null, false);
        // resId holds the ID being looked up next, for the exception at the end.
        int resId = 2131231084;
        ImageView imageView = (ImageView) AppUtils.findViewByIdDeep(view, 2131231084);
        if (imageView != null) {
            resId = 2131231659;
            TextView txtContent = (TextView) AppUtils.findViewByIdDeep(view, 2131231659);
            if (txtContent != null) {
                ConstraintLayout rootView = (ConstraintLayout) view;
                // The image load starts as soon as the view is found, before the dialog is built.
                ApiService.loadImage(imageView);
                String message = null;
                if (!com.bumptech.glide.e_2.w(message)) {
                    txtContent.setVisibility(View.VISIBLE);
                    txtContent.setText(message);
                } else {
                    txtContent.setVisibility(View.GONE);
                }

                builder.setView(rootView);
                Dialog dialog = builder.create();
                // Outside taps leave the dialog open; the background is transparent and the screen
                // behind is dimmed to 0.4.
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setDimAmount(0.4f);
                return dialog;
            }
        }
        String resourceName = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
