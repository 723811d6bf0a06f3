/*
 * Connects a large scrolling detail layout to data binding. The two-argument constructor has
 * mapBindings collect the inflated views into 145 slots. The three-argument constructor then casts
 * those views for the base class, clears their lookup tags and schedules a first rebind. Pending
 * work is tracked in mDirtyFlags, guarded by synchronizing on the instance: invalidateAll and a
 * whole-object change in the included cloud archiving layout set bits there, and executeBindings
 * clears them. The included binding follows this one for pending checks, invalidation, execution
 * and lifecycle owner. The view model is kept in a field, but no method in this class reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.core.modules.appcenter.BR;
import app.detail.tail.vm.AppDetailsTailVM;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView;
import com.torvenix.pellanix.basecommons.view.MyTextView;
import com.torvenix.pellanix.basecommons.weight.FlowLineLayout;

/**
 * Each typed view reference reaches the base class through the long super call; this subclass
 * itself keeps only rootView, the dirty flags and the two static lookup tables.
 */
public class AppDetailBindingImpl extends AppDetailsTailBinding {
    /**
     * Include table built in the static block: the view at slot 1 holds the cloud archiving
     * layout, whose binding object fills slot 2 of the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its fixed slot in the bindings array so mapBindings can place that
     * view; the entries cover slots 3 through 144 with no slot repeated.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The LinearLayout from slot 1, the parent of the include; slot 0, the outer NestedScrollView,
     * goes to the base class instead.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * Starts at -1, every bit set, so the binding reports pending work until the first
     * executeBindings; this class later sets value 1 for an include change and value 4 from
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Lets mapBindings walk the inflated tree into an array of 145 slots, one more than the
     * highest slot 144 named in the tables, and hands that array to the three-argument
     * constructor.
     */
    public AppDetailBindingImpl ( @Nullable DataBindingComponent bindingComponent, @NonNull View root ) {
        this ( bindingComponent, root, ViewDataBinding.mapBindings ( bindingComponent, root, 145, sIncludes, sViewsWithIds ) );
    }

    @Override
    public boolean setVariable ( int variableId, @Nullable Object value ) {
        // Only BR.viewModel is accepted; for any other id nothing is stored and false tells the
        // caller the variable does not belong here. A value of another type fails the cast with
        // ClassCastException, while null passes and clears the view model.
        boolean z = true;
        if ( BR.viewModel == variableId ) {
            this.setViewModel ( ( AppDetailsTailVM ) value );
        } else {
            z = false;
        }

        return z;
    }

    @Override
    public boolean onFieldChange ( int localFieldId, Object object, int fieldId ) {
        // Local field 0 is the included binding, the single observable declared by the 1 passed to
        // super; its change is handed on with the property id. Any other local field id returns
        // false, so no rebind is scheduled.
        return localFieldId != 0 ? false : this.onIncludeChange ( ( IncludeAppDetailCloudArchivingBinding ) object, fieldId );
    }

    @Override
    public boolean hasPendingBindings ( ) {
        // Checks its own flags under the lock and returns at once if any bit is set; only when
        // they are zero does it ask the included binding, after the lock is released.
        synchronized ( this ) {
            if ( this.mDirtyFlags != 0L ) {
                return true;
            }
        }

        return this.includedLayout.hasPendingBindings ( );
    }

    @Override
    public void invalidateAll ( ) {
        synchronized ( this ) {
            // Overwrites the flags with 4 rather than OR-ing, so any earlier bit is replaced by
            // this one value. The included binding is invalidated before requestRebind so both are
            // refreshed by the same pass.
            this.mDirtyFlags = 4L;
        }

        this.includedLayout.invalidateAll ( );
        this.requestRebind ( );
    }

