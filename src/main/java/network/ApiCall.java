package network;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ys.yunfan.data.response.CommonResponse;
import com.ys.yunfan.data.response.ResponseCode;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The call every service method returns: a retrofit2.Call whose callback gets the body as
 * ApiResponse.body, typed by the method's ApiCall&lt;T&gt;. enqueue, T and subscribe are the one
 * enqueue under the names the callers use.
 */
public class ApiCall<T> implements ba.d_2 {
    /** The event key under which an expired token is posted (observed by ChangeObserver kind 0). */
    public static final String TOKEN_EXPIRED = "token_expired";

    public final Call<T> call;
    /** Where the callbacks run (Retrofit's callback executor, the main thread); null runs them in place. */
    public java.util.concurrent.Executor executor;

    public ApiCall(Call<T> call) {
        this.call = call;
    }

    public void enqueue(final OnEventListener listener) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                // A missing or expired token is posted for the token-expired dialog.
                if (response.body() instanceof CommonResponse) {
                    CommonResponse<?> body = (CommonResponse<?>) response.body();
                    if (body.getErrorCode() == ResponseCode.TOKEN_NOT_EXITS_CODE || body.getErrorCode() == ResponseCode.TOKEN_EXPIRED_CODE) {
                        LiveEventBus.get(TOKEN_EXPIRED, String.class).post(String.valueOf(body.getMessage()));
                    }
                }
                deliver(() -> listener.onResponse(ApiCall.this, new ApiResponse(response)));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                deliver(() -> listener.onFailure(ApiCall.this, t));
            }
        });
    }

    private void deliver(Runnable callback) {
        if (executor == null) {
            callback.run();
        } else {
            executor.execute(callback);
        }
    }

    public void T(OnEventListener listener) {
        enqueue(listener);
    }

    public void subscribe(OnEventListener listener) {
        enqueue(listener);
    }

    public ApiResponse execute() throws java.io.IOException {
        return new ApiResponse(call.execute());
    }

    public void cancel() {
        call.cancel();
    }

    /** Lets Retrofit return ApiCall from the service interfaces. */
    public static final CallAdapter.Factory FACTORY = new CallAdapter.Factory() {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != ApiCall.class) {
                return null;
            }
            final Type bodyType = returnType instanceof ParameterizedType
                    ? getParameterUpperBound(0, (ParameterizedType) returnType) : Object.class;
            return new CallAdapter<Object, ApiCall<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public ApiCall<Object> adapt(Call<Object> call) {
                    ApiCall<Object> apiCall = new ApiCall<>(call);
                    apiCall.executor = retrofit.callbackExecutor();
                    return apiCall;
                }
            };
        }
    };
}
