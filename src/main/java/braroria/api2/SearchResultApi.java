/*
 * Search result contracts: the service fetches one page of results by keyword, the action starts a
 * load, and the listener receives the result list and supplies an Android Context.
 */
package braroria.api2;

import android.content.Context;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVSearchResultBean;

import java.util.List;

import io.reactivex.Flowable;

// =============================================
// 搜索结果 API（Service + Actions + Callbacks）
// =============================================
public class SearchResultApi {
    // ---------- Service ----------
    public interface SearchResultService {
        /**
         * Takes the keyword and page as separate arguments rather than as a string map.
         */
        Flowable<GVDataObject<List<GVSearchResultBean>>> fetchSearchResults(
                String keyword,
                int page
        );
    }

    // ---------- Actions ----------
    public interface SearchResultActions {
        void loadSearchResults(String keyword, int type);
    }

    // ---------- Callbacks ----------
    public interface SearchResultCallback {
        void onResultsLoaded(List<GVSearchResultBean> hit);
        Context getContext();
    }
}