    public AppDetailBindingImpl ( DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // The 1 is the count of watched observable fields, the included binding. The casts must
        // follow the base constructor's parameter order, and each index is the slot that view got
        // from sViewsWithIds or the include table: slot 2 is the included binding and slot 0 the
        // outer NestedScrollView. A slot whose view does not match its cast type throws
        // ClassCastException while the binding is built.
        super ( bindingComponent, root, 1, ( TextView ) bindings[ 143 ], ( TextView ) bindings[ 107 ], ( TextView ) bindings[ 103 ], ( TextView ) bindings[ 71 ], ( ImageButton ) bindings[ 135 ], ( TextView ) bindings[ 81 ], ( ConstraintLayout ) bindings[ 47 ], ( IncludeAppDetailCloudArchivingBinding ) bindings[ 2 ], ( TextView ) bindings[ 137 ], ( HorizontalScrollView ) bindings[ 58 ], ( HorizontalScrollView ) bindings[ 49 ], ( ImageView ) bindings[ 101 ], ( ImageView ) bindings[ 62 ], ( TextView ) bindings[ 115 ], ( View ) bindings[ 48 ], ( LinearLayout ) bindings[ 72 ], ( LinearLayout ) bindings[ 53 ], ( LinearLayout ) bindings[ 140 ], ( LinearLayout ) bindings[ 20 ], ( LinearLayout ) bindings[ 138 ], ( LinearLayout ) bindings[ 90 ], ( LinearLayout ) bindings[ 127 ], ( LinearLayout ) bindings[ 17 ], ( LinearLayout ) bindings[ 32 ], ( LinearLayout ) bindings[ 144 ], ( LinearLayout ) bindings[ 44 ], ( LinearLayout ) bindings[ 26 ], ( LinearLayout ) bindings[ 4 ], ( LinearLayout ) bindings[ 89 ], ( LinearLayout ) bindings[ 38 ], ( LinearLayout ) bindings[ 29 ], ( LinearLayout ) bindings[ 35 ], ( LinearLayout ) bindings[ 23 ], ( LinearLayout ) bindings[ 130 ], ( LinearLayout ) bindings[ 60 ], ( LinearLayout ) bindings[ 65 ], ( LinearLayout ) bindings[ 59 ], ( LinearLayout ) bindings[ 50 ], ( LinearLayout ) bindings[ 16 ], ( HorizontalScrollView ) bindings[ 7 ], ( LinearLayout ) bindings[ 3 ], ( TextView ) bindings[ 119 ], ( TextView ) bindings[ 118 ], ( TextView ) bindings[ 123 ], ( TextView ) bindings[ 122 ], ( TextView ) bindings[ 112 ], ( RelativeLayout ) bindings[ 100 ], ( RelativeLayout ) bindings[ 70 ], ( RelativeLayout ) bindings[ 136 ], ( RelativeLayout ) bindings[ 142 ], ( RelativeLayout ) bindings[ 117 ], ( RelativeLayout ) bindings[ 121 ], ( RelativeLayout ) bindings[ 111 ], ( RelativeLayout ) bindings[ 51 ], ( RelativeLayout ) bindings[ 77 ], ( RelativeLayout ) bindings[ 63 ], ( TextView ) bindings[ 87 ], ( TextView ) bindings[ 78 ], ( TextView ) bindings[ 102 ], ( RelativeLayout ) bindings[ 79 ], ( RelativeLayout ) bindings[ 84 ], ( RelativeLayout ) bindings[ 108 ], ( MaxHeightRecyclerView ) bindings[ 98 ], ( MaxHeightRecyclerView ) bindings[ 109 ], ( NestedScrollView ) bindings[ 0 ], ( TextView ) bindings[ 64 ], ( TextView ) bindings[ 73 ], ( TextView ) bindings[ 124 ], ( FlowLineLayout ) bindings[ 61 ], ( TextView ) bindings[ 129 ], ( TextView ) bindings[ 88 ], ( TextView ) bindings[ 132 ], ( TextView ) bindings[ 141 ], ( TextView ) bindings[ 9 ], ( TextView ) bindings[ 22 ], ( TextView ) bindings[ 21 ], ( TextView ) bindings[ 93 ], ( TextView ) bindings[ 126 ], ( TextView ) bindings[ 86 ], ( TextView ) bindings[ 85 ], ( TextView ) bindings[ 125 ], ( TextView ) bindings[ 8 ], ( TextView ) bindings[ 19 ], ( TextView ) bindings[ 18 ], ( TextView ) bindings[ 131 ], ( TextView ) bindings[ 34 ], ( TextView ) bindings[ 33 ], ( TextView ) bindings[ 74 ], ( TextView ) bindings[ 97 ], ( TextView ) bindings[ 113 ], ( TextView ) bindings[ 133 ], ( TextView ) bindings[ 55 ], ( TextView ) bindings[ 46 ], ( TextView ) bindings[ 45 ], ( TextView ) bindings[ 28 ], ( TextView ) bindings[ 27 ], ( TextView ) bindings[ 6 ], ( TextView ) bindings[ 128 ], ( TextView ) bindings[ 83 ], ( TextView ) bindings[ 80 ], ( TextView ) bindings[ 15 ], ( TextView ) bindings[ 40 ], ( TextView ) bindings[ 39 ], ( TextView ) bindings[ 52 ], ( MyTextView ) bindings[ 56 ], ( TextView ) bindings[ 11 ], ( TextView ) bindings[ 13 ], ( TextView ) bindings[ 12 ], ( TextView ) bindings[ 31 ], ( TextView ) bindings[ 30 ], ( TextView ) bindings[ 14 ], ( TextView ) bindings[ 37 ], ( TextView ) bindings[ 36 ], ( TextView ) bindings[ 5 ], ( TextView ) bindings[ 10 ], ( TextView ) bindings[ 41 ], ( TextView ) bindings[ 25 ], ( TextView ) bindings[ 24 ], ( TextView ) bindings[ 43 ], ( TextView ) bindings[ 139 ], ( TextView ) bindings[ 91 ], ( TextView ) bindings[ 134 ], ( TextView ) bindings[ 68 ], ( TextView ) bindings[ 67 ], ( TextView ) bindings[ 66 ], ( TextView ) bindings[ 69 ], ( TextView ) bindings[ 95 ], ( TextView ) bindings[ 54 ], ( View ) bindings[ 104 ], ( TextView ) bindings[ 120 ], ( TextView ) bindings[ 75 ], ( TextView ) bindings[ 76 ], ( TextView ) bindings[ 116 ], ( TextView ) bindings[ 99 ], ( TextView ) bindings[ 57 ], ( TextView ) bindings[ 110 ], ( View ) bindings[ 94 ], ( View ) bindings[ 114 ], ( View ) bindings[ 82 ], ( View ) bindings[ 42 ], ( View ) bindings[ 92 ], ( View ) bindings[ 106 ], ( View ) bindings[ 96 ], ( TextView ) bindings[ 105 ] );
        // Slot 1 is the index named as the include's parent in the static block.
        this.rootView = ( LinearLayout ) bindings[ 1 ];
        // Removes the layout tags by which mapBindings found these two views, now that their slots
        // are filled.
        this.rootView.setTag ( null );
        this.contentScroll.setTag ( null );
        // Ties the root view to this binding so the library can look the binding up from the view.
        this.setRootTag ( root );
        // Called last because it touches includedLayout and requests a rebind, so every field must
        // already be assigned.
        this.invalidateAll ( );
    }

