package app.chat2;

import android.view.View;
import android.widget.RadioGroup;

import com.mellavo.camerastudy.R;

import bindings.LoginBinding;

/**
 * Switches LoginFragment between phone (role_self) and e-mail entry: only the chosen field shows,
 * and that field's input watcher is attached.
 */
public final class LoginTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final LoginFragment fragment;

    public LoginTabCheckListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        LoginBinding binding = (LoginBinding) fragment.binding;
        boolean phone = checkedId == R.id.role_self;
        binding.editPhone.setVisibility(phone ? View.VISIBLE : View.GONE);
        binding.editEmail.setVisibility(phone ? View.GONE : View.VISIBLE);
        fragment.updateWatcher();
    }
}
