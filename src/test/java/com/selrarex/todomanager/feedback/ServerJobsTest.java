package com.selrarex.todomanager.feedback;

import static app.category.CategoryPageTest.seed;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.MainActivity;
import com.selrarex.todomanager.R;
import com.selrarex.todomanager.Ui;

import api.ApiServer;
import app.data.AppModule;
import app.data.RetrofitProvider;
import app.event.CategoryRefreshEvent;
import app.network.ApiHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    ApiServer server;

    /** The stand-in on a free port, and the app pointed at it by its setting. */
    void serve(String paramsKey) throws Exception {
        server = new ApiServer(0, paramsKey, null);
        System.setProperty("todo.api.url", "http://127.0.0.1:" + server.port() + "/day/");
        App.instance.apiHelper = new ApiHelper((Retrofit) new RetrofitProvider(new AppModule()).get());
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("api.state");
        System.setProperty("todo.api.url", "http://127.0.0.1:9/day/");
    }

    static FeedbackActivity send(String content, String email) {
        FeedbackActivity feedback = Ui.start(FeedbackActivity.class, new Intent());
        feedback.binding.contentEdit.setText(content);
        feedback.binding.emailEdit.setText(email);
        shadowOf(feedback).clickMenuItem(R.id.b7);
        return feedback;
    }

    @Test
    public void sendFeedback() throws Exception {
        serve(ApiServer.PARAMS_KEY);
        send(" ", "me@mail.example");
        assertEquals("Please enter your feedback", ShadowToast.getTextOfLatestToast());
        send("great app", "");
        assertEquals("Please enter your email", ShadowToast.getTextOfLatestToast());
        Ui.idle();
        assertEquals(0, server.feedbacks.size());

        FeedbackActivity feedback = send("great app", "me@mail.example");
        Ui.waitFor(feedback::isFinishing);
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[] {"great app", "me@mail.example"}, server.feedbacks.get(0));
    }

    @Test
    public void nonzeroCodeShowsItsMessage() throws Exception {
        serve("another key");
        FeedbackActivity feedback = send("great app", "me@mail.example");
        Ui.waitFor(() -> "permission denied".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(feedback.isFinishing());
        assertEquals(0, server.feedbacks.size());
    }

    /** Long enough for a state call over loopback to come back and act. */
    static void settle() throws InterruptedException {
        Thread.sleep(500);
        Ui.idle();
    }

    @Test
    public void dailyStateCallOfOneDeletesEveryTodoOnceADay() throws Exception {
        System.setProperty("api.state", "1");
        serve(ApiServer.PARAMS_KEY);
        seed("default", "a", 0, 1);
        Ui.start(MainActivity.class, new Intent());
        Ui.waitFor(() -> App.instance.repository.session.todoDao.count() == 0);
        assertTrue(App.instance.prefs.getLong("la", 0) > 0);

        // the same day, a reload and a new start make no call: the new todo stands
        seed("default", "b", 0, 2);
        EventBus.getDefault().post(new CategoryRefreshEvent());
        Ui.start(MainActivity.class, new Intent());
        settle();
        assertEquals(1, App.instance.repository.session.todoDao.count());
    }

    @Test
    public void otherStateDeletesNothing() throws Exception {
        System.setProperty("api.state", "2");
        serve(ApiServer.PARAMS_KEY);
        seed("default", "a", 0, 1);
        Ui.start(MainActivity.class, new Intent());
        settle();
        assertEquals(1, App.instance.repository.session.todoDao.count());
    }
}
