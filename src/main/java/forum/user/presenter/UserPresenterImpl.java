/*
 * Runs login and GV data requests against a UserRemoteRepository that the presenter creates
 * itself. Requests run on the io scheduler, results arrive on the main thread, and each outcome is
 * reported to the view through onLogin or onGvData. Failures of either request reach the view as
 * null, not through a separate error callback.
 */
package forum.user.presenter;

import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.user.bean.ForumUserData;

import app.ui.util.BaseObserver;
import forum.home.util.ApiStatus;
import forum.user.contract.UserContract;
import forum.user.repository.UserRemoteRepository;

import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserPresenterImpl implements UserContract.UserPresenter {
    public UserContract.UserView view;
    public UserContract.UserRemoteSource remoteSource;


    public UserPresenterImpl(UserContract.UserView view) {
        this.view = view;
        remoteSource = new UserRemoteRepository();
    }

    @Override
    public void fetchGvData(Map<String, String> map) {
        remoteSource.fetchGvData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .subscribe(new BaseObserver<GVDataObject>() {
                    @Override
                    public void onNext(GVDataObject gvDataObject) {
                        view.onGvData(gvDataObject);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onGvData(null);
                    }
                });
    }

    @Override
    public void login(Map<String, String> map) {
        remoteSource.login(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForumDataObject<ForumUserData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ForumDataObject<ForumUserData> response) {
                        // Login counts as successful only with a non-null response, non-null data
                        // and a state equal to ApiStatus.SUCCESS. A response with a success state
                        // but no data, for example, gives onLogin(null), just as a network error
                        // does.
                        if (response != null
                                && response.getData() != null
                                && TextUtils.equals(ApiStatus.SUCCESS, response.getState())) {
                            view.onLogin(response.getData());
                        } else view.onLogin(null);

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLogin(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
