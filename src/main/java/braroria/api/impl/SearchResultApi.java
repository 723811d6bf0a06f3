/*
 * Runs a keyword search through BraroRiaApi.searchApp, passing keywords and page positionally with
 * no checks, so a null keyword or a zero or negative page goes through as given.
 */
package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVSearchResultBean;

import braroria.api.BraroRiaApi;

import io.reactivex.Flowable;

import java.util.List;

public class SearchResultApi implements braroria.api2.SearchResultApi.SearchResultService {
    @Override
    public Flowable<GVDataObject<List<GVSearchResultBean>>> fetchSearchResults(String keywords , int page) {
        return BraroRiaApi.getInstance().searchApp(keywords,page);
    }
}
