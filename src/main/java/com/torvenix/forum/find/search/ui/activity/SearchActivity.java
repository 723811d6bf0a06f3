package com.torvenix.forum.find.search.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.torvenix.forum.find.search.bean.KeyWordEvent;
import com.torvenix.pellanix.forum.R;

import org.greenrobot.eventbus.EventBus;

import app.forum.search.video.SearchUserFragment;

/**
 * The community's search page: a keyword box whose search hands the keyword (sticky KeyWordEvent)
 * to the result list below it, the users found.
 */
public class SearchActivity extends AppCompatActivity {

    public EditText keywordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_search);
        keywordView = findViewById(R.id.et_forum_search);
        findViewById(R.id.iv_forum_search_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_forum_search).setOnClickListener(v -> search());
    }

    private void search() {
        String keyWord = keywordView.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        EventBus.getDefault().postSticky(new KeyWordEvent(keyWord));
        if (getSupportFragmentManager().findFragmentById(R.id.fl_forum_search_result) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_forum_search_result, SearchUserFragment.newInstance())
                    .commitNow();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().removeStickyEvent(KeyWordEvent.class);
        super.onDestroy();
    }
}
