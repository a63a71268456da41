/*
 * Provides one shared database service for User records and keeps track of which stored user is
 * the logged-in one. saveUser removes the current flag from every other current record before it
 * writes the given user as current.
 */
package com.zennoren.ruobilinapp.DBService;

import android.content.Context;

import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.SQLiteORM.AbsDbService;

import java.util.List;

/**
 * 用户表。当前登录用户是唯一一条 IsCurrent 为 true 的记录
 */
public class UserDaoService extends AbsDbService<User, UserDao> {
    private static UserDaoService instance;

    private UserDaoService(Context context) {
        super(context, User.class);
    }

    public static synchronized UserDaoService getInstance(Context context) {
        // 应用（上下文）换了就重新建，避免拿着旧数据库
        if (instance == null || instance.getAppContext() != context.getApplicationContext()) {
            instance = new UserDaoService(context);
        }
        return instance;
    }

    /**
     * 保存登录用户：写入 token 和密码，设为当前用户，其它用户不再是当前用户
     */
    public User saveUser(User user, String token, String password) {
        user.setToken(token);
        user.setPassword(password);
        user.setIsCurrent(true);
        // Loads every record that is still flagged current, so that after the loop only the saved
        // user holds the flag.
        List<User> currents = queryBuild(UserDao.Properties.IsCurrent.eq(true));
        for (User u : currents) {
            // A record is skipped when it is the same object or has the same id. When user has no
            // id yet, only the same object is skipped, so every stored current record gets
            // cleared.
            if (u != user && (user.getId() == null || !user.getId().equals(u.getId()))) {
                u.setIsCurrent(false);
                tDao.update(u);
            }
        }
        // Runs last, so the other records are already cleared when this user is written as
        // current.
        save(user);
        return user;
    }
}
