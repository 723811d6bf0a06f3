/*
 * Loads pages of achievement details from UserInfoRepo for the paging view model it extends.
 * loadRequest starts from the app's common request parameters, adds transFlag and the current
 * page, fixes the page size at ten, and hands the map with the continuation to the repository as a
 * suspending call. Set transFlag before a load starts, since each request reads it at that moment.
 */
package app.usercenter.vm;

import app.base.vm.BaseApplication;
import app.base.vm.PageLoadViewModel;
import app.ui.util.RequestParams;
import app.usercenter.repo.UserInfoRepo;

import com.torvenix.pellanix.usercenter.bean.AchievementDetailsEntity;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PagedTaskRequest extends PageLoadViewModel<AchievementDetailsEntity> {
    @NotNull
    public final UserInfoRepo repository = UserInfoRepo.Companion.getInstance();
    /**
     * Empty by default, so a load before setTransFlag sends an empty transFlag.
     */
    @NotNull
    public String transFlag = "";

    public final void setTransFlag(@NotNull String transFlag) {
        Intrinsics.checkNotNullParameter(transFlag, "<set-?>");
        this.transFlag = transFlag;
    }

    @NotNull
    public final String getTransFlag() {
        return this.transFlag;
    }

    @Override
    @Nullable
    public Object loadRequest(@NotNull Continuation continuation) {
        // Common parameters built from the application context; the request-specific keys below
        // are added on top and replace any entry with the same name.
        Map<String, Object> params = RequestParams.getObjectParams(BaseApplication.getContext());
        params.put("transFlag", this.transFlag);
        params.put("pageNum", Boxing.boxInt(getPage()));
        params.put("pageSize", Boxing.boxInt(10));
        return this.repository.getAchievementDetails(params, continuation);
    }
}
