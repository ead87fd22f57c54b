package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.selrarex.day.business.domain.proto.ResultProto;
import com.selrarex.todomanager.App;

import app.data.AppModule;
import app.data.RetrofitProvider;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import retrofit2.Retrofit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    @Test
    public void signedRequestAndProtoResult() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            byte[] answer = ResultProto.Result.newBuilder().setCode(0).setData("1").build().toByteArray();
            server.enqueue(new MockResponse().setBody(new Buffer().write(answer)));
            server.start();
            System.setProperty("todo.api.url", server.url("/day/").toString());
            try {
                Retrofit retrofit = (Retrofit) new RetrofitProvider(new AppModule()).get();
                ResultProto.Result result = retrofit.create(StateApi.class).saveState().toBlocking().single();
                assertEquals("1", result.getData());
                assertEquals(Integer.valueOf(1), new IntegerResultHandler(App.instance.syncManager).call(result));
            } finally {
                System.clearProperty("todo.api.url");
            }
            RecordedRequest request = server.takeRequest();
            assertEquals("/day/state/save", request.getPath());
            assertNotNull(request.getHeader("s"));
            assertNotNull(request.getHeader("t"));
            assertTrue(App.instance.prefs.getString("ui", "").length() > 0);
        }
    }

    @Test
    public void nonzeroCodeBecomesTheServerExceptionCause() {
        try {
            App.instance.syncManager.resultCallback.call(ResultProto.Result.newBuilder().setCode(401).build());
            fail();
        } catch (RuntimeException e) {
            assertEquals(401, ((ServerException) e.getCause()).code);
        }
        App.instance.syncManager.resultCallback.call(ResultProto.Result.getDefaultInstance());
    }
}
