/*
 * Retrofit endpoint that POSTs to state/save without a body and emits a ResultProto.Result.
 */
package app.network;

import com.selrarex.day.business.domain.proto.ResultProto;

import retrofit2.http.POST;
import rx.Observable;

public interface StateApi {

    @POST("state/save")
    Observable<ResultProto.Result> saveState();
}
