/*
 * Wraps a greenDAO DAO for one entity type with load, query, save and delete helpers. The
 * constructor fetches the shared DaoSession through CommonApplication and takes the DAO registered
 * for the entity class, and every other method works through that DAO. Conditional single-row
 * methods first look up the one row matching the given conditions and use whether it exists to
 * choose the action. Batch methods run their loop inside one session transaction, so a failure on
 * any item rolls back the whole batch. Query helpers build a QueryBuilder from conditions and
 * optional paging.
 */
package com.zennoren.tuolsframework.SQLiteORM;

import android.content.Context;

import com.zennoren.tuolsframework.BaseModel;
import com.zennoren.tuolsframework.CommonApplication;
import com.zennoren.tuolsframework.Model.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

/**
 * U is the entity type and T is its DAO, keyed by Long.
 */
public abstract class AbsDbService<U extends BaseModel, T extends AbstractDao<U, Long>> {
    protected DaoSession mDaoSession;
    protected Context appContext;

    protected T tDao;

    public Context getAppContext() {
        return appContext;
    }

    public T gettDao() {
        return tDao;
    }

    public AbsDbService(Context context, Class<U> clazz) {
        // appContext is still null here, so the application context is always stored, which keeps
        // the service from holding an Activity.
        if (appContext == null)
            appContext = context.getApplicationContext();
        mDaoSession = CommonApplication.getDaoSession(appContext);
        // The cast is unchecked, so T must match the DAO that greenDAO registered for clazz.
        tDao = (T) mDaoSession.getDao(clazz);
    }

    /*查询结果*/
    public U load(long long1) {
        // Returns null when no row has this key.
        return tDao.load(long1);
    }

    public List<U> loadAll() {
        return tDao.loadAll();
    }

    public List<U> query(String sql, String... selectionArg) {
        // greenDAO puts the table's SELECT in front of sql, so pass only the clause after it, e.g.
        // "WHERE NAME = ?" with one argument.
        return tDao.queryRaw(sql, selectionArg);
    }
    /*************************单体操作*******************************/
    /**
     * 保存对象，有限定条件
     */
    public void insertOrReplace(U u, WhereCondition cond, WhereCondition... condMore) {
        BaseModel u2 = null;
        try {
            // unique() throws when more than one row matches. The exception is swallowed and u2
            // stays null, so that case and the no-match case both take the plain insert. Otherwise
            // insertOrReplace acts on u's own key, not on the row that was found.
            u2 = (BaseModel) tDao.queryBuilder().where(cond, condMore).unique();
        } catch (Exception e) {
        }
        if (u2 == null) {
            tDao.insert(u);
        } else {
            tDao.insertOrReplace(u);
        }
    }
    /**
     * 保存对象，有限定条件
     */
    public void insertOrReplace(U u, WhereCondition cond) {
        BaseModel u2 = null;
        try {
            u2 = (BaseModel) tDao.queryBuilder().where(cond).unique();
        } catch (Exception e) {
        }
        if (u2 == null) {
            tDao.insert(u);
        } else {
            tDao.insertOrReplace(u);
        }
    }
    /**
     * 删除，有限定条件
     */
    public void delete(U u, WhereCondition cond) {
        BaseModel u2 = null;
        try {
            // u is deleted by its own key only when exactly one row matches cond. Zero matches, or
            // several (where unique() throws), delete nothing.
            u2 = (BaseModel) tDao.queryBuilder().where(cond).unique();
        } catch (Exception e) {
            ;
        }
        if (u2 != null) {
            tDao.delete(u);
        }
    }
    /**
     * 删除，有限定条件
     */
    public void delete(U u, WhereCondition cond, WhereCondition... condMore) {
        BaseModel u2 = null;
        try {
            u2 = (BaseModel) tDao.queryBuilder().where(cond, condMore).unique();
        } catch (Exception e) {
            ;
        }
        if (u2 != null) {
            tDao.delete(u);
        }
    }

    public long save(U u) {
        // Returns the row ID that greenDAO reports for the inserted or replaced row.
        return tDao.insertOrReplace(u);
    }

