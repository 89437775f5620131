/*
 * Sizes a SurfaceView so the video's aspect ratio fits the space its parent offers. Until the
 * video size is known, getDefaultSize on zero dimensions decides. Once VideoSizeListener sets
 * videoWidth and videoHeight, onMeasure scales one side from the other according to which measure
 * specs are EXACTLY or AT_MOST.
 */
package app.preview;

import android.content.Context;
import android.view.SurfaceView;

public final class VideoSurfaceView extends SurfaceView {

   /**
    * Zero until VideoSizeListener stores the player's size; while either value is zero, onMeasure
    * keeps getDefaultSize's result.
    */
   public int videoWidth;  // 视频宽度
   public int videoHeight; // 视频高度

   public VideoSurfaceView(Context context) {
      super(context, null, 0);
   }

   // 测量宽高（相对于实际比例可能会有偏差）
   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int width = getDefaultSize(videoWidth, widthMeasureSpec);   // 父容器期望的宽度
      int height = getDefaultSize(videoHeight, heightMeasureSpec);// 父容器期望的高度
      if (videoWidth > 0 && videoHeight > 0) {
         int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
         int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
         int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
         int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
         // Width starts at the parent's offered size; only the branches below replace it.
         width = widthSpecSize;

         if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
            // 视频比例 < 父容器比例
            if (videoWidth * heightSpecSize < widthSpecSize * videoHeight) {
               // A narrower video keeps the height and shrinks the width. Example: video 720x1280
               // in 1080x1080 gives 720*1080 < 1080*1280, so width = 1080*720/1280 = 607 and
               // height = 1080.
               width = heightSpecSize * videoWidth / videoHeight;
               height = heightSpecSize;
            }
            // 视频比例 > 父容器比例
            else if (videoWidth * heightSpecSize > widthSpecSize * videoHeight) {
               // A wider video keeps the width from the spec and shrinks the height. Example:
               // video 1280x720 in 1080x1920 gives height = 1080*720/1280 = 607.
               height = widthSpecSize * videoHeight / videoWidth;
            }
            else {
               // Equal ratios take the full height, with width already at the spec size.
               height = heightSpecSize;
            }
         }
         // 只确定宽度，高度适应宽度
         else if (widthSpecMode == MeasureSpec.EXACTLY) {
            // Height follows the exact width and is capped only under AT_MOST. Example: width 1080
            // with video 1280x720 gives 607.
            height = widthSpecSize * videoHeight / videoWidth;
            if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
               height = heightSpecSize;
            }
         }
         // 只确定高度，宽度适应高度
         else if (heightSpecMode == MeasureSpec.EXACTLY) {
            width = heightSpecSize * videoWidth / videoHeight;
            if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
               width = widthSpecSize;
            }
            height = heightSpecSize;
         }
         // 高度和宽度都不确定
         else {
            // Starts from the native size, then shrinks to fit the height limit and the width
            // limit in turn, each time keeping the ratio. Example: 1920x1080 under AT_MOST
            // 1080x1920 passes the height check, but width 1920 > 1080, so it becomes 1080x607.
            width = videoWidth;
            height = videoHeight;
            if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
               width = heightSpecSize * videoWidth / videoHeight;
               height = heightSpecSize;
            }
            if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
               width = widthSpecSize;
               height = widthSpecSize * videoHeight / videoWidth;
            }
         }
      }
      setMeasuredDimension(width, height);
   }
}
