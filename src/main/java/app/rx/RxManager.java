/*
 * Collects RxJava subscriptions so they can be cleared together, turns a login-expired code into
 * an EventBus event, and throttles rapid clicks. The container is created on the first add. The
 * click timestamp is static, so throttling spans every instance.
 */
package app.rx;

import com.torvenix.forum.bean.LoginInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * RxJava管理类
 * 用于管理RxJava的订阅和防重复点击
 */
public class RxManager {

    public CompositeDisposable disposables;
    public static long lastClickTime = 0;
    /**
     * In milliseconds.
     */
    private static final long MIN_CLICK_INTERVAL = 1000L; // 最小点击间隔时间（毫秒）

    /**
     * 添加Disposable到CompositeDisposable中
     */
    public void addDisposable(Disposable disposable) {
        // Created lazily, so clearDisposables before any add does nothing.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    /**
     * 清除所有订阅
     */
    public void clearDisposables() {
        // clear disposes current subscriptions but keeps the container usable, so later adds still
        // work.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
    }

    /**
     * 统一登录过期检查
     * code 为 40100 时发送登录事件
     */
    public boolean handleLoginExpired(int code, String msg) {
        // Only 40100 counts as expired. It posts a LoginInfo carrying msg and returns true; any
        // other code returns false without posting.
        if (code == 40100) {
            LoginInfo info = new LoginInfo();
            info.msg = msg;
            EventBus.getDefault().post(info);
            return true;
        }
        return false;
    }

    /**
     * 检查点击间隔，防止重复点击
     * 如果点击间隔不大于最小间隔时间，则休眠 300 毫秒
     */
    public void throttleClick() {
        long currentTime = System.currentTimeMillis();
        // A call 1500 ms after the recorded click records the new time. A call 500 ms after it
        // blocks the calling thread for 300 ms and leaves the recorded time unchanged.
        if (currentTime - lastClickTime > MIN_CLICK_INTERVAL) {
            lastClickTime = System.currentTimeMillis();
        } else {
            // 点击间隔过短，延迟执行
            try {
                Thread.sleep(300L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
