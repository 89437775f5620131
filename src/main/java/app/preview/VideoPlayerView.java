/*
 * Hosts a VideoSurfaceView centred in a FrameLayout, at full width with wrapped height, and
 * registers itself as the surface holder's callback. When the surface is created, the assigned
 * MediaPlayer is set to the music stream and drawn onto that holder. Size changes and surface
 * destruction do nothing here; VideoSizeListener handles resizing.
 */
package app.preview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

/*----------------------------------------------------------------------------------------------*/
/*                                          视频播放器                                          */
/*----------------------------------------------------------------------------------------------*/
public final class VideoPlayerView extends FrameLayout implements SurfaceHolder.Callback {

   public VideoSurfaceView surfaceView;
   /**
    * Never created in this class; a caller must assign it before the surface is created, or
    * surfaceCreated throws NullPointerException.
    */
   public MediaPlayer mediaPlayer;

   public VideoPlayerView(Context context) {
      super(context);

      surfaceView = new VideoSurfaceView(getContext());
      // A WRAP_CONTENT height lets VideoSurfaceView.onMeasure derive the height from the video's
      // aspect ratio once its size is known.
      LayoutParams layoutParams = new LayoutParams(
         LayoutParams.MATCH_PARENT,
         LayoutParams.WRAP_CONTENT
      );
      layoutParams.gravity = Gravity.CENTER; // 居中显示
      surfaceView.setLayoutParams(layoutParams);
      addView(surfaceView);

      SurfaceHolder holder = surfaceView.getHolder();
      holder.setFormat(PixelFormat.TRANSPARENT); // 设置为透明
      holder.addCallback(this);
   }

   @Override
   public final void surfaceCreated(SurfaceHolder holder) {
      // 设置 当前的 MediaPlayer 输出到 SurfaceHolder 关联的 Surface 上（也就是 SurfaceView）
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      mediaPlayer.setDisplay(holder);
   }
   @Override
   public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { /* 保持空实现 */ }
   @Override
   public final void surfaceDestroyed(SurfaceHolder holder) { /* 保持空实现 */ }

   public final MediaPlayer getMediaPlayer() {
      return mediaPlayer;
   }

   public final VideoSurfaceView getSurfaceView() {
      return surfaceView;
   }
}
