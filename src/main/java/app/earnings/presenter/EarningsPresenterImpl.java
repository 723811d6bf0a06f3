/*
 * Loads earnings data for the view and must be constructed before any load, because the
 * constructor registers it with the view through setPresenter. Each load method asks the
 * repository for one query, runs it off the main thread and turns the single response into view
 * calls. The three list loads share one decision path: a response whose state is "1" leads to the
 * list, empty or no-more display depending on whether page_start is "0". Any other state, or a
 * stream error, leads to showError or showLoadMoreError by the same page test. The summary load
 * passes its result, or null on error, to showEarnings.
 */
package app.earnings.presenter;

import com.torvenix.forum.user.earnings.bean.EarningsData;
import com.torvenix.forum.user.earnings.bean.RewardData;
import com.torvenix.forum.user.earnings.bean.VideoEarningsEntity;

import app.earnings.contract.EarningsContract;

import forum.home.util.ValidationUtils;

import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EarningsPresenterImpl implements EarningsContract.EarningsPresenter {
    public final EarningsContract.EarningsApi repository;
    public final EarningsContract.EarningsView view;

    /**
     * Both collaborators pass through ValidationUtils.requireNonNull, and setPresenter is called
     * only after both fields are assigned, so the view is handed a fully set presenter.
     */
    public EarningsPresenterImpl(EarningsContract.EarningsView view, EarningsContract.EarningsApi repository) {
        this.view = ValidationUtils.requireNonNull(view);
        this.repository = ValidationUtils.requireNonNull(repository);
        this.view.setPresenter(this);
    }

    /**
     * Paging is read only from the page_start entry of the same map that is sent as request
     * parameters. If the map has no such key, map.get returns null and the "0" check fails, so the
     * response is handled as a later page and never as the first.
     */
    @Override
    public void loadTaskRewards(Map<String, String> map) {
        // Runs on the io scheduler, delivers on the main thread, and is bound through the view's
        // bindAutoDispose().
        repository.getTaskRewards(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<RewardData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RewardData data) {
                        // Only the state "1" counts as success; a null state also fails this
                        // equals check and falls to the error branch.
                        if(String.valueOf(1).equals(data.getState())){
                            if("0".equals(map.get("page_start"))){// 第一页
                                // Example: with page_start "0", an empty or null list calls
                                // showEmptyState; with page_start "20", the same response calls
                                // showNoMoreData instead.
                                if(data.getData() != null&&data.getData().size()>0){
                                    view.showTaskRewards(true,data);
                                }else{
                                    view.showEmptyState();
                                }
                            }else{
                                if(data.getData() != null && data.getData().size()>0){
                                    view.showTaskRewards(false,data);
                                }else{
                                    view.showNoMoreData();
                                }
                            }
                        }else{
                            // Calling onError directly reuses the page-dependent error display. A
                            // rejected state on page "0" therefore shows showError, and on later
                            // pages showLoadMoreError, exactly as a network failure would.
                            onError(new Throwable("response state != 1"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is never inspected, so transport errors and rejected
                        // states look the same to the view.
                        if("0".equals(map.get("page_start"))){
                            view.showError();
                        }else{
                            view.showLoadMoreError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Follows the same flow as loadTaskRewards, but queries invite rewards and reports through
     * showInviteRewards.
     */
    @Override
    public void loadInviteRewards(Map<String, String> map) {
        repository.getInviteRewards(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<RewardData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RewardData data) {
                        if(String.valueOf(1).equals(data.getState())){
                            if("0".equals(map.get("page_start"))){// 第一页
                                if(data.getData() != null&&data.getData().size()>0){
                                    view.showInviteRewards(true,data);
                                }else{
                                    view.showEmptyState();
                                }
                            }else{
                                if(data.getData() != null && data.getData().size()>0){
                                    view.showInviteRewards(false,data);
                                }else{
                                    view.showNoMoreData();
                                }
                            }
                        }else{
                            onError(new Throwable("response state != 1"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if("0".equals(map.get("page_start"))){
                            view.showError();
                        }else{
                            view.showLoadMoreError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Differs from the other list loads in how it counts items: emptiness is judged by the list
     * nested inside getData(), through getList(), and not by the data object itself.
     */
    @Override
    public void loadVideoEarnings(Map<String, String> map) {
        repository.getVideoEarnings(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<VideoEarningsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VideoEarningsEntity entity) {
                        if(String.valueOf(1).equals(entity.getState())){
                            if("0".equals(map.get("page_start"))){// 第一页
                                if(entity.getData() != null&&entity.getData().getList().size()>0){
                                    view.showVideoEarnings(true,entity);
                                }else{
                                    view.showEmptyState();
                                }
                            }else{
                                if(entity.getData() != null && entity.getData().getList().size()>0){
                                    view.showVideoEarnings(false,entity);
                                }else{
                                    view.showNoMoreData();
                                }
                            }
                        }else{
                            onError(new Throwable("response state != 1"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if("0".equals(map.get("page_start"))){
                            view.showError();
                        }else{
                            view.showLoadMoreError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Has no paging: page_start is never read, and both success and failure end in showEarnings.
     */
    @Override
    public void loadEarnings(Map<String, String> map) {
       repository.getEarnings(map)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .as(view.bindAutoDispose())
               .subscribe(new Observer<EarningsData>() {
                   @Override
                   public void onSubscribe(Disposable d) {

                   }

                   @Override
                   public void onNext(EarningsData earningsData) {
                        if(earningsData!=null){
                            view.showEarnings(earningsData);
                        }
                   }

                   @Override
                   public void onError(Throwable e) {
                       // A null argument is the only way the view learns that the summary request
                       // failed.
                       view.showEarnings(null);
                   }

                   @Override
                   public void onComplete() {

                   }
               });

    }
}
