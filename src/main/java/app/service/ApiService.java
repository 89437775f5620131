/*
 * Two static helpers that start view animations on the given view.
 */
package app.service;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

/** View animations: a shake that points at a view, a spinning loading image. */
public final class ApiService {
    private ApiService() {
    }

    public static void shake(View view) {
        // The cycle interpolator swings the view up to 10 px left and right four times within 500
        // ms, and it ends where it began.
        TranslateAnimation animation = new TranslateAnimation(0f, 10f, 0f, 0f);
        animation.setDuration(500);
        animation.setInterpolator(new CycleInterpolator(4f));
        view.startAnimation(animation);
    }

    public static void loadImage(ImageView imageView) {
        // Spins a full turn about the image's own centre every second at constant speed, repeating
        // until the animation is cleared.
        RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(animation);
    }
}
