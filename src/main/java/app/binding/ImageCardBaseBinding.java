/*
 * Abstract base that extends h_2 and holds final references to an image card's avatar, icon, card
 * container and two TextViews. A subclass passes the root View up to h_2 first, then hands over
 * the five views, which are stored as given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.h_2;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;

public abstract class ImageCardBaseBinding extends h_2 {
  public static final int DEFAULT_FLAGS = 0;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ShapeConstraintLayout card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  public ImageCardBaseBinding(View _root,
      ShapeableImageView avatar, ImageView icon, ShapeConstraintLayout card, TextView label1,
      TextView label2) {
    super(_root);
    this.avatar = avatar;
    this.icon = icon;
    this.card = card;
    this.label1 = label1;
    this.label2 = label2;
  }
}
