/*
 * Loads the to-be-published list by subscribing to a ToBePublishedRemoteRepository that the
 * presenter creates itself. The request runs on the io scheduler and is delivered on the main
 * thread. Every outcome ends in showToBePublished: the data on success, an empty list when the
 * response is not usable, and null on a stream error.
 */
package forum.user.presenter;

import android.text.TextUtils;

import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.user.bean.ToBePulishedData;

import forum.home.util.ApiStatus;
import forum.user.contract.ToBePublishedContract;
import forum.user.repository.ToBePublishedRemoteRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ToBePublishedPresenterImpl implements ToBePublishedContract.ToBePublishedPresenter {
    public ToBePublishedContract.ToBePublishedView view;
    public ToBePublishedContract.ToBePublishedRemoteSource remoteSource;


    public ToBePublishedPresenterImpl(ToBePublishedContract.ToBePublishedView view) {
        this.view = view;
        // The source is always a new ToBePublishedRemoteRepository, so it cannot be replaced
        // through the constructor.
        remoteSource = new ToBePublishedRemoteRepository();
    }


    @Override
    public void loadToBePublished(Map<String, String> map) {
        remoteSource.fetchToBePublished(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForumDataObject<List<ToBePulishedData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ForumDataObject<List<ToBePulishedData>> response) {
                        // Success requires a non-null response, a non-empty list and a state equal
                        // to ApiStatus.SUCCESS. A success state with zero items, for example,
                        // still falls to the empty-list branch.
                        if (response != null
                                && response.getData() != null
                                && response.getData().size() > 0
                                && TextUtils.equals(ApiStatus.SUCCESS, response.getState())) {
                            view.showToBePublished(response.getData());
                        } else {
                            List<ToBePulishedData> toBePulishedData=new ArrayList<>();
                            view.showToBePublished(toBePulishedData);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors pass null instead of an empty list, so the view can tell a failed
                        // request from one that returned nothing, and it must handle null.
                        view.showToBePublished(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
