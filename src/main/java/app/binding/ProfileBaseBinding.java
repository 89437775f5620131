/*
 * Abstract base extending h_2 that keeps final references to the views of a profile layout: a
 * ShapeableImageView avatar, an ImageView icon, a ShapeImageView image, two LinearLayout
 * containers, a ShapeLinearLayout card and three TextViews. A subclass passes the root to h_2
 * first, then the nine views, which are stored in parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.h_2;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;

public abstract class ProfileBaseBinding extends h_2 {
  public static final int DEFAULT_FLAGS = 0;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShapeImageView image;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout container2;

  @NonNull
  public final ShapeLinearLayout card;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  /**
   * The two containers share a type, as do the three labels, so a swap among them still compiles
   * and silently mixes up the fields.
   */
  public ProfileBaseBinding(View _root,
      ShapeableImageView avatar, ImageView icon, ShapeImageView image,
      LinearLayout container1, LinearLayout container2, ShapeLinearLayout card, TextView label1,
      TextView label2, TextView label3) {
    super(_root);
    this.avatar = avatar;
    this.icon = icon;
    this.image = image;
    this.container1 = container1;
    this.container2 = container2;
    this.card = card;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
  }
}
