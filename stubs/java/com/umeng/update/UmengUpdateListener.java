// A stand-in for the Umeng update SDK's com.umeng.update.UmengUpdateListener.
package com.umeng.update;

public interface UmengUpdateListener {

    /** updateStatus: 0 an update exists, 1 no update, 2 no wifi, 3 time out. */
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
