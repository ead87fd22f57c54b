/*
 * Plain mutable bean for one feedback message made of four strings. FeedbackActivity fills only
 * content and email before sending it through saveFeedback, so log and pic stay null on that path.
 */
package com.selrarex.todomanager.data.remote;

import androidx.annotation.Keep;

@Keep
public class Feedback {
    private String content;
    private String email;
    private String log;
    private String pic;

    public String getContent() {
        return content;
    }

    public String getEmail() {
        return email;
    }

    public String getLog() {
        return log;
    }

    public String getPic() {
        return pic;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
