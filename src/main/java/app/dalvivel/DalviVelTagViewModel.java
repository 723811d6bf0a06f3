/*
 * Loads one page of app entries for a data id, optionally narrowed by a string of feature property
 * ids, through a repository that is created lazily. Callers set the data id and property ids
 * before a load, and each request reads them at that moment together with the page number from the
 * base view model.
 */
package app.dalvivel;

import app.base.vm.PageLoadViewModel;
import app.repo.ZeroYuanZoneRepo;
import app.ui.util.RequestParams;

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DalviVelTagViewModel extends PageLoadViewModel<AppInfoEntity> {

    public int dataId;

    @Nullable
    public String featurePropertyIds;

    /**
     * The repository is built on first use through getRepo, not when the view model is
     * constructed.
     */
    @NotNull
    public final Lazy<ZeroYuanZoneRepo> repoHolder = LazyKt.lazy(() -> new ZeroYuanZoneRepo());

    private final ZeroYuanZoneRepo getRepo() {
        return this.repoHolder.getValue();
    }

    public final void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public final int getDataId() {
        return this.dataId;
    }

    @Nullable
    public final String getFeaturePropertyIds() {
        return this.featurePropertyIds;
    }

    public final void setFeaturePropertyIds(@Nullable String featurePropertyIds) {
        this.featurePropertyIds = featurePropertyIds;
    }

    @Nullable
    @Override
    public Object loadRequest(@NotNull Continuation<? super Flow<? extends List<? extends AppInfoEntity>>> continuation) {
        // Starts true and is cleared only when property ids are non-null and non-empty, so both
        // null and "" leave the filter out of the request.
        boolean isEmpty = true;
        Map<String, Object> it = RequestParams.commonParams(getContext());
        // Unlike the other values, dataId goes in as an Integer rather than a String, which the
        // Object-valued map allows.
        it.put("dataId", Integer.valueOf(this.dataId));
        it.put("pageNum", String.valueOf(getPage()));
        // Page size is fixed at 10 entries per request.
        String pageSize = String.valueOf(10);
        it.put("pageSize", pageSize);
        CharSequence propertyIds = this.featurePropertyIds;
        if (!(propertyIds == null || propertyIds.length() <= 0)) {
            isEmpty = false;
        }
        if (!isEmpty) {
            it.put("featurePropertyIds", String.valueOf(this.featurePropertyIds));
        }
        return getRepo().getCommonList(it, continuation);
    }
}
