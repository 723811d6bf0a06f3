/*
 * Drives user search and follow actions for View2: searchUsers maps each paged response onto
 * showResults, showEmpty, showNoMoreData or an error callback, and followUser hands the outcome
 * plus the caller's list position to onFollowResult. Every callback runs on the main thread and is
 * bound to the view through bindAutoDispose.
 */
package presenter;

import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.find.search.bean.SearchUserBean;

import contract.UserSearchContract;
import forum.home.util.ApiStatus;
import forum.home.util.ValidationUtils;
import app.ui.util.BaseObserver;

import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UserSearchPresenter implements UserSearchContract.Presenter {

    public final UserSearchContract.Model repository;
    public final UserSearchContract.View2 view;

    public UserSearchPresenter(UserSearchContract.View2 view,
                               UserSearchContract.Model repository) {
        // setPresenter is called only after both checked fields are set, so the view is handed a
        // complete presenter.
        this.view = ValidationUtils.checkNotNull(view);
        this.repository = ValidationUtils.checkNotNull(repository);
        this.view.setPresenter(this);
    }

    @Override
    public void searchUsers(Map<String,String> map) {
        repository.searchUsers(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<ForumDataObject<List<SearchUserBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ForumDataObject<List<SearchUserBean>> t) {
                        // Success is decided with TextUtils.equals against ApiStatus.SUCCESS; any
                        // other state goes to onError carrying t.getMsg(), so server failures
                        // reach the same paging-aware error handling as network errors.
                        if (TextUtils.equals(ApiStatus.SUCCESS, t.getState())) {
                            // Unlike post and video search, the first page here is "page_start"
                            // equal to "1". Example: "1" with an empty list calls showEmpty, "2"
                            // with an empty list calls showNoMoreData; a missing key compares
                            // unequal and is treated as a later page.
                            if (TextUtils.equals(String.valueOf(1), map.get("page_start"))) {
                                if (t.getData() != null && t.getData().size() > 0) {
                                    view.showResults(true, t.getData());
                                } else {
                                    view.showEmpty();
                                }
                            } else {
                                if (t.getData() != null && t.getData().size() > 0) {
                                    view.showResults(false, t.getData());
                                } else {
                                    view.showNoMoreData();
                                }
                            }
                        } else {
                            onError(new Throwable(t.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (TextUtils.equals(String.valueOf(1), map.get("page_start"))) {

                            view.showError(e.getMessage());
                        } else {
                            view.showLoadMoreError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The Model returns a Flowable, which is observed on the main thread and then converted with
     * toObservable so the same bindAutoDispose converter used on the Observable chains can be
     * applied; position is only carried through to the result.
     */
    @Override
    public void followUser(Map<String,String> map, final int position) {
        // This chain has a bindAutoDispose step, like the search requests.
        repository.followUser(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .as(view.bindAutoDispose())
                .subscribe(new BaseObserver<GVDataObject>() {
                    @Override
                    public void onNext(GVDataObject data) {
                        view.onFollowResult(data,position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is reported as a null result with the same position, so the
                        // view has to treat null as a failed follow.
                        view.onFollowResult(null,position);
                    }
                });
    }
}
