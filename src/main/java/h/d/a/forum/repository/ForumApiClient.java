/*
 * Implements ForumApi by forwarding each parameter map to the app's ForumApi service and returning
 * its Flowable unchanged. Every call asks RetrofitClient for the Retrofit instance and creates a
 * new service proxy. Threading is left to the presenter's subscribeOn and observeOn, and no error
 * handling is added here.
 */
package h.d.a.forum.repository;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.ClassListInfo;
import com.torvenix.forum.bean.StickyNotesBean;

import java.util.List;
import java.util.Map;

import app.forum.api2.ForumApi;
import app.network.RetrofitClient;
import h.d.a.forum.contract.ForumContract;
import io.reactivex.Flowable;

public class ForumApiClient implements ForumContract.ForumApi {
	@Override
	public Flowable<GVDataObject<List<ClassListInfo>>> getClassList(Map<String, String> params) {
		ForumApi forumService = RetrofitClient.getRetrofit().create(ForumApi.class);
		return forumService.getClassList(params);
	}

	@Override
	public Flowable<GVDataObject> getForumDetail(Map<String, String> params) {
		ForumApi forumService = RetrofitClient.getRetrofit().create(ForumApi.class);
		return forumService.createPost(params);
	}

	@Override
	public Flowable<GVDataObject<List<StickyNotesBean>>> getStickyNotes(Map<String, String> params) {
		ForumApi forumService = RetrofitClient.getRetrofit().create(ForumApi.class);
		return forumService.getTopPosts(params);
	}
}
