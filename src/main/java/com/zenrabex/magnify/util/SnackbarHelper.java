/*
 * Shows a long-duration Snackbar with the given message attached to view v, recolouring its
 * background to the colorTeal resource before it appears.
 */
package com.zenrabex.magnify.util;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.zenrabex.magnify.R;

public class SnackbarHelper {

  public static void showSnackbar(Context context, View v, String message) {
    Snackbar snackbar = Snackbar.make(v, message, Snackbar.LENGTH_LONG);
    View snackbarView = snackbar.getView();
    snackbarView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTeal));
    snackbar.show();
  }
}
