/*
 * Shows a month calendar in an alert dialog and, when OK is pressed, tries to point the rebate
 * application screen at the application recorded for the chosen day. onCreateDialog reads
 * monthOffset and highlightDates, so the setters must run before the fragment builds its dialog.
 * Day taps arrive through onDateSelected, which keeps selectedDay. The OK button passes that state
 * and the host activity to the static onApplyClicked, which searches the host's view model and
 * writes the found indices back to it.
 */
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

import androidx.fragment.app.DialogFragment;

import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import app.util.ToastHelper;
import calendar.decorator.LimitedDaysDecorator;
import calendar.decorator.SelectedDaysDecorator;
import calendar.decorator.TodayHighlightDecorator;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDate;

/**
 * description ：日期选择dialog
 * 可选范围为偏移月份的第一天到今天；确认时若处于返利申请页，则定位所选日期对应的返利申请
 */
public final class RebateDateDialog extends DialogFragment implements OnDateSelectedListener {

    /**
     * Stays null until a day is tapped and goes back to null when that day is deselected;
     * onApplyClicked does nothing while it is null.
     */
    @Nullable
    public CalendarDay selectedDay;
    /**
     * Number of months added to today to find the first selectable month; a negative value moves
     * the start back, and zero limits the range to the current month.
     */
    public int monthOffset;
    @Nullable
    public List<CalendarDay> highlightDates;

    /**
     * Only read in onCreateDialog, so a change after the dialog is built does not move the
     * calendar's range.
     */
    public final void setMonthOffset(int monthOffset) {
        this.monthOffset = monthOffset;
    }

