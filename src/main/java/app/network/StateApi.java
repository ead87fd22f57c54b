package app.network;

import com.selrarex.day.business.domain.proto.ResultProto;

import m.h0.o;

public interface StateApi {

    /**
     * Sends no arguments; the reply is a bare ResultProto.Result to be checked for its code.
     */
    @o("state/save")
    n.f_2<ResultProto.Result> saveState();
}
