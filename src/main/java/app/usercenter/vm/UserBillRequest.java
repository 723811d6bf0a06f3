/*
 * Loads one page of records from UserInfoRepo.queryBamenBeanRecord for the paging view model it
 * extends. The query holds only userId, transFlag and the page number, with no common parameters
 * and no page size. userId stays 0 and transFlag empty unless set before the load, since
 * loadRequest reads both at call time.
 */
package app.usercenter.vm;

import app.base.vm.PageLoadViewModel;
import app.usercenter.repo.UserInfoRepo;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserBillRequest extends PageLoadViewModel {
    @NotNull
    public final UserInfoRepo repository = UserInfoRepo.Companion.getInstance();
    @NotNull
    public String transFlag = "";
    public long userId;

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    public final void setTransFlag(@NotNull String transFlag) {
        Intrinsics.checkNotNullParameter(transFlag, "<set-?>");
        this.transFlag = transFlag;
    }

    @NotNull
    public final UserInfoRepo getRepository() {
        return this.repository;
    }

    @NotNull
    public final String getTransFlag() {
        return this.transFlag;
    }

    public final long getUserId() {
        return this.userId;
    }

    @Override
    @Nullable
    public Object loadRequest(@NotNull Continuation continuation) {
        // LinkedHashMap keeps insertion order, so the map passed on lists userId, transFlag and
        // pageNum in that order.
        LinkedHashMap params = new LinkedHashMap();
        params.put("userId", Boxing.boxLong(this.userId));
        params.put("transFlag", this.transFlag);
        params.put("pageNum", Boxing.boxInt(getPage()));
        return this.repository.queryBamenBeanRecord(params, continuation);
    }
}
