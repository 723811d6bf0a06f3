package com.pellanix.forum.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torvenix.braroria.bean.GVSearchResultBean;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;

import java.util.ArrayList;
import java.util.List;

import braroria.api.BraroRiaApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 添加游戏: games found by name (video/search_app); the one tapped goes back to the reply as
 * app_id and app_name.
 */
public class AddAppActivity extends AppCompatActivity {

    public final List<GVSearchResultBean> games = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public EditText keywordEdit;
    public TextView emptyView;
    public Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_pick);
        BamenActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(getString(R.string.forum_pick_app));
        actionBar.getBackBtn().setOnClickListener(v -> finish());
        keywordEdit = findViewById(R.id.et_keyword);
        keywordEdit.setHint(R.string.forum_pick_app_hint);
        emptyView = findViewById(R.id.tv_empty);
        ListView list = findViewById(R.id.lv_items);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            GVSearchResultBean game = games.get(position);
            Intent result = new Intent();
            result.putExtra("app_id", game.id);
            result.putExtra("app_name", game.name);
            setResult(Activity.RESULT_OK, result);
            finish();
        });
        findViewById(R.id.tv_search).setOnClickListener(v -> search(keywordEdit.getText().toString().trim()));
        search("");
    }

    public void search(String keyword) {
        if (request != null) {
            request.dispose();
        }
        request = BraroRiaApi.getInstance().searchApp(keyword, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    games.clear();
                    adapter.clear();
                    if (result.getData() != null) {
                        games.addAll(result.getData());
                    }
                    for (GVSearchResultBean game : games) {
                        adapter.add(game.name);
                    }
                    emptyView.setVisibility(games.isEmpty() ? View.VISIBLE : View.GONE);
                }, error -> emptyView.setVisibility(View.VISIBLE));
    }

    @Override
    protected void onDestroy() {
        if (request != null) {
            request.dispose();
        }
        super.onDestroy();
    }
}
