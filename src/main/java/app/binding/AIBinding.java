/*
 * Holds the views of a chat screen: a text input, an avatar, voice and send buttons, a message
 * list and two linear layouts named for the chat and empty states. It hands the root out through
 * g().
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeEditText;

/**
 * Views of the AI chat page.
 */
public final class AIBinding implements d1.a_2 {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeEditText inputEdit;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView voiceButton;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView messageList;

  /**
   * Only stores the references and sets no listener, so the caller must pass views from one
   * inflated layout.
   */
  public AIBinding(@NonNull ConstraintLayout rootLayout, @NonNull ShapeEditText inputEdit,
      @NonNull ShapeableImageView avatarImage, @NonNull ImageView voiceButton,
      @NonNull ImageView sendButton, @NonNull LinearLayout chatLayout,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView messageList) {
    this.rootLayout = rootLayout;
    this.inputEdit = inputEdit;
    this.avatarImage = avatarImage;
    this.voiceButton = voiceButton;
    this.sendButton = sendButton;
    this.chatLayout = chatLayout;
    this.emptyLayout = emptyLayout;
    this.messageList = messageList;
  }

  @Override
  @NonNull
  public final View g() {
    // Implements g() of d1.a_2 by giving rootLayout as the view of the whole binding.
    return rootLayout;
  }
}
