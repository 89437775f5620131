package app.device2;

import androidx.lifecycle.ViewModel;

import api.AiApi;
import api.AiVoiceManager;

import ba.r0_2;

import c9.OkHttpClient;
import c9.g0_2;

import app.device.ResponseCallback;

import org.chromium.b_2;

/*----------------------------------------------------------------------------------------------*/
/*                                     大模型聊天数据获取 ViewModel                               */
/*----------------------------------------------------------------------------------------------*/

/*
 * 视图模型（ViewModel）
 */
public final class AiRequestViewModel extends ViewModel {

   public final AiApi api;                                                                         // 大模型 ApiService

   /**
    * The first instance builds the AiApi and stores it on AiVoiceManager, and later instances
    * reuse that stored one.
    */
   public AiRequestViewModel() {
      // 首次使用时创建并缓存 AiApi
      if (AiVoiceManager.aiApi == null) {
         n9.b_2 interceptor = new n9.b_2(new c0.h_2(3));
         interceptor.c = 4;
         g0_2 clientBuilder = AiVoiceManager.clientBuilder;
         // The interceptor goes onto the shared AiVoiceManager.clientBuilder itself, not a copy.
         clientBuilder.c.add(interceptor);
         OkHttpClient client = new OkHttpClient(clientBuilder);
         r0_2 retrofitBuilder = new r0_2();
         retrofitBuilder.a = client;
         retrofitBuilder.b("http://www.service.example");
         retrofitBuilder.a(ca.a_2.c());
         AiVoiceManager.aiApi = (AiApi) retrofitBuilder.c().e(AiApi.class);
      }
      api = AiVoiceManager.aiApi;
   }

   public final void sendRequest(String query, b_2 callback) {
      if (api != null) {
         // Nothing is sent while api is null. The reply is handled by ResponseCallback with type
         // 1.
         api.request(query).T(new ResponseCallback(this, 1, callback));
      }
   }
}