    @Override
    public void executeBindings ( ) {
        synchronized ( this ) {
            // Resets the flags under the lock, then runs the included binding's pending work
            // outside it; no view of this layout is written here.
            this.mDirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn ( this.includedLayout );
    }

    @Override
    public void setViewModel ( @Nullable AppDetailsTailVM viewModel ) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, so a new view
        // model does not by itself cause executeBindings.
        this.mViewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner ( @Nullable LifecycleOwner lifecycleOwner ) {
        // The included binding gets the same owner, so any lifecycle-aware observing inside it
        // follows the same lifecycle as this binding.
        super.setLifecycleOwner ( lifecycleOwner );
        this.includedLayout.setLifecycleOwner ( lifecycleOwner );
    }

    // Marks this binding dirty when the included cloud archiving layout reports a change
    private boolean onIncludeChange ( IncludeAppDetailCloudArchivingBinding includedLayout, int localFieldId ) {
        // Only the whole-object change BR._all sets bit 1 and returns true, which lets the library
        // schedule a rebind; a single property id returns false and leaves the flags unchanged.
        if ( localFieldId == BR._all ) {
            synchronized ( this ) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    static {
        // The cloud archiving layout is included at binding index 2 inside the view at index 1
        sIncludes = new ViewDataBinding.IncludedLayouts ( 145 );
        // The three arrays are parallel, one entry each: the included layout's name, the slot its
        // binding fills, and its layout resource ID.
        sIncludes.setIncludes ( 1, new String[]{ "include_app_detail_cloud_archiving" }, new int[]{ 2 }, new int[]{ R.layout.include_app_detail_cloud_archiving } );
        sViewsWithIds = new SparseIntArray ( );
        // Each put gives one view ID its fixed slot; changing a slot number also means changing
        // the matching index in the super call.
        sViewsWithIds.put ( R.id.ll_plug_introduction, 3 );
        sViewsWithIds.put ( R.id.linear_pre_download, 4 );
        sViewsWithIds.put ( R.id.tv_schedule_download_time, 5 );
        sViewsWithIds.put ( R.id.tv_plug_introduction, 6 );
        sViewsWithIds.put ( R.id.ll_game_plug_title, 7 );
        sViewsWithIds.put ( R.id.tv_game_speed, 8 );
        sViewsWithIds.put ( R.id.tv_connector, 9 );
        sViewsWithIds.put ( R.id.tv_script, 10 );
        sViewsWithIds.put ( R.id.tv_sandbox_cloud, 11 );
        sViewsWithIds.put ( R.id.tv_sandbox_speed, 12 );
        sViewsWithIds.put ( R.id.tv_sandbox_google, 13 );
        sViewsWithIds.put ( R.id.tv_sandbox_start, 14 );
        sViewsWithIds.put ( R.id.tv_recorder, 15 );
        sViewsWithIds.put ( R.id.ll_game_plug_content, 16 );
        sViewsWithIds.put ( R.id.linear_game_speed_change, 17 );
        sViewsWithIds.put ( R.id.tv_game_speed_title, 18 );
        sViewsWithIds.put ( R.id.tv_game_speed_content, 19 );
        sViewsWithIds.put ( R.id.linear_connector, 20 );
        sViewsWithIds.put ( R.id.tv_connector_title, 21 );
        sViewsWithIds.put ( R.id.tv_connector_content, 22 );
        sViewsWithIds.put ( R.id.linear_script, 23 );
        sViewsWithIds.put ( R.id.tv_script_title, 24 );
        sViewsWithIds.put ( R.id.tv_script_content, 25 );
        sViewsWithIds.put ( R.id.linear_player_archive, 26 );
        sViewsWithIds.put ( R.id.tv_player_archive_title, 27 );
        sViewsWithIds.put ( R.id.tv_player_archive_content, 28 );
        sViewsWithIds.put ( R.id.linear_sandbox_speed, 29 );
        sViewsWithIds.put ( R.id.tv_sandbox_speed_title, 30 );
        sViewsWithIds.put ( R.id.tv_sandbox_speed_content, 31 );
        sViewsWithIds.put ( R.id.linear_google_services, 32 );
        sViewsWithIds.put ( R.id.tv_google_services_title, 33 );
        sViewsWithIds.put ( R.id.tv_google_services_content, 34 );
        sViewsWithIds.put ( R.id.linear_sandbox_start, 35 );
        sViewsWithIds.put ( R.id.tv_sandbox_start_title, 36 );
        sViewsWithIds.put ( R.id.tv_sandbox_start_content, 37 );
        sViewsWithIds.put ( R.id.linear_recorder, 38 );
        sViewsWithIds.put ( R.id.tv_recorder_title, 39 );
        sViewsWithIds.put ( R.id.tv_recorder_content, 40 );
        sViewsWithIds.put ( R.id.tv_script_condition, 41 );
        sViewsWithIds.put ( R.id.view_seat, 42 );
        sViewsWithIds.put ( R.id.tv_service_opening_information, 43 );
        sViewsWithIds.put ( R.id.linear_open_service, 44 );
        sViewsWithIds.put ( R.id.tv_open_service_state, 45 );
        sViewsWithIds.put ( R.id.tv_open_service_explain, 46 );
        sViewsWithIds.put ( R.id.cl_appDetail_open_service, 47 );
        sViewsWithIds.put ( R.id.line_appDetail_open_service, 48 );
        sViewsWithIds.put ( R.id.hsv_appDetail_open_service, 49 );
        sViewsWithIds.put ( R.id.ll_appDetail_open_service, 50 );
        sViewsWithIds.put ( R.id.relative_reminder, 51 );
        sViewsWithIds.put ( R.id.tv_reminder, 52 );
        sViewsWithIds.put ( R.id.linear_card, 53 );
        sViewsWithIds.put ( R.id.tv_weekly_monthly_card, 54 );
        sViewsWithIds.put ( R.id.tv_money_saving_card, 55 );
        sViewsWithIds.put ( R.id.tv_reminder_content, 56 );
        sViewsWithIds.put ( R.id.view_all_reminder, 57 );
        sViewsWithIds.put ( R.id.hsv_appDetail_imgContainer, 58 );
        sViewsWithIds.put ( R.id.ll_appDetail_imgContainer, 59 );
        sViewsWithIds.put ( R.id.linear_tag, 60 );
        sViewsWithIds.put ( R.id.tv_appDetail_tag_rlt, 61 );
        sViewsWithIds.put ( R.id.iv_more_tag, 62 );
        sViewsWithIds.put ( R.id.relative_travel_benefits, 63 );
        sViewsWithIds.put ( R.id.travel_benefits_title, 64 );
        sViewsWithIds.put ( R.id.linear_travel_benefits, 65 );
        sViewsWithIds.put ( R.id.tv_travel_conditions_success, 66 );
        sViewsWithIds.put ( R.id.tv_travel_conditions_out, 67 );
        sViewsWithIds.put ( R.id.tv_travel_conditions_in, 68 );
        sViewsWithIds.put ( R.id.tv_travel_status, 69 );
        sViewsWithIds.put ( R.id.relative_activity_bulletin, 70 );
        sViewsWithIds.put ( R.id.activity_bulletin_title, 71 );
        sViewsWithIds.put ( R.id.linear_activity_bulletin_content, 72 );
        sViewsWithIds.put ( R.id.tv_activity_rebate, 73 );
        sViewsWithIds.put ( R.id.tv_historical_activities, 74 );
        sViewsWithIds.put ( R.id.view_all_bulletin, 75 );
        sViewsWithIds.put ( R.id.view_all_bulletin_two, 76 );

        sViewsWithIds.put ( R.id.relative_revaluation_rebate, 77 );
        sViewsWithIds.put ( R.id.revaluation_rebate_title, 78 );
        sViewsWithIds.put ( R.id.rl_appDetail_auto_rebate, 79 );
        sViewsWithIds.put ( R.id.tv_rebate_distribution_method, 80 );
        sViewsWithIds.put ( R.id.apply_for_rebate, 81 );
        sViewsWithIds.put ( R.id.view_red_dot, 82 );
        sViewsWithIds.put ( R.id.tv_rebate_currency, 83 );
        sViewsWithIds.put ( R.id.rl_appDetail_double_recharge, 84 );
        sViewsWithIds.put ( R.id.tv_double_recharge_title, 85 );
        sViewsWithIds.put ( R.id.tv_double_recharge_num, 86 );
        sViewsWithIds.put ( R.id.revaluation_rebate_content, 87 );
        sViewsWithIds.put ( R.id.tv_apply_rebate, 88 );
        sViewsWithIds.put ( R.id.linear_rebate_paperwork, 89 );
        sViewsWithIds.put ( R.id.linear_form_rebate, 90 );
        sViewsWithIds.put ( R.id.tv_single_day_recharge, 91 );
        sViewsWithIds.put ( R.id.view_single_day_recharge, 92 );
        sViewsWithIds.put ( R.id.tv_daily_rebate, 93 );
        sViewsWithIds.put ( R.id.view_daily_rebate, 94 );
        sViewsWithIds.put ( R.id.tv_weekend_rebate, 95 );
        sViewsWithIds.put ( R.id.view_weekend_rebate, 96 );
        sViewsWithIds.put ( R.id.tv_holiday_rebate, 97 );
        sViewsWithIds.put ( R.id.rv_rebate, 98 );
        sViewsWithIds.put ( R.id.view_all_rebate, 99 );


        sViewsWithIds.put ( R.id.relative_abnormal_welfare, 100 );
        sViewsWithIds.put ( R.id.iv_abnormal_welfare_bg, 101 );
        sViewsWithIds.put ( R.id.revaluation_rebate_title_old, 102 );
        sViewsWithIds.put ( R.id.abnormal_welfare_title, 103 );
        sViewsWithIds.put ( R.id.view_abnormal_welfare, 104 );
        sViewsWithIds.put ( R.id.vip_price_title, 105 );
        sViewsWithIds.put ( R.id.view_vip_price, 106 );
        sViewsWithIds.put ( R.id.abnormal_welfare_content, 107 );
        sViewsWithIds.put ( R.id.rl_vip_form, 108 );
        sViewsWithIds.put ( R.id.rv_vip, 109 );
        sViewsWithIds.put ( R.id.view_all_welfare, 110 );


        sViewsWithIds.put ( R.id.relative_recent_updates, 111 );
        sViewsWithIds.put ( R.id.recent_updates_title, 112 );
        sViewsWithIds.put ( R.id.tv_latest_edition, 113 );
        sViewsWithIds.put ( R.id.view_recent_updates, 114 );
        sViewsWithIds.put ( R.id.latest_edition_content, 115 );
        sViewsWithIds.put ( R.id.view_all_edition, 116 );
        sViewsWithIds.put ( R.id.relative_product_brie, 117 );
        sViewsWithIds.put ( R.id.product_brief_title, 118 );
        sViewsWithIds.put ( R.id.product_brief_content, 119 );
        sViewsWithIds.put ( R.id.view_all_brief, 120 );
        sViewsWithIds.put ( R.id.relative_product_information, 121 );
        sViewsWithIds.put ( R.id.product_information_title, 122 );
        sViewsWithIds.put ( R.id.product_information_content, 123 );
        sViewsWithIds.put ( R.id.tv_age_appropriate, 124 );
        sViewsWithIds.put ( R.id.tv_filing_code, 125 );
        sViewsWithIds.put ( R.id.tv_developer, 126 );
        sViewsWithIds.put ( R.id.linear_game_permissions, 127 );
        sViewsWithIds.put ( R.id.tv_privacy_policy, 128 );
        sViewsWithIds.put ( R.id.tv_application_permissions, 129 );
        sViewsWithIds.put ( R.id.linear_support_type, 130 );
        sViewsWithIds.put ( R.id.tv_google, 131 );
        sViewsWithIds.put ( R.id.tv_cloud_storage, 132 );
        sViewsWithIds.put ( R.id.tv_mod_start, 133 );
        sViewsWithIds.put ( R.id.tv_sixty_four_bit, 134 );
        sViewsWithIds.put ( R.id.app_detail_report, 135 );
        sViewsWithIds.put ( R.id.relative_contact_service, 136 );
        sViewsWithIds.put ( R.id.contact_service_title, 137 );
        sViewsWithIds.put ( R.id.linear_contact_qq, 138 );
        sViewsWithIds.put ( R.id.tv_service_qq, 139 );
        sViewsWithIds.put ( R.id.linear_communication_group, 140 );
        sViewsWithIds.put ( R.id.tv_communication_group, 141 );
        // The last entries fill slots 142 to 144, so the table reaches the 145-slot size passed to
        // mapBindings and IncludedLayouts.
        sViewsWithIds.put ( R.id.relative_guess_you_like, 142 );
        sViewsWithIds.put ( R.id.abnormal_guess_you_like, 143 );
        sViewsWithIds.put ( R.id.linear_guess_you_like, 144 );
    }
}
