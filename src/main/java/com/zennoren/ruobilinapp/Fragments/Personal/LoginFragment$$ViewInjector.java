/*
 * inject finds the login form's four views by id through ButterKnife's Finder and casts them into
 * the fragment's fields. reset nulls the same fields so the fragment no longer holds those views.
 */
package com.zennoren.ruobilinapp.Fragments.Personal;

import android.view.View;

import com.zennoren.ruobilinapp.R;

import butterknife.ButterKnife.Finder;

/**
 * Binds LoginFragment's injected fields to views by id, and clears them again.
 */
public class LoginFragment$$ViewInjector {
  public static void inject(Finder finder, final com.zennoren.ruobilinapp.Fragments.Personal.LoginFragment target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent. Each cast
    // must match the view class in the layout, or a ClassCastException follows.
    view = finder.findRequiredView(source, R.id.account_edit, "field 'accountEdit'");
    target.accountEdit = (com.zennoren.ruobilinapp.View.CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.password_edit, "field 'passwordEdit'");
    target.passwordEdit = (com.zennoren.ruobilinapp.View.CustomEdittext) view;
    view = finder.findRequiredView(source, R.id.forget, "field 'forget'");
    target.forget = (com.zennoren.ruobilinapp.View.CustomTextView) view;
    view = finder.findRequiredView(source, R.id.login, "field 'login'");
    target.login = (com.zennoren.ruobilinapp.View.CustomButton) view;
  }

  /**
   * Must clear every field that inject sets, or a stale view stays referenced.
   */
  public static void reset(com.zennoren.ruobilinapp.Fragments.Personal.LoginFragment target) {
    target.accountEdit = null;
    target.passwordEdit = null;
    target.forget = null;
    target.login = null;
  }
}
