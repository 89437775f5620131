/*
 * Builds the AiApi client on first construction and caches it in the static AiVoiceManager.aiApi,
 * so every later instance reuses that same object. The client is an OkHttp client with a
 * body-level logging interceptor, the base URL from ApiHolder and a Gson converter. sendRequest
 * then posts a query through it and routes the outcome to a ResponseCallback.
 */
package app.device2;

import androidx.lifecycle.ViewModel;

import api.AiApi;
import api.AiVoiceManager;

import app.api.ApiHolder;

import logger.HttpLogger;

import network.ApiBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;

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

   public AiRequestViewModel() {
      // 首次使用时创建并缓存 AiApi
      if (AiVoiceManager.aiApi == null) {
         HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger(3));
         interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
         OkHttpClient.Builder clientBuilder = AiVoiceManager.clientBuilder;
         // The interceptor goes into the shared AiVoiceManager.clientBuilder itself, not a copy,
         // so any client later built from that builder also carries it.
         clientBuilder.interceptors().add(interceptor);
         OkHttpClient client = new OkHttpClient(clientBuilder);
         ApiBuilder retrofitBuilder = new ApiBuilder();
         retrofitBuilder.client = client;
         retrofitBuilder.baseUrl(ApiHolder.baseUrl);
         retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
         AiVoiceManager.aiApi = (AiApi) retrofitBuilder.build().create(AiApi.class);
      }
      api = AiVoiceManager.aiApi;
   }

   public final void sendRequest(String query, b_2 callback) {
      if (api != null) {
         // The call is handed via T to a ResponseCallback holding this view model and kind 1. When
         // api is null nothing is sent and callback is never invoked.
         api.request(query).T(new ResponseCallback(this, 1, callback));
      }
   }
}
