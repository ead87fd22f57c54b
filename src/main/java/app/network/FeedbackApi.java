/*
 * Retrofit endpoint that POSTs a Feedback as the request body to feedback/save and emits the
 * parsed ResultProto.Result.
 */
package app.network;

import com.selrarex.day.business.domain.proto.ResultProto;
import com.selrarex.todomanager.data.remote.Feedback;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

public interface FeedbackApi {

    @POST("feedback/save")
    Observable<ResultProto.Result> saveFeedback(@Body Feedback feedback);
}
