package api;

import com.ys.yunfan.data.response.ArticleData;
import com.ys.yunfan.data.response.CommonResponse;

import java.util.List;

import network.ApiCall;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The article service: the articles of one type ("1", "2" or "3").
 */
public interface AiApi {
    @GET("article/list")
    ApiCall<CommonResponse<List<ArticleData>>> request(@Query("type") String type);
}
