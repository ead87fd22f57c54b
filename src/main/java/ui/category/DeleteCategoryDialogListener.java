package ui.category;

import android.content.DialogInterface;
import android.widget.Toast;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.R;
import com.selrarex.todomanager.data.local.Category;
import com.selrarex.todomanager.data.local.Todo;
import com.selrarex.todomanager.data.local.TodoDao;

import app.data.greendao.AppRepository;
import app.event.ExportEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import n.l_2;

public class DeleteCategoryDialogListener implements DialogInterface.OnClickListener {

    public final CategoryListFragment fragment;
    public final Category category;

    public DeleteCategoryDialogListener(CategoryListFragment fragment, Category category) {
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppRepository repository = App.instance.daoSession;
        String uuid = category.getUuid();
        TodoDao todoDao = repository.session.todoDao;
        // undone todos of this category
        l.b.b.i.g_2 queryBuilder = new l.b.b.i.g_2<>(todoDao);
        queryBuilder.f(TodoDao.Properties.State.a(0));
        queryBuilder.f(TodoDao.Properties.Category.a(uuid));
        queryBuilder
                .e()
                .b()
                .b(new n.p.b<List<Todo>>() {
                    @Override
                    public void a(List<Todo> todos) {
                        // delete the todos in one transaction, then the category itself
                        TodoDao todoDao = App.instance.daoSession.session.todoDao;
                        todoDao.a();
                        l.b.b.f.c_2 statement = todoDao.f.a();
                        todoDao.b.c();
                        try {
                            List<Long> removedKeys;
                            synchronized (statement) {
                                l.b.b.g.a<Long, Todo> identityScope = todoDao.d_4;
                                if (identityScope != null) {
                                    identityScope.d();
                                    removedKeys = new ArrayList<>();
                                } else {
                                    removedKeys = null;
                                }
                                try {
                                    if (todos != null) {
                                        for (Todo todo : todos) {
                                            Long key = todoDao.h(todo);
                                            if (key == null) {
                                                Objects.requireNonNull(todo, "Entity may not be null");
                                                throw new l.b.b.c_2("Entity has no key");
                                            }
                                            todoDao.f(key, statement);
                                            if (removedKeys != null) {
                                                removedKeys.add(key);
                                            }
                                        }
                                    }
                                } finally {
                                    if (identityScope != null) {
                                        identityScope.b();
                                    }
                                }
                            }
                            todoDao.b.e();
                            if (removedKeys != null) {
                                l.b.b.g.a<Long, Todo> identityScope = todoDao.d_4;
                                if (identityScope != null) {
                                    identityScope.c(removedKeys);
                                }
                            }
                        } finally {
                            todoDao.b.b();
                        }
                        App
                                .instance
                                .daoSession
                                .session
                                .categoryDao
                                .e(category);
                    }
                })
                .e(n.n.b.a.a())
                .g(new l_2<List<Todo>>() {
                    @Override
                    public void a(Throwable throwable) {
                    }

                    @Override
                    public void c() {
                    }

                    @Override
                    public void e(List<Todo> todos) {
                        fragment.loadCategories();
                        l.b.a.c_2.b()
                                .f(new ExportEvent());
                        Toast
                                .makeText(
                                        fragment.h(),
                                        R.string.ag,
                                        Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }

}
