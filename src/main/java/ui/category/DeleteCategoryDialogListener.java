package ui.category;

import android.content.DialogInterface;
import android.widget.Toast;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.R;
import com.selrarex.todomanager.data.local.Category;
import com.selrarex.todomanager.data.local.Todo;
import com.selrarex.todomanager.data.local.TodoDao;

import app.data.greendao.AppRepository;
import app.event.CategoryRefreshEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class DeleteCategoryDialogListener implements DialogInterface.OnClickListener {

    public final CategoryListFragment fragment;
    public final Category category;

    public DeleteCategoryDialogListener(CategoryListFragment fragment, Category category) {
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppRepository repository = App.instance.repository;
        String uuid = category.getUuid();
        TodoDao todoDao = repository.session.todoDao;
        // undone todos of this category
        QueryBuilder<Todo> queryBuilder = todoDao.queryBuilder();
        queryBuilder.where(TodoDao.Properties.State.eq(0));
        queryBuilder.where(TodoDao.Properties.Category.eq(uuid));
        queryBuilder
                .rx()
                .list()
                .doOnNext(new Action1<List<Todo>>() {
                    @Override
                    public void call(List<Todo> todos) {
                        // delete the todos in one transaction, then the category itself
                        App.instance.repository.session.todoDao.deleteInTx(todos);
                        // The category passed in is the clone made when the popup item was
                        // clicked.
                        App
                                .instance
                                .repository
                                .session
                                .categoryDao
                                .delete(category);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Todo>>() {
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(List<Todo> todos) {
                        // Reloaded only after the deletes, so the grid no longer shows the
                        // category.
                        fragment.loadCategories();
                        EventBus.getDefault()
                                .post(new CategoryRefreshEvent());
                        Toast
                                .makeText(
                                        fragment.getActivity(),
                                        R.string.ag,
                                        Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }

}
