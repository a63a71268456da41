/*
 * Binds PasswordBackActivity's phone, password and confirmation inputs and its submit button by
 * id, and nulls the four fields in reset.
 */
package com.zennoren.ruobilinapp.Activity.Personal;

import butterknife.ButterKnife;

import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomEdittext;

/**
 * Binds and releases the views of {@link PasswordBackActivity}.
 */
public class PasswordBackActivity$$ViewInjector {
    /**
     * Each required lookup fails on a missing id and leaves the earlier fields set. The casts
     * require CustomEdittext for the three inputs and CustomButton for the submit view.
     */
    public static void inject(ButterKnife.Finder finder, PasswordBackActivity target, Object source) {
        target.phoneInput = (CustomEdittext) finder.findRequiredView(source, R.id.phone_input, "field 'phoneInput'");
        target.passwordInput = (CustomEdittext) finder.findRequiredView(source, R.id.password_input, "field 'passwordInput'");
        target.confirmInput = (CustomEdittext) finder.findRequiredView(source, R.id.confirm_input, "field 'confirmInput'");
        target.submitBt = (CustomButton) finder.findRequiredView(source, R.id.submit_bt, "field 'submitBt'");
    }

    public static void reset(PasswordBackActivity target) {
        target.phoneInput = null;
        target.passwordInput = null;
        target.confirmInput = null;
        target.submitBt = null;
    }
}
