package app.welfare.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.RebateApplyGameInfosBean;
import com.torvenix.pellanix.valrito.ui.activity.rebate.RebateApplySubmitActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import support.compat.app.CompatDialogFragment;

import app.calendarview.listener.DateSelectedListener;
import app.util.ToastHelper;
import calendar.decorator.LimitedDaysDecorator;
import calendar.decorator.SelectedDaysDecorator;
import calendar.decorator.TodayHighlightDecorator;

import java.util.Collection;
import java.util.List;

import ktx.platform.internal.KotlinParams;

import ext.annotation.nullness.MaybeNull;
import ext.annotation.nullness.NeverNull;
import ext.time.core.CalendarDate;

/**
 * description ：日期选择dialog
 * 可选范围为偏移月份的第一天到今天；确认时若处于返利申请页，则定位所选日期对应的返利申请
 */
public final class RebateDateDialog extends CompatDialogFragment implements DateSelectedListener {

    /**
     * Last day tapped. It stays null until the user picks one, and until then OK does nothing.
     */
    @MaybeNull
    public CalendarDay selectedDay;
    /**
     * Months shifted from today to find the earliest selectable month. A positive value would put
     * the minimum after today.
     */
    public int monthOffset;
    /**
     * Days to mark. When this is null or empty, no marking decorator is added.
     */
    @MaybeNull
    public List<CalendarDay> highlightDates;

    public final void setMonthOffset(int monthOffset) {
        this.monthOffset = monthOffset;
    }

    public final void setHighlightDates(@MaybeNull List<CalendarDay> highlightDates) {
        this.highlightDates = highlightDates;
    }

    @Override
    @NeverNull
    public Dialog onCreateDialog(@MaybeNull Bundle bundle) {
        // Without a host activity there is no inflater, so only a bare dialog with no calendar or
        // button is returned.
        FragmentActivity fragmentActivity = getHostActivity();
        if (fragmentActivity != null) {
            LayoutInflater inflater = fragmentActivity.getLayoutInflater();
            View view = inflater.inflate(R.layout.dialog_basic_calendar_view, null);
            View calendarView = view.findViewById(R.id.calendarView);
            // The calendarView id in this layout must be a MaterialCalendarView, or the cast
            // throws.
            MaterialCalendarView materialCalendarView = (MaterialCalendarView) calendarView;
            materialCalendarView.a(new TodayHighlightDecorator(fragmentActivity));
            boolean hasHighlights;
            if (this.highlightDates == null || this.highlightDates.isEmpty()) {
                hasHighlights = false;
            } else {
                hasHighlights = true;
            }
            if (hasHighlights) {
                materialCalendarView.a(new SelectedDaysDecorator(-65536, this.highlightDates));
            }
            materialCalendarView.a(new LimitedDaysDecorator(this.monthOffset));
            CalendarDate today = CalendarDate.now();
            CalendarDate shifted = today.shiftMonths((long) this.monthOffset);
            // The range runs from day 1 of the shifted month to today. With an offset of -2 on day
            // 15 of month 6, it spans day 1 of month 4 through day 15 of month 6. Year and month
            // both come from the shifted date, not from today.
            CalendarDate minDate = CalendarDate.of(shifted.getYear(), shifted.getMonthValue(), 1);
            CalendarDate maxDate = CalendarDate.of(today.getYear(), today.getMonthValue(), today.getDayOfMonth());
            materialCalendarView.m().a().b(minDate).a(maxDate).a();
            // Without this listener selectedDay never changes and OK finds nothing.
            materialCalendarView.setOnDateChangedListener(this);
            AlertDialog dialog = new AlertDialog.Builder(fragmentActivity).setView(view).setPositiveButton(android.R.string.ok, (dialogInterface, which) -> onApplyClicked(this, fragmentActivity, dialogInterface, which)).create();
            return dialog;
        }
        AlertDialog emptyDialog = new AlertDialog.Builder(getHostActivity()).create();
        return emptyDialog;
    }