    /**
     * A null or empty list means no extra day decorator is added.
     */
    public final void setHighlightDates(@Nullable List<CalendarDay> highlightDates) {
        this.highlightDates = highlightDates;
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            LayoutInflater inflater = fragmentActivity.getLayoutInflater();
            View view = inflater.inflate(R.layout.dialog_basic_calendar_view, null);
            View calendarView = view.findViewById(R.id.calendarView);
            MaterialCalendarView materialCalendarView = (MaterialCalendarView) calendarView;
            materialCalendarView.addDecorator(new TodayHighlightDecorator(fragmentActivity));
            boolean hasHighlights;
            if (this.highlightDates == null || this.highlightDates.isEmpty()) {
                hasHighlights = false;
            } else {
                hasHighlights = true;
            }
            if (hasHighlights) {
                materialCalendarView.addDecorator(new SelectedDaysDecorator(-65536, this.highlightDates));
            }
            materialCalendarView.addDecorator(new LimitedDaysDecorator(this.monthOffset));
            LocalDate today = LocalDate.now();
            // plusMonths clamps the day of month when the target month is shorter, but only the
            // year and month of the result are used below, so the clamp never matters. For
            // example, with monthOffset -2 the first selectable day is the 1st of the month two
            // months before the current one.
            LocalDate shifted = today.plusMonths((long) this.monthOffset);
            LocalDate minDate = LocalDate.of(shifted.getYear(), shifted.getMonthValue(), 1);
            // The upper bound is today itself, so future days cannot be picked.
            LocalDate maxDate = LocalDate.of(today.getYear(), today.getMonthValue(), today.getDayOfMonth());
            materialCalendarView.state().edit().setMinimumDate(minDate).setMaximumDate(maxDate).commit();
            // Taps go to onDateSelected, which is the only place selectedDay is set.
            materialCalendarView.setOnDateChangedListener(this);
            // The lambda captures fragmentActivity, so the OK handler works on the activity that
            // existed when the dialog was built.
            AlertDialog dialog = new AlertDialog.Builder(fragmentActivity).setView(view).setPositiveButton(android.R.string.ok, (dialogInterface, which) -> onApplyClicked(this, fragmentActivity, dialogInterface, which)).create();
            return dialog;
        }
        AlertDialog emptyDialog = new AlertDialog.Builder(getActivity()).create();
        return emptyDialog;
    }

    @Override
    public void onDateSelected(@NotNull MaterialCalendarView materialCalendarView, @NotNull CalendarDay calendarDay, boolean selected) {
        // A tap that deselects a day clears the stored day.
        this.selectedDay = selected ? calendarDay : null;
    }

    /**
     * Returns without any action unless a day was picked and the host is the rebate submit screen;
     * a null or empty info list also ends it silently.
     */
    public static final void onApplyClicked(RebateDateDialog rebateDateDialog, FragmentActivity fragmentActivity, DialogInterface dialogInterface, int which) {
        Integer selectedUserId;
        if (rebateDateDialog.selectedDay != null && (fragmentActivity instanceof RebateApplySubmitActivity)) {
            RebateApplySubmitActivity rebateApplySubmitActivity = (RebateApplySubmitActivity) fragmentActivity;
            Collection<RebateApplyGameInfosBean.RebateInfosBean> rebateInfos = rebateApplySubmitActivity.getViewModel().getMInfoLists();
            if (rebateInfos != null && !rebateInfos.isEmpty()) {
                List<RebateApplyGameInfosBean.RebateInfosBean> infoList = rebateApplySubmitActivity.getViewModel().getMInfoLists();
                if (infoList != null) {
                    for (RebateApplyGameInfosBean.RebateInfosBean rebateInfosBean : infoList) {
                        // With no current account every entry is skipped, so no toast appears
                        // either.
                        if (rebateInfosBean.getChildUserInfo() == null || rebateApplySubmitActivity.getViewModel().getMCurrentAccount() == null) {
                            continue;
                        }
                        RebateApplyGameInfosBean.RebateInfosBean.ChildUserInfoBean childUserInfo = rebateInfosBean.getChildUserInfo();
                        Integer childUserId = childUserInfo == null ? null : Integer.valueOf(childUserInfo.getChildUserId());
                        RebateApplyGameInfosBean.RebateInfosBean.ChildUserInfoBean selectedUserInfo = rebateApplySubmitActivity.getViewModel().getMCurrentAccount();
                        if (selectedUserInfo == null) {
                            selectedUserId = null;
                        } else {
                            selectedUserId = selectedUserInfo.getChildUserId();
                        }
                        // areEqual compares the boxed ids by value and treats two nulls as equal.
                        if (Intrinsics.areEqual(childUserId, selectedUserId)) {
                            // indexOf returns the first element equal to this entry; that position
                            // is what the view model receives.
                            int indexOf = infoList.indexOf(rebateInfosBean);
                            List<RebateApplyGameInfosBean.RebateInfosBean.RebateApplicationsBean> rebateApplications = infoList.get(indexOf).getRebateApplications();
                            if (rebateApplications != null) {
                                for (RebateApplyGameInfosBean.RebateInfosBean.RebateApplicationsBean rebateApplicationsBean : rebateApplications) {
                                    // Entries with an empty date are skipped before parsing;
                                    // LocalDate.parse expects ISO text such as yyyy-MM-dd and
                                    // throws on anything else. The parsed day is wrapped as a
                                    // CalendarDay so it can be compared with selectedDay.
                                    if (!TextUtils.isEmpty(rebateApplicationsBean.getRebateDate())
                                            && Intrinsics.areEqual(rebateDateDialog.selectedDay, CalendarDay.from(LocalDate.parse(rebateApplicationsBean.getRebateDate())))) {
                                        int applicationIndex = rebateApplications.indexOf(rebateApplicationsBean);
                                        // The first matching application wins: its entry and
                                        // application index go to both setters, and the return
                                        // ends the whole search.
                                        rebateApplySubmitActivity.getViewModel().setRoleInfoDatas(infoList, indexOf, applicationIndex);
                                        rebateApplySubmitActivity.getViewModel().setDateTimeDatas(infoList, indexOf, applicationIndex);
                                        return;
                                    }
                                }
                            }
                            // Reached when the account's entry has no application for the chosen
                            // day; the scan then continues with later entries.
                            ToastHelper.showToast(fragmentActivity, "当前日期无返利信息");
                        }
                    }
                }
            }
        }
    }
}
