package app.network;

import com.selrarex.day.business.domain.proto.ResultProto;
import com.selrarex.todomanager.data.remote.Feedback;

import m.h0.o;

public interface FeedbackApi {

    /**
     * Takes one Feedback; the reply is a ResultProto.Result to be checked for its code.
     */
    @o("feedback/save")
    n.f_2<ResultProto.Result> saveFeedback(@m.h0.a Feedback feedback);
}
