/*
 * Starts account actions: one lazily created instance keeps the Context from its first getInstance
 * call, and each action starts a new Thread running a task that posts to the server and reports
 * back through the given Handler. Logout and user info read the driver id through that Context,
 * while edit and password change send only the caller's map.
 */
package com.torvedor.estate.api;

import android.content.Context;
import android.os.Handler;

import java.util.Map;

public class UserApi {
    private static UserApi instance;

    Context context;

    private UserApi(Context context) {
        this.context = context;
    }

    private UserApi() {
    }

    /**
     * Later calls return the first instance and ignore their Context argument.
     */
    public static UserApi getInstance(Context context) {
        if (instance == null) {
            synchronized (UserApi.class) {
                if (instance == null) {
                    instance = new UserApi(context);
                }
            }
        }
        return instance;
    }

    public void editUser(Map<String, String> parameters, Handler response) {
        new Thread(new EditUserTask(this, parameters, response)).start();
    }

    public void changePassword(Map<String, String> parameters, Handler response) {
        new Thread(new ChangePasswordTask(this, parameters, response)).start();
    }

    public void logout(Handler response) {
        new Thread(new LogoutTask(this, response)).start();
    }

    public void fetchUserInfo(Handler response) {
        new Thread(new UserInfoTask(this, response)).start();
    }
}
