package app.event;

import com.selrarex.todomanager.data.local.Todo;

public class SaveSuccessEvent {
    public boolean done;
    public Todo todo;

    public SaveSuccessEvent(Todo todo, boolean done) {
        this.todo = todo;
        this.done = done;
    }
}
