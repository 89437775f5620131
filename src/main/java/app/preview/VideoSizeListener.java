/*
 * Pushes the player's video size into the VideoSurfaceView. It reads the size back from the
 * MediaPlayer and ignores a zero width or height. It then stores both values on the view, fixes
 * the surface buffer to that size and requests layout, so onMeasure can apply the aspect ratio.
 */
package app.preview;

import android.media.MediaPlayer;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

   public final VideoPlayerView player;

   public VideoSizeListener(VideoPlayerView player) {
      this.player = player;
   }

   @Override
   public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int videoWidth, int videoHeight) {
      VideoSurfaceView surfaceView = player.surfaceView;
      int videoWidth0 = mediaPlayer.getVideoWidth();
      int videoHeight0 = mediaPlayer.getVideoHeight();
      if (videoWidth0 != 0 && videoHeight0 != 0) {
         surfaceView.videoWidth = videoWidth0;
         surfaceView.videoHeight = videoHeight0;
         surfaceView.getHolder().setFixedSize(videoWidth0, videoHeight0);
         surfaceView.requestLayout();
      }
   }
}
