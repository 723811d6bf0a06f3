package h.d.a.forum.presenter;

import com.torvenix.forum.bean.LoginInfo;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * dis 生命周期管理 & 拦截器
 */
public class BasePresenter {

	public CompositeDisposable compositeDisposable;

	/**
	 * The container is created on the first add; null disposables are ignored.
	 */
	public void addDisposable(Disposable disposable) {
		if (compositeDisposable == null) {
			compositeDisposable = new CompositeDisposable();
		}
		if (disposable != null) {
			compositeDisposable.add(disposable);
		}
	}

	/**
	 * Does nothing if nothing was ever added or it is already disposed.
	 */
	public void dispose() {
		if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
			compositeDisposable.dispose();
		}
	}

	public boolean checkLoginExpired(int status, String msg){
		//登录已经失效
		if(status==40100){
			// Status 40100 posts a LoginInfo with the server message on the EventBus and returns true
			// so the caller stops handling the reply.
			LoginInfo loginInfo = new LoginInfo();
			loginInfo.msg = msg;
			EventBus.getDefault().post(loginInfo);
			return true;
		}
		return false;
	}

	/**
	 * Static, so one window is shared by every presenter.
	 */
	public static long lastRequestTime;
	/**
	 * A call more than 1000 ms after the last pass goes at once and restarts the window. A call
	 * inside it blocks the calling thread 300 ms without moving the window. Calls at 0, 500 and
	 * 1200 ms: only 500 sleeps.
	 */
	public void throttle(){
		long cur = System.currentTimeMillis();
		if(cur -lastRequestTime > 1000){
			lastRequestTime = System.currentTimeMillis();
		}else{
			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
