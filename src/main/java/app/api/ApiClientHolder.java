/*
 * Retrofit interface for the dossier endpoints. saveDossier sends a whole field map, while each
 * update method posts id and only the fields it changes to dossier/edit. A null value in one of
 * the single-field methods is left out of the form.
 */
package app.api;

import com.ys.yunfan.data.response.CommonResponse;
import com.ys.yunfan.data.response.EditResponse;
import com.ys.yunfan.data.response.UserdossierListResponse;
import com.ys.yunfan.data.response.UserdossierResponse;

import java.util.Map;

import network.ApiCall;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The dossier service. Each change answers with the dossier id; dossier/edit sets the fields it
 * gets, named as in Userdossier.toMap.
 */
public interface ApiClientHolder {
    /**
     * The dossier list arrives wrapped in one response object.
     */
    @GET("dossier/list")
    ApiCall<UserdossierListResponse> fetchDocuments();

    /**
     * Looks up one dossier by its id.
     */
    @GET("dossier/get")
    ApiCall<UserdossierResponse> getUserDossier(@Query("id") String id);

    /**
     * Retrofit rejects a map with a null key or value, so every entry must be filled before the
     * call.
     */
    @FormUrlEncoded
    @POST("dossier/save")
    ApiCall<EditResponse> saveDossier(@FieldMap Map<String, String> dossier);

    /**
     * Changes only optometryTime on the dossier with this id.
     */
    @FormUrlEncoded
    @POST("dossier/edit")
    ApiCall<EditResponse> updateOptometryTime(@Field("id") String id, @Field("optometryTime") String optometryTime);

    @FormUrlEncoded
    @POST("dossier/edit")
    ApiCall<EditResponse> updateBirthday(@Field("id") String id, @Field("birthday") String birthday);

    @FormUrlEncoded
    @POST("dossier/edit")
    ApiCall<EditResponse> updateNickName(@Field("id") String id, @Field("nickName") String nickName);

    @FormUrlEncoded
    @POST("dossier/edit")
    ApiCall<EditResponse> updateIcon(@Field("id") String id, @Field("iconUrl") String iconUrl);

    /**
     * wearingDuration is sent as a string.
     */
    @FormUrlEncoded
    @POST("dossier/edit")
    ApiCall<EditResponse> updateWearingDuration(@Field("id") String id, @Field("wearingDuration") String wearingDuration);

    /**
     * The left and right values go in one request, so both eyes change together.
     */
    @FormUrlEncoded
    @POST("dossier/edit")
    ApiCall<EditResponse> updateAstigmia(@Field("id") String id, @Field("astigmiaLeft") String left, @Field("astigmiaRight") String right);

    @FormUrlEncoded
    @POST("dossier/edit")
    ApiCall<EditResponse> updateOpticaxis(@Field("id") String id, @Field("opticaxisLeft") String left, @Field("opticaxisRight") String right);

    @FormUrlEncoded
    @POST("dossier/edit")
    ApiCall<EditResponse> updateCurvature(@Field("id") String id, @Field("curvatureLeft") String left, @Field("curvatureRight") String right);

    /**
     * Writes the myopiaLeft and myopiaRight fields, under the method name updateSelectionResult.
     */
    @FormUrlEncoded
    @POST("dossier/edit")
    ApiCall<EditResponse> updateSelectionResult(@Field("id") String id, @Field("myopiaLeft") String left, @Field("myopiaRight") String right);

    /**
     * Changes the device linked to the dossier.
     */
    @FormUrlEncoded
    @POST("dossier/edit")
    ApiCall<EditResponse> updateDocumentDevice(@Field("id") String id, @Field("deviceId") String deviceId);

    /**
     * Unlike the edit calls, this one answers with a plain CommonResponse, not an EditResponse.
     */
    @FormUrlEncoded
    @POST("dossier/delete")
    ApiCall<CommonResponse> deleteDossier(@Field("id") String id);
}
