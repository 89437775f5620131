/*
 * Handles completion of model-chat calls, with the branch chosen by a type code fixed at
 * construction. In b every type passes -1 and an empty string to v, except type 0, which first
 * clears the view model's loading flag and may pass 408 instead. In d each type casts c to its
 * expected body class: AIDataResponse for 0, AISoundDataResponse for 1, CommonResponse for 2 and
 * 3, AIChatRecordResponse for any other value. A branch passes a result to x only when f() is
 * true, the body is non-null and its error code is 0.
 */
package app.device2;

import ba.d_2;
import ba.g_2;
import ba.p0;

import com.ys.yunfan.data.response.AIChatRecordResponse;
import com.ys.yunfan.data.response.AIDataResponse;
import com.ys.yunfan.data.response.AISoundDataResponse;
import com.ys.yunfan.data.response.CommonResponse;

import org.chromium.b_2;

public final class AiResponseCallback implements g_2 {

   /**
    * Selects the branch in both b and d; any value outside 0 to 3 takes the AIChatRecordResponse
    * branch.
    */
   public final int type;
   /**
    * Only type 0 dereferences it, to reset loading.
    */
   public final AiChatViewModel viewModel;
   public final b_2 callback;

   public AiResponseCallback(AiChatViewModel viewModel, b_2 callback, int i) {
      this.type = i;
      this.viewModel = viewModel;
      this.callback = callback;
   }

   @Override
   public final void b(d_2 call, Throwable t) {
      switch (type) {
         case 0:
            viewModel.loading = false;
            String errorMsg = t.getMessage();
            // Checks e_2.w before contains; when w returns false, a message such as "connect
            // timeout" yields v(408, "") and any other message yields v(-1, "").
            if (!com.bumptech.glide.e_2.w(errorMsg) && errorMsg.contains("timeout")) {
               callback.v(408, "");
            } else {
               callback.v(-1, "");
            }
            break;
         case 1:
            callback.v(-1, "");
            break;
         case 2:
            callback.v(-1, "");
            break;
         case 3:
            callback.v(-1, "");
            break;
         default:
            callback.v(-1, "");
            break;
      }
   }

   @Override
   public final void d(d_2 call, p0 response) {
      switch (type) {
         case 0:
            viewModel.loading = false;
            // Three outcomes: f() true with a non-null body and error code 0 passes getData() to
            // x. A non-zero code passes -1 with the body's message, so the server's code itself is
            // not forwarded. A null body or f() false passes -1 with k().
            if (response.f()) {
               AIDataResponse responseResult = (AIDataResponse) response.c;
               if (responseResult != null && responseResult.getErrorCode() == 0) {
                  callback.x(responseResult.getData());
               } else {
                  callback.v(-1, responseResult != null ? responseResult.getMessage() : response.k());
               }
            } else {
               callback.v(-1, response.k());
            }
            break;
         case 1:
            if (response.f()) {
               AISoundDataResponse responseResult = (AISoundDataResponse) response.c;
               if (responseResult != null && responseResult.getErrorCode() == 0) {
                  callback.x(responseResult.getData());
               } else {
                  callback.v(-1, responseResult != null ? responseResult.getMessage() : response.k());
               }
            } else {
               callback.v(-1, response.k());
            }
            break;
         case 2:
            if (response.f()) {
               CommonResponse responseResult = (CommonResponse) response.c;
               if (responseResult != null && responseResult.getErrorCode() == 0) {
                  // Types 2 and 3 pass the whole CommonResponse to x rather than its data.
                  callback.x(responseResult);
               } else {
                  callback.v(-1, responseResult != null ? responseResult.getMessage() : response.k());
               }
            } else {
               callback.v(-1, response.k());
            }
            break;
         case 3:
            if (response.f()) {
               CommonResponse responseResult = (CommonResponse) response.c;
               if (responseResult != null && responseResult.getErrorCode() == 0) {
                  callback.x(responseResult);
               } else {
                  callback.v(-1, responseResult != null ? responseResult.getMessage() : response.k());
               }
            } else {
               callback.v(-1, response.k());
            }
            break;
         default:
            if (response.f()) {
               // Any type outside 0 to 3 lands here and expects an AIChatRecordResponse body; a
               // body of another class throws ClassCastException at this cast.
               AIChatRecordResponse responseResult = (AIChatRecordResponse) response.c;
               if (responseResult != null && responseResult.getErrorCode() == 0) {
                  callback.x(responseResult.getData());
               } else {
                  callback.v(-1, responseResult != null ? responseResult.getMessage() : response.k());
               }
            } else {
               callback.v(-1, response.k());
            }
            break;
      }
   }
}
