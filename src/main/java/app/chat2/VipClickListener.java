package app.chat2;

import android.os.Bundle;
import android.view.View;

import com.mellavo.camerastudy.R;

import fragment.FragmentManagerHolder;
import fragment.FragmentTransactionHolder;

public final class VipClickListener implements View.OnClickListener {
    public final OnboardingFragment fragment;
    public final int classId;

    public VipClickListener(OnboardingFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final Bundle bundle;
        FragmentManagerHolder manager;
        final FragmentTransactionHolder transaction;
        switch (this.classId) {
            case 0:
                this.fragment.requireActivity().host.getSupportFragmentManager().popBackStack();
                break;
            default:
                this.fragment.requireActivity().host.getSupportFragmentManager().popBackStack();
                bundle = new Bundle();
                bundle.putBoolean("KEY_IS_FROM_VIP_POP_WINDOW", true);
                final SubscriptionFragment vipFragment = new SubscriptionFragment();
                vipFragment.setArguments(bundle);
                manager = this.fragment.requireActivity().host.getSupportFragmentManager();
                manager.getClass();
                transaction = new FragmentTransactionHolder(manager);
                transaction.add(R.id.container, vipFragment, "TAG_FRAGMENT_VIP_BY", 1);
                transaction.show(this.fragment);
                transaction.hide(vipFragment);
                transaction.commit("TAG_FRAGMENT_VIP_BY");
                transaction.setReorderingAllowed(false);
        }

    }
}
