/*
 * Search screen for short videos. It loads the hot words once when created, and each search runs
 * two requests side by side: one for matching videos and one for games. The three lists are handed
 * to their adapters at creation and are later cleared and refilled in place, each change followed
 * by a notify call. Hot-word and video results pass through the SearchCallback methods, while game
 * results are applied directly inside search. Tapping a hot word fills the input and searches it,
 * and tapping a game or a video routes to another screen through ArouterUtils with a bundle.
 */
package com.torvenix.braroria.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.braroria.bean.GVSearchResultBean;
import com.torvenix.braroria.bean.GVSearchVideoBean;
import com.torvenix.braroria.bean.GVSearchWordBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.braroria.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.braroria.adapter.HotSearchAdapter;
import app.util.ArouterUtils;
import app.util.ToastHelper;
import braroria.api.impl.SearchApi;
import braroria.api.impl.SearchResultApi;
import braroria.player.RequestParams;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 短视频搜索页（左滑视频首页或点搜索进入）：the hot words until a search; a search lists the games
 * with videos and the videos whose title holds the keyword. A tapped word searches it, a tapped
 * game opens its page, a tapped video opens it with its comments.
 */
public class GVSearchActivity extends AppCompatActivity implements braroria.api2.SearchApi.SearchCallback {

    /**
     * Backing lists of the three adapters. The code only changes them in place and never replaces
     * them, so each adapter keeps working on the same list it was given.
     */
    public final List<GVSearchWordBean> hotWords = new ArrayList<>();
    public final List<GVSearchVideoBean> videos = new ArrayList<>();
    public final List<GVSearchResultBean> games = new ArrayList<>();
    public final braroria.api2.SearchApi.SearchService service = new SearchApi();
    public final braroria.api2.SearchResultApi.SearchResultService resultService = new SearchResultApi();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public EditText keywordInput;
    public WordAdapter wordAdapter;
    public VideoAdapter videoAdapter;
    public HotSearchAdapter gameAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gv_activity_search);
        findViewById(R.id.gv_title_back).setOnClickListener(v -> finish());
        keywordInput = findViewById(R.id.et_gv_search_key);
        findViewById(R.id.tv_gv_search).setOnClickListener(v -> search(keywordInput.getText().toString().trim()));
        keywordInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled; returning false for other actions
            // leaves them to the default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            search(keywordInput.getText().toString().trim());
            return true;
        });

        RecyclerView hotList = findViewById(R.id.rv_gv_search_hot);
        hotList.setLayoutManager(new LinearLayoutManager(this));
        wordAdapter = new WordAdapter(hotWords);
        hotList.setAdapter(wordAdapter);
        // The word is written into the input first, so a later tap on the search button repeats
        // the same keyword.
        wordAdapter.setOnItemClickListener((adapter, view, position) -> {
            String word = hotWords.get(position).getName();
            keywordInput.setText(word);
            search(word);
        });

        RecyclerView gameList = findViewById(R.id.rv_gv_search_game);
        gameList.setLayoutManager(new LinearLayoutManager(this));
        gameAdapter = new HotSearchAdapter(games);
        gameAdapter.setDetailMode(true);
        gameList.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The game's id is passed under appId to the app detail route.
            bundle.putString("appId", games.get(position).id);
            ArouterUtils.navigateWithBundle(bundle, "/appCenter/BmAppDetailActivity");
        });

        RecyclerView videoList = findViewById(R.id.rv_gv_search_video);
        videoList.setLayoutManager(new LinearLayoutManager(this));
        videoAdapter = new VideoAdapter(videos);
        videoList.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The numeric video id is sent as a string under id, along with fixed at and
            // pullUpComment flags.
            bundle.putString("id", String.valueOf(videos.get(position).getId()));
            bundle.putBoolean("at", true);
            bundle.putBoolean("pullUpComment", false);
            ArouterUtils.navigateWithBundle(bundle, "/braroRia/VideoFromCommentActivity");
        });

        // Hot words load once. A response whose state is not "1" is passed on as null, which
        // empties the hot list, while a network error only shows a toast.
        disposables.add(service.fetchHotWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onSearchWordsLoaded(result != null && "1".equals(result.getState()) ? result.getData() : null),
                        e -> ToastHelper.showToast(this, "请检查网络")));
    }

    private void search(String keyword) {
        // The callers trim the text first, so input made only of spaces also ends here with a
        // prompt.
        if (keyword.isEmpty()) {
            ToastHelper.showToast(this, "请输入搜索内容");
            return;
        }
        // Once a search starts, the hot-word panel is hidden and the result panel shown; nothing
        // in this class switches back.
        findViewById(R.id.gv_search_hot_layout).setVisibility(View.GONE);
        findViewById(R.id.gv_search_result_layout).setVisibility(View.VISIBLE);
        gameAdapter.setKeyword(keyword);
        Map<String, String> params = RequestParams.basicParams(this);
        params.put("content", keyword);
        params.put("page_start", "0");
        // Only the first page is asked for: up to 10 videos, and page 0 of the games.
        params.put("page_max", "10");
        disposables.add(service.fetchSearchVideos(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null && "1".equals(result.getState())) {
                        onSearchVideosLoaded(result.getData());
                    } else {
                        // A null response, or one with a state other than "1", goes to onResult
                        // instead of the success path.
                        onResult(result);
                    }
                }, e -> ToastHelper.showToast(this, "请检查网络")));
        disposables.add(resultService.fetchSearchResults(keyword, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Games are cleared on every response, so a refused or empty game search
                    // leaves the list empty; only a network error keeps the previous games.
                    games.clear();
                    if (result != null && "1".equals(result.getState()) && result.getData() != null) {
                        games.addAll(result.getData());
                    }
                    gameAdapter.notifyDataSetChanged();
                }, e -> ToastHelper.showToast(this, "请检查网络")));
    }

    @Override
    public void onSearchWordsLoaded(List<GVSearchWordBean> list) {
        hotWords.clear();
        // A null list clears the rows without adding any, which is how a failed hot-word load
        // shows as an empty list.
        if (list != null) {
            hotWords.addAll(list);
        }
        wordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchVideosLoaded(List<GVSearchVideoBean> list) {
        // onResult reuses this with null to empty the video rows.
        videos.clear();
        if (list != null) {
            videos.addAll(list);
        }
        videoAdapter.notifyDataSetChanged();
    }

    /** A refused search shows the server's message and empties the videos. */
    @Override
    public void onResult(GVDataObject result) {
        onSearchVideosLoaded(null);
        // The toast appears only for a non-empty message, so a null result just clears the videos
        // without any notice.
        if (result != null && result.getMsg() != null && !result.getMsg().isEmpty()) {
            ToastHelper.showToast(this, result.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing drops pending hot-word and search requests, so their callbacks do not run after
        // the screen is gone.
        disposables.clear();
        super.onDestroy();
    }

    /** The hot words, one a row. */
    public static class WordAdapter extends BaseQuickAdapter<GVSearchWordBean, BaseViewHolder> {
        public WordAdapter(List<GVSearchWordBean> data) {
            super(R.layout.gv_adapter_hot_search_key, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, GVSearchWordBean item) {
            holder.setText(R.id.gv_id_tv_item_hotSearch_name, item.getName());
        }
    }

    /** The videos found, by title. */
    public static class VideoAdapter extends BaseQuickAdapter<GVSearchVideoBean, BaseViewHolder> {
        public VideoAdapter(List<GVSearchVideoBean> data) {
            // Shares the hot-word row layout and text view, so a video row looks like a word row
            // showing the title.
            super(R.layout.gv_adapter_hot_search_key, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, GVSearchVideoBean item) {
            holder.setText(R.id.gv_id_tv_item_hotSearch_name, item.getTitle());
        }
    }
}
