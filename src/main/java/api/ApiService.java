package api;

import com.ys.yunfan.data.response.AIChatRecordResponse;
import com.ys.yunfan.data.response.AIConfig;
import com.ys.yunfan.data.response.AIDataResponse;
import com.ys.yunfan.data.response.AISoundDataResponse;
import com.ys.yunfan.data.response.CommonResponse;

import java.util.List;

import network.ApiCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The AI service: chat, chat history, voices and settings, feedback.
 */
public interface ApiService {
    @FormUrlEncoded
    @POST("ai/chat")
    ApiCall<AIDataResponse> chat(@Field("message") String message, @Field("dossierId") String dossierId);

    @GET("ai/history")
    ApiCall<AIChatRecordResponse> requestIntro();

    @GET("ai/history")
    ApiCall<AIChatRecordResponse> requestIntroByDossier(@Query("dossierId") String dossierId);

    /** Clears the chat history. */
    @POST("ai/clear")
    ApiCall<CommonResponse> aiRequest();

    @GET("ai/voices")
    ApiCall<AISoundDataResponse> fetchAiConfig();

    @GET("ai/config")
    ApiCall<CommonResponse<List<AIConfig>>> queryConfig();

    @FormUrlEncoded
    @POST("ai/feedback")
    ApiCall<CommonResponse> feedback(@Field("content") String content);

    /** True for an activity that can still show something: present, not finishing, not destroyed. */
    static boolean isValidActivity(android.app.Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The key a work spec is tracked under: its id and generation. */
    static app.work.WorkGenerationalId keyOf(common.WorkEntry spec) {
        return new app.work.WorkGenerationalId(spec.id, spec.generation);
    }
}