    /*****************************批量操作****************************/
    /**
     * 保存对象列表
     */
    public void saveList(final List<U> list) {
        // Null or empty input returns before any transaction is opened.
        if (list == null || list.isEmpty()) {
            return;
        }
        // runInTx commits only if run() completes. An exception on any element rolls back the
        // earlier ones and reaches the caller.
        tDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < list.size(); i++) {
                    U u = list.get(i);
                    tDao.insertOrReplace(u);
                }
            }
        });
    }

    /**
     * 保存对象数组
     */
    public void saveArray(final U[] arr) {
        if (arr == null || arr.length == 0) {
            return;
        }
        tDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < arr.length; i++) {
                    U u = arr[i];
                    tDao.insertOrReplace(u);
                }
            }
        });
    }

    /**
     * 保存对象数组，有限制条件
     */
    public void saveArray(final U[] arr, final WhereCondition cond) {
        if (arr == null || arr.length == 0) {
            return;
        }
        tDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                // Each element reruns the cond lookup inside the same transaction, so earlier
                // inserts count. With cond matching nothing and two elements whose insert makes
                // cond match one row, the first element is inserted and the second goes through
                // insertOrReplace.
                for (int i = 0; i < arr.length; i++) {
                    U u = arr[i];
                    insertOrReplace(u, cond);
                }
            }
        });
    }

    /**
     * 保存对象数组，有限制条件
     */
    public void saveArray(final U[] arr, final WhereCondition cond, final WhereCondition... condMore) {
        if (arr == null || arr.length == 0) {
            return;
        }
        tDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < arr.length; i++) {
                    U u = arr[i];
                    insertOrReplace(u, cond, condMore);
                }
            }
        });
    }

    public void delete(final List<U> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        tDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < list.size(); i++) {
                    U u = list.get(i);
                    tDao.delete(u);
                }
            }
        });
    }

    public void delete(final U[] arr) {
        if (arr == null || arr.length == 0) {
            return;
        }
        tDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < arr.length; i++) {
                    U u = arr[i];
                    tDao.delete(u);
                }
            }
        });
    }

    public void delete(final U[] arr, final WhereCondition cond) {
        if (arr == null || arr.length == 0) {
            return;
        }
        tDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                // Each element is checked against cond again. If the first element is the only
                // matching row, deleting it leaves no match, so the remaining elements are
                // skipped.
                for (int i = 0; i < arr.length; i++) {
                    U u = arr[i];
                    delete(u, cond);
                }
            }
        });
    }

    public void delete(final U[] arr, final WhereCondition cond, final WhereCondition... condMore) {
        if (arr == null || arr.length == 0) {
            return;
        }
        tDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < arr.length; i++) {
                    U u = arr[i];
                    delete(u, cond, condMore);
                }
            }
        });
    }

    /**
     * 删除表格所有数据
     */
    public void deleteAll() {
        tDao.deleteAll();
    }
    /**
     * 删除，使用数据库ID
     */
    public void delete(long long1) {
        // Deletes the row with this primary key, if there is one.
        tDao.deleteByKey(long1);
    }
    /**
     * 删除一个实例
     */
    public void delete(U u) {
        tDao.delete(u);
    }
    /**
     * 删除，有限定条件
     */
    public void delete(WhereCondition cond) {
        BaseModel u = null;
        try {
            // Deletes only when exactly one row matches. No match, or several matches where
            // unique() throws and the exception is caught here, leaves the table unchanged.
            u = (BaseModel) tDao.queryBuilder().where(cond).unique();
        } catch (Exception e2) {
            ;
        }
        if (u != null) {
            tDao.delete((U) u);
        } else {
            return;
        }
    }
    /**
     * 删除所有符合条件的数据
     */
    public void deleteAll(WhereCondition cond) {
        List items = null;
        try {
            // All matching rows are loaded first and then deleted one by one inside a single
            // transaction.
            items = tDao.queryBuilder().where(cond).list();
        } catch (Exception e2) {
        }
        final List items2 = items;
        tDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (Object u : items2) {
                    tDao.delete((U) u);
                }
            }
        });
    }

    public List<U> queryAll() {
        QueryBuilder<U> queryBuilder = gettDao().queryBuilder();
        Query<U> query = queryBuilder.build();
        // forCurrentThread is called on a query just built on this thread. The NoThread variants
        // differ only by leaving this call out.
        query.forCurrentThread();
        return query.list();
    }

    public List<U> queryBuild(WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<U> queryBuilder = gettDao().queryBuilder();
        queryBuilder.where(cond, condMore);
        Query<U> query = queryBuilder.build();
        query.forCurrentThread();
        return query.list();
    }

    public List<U> queryBuild(int offset, int limit, WhereCondition cond,
                                    WhereCondition... condMore) {
        QueryBuilder<U> queryBuilder = gettDao().queryBuilder();
        // offset skips rows and limit caps the count: offset 20 with limit 10 returns at most rows
        // 21 to 30 of the result.
        queryBuilder.where(cond, condMore).offset(offset).limit(limit);
        Query<U> query = queryBuilder.build();
        query.forCurrentThread();
        return query.list();
    }

    public List<U> queryBuildNoThread(int offset, int limit, WhereCondition cond,
                                            WhereCondition... condMore) {
        QueryBuilder<U> queryBuilder = gettDao().queryBuilder();
        queryBuilder.where(cond, condMore).offset(offset).limit(limit);
        Query<U> query = queryBuilder.build();
        return query.list();
    }

    public List<U> queryAll(int offset, int limit) {
        QueryBuilder<U> queryBuilder = gettDao().queryBuilder();
        queryBuilder.offset(offset).limit(limit);
        Query<U> query = queryBuilder.build();
        query.forCurrentThread();
        return query.list();
    }

    public List<U> queryBuild(WhereCondition cond) {
        QueryBuilder<U> queryBuilder = gettDao().queryBuilder();
        queryBuilder.where(cond);
        Query<U> query = queryBuilder.build();
        query.forCurrentThread();
        return query.list();
    }

    public List<U> queryNoThread(WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<U> queryBuilder = gettDao().queryBuilder();
        queryBuilder.where(cond, condMore);
        Query<U> query = queryBuilder.build();
        return query.list();
    }

    public U query(WhereCondition cond) {
        QueryBuilder<U> queryBuilder = gettDao().queryBuilder();
        queryBuilder.where(cond);
        Query<U> query = queryBuilder.build();
        // Returns null when nothing matches. Unlike the save and delete helpers, the exception
        // unique() throws on several matches is not caught here and reaches the caller.
        return query.unique();
    }

    public U query(WhereCondition cond, WhereCondition... mondMore) {
        QueryBuilder<U> queryBuilder = gettDao().queryBuilder();
        queryBuilder.where(cond, mondMore);
        Query<U> query = queryBuilder.build();
        return query.unique();
    }
}
