/*
 * Checks that starting the App process seeds the "default" category once, and that calling
 * onCreate a second time leaves a single category, so a repeated start adds no duplicate.
 */
package com.selrarex.todomanager;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.selrarex.todomanager.data.local.CategoryDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void processStartSeedsTheDefaultCategoryOnce() {
        App app = (App) RuntimeEnvironment.getApplication();
        CategoryDao categoryDao = app.repository.session.categoryDao;
        assertEquals(1, categoryDao.queryBuilder().where(CategoryDao.Properties.Uuid.eq("default")).count());
        app.onCreate();
        assertEquals(1, App.instance.repository.session.categoryDao.count());
    }
}
