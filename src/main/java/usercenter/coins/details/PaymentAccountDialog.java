package usercenter.coins.details;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity;

import java.util.ArrayList;
import java.util.List;

import app.usercenter.adapter.PaymentAccountAdapter;
import app.usercenter.binding.FragmentSelectReceivingAccountBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 选择到账账户: the user's payee accounts with the chosen one checked; tapping one hands it to the
 * caller and closes, "添加收款账户" and "账户管理" close and run the caller's actions.
 */
public final class PaymentAccountDialog extends DialogFragment {
    @Nullable
    private final List<PaymentAccountEntity> accounts;
    private final Function1<PaymentAccountEntity, Unit> onSelected;
    private final Function0<Unit> onAdd;
    private final Function0<Unit> onManage;
    @Nullable
    private PaymentAccountEntity selected;

    public PaymentAccountDialog(@Nullable List<PaymentAccountEntity> accounts, Function1<PaymentAccountEntity, Unit> onSelected,
                                Function0<Unit> onAdd, Function0<Unit> onManage) {
        this.accounts = accounts;
        this.onSelected = onSelected;
        this.onAdd = onAdd;
        this.onManage = onManage;
    }

    /**
     * For the fragment manager alone, which re-creates a shown dialog this way (rotation, process
     * restore). The accounts and the caller's actions are lost then, so onCreate closes the dialog.
     */
    public PaymentAccountDialog() {
        this(null, null, null, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state means the system re-created this dialog without its accounts and actions.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    /** Shows the list with selected checked. */
    public void show(@NonNull FragmentManager manager, @Nullable String tag, @Nullable PaymentAccountEntity selected) {
        this.selected = selected;
        show(manager, tag);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentSelectReceivingAccountBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_receiving_account, container, false);
        PaymentAccountAdapter adapter = new PaymentAccountAdapter(selected, accounts == null ? new ArrayList<>() : new ArrayList<>(accounts));
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            dismiss();
            onSelected.invoke(adapter.getData().get(position));
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.tvAddAccount.setOnClickListener(view -> {
            dismiss();
            onAdd.invoke();
        });
        binding.tvAccountManagement.setOnClickListener(view -> {
            dismiss();
            onManage.invoke();
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A sheet along the bottom of the screen, as wide as the screen.
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
