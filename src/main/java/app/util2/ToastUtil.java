/*
 * Shows short toasts near the top of the screen with the application context, restyled with a
 * fixed text colour and no background. showOnMainThread posts to the main looper when called from
 * another thread, and showResId resolves a string resource first.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.bigbangteam.blocks.BigBangApplication;

public class ToastUtil {

  static void showToast(CharSequence text) {
    Toast toast = Toast.makeText(BigBangApplication.getAppContext(), text, Toast.LENGTH_SHORT);
    // Places the toast at top centre, yOffset pixels down from the edge.
    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, yOffset);
    styleToast(toast);
    toast.show();
  }

  public final static int yOffset = 100;

  private static void styleToast(Toast toast) {
    // Set text color
    final int textColor = -10656305;
    // The toast's view may be null, or may lack the standard message TextView; either case leaves
    // the toast unstyled.
    if (toast.getView() == null) return;
    TextView v = (TextView) toast.getView().findViewById(android.R.id.message);
    if (v == null) return;
    // Oh.. the faked transparent background in the highest quality
    v.setBackgroundResource(0);
    v.setTextColor(textColor);
  }

  public static void showOnMainThread(CharSequence text) {
    if (Looper.myLooper() == Looper.getMainLooper())
      showToast(text);
    else
      new Handler(Looper.getMainLooper()).post(new ToastRunnable(text));
  }

  public static void showResId(int resId) {
    String mes = BigBangApplication.getAppContext().getString(resId);
    showOnMainThread(mes);
  }


}
