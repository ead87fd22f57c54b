package app.network;

import android.text.TextUtils;
import android.util.Log;

import com.selrarex.day.business.domain.proto.ResultProto;

import d.d.b.k_2;

import java.lang.reflect.ParameterizedType;

import m.b0;

public class ApiHelper {

    /**
     * Subclasses must extend DataParser directly with a concrete type argument; otherwise
     * getGenericSuperclass is not a ParameterizedType and the cast throws.
     */
    public abstract static class DataParser<T> implements n.p.e_2 {

        @Override
        public Object a(Object o) {
            ResultProto.Result result = (ResultProto.Result) o;
            // A null or empty data string yields null instead of a parsed value.
            if (TextUtils.isEmpty(result.getData())) {
                return null;
            } else {
                return new k_2().b(result.getData(),
                    d.d.b.e0.a.a(((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0]));
            }
        }
    }

    public final b0 retrofit;

    public ApiHelper(b0 retrofit) {
        this.retrofit = retrofit;
    }

    public n.p.b<ResultProto.Result> resultCallback = new n.p.b<ResultProto.Result>() {
        @Override
        public void a(ResultProto.Result result) {
            // Only code 0 passes. Any other code is thrown wrapped, because ServerSubscriber looks
            // for the ServerException in getCause().
            if (result.getCode() != 0) {
                Log.e("ddd", "error: " + result.getMsg());
                ServerException exception = new ServerException(result.getCode());
                throw new RuntimeException(exception);
            }
        }
    };
}
