/*
 * Click handler for OnboardingFragment. classId 0 only pops the back stack. Any other value pops
 * it and then opens ProductController in the fragment container with the from-VIP-popup flag set.
 */
package app.chat2;

import android.os.Bundle;
import android.view.View;

import com.mellavo.camerastudy.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
        FragmentManager manager;
        final FragmentTransaction transaction;
        switch (this.classId) {
            case 0:
                this.fragment.requireActivity().getSupportFragmentManager().popBackStack();
                break;
            default:
                // popBackStack is queued, not run at once. The transaction committed below is
                // queued after it, so the pop is applied first.
                this.fragment.requireActivity().getSupportFragmentManager().popBackStack();
                bundle = new Bundle();
                bundle.putBoolean("KEY_IS_FROM_VIP_POP_WINDOW", true);
                final ProductController vipFragment = new ProductController();
                vipFragment.setArguments(bundle);
                manager = this.fragment.requireActivity().getSupportFragmentManager();
                manager.getClass();
                transaction = manager.beginTransaction();
                // The onboarding fragment is hidden rather than removed, so it stays in place
                // under the VIP screen. Adding the transaction to the back stack under the same
                // tag lets Back undo the add and the hide together.
                transaction.add(R.id.fragment_container, vipFragment, "TAG_FRAGMENT_VIP_BY");
                transaction.hide(this.fragment);
                transaction.show(vipFragment);
                transaction.addToBackStack("TAG_FRAGMENT_VIP_BY");
                transaction.commit();
        }

    }
}
