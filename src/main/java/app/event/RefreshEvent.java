package app.event;

public class RefreshEvent {
}
