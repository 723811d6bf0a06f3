/*
 * Fragment base class that receives three EventBus event types and passes their payloads to
 * overridable hooks through a Handler. Each onEvent wraps the event data in a Message whose what
 * selects the hook, and the handler skips null payloads. EventBus registration happens in
 * onViewCreated and unregistration in onDestroy, while ActivityTracker gets attach in onCreate and
 * detach in onDestroy.
 */
package app.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.forum.main.ui.base.BaseFragment;

import com.torvenix.pellanix.forum.event.AppStartDownEvent;
import app.event.DownloadStatusEvent;
import app.event.AppDeleteEvent;
import app.core.download.manager.ActivityTracker;

public abstract class EventFragment extends BaseFragment {
    public static final int MSG_EVENT_FIRST = 1;
    public static final int MSG_EVENT_SECOND = 2;
    public static final int MSG_EVENT_THIRD = 3;

    /**
     * The Handler is bound to the looper of the thread that builds the fragment. Returning false
     * also lets handleMessage run, and any what other than 1 to 3 is ignored.
     */
    public Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case MSG_EVENT_FIRST:
                if (msg.obj != null)
                    onMessageEvent(msg.obj);
                break;
            case MSG_EVENT_SECOND:
                if (msg.obj != null)
                    onStatusEvent(msg.obj);
                break;
            case MSG_EVENT_THIRD:
                if (msg.obj != null)
                    onDataEvent(msg.obj);
                break;
        }
        return false;
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTracker.getInstance().attach(activity);
    }

    @Override
    public void onDestroy() {
        // Messages already queued are not removed, so hooks can still run after unregistering.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        ActivityTracker.getInstance().detach();
    }

    @Subscribe
    public void onEvent(AppDeleteEvent event) {
        Object deleteAppInfo = event.data;
        Message message = new Message();
        message.obj = deleteAppInfo;
        message.what = MSG_EVENT_FIRST;
        handler.sendMessage(message);
    }


    public void onDataEvent(Object deleteAppInfo) {
    }

    public void onStatusEvent(Object deleteAppInfo) {

    }

    /**
     * The handler drops this return value.
     */
    public int onMessageEvent(Object deleteAppInfo) {
        return 0;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs on every onViewCreated, not once in onCreate, so it can repeat when the view
        // is rebuilt. The isRegistered(this) check guards that repeat.
        if (!EventBus.getDefault().isRegistered(this)){
            // Events can arrive from the moment the view is created until onDestroy, even while
            // the view is destroyed.
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onEvent(DownloadStatusEvent event) {
        Message message = new Message();
        message.obj = event.data;
        message.what = MSG_EVENT_SECOND;
        handler.sendMessage(message);
    }

    @Subscribe
    public void onEvent(AppStartDownEvent event) {
        Message message = new Message();
        message.obj = event.data;
        message.what = MSG_EVENT_THIRD;
        handler.sendMessage(message);
    }
}
