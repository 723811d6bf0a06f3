/*
 * Loads forum class lists, forum detail and sticky notes for a ForumView. Each request takes the
 * Flowable from ForumApiClient, subscribes on the io scheduler, delivers on the Android main
 * thread and converts to an Observable so a BaseObserver can receive it. Class lists and sticky
 * notes are accepted only when the reply is non-null, has data and its state is the string "1".
 * The forum detail reply goes to the view unchecked.
 */
package h.d.a.forum.presenter;

import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.ClassListInfo;
import com.torvenix.forum.bean.StickyNotesBean;

import app.ui.util.BaseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.rx.RxManager;
import h.d.a.forum.contract.ForumContract;
import h.d.a.forum.repository.ForumApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Extends RxManager, not BasePresenter, so these calls get no throttle and no login-expiry check.
 */
public class ForumPresenter extends RxManager implements ForumContract.ForumRequests
{
    public ForumContract.ForumView view;
    public ForumContract.ForumApi api;

    /**
     * The api client is built here, so every presenter talks to a ForumApiClient; replies call the
     * stored view directly on the main thread.
     */
    public ForumPresenter(ForumContract.ForumView view) {
        this.view = view;
        api = new ForumApiClient();
    }

    @Override
    public void loadClassList(Map<String, String> params) {
        api.getClassList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .subscribe(new BaseObserver<GVDataObject<List<ClassListInfo>>>()
                {
                    @Override
                    public void onNext(GVDataObject<List<ClassListInfo>> gvDataObject) {
                        // State is compared as a string: getState() of "1" passes, while "0", null
                        // or a missing data list all fall to the empty-list branch.
                        if (gvDataObject != null && gvDataObject.getData() != null && TextUtils.equals(String.valueOf(1),gvDataObject.getState())) {
                            view.showClassList(gvDataObject.getData());
                        }else{
                            view.showClassList(new ArrayList<ClassListInfo>());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parse error sends null, whereas a rejected reply sends an
                        // empty list, so the view receives different values for the two cases.
                        view.showClassList(null);
                    }
                });
    }

    @Override
    public void loadForumDetail(Map<String, String> params) {
        api.getForumDetail(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .subscribe(new BaseObserver<GVDataObject>()
                {
                    @Override
                    public void onNext(GVDataObject gvDataObject) {
                        // No null or state check here: any reply object, including a rejected one,
                        // goes straight to the view.
                        view.showForumDetail(gvDataObject);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only BaseObserver's own error handling runs; the view is not called.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void loadStickyNotes(Map<String, String> params) {
        api.getStickyNotes(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .subscribe(new BaseObserver<GVDataObject<List<StickyNotesBean>>>() {
                    @Override
                    public void onNext(GVDataObject<List<StickyNotesBean>> listGVDataObject) {
                        if (listGVDataObject != null &&  listGVDataObject.getData()!= null && TextUtils.equals(String.valueOf(1), listGVDataObject.getState())) {
                            view.showStickyNotes(listGVDataObject.getData());
                        }else{
                            // Unlike the class list, a rejected reply and an error both give the
                            // view null.
                            view.showStickyNotes(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showStickyNotes(null);
                    }
                });
    }
}
