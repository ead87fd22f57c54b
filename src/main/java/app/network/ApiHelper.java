/*
 * Helpers for calls that return ResultProto.Result. resultCallback throws on a nonzero code and
 * wraps a ServerException, which ServerSubscriber reads back as the cause. DataParser subclasses
 * parse the result's JSON data into their type argument.
 */
package app.network;

import android.text.TextUtils;
import android.util.Log;

import com.selrarex.day.business.domain.proto.ResultProto;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;

import retrofit2.Retrofit;
import rx.functions.Action1;
import rx.functions.Func1;

public class ApiHelper {

    public abstract static class DataParser<T> implements Func1 {

        @Override
        public Object call(Object o) {
            ResultProto.Result result = (ResultProto.Result) o;
            // Null or empty data yields null without calling Gson.
            if (TextUtils.isEmpty(result.getData())) {
                return null;
            } else {
                // T comes from the runtime class's direct generic superclass: IntegerResultHandler
                // extends DataParser<Integer>, so data 7 parses to Integer 7; a deeper subclass
                // fails the ParameterizedType cast.
                return new Gson().fromJson(result.getData(),
                    TypeToken.get(((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0]).getType());
            }
        }
    }

    public final Retrofit retrofit;

    public ApiHelper(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public Action1<ResultProto.Result> resultCallback = new Action1<ResultProto.Result>() {
        @Override
        public void call(ResultProto.Result result) {
            if (result.getCode() != 0) {
                Log.e("ddd", "error: " + result.getMsg());
                throw new RuntimeException(new ServerException(result.getCode()));
            }
        }
    };
}