    @Override
    public void onDateSelected(@NeverNull MaterialCalendarView materialCalendarView, @NeverNull CalendarDay calendarDay, boolean selected) {
        // The selected flag is ignored, so a tap that deselects a day still stores that day.
        this.selectedDay = calendarDay;
    }

    /**
     * Needs a chosen day and a RebateApplySubmitActivity host. Otherwise OK only closes the
     * dialog.
     */
    public static final void onApplyClicked(RebateDateDialog rebateDateDialog, FragmentActivity fragmentActivity, DialogInterface dialogInterface, int which) {
        Integer selectedUserId;
        if (rebateDateDialog.selectedDay != null && (fragmentActivity instanceof RebateApplySubmitActivity)) {
            RebateApplySubmitActivity rebateApplySubmitActivity = (RebateApplySubmitActivity) fragmentActivity;
            Collection<RebateApplyGameInfosBean.RebateInfosBean> rebateInfos = rebateApplySubmitActivity.getViewModel().getRebateInfos();
            if (rebateInfos != null && !rebateInfos.isEmpty()) {
                List<RebateApplyGameInfosBean.RebateInfosBean> infoList = rebateApplySubmitActivity.getViewModel().getRebateInfos();
                if (infoList != null) {
                    for (RebateApplyGameInfosBean.RebateInfosBean rebateInfosBean : infoList) {
                        // Skips groups without child info, and skips every group when no child
                        // user is selected.
                        if (rebateInfosBean.getChildUserInfo() == null || rebateApplySubmitActivity.getViewModel().getSelectedChildUserInfo() == null) {
                            continue;
                        }
                        RebateApplyGameInfosBean.RebateInfosBean.ChildUserInfoBean childUserInfo = rebateInfosBean.getChildUserInfo();
                        Integer childUserId = childUserInfo == null ? null : Integer.valueOf(childUserInfo.getChildUserId());
                        RebateApplyGameInfosBean.RebateInfosBean.ChildUserInfoBean selectedUserInfo = rebateApplySubmitActivity.getViewModel().getSelectedChildUserInfo();
                        if (selectedUserInfo == null) {
                            selectedUserId = null;
                        } else {
                            selectedUserId = selectedUserInfo.getChildUserId();
                        }
                        if (KotlinParams.areEqual(childUserId, selectedUserId)) {
                            // indexOf matches by equals, so an equal earlier entry yields that
                            // entry's index.
                            int indexOf = infoList.indexOf(rebateInfosBean);
                            List<RebateApplyGameInfosBean.RebateInfosBean.RebateApplicationsBean> rebateApplications = infoList.get(indexOf).getRebateApplications();
                            if (rebateApplications != null) {
                                for (RebateApplyGameInfosBean.RebateInfosBean.RebateApplicationsBean rebateApplicationsBean : rebateApplications) {
                                    // Empty dates are skipped before parsing. The first
                                    // application dated on the chosen day wins.
                                    if (!TextUtils.isEmpty(rebateApplicationsBean.getRebateDate())
                                            && KotlinParams.areEqual(rebateDateDialog.selectedDay, CalendarDay.a(CalendarDate.parse(rebateApplicationsBean.getRebateDate())))) {
                                        int applicationIndex = rebateApplications.indexOf(rebateApplicationsBean);
                                        rebateApplySubmitActivity.getViewModel().selectRebateApplication(infoList, indexOf, applicationIndex);
                                        rebateApplySubmitActivity.getViewModel().refreshRebateApplication(infoList, indexOf, applicationIndex);
                                        // Returning stops the search, so no later group is checked
                                        // and no toast is shown.
                                        return;
                                    }
                                }
                            }
                            // Shown once for each group of the selected child user that has no
                            // application on that day.
                            ToastHelper.show(fragmentActivity, "当前日期无返利信息");
                        }
                    }
                }
            }
        }
    }
}
