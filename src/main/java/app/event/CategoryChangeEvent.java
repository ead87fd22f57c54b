/*
 * Carries the changed Category to EventBus subscribers.
 */
package app.event;

import com.selrarex.todomanager.data.local.Category;

public class CategoryChangeEvent {
    public Category category;

    public CategoryChangeEvent(Category category) {
        this.category = category;
    }
}
